/* Stand-in for the Xiaomi SDK's exit listener. */
package game.qyg.sdk.xiaomipay;

public interface ExitResultListener {
	void onConfirm();

	void onCancel();
}
