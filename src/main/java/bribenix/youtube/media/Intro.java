package bribenix.youtube.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 시작화면 - Intro.java
 * Shows the intro image, then opens HOME. With KILL_APP it closes at once and the app ends.
 */
public class Intro extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		// sMain3.mainActivity sends KILL_APP after the exit question.
		if (getIntent().getBooleanExtra("KILL_APP", false)) {
			finish();
			return;
		}
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent i = new Intent(getApplicationContext(), sMain3.class);
				i.putExtra("sCate", "0");
				startActivity(i);
				finish();
			}
		}, 1500);
	}
}
