/*
 * Exercises MyPay's static bridge against a real XinJuJi activity under Robolectric, with
 * ShadowMyPay recording each native callback into a shared list that setUp clears. Payments go
 * through UnitedPay's confirm dialog, which the tests press with click. The default XiaoMiPayUtil
 * answers unpaid, and PaidXiaoMi swaps itself in to answer paid. Operator switches are turned on
 * by writing booleans into the "UnitedPay" shared preferences, and statistics are checked through
 * the "qygad" log tag.
 */
package xhx.tuji.ciji.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.evbelor.listener.LianHeZhiFu;
import com.evbelor.listener.MyPay;
import com.evbelor.little.XinJuJi;

import game.qyg.sdk.xiaomipay.MiPayResultListener;
import game.qyg.sdk.xiaomipay.XiaoMiPayUtil;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The bridge that the native game calls, on the game screen as XinJuJi sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMyPay.class)
public class MyPayTest {
	Activity game;

	/** Pays whatever it is asked: set by the tests alone. */
	static class PaidXiaoMi extends XiaoMiPayUtil {
		/**
		 * Field initializers run before the constructor body, so this captures the instance in
		 * place before the constructor replaces it.
		 */
		final XiaoMiPayUtil unpaid = instance;
		String payCode;

		PaidXiaoMi() {
			// XiaoMiPayUtil.getInstance returns this object until putBack runs; a test that skips
			// putBack leaves every later test paid.
			instance = this;
		}

		public void miPay(Activity activity, int index, String payCode, MiPayResultListener listener) {
			this.payCode = payCode;
			// Reports success synchronously with code 0 and keeps the pay code for the test to
			// check.
			listener.onSuccess(0);
		}

		void putBack() {
			instance = unpaid;
		}
	}

	@Before
	public void setUp() {
		ShadowMyPay.calls.clear();
		game = Robolectric.setupActivity(XinJuJi.class);
	}

	void turnOn(String... tags) {
		for (String tag : tags) {
			// commit writes synchronously, so serviceTagEnabled sees the switch right after this
			// returns.
			game.getSharedPreferences("UnitedPay", Context.MODE_PRIVATE).edit().putBoolean(tag, true).commit();
		}
	}

	void click(int button) {
		// Throws if no dialog has been shown; idle then runs whatever the click posted to the main
		// looper, such as queued GL events.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	boolean logged(String text) {
		// Matches any earlier log line under the tag by substring, so older lines from the same
		// test also count.
		return ShadowLog.getLogsForTag("qygad").stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void unpaidPurchaseFails() {
		MyPay.mySDKPay(3);
		assertTrue(logged("pay_request 3"));
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("fail"), ShadowMyPay.calls);
	}

	@Test
	public void paidPurchaseSucceedsWithItsPayCode() {
		PaidXiaoMi xiaomi = new PaidXiaoMi();
		try {
			MyPay.mySDKPay(3);
			click(AlertDialog.BUTTON_POSITIVE);
			assertEquals(Arrays.asList("success"), ShadowMyPay.calls);
			assertEquals("com.xiaomi.migc.Ad3", xiaomi.payCode);
			assertTrue(logged("火线突击之全民反恐_xiaomi 2.04 pay_success 3"));

			boolean[] result = {true};
			// This is a direct call on channel 0 for index 3 with prChanel -1. The assertions
			// expect the callback to get false, the pay code to stay as the earlier purchase left
			// it, and a fail to follow the earlier success.
			new LianHeZhiFu().pay(0, 3, -1, flag -> result[0] = flag);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(result[0]);
			assertEquals("com.xiaomi.migc.Ad3", xiaomi.payCode);
			assertEquals(Arrays.asList("success", "fail"), ShadowMyPay.calls);
		} finally {
			xiaomi.putBack();
		}
	}

	@Test
	public void cancelAtConfirmFails() {
		MyPay.mySDKPay(2);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("fail"), ShadowMyPay.calls);
	}

	@Test
	public void switchesFollowTheUnitedPayTags() {
		assertEquals(9, MyPay.PayCode_VIP());
		assertFalse(MyPay.readSecondSureFlag());
		assertTrue(MyPay.ChangeAwardFlag());
		// With no switches on, the assertions expect (1, 3) to give 1 and (1, 5) to give 0.
		assertEquals(1, MyPay.PopShowType(1, 3));
		assertEquals(0, MyPay.PopShowType(1, 5));
		assertEquals(0, new LianHeZhiFu().getNumFromKey("ts3", 3));

		// Each tag is written true. The assertions below then expect PayCode_VIP to move from 9 to
		// 15 and PopShowType(1, 5) to move from 0 to 2.
		turnOn("vip20", "showsure", "ts1_2", "ts3_1", "ts3_3", "ts8_1", "ts2_3");
		assertEquals(15, MyPay.PayCode_VIP());
		assertTrue(MyPay.readSecondSureFlag());
		assertEquals(2, MyPay.PopShowType(1, 5));
		assertEquals(3, MyPay.PopShowType(3, 2));
		assertEquals(1, MyPay.PopShowType(4, 2));
		assertEquals(0, MyPay.PopShowType(2, 1));
	}

	@Test
	public void watchedAdRewardsItsLevel() {
		assertEquals(0, MyPay.PopADType(1, 2));
		turnOn("ad2");
		assertEquals(1, MyPay.PopADType(1, 2));

		MyPay.showAD(2);
		// No dialog is expected before GameLoadFinish has prepared the ad.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		MyPay.GameLoadFinish();
		MyPay.showAD(2);
		click(AlertDialog.BUTTON_POSITIVE);
		// Closing the ad posts the reward onto the main looper, and click's idle runs it, giving
		// the level 2 reward.
		assertEquals(Arrays.asList("reward 2"), ShadowMyPay.calls);
	}

	@Test
	public void recordGoesToTheStatistics() {
		MyPay.td_Record(1, 2, 3);
		assertTrue(logged("火线突击之全民反恐_xiaomi 2.04 type 1 level 2 reward 3"));
	}

	@Test
	public void exitClosesOnConfirmOnly() {
		assertTrue(MyPay.exitGame());
		click(AlertDialog.BUTTON_NEGATIVE);
		// Cancelling leaves no toast text and makes no native call.
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMyPay.calls.isEmpty());

		MyPay.exitGame();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("close"), ShadowMyPay.calls);
	}

	@Test
	public void customerService() {
		MyPay.telephone();
		Intent dial = shadowOf(game).getNextStartedActivity();
		assertEquals("tel:4000000000", dial.getDataString());

		MyPay.QQ_message();
		// With the chat package not installed, the call shows this toast instead of starting an
		// activity.
		assertEquals("系统未安装手机QQ!", ShadowToast.getTextOfLatestToast());

		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(game.getPackageManager()).installPackage(qq);
		MyPay.QQ_message();
		// The chat intent is started only after the main looper runs, unlike the dial intent
		// above.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat"));
	}
}
