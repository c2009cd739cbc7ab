/*
 * Builds a gsCalendar inside a Robolectric activity with a real vertical grid, previous and next
 * button views and a title view, and overrides its day callback so that each click is stored in
 * last as year/month/day/flag. The layout test counts the filled day cells below the weekday
 * header. The click test compares last after each button or day-cell tap.
 */
package bribenix.player.subui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class gsCalendarTest {

	String last;
	LinearLayout grid;
	LinearLayout[] buttons;

	gsCalendar build(String y, String m, String d) {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		grid = new LinearLayout(a);
		grid.setOrientation(LinearLayout.VERTICAL);
		buttons = new LinearLayout[] { null, null, new LinearLayout(a), new LinearLayout(a) };
		TextView[] tvs = { null, new TextView(a), null };
		gsCalendar cal = new gsCalendar(a, grid, y, m, d, "test") {
			public void myClickEvent(int yyyy, int MM, int dd, String go) { last = yyyy + "/" + MM + "/" + dd + "/" + go; }
			public void myClickEvent(boolean close) { }
		};
		cal.setControl(buttons);
		cal.setViewTarget(tvs);
		cal.initCalendar();
		assertEquals(y + "." + m, tvs[1].getText().toString());
		return cal;
	}

	// Day cells after the weekday header row; returns their count and checks the first day's column.
	int days(int firstColumn) {
		int n = 0;
		// Row 0 is the weekday header, so counting starts at row 1. A cell counts when its text is
		// non-empty, and the first one found must sit at the flat index of its column plus seven
		// for each earlier row.
		for (int r = 1; r < grid.getChildCount(); r++) {
			LinearLayout row = (LinearLayout) grid.getChildAt(r);
			assertEquals(7, row.getChildCount());
			for (int c = 0; c < 7; c++)
				if (((TextView) row.getChildAt(c)).getText().length() > 0 && ++n == 1)
					assertEquals(firstColumn, c + (r - 1) * 7);
		}
		return n;
	}

	@Test
	public void monthLayout() {
		build("2015", "03", "10");
		assertEquals("일", ((TextView) ((LinearLayout) grid.getChildAt(0)).getChildAt(0)).getText().toString());
		assertEquals(31, days(0));
		build("2016", "02", "01");
		assertEquals(29, days(1));
	}

	@Test
	public void clicks() {
		// The callback gets a zero-based month, so moving forward from day 31 of month 12 rolls
		// the year over and records month 0 and flag 1. A day-cell tap records flag 0 instead.
		build("2015", "12", "31");
		buttons[3].performClick();
		assertEquals("2016/0/31/1", last);
		build("2016", "01", "15");
		buttons[2].performClick();
		assertEquals("2015/11/15/1", last);
		// Row 3 holds 10 to 16 January 2016 (the 1st is a Friday); column 5 is the 15th.
		((LinearLayout) grid.getChildAt(3)).getChildAt(5).performClick();
		assertEquals("2016/0/15/0", last);
	}
}
