/*
 * Shows one board post, chosen by the "seqid" intent extra, with its comments, and lets the user
 * add a comment. onCreate wires the views and slide menu, then calls createThreadAndDialog(0). Its
 * worker thread fetches the nickname, view count, post fields and comment list through
 * xmlDataCall, then sends handler a message whose what is the type. The handler then runs
 * ui_update and commlist_update on the UI thread. Posting a comment reruns the thread with type 1
 * or 2, which posts and refetches the comments. The worker writes selectedBoardContents,
 * commentList_xml and nicNameStr, and the UI thread reads them only after the message arrives.
 */
package bribenix.youtube.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.data.ImageDownloader;
import bribenix.player.data.commentListXmlData;
import bribenix.player.subui.NavDrawerItem;
import bribenix.player.subui.NavDrawerListAdapter;

public class cView_back extends Activity{
	
	Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
	private final ImageDownloader imageDownloader = new ImageDownloader();
	
	private NavDrawerListAdapter adapter;
	String[] navMenuTitles = new String[12];
	
	String seqid = "";
	/**
	 * Replaced by the array from GetBoardViewXmlData. getXmlCall turns nulls in its first eight
	 * slots into "", and ui_update reads slots 1 through 7.
	 */
	String[] selectedBoardContents = new String[8];
	/**
	 * Receives the arrays returned by the view-count update and by the comment post.
	 */
	String[] temp = new String[3];
	ArrayList <commentListXmlData> commentList_xml;
	/**
	 * Filled by getNicName. Slot 2 is the nickname sent with a comment, and a null, "-" or empty
	 * value blocks posting.
	 */
	String[] nicNameStr = new String[4];
	    
    EditText cTextInputBox;
    InputMethodManager inputManager;    
    
	LinearLayout gameDataScrollLayout;
	LinearLayout gameDateAddLayout;
	LinearLayout dataAddLayout;
	
	ScrollView scroll;
	ProgressDialog loadingDialog;
	
	int todayGameCount = 0;
	
	/** Slide Menu variable */
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ArrayList<NavDrawerItem> navDrawerItems;
    
	/**
	 * Serial, IMEI and ANDROID_ID joined with "/", sent to nicNameGet to look up this device's
	 * nickname.
	 */
	String regDeviceKey = "";
    
	/********************************************************
	 * oncreate
	 *******************************************************/	
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
		TelephonyManager mgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    	String imei = mgr.getDeviceId();
    	String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);  
		String pSerial = Build.SERIAL;
		regDeviceKey = pSerial+"/"+imei+"/"+android_id;
		
		Bundle extras1 = getIntent().getExtras();
		// Without extras, seqid stays "" and that empty id is sent to every fetch.
		if (extras1 != null) {
			seqid =  extras1.getString("seqid");
		}
		else{
			seqid ="";
		}
		Log.i("seqid",seqid);
        		
		setContentView(R.layout.cview);
		dataAddLayout = (LinearLayout) findViewById(R.id.dataAddLayout);
		
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 		
		
		cTextInputBox = (EditText) findViewById(R.id.cTextInputBox);
		// Tapping the input box forces the soft keyboard open.
		cTextInputBox.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View v)
			{
				inputManager.showSoftInput(v.findViewById(R.id.cTextInputBox), InputMethodManager.SHOW_FORCED); 
			}
		});
		
		/** slide 메뉴 */
		// load slide menu items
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
  
        // adding nav drawer items to array
        for(int i = 0 ; i < 12 ; i++){
	        navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
        }
 
        // setting the nav drawer list adapter
        adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);
        // Position 10 is the community entry, which this screen belongs to.
        mDrawerList.setItemChecked(10, true);
 
        //slide click
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
        
		LinearLayout plusMenu = (LinearLayout) findViewById(R.id.plusMenu);
		plusMenu.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View v) 
			{ 
				// The list is visible only while the drawer is open, so the same button both opens
				// and closes it.
				if (mDrawerList.isShown()) {  
					mDrawerLayout.closeDrawers();  
				} else {  
					mDrawerLayout.openDrawer(Gravity.LEFT);  
				} 
			} 
		});
		
		LinearLayout refreshBtn = (LinearLayout) findViewById(R.id.refreshBtn);
		refreshBtn.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View v) 
			{ 
	            // Refresh restarts this activity with the same seqid and finishes the current one,
	            // so onCreate reloads everything from scratch.
	            Intent i = new Intent(getApplicationContext(), cView_back.class);
	            i.putExtra("seqid",seqid);
	            startActivity(i);
				cView_back.this.finish();
			} 
		});
		
		gameDataScrollLayout = (LinearLayout) findViewById(R.id.commentAddLayout);		
		commentList_xml = new ArrayList<commentListXmlData>();		
		
		// Type 0 is the full load: nickname, view count, post body and comments.
		createThreadAndDialog(0);
	}
    
    public void ui_update(){
        LinearLayout mImage_layout = (LinearLayout) findViewById(R.id.mImage_layout);
        ImageView clogo = (ImageView) findViewById(R.id.clogo);
        TextView mWriter = (TextView) findViewById(R.id.mWriter);
        ImageView mImage = (ImageView) findViewById(R.id.mImage);
        TextView mContents = (TextView) findViewById(R.id.mContents);
        // Slot 6 holds the image URL. When it is blank or "-", the image area is hidden and its
        // background cleared.
        if(this.selectedBoardContents[6]== null || this.selectedBoardContents[6].length()==0 || this.selectedBoardContents[6].equalsIgnoreCase("-")){
            mImage_layout.setVisibility(View.GONE);
            mImage.setBackgroundResource(0);
        }
        else{
    		mImage_layout.setVisibility(View.VISIBLE);
    		ImageDownloader.Mode mode = ImageDownloader.Mode.NO_ASYNC_TASK;
    		// The layout's tag picks the download mode: no tag, or a tag equal to the URL, gives
    		// CORRECT, and any other tag gives NO_DOWNLOADED_DRAWABLE. getImageDownloader returns
    		// the same instance that downloads below, so the mode applies to this call.
    		if (mImage_layout.getTag() != null) {
    			if (mImage_layout.getTag().equals(this.selectedBoardContents[6].toString())) {
    				mode = ImageDownloader.Mode.CORRECT;
    			}
    			else{
    				mode = ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE;
    			}            				
    		}
    		else{
    			mode = ImageDownloader.Mode.CORRECT;
    		}
    		
    		getImageDownloader().setMode(mode);
    		mImage.setTag(this.selectedBoardContents[6].toString());
    		imageDownloader.download(this.selectedBoardContents[6].toString(), mImage);
        }
    	// Index 1 picks the logo. Values other than spotvp and bribenix2, compared without case, fall
    	// back to comm_write_btn_bribenix.
    	if(this.selectedBoardContents[1].toLowerCase().equalsIgnoreCase("spotvp")){
    		clogo.setBackgroundResource(getResources().getIdentifier("comm_write_btn_spotvp", "drawable", getPackageName()));
    	}
    	else if(this.selectedBoardContents[1].toLowerCase().equalsIgnoreCase("bribenix2")){
    		clogo.setBackgroundResource(getResources().getIdentifier("comm_write_btn_bribenix2", "drawable", getPackageName()));
    	}
    	else{
    		clogo.setBackgroundResource(getResources().getIdentifier("comm_write_btn_bribenix", "drawable", getPackageName()));
    	}
    	
    	// Builds the writer line from slot 2, slot 7 and the view count in slot 3. With "a", "b"
    	// and "12" the result is "a  |  b  |  조회  12". With slot 2 empty and slot 7 "b" it is "b
    	// |  조회  12".
    	String writerInfo = this.selectedBoardContents[2];
    	if(writerInfo.equals("")){
    		writerInfo = this.selectedBoardContents[7];
    	}
    	else{
    		writerInfo = writerInfo+ "  |  " + this.selectedBoardContents[7];
    	}
    	// The text is empty only when slots 2 and 7 are both empty. Slot 4 then replaces the whole
    	// line and no view count is shown.
    	if(writerInfo.equals("")){
    		writerInfo = this.selectedBoardContents[4];
    	}
    	else{
    		writerInfo = writerInfo+ "  |  조회  " + this.selectedBoardContents[3];
    	}    	
    	
        mWriter.setText(writerInfo);
        mContents.setText(this.selectedBoardContents[5].toString());
    }
    
    public void commlist_update(){
    	// Runs after every load or post, so it re-registers the send listener, clears the input,
    	// and appends one row per non-blank comment.
    	TextView commentCount = (TextView) findViewById(R.id.commentCount);
		Button cCommentOk = (Button) findViewById(R.id.cCommentOk);
		cCommentOk.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View v) 
			{
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(cTextInputBox.getWindowToken(), 0); 
				// A post needs the nickname from slot 2 and a non-empty input. Each failing check
				// shows a toast and starts no thread.
				if(nicNameStr[2] == null || nicNameStr[2].equalsIgnoreCase("-")|| nicNameStr[2].equalsIgnoreCase("")){
					Toast.makeText(getApplicationContext(), "닉네임을 등록해 주세요.".toString(), 30).show();    
				}
				else{
					if (cTextInputBox.getText().length() == 0) { 
		    			Toast.makeText(getApplicationContext(), "내용을 입력해 주세요.".toString(), 30).show();              			
					} else { 
						// An empty list means no comment rows were added yet, so type 1 skips
						// clearItem.
						if(commentList_xml.size() == 0){
							createThreadAndDialog(1);
						}
						else{
							createThreadAndDialog(2);
						}
					} 		
				}				
			} 
		});
		
		// The box is cleared only here, after the worker has finished, because getCommentPost
		// reads the text from the box on the worker thread.
		this.cTextInputBox.setText("");
		Log.i("commentList_xml size",commentList_xml.size()+"");
		// The count uses the full list size, blank and "-" entries included. So three entries with
		// one "-" show "덧글 3" but add only two rows.
		commentCount.setText("덧글 "+commentList_xml.size());
		if(commentList_xml.size()> 0){
			for(int i=0;i<commentList_xml.size();i++){			
				if (commentList_xml.get(i).cComment != null && !commentList_xml.get(i).cComment.equals("")&& !commentList_xml.get(i).cComment.equals("-")) {
		    		// Keeps the last inflated row in the field, which clearItem later empties.
		    		gameDateAddLayout = (LinearLayout)View.inflate(this, R.layout.listview_board_commentlist, null);
			        TextView cWriter = (TextView) gameDateAddLayout.findViewById(R.id.cWriter);
			        TextView cComment = (TextView) gameDateAddLayout.findViewById(R.id.cComment);			        
			        cWriter.setText(commentList_xml.get(i).cWriteId+"  |  "+commentList_xml.get(i).cWriteDate);
			        cComment.setText(commentList_xml.get(i).cComment);
			        gameDataScrollLayout.addView(gameDateAddLayout);
				}
			}
		}
    }
    
    public ImageDownloader getImageDownloader() {
		return imageDownloader;
	}
    
    public void getViewCountXmlCall(String _seqid){
    	// Runs before the post is fetched in the type 0 sequence.
    	this.temp = xmlDataCall.boardViewCount_update(_seqid);
    }
    
    public void getXmlCall(String _seqid){       
        this.selectedBoardContents = xmlDataCall.GetBoardViewXmlData(_seqid);
        Log.i("boardConetents",_seqid+"/");
        // Assumes the returned array has at least eight slots, so ui_update can read every index
        // without null checks.
        for(int i = 0 ; i < 8 ; i++){
        	if(this.selectedBoardContents[i]==null){
        		this.selectedBoardContents[i] = "";
        	}
        }        
	}
    
    public void getCommentListCall(String _seqid){       
        // Replaces the list outright. The send button decides between type 1 and type 2 from this
        // list's size.
        this.commentList_xml = xmlDataCall.GetCommentXmlData(_seqid);
	}
    
    public void getCommentPost(){ 
        // The send-button checks ensure slot 2 is non-null and not "-" or empty before this runs.
        Log.i("getCommentPost",this.seqid+"/"+this.nicNameStr[2].toString()+"/"+this.cTextInputBox.getText().toString());
        this.temp = xmlDataCall.boardCommentReg(this.seqid,this.nicNameStr[2].toString(),this.cTextInputBox.getText().toString());
	}
    
    /********************************************************
     * util method
     *******************************************************/    
    void createThreadAndDialog(final int type){
    	
    	// Loading starts only when Wi-Fi or mobile data is connected. Otherwise the method returns
    	// with no dialog, no thread and no handler message, so the screen stays unfilled.
    	ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);      
        NetworkInfo ni = null;
        boolean isWifiAvail = false;
        boolean isWifiConn = false;
        boolean isMobileAvail = false;
        boolean isMobileConn = false;
        
		// 기기에 해당 네트워크가 없으면 getNetworkInfo는 null을 돌려준다
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		isWifiAvail = ni != null && ni.isAvailable();
		isWifiConn = ni != null && ni.isConnected();
		
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		isMobileAvail = ni != null && ni.isAvailable();
		isMobileConn = ni != null && ni.isConnected();		
		
		String s = "WiFi\nAvail = " +isWifiAvail +"\nConn = " +isWifiConn +"\n"
				+"Mobile\nAvail = " +isMobileAvail +"\nConn = " +isMobileConn +"\n";

		if(isWifiConn || isMobileConn){
		
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("로딩중...");
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Cancelling only dismisses the dialog. The thread keeps running, and its message
			// still updates the screen.
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
				public void onCancel(DialogInterface dialog) {
					loadingDialog.dismiss();
				}
			});
			loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			loadingDialog.show();		
		
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {							
				try {
					// Types 1 and 2 post and then reload only the comments. Type 0 runs nickname,
					// view count, post and comments in that order, because ui_update needs the
					// post and commlist_update needs the list and nickname.
					if(type==1||type==2){
						getCommentPost();
						getCommentListCall(seqid);
					}
					else{
						getNicName(regDeviceKey);
						getViewCountXmlCall(seqid);
						getXmlCall(seqid);      
						getCommentListCall(seqid);
					}
					// The message's what is the type, and handleMessage uses it to choose which
					// views to rebuild.
					handler.sendEmptyMessage(type); //핸들러에 메세지 전송
					
				} catch (Exception e) {
					Log.v("Main::Thread err---", e.toString());
					// What 100 marks failure and only dismisses the dialog, so the screen keeps
					// its earlier content. getNicName catches its own errors, so a nickname
					// failure never reaches here.
					handler.sendEmptyMessage(100);
				}
				
			}
		});
		
		thread.start(); //쓰레드 시작
		}
	}
    
	/**
	 * The rows are removed here and rebuilt by commlist_update right after. gameDateAddLayout is
	 * still null when every comment so far was blank and no row was inflated.
	 */
	private void clearItem() {
		gameDataScrollLayout.removeAllViewsInLayout();
		if(gameDateAddLayout != null) gameDateAddLayout.removeAllViewsInLayout();
	}
    
	//핸들러 작성
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The Handler is created during construction on the UI thread, so these branches run
			// there. Type 0, or any value other than 1, 2 or 100, rebuilds the post and the
			// comments. Type 2 clears the old comment rows first so they are not duplicated.
			if(msg.what == 100)
				loadingDialog.dismiss();
			else if(msg.what == 1){
				commlist_update();
				loadingDialog.dismiss();
			}
			else if(msg.what == 2){
				clearItem();
				commlist_update();
				loadingDialog.dismiss();
			}
			else				{
				ui_update();
				commlist_update();
				loadingDialog.dismiss();					
			}
				
		}
	};
    
	private void getNicName(String _key){
		Log.i("getNicName",_key);
		try{
			// On an exception nicNameStr keeps its old array, four nulls at first, so sending is
			// then blocked by the nickname toast.
			nicNameStr = xmlDataCall.nicNameGet(_key);
		}catch(Exception e){
			Log.i("confirmNicNameSend",e.toString());
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Called when the user presses a key.
		Log.i("Main::onKeyDown", "event.getRepeatCount():"
				+ Integer.toString(event.getRepeatCount()));

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first event of a held key acts: it closes an open drawer, or otherwise goes
			// back. Repeats fall through to the default handling.
			if (event.getRepeatCount() == 0) {
				if (mDrawerList.isShown()) {  
					mDrawerLayout.closeDrawers();  
				} else {  
					onBackPressed();
				} 

				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Slide menu item click listener
	 * */
	private class SlideMenuClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// display view for selected nav drawer item
			mDrawerLayout.closeDrawer(mDrawerList);
			// The clicked position, as a string, is the "sCate" extra for sMain3.
			String mCateId = Integer.toString(position);
			
			
			mDrawerLayout.closeDrawer(mDrawerList);
			// Dispatch goes by title. News and settings open on top and keep this screen, while
			// community and the sport entries finish it first.
			if(navMenuTitles[position].equals("BRIBENIX NEWS")){
			     Intent   i = new Intent(getApplicationContext(), Web_View.class);
			     startActivity(i);
			}else if(navMenuTitles[position].equals("커뮤니티")){
				finish();
			     Intent   i = new Intent(getApplicationContext(), cList.class);
			     startActivity(i);    
			}else if(navMenuTitles[position].equals("설정")){
			     Intent   i = new Intent(getApplicationContext(), tMain.class);
			     startActivity(i);    
			}else{
				finish();
			     Intent   i = new Intent(getApplicationContext(), sMain3.class);
			     i.putExtra("sCate",mCateId);
			     startActivity(i);    
			}                   
		}
	}
}
