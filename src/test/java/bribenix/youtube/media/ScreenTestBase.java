package bribenix.youtube.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/** Starts the stand-in on loopback with the sample data for each test class, points the app at it, and drives screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start(0, Paths.get("stubs/sample-data.tsv"));
		System.setProperty("bribenix.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Gives this test's device its own key, so that nicknames and flags of other tests do not reach it. */
	static void device(String id) {
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
	}

	/** Creates, starts and shows the activity for the intent. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(screen, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), screen));
		return c.setup().get();
	}

	/** Runs the main looper (and the clock) until the condition holds, as the worker threads answer. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("screen did not get there in time");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the screen asked to start, or null. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Sets the Wi-Fi and mobile network info: connected, disconnected, or none (null) for a missing radio. */
	static void network(Boolean wifi, Boolean mobile) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		Boolean[] on = { wifi, mobile };
		for (int i = 0; i < 2; i++)
			shadowOf(cm).setNetworkInfo(types[i], on[i] == null ? null : ShadowNetworkInfo.newInstance(on[i] ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, types[i], 0, true, on[i] ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** The address of a stand-in that has stopped, so nothing answers there. */
	static String stoppedServer() throws Exception {
		StandInServer s = StandInServer.start(0, Paths.get("stubs/sample-data.tsv"));
		String url = s.url();
		s.stop();
		return url;
	}

	static boolean shown(View v) {
		return v != null && v.getVisibility() == View.VISIBLE;
	}
}
