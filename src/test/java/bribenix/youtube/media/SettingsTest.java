/*
 * Drives the nickname screen nMain, the settings menu tMain and the version screen tVer against
 * the test server. The tests check status texts and colours, the next started activity, and what
 * the server stores for the device key. The helpers nick and check wrap the usual steps: open,
 * type and tap, then wait in waitFor until the data arrives or the loading dialog closes. Failure
 * cases point the shared bribenix.server property at a stopped or silent address and put it back
 * in a finally block, and device ids keep each test's nickname apart.
 */
package bribenix.youtube.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bribenix.player.data.Baseball_Data_xml;
import server.StandInServer;

/** The settings screens: nickname, settings menu with the data-network switch, and version. */
public class SettingsTest extends ScreenTestBase {
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The status line is rgb(89, 87, 87) after a free name and rgb(255, 90, 0) after a taken one.
	 */
	static int info1Color(nMain n) {
		return ((TextView) n.findViewById(R.id.nameChecking_Info1)).getCurrentTextColor();
	}

	/** Opens the nickname screen with the back extra and waits for the device's nickname. */
	static nMain nick(String back) {
		// Passes sCate 10 along; the status line is filled once the device's nickname lookup has
		// answered.
		nMain n = open(nMain.class, new Intent().putExtra("back", back).putExtra("sCate", "10"));
		waitFor(() -> text(n, R.id.nameChecking_Info1).length() > 0);
		return n;
	}

	/** Types the name, taps the check button and waits for the answer. */
	static void check(nMain n, String name) {
		((EditText) n.findViewById(R.id.nameInputBox)).setText(name);
		n.findViewById(R.id.nameChecking_Btn).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * The toast shown when a request cannot reach the server.
	 */
	static final String NET = "네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.";

	/**
	 * The resource id the switch's background was created from, which tells on from off.
	 */
	static int switchArt(tMain t) {
		return shadowOf(t.findViewById(R.id.mySwitch).getBackground()).getCreatedFromResId();
	}

	@Test
	public void nicknameIsCheckedAndRegistered() {
		device("nick-ok");
		nMain n = nick("tMain");
		// A device without a nickname sees the name prompt and an empty box.
		assertEquals("대화명을 입력해 주세요.", text(n, R.id.nameChecking_Info1));
		assertEquals("", text(n, R.id.nameInputBox));
		check(n, "새내기");
		assertEquals("사용 가능한 대화명입니다.", text(n, R.id.nameChecking_Info1));
		assertEquals(Color.rgb(89, 87, 87), info1Color(n));
		n.findViewById(R.id.sendBtn).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("대화명이 등록되었습니다.", text(n, R.id.nameChecking_Info1));
		assertEquals(tMain.class.getName(), started().getComponent().getClassName());
		// Element 2 of the stored record is the registered nickname.
		assertEquals("새내기", new Baseball_Data_xml().nicNameGet(n.regDeviceKey)[2]);

		// Reopened from the community as cList opens it: shows the name, and a send goes on to cWrite
		// with the board's channel.
		open(cList.class, null).nicName_Reg();
		// nicName_Reg on the list leaves its nMain intent as the next started one, so the screen
		// opens just as the board would open it.
		nMain again = open(nMain.class, started());
		waitFor(() -> text(again, R.id.nameChecking_Info1).length() > 0);
		// The box comes pre-filled with the saved name, and checking that name again lets the send
		// go through.
		assertEquals("새내기", text(again, R.id.nameInputBox));
		check(again, "새내기");
		again.findViewById(R.id.sendBtn).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		Intent next = started();
		assertEquals(cWrite.class.getName(), next.getComponent().getClassName());
		assertEquals("cWrite", next.getStringExtra("back"));
		assertEquals("bribenix", next.getStringExtra("cCate"));
	}

	@Test
	public void takenNameAfterAFreeOneIsNotSent() {
		device("nick-again");
		new Baseball_Data_xml().nicNameReg("선점자", "another/device/key");
		nMain n = nick("tMain");
		// A free check followed by a check of a taken name must not leave the earlier success
		// standing, so the send is refused with the duplicate-check prompt.
		check(n, "빈이름");
		check(n, "선점자");
		n.findViewById(R.id.sendBtn).performClick();
		assertEquals("대화명 중복을 확인해 주세요.", text(n, R.id.nameChecking_Info1));
		assertNull(started());
	}

	@Test
	public void wifiOnlyDeviceOpensTheScreens() {
		// With Wi-Fi only and no mobile network info, the screens still load the served version
		// 1.1 and the nickname prompt.
		network(true, null);
		tMain t = open(tMain.class, null);
		waitFor(() -> text(t, R.id.appVersion).length() > 0);
		assertEquals("1.1", text(t, R.id.appVersion));
		tVer v = open(tVer.class, null);
		waitFor(() -> text(v, R.id.appNewVersion).length() > 0);
		assertEquals("1.1", text(v, R.id.appNewVersion));
		nMain n = nick("tMain");
		assertEquals("대화명을 입력해 주세요.", text(n, R.id.nameChecking_Info1));
	}

	@Test
	public void noNetworkSaysSoAndKeepsSettingsUsable() {
		network(false, false);
		tMain t = open(tMain.class, null);
		// A condition that is already true still runs one idle pass, which delivers what the
		// screen posted on opening.
		waitFor(() -> true);
		assertEquals(NET, ShadowToast.getTextOfLatestToast());
		// With no network, the version shown is 1.0, the installed one, and the menu and rows
		// still respond.
		assertEquals("1.0", text(t, R.id.appVersion));
		assertTrue(t.findViewById(R.id.plusMenu).hasOnClickListeners());
		t.findViewById(R.id.nicName_layout).performClick();
		assertEquals(nMain.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void failedNicknameRequestsAreNotShownAsDone() throws Exception {
		device("failing");
		nMain n = nick("tMain");
		check(n, "새이름");
		// The check above succeeded against the live server; from here on, requests go to a
		// stopped one.
		System.setProperty("bribenix.server", stoppedServer());
		try {
			// Registering fails after a good check: the screen says so and does not go on.
			n.findViewById(R.id.sendBtn).performClick();
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals(NET, ShadowToast.getTextOfLatestToast());
			assertNull(started());
			// The first lookup fails: the screen opens without crashing.
			nMain m = open(nMain.class, new Intent().putExtra("back", "tMain"));
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertFalse(m.isFinishing());
		} finally {
			System.setProperty("bribenix.server", server.url());
		}
	}

	@Test
	public void loadingDialogClosesWhenTheScreenGoes() throws Exception {
		// A loopback socket that accepts connections but never answers, so each request hangs and
		// each screen's loading dialog stays up until destroy.
		ServerSocket mute = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		System.setProperty("bribenix.server", "http://127.0.0.1:" + mute.getLocalPort());
		try {
			for (Class<? extends Activity> c : Arrays.asList(tVer.class, tMain.class, nMain.class)) {
				ActivityController<? extends Activity> s = Robolectric.buildActivity(c).setup();
				Dialog loading = ShadowDialog.getLatestDialog();
				assertTrue(loading.isShowing());
				// Destroying the screen must dismiss its dialog.
				s.destroy();
				assertFalse(c.getSimpleName(), loading.isShowing());
			}
		} finally {
			System.setProperty("bribenix.server", server.url());
			mute.close();
		}
		// The requests now fail, and their late answers reach the closed screens without harm.
		Thread.sleep(500);
		// Once the socket is closed the hung requests fail. The sleep and this idle pass let their
		// callbacks run against destroyed screens, and the test passes if none of them throws.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void nicknameRefusals() {
		device("nick-no");
		new Baseball_Data_xml().nicNameReg("선점자", "another/device/key");
		nMain n = nick("tMain");
		// A send before any check is refused with the duplicate-check prompt.
		n.findViewById(R.id.sendBtn).performClick();
		assertEquals("대화명 중복을 확인해 주세요.", text(n, R.id.nameChecking_Info1));
		// Checking an empty box gives the name prompt, whose text here lacks the final period that
		// the opening prompt has.
		n.findViewById(R.id.nameChecking_Btn).performClick();
		assertEquals("대화명을 입력해 주세요", text(n, R.id.nameChecking_Info1));
		check(n, "선점자");
		assertEquals("이미 사용중인 대화명입니다.", text(n, R.id.nameChecking_Info1));
		assertEquals(Color.rgb(255, 90, 0), info1Color(n));
		n.findViewById(R.id.sendBtn).performClick();
		assertEquals("대화명 중복을 확인해 주세요.", text(n, R.id.nameChecking_Info1));
		assertNull(started());
		// The stored record keeps a dash as its nickname, so nothing was registered.
		assertEquals("-", new Baseball_Data_xml().nicNameGet(n.regDeviceKey)[2]);
	}

	@Test
	public void nicknameBackClosesTheScreen() {
		nMain n = nick("tMain");
		n.findViewById(R.id.backBtn).performClick();
		assertTrue(n.isFinishing());
		assertNull(started());
	}

	@Test
	public void settingsShowVersionOpenRowsAndSwitchNetwork() {
		device("settings");
		tMain t = open(tMain.class, null);
		waitFor(() -> text(t, R.id.appVersion).length() > 0);
		assertEquals("1.1", text(t, R.id.appVersion));
		assertEquals(R.drawable.setting_btn_off, switchArt(t));
		t.findViewById(R.id.nicName_layout).performClick();
		Intent i = started();
		assertEquals(nMain.class.getName(), i.getComponent().getClassName());
		// Each row starts its own screen, and the nickname row passes back=tMain, the value with
		// which the first test's send went on to tMain.
		assertEquals("tMain", i.getStringExtra("back"));
		t.findViewById(R.id.notice_layout).performClick();
		assertEquals(Notice3.class.getName(), started().getComponent().getClassName());
		t.findViewById(R.id.appVersion_layout).performClick();
		assertEquals(tVer.class.getName(), started().getComponent().getClassName());

		// Each tap flips the switch art once the server has answered, and element 3 of the stored
		// record follows as Y or N.
		t.findViewById(R.id.mySwitch).performClick();
		waitFor(() -> switchArt(t) == R.drawable.setting_btn_on);
		assertEquals("Y", new Baseball_Data_xml().nicNameGet(t.regDeviceKey)[3]);
		t.findViewById(R.id.mySwitch).performClick();
		waitFor(() -> switchArt(t) == R.drawable.setting_btn_off);
		assertEquals("N", new Baseball_Data_xml().nicNameGet(t.regDeviceKey)[3]);
	}

	@Test
	public void versionOffersUpdateFromStore() {
		tVer v = open(tVer.class, null);
		waitFor(() -> text(v, R.id.appNewVersion).length() > 0);
		assertEquals("1.0", text(v, R.id.appOldVersion));
		assertEquals("1.1", text(v, R.id.appNewVersion));
		assertTrue(shown(v.findViewById(R.id.appUpdate_tn)));
		v.findViewById(R.id.appUpdate_tn).performClick();
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The update button opens the store's details page for the app's package.
		assertEquals("market://details?id=bribenix.youtube.media", store.getDataString());
	}

	/** An update is offered only for a newer served version, compared part by part; settings shows the newer one. */
	@Test
	public void installedVersionNotOlderHidesUpdate() throws Exception {
		// served, installed, shown in settings
		for (String[] c : new String[][] { { "0.9", "1.0", "1.0" }, { "1.10", "1.9", "1.10" }, { "1.10", "1.9.2", "1.10" } }) {
			// Each case serves a one-line data file holding only its version, from its own server.
			Path data = Files.createTempFile("version", ".tsv");
			Files.write(data, ("version\t" + c[0] + "\n").getBytes("UTF-8"));
			StandInServer served = StandInServer.start(0, data);
			System.setProperty("bribenix.server", served.url());
			try {
				// Sets the installed versionName that the screens compare against.
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("bribenix.youtube.media").versionName = c[1];
				tVer v = open(tVer.class, null);
				waitFor(() -> text(v, R.id.appNewVersion).length() > 0);
				assertEquals(c[0], text(v, R.id.appNewVersion));
				// The button is expected exactly when settings shows the served version, that is,
				// when the served version is newer. 0.9 against 1.0 hides it, while 1.10 beats
				// both 1.9 and 1.9.2 because 10 and 9 are compared as numbers, though 1.10 sorts
				// before 1.9 as text.
				assertEquals(c[1], c[2].equals(c[0]), shown(v.findViewById(R.id.appUpdate_tn)));
				tMain t = open(tMain.class, null);
				waitFor(() -> text(t, R.id.appVersion).length() > 0);
				assertEquals(c[2], text(t, R.id.appVersion));
			} finally {
				// Restores the shared server address and removes this case's server and file even
				// when an assertion fails.
				System.setProperty("bribenix.server", server.url());
				served.stop();
				Files.delete(data);
			}
		}
	}
}
