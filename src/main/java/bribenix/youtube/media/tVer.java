/*
 * Shows the installed app version beside a version string fetched on a background thread, and
 * offers an update button when the fetched one is newer. onCreate builds a twelve-entry slide menu
 * and then calls createThreadAndDialog. That method starts a worker only when Wi-Fi or mobile data
 * is connected, and shows a spinner while it runs. The worker stores the fetched string in appVer
 * and posts a message to handler. For any message other than 100, handler runs app_ver on the main
 * thread and then dismisses the spinner.
 */
package bribenix.youtube.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.subui.NavDrawerItem;
import bribenix.player.subui.NavDrawerListAdapter;

/**
 * 앱 버전 확인 페이지  - tVer.java
 */
public class tVer extends Activity  {
	/**
	 * Source of the remote version. appVer is written by the worker thread and read by app_ver on
	 * the main thread only after the worker's message arrives.
	 */
	Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
	String appVer = "";
	
	  // 로딩 대기화면
    ProgressDialog loadingDialog;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    // slide menu items
    String[] navMenuTitles = new String[12];
       
    // nav drawer	
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
	
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tver);
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);		
        navDrawerItems = new ArrayList<NavDrawerItem>();
         
        navMenuTitles[0] = "HOME";
        navMenuTitles[1] = "KBO리그";
		navMenuTitles[2] = "메이저리그";
		navMenuTitles[3] = "K리그";
		navMenuTitles[4] = "세리에 A";
		navMenuTitles[5] = "챔피언스리그";
		navMenuTitles[6] = "유로파리그";
	 	navMenuTitles[7] = "NBA";
	 	navMenuTitles[8] = "UFC";
	 	navMenuTitles[9] = "BRIBENIX NEWS";
	 	navMenuTitles[10] = "커뮤니티";
	 	navMenuTitles[11] = "설정";
	 	
	 	for (int i = 0; i< 12 ; i++){
  			navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
        }
        adapter = new NavDrawerListAdapter(getApplicationContext(),navDrawerItems);
        // setting the nav drawer list adapter
        mDrawerList.setAdapter(adapter);	 	
	    // Highlights index 11, "설정", as the checked entry.
	    mDrawerList.setItemChecked(11, true);
	        
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
  
		// 메뉴버튼 이벤트
		 LinearLayout plusMenu = (LinearLayout) findViewById(R.id.plusMenu);
		 plusMenu.setOnClickListener(new View.OnClickListener() {
			@Override
             public void onClick(View v) { 
			    // The drawer list is visible only while the drawer is open, so its visibility
			    // decides whether the button opens or closes the drawer.
			    if(mDrawerList.isShown()){
			    	 mDrawerLayout.closeDrawers();
			    }else{
					mDrawerLayout.openDrawer(Gravity.LEFT);
			    }
			}
			 
		});
		 
		 // 쓰레드 생성
		 createThreadAndDialog(0);

	}
    
	// 앱버전 체크함수
	public void appChecking(){
		// Runs on the worker thread. Any exception thrown here reaches the catch in run, which
		// sends 100 instead of the success message.
		appVer = xmlDataCall.appVersion_Check();
	}

   // 화면 제어
	private void app_ver(){
		// 예전버전    앱버전    버전표시 BTN  Text
		TextView appOldVersion = (TextView)findViewById(R.id.appOldVersion);
		TextView appNewVersion = (TextView)findViewById(R.id.appNewVersion);
		Button appUpdate_tn    = (Button)findViewById(R.id.appUpdate_tn);
		PackageInfo pi=null;
		try {
			pi = (getPackageManager().getPackageInfo(getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String verSion = pi.versionName;
		appOldVersion.setText(verSion);
		// The fetched text is displayed before null or empty is replaced by "0", so the label
		// stays blank when nothing came back. "0" then never counts as newer: against "1.2", part
		// 0 compares 0 with 1 and returns false.
		appNewVersion.setText(appVer);
		
		if(appVer==null || appVer.length()==0 ){
			appVer = "0";
		}
		// Versions are compared part by part, so "1.10" is newer than "1.9".
		if(newer(appVer, verSion)){
			appUpdate_tn.setVisibility(android.view.View.VISIBLE);
			appUpdate_tn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Opens the store details page for this package through the market URI scheme.
					Uri uri = Uri.parse("market://details?id=bribenix.youtube.media");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});

		}else{
			// GONE also frees the button's layout space, not just hides it.
			appUpdate_tn.setVisibility(android.view.View.GONE);
		}
	}

	// True when dotted version a is newer than b, each part compared as a whole number ("1.10" >
	// "1.9", "1.2.1" > "1.2"). A part that is not a number throws NumberFormatException.
	static boolean newer(String a, String b){
		// Both inputs must be non-empty, since "" splits into one empty part and parseInt would
		// throw. app_ver ensures this for appVer.
		String[] x = a.split("\\."), y = b.split("\\.");
		for(int i = 0; i < Math.max(x.length, y.length); i++){
			// A missing part counts as 0. For "1.2" against "1.2.0", i=2 compares 0 with 0, every
			// part ties, and the result is false.
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if(d != 0) return d > 0;
		}
		return false;
	}
	
    // 쓰레드 생성 
    void createThreadAndDialog(final int what) {
    	// wifi / mobile network Check
    	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
     	NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
     	// getNetworkInfo returns null on devices without that network type, so each flag checks
     	// for null first.
     	boolean isWifiAvail = ni != null && ni.isAvailable();
     	boolean isWifiConn = ni != null && ni.isConnected();
     	ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
     	boolean isMobileAvail = ni != null && ni.isAvailable();
     	boolean isMobileConn = ni != null && ni.isConnected();
     	String s = "WiFi\nAvail = " + isWifiAvail + "\n" + "Conn = " + isWifiConn
     	         + "\n" + "Mobile\nAvail = " + isMobileAvail + "\n" + "Conn = "
     	         + isMobileConn + "\n";
     	// With no connection, no dialog or thread is created, handler never runs, and the version
     	// labels keep their layout contents.
     	if ( isWifiConn || isMobileConn ) {
     		
     	loadingDialog = new ProgressDialog(this);
 		loadingDialog.setMessage("로딩중...");	
 		loadingDialog.setIndeterminate(false);	// 고정길이 변경여부
 	    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);	// 원형 프로그레스 바
 	    // Cancelling only closes the dialog. The worker keeps running, and its later message still
 	    // calls app_ver.
 	    loadingDialog.setCancelable(true);
 		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                     public void onCancel(DialogInterface dialog) {
                           loadingDialog.dismiss();
                     }
 		});
 		// The transparent window background leaves only the spinner visible.
 		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
 		loadingDialog.show();
 		Thread thread = new Thread(new Runnable() {
 						
 			@Override
            public void run() {
 				try{
 						// ++ 쓰래드 시작++
 						appChecking();		
 						// onCreate passes 0. Any value other than 100 makes handler update the
 						// screen.
 						handler.sendEmptyMessage(what);
 					} catch (Exception e) {
 						Log.v("Main::Thread err---",e.toString());
 						// 100 is the failure code: handler only dismisses the spinner.
 						handler.sendEmptyMessage(100);
 					}
             }
 		});
	 		thread.start();
     	} 
     }
    
    @Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		boolean result = true;
 		// A repeat count of 0 makes a held key act once. An open drawer is closed rather than
 		// leaving the screen.
 		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
 			   if(mDrawerList.isShown()){
 			    	 mDrawerLayout.closeDrawers();
 			    } else {
 			    	onBackPressed();
 			    }
 			result = false;
 		}else{
 			result = super.onKeyDown(keyCode, event);
 		}
 		return result;
 	}

 	@Override
 	protected void onDestroy() {
 		super.onDestroy();
 		// A check still running must not leave its dialog behind; its late message then finds it closed.
 		if(loadingDialog!=null) loadingDialog.dismiss();
 	}
    
	private class SlideMenuClickListener implements
    ListView.OnItemClickListener {
	        
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
		    // 슬라이드 메뉴 클릭 리스너
			mDrawerLayout.closeDrawer(mDrawerList);
		    // Passed as "sCate" to sMain3 for entries not matched below. With these titles that
		    // means positions 0 through 8.
		    String mCateId = Integer.toString(position);
		    mDrawerLayout.closeDrawer(mDrawerList);	  
             
	        if(navMenuTitles[position].equals("BRIBENIX NEWS")){
				Intent i = new Intent(getApplicationContext(), Web_View.class);
				startActivity(i);				
		    } else if(navMenuTitles[position].equals("커뮤니티")){
				// This screen finishes before cList or sMain3 starts, so it leaves the back stack.
				// For the news and settings entries it stays, and back returns here.
				finish();
				Intent i = new Intent(getApplicationContext(),cList.class);
				startActivity(i);
			
		    } else if(navMenuTitles[position].equals("설정")){
					Intent i = new Intent(getApplicationContext(), tMain.class);
					startActivity(i);	
			} else {
					finish();
					Intent i = new Intent(getApplicationContext(), sMain3.class);
					i.putExtra("sCate", mCateId);				
					startActivity(i);
			}
	    }

	}
	
    /**
	 * 핸들러 함수
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 100 comes from the worker's catch block.
			if(msg.what == 100 ){
				loadingDialog.dismiss();
			}else{
				// Handler was created on the main thread's looper, so app_ver touches the views
				// from the main thread even though the worker sent the message.
				app_ver();				// 화면 제어
				loadingDialog.dismiss();
			}
		}
	};    
}
