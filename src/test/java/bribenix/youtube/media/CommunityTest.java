/*
 * Exercises the community screens against the server started by ScreenTestBase. Posts, comments,
 * uploads and nicknames are set up first through Baseball_Data_xml, and then a screen is opened
 * and driven through its buttons. The helpers view, write and attach open a screen or answer the
 * gallery pick, then block in waitFor until the worker threads' answers reach the views. Two
 * content providers answer picks, one with a usable path and one without. Tests that need a dead
 * server point the shared bribenix.server property at a stopped address and restore it in a
 * finally block, and device ids keep each test's nickname registration apart.
 */
package bribenix.youtube.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bribenix.player.data.Baseball_Data_xml;

/** The community screens: reading a post with its comments, commenting, and composing a post. */
public class CommunityTest extends ScreenTestBase {
	/**
	 * Base64 bytes written into photo.png as the upload that the tests expect to go through, while
	 * each big.jpg holds 3 MiB plus one zero byte.
	 */
	static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
	/**
	 * Matches a timestamp made of a four-digit year, two-digit month and day, and hours:minutes,
	 * for posts and comments whose time is set when the test runs.
	 */
	static final String DATE = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d";

	/**
	 * Gives each test fresh files that JUnit deletes afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/** The gallery: answers a picked content://pick/<path> with that path in the DATA column. */
	public static class Gallery extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "_data" });
			c.addRow(new Object[] { uri.getPath() });
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** A gallery whose answer has no path: /none gives no cursor, /nocolumn no DATA column, /nullpath a null path. */
	public static class NoPathGallery extends Gallery {
		/**
		 * Kept static so that the test can reach the cursors the provider instance handed out.
		 * Every cursor returned is recorded, though not the null answer, and the test clears the
		 * list before each screen.
		 */
		static ArrayList<Cursor> given = new ArrayList<Cursor>();
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
			if (uri.getPath().equals("/none")) return null;
			// The single row holds null either way, so for /nocolumn the column is missing and for
			// /nullpath it is present but empty.
			MatrixCursor c = new MatrixCursor(new String[] { uri.getPath().equals("/nocolumn") ? "_id" : "_data" });
			c.addRow(new Object[] { null });
			given.add(c);
			return c;
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens a post screen and waits until its comments are shown. */
	static <T extends Activity> T view(Class<T> screen, String seq) {
		T a = open(screen, new Intent().putExtra("seqid", seq));
		// The comment count label is filled only once the post's comments have loaded, so a
		// non-empty label marks the screen as ready.
		waitFor(() -> text(a, R.id.commentCount).length() > 0);
		return a;
	}

	/** Opens a compose screen on the channel and waits for its nickname lookup. */
	static <T extends Activity> T write(Class<T> screen, String channel) {
		T a = open(screen, new Intent().putExtra("cCate", channel));
		// Waits until the latest dialog, which the screen is expected to have shown for its
		// lookup, has been dismissed.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return a;
	}

	/** Taps the attach button and answers the gallery pick with the file. */
	static void attach(Activity a, File f) {
		attach(a, Uri.parse("content://pick" + f.getPath()));
	}

	static void attach(Activity a, Uri picked) {
		a.findViewById(R.id.fileUploadBtn).performClick();
		// The one-element array lets the lambda store the captured pick request while it polls
		// until the attach click has started an activity for result.
		IntentForResult[] pick = new IntentForResult[1];
		waitFor(() -> (pick[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
		assertEquals(Intent.ACTION_PICK, pick[0].intent.getAction());
		// Answers that request with RESULT_OK and the picked URI as data, as a gallery would, and
		// then waits for the dialog shown during the upload to close.
		shadowOf(a).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(picked));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void viewShowsPostImageAndComments() throws Exception {
		Baseball_Data_xml data = new Baseball_Data_xml();
		File f = tmp.newFile("photo.png");
		// A 2 by 4 RGB image, taller than wide, so the layout check below covers a portrait
		// picture.
		ImageIO.write(new BufferedImage(2, 4, BufferedImage.TYPE_INT_RGB), "png", f);
		// The first element from uploadFile is the served address, and the second element from
		// boardContentsSend is the new post's sequence id, which the screen is then opened with.
		String seq = data.boardContentsSend("사진가", "spotvp", data.uploadFile(f.getPath())[0], "오늘 직관 사진입니다")[1];
		data.boardCommentReg(seq, "구경꾼", "자리 좋네요");

		cView a = view(cView.class, seq);
		// The view count reads 1 because this open is the post's first view.
		assertTrue(text(a, R.id.mWriter), text(a, R.id.mWriter).matches("사진가  \\|  " + DATE + "  \\|  조회  1"));
		assertEquals("오늘 직관 사진입니다", text(a, R.id.mContents));
		assertEquals(R.drawable.comm_write_btn_spotvp, shadowOf(a.findViewById(R.id.clogo).getBackground()).getCreatedFromResId());
		assertTrue(shown(a.findViewById(R.id.mImage_layout)));
		ImageView img = (ImageView) a.findViewById(R.id.mImage);
		waitFor(() -> img.getDrawable() != null);
		// A portrait photo: its box stays within the screen and the picture is drawn inside it.
		int screen = a.getResources().getDisplayMetrics().widthPixels, at[] = new int[2];
		img.getLocationOnScreen(at);
		RectF pic = new RectF(img.getDrawable().getBounds());
		// Maps the drawable's bounds through the image matrix to find where the picture is drawn.
		// Its left edge must not go below 0, and its right edge, offset by the view's screen
		// position and padding, must stay on screen.
		img.getImageMatrix().mapRect(pic);
		assertTrue(img.getWidth() + " " + pic, img.getWidth() <= screen && pic.left >= 0 && at[0] + img.getPaddingLeft() + pic.right <= screen);
		assertEquals("댓글 1", text(a, R.id.commentCount));
		LinearLayout rows = (LinearLayout) a.findViewById(R.id.commentAddLayout);
		assertEquals(1, rows.getChildCount());
		assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.cWriter)).getText().toString().matches("구경꾼  \\|  " + DATE));
		assertEquals("자리 좋네요", ((TextView) rows.getChildAt(0).findViewById(R.id.cComment)).getText().toString());
	}

	@Test
	public void commentIsPostedUnderNickname() {
		device("comment");
		cView a = view(cView.class, "2");
		// Post 2 from the sample data has no image, so the image block stays hidden.
		assertFalse(shown(a.findViewById(R.id.mImage_layout)));
		((EditText) a.findViewById(R.id.cTextInputBox)).setText("저도 궁금해요");
		// Device comment has no nickname yet, so posting is refused with the nickname prompt
		// before any content check.
		a.findViewById(R.id.cCommentOk).performClick();
		assertEquals("닉네임을 등록해 주세요.", ShadowToast.getTextOfLatestToast());

		// Registering under the screen's own device key and reopening lets the same device post,
		// and an empty box is then refused with the content prompt.
		new Baseball_Data_xml().nicNameReg("댓글왕", a.regDeviceKey);
		cView b = view(cView.class, "2");
		b.findViewById(R.id.cCommentOk).performClick();
		assertEquals("내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
		((EditText) b.findViewById(R.id.cTextInputBox)).setText("네이버에서 다시보기 됩니다");
		b.findViewById(R.id.cCommentOk).performClick();
		waitFor(() -> text(b, R.id.commentCount).equals("댓글 1"));
		LinearLayout rows = (LinearLayout) b.findViewById(R.id.commentAddLayout);
		assertEquals(1, rows.getChildCount());
		assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.cWriter)).getText().toString().startsWith("댓글왕  |  "));
		assertEquals("네이버에서 다시보기 됩니다", ((TextView) rows.getChildAt(0).findViewById(R.id.cComment)).getText().toString());
		// A posted comment shows as the only row under the nickname and leaves the input box
		// empty.
		assertEquals("", text(b, R.id.cTextInputBox));
	}

	@Test
	public void writeAttachesImageAndSendsPost() throws Exception {
		device("writer");
		Robolectric.setupContentProvider(Gallery.class, "pick");
		File big = tmp.newFile("big.jpg"), photo = tmp.newFile("photo.png");
		// Three MiB plus one byte, which is one byte over the limit named in the size toast.
		Files.write(big.toPath(), new byte[3 * 1024 * 1024 + 1]);
		Files.write(photo.toPath(), PNG);
		// The first opening only gives the device key to register the nickname under.
		new Baseball_Data_xml().nicNameReg("글쓴이", write(cWrite.class, "spotvp").regDeviceKey);
		cWrite w = write(cWrite.class, "spotvp");
		// Channel spotvp preselects spinner position 2.
		assertEquals(2, ((Spinner) w.findViewById(R.id.Spinner_Ch)).getSelectedItemPosition());

		w.findViewById(R.id.sendBtn).performClick();
		assertEquals("내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
		// An empty post is refused before anything is started.
		assertNull(started());

		attach(w, big);
		assertEquals("파일 용량이 3MB 이하만 가능합니다.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(w, R.id.filename));
		attach(w, photo);
		assertEquals("photo.png", text(w, R.id.filename));
		String address = text(w, R.id.fullfilename);
		// After the upload, the full-name field holds the server's /image/ address that the post
		// will carry.
		assertTrue(address, address.startsWith(server.url() + "/image/"));

		((EditText) w.findViewById(R.id.contentsInputBox)).setText("직관 인증합니다");
		w.findViewById(R.id.sendBtn).performClick();
		waitFor(() -> w.isFinishing());
		Intent back = started();
		assertEquals(cList.class.getName(), back.getComponent().getClassName());
		// Takes the board list's first entry as the post just sent and checks its channel, writer,
		// contents and image address at indexes 1, 2, 5 and 6.
		String[] post = new Baseball_Data_xml().GetBoardViewXmlData(new Baseball_Data_xml().GetBoardListXmlData().get(0).seq);
		assertEquals("spotvp 글쓴이 직관 인증합니다 " + address, post[1] + " " + post[2] + " " + post[5] + " " + post[6]);

		// Opening the intent that the compose screen started lists the new post first, titled by
		// its contents.
		cList list = open(cList.class, back);
		ListView rows = (ListView) list.findViewById(R.id.clist);
		waitFor(() -> rows.getChildCount() > 0);
		assertEquals("직관 인증합니다", ((TextView) rows.getChildAt(0).findViewById(R.id.cTitle)).getText().toString());
	}

	@Test
	public void olderCopiesOpen() {
		cView_back v = view(cView_back.class, "1");
		// The older copies show the sample post with its fixed time and their own comment-count
		// wording.
		assertEquals("야구팬  |  2015-03-06 21:10  |  조회  1", text(v, R.id.mWriter));
		assertEquals("올해는 롯데가 가을야구 갑니다!", text(v, R.id.mContents));
		assertEquals("덧글 0", text(v, R.id.commentCount));
		cWrite_back w = write(cWrite_back.class, "bribenix2");
		// The older compose screen selects the channel's upper-case entry.
		assertEquals("BRIBENIX2", ((Spinner) w.findViewById(R.id.Spinner_Ch)).getSelectedItem());
		assertTrue(shown(w.findViewById(R.id.contentsInputBox)) && shown(w.findViewById(R.id.fileUploadBtn)));
	}

	@Test
	public void olderViewOpensWithoutMobileRadio() {
		// Wi-Fi is connected and there is no mobile network info at all, as on a device without a
		// mobile radio.
		network(true, null);
		String seq = new Baseball_Data_xml().boardContentsSend("태블릿", "bribenix", "", "와이파이로만 봅니다")[1];
		assertEquals("와이파이로만 봅니다", text(view(cView_back.class, seq), R.id.mContents));
	}

	/** A post whose only comment is blank shows no row; a comment can still be posted on it. */
	@Test
	public void commentOnPostWhoseCommentsAreAllBlank() {
		device("blank");
		Baseball_Data_xml data = new Baseball_Data_xml();
		// One nickname registration, made through a first compose screen, serves both view screens
		// in the loop.
		data.nicNameReg("빈칸", write(cWrite.class, "bribenix").regDeviceKey);
		for (Class<? extends Activity> screen : new Class[] { cView.class, cView_back.class }) {
			String seq = data.boardContentsSend("작성자", "bribenix", "", "빈 댓글뿐인 글")[1];
			// A comment made of just a dash counts toward the total but shows no row, so after the
			// new comment the count ends in 2 while only one row is listed.
			data.boardCommentReg(seq, "누군가", "-");
			Activity v = view(screen, seq);
			((EditText) v.findViewById(R.id.cTextInputBox)).setText("첫 댓글");
			v.findViewById(R.id.cCommentOk).performClick();
			waitFor(() -> text(v, R.id.commentCount).endsWith(" 2"));
			LinearLayout rows = (LinearLayout) v.findViewById(R.id.commentAddLayout);
			assertEquals(1, rows.getChildCount());
			assertEquals("첫 댓글", ((TextView) rows.getChildAt(0).findViewById(R.id.cComment)).getText().toString());
		}
	}

	/** A send that fails, with no nickname or with no server, keeps the screen and its text. */
	@Test
	public void failedSendKeepsPost() throws Exception {
		device("unsent");
		String down = stoppedServer();
		for (Class<? extends Activity> screen : new Class[] { cWrite.class, cWrite_back.class }) {
			// In the first round the server is down only while the screen opens, so its nickname
			// lookup fails, and the property is restored before the send is tried.
			System.setProperty("bribenix.server", down);
			Activity w;
			try {
				w = write(screen, "bribenix");
			} finally {
				System.setProperty("bribenix.server", server.url());
			}
			((EditText) w.findViewById(R.id.contentsInputBox)).setText("닉네임을 못 찾은 글");
			w.findViewById(R.id.sendBtn).performClick();
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertFalse(w.isFinishing());
			assertNull(started());
			assertEquals("닉네임을 못 찾은 글", text(w, R.id.contentsInputBox));
		}
		// In the second round the device has a nickname, and the server is down only around the
		// send click.
		new Baseball_Data_xml().nicNameReg("못보낸이", write(cWrite.class, "bribenix").regDeviceKey);
		for (Class<? extends Activity> screen : new Class[] { cWrite.class, cWrite_back.class }) {
			Activity w = write(screen, "bribenix");
			((EditText) w.findViewById(R.id.contentsInputBox)).setText("서버가 없을 때 쓴 글");
			System.setProperty("bribenix.server", down);
			try {
				w.findViewById(R.id.sendBtn).performClick();
				waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			} finally {
				System.setProperty("bribenix.server", server.url());
			}
			// Either failure leaves the screen open, starts nothing and keeps the typed text.
			assertFalse(w.isFinishing());
			assertNull(started());
			assertEquals("서버가 없을 때 쓴 글", text(w, R.id.contentsInputBox));
		}
	}

	/** A pick with no file path, a refused upload or a failed one leaves nothing attached and the screen open. */
	@Test
	public void failedPickOrUploadAttachesNothing() throws Exception {
		Robolectric.setupContentProvider(Gallery.class, "pick");
		// Registers the nopath authority so that the three picks below reach NoPathGallery.
		Robolectric.setupContentProvider(NoPathGallery.class, "nopath");
		File photo = tmp.newFile("photo.png"), big = tmp.newFile("big.jpg");
		Files.write(photo.toPath(), PNG);
		Files.write(big.toPath(), new byte[3 * 1024 * 1024 + 1]);
		String down = stoppedServer();
		for (Class<? extends Activity> screen : new Class[] { cWrite.class, cWrite_back.class }) {
			Activity w = write(screen, "bribenix");
			NoPathGallery.given.clear();
			for (String path : new String[] { "/none", "/nocolumn", "/nullpath" }) {
				attach(w, Uri.parse("content://nopath" + path));
				// Each pick without a path leaves both the shown file name and the full address
				// empty.
				assertEquals("", text(w, R.id.filename) + text(w, R.id.fullfilename));
			}
			// The /none pick hands out no cursor, so two cursors are recorded, and the screen must
			// have closed both.
			assertEquals(2, NoPathGallery.given.size());
			for (Cursor c : NoPathGallery.given) assertTrue(c.isClosed());
			attach(w, big);
			assertEquals("", text(w, R.id.filename) + text(w, R.id.fullfilename));
			// The PNG passes the size check, but its upload goes to the stopped server and fails.
			System.setProperty("bribenix.server", down);
			try {
				attach(w, photo);
			} finally {
				System.setProperty("bribenix.server", server.url());
			}
			assertEquals("", text(w, R.id.filename) + text(w, R.id.fullfilename));
			assertFalse(w.isFinishing());
		}
	}
}
