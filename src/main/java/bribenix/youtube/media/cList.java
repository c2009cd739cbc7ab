/*
 * Community board screen. onCreate builds the device key, the twelve-entry slide menu and the
 * buttons. createThreadAndDialog then starts a worker that fetches this device's nickname first
 * and the post list second. A main-thread handler binds the list through ui_update and closes the
 * spinner. nicNameStr and boardList_xml are written by the worker and read on the main thread by
 * the write button and the row taps.
 */
package bribenix.youtube.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.data.cListXmlData;
import bribenix.player.subui.Alert_pop;
import bribenix.player.subui.NavDrawerItem;
import bribenix.player.subui.NavDrawerListAdapter;
import bribenix.player.subui.cListItemAdapter;

/**
 * 커뮤니티 목록 - cList.java
 * Shows the board's posts. A tap opens cView; the write button opens cWrite when the device has a
 * nickname, else asks to register one.
 */
public class cList extends Activity {
	Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
	ArrayList<cListXmlData> boardList_xml;
	/**
	 * Starts as four nulls and is replaced by nicNameGet's answer, which first() pads to four
	 * entries, so reading index 2 never goes out of range.
	 */
	String[] nicNameStr = new String[4];
	String regDeviceKey = "";
	// 글쓰기 채널
	String cCate = "bribenix";

	ProgressDialog loadingDialog;

	/**
	 * SlideMenuClickListener matches these titles by text, and for the HOME and league entries the
	 * index is the sCate sent to sMain3.
	 */
	String[] navMenuTitles = new String[12];
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private NavDrawerListAdapter adapter;
	private ArrayList<NavDrawerItem> navDrawerItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String dev_key = mgr.getDeviceId();
		String ANDROID_ID = android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		String SERIAL = android.os.Build.SERIAL;
		// Same device key as cView and nMain: serial, device id and Android id joined by "/".
		regDeviceKey = SERIAL + "/" + dev_key + "/" + ANDROID_ID;
		setContentView(R.layout.clist);

		//슬라이딩 메뉴 만들기
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		navMenuTitles[0]="HOME";
		navMenuTitles[1]="KBO리그";
		navMenuTitles[2]="메이저리그";
		navMenuTitles[3]="K리그";
		navMenuTitles[4]="세리에 A";
		navMenuTitles[5]="챔피언스리그";
		navMenuTitles[6]="유로파리그";
		navMenuTitles[7]="NBA";
		navMenuTitles[8]="UFC";
		navMenuTitles[9]="BRIBENIX NEWS";
		navMenuTitles[10]="커뮤니티";
		navMenuTitles[11]="설정";
		for(int i=0; i<12; i++)
		{
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
		}
		adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
		mDrawerList.setAdapter(adapter);
		// Index 10 is 커뮤니티, so this screen's own entry shows as checked.
		mDrawerList.setItemChecked(10, true);
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

		// +버튼
		LinearLayout plusMenu = (LinearLayout)findViewById(R.id.plusMenu);
		plusMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// isShown is true only while the drawer list is on screen, so this button toggles
				// the drawer.
				if(mDrawerList.isShown())
					mDrawerLayout.closeDrawers();
				else
					mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		});

		// 새로고침버튼
		LinearLayout refreshBtn = (LinearLayout)findViewById(R.id.refreshBtn);
		refreshBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Refresh starts a new cList and finishes this one, so the nickname and the list
				// are both fetched again.
				Intent i = new Intent(getApplicationContext(), cList.class);
				startActivity(i);
				finish();
			}
		});

		// 글쓰기버튼: a nickname (not null, "" or "-") is needed to post.
		Button cWrite_btn = (Button)findViewById(R.id.cWrite_btn);
		cWrite_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Before the worker returns, or if nicNameGet failed, nicNameStr[2] is still null
				// and the registration prompt appears instead.
				if(nicNameStr[2] != null && !nicNameStr[2].equals("") && !nicNameStr[2].equals("-"))
				{
					Intent i = new Intent(getApplicationContext(), cWrite.class);
					i.putExtra("cCate", cCate);
					startActivity(i);
				}
				else
				{
					// OK calls nicName_Reg.
					Alert_pop mPOP = new Alert_pop(cList.this, "닉네임을 등록해 주세요.", "commNoti", "2");
					mPOP.setCanceledOnTouchOutside(false);
					mPOP.show();
				}
			}
		});

		createThreadAndDialog(0);
	}

	/**
	 * Called by Alert_pop ("commNoti"). nMain goes on to cWrite after registering.
	 */
	public void nicName_Reg() {
		// This screen is not finished, so it stays on the back stack under nMain.
		Intent i = new Intent(getApplicationContext(), nMain.class);
		i.putExtra("back", "cWrite");
		i.putExtra("sCate", "10");
		i.putExtra("cCate", cCate);
		startActivity(i);
	}

	public void ui_update() {
		ListView clist = (ListView)findViewById(R.id.clist);
		clist.setAdapter(new cListItemAdapter(this, R.layout.clist_item, boardList_xml));
		clist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(getApplicationContext(), cView.class);
				// position indexes boardList_xml, the same list handed to the adapter, so the
				// tapped row's seq goes to cView.
				i.putExtra("seqid", boardList_xml.get(position).seq);
				startActivity(i);
			}
		});
	}

	// 네트워크 및 쓰레드 정의
	void createThreadAndDialog(final int type) {
		// 기기에 해당 네트워크가 없으면 getNetworkInfo는 null을 돌려준다
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Without wifi or mobile connected, no dialog is shown, nothing is fetched and the list
		// stays empty.
		if((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected()))
		{
			loadingDialog = new ProgressDialog(cList.this);
			loadingDialog.setMessage("로딩중...");
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
				public void onCancel(DialogInterface dialog){
					loadingDialog.dismiss();
				}
			});
			loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			loadingDialog.show();
			Thread thread = new Thread(new Runnable(){
				public void run() {
					try {
						// A nickname failure does not stop the list from loading.
						try {
							// This call also sets the client's remembered device key, so later
							// nickname calls on xmlDataCall send this device's key.
							nicNameStr = xmlDataCall.nicNameGet(regDeviceKey);
						} catch (Exception e) {
							Log.i("getNicName", e.toString());
						}
						// A failure here skips the success message and goes to the outer catch,
						// which posts 100.
						boardList_xml = xmlDataCall.GetBoardListXmlData();
						handler.sendEmptyMessage(type);
					} catch (Exception e) {
						Log.v("cList::Thread err---", e.toString());
						handler.sendEmptyMessage(100);
					}
				}
			});
			thread.start();
		}
	}

	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// type is 0 from onCreate; any code other than 100 means boardList_xml was set.
			if(msg.what != 100)
				ui_update();
			loadingDialog.dismiss();
		}
	};

	//네비게이션 클릭 클래스 처리부 (same routing as cView)
	private class SlideMenuClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			mDrawerLayout.closeDrawer(mDrawerList);
			Intent i;
			// The position becomes sCate. For example, tapping NBA at position 7 opens sMain3 with
			// "7", and HOME at position 0 sends "0".
			String mCateId = Integer.toString(position);
			if(navMenuTitles[position].equals("BRIBENIX NEWS"))
			{
				// No web_URL extra is set, so Web_View opens the service's news page.
				i = new Intent(getApplicationContext(), Web_View.class);
				startActivity(i);
			}
			else if(navMenuTitles[position].equals("커뮤니티"))
			{
				// This screen finishes before a fresh cList starts, so only one board list stays
				// on the back stack.
				finish();
				i = new Intent(getApplicationContext(), cList.class);
				startActivity(i);
			}
			else if(navMenuTitles[position].equals("설정"))
			{
				i = new Intent(getApplicationContext(), tMain.class);
				startActivity(i);
			}
			else
			{
				// Every remaining entry, HOME and the league pages, finishes this screen and opens
				// sMain3.
				finish();
				i = new Intent(getApplicationContext(), sMain3.class);
				i.putExtra("sCate", mCateId);
				startActivity(i);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		// Only the first back event is handled here; repeats from a held key fall through to
		// super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			// Back closes an open drawer first; with the drawer closed, it leaves the screen.
			if(mDrawerList.isShown())
				mDrawerLayout.closeDrawers();
			else
				onBackPressed();
			returnValue = false;
		}else{
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
}
