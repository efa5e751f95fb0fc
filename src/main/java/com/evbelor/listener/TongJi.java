/*
 * Records pay requests, pay successes and level events as debug log lines, each prefixed with the
 * channel and version stored by init.
 */
package com.evbelor.listener;

import android.app.Activity;
import android.util.Log;

// 统计：每条记录写入日志 "qygad"，带渠道和版本
public class TongJi {
	String mChannel;
	String mVersion;
	int Pay_index;

	public void init(Activity activity, String channel, String version) {
		mChannel = channel;
		mVersion = version;
	}

	public void TalkingSDK_Pay_Request(int payindex) {
		Pay_index = payindex;
		record("pay_request " + payindex);
	}

	public void TalkingSDK_Pay_Success() {
		// Logs the index saved by the latest pay request, which is 0 if none came first.
		record("pay_success " + Pay_index);
	}

	public void td_Record(int type, int level, int reward) {
		record("type " + type + " level " + level + " reward " + reward);
	}

	void record(String event) {
		// Channel and version print as "null" until init runs.
		Log.d("qygad", "统计 " + mChannel + " " + mVersion + " " + event);
	}
}
