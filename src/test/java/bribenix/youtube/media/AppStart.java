package bribenix.youtube.media;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/**
 * The README's start command: launches Intro against the stand-in with its sample data, lets it open the main
 * screen and prints what that screen shows. Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends ScreenTestBase {
	@Test
	public void start() {
		Intro intro = open(Intro.class, new Intent());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent home = started();
		System.out.println("Intro opened " + home.getComponent().getShortClassName() + ", intro finishing: " + intro.isFinishing());
		sMain3 main = open(sMain3.class, home);
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.gameDataScrollLayout);
		waitFor(() -> rows.getChildCount() > 0);
		System.out.println("title: " + main.getResources().getResourceEntryName(shadowOf(main.findViewById(R.id.title_layout).getBackground()).getCreatedFromResId()));
		System.out.println("date: " + ((TextView) main.findViewById(R.id.currGameDate)).getText());
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		for (int i = 0; i < pager.getChildCount(); i++) System.out.println("video page: " + texts(pager.getChildAt(i)));
		for (int i = 0; i < rows.getChildCount(); i++) System.out.println("row: " + texts(rows.getChildAt(i)));
	}

	/** The texts of the shown TextViews under v, joined. */
	static String texts(View v) {
		if (!v.isShown() && v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText().toString().trim();
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			String t = texts(((ViewGroup) v).getChildAt(i));
			if (t.length() > 0) s.append(s.length() > 0 ? " | " : "").append(t);
		}
		return s.toString();
	}
}
