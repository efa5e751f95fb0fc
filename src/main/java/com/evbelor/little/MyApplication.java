/*
 * Initializes the united payment loader, the Xiaomi payment utility and the ad SDK once per
 * process, before any activity such as FirstActivity or XinJuJi runs.
 */
package com.evbelor.little;

import android.app.Application;

import com.chaoya.helper.UnitedPayLoader;
import com.miui.zeus.mimo.sdk.MimoSdk;

import game.qyg.sdk.xiaomipay.XiaoMiPayUtil;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化联合支付
        UnitedPayLoader.loadSdk(this);
        XiaoMiPayUtil.getInstance().OnApplicationInit(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    	//MIMO_AD
        MimoSdk.init(this, "YOUR_MI_APP_ID", "fake_app_key", "fake_app_token");
        
    }
}
