/*
 * Stand-in for the united-pay SDK (billing aggregator and the operator's switches). The operator's
 * switches are booleans in the app's SharedPreferences "UnitedPay", off when absent; a purchase
 * asks the player to confirm and hands on to the listener on channel 0, the Xiaomi channel.
 */
package com.lemuellabs.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UnitedPay {
	private static UnitedPay instance;
	private final Activity activity;
	private UnitedListener listener;

	private UnitedPay(Activity activity) {
		this.activity = activity;
	}

	public static void create(Activity activity, String tag) {
		instance = new UnitedPay(activity);
	}

	public static UnitedPay getInstance() {
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	public void setUnitedListener(UnitedListener listener) {
		this.listener = listener;
	}

	public boolean serviceTagEnabled(String tag) {
		return activity.getSharedPreferences("UnitedPay", Context.MODE_PRIVATE).getBoolean(tag, false);
	}

	public void pay(final int paycode) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Pay for item " + paycode + "?").setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.pay(0, paycode, 0, new ResultCallback() {
									public void complete(boolean flag) {
										listener.complete(paycode, flag);
									}
								});
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.cancel(paycode);
							}
						}).show();
			}
		});
	}
}
