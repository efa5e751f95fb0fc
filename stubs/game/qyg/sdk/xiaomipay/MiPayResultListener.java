/* Stand-in for the Xiaomi SDK's payment listener. */
package game.qyg.sdk.xiaomipay;

public interface MiPayResultListener {
	void onSuccess(int code);

	void onFailed();
}
