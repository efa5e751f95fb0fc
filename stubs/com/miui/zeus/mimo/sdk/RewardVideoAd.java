/*
 * Stand-in for the Xiaomi ad SDK's rewarded video: the ad is a plain dialog, and closing it counts
 * as watched.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class RewardVideoAd {
	public interface Listener {
		void onAdClosed();
	}

	private final Activity activity;
	private AlertDialog dialog;

	public RewardVideoAd(Activity activity) {
		this.activity = activity;
	}

	public void show(final Listener listener) {
		dialog = new AlertDialog.Builder(activity).setMessage("Ad").setCancelable(false)
				.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.onAdClosed();
					}
				}).show();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		if (dialog != null) dialog.dismiss();
	}
}
