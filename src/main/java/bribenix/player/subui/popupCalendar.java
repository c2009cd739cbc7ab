/*
 * Shows a month calendar in an untitled, transparent dialog and reports the tapped day back to the
 * activity named by currClass. The constructor inflates the layout and hands its date label and
 * previous/next month controls to a myCalendar built for the given year, month and day. Day taps
 * arrive in myClickEvent, which either rebuilds the calendar for a new month or closes the dialog
 * and passes a yyyyMMdd string on.
 */
package bribenix.player.subui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import bribenix.youtube.media.R;
import bribenix.youtube.media.sMain3;
import bribenix.youtube.media.sMain3back;

public class popupCalendar extends Dialog {

	myCalendar cal;
	TextView[] tvs;
	LinearLayout[] buttonLayout;
	LinearLayout lv;
	
	int sWidth = 0;
	int sHeight = 0;
	Context mcontext;
	String league = "";
	String gameYear = "";
	String gameMonth = "";
	String gameDay = "";
	String curClass = "";
	String[][] _dateGameYn = new String[32][2];
	
	public popupCalendar(Context context, String _mYear, String _mMonth, String _mDay, String currClass) {
		super(context);

		curClass = currClass;
		mcontext = context;
		gameYear = _mYear;
		gameMonth = _mMonth;
		gameDay = _mDay;
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
        sWidth = d.getWidth();
		sHeight = d.getHeight();
	           
        setContentView(R.layout.calendar);
        lv = (LinearLayout) findViewById(R.id.calendar_lLayout);       
        // Only slot 1 of tvs and slots 2 and 3 of buttonLayout are filled; the other slots stay
        // null.
        tvs = new TextView[3];
        tvs[1] = (TextView) findViewById(R.id.CurCalDateText);
        buttonLayout = new LinearLayout[6];
        buttonLayout[2] = (LinearLayout) findViewById(R.id.preveMonthLayout);
        buttonLayout[3] = (LinearLayout) findViewById(R.id.nextMonthLayout);
        cal = new myCalendar(context, lv, gameYear, gameMonth, gameDay, curClass);
        cal.setControl(buttonLayout);     
        cal.setViewTarget(tvs);
        cal.initCalendar();
                
        
    }
	
	public class myCalendar extends gsCalendar {
		public myCalendar(Context context, LinearLayout layout, String _eventYear, String _eventMonth, String _eventDay, String _currClass) {
	        super(context, layout, _eventYear, _eventMonth, _eventDay, _currClass);
	    }	 
	    @Override
	    public void myClickEvent(int yyyy, int MM, int dd, String _go) {
	    	
	    	String _y = Integer.toString(yyyy);
	    	// MM is zero-based, so one is added; month and day are then padded to two digits, e.g.
	    	// MM=2, dd=5 gives "03" and "05".
	    	String _m = Integer.toString(MM+1);
	    	String _d = Integer.toString(dd);
	 
	    	if(_m.trim().length() == 1)
	    		_m = "0" + _m;
 
	    	if(_d.trim().length() == 1)
	    		_d = "0" + _d;
	    	
	    	String _date = _y + _m + _d;
	    	
	    	Log.i("selDate",_date);
			
			// The length check requires a four-digit year; _go "1" replaces cal with a new
			// calendar centred on the chosen date, reusing the same layout and controls.
			if(_date.trim().length() == 8 && _go.trim().equalsIgnoreCase("1")){
	    	 
		    	cal.redraw();
		    	cal = new myCalendar(m_context, lv, _y, _m, _d, curClass);
			    cal.setControl(buttonLayout);     
			    cal.setViewTarget(tvs);
			    cal.initCalendar();
			}else if(_date.trim().length() == 8 && _go.trim().equalsIgnoreCase("0")){
				// _go "0" cancels the dialog before calling calendarSelectedDate on the host; a
				// curClass matching neither name just closes it.
				popupCalendar.this.cancel();
				if(curClass.equals("sMain3")){
					((sMain3)m_context).calendarSelectedDate(_date);
				}else if(curClass.equals("sMain3back")){
					((sMain3back)m_context).calendarSelectedDate(_date);
				}
			}
	    }  
	
		@Override
		public void myClickEvent(boolean _close) {
			
		}  
	    
	}

}
