/*
 * Game activity that loads the native library, sets up resources and creates MyPay. It forwards
 * resume, pause and destroy to MyPay, builds the GL view and hides the system bars.
 */
package com.evbelor.little;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evbelor.listener.MyPay;
import com.lemuellabs.payment.UnitedPay;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxResPath;

public class XinJuJi extends Cocos2dxActivity {
	static {
		// Loaded in the static initializer so the native methods in MyPay can resolve before any
		// game code runs.
		System.loadLibrary("game");
	}
	protected static MyPay mMyPay;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideMenu();
		
//		初始化并载入游戏
		Cocos2dxResPath.XXOO(this, "");
		// Must be set here, because onResume, onPause and onDestroy all call mMyPay.
		mMyPay = new MyPay(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Flags are reapplied each time the activity resumes, not only in onCreate.
		hideMenu();
		mMyPay.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mMyPay.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mMyPay.onDestroy();
		// UnitedPay is released after MyPay's own cleanup.
		UnitedPay.destroy();
		
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // XinJuJi should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
	
	public void hideMenu() {
		// API levels 12 to 18 get fullscreen and hidden navigation; 19 and up add IMMERSIVE_STICKY
		// so the bars hide again after a swipe shows them; level 11 and below are left unchanged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower
																			// api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}
}
