/*
 * Drives a cold start under Robolectric. It checks the manifest's application class, builds the
 * launcher activity from the package's launch intent, lets the main looper run three seconds, and
 * then expects that activity to have started XinJuJi and to be finishing. The game activity is
 * then set up and checked for the GL view in its content frame, sticky immersive mode and the
 * latest toast text. Tearing it down must leave the UnitedPay singleton null.
 */
package xhx.tuji.ciji.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evbelor.little.MyApplication;
import com.evbelor.little.XinJuJi;
import com.lemuellabs.payment.UnitedPay;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The start: the app comes up as Android brings it up, from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMyPay.class)
public class LaunchTest {
	@Test
	@SuppressWarnings("unchecked")
	public void launchesFromSplashToGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);
		System.out.println("application: " + app.getClass().getName());

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the intent rather than named, so the test follows
		// whatever the manifest declares.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("started: " + first.getClass().getName());

		// Three seconds of idle main looper lets any posted delay before the handoff elapse; if
		// nothing was started, next is null and the following assertion throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(XinJuJi.class.getName(), next.getComponent().getClassName());
		assertTrue(first.isFinishing());

		ActivityController<XinJuJi> game = Robolectric.buildActivity(XinJuJi.class, next).setup();
		System.out.println("started: " + game.get().getClass().getName());
		// The GL view, reached through its static instance, must sit directly in the content
		// frame.
		assertEquals(Cocos2dxGLSurfaceView.getInstance().getParent(), game.get().findViewById(android.R.id.content));
		assertTrue((game.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

		game.pause().stop().destroy();
		// The singleton becomes null only through UnitedPay.destroy, so this checks that the
		// teardown path reaches that call.
		assertNull(UnitedPay.getInstance());
	}
}
