/*
 * Stand-in for the Xiaomi pay, login and exit SDK. No Xiaomi account or billing service is here:
 * login fails and every payment answers unpaid. The exit dialog is a plain one. The instance is
 * held in a protected field so that a test's own subclass can put itself in.
 */
package game.qyg.sdk.xiaomipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

public class XiaoMiPayUtil {
	protected static XiaoMiPayUtil instance = new XiaoMiPayUtil();

	public static XiaoMiPayUtil getInstance() {
		return instance;
	}

	public void OnApplicationInit(Application application, String appId, String appKey) {
	}

	public void miLogin(Activity activity, MiLoginResultListener listener) {
		listener.onFailed(-1);
	}

	public void miPay(Activity activity, int index, String payCode, MiPayResultListener listener) {
		listener.onFailed();
	}

	public void exitGame(final Activity activity, final ExitResultListener listener) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Exit the game?").setCancelable(false)
						.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onConfirm();
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onCancel();
							}
						}).show();
			}
		});
	}
}
