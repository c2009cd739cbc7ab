/*
 * Serves the app's calls from data held in memory. start binds an HttpServer to loopback, then
 * load fills the lists from the data file, and only then does the server start, which is why load
 * can already put url() into records. Every request goes through handle, which is synchronized so
 * requests take turns over the shared lists and maps. handle merges query and form fields (for
 * /upload the body is the file, so it is not parsed as fields), serves the image, thumbnail and
 * news paths itself, and hands the rest to answer. answer turns a path into rows, or null for a
 * 404, and handle writes those rows as escaped XML columns, with null written as empty. A
 * RuntimeException while answering gives a 400 with no body.
 */
package server;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's sports-video service, which cannot be had. JDK only, loopback only,
 * state in memory. Run alone: java stubs/server/StandInServer.java stubs/sample-data.tsv [port]
 * (default 8080); tests call start(0, dataFile) and url().
 *
 * Every call takes form fields (POST body or query) and answers
 * <result><row><col>..</col>..</row>..</result>. Paths: /nick/get key, /nick/check nick key,
 * /nick/reg nick key, /nick/network nick key flag, /version, /video/main date league, /games date
 * league, /video/finish gid, /board/list, /board/view seq, /board/count seq, /board/comments seq,
 * /board/comment seq nick text, /board/write nick channel file contents, /upload?name= (the body is
 * the file), /notice/list. GET /image/N serves an uploaded image, GET /thumb/RRGGBB.png a plain
 * placeholder image, GET /news lists the notices as HTML.
 *
 * Data file: UTF-8, one record a line, tab-separated, lines starting with # are comments;
 * "{today}" becomes today's yyyyMMdd and "{base}" this server's address. Records:
 *   version  V
 *   game     the 31 schedule columns (0 id = yyyyMMdd + away code + home code + ..., 28 league)
 *   video    date  league  title  image  key
 *   finvideo gameId  title  image  key
 *   notice   title  contents  writer  date  views  image-or-"-"
 *   post     channel  writer  date  contents  image-or-"-"
 */
public class StandInServer {
	private static final int MAX_UPLOAD = 3 * 1024 * 1024;

	private final HttpServer http;
	private String version = "-";
	private final List<String[]> games = new ArrayList<>(), videos = new ArrayList<>(), finVideos = new ArrayList<>(), notices = new ArrayList<>();
	private final Map<String, String> nickByKey = new HashMap<>(), flagByKey = new HashMap<>();
	private final List<Post> posts = new ArrayList<>();
	private final List<byte[]> images = new ArrayList<>();
	private final List<String> imageNames = new ArrayList<>();
	private final Map<String, String[]> imageSizes = new HashMap<>();

	private static class Post {
		String seq, channel, writer, date, contents, image, width = "-", height = "-";
		int views;
		List<String[]> comments = new ArrayList<>();
	}

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
	}

	public static StandInServer start(int port, Path dataFile) throws IOException {
		StandInServer s = new StandInServer(port);
		s.load(dataFile);
		s.http.start();
		return s;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, Paths.get(args[0]));
		System.out.println("stand-in service at " + s.url());
	}

	private void load(Path dataFile) throws IOException {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) continue;
			String[] f = line.replace("{today}", today).replace("{base}", url()).split("\t", -1);
			String[] rest = Arrays.copyOfRange(f, 1, f.length);
			switch (f[0]) {
			case "version": version = f[1]; break;
			case "game": games.add(Arrays.copyOf(rest, 31)); break;
			case "video": videos.add(rest); break;
			case "finvideo": finVideos.add(rest); break;
			case "notice": notices.add(rest); break;
			case "post": addPost(f[1], f[2], f[3], f[4], f[5]); break;
			default: throw new IOException("unknown record: " + f[0]);
			}
		}
	}

	private Post addPost(String channel, String writer, String date, String contents, String image) {
		Post p = new Post();
		p.seq = String.valueOf(posts.size() + 1);
		p.channel = channel;
		p.writer = writer;
		p.date = date;
		p.contents = contents;
		p.image = image.startsWith("http") ? image : "-";
		String[] size = imageSizes.get(p.image);
		if (size != null) {
			p.width = size[0];
			p.height = size[1];
		}
		posts.add(p);
		return p;
	}

	private Post post(String seq) {
		for (Post p : posts) if (p.seq.equals(seq)) return p;
		return null;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** Answer rows for a nickname call: message, code, the device's nickname or "-", its flag or "-". */
	private String[] nickRow(String message, String code, String key) {
		return new String[] { message, code, nickByKey.getOrDefault(key, "-"), flagByKey.getOrDefault(key, "-") };
	}

	/** The device that holds the nickname, or null. */
	private String holder(String nick) {
		for (Map.Entry<String, String> e : nickByKey.entrySet()) if (e.getValue().equals(nick)) return e.getKey();
		return null;
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> q = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), q);
			if (!path.equals("/upload")) parse(new String(body, StandardCharsets.UTF_8), q);
			if (path.startsWith("/image/")) {
				int n = Integer.parseInt(path.substring(7)) - 1;
				String type = URLConnection.guessContentTypeFromName(imageNames.get(n));
				ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
				send(ex, images.get(n));
				return;
			}
			if (path.startsWith("/thumb/")) {
				// Placeholder art for the data file: /thumb/RRGGBB.png is a plain 320x180 image of that colour.
				BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
				Graphics g = img.getGraphics();
				g.setColor(new Color(Integer.parseInt(path.substring(7, 13), 16)));
				g.fillRect(0, 0, 320, 180);
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(img, "png", png);
				ex.getResponseHeaders().set("Content-Type", "image/png");
				send(ex, png.toByteArray());
				return;
			}
			if (path.equals("/news")) {
				StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>BRIBENIX NEWS</title></head><body><h1>BRIBENIX NEWS</h1>");
				for (String[] n : notices) html.append("<h2>").append(esc(n[0])).append("</h2><p>").append(esc(n[3])).append("</p><p>").append(esc(n[1])).append("</p>");
				ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
				send(ex, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
				return;
			}
			List<String[]> rows = answer(path, q, body);
			if (rows == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>");
			for (String[] r : rows) {
				xml.append("<row>");
				for (String c : r) xml.append("<col>").append(esc(c == null ? "" : c)).append("</col>");
				xml.append("</row>");
			}
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			send(ex, xml.append("</result>").toString().getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			ex.sendResponseHeaders(400, -1);
		} finally {
			ex.close();
		}
	}

	private List<String[]> answer(String path, Map<String, String> q, byte[] body) throws IOException {
		List<String[]> rows = new ArrayList<>();
		String key = q.getOrDefault("key", ""), nick = q.getOrDefault("nick", "").trim();
		switch (path) {
		case "/nick/get":
			rows.add(nickRow(nickByKey.containsKey(key) ? "사용중인 대화명입니다." : "대화명을 입력해 주세요.", "200", key));
			break;
		case "/nick/check":
		case "/nick/reg": {
			String h = holder(nick);
			if (nick.isEmpty() || nick.equals("-")) {
				rows.add(nickRow("대화명을 입력해 주세요.", "300", key));
			} else if (h != null && !h.equals(key)) {
				rows.add(nickRow("이미 사용중인 대화명입니다.", "300", key));
			} else if (path.equals("/nick/check")) {
				rows.add(new String[] { "사용 가능한 대화명입니다.", "200", nick, flagByKey.getOrDefault(key, "-") });
			} else {
				nickByKey.put(key, nick);
				rows.add(nickRow("대화명이 등록되었습니다.", "200", key));
			}
			break;
		}
		case "/nick/network": {
			String flag = q.getOrDefault("flag", "");
			if (flag.equals("Y") || flag.equals("N")) flagByKey.put(key, flag);
			rows.add(nickRow(flagByKey.containsKey(key) ? "설정이 저장되었습니다." : "설정값이 올바르지 않습니다.", flagByKey.containsKey(key) ? "200" : "300", key));
			break;
		}
		case "/version":
			rows.add(new String[] { version });
			break;
		case "/video/main": {
			String date = q.getOrDefault("date", ""), league = q.getOrDefault("league", "");
			for (String[] v : videos) {
				if (v[0].equals(date) && (league.isEmpty() || v[1].equalsIgnoreCase(league)) && rows.size() < 10)
					rows.add(new String[] { v[2], v[3], v[4], "Y", v[1] });
			}
			break;
		}
		case "/games": {
			String date = q.getOrDefault("date", ""), league = q.getOrDefault("league", "");
			for (String[] g : games) {
				if (g[0].startsWith(date) && (league.isEmpty() || league.equalsIgnoreCase(g[28])) && rows.size() < 200) rows.add(g);
			}
			break;
		}
		case "/video/finish": {
			String gid = q.getOrDefault("gid", "");
			for (String[] v : finVideos) {
				if (v[0].equals(gid) && rows.size() < 10) rows.add(new String[] { gid, String.valueOf(rows.size() + 1), v[1], v[2], v[3], "Y" });
			}
			break;
		}
		case "/board/list":
			for (int i = posts.size() - 1; i >= 0; i--) {
				Post p = posts.get(i);
				rows.add(new String[] { p.seq, title(p.contents), p.writer, p.date, String.valueOf(p.views), String.valueOf(p.comments.size()) });
			}
			break;
		case "/board/view": {
			Post p = post(q.get("seq"));
			if (p != null) rows.add(new String[] { p.seq, p.channel, p.writer, String.valueOf(p.views), title(p.contents), p.contents, p.image, p.date, p.width, p.height });
			break;
		}
		case "/board/count": {
			Post p = post(q.get("seq"));
			if (p != null) p.views++;
			rows.add(p == null ? new String[] { "300", "-" } : new String[] { "200", String.valueOf(p.views) });
			break;
		}
		case "/board/comments": {
			Post p = post(q.get("seq"));
			if (p != null) rows.addAll(p.comments);
			break;
		}
		case "/board/comment": {
			Post p = post(q.get("seq"));
			String text = q.getOrDefault("text", "");
			if (p == null || text.isEmpty()) {
				rows.add(new String[] { "300", "댓글을 등록하지 못했습니다." });
			} else {
				p.comments.add(new String[] { nick, now(), text });
				rows.add(new String[] { "200", "댓글이 등록되었습니다." });
			}
			break;
		}
		case "/board/write":
			rows.add(new String[] { "200", addPost(q.getOrDefault("channel", "bribenix"), nick, now(), q.getOrDefault("contents", ""), q.getOrDefault("file", "")).seq });
			break;
		case "/upload": {
			if (body.length == 0 || body.length > MAX_UPLOAD) {
				rows.add(new String[] { "300", "파일 용량이 3MB 이하만 가능합니다." });
				break;
			}
			images.add(body);
			imageNames.add(q.getOrDefault("name", "image"));
			String address = url() + "/image/" + images.size();
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(body));
			if (img != null) imageSizes.put(address, new String[] { String.valueOf(img.getWidth()), String.valueOf(img.getHeight()) });
			rows.add(new String[] { address, "200" });
			break;
		}
		case "/notice/list":
			rows.addAll(notices);
			break;
		default:
			return null;
		}
		return rows;
	}

	/** A post's title: its first line, at most 20 characters. */
	private static String title(String contents) {
		String t = contents.split("\n", 2)[0];
		return t.length() > 20 ? t.substring(0, 20) + "..." : t;
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) return;
		for (String kv : form.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, byte[] bytes) throws IOException {
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
