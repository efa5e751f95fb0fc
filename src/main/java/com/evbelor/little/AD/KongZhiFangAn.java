package com.evbelor.little.AD;

import android.app.Activity;
import android.util.Log;

import com.evbelor.listener.MyPay;
import com.lemuellabs.payment.UnitedPay;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class KongZhiFangAn {
	Activity mActivity;
	RewardVideoAd mAd;

	public void init(Activity activity) {
		mActivity = activity;
	}

	// 游戏载入完成后准备广告
	public void init_KongZhiFangAn() {
		mAd = new RewardVideoAd(mActivity);
	}

	// 联合支付的广告开关 "ad" + level
	public boolean getAdFlagByUnitedPay(int level) {
		return UnitedPay.getInstance().serviceTagEnabled("ad" + level);
	}

	/**
	 * Called from the GL thread, so the ad is shown on the UI thread. Once it has been watched the
	 * reward is queued onto the GL thread.
	 */
	public void ShowAdvertisement(final int level) {
		if(mAd==null) {
			Log.d("qygad", "广告未准备好  广告位   " + level);
			return;
		}
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mAd.show(new RewardVideoAd.Listener() {
					public void onAdClosed() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								MyPay.ShiPinJiangLi(level);
							}
						});
					}
				});
			}
		});
	}

	public void onResume() {
		if(mAd!=null) mAd.onResume();
	}

	public void onPause() {
		if(mAd!=null) mAd.onPause();
	}

	public void onDestroy() {
		if(mAd!=null) mAd.destroy();
		mAd = null;
	}
}
