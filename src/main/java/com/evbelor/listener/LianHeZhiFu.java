/*
 * Links a UnitedPay payment service to XiaoMiPayUtil billing. init registers this object as the
 * UnitedPay listener, and lianhezhifu_pay starts a purchase through UnitedPay. pay stores the
 * channel and ResultCallback, then posts to a Handler that either launches Mipay or fails at once.
 * Both outcomes end in pay_success or pay_fail, which report to the stored callback and then to
 * MyPay.close_pay_window. State lives in static fields, so one purchase is tracked at a time and
 * pay overwrites what lianhezhifu_pay stored.
 */
package com.evbelor.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lemuellabs.payment.ResultCallback;
import com.lemuellabs.payment.UnitedListener;
import com.lemuellabs.payment.UnitedPay;

import game.qyg.sdk.xiaomipay.MiPayResultListener;
import game.qyg.sdk.xiaomipay.XiaoMiPayUtil;

public class LianHeZhiFu implements UnitedListener {
	static Context mContext;
	static Activity mActivity;
	static int Pay_index;
	
	/**
	 * Returns the highest idx from iMax down to 1 whose tag "tag_idx" is enabled, or 0 if none is
	 * or iMax is below 1; for tag "ts1" and iMax 3 it checks ts1_3, ts1_2 and ts1_1, and returns 2
	 * if only ts1_2 is on.
	 */
	public int getNumFromKey(String tag, int iMax) {
		for(int idx=iMax;idx>0;--idx) {
			String key = String.format("%s_%d", tag, idx);
			if(UnitedPay.getInstance().serviceTagEnabled(key)) {
				return idx;
			}
		}
		return 0;
	}
	
	public boolean getFlagFromKey(String tag) {
		return UnitedPay.getInstance().serviceTagEnabled(tag);
	}
	
	public void complete(int index, boolean flag) {
	}
	public void cancel(int index) {
		MyPay.close_pay_window(false);
	}
	
	public void init(Activity activity, String tag) {
		mActivity = activity;
		mContext = activity;
		UnitedPay.create(mActivity, tag);
		UnitedPay.getInstance().setUnitedListener(this);
		Log.d("qygad", "联合支付标签  " + tag);	
	}
	
	// 渠道有效时走小米支付，否则直接判定失败
	static Handler	SDK_Pay_mHandler = new Handler() {		
			@Override
			public void handleMessage(Message msg) {					
				// A channel of -1 skips the purchase UI and reports failure straight away through
				// pay_fail.
				if(PaySDK_Chanel!=-1){
					 Mipay(Pay_index);
				}
				else pay_fail();
			}					
	};
	public void lianhezhifu_pay(int paycode) {
		Pay_index=paycode;
		UnitedPay.getInstance().pay(paycode); //支付接口

	}

	static ResultCallback lianhe_paycallback;
	static int PaySDK_Chanel;
	
	
	static void pay_success() {
		// The callback is told first, then the game through close_pay_window; a null callback is
		// skipped.
		if(lianhe_paycallback!=null)	lianhe_paycallback.complete(true);
		MyPay.close_pay_window(true);
	}
	static void pay_fail() {
		if(lianhe_paycallback!=null)	lianhe_paycallback.complete(false);
		MyPay.close_pay_window(false);	
	}
	public void pay(final int jumpTo, int index, int prChanel, ResultCallback callback) {
		 lianhe_paycallback = callback;
		 PaySDK_Chanel=prChanel;
		 // Converts index to the zero-based slot used by MI_PayCode, so index 3 selects the third
		 // code; this replaces the value lianhezhifu_pay stored.
		 Pay_index=index-1;
		 Message m = Message.obtain();	
		 m.obj = "PayByOtherSDK";				
		 SDK_Pay_mHandler.sendMessage(m);		
	}
	
	public static void Mipay(int index) {
		try {
		XiaoMiPayUtil.getInstance().miPay(mActivity, index,MI_PayCode[index], new MiPayResultListener() {

			@Override
                public void onSuccess(int code) {
				pay_success();
                }


            @Override
                public void onFailed() {
                pay_fail();
                }
            });
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Product codes indexed by Pay_index, with 15 entries, so valid indexes run from 0 to 14.
	 */
	public static final String[] MI_PayCode = {
		"com.xiaomi.migc.Ad1",
		"com.xiaomi.migc.Ad2",
		"com.xiaomi.migc.Ad3",
		"com.xiaomi.migc.Ad4",
		"com.xiaomi.migc.Ad5",
		"com.xiaomi.migc.Ad6",
		"com.xiaomi.migc.Ad7",
		"com.xiaomi.migc.Ad8",
		"com.xiaomi.migc.Ad9",
		"com.xiaomi.migc.Ad10",
		"com.xiaomi.migc.Ad11",
		"com.xiaomi.migc.Ad12",
		"com.xiaomi.migc.Ad13",
		"com.xiaomi.migc.Ad14",
		"com.xiaomi.migc.Ad15",
		
	};
}
