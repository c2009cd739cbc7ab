package bribenix.youtube.media;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bribenix.player.data.Baseball_Data_xml;

/**
 * 웹뷰 - Web_View.java
 * Opens the site named by the web_URL extra, or the service's news page without it.
 */
public class Web_View extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);

		String site = getIntent().getStringExtra("web_URL");
		String url = Baseball_Data_xml.serverUrl() + "/news";
		if ("africa".equals(site)) url = "https://www.afreecatv.com";
		else if ("naver".equals(site)) url = "https://www.naver.com";
		else if ("daum".equals(site)) url = "https://www.daum.net";
		else if ("youtube".equals(site)) url = "https://www.youtube.com";
		else if ("tving".equals(site)) url = "https://www.tving.com";

		WebView webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		// Links open inside this view, not in a browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(url);
	}
}
