package bribenix.youtube.media;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 동영상 재생 - YoutubePlayerView.java
 * Plays the YouTube video whose id comes in the "key" extra on YouTube's embed page.
 */
public class YoutubePlayerView extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);

		WebView webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("key"));
	}
}
