/* Stand-in for the Xiaomi ad SDK's set-up: no ad service is here to register with. */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
	public static void init(Context context, String appId, String appKey, String appToken) {
	}
}
