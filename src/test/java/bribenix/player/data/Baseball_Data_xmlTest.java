/*
 * Tests Baseball_Data_xml end to end. Before each test, a data file of version, game, video and
 * finished-video rows is written and a StandInServer is started on it. The bribenix.server
 * property then points serverUrl() at that server. After each test, the server stops and the
 * property is cleared. The tests cover the date and team helpers, the fixed row counts and league
 * filters, uploads with the board, and nickname ownership across device keys.
 */
package bribenix.player.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.StandInServer;

/**
 * The rules the screens rest on, through Baseball_Data_xml against the stand-in service.
 */
public class Baseball_Data_xmlTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private StandInServer server;
	private final Baseball_Data_xml xml = new Baseball_Data_xml();

	@Before
	public void startServer() throws Exception {
		File data = tmp.newFile("data.tsv");
		StringBuilder s = new StringBuilder("version\t1.1\n");
		// Three games fall on the 7th (two kbo, one Europa) and one on the 8th, so the date and
		// league filters each have something to drop.
		s.append(game("20150307LTOB0", "kbo")).append(game("20150307SSHH0", "kbo")).append(game("20150307NALI0", "Europa")).append(game("20150308LGHT0", "kbo"));
		// The columns are date, league, title, image and key; the first row's {base} image comes
		// back carrying the server's address.
		s.append("video\t20150307\tkbo\tA\t{base}/thumb/ff0000.png\tk1\nvideo\t20150307\tEuropa\tB\t-\tk2\nvideo\t20150308\tkbo\tC\t-\tk3\n");
		s.append("finvideo\t20150307SSHH0\tV1\t-\tv1\nfinvideo\t20150307SSHH0\tV2\t-\tv2\nfinvideo\t20150307LTOB0\tV3\t-\tv3\n");
		Files.write(data.toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
		server = StandInServer.start(0, data.toPath());
		System.setProperty("bribenix.server", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
		// Clearing the property lets serverUrl() fall back to its default for any later code.
		System.clearProperty("bribenix.server");
	}

	private static String game(String id, String league) {
		String[] cols = new String[31];
		java.util.Arrays.fill(cols, "-");
		cols[0] = id;
		cols[28] = league;
		return "game\t" + String.join("\t", cols) + "\n";
	}

	@Test
	public void localRules() {
		// GregorianCalendar(2015, 2, 7) is a Saturday, DAY_OF_WEEK 7, so substring(6, 7) gives 토.
		assertEquals("토", xml.DateYoil("2015", "03", "07"));
		assertEquals("일", xml.DateYoil("2015", "03", "08"));
		assertArrayEquals(new String[] { "롯데", "두산", "넥센", "KIA" }, new String[] { xml.FullTeamName2("shortName", "LT"),
				xml.FullTeamName2("shortName", "OB"), xml.FullTeamName2("shortName", "WO"), xml.FullTeamName2("shortName", "HT") });
		assertEquals("1.1", xml.appVersion_Check());
	}

	@Test
	public void fixedRowCountsFilterForReal() {
		String[][] videos = xml.getVideoMainData("20150307", "");
		assertEquals(10, videos.length);
		assertEquals(5, videos[9].length);
		assertEquals("A", videos[0][0]);
		assertEquals(server.url() + "/thumb/ff0000.png", videos[0][1]);
		assertTrue(videos[1][3].length() > 0);
		// Rows 2 to 9 are padding made by table(), so every column in them is null.
		assertNull(videos[2][3]);
		// Lowercase europa still finds the Europa row, so leagues match without regard to case.
		assertEquals("k2", xml.getVideoMainData("20150307", "europa")[0][2]);

		String[][] games = xml.getGameScheData("20150307", "KBO");
		assertEquals(200, games.length);
		assertEquals(31, games[199].length);
		assertEquals("20150307LTOB0 20150307SSHH0 null", games[0][0] + " " + games[1][0] + " " + games[2][0]);
		// An empty league means every league: the two kbo games and the Europa game on the 7th,
		// with the 8th's game left out.
		assertEquals(3, count(xml.getGameScheData("20150307", "")));
		assertEquals("20150307NALI0", xml.getGameScheData("20150307", "Europa")[0][0]);

		String[][] finished = xml.getGameFinishvideoData("20150307SSHH0");
		assertEquals(10, finished.length);
		assertEquals(6, finished[0].length);
		// Only the two videos of 20150307SSHH0 come back, in file order; V3 belongs to another
		// game.
		assertEquals("V1 V2 v2", finished[0][2] + " " + finished[1][2] + " " + finished[1][4]);
		assertTrue(finished[1][5].length() > 0);
		assertNull(finished[2][5]);
	}

	private static int count(String[][] rows) {
		int n = 0;
		for (String[] r : rows) if (r[0] != null) n++;
		return n;
	}

	@Test
	public void uploadRefusesOverThreeMegabytes() throws Exception {
		File big = tmp.newFile("big.jpg");
		Files.write(big.toPath(), new byte[3 * 1024 * 1024 + 1]);
		// One byte over 3 MB is refused with a short code instead of an address.
		assertTrue(xml.uploadFile(big.getPath())[0].length() <= 4);

		File small = tmp.newFile("small.jpg");
		Files.write(small.toPath(), "small image".getBytes(StandardCharsets.UTF_8));
		String address = xml.uploadFile(small.getPath())[0];
		assertTrue(address.length() > 4);
		try (InputStream in = new URL(address).openStream()) {
			assertEquals("small image", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}

		String seq = xml.boardContentsSend("야구팬", "bribenix", address, "첫 글입니다")[1];
		xml.boardViewCount_update(seq);
		xml.boardCommentReg(seq, "축구팬", "반가워요");
		String[] view = xml.GetBoardViewXmlData(seq);
		assertEquals(10, view.length);
		// view[3] is 1 after the single count update, and view[6] is the uploaded image's address.
		assertEquals("야구팬 1 첫 글입니다 " + address, view[2] + " " + view[3] + " " + view[4] + " " + view[6]);
		ArrayList<cListXmlData> list = xml.GetBoardListXmlData();
		// The new post is first in the list, and its comment count shows the one comment added.
		assertEquals(seq + " 1", list.get(0).seq + " " + list.get(0).xCommentCount);
		assertEquals("반가워요", xml.GetCommentXmlData(seq).get(0).cComment);
	}

	@Test
	public void nicknameIsUniqueAcrossDevices() {
		assertEquals("-", xml.nicNameGet("deviceA")[2]);
		assertEquals("200", xml.nicNameReg("야구팬", "deviceA")[1]);
		// xml still holds deviceA from nicNameReg, so its own nickname checks as free.
		assertEquals("200", xml.nicNameChecking("야구팬")[1]);
		assertEquals("Y", xml.netWorkReg("야구팬", "deviceA", "Y")[3]);

		Baseball_Data_xml other = new Baseball_Data_xml();
		// This sets other's remembered key to deviceB, which its next nicNameChecking sends.
		other.nicNameGet("deviceB");
		assertEquals("300", other.nicNameChecking("야구팬")[1]);
		assertEquals("300", other.nicNameReg("야구팬", "deviceB")[1]);
		// The refused attempts leave deviceA's nickname and flag unchanged.
		assertArrayEquals(new String[] { "200", "야구팬", "Y" }, java.util.Arrays.copyOfRange(xml.nicNameGet("deviceA"), 1, 4));
	}
}
