/*
 * Connects the Cocos2d-x game to its Java-side services. The constructor builds the LianHeZhiFu,
 * TongJi and KongZhiFangAn helpers and logs in through XiaoMiPayUtil. Static methods then expose
 * switches, ads, payment, stats and exit without needing an instance. Payment results return
 * through close_pay_window, which passes them to native code on the GL thread. The helpers sit in
 * static fields set only by the constructor, so it must run before any static method that uses
 * them, or those fields are still null.
 */
package com.evbelor.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.evbelor.little.AD.KongZhiFangAn;

import game.qyg.sdk.xiaomipay.ExitResultListener;
import game.qyg.sdk.xiaomipay.MiLoginResultListener;
import game.qyg.sdk.xiaomipay.XiaoMiPayUtil;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MyPay{
	private static Activity mActivity;
    private static Context mContext;
	
	static LianHeZhiFu m_lianhezhifu;
	static KongZhiFangAn m_kongzhifangan;
	static TongJi m_tongji;
	/**
	 * Selects the entry in both LHSDK_BIAOQIAN and CHANNE_ID, so the two arrays must keep matching
	 * positions.
	 */
	public static final int biaoqianID = 1;
	public static String[] LHSDK_BIAOQIAN = {
		"",
		"jjdry/qmfk_351_J_xiaomi_20180912",	
	};
	public static String[] CHANNE_ID = {
		"",   
			"火线突击之全民反恐_xiaomi",
	};

	static boolean finall_pay_result;
	
	public MyPay(Activity activity) {
		mActivity = activity;
		mContext = activity;
		m_lianhezhifu = new LianHeZhiFu();
		m_lianhezhifu.init(mActivity, LHSDK_BIAOQIAN[biaoqianID]);
		m_tongji = new TongJi();
		m_tongji.init(mActivity, CHANNE_ID[biaoqianID], "2.04");
		m_kongzhifangan = new KongZhiFangAn();
		m_kongzhifangan.init(mActivity);
		// Login starts only after every helper exists; its result just shows a toast.
		MiLogin();
		
		
	}
	
	public static void GameLoadFinish() {
		m_kongzhifangan.init_KongZhiFangAn();
	}
	
	static Handler	SDK_init_mHandler = new Handler() {		
		@Override
		public void handleMessage(Message msg) {					
		}	
	};
	
	
    public static int PayCode_VIP(){ //vip的支付代码
    	boolean flag = m_lianhezhifu.getFlagFromKey("vip20");
    	System.out.println("-------------------------vip "+flag);

    	// Picks pay code 15 when the "vip20" tag is enabled, otherwise 9.
    	return (flag?15:9);
    }

    public static int PopShowType(int type, int level){ //查询是否开启弹出
    	// Type 1 reads tag group ts1 only at level 5 and returns 1 at any other level; type 3 uses
    	// group ts(level+1) and type 4 uses ts(level+6), so level 2 maps to ts3 or ts8. Each group
    	// is read by getNumFromKey with a maximum of 3, and any other type gives 0.
    	int value = 0;
    	if(1==type){
    		if(5==level){
    			value = m_lianhezhifu.getNumFromKey("ts1", 3);
    		}else{
    			value = 1;
    		}
    		
    	}else if(3==type){
    		value = m_lianhezhifu.getNumFromKey("ts"+(level+1), 3);
			
    	}else if(4==type){
    		value = m_lianhezhifu.getNumFromKey("ts"+(level+6), 3);
    	}
    	return value;
    }
    
    public static int PopADType(int type, int level){ //查询是否开启广告
    	// The KongZhiFangAn flag for this level becomes 1 or 0; the type argument is not read.
    	boolean flag = m_kongzhifangan.getAdFlagByUnitedPay(level);
    	return flag?1:0;
    }
    
    public static void showAD(int level){ //广告层次查询与控制
    	Log.d("qygad", "开始展示  广告位   " + level);
    	m_kongzhifangan.ShowAdvertisement(level);
    }
    
    public static void mySDKPay(int payindex){//联合支付
    	System.out.println("-------------------mySDKPay"+payindex);
    	// The request is recorded before the purchase starts, and close_pay_window later records a
    	// success.
    	m_tongji.TalkingSDK_Pay_Request(payindex);//统计请求
    	m_lianhezhifu.lianhezhifu_pay(payindex);//联合支付sdk

    }
    public static boolean ChangeAwardFlag(){
    	//====================================开关
    	boolean flag = true;
    	System.out.println("-------ChangeAward_flag:"+flag);
    	return flag;
    }
    public static boolean readSecondSureFlag(){ //是否显示二次确认弹窗
    	//====================================开关
    	boolean flag = m_lianhezhifu.getFlagFromKey("showsure");
    	System.out.println("-------readSecondSureFlag:"+flag);
    	return flag;
    }
	
    //====================================
    public static void MiLogin(){
    	XiaoMiPayUtil.getInstance().miLogin(mActivity, new MiLoginResultListener() {

      			@Override
      			public void onSuccess() {
      				Toast.makeText(mActivity, "登录成功", Toast.LENGTH_SHORT).show();
      			}

      			@Override
      			public void onFailed(int code) {
      				Toast.makeText(mActivity, "登录失败", Toast.LENGTH_LONG).show();
      			}

      			@Override
      			public void onExecuted() {
      			}
          });
    }
    public static boolean exitGame() {
		// Returns true right away, before the player answers; the choice arrives through the
		// listener, and only onConfirm ends the game via CloseGame.
		XiaoMiPayUtil.getInstance().exitGame(mActivity, new ExitResultListener() {

			@Override
			public void onConfirm() {
				/*游戏退出，直接结束游戏*/
				CloseGame();
				
			}

			@Override
			public void onCancel() {
				/*游戏继续*/
				Toast.makeText(mActivity, "", Toast.LENGTH_LONG).show();
			}
		});
		return true;
	}
    
	public  void onResume() {
		m_kongzhifangan.onResume();
	}

	public void onPause() {
		
		m_kongzhifangan.onPause();
	}

	public void onDestroy() {
		
		m_kongzhifangan.onDestroy();
	}

	 
	public static void td_Record(int type,int level,int reward){ //统计记录
		m_tongji.td_Record(type, level, reward);
	}
	
	
	public static void close_pay_window(final boolean flag){
		// The flag is kept in finall_pay_result and read back inside the Runnable, which
		// queueEvent runs on the GL rendering thread where the native callbacks are made.
		finall_pay_result=flag;
		System.out.println("---------result--close_pay_window"+finall_pay_result);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
				// Only a success is recorded with TongJi before the native callback.
				if(finall_pay_result){
					m_tongji.TalkingSDK_Pay_Success();
					successCocos2d();
				}else failCocos2d();
			};
		});
	}
	
	public static void CloseGame() {
		System.out.println("---------closeGameCocos2d");
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
					closeGameCocos2d();
			};
		});
	}

	/**
	 * Native entry points into the game, resolved from the library loaded by XinJuJi;
	 * close_pay_window and CloseGame call them from the GL thread.
	 */
	public static native void successCocos2d();
	public static native void failCocos2d();
	public static native void closeGameCocos2d();
	public static native void ShiPinJiangLi(int paycode);
	
//====================================================================
	public static void moreGame(){
		System.out.println("-------------------more game:");
	}
	
	public static void telephone(){
		String tp ="4000000000";
		// ACTION_DIAL only opens the dialer with the number filled in; no call is placed until the
		// user confirms.
		Intent phoneIntent =new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+tp));
		mActivity.startActivity(phoneIntent);
	}
	
	public static void QQ_message(){//打开QQ会话

        if (isQQClientAvailable(mContext)) {  
        	 // The chat Intent is started on the main thread through a main-looper Handler; when
        	 // the client is missing, a toast is shown on the UI thread instead.
        	 new Handler(Looper.getMainLooper()).post(new Runnable() {
                 @Override
                 public void run() {
                	 mContext.startActivity(new Intent(
 							Intent.ACTION_VIEW,
 							Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=1000000000")));
                 }
             }); 
            
            
        } else {  
        	
        	mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	Toast.makeText(mContext, "系统未安装手机QQ!", Toast.LENGTH_SHORT).show();
                  }
             });
        }  
    		
	}
	
    /** 
     * 判断qq是否可用 
     */  
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for an exact name match, returning false if the list is
        // null or has no match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }
	
}
