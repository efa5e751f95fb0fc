/*
 * Shows each drawable in logos for the delay at the same index, then opens XinJuJi and finishes
 * itself. With the single entry here, the image stays for 3000 ms before the game starts. logos
 * and delays must have the same length, because postDelay indexes both with ind.
 */
package com.evbelor.little;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import xhx.tuji.ciji.mi.R;

public class FirstActivity extends Activity{
	
	int[] logos;
	long[] delays;
	
	ImageView iv;
	int ind;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logos = new int[]{
			R.drawable.game_jiankang,
			};
		delays = new long[]{
			3000,
			};

		iv = new ImageView(this);
		iv.setBackgroundResource(logos[ind]);
		setContentView(iv);

		postDelay();

	}
	public void postDelay() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// ind starts at 0, so this advances to the next image, or past the end, which
				// launches the game.
				ind++;
				if(ind>=logos.length) {
					Intent intent = new Intent(FirstActivity.this, XinJuJi.class);				    
				    startActivity(intent);
				    FirstActivity.this.finish();
				} else {
					iv.setBackgroundResource(logos[ind]);
					postDelay();
				}
			}
		}, delays[ind]);
		
	}

}
