package bribenix.player.data;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Client of the service. Every call runs off the main thread and posts form fields to
 * serverUrl() + path; every answer is &lt;result&gt;&lt;row&gt;&lt;col&gt;..&lt;/col&gt;..&lt;/row&gt;..&lt;/result&gt;.
 * A failed request throws a RuntimeException, which the screens' workers report as a network error.
 */
public class Baseball_Data_xml {
	/** Device key of the last nickname call, sent with a name check so the device's own name counts as free. */
	private String deviceKey = "";

	public static String serverUrl() {
		String url = System.getProperty("bribenix.server", "http://127.0.0.1:8080");
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/**
	 * Posts the fields (name, value, ...) and returns the rows of the answer. With body set, the
	 * fields go in the query and the body's bytes are posted as they are.
	 */
	private ArrayList<String[]> call(String path, byte[] body, String... fields) {
		try {
			StringBuilder q = new StringBuilder();
			for (int i = 0; i + 1 < fields.length; i += 2) {
				if (q.length() > 0) q.append('&');
				q.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
			}
			String url = serverUrl() + path;
			String type = "application/octet-stream";
			if (body != null) {
				url += "?" + q;
			} else {
				body = q.toString().getBytes("UTF-8");
				type = "application/x-www-form-urlencoded; charset=UTF-8";
			}
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", type);
			con.setFixedLengthStreamingMode(body.length);
			OutputStream out = con.getOutputStream();
			out.write(body);
			out.close();
			InputStream in = con.getInputStream();
			NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("row");
			in.close();
			ArrayList<String[]> result = new ArrayList<String[]>();
			for (int i = 0; i < rows.getLength(); i++) {
				NodeList cols = ((Element) rows.item(i)).getElementsByTagName("col");
				String[] row = new String[cols.getLength()];
				for (int j = 0; j < row.length; j++) row[j] = cols.item(j).getTextContent();
				result.add(row);
			}
			return result;
		} catch (Exception e) {
			throw new RuntimeException(path + ": " + e, e);
		}
	}

	/** The first n rows, each cut or padded with null to m columns; rows past the answer hold only null. */
	private static String[][] table(ArrayList<String[]> rows, int n, int m) {
		String[][] t = new String[n][];
		for (int i = 0; i < n; i++) t[i] = i < rows.size() ? Arrays.copyOf(rows.get(i), m) : new String[m];
		return t;
	}

	private static String[] first(ArrayList<String[]> rows, int m) {
		return table(rows, 1, m)[0];
	}

	/** [0] message, [1] "200"/"300", [2] nickname or "-", [3] data-network flag "Y"/"N"/"-". */
	public String[] nicNameGet(String deviceKey) {
		this.deviceKey = deviceKey;
		return first(call("/nick/get", null, "key", deviceKey), 4);
	}

	public String[] nicNameChecking(String nick) {
		return first(call("/nick/check", null, "nick", nick, "key", deviceKey), 4);
	}

	public String[] nicNameReg(String nick, String deviceKey) {
		this.deviceKey = deviceKey;
		return first(call("/nick/reg", null, "nick", nick, "key", deviceKey), 4);
	}

	/** Stores the data-network flag; [2] nickname, [3] the flag now stored. */
	public String[] netWorkReg(String nick, String deviceKey, String flag) {
		this.deviceKey = deviceKey;
		return first(call("/nick/network", null, "nick", nick, "key", deviceKey, "flag", flag), 4);
	}

	public String appVersion_Check() {
		return first(call("/version", null), 1)[0];
	}

	/** 10 rows of [title, image, video key, "Y", league], filled rows first. Category "" is every league. */
	public String[][] getVideoMainData(String date, String category) {
		return table(call("/video/main", null, "date", date, "league", category), 10, 5);
	}

	/** 200 rows of 31 columns: the day's games of the league ("" for all), unused rows all null. */
	public String[][] getGameScheData(String date, String league) {
		return table(call("/games", null, "date", date, "league", league), 200, 31);
	}

	/** 10 rows of [game id, number, title, image, video key, "Y"], filled rows first. */
	public String[][] getGameFinishvideoData(String gameId) {
		return table(call("/video/finish", null, "gid", gameId), 10, 6);
	}

	/** [0] seq, [1] channel, [2] writer, [3] views, [4] title, [5] contents, [6] image or "-", [7] date, [8] width, [9] height. */
	public String[] GetBoardViewXmlData(String seq) {
		return first(call("/board/view", null, "seq", seq), 10);
	}

	/** [0] "200", [1] the new view count. */
	public String[] boardViewCount_update(String seq) {
		return first(call("/board/count", null, "seq", seq), 2);
	}

	public ArrayList<commentListXmlData> GetCommentXmlData(String seq) {
		ArrayList<commentListXmlData> list = new ArrayList<commentListXmlData>();
		for (String[] r : call("/board/comments", null, "seq", seq)) {
			r = Arrays.copyOf(r, 3);
			commentListXmlData c = new commentListXmlData();
			c.cWriteId = r[0];
			c.cWriteDate = r[1];
			c.cComment = r[2];
			list.add(c);
		}
		return list;
	}

	/** [0] "200"/"300", [1] message. */
	public String[] boardCommentReg(String seq, String nick, String text) {
		return first(call("/board/comment", null, "seq", seq, "nick", nick, "text", text), 2);
	}

	/** [0] "200", [1] the new post's seq. */
	public String[] boardContentsSend(String nick, String channel, String file, String contents) {
		return first(call("/board/write", null, "nick", nick, "channel", channel, "file", file, "contents", contents), 2);
	}

	/** [0] the stored image's address, or a code of four characters or fewer when refused (over 3 MB). */
	public String[] uploadFile(String localPath) {
		try {
			File f = new File(localPath);
			return first(call("/upload", Files.readAllBytes(f.toPath()), "name", f.getName()), 2);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The community board, newest first. */
	public ArrayList<cListXmlData> GetBoardListXmlData() {
		ArrayList<cListXmlData> list = new ArrayList<cListXmlData>();
		for (String[] r : call("/board/list", null)) {
			r = Arrays.copyOf(r, 6);
			cListXmlData c = new cListXmlData();
			c.seq = r[0];
			c.xTitle = r[1];
			c.xWriteId = r[2];
			c.xWriteDate = r[3];
			c.xViewCount = r[4];
			c.xCommentCount = r[5];
			list.add(c);
		}
		return list;
	}

	public ArrayList<noticeListXmlData> GetNoticeListXmlData() {
		ArrayList<noticeListXmlData> list = new ArrayList<noticeListXmlData>();
		for (String[] r : call("/notice/list", null)) {
			r = Arrays.copyOf(r, 6);
			noticeListXmlData n = new noticeListXmlData();
			n.xTitle = r[0];
			n.xContents = r[1];
			n.xWriteId = r[2];
			n.xWriteDate = r[3];
			n.xViewCount = r[4];
			n.xFile = (r[5] == null || r[5].length() == 0) ? "-" : r[5];
			list.add(n);
		}
		return list;
	}

	/** Korean weekday of the date, e.g. 2015, 03, 07 gives "토". */
	public String DateYoil(String y, String m, String d) {
		Calendar cal = new GregorianCalendar(Integer.parseInt(y), Integer.parseInt(m) - 1, Integer.parseInt(d));
		return "일월화수목금토".substring(cal.get(Calendar.DAY_OF_WEEK) - 1, cal.get(Calendar.DAY_OF_WEEK));
	}

	/** Short KBO team name for a team code ("shortName" is the only kind); an unknown code comes back as it is. */
	public String FullTeamName2(String kind, String code) {
		String[] names = { "LT", "롯데", "OB", "두산", "SS", "삼성", "HH", "한화", "LG", "LG", "HT", "KIA", "SK", "SK", "WO", "넥센", "NC", "NC", "KT", "kt" };
		for (int i = 0; i < names.length; i += 2) {
			if (names[i].equalsIgnoreCase(code)) return names[i + 1];
		}
		return code;
	}
}
