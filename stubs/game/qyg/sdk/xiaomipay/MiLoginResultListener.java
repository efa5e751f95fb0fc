/* Stand-in for the Xiaomi SDK's login listener. */
package game.qyg.sdk.xiaomipay;

public interface MiLoginResultListener {
	void onSuccess();

	void onFailed(int code);

	void onExecuted();
}
