/* Stand-in for the cocos2d-x engine's game-loading call: the game itself is native and not here. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxResPath {
	public static void XXOO(Activity activity, String path) {
	}
}
