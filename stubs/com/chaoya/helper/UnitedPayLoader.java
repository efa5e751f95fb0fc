/* Stand-in for the united-pay SDK's loader: the stand-in SDK is already on the class path. */
package com.chaoya.helper;

import android.content.Context;

public class UnitedPayLoader {
	public static void loadSdk(Context context) {
	}
}
