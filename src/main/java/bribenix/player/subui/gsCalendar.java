package bribenix.player.subui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Month grid drawn into a vertical LinearLayout: a weekday header, then one row per week. Day taps
 * report go "0"; the month buttons report the same day (clamped) of the next or previous month
 * with go "1". Months passed to myClickEvent are zero-based.
 */
public abstract class gsCalendar {

	protected Context m_context;
	LinearLayout grid;
	TextView title;
	int year, month, day;

	// month is 1-based, e.g. "03".
	public gsCalendar(Context context, LinearLayout layout, String _year, String _month, String _day, String _currClass) {
		m_context = context;
		grid = layout;
		year = Integer.parseInt(_year.trim());
		month = Integer.parseInt(_month.trim()) - 1;
		day = Integer.parseInt(_day.trim());
	}

	public abstract void myClickEvent(int yyyy, int MM, int dd, String _go);

	public abstract void myClickEvent(boolean _close);

	// b[2] is the previous-month button and b[3] the next-month button.
	public void setControl(LinearLayout[] b) {
		b[2].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { moveMonth(-1); }
		});
		b[3].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { moveMonth(1); }
		});
	}

	// t[1] shows the month as "yyyy.MM".
	public void setViewTarget(TextView[] t) {
		title = t[1];
	}

	void moveMonth(int step) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, 1);
		c.add(Calendar.MONTH, step);
		int d = Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		myClickEvent(c.get(Calendar.YEAR), c.get(Calendar.MONTH), d, "1");
	}

	public void initCalendar() {
		if (title != null)
			title.setText(String.format("%d.%02d", year, month + 1));
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, 1);
		int first = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);

		LinearLayout row = newRow();
		for (String w : new String[] { "일", "월", "화", "수", "목", "금", "토" })
			newCell(row, w);
		// Empty cells pad the first and last week.
		for (int i = 0; i < (first + last + 6) / 7 * 7; i++) {
			if (i % 7 == 0)
				row = newRow();
			final int d = i - first + 1;
			if (d < 1 || d > last) {
				newCell(row, "");
				continue;
			}
			TextView cell = newCell(row, Integer.toString(d));
			if (d == day)
				cell.setBackgroundColor(Color.rgb(255, 200, 0));
			cell.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { myClickEvent(year, month, d, "0"); }
			});
		}
	}

	public void redraw() {
		grid.removeAllViews();
	}

	LinearLayout newRow() {
		LinearLayout row = new LinearLayout(m_context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return row;
	}

	TextView newCell(LinearLayout row, String text) {
		TextView tv = new TextView(m_context);
		tv.setText(text);
		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 12, 0, 12);
		row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		return tv;
	}
}
