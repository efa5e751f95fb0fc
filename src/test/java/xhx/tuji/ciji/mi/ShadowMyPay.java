/*
 * Replaces MyPay's native callbacks under Robolectric with static methods that each append a short
 * text to one shared list. Tests read that list to see what the native side was told.
 */
package xhx.tuji.ciji.mi;

import com.evbelor.listener.MyPay;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands for the native game: records what MyPay's native methods are told. */
@Implements(value = MyPay.class, isInAndroidSdk = false)
public class ShadowMyPay {
	/**
	 * Static, so it outlives each test; MyPayTest clears it in setUp.
	 */
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	public static void successCocos2d() {
		calls.add("success");
	}

	@Implementation
	public static void failCocos2d() {
		calls.add("fail");
	}

	@Implementation
	public static void closeGameCocos2d() {
		calls.add("close");
	}

	@Implementation
	public static void ShiPinJiangLi(int paycode) {
		calls.add("reward " + paycode);
	}
}
