/*
 * Robolectric tests for the schedule screen sMain3 and its older copy sMain3back, run against the
 * day of games and videos the server returns. Each test opens a screen with an sCate league code
 * and an optional tDate, then waits until the row container has children, because rows arrive from
 * an asynchronous load. It reads rows back by joining the texts of their visible views, reads
 * pager pages through the adapter, and drives taps, arrows, the calendar and the menu. Alerts are
 * found through ShadowDialog's latest dialog, and launched screens are checked through started(),
 * so checks must follow the action that shows or starts them.
 */
package bribenix.youtube.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.subui.Alert_pop;

/** The schedule screen sMain3 (and its older copy sMain3back) driven against the stand-in's sample day. */
public class sMain3Test extends ScreenTestBase {
	/**
	 * Computed once when the class loads, as yyyyMMdd. Locale.US keeps the digits ASCII whatever
	 * the default locale is, so the value compares directly with the dates the server answers for
	 * today.
	 */
	static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

	/** Opens the screen for a league and date and waits for its rows. */
	static <T extends Activity> T screen(Class<T> c, String cate, String date) {
		T a = open(c, new Intent().putExtra("sCate", cate).putExtra("tDate", date));
		// A day with no games still counts as loaded, because it produces one row that shows
		// noGameInfo (see dayButtonsLoadThatDay).
		waitFor(() -> rows(a).getChildCount() > 0);
		return a;
	}

	static LinearLayout rows(Activity a) {
		return (LinearLayout) a.findViewById(R.id.gameDataScrollLayout);
	}

	static ViewPager pager(Activity a) {
		return (ViewPager) a.findViewById(R.id.pager);
	}

	/** The view of pager page i (a page the pager holds). */
	static View page(Activity a, int i) {
		// Asks the adapter for the Fragment at position i and returns that fragment's root view,
		// so assertions run on the real page views.
		return ((Fragment) pager(a).getAdapter().instantiateItem(pager(a), i)).getView();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The texts of a schedule row's box, in order: "롯데| |18:30|..." */
	static String row(Activity a, int i) {
		// Child 1 of each row is the clickable box that holds names, scores and status. The league
		// header is checked separately through R.id.league_code.
		ViewGroup box = (ViewGroup) ((ViewGroup) rows(a).getChildAt(i)).getChildAt(1);
		StringBuilder s = new StringBuilder();
		collect(box, s);
		return s.toString();
	}

	static void collect(View v, StringBuilder s) {
		if (v.getVisibility() != View.VISIBLE) return;
		// The walk is depth-first, and a hidden view drops its whole subtree. Empty TextViews add
		// nothing, and "|" is added only once the text is non-empty. A blank score holding one
		// space still counts, so the not-yet-played row 0 reads "롯데| |18:30| |두산": away team,
		// blank score, start time, blank score, home team.
		if (v instanceof TextView && ((TextView) v).length() > 0) s.append(s.length() > 0 ? "|" : "").append(((TextView) v).getText());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
	}

	static boolean header(Activity a, int i) {
		// True for the first row of each league group. On the all-league list, "H---HHHHH" means
		// rows 0–3 share one league and rows 4–8 each start their own.
		return shown(rows(a).getChildAt(i).findViewById(R.id.league_code));
	}

	/** Taps schedule row i and waits for any load it starts. */
	static void tap(sMain3 a, int i) {
		((ViewGroup) rows(a).getChildAt(i)).getChildAt(1).performClick();
		// The condition is already true when no loading dialog is showing, so a tap that starts no
		// load, such as a cancelled game, returns at once.
		waitFor(() -> !a.loadingDialog.isShowing());
	}

	static Button play(View page) {
		// The play button is child 1 of the same parent as the video title.
		return (Button) ((ViewGroup) page.findViewById(R.id.vTitle).getParent()).getChildAt(1);
	}

	static void ok() {
		// Clicks OK on the most recent dialog, so it must come after the alert under test has been
		// shown.
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok_Btn).performClick();
	}

	static String alertText() {
		return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.aTitle1);
	}

	@Test
	public void opensLeagueAndHome() {
		sMain3 a = screen(sMain3.class, "1", TODAY);
		// Checks which drawable resource the title background was created from; league "1" uses
		// the KBO title art.
		assertEquals(R.drawable.top_title_kbo, shadowOf(a.findViewById(R.id.title_layout).getBackground()).getCreatedFromResId());
		// Builds the expected "MM월 dd일 (요일)" label from TODAY. For 20150307 it gives "03월 07일
		// (토)", as dayButtonsLoadThatDay asserts.
		assertEquals(TODAY.substring(4, 6) + "월 " + TODAY.substring(6) + "일 (" + new Baseball_Data_xml().DateYoil(TODAY.substring(0, 4), TODAY.substring(4, 6), TODAY.substring(6)) + ")", text(a.getWindow().getDecorView(), R.id.currGameDate));
		assertEquals(4, rows(a).getChildCount());
		// The four league-"1" rows cover a game not yet started, a finished game with VOD, a
		// finished game in extra innings, and a rain-cancelled game.
		assertEquals("롯데| |18:30| |두산", row(a, 0));
		assertEquals("삼성|5|종료|VOD|3|한화", row(a, 1));
		assertEquals("LG|4|종료|연장 10회|6|KIA", row(a, 2));
		assertEquals("SK| |경기취소|우천취소| |넥센", row(a, 3));
		assertTrue(header(a, 0));
		assertFalse(header(a, 1));
		assertEquals(1, pager(a).getAdapter().getCount());
		assertEquals("삼성 vs 한화 경기 하이라이트", text(page(a, 0), R.id.vTitle));

		// Code "0" lists every league: 9 rows with 3 highlight pages, against 1 page for league
		// "1".
		sMain3 home = screen(sMain3.class, "0", TODAY);
		assertEquals(9, rows(home).getChildCount());
		StringBuilder heads = new StringBuilder();
		for (int i = 0; i < 9; i++) heads.append(header(home, i) ? "H" : "-");
		assertEquals("H---HHHHH", heads.toString());
		assertEquals("리버풀|1|경기중|LIVE|1|나폴리", row(home, 6));
		assertEquals(3, pager(home).getAdapter().getCount());
		assertEquals("다저스 7회 역전 홈런", text(page(home, 1), R.id.vTitle));
	}

	@Test
	public void dayButtonsLoadThatDay() {
		// A fixed past date. Its single finished row has no VOD label or blank fields, so it reads
		// "롯데|2|종료|7|두산".
		sMain3 a = screen(sMain3.class, "1", "20150307");
		View root = a.getWindow().getDecorView();
		assertEquals("03월 07일 (토)", text(root, R.id.currGameDate));
		assertEquals("롯데|2|종료|7|두산", row(a, 0));
		a.findViewById(R.id.gDateLeftBtn).performClick();
		waitFor(() -> !a.loadingDialog.isShowing());
		assertEquals("03월 06일 (금)", text(root, R.id.currGameDate));
		// The day before has no games, so one row appears and it shows noGameInfo.
		assertEquals(1, rows(a).getChildCount());
		assertTrue(shown(rows(a).getChildAt(0).findViewById(R.id.noGameInfo)));
		a.findViewById(R.id.gDateRightBtn).performClick();
		waitFor(() -> !a.loadingDialog.isShowing());
		assertEquals("03월 07일 (토)", text(root, R.id.currGameDate));
		assertEquals(1, rows(a).getChildCount());
		assertEquals("롯데|2|종료|7|두산", row(a, 0));
	}

	/** Opens the screen's calendar from its date, taps the 7th and waits for that day's load. */
	static Dialog pickSeventh(Activity a) {
		a.findViewById(R.id.currGameDate).performClick();
		Dialog cal = ShadowDialog.getLatestDialog();
		// The calendar header shows the month of the screen's current date.
		assertEquals("2015.03", text(cal.getWindow().getDecorView(), R.id.CurCalDateText));
		View seven = null;
		ViewGroup grid = (ViewGroup) cal.findViewById(R.id.calendar_lLayout);
		// Grid row 0 is not scanned; each later row holds 7 day cells. If no cell reads "7", seven
		// stays null and the click throws.
		for (int r = 1; r < grid.getChildCount(); r++)
			for (int c = 0; c < 7; c++) {
				TextView d = (TextView) ((ViewGroup) grid.getChildAt(r)).getChildAt(c);
				if (d.getText().toString().equals("7")) seven = d;
			}
		seven.performClick();
		// The calendar dismisses itself after a pick, which calendarDayLoadsThatDay asserts
		// through the returned dialog.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return cal;
	}

	@Test
	public void calendarDayLoadsThatDay() {
		sMain3 a = screen(sMain3.class, "1", "20150306");
		assertFalse(pickSeventh(a).isShowing());
		assertEquals("03월 07일 (토)", text(a.getWindow().getDecorView(), R.id.currGameDate));
		assertEquals("롯데|2|종료|7|두산", row(a, 0));
	}

	@Test
	public void olderCopyCalendarDayLoadsThatDay() {
		sMain3back a = screen(sMain3back.class, "1", "20150306");
		pickSeventh(a);
		assertEquals("03월 07일 (토)", text(a.getWindow().getDecorView(), R.id.currGameDate));
		// The older copy's row carries no team names, only the scores and status.
		assertEquals("2|종료|7", row(a, 0));
	}

	@Test
	public void gameRowsShowTheirPage() {
		sMain3 a = screen(sMain3.class, "0", TODAY);
		tap(a, 0); // kbo before
		assertEquals(1, pager(a).getAdapter().getCount());
		View p = page(a, 0);
		// A pre-game page shows both starting pitchers and the broadcaster text. Below, only the
		// icons for the broadcasters named in that text are shown.
		assertEquals("린드블럼|니퍼트|네이버 · 유튜브 중계", text(p, R.id.awayStartPit) + "|" + text(p, R.id.homeStartPit) + "|" + text(p, R.id.tv));
		assertTrue(shown(p.findViewById(R.id.naver_icon)) && shown(p.findViewById(R.id.youtube_icon)));
		assertFalse(shown(p.findViewById(R.id.daum_icon)) || shown(p.findViewById(R.id.tving_icon)) || shown(p.findViewById(R.id.africa_icon)));
		// The standby label is filled in after the page appears. It may read "경기전" or a countdown,
		// so the check accepts either.
		waitFor(() -> text(p, R.id.standbyTime).length() > 0);
		String label = text(p, R.id.standbyTime);
		assertTrue(label, label.equals("경기전") || label.startsWith("Please stand by "));

		tap(a, 4); // mlb live with a key
		View live = page(a, 0);
		assertEquals("커쇼|범가너|LIVE", text(live, R.id.awayStartPit) + "|" + text(live, R.id.homeStartPit) + "|" + ((TextView) live.findViewById(24)).getText());

		tap(a, 1); // kbo finished with VOD
		// A finished game with VOD rebuilds the pager with one page per finished-game video, in
		// server order.
		assertEquals(2, pager(a).getAdapter().getCount());
		assertEquals("윤성환 7이닝 무실점 호투", text(page(a, 0), R.id.vTitle));
		assertEquals("최형우 결승 투런 홈런", text(page(a, 1), R.id.vTitle));

		View vod = page(a, 0);
		tap(a, 2); // finished without VOD
		assertEquals("선택하신 경기는 관련 영상이 없습니다.", ShadowToast.getTextOfLatestToast());
		tap(a, 3); // cancelled
		assertEquals("경기가 취소 되었습니다.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, pager(a).getAdapter().getCount());
		// Taps on a finished game without VOD and on a cancelled game only show a toast. The pager
		// keeps the very same page view instance.
		assertSame(vod, page(a, 0));
	}

	static void layout(ViewPager p) {
		// Gives the pager a fixed 480x300 size and lays it out, so it populates its pages the way
		// a visible pager would.
		p.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		p.layout(0, 0, 480, 300);
	}

	@Test
	public void preGameTapKeepsThePagerWhileItReloads() throws Exception {
		for (Class<? extends Activity> c : Arrays.asList(sMain3.class, sMain3back.class)) {
			Activity a = screen(c, "0", TODAY);
			((ViewGroup) rows(a).getChildAt(0)).getChildAt(1).performClick(); // kbo before
			ViewPager p = pager(a);
			// Lays out right after the click, while the pre-game load may still be running.
			layout(p);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals(1, p.getAdapter().getCount());

			// The loader counts the finished game's two videos before the handler refreshes the pager.
			((ViewGroup) rows(a).getChildAt(1)).getChildAt(1).performClick();
			// Polls vCount on the test thread every 20 ms for up to 15 seconds. It ends silently
			// on timeout, and the count assertion below then decides the outcome.
			for (long end = System.currentTimeMillis() + 15000; (a instanceof sMain3 ? ((sMain3) a).vCount : ((sMain3back) a).vCount) != 2 && System.currentTimeMillis() < end; ) Thread.sleep(20);
			layout(p);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals(2, p.getAdapter().getCount());
		}
	}

	@Test
	public void rebuiltPreGamePageStopsItsCountdown() throws Exception {
		for (Class<? extends Activity> c : Arrays.asList(sMain3.class, sMain3back.class)) {
			Activity a = screen(c, "0", TODAY);
			((ViewGroup) rows(a).getChildAt(0)).getChildAt(1).performClick(); // kbo before
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			TextView old = (TextView) page(a, 0).findViewById(R.id.standbyTime);
			waitFor(() -> old.length() > 0);
			((ViewGroup) rows(a).getChildAt(0)).getChildAt(1).performClick(); // the pages are built again
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			// Clears the text of the page that was replaced, so any later write to it shows up.
			old.setText("");
			// About 1.5 seconds of sleeps, each followed by running the main looper's pending
			// tasks, which gives a countdown tick time to fire. The old label must stay empty.
			for (int t = 0; t < 30; t++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("", old.getText().toString());
		}
	}

	@Test
	public void wifiOnlyDeviceLoadsAndRecreatedScreenLoadsAgain() {
		network(true, null);
		for (Class<? extends Activity> c : Arrays.asList(sMain3.class, sMain3back.class)) {
			// No tDate extra is passed, and setup() runs create, start and resume. The 9 rows
			// match today's all-league list.
			ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("sCate", "0")).setup();
			waitFor(() -> rows(ctl.get()).getChildCount() > 0);
			assertEquals(9, rows(ctl.get()).getChildCount());
			// ctl.get() returns the new instance after recreate, so the checks below read the
			// rebuilt screen.
			ctl.recreate(); // as on rotation
			waitFor(() -> rows(ctl.get()).getChildCount() > 0);
			assertEquals(9, rows(ctl.get()).getChildCount());
			assertEquals(3, pager(ctl.get()).getAdapter().getCount());
		}
	}

	@Test
	public void olderCopyRetriesAFailingLoadThreeTimesThenSays() throws Exception {
		// Points loads at a stopped server so that every attempt fails. The finally block restores
		// the live address for later tests.
		System.setProperty("bribenix.server", stoppedServer());
		try {
			open(sMain3back.class, new Intent().putExtra("sCate", "0"));
			waitFor(() -> "네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.".equals(ShadowToast.getTextOfLatestToast()));
			// Four loading dialogs in total, one per attempt, and none of them is left showing.
			assertEquals(4, ShadowDialog.getShownDialogs().size());
			for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
		} finally {
			System.setProperty("bribenix.server", server.url());
		}
	}

	@Test
	public void arrowsMoveBetweenPages() {
		sMain3 a = screen(sMain3.class, "0", TODAY);
		View first = page(a, 0);
		// The first page hides its left arrow and the last page hides its right arrow. Clicks go
		// to each arrow's parent.
		assertFalse(shown(first.findViewById(R.id.vLeft_image)));
		((View) first.findViewById(R.id.vRight_image).getParent()).performClick();
		assertEquals(1, pager(a).getCurrentItem());
		((View) page(a, 1).findViewById(R.id.vRight_image).getParent()).performClick();
		assertEquals(2, pager(a).getCurrentItem());
		View last = page(a, 2);
		assertFalse(shown(last.findViewById(R.id.vRight_image)));
		((View) last.findViewById(R.id.vLeft_image).getParent()).performClick();
		assertEquals(1, pager(a).getCurrentItem());
	}

	@Test
	public void playAsksFirstWhenTheFlagIsOff() {
		device("flagOff");
		sMain3 a = screen(sMain3.class, "0", TODAY);
		play(page(a, 0)).performClick();
		assertEquals("데이터 네트워크로 시청할 경우\n데이터 요금이 발생할 수도\n 있습니다.", alertText());
		// Nothing starts until the data-charge alert is confirmed.
		assertNull(started());
		ok();
		Intent i = started();
		assertEquals(YoutubePlayerView.class.getName(), i.getComponent().getClassName());
		assertEquals("kboHigh0001", i.getStringExtra("key"));

		device("flagOn");
		Context app = RuntimeEnvironment.getApplication();
		// Registers flag "Y" for the key made of Build.SERIAL, the device id and ANDROID_ID,
		// joined by "/". With that flag set, the live button below starts the player with no
		// alert.
		new Baseball_Data_xml().netWorkReg("-", Build.SERIAL + "/" + ((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId()
				+ "/" + Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID), "Y");
		sMain3 b = screen(sMain3.class, "0", TODAY);
		tap(b, 4);
		page(b, 0).findViewById(24).performClick();
		i = started();
		assertEquals(YoutubePlayerView.class.getName(), i.getComponent().getClassName());
		assertEquals("mlbLive0001", i.getStringExtra("key"));
	}

	@Test
	public void siteIconOpensWebView() {
		sMain3 a = screen(sMain3.class, "0", TODAY);
		tap(a, 0);
		page(a, 0).findViewById(R.id.youtube_icon).performClick();
		Intent i = started();
		assertEquals(Web_View.class.getName(), i.getComponent().getClassName());
		// The icon passes only the site name as web_URL, not an address.
		assertEquals("youtube", i.getStringExtra("web_URL"));
	}

	@Test
	public void menuOpensScreensAndRefreshReopens() {
		sMain3 a = screen(sMain3.class, "1", "20150307");
		ListView menu = (ListView) a.findViewById(R.id.list_slidermenu);
		String got = "";
		// Menu positions 9, 10, 11 and 2 open Web_View, cList, tMain and sMain3 with sCate "2".
		// Each result is taken from started() right after its click.
		for (int pos : new int[] { 9, 10, 11, 2 }) {
			menu.performItemClick(menu.getAdapter().getView(pos, null, menu), pos, pos);
			Intent i = started();
			got += i.getComponent().getShortClassName() + (i.hasExtra("sCate") ? "=" + i.getStringExtra("sCate") : "") + " ";
		}
		assertEquals(".Web_View .cList .tMain .sMain3=2 ", got);
		assertTrue(a.isFinishing());
		// Refresh relaunches sMain3 with the same league and date it was showing.
		a.findViewById(R.id.refreshBtn).performClick();
		Intent i = started();
		assertEquals(sMain3.class.getName(), i.getComponent().getClassName());
		assertEquals("1/20150307", i.getStringExtra("sCate") + "/" + i.getStringExtra("tDate"));
	}

	@Test
	public void backAsksThenEndsThroughIntro() {
		sMain3 a = screen(sMain3.class, "0", TODAY);
		// Only the key-down event is dispatched; that alone raises the exit alert.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("서비스를 종료하시겠습니까 ?", alertText());
		assertFalse(a.isFinishing());
		ok();
		assertTrue(a.isFinishing());
		Intent i = started();
		assertEquals(Intro.class.getName(), i.getComponent().getClassName());
		// Ending goes through Intro with KILL_APP set, rather than by finishing this screen alone.
		assertTrue(i.getBooleanExtra("KILL_APP", false));
	}

	@Test
	public void alertBuiltWithACancelListenerShowsAndActs() {
		sMain3 a = screen(sMain3.class, "0", TODAY);
		// Builds the exit alert directly with tag "aEnd"; confirming it finishes the activity, the
		// same as the back-key path.
		new Alert_pop(a, true, null, "서비스를 종료하시겠습니까 ?", "aEnd", "2").show();
		assertEquals("서비스를 종료하시겠습니까 ?", alertText());
		ok();
		assertTrue(a.isFinishing());
	}

	@Test
	public void noNetworkShowsAlertAndOkRestarts() {
		network(false, false);
		sMain3 a = open(sMain3.class, new Intent().putExtra("sCate", "0"));
		assertEquals("네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.\n다시 접속 하시겠습니까?", alertText());
		waitFor(() -> true);
		// With no network the screen shows the retry alert and adds no rows. Confirming it starts
		// sMain3 again.
		assertEquals(0, rows(a).getChildCount());
		ok();
		assertEquals(sMain3.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void olderCopyShowsTheSameDay() {
		sMain3back a = screen(sMain3back.class, "0", TODAY);
		assertEquals(9, rows(a).getChildCount());
		// The older copy shows team logos only, no names.
		assertEquals("5|종료|VOD|3", row(a, 1));
		// The live row shows the score on both sides with the "경기중" status and the "LIVE" label.
		assertEquals("1|경기중|LIVE|1", row(a, 6));
		assertEquals(3, pager(a).getAdapter().getCount());
		assertEquals("삼성 vs 한화 경기 하이라이트", text(page(a, 0), R.id.vTitle));

		// A finished game's videos, one a page, with arrows between them.
		((ViewGroup) rows(a).getChildAt(1)).getChildAt(1).performClick();
		waitFor(() -> !a.loadingDialog.isShowing());
		View first = page(a, 0);
		assertEquals("윤성환 7이닝 무실점 호투", text(first, R.id.vTitle));
		assertFalse(shown(first.findViewById(R.id.vLeft_image)));
		((View) first.findViewById(R.id.vRight_image).getParent()).performClick();
		View last = page(a, 1);
		// One right-arrow click moves from page 0 to page 1, the finished game's second video.
		assertEquals("최형우 결승 투런 홈런|1", text(last, R.id.vTitle) + "|" + pager(a).getCurrentItem());
		assertFalse(shown(last.findViewById(R.id.vRight_image)));
		((View) last.findViewById(R.id.vLeft_image).getParent()).performClick();
		assertEquals(0, pager(a).getCurrentItem());
	}
}
