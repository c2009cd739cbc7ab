/*
 * Shows a full-screen, untitled confirmation dialog whose message, button set and OK action are
 * chosen by the three strings passed to either constructor. The constructors only store those
 * strings and set window features. onCreate inflates the layout and wires both buttons to a single
 * listener. That listener dismisses the dialog and then, depending on the flag, opens the player,
 * calls back into the hosting activity, or relaunches it. The flag and alertNo strings must be
 * non-null, since onCreate and the listener call equals on them directly.
 */
package bribenix.player.subui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bribenix.youtube.media.R;
import bribenix.youtube.media.YoutubePlayerView;
import bribenix.youtube.media.cList;
import bribenix.youtube.media.sMain3;

public class Alert_pop extends Dialog {

	Context mContext;
	String alertMsg = null;
	String alertNo = null;
	String cflag = null;
	
	public Alert_pop(Context context, String _str, String _flag, String _no) {
        super(context);
        Log.i("Alert_pop",context.getClass().getName()+"");
        mContext = context;
        alertMsg = _str;
        alertNo = _no;
        cflag = _flag;
	 	// requestWindowFeature must run before setContentView, which happens later in onCreate;
	 	// calling it afterwards throws.
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 

    }

	/**
	 * Same setup as the other constructor, with the given cancelable flag and cancel listener
	 * passed on to Dialog.
	 */
	public Alert_pop(Context context, boolean cancelable,DialogInterface.OnCancelListener cancelListener, String _str, String _flag, String _no)  {
        super(context, cancelable, cancelListener);
        mContext = context;
        alertMsg = _str;
        alertNo = _no;
        cflag = _flag;
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		// A transparent window background lets only the layout's own background show, not
		// the default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);	
		Display d = wm.getDefaultDisplay(); 
        int dw=d.getWidth();			
		int dh= d.getHeight();	
		
		setContentView(R.layout.alert_pop);

    	Button alert_no_Btn ;   
    	Button alert_ok_Btn ;
    	
        LinearLayout alert_layout = (LinearLayout)findViewById(R.id.alert_layout);
		TextView aTitle1 = (TextView)findViewById(R.id.aTitle1);
		TextView aTitle2 = (TextView)findViewById(R.id.aTitle2);
        LinearLayout alert_no_layout = (LinearLayout)findViewById(R.id.alert_no_layout);
        LinearLayout alert_ok_layout = (LinearLayout)findViewById(R.id.alert_ok_layout);
        LinearLayout alert_etc_layout = (LinearLayout)findViewById(R.id.alert_etc_layout);
        
		aTitle2.setVisibility(View.GONE);
        
    	alert_no_Btn = (Button) findViewById(R.id.alert_no_Btn);
    	alert_ok_Btn = (Button) findViewById(R.id.alert_ok_Btn);
    	
		// alertNo "1" gives a single-button alert by hiding the cancel and etc layouts so only OK
		// remains; any other value shows both.
		if(alertNo.equals("1")){
			alert_no_layout.setVisibility(View.GONE);
			alert_etc_layout.setVisibility(View.GONE);
		}else{
			alert_no_layout.setVisibility(View.VISIBLE);
			alert_etc_layout.setVisibility(View.VISIBLE);
		}
		
		aTitle1.setText(alertMsg);

		// Both buttons share one listener class, which tells them apart by view id.
		alert_no_Btn.setOnClickListener(new OKListener());
		alert_ok_Btn.setOnClickListener(new OKListener());
	}
	private class OKListener implements android.view.View.OnClickListener {
		public void onClick(View v) {
			
			if(v.getId() == R.id.alert_no_Btn){
				dismiss();
			}else if (v.getId() == R.id.alert_ok_Btn) {
				// For "vod", alertNo is reused as the "key" extra handed to the player activity,
				// so the same string selects both the button layout and the video.
				if(cflag.equals("vod")){
					dismiss();
			    	Intent i = new Intent(mContext, YoutubePlayerView.class); 
			    	Bundle myData = new Bundle();
	
			    	myData.putString("key", alertNo);
			    	i.putExtras(myData);	 
			 		mContext.startActivity(i);
			 		
				}else if(cflag.equals("aEnd")){ 
					// For "aEnd" and "commNoti" the context is cast to a specific activity class,
					// so the dialog must be created with that activity as its context or a
					// ClassCastException follows.
					dismiss();
					((sMain3)mContext).mainActivity();
				}else if(cflag.equals("commNoti")){
					dismiss();
					((cList)mContext).nicName_Reg();
				}else if(cflag.equals("network")){
					dismiss();
		    		try {
		    			// restart the outer activity class of the current context
		    			String[] thisClassName = mContext.getClass().getName().split("[$]");
		    			Class outerClass = Class.forName(thisClassName[0]);
		    	    	Intent i = new Intent(mContext, outerClass); 
		    	 		mContext.startActivity(i);
		    		} catch (ClassNotFoundException e) {
		    			e.printStackTrace();
		    		}	
				}
			} 
		} 
	} 

	/**
	 * Callback shape that passes back a date as text.
	 */
	public interface ReadyListener {
		public void ready(String dateTxt);
    }
	
}
