/*
 * Checks the intro, list, notice, web and player screens against the sample data served by
 * ScreenTestBase. Each test reads list rows, the extras of the next started activity, or the
 * address a WebView last loaded. rows waits until a list has its adapter, which shows that the
 * worker thread's data has arrived, and loaded reads the last URL from the webview's shadow.
 */
package bribenix.youtube.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bribenix.player.data.Baseball_Data_xml;

public class ScreensTest extends ScreenTestBase {

	/** The screen's list once the stand-in's data is shown in it. */
	static ListView rows(Activity a, int listId) {
		final ListView list = (ListView) a.findViewById(listId);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String loaded(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void introOpensHomeThenEnds() {
		// The intro starts nothing at once. Only after 1.5 seconds of main-looper time does it
		// start sMain3 with category 0 and finish.
		Intro a = open(Intro.class, null);
		assertNull(started());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent i = started();
		assertEquals(sMain3.class.getName(), i.getComponent().getClassName());
		assertEquals("0", i.getStringExtra("sCate"));
		assertTrue(a.isFinishing());

		// With KILL_APP set, the intro finishes during setup and its delayed start never happens.
		Intro k = open(Intro.class, new Intent().putExtra("KILL_APP", true));
		assertTrue(k.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(started());
	}

	@Test
	public void cListShowsPostsOpensOneAndSendsWriterToNickname() {
		device("clist-1");
		cList a = open(cList.class, null);
		ListView list = rows(a, R.id.clist);
		// The sample data has two posts, listed with the post of sequence id 2 first. That post's
		// title is cut to end in three dots, and its view count is 0.
		assertEquals(2, list.getChildCount());
		View first = list.getChildAt(0);
		assertEquals("어제 유로파 경기 다시보기 어디서 보...", text(first, R.id.cTitle));
		assertEquals("축구사랑  |  2015-03-07 09:30  |  조회 0", text(first, R.id.cWrite));
		assertEquals("[0]", text(first, R.id.cComment));
		assertEquals("올해는 롯데가 가을야구 갑니다!", text(list.getChildAt(1), R.id.cTitle));

		list.performItemClick(first, 0, list.getItemIdAtPosition(0));
		Intent v = started();
		assertEquals(cView.class.getName(), v.getComponent().getClassName());
		// Tapping row 0 opens cView with that row's sequence id as seqid.
		assertEquals("2", v.getStringExtra("seqid"));

		// No nickname: the alert's OK opens nMain, which goes on to cWrite after registering.
		a.findViewById(R.id.cWrite_btn).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("닉네임을 등록해 주세요.", text(d.getWindow().getDecorView(), R.id.aTitle1));
		d.findViewById(R.id.alert_ok_Btn).performClick();
		assertFalse(d.isShowing());
		Intent n = started();
		assertEquals(nMain.class.getName(), n.getComponent().getClassName());
		assertEquals("cWrite", n.getStringExtra("back"));

		// Registered under the device key nMain uses: write opens cWrite with the channel.
		Context c = RuntimeEnvironment.getApplication();
		// Rebuilds the device key as serial, device id and Android id joined by slashes, so that
		// the nickname registered below is found for this device.
		String key = Build.SERIAL + "/" + ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId()
				+ "/" + Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
		new Baseball_Data_xml().nicNameReg("글쓴이", key);
		cList b = open(cList.class, null);
		rows(b, R.id.clist);
		b.findViewById(R.id.cWrite_btn).performClick();
		Intent w = started();
		assertEquals(cWrite.class.getName(), w.getComponent().getClassName());
		assertEquals("bribenix", w.getStringExtra("cCate"));

		// Slide menu: community is checked; a league entry closes the board and opens HOME on it.
		ListView menu = (ListView) b.findViewById(R.id.list_slidermenu);
		assertEquals(10, menu.getCheckedItemPosition());
		assertEquals("KBO리그", text(menu.getChildAt(1), R.id.title));
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		Intent h = started();
		assertEquals(sMain3.class.getName(), h.getComponent().getClassName());
		assertEquals("1", h.getStringExtra("sCate"));
		assertTrue(b.isFinishing());
	}

	@Test
	public void notice3ListsNoticesAndOpensOne() {
		ListView list = rows(open(Notice3.class, null), R.id.nlist);
		assertEquals(2, list.getChildCount());
		View first = list.getChildAt(0);
		assertEquals("BRIBENIX 서비스 오픈", text(first, R.id.cTitle));
		assertEquals("관리자  |  2015-03-01", text(first, R.id.cWrite));
		assertEquals("커뮤니티 이용 안내", text(list.getChildAt(1), R.id.cTitle));
		View contents = first.findViewById(R.id.cContents_layout);
		// A notice's body starts hidden, and each tap on its title toggles it.
		assertFalse(shown(contents));
		first.findViewById(R.id.cTitle_layout).performClick();
		assertTrue(shown(contents));
		assertEquals("프로야구와 해외축구 영상을 한 곳에서 보실 수 있습니다.", text(first, R.id.cContents));
		first.findViewById(R.id.cTitle_layout).performClick();
		assertFalse(shown(contents));
	}

	@Test
	public void webViewLoadsSiteOrNews() {
		// A web_URL extra naming a site loads that site's full address, and with no intent the
		// screen loads the server's /news page.
		assertEquals("https://www.naver.com", loaded(open(Web_View.class, new Intent().putExtra("web_URL", "naver"))));
		assertEquals(server.url() + "/news", loaded(open(Web_View.class, null)));
	}

	@Test
	public void youtubePlayerLoadsEmbedAddress() {
		// The key extra is appended to the player's embed path.
		assertEquals("https://www.youtube.com/embed/kboHigh0001", loaded(open(YoutubePlayerView.class, new Intent().putExtra("key", "kboHigh0001"))));
	}
}
