/*
 * Shows one community board post and its comments, loaded by the seqid in the launching intent.
 * onCreate builds a device key, wires the input box, the left drawer menu, the drawer toggle and
 * the refresh button, then calls createThreadAndDialog(0). That method runs the network calls on a
 * background thread behind a spinner dialog and sends the type, or 100 after an exception, to
 * handler. Handler redraws on the UI thread: type 0 fills the post and the comments, while types 1
 * and 2 clear the comment rows and redraw them after a post. The worker thread writes
 * selectedBoardContents, commentList_xml and nicNameStr, and handler and the click listeners read
 * them.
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
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class cView extends Activity
{
	/**
	 * Last comment row inflated by commlist_update; clearItem empties it along with the container.
	 */
	LinearLayout gameDateAddLayout;
	/**
	 * Container that receives every comment row, bound to R.id.commentAddLayout in onCreate.
	 */
	LinearLayout gameDataScrollLayout;
	ScrollView scroll;
	Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
	
	private final ImageDownloader imageDownloader = new ImageDownloader();
	
	ProgressDialog loadingDialog;
	/**
	 * Replaced by GetCommentXmlData on the worker thread; its size decides whether a send uses
	 * type 1 or type 2.
	 */
	ArrayList<commentListXmlData>commentList_xml;
	
	/**
	 * Drawer titles; the drawer click handler picks its target by comparing these texts, so the
	 * item order set in onCreate decides each position's action.
	 */
	String[] navMenuTitles = new String[12];
	private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
	private NavDrawerListAdapter adapter;
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	EditText cTextInputBox;
	String seqid = "";
	/**
	 * Post fields by index: ui_update reads 1 as the logo key, 2, 3, 4 and 7 for the writer line,
	 * 5 as the body, 6 as the image URL, and 8 and 9 as image width and height.
	 */
	String[] selectedBoardContents = new String[10];
	String[] temp = new String[3];
	/**
	 * Index 2 holds the nickname; the send button posts only when it is non-null, non-empty and
	 * not "-".
	 */
	String[] nicNameStr = new String[4];
	int todayGameCount = 0;
	InputMethodManager inputManager;
	/**
	 * Built in onCreate and passed to getNicName to look up the nickname.
	 */
	String regDeviceKey = "";
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String dev_key = mgr.getDeviceId(); 
		String ANDROID_ID = android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		String SERIAL = android.os.Build.SERIAL;
		// Device serial, telephony device id and Android ID joined by slashes.
		regDeviceKey = SERIAL + "/" + dev_key + "/" + ANDROID_ID;
		
		Bundle extras1 = getIntent().getExtras();
	    // Without extras seqid stays empty and is still passed to every load.
	    if (extras1 != null) 
	    	seqid = extras1.getString("seqid");
	    else
	    	seqid="";
	    Log.i("seqid",seqid);
	    // The layout must be set before any findViewById call below.
	    setContentView(R.layout.cview);
	    
		//키보드 올리기
	    inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
		cTextInputBox = (EditText)findViewById(R.id.cTextInputBox);
		// Each tap on the input box forces the soft keyboard open.
		cTextInputBox.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				//키보드 올리기
				inputManager.showSoftInput(v.findViewById(R.id.cTextInputBox), InputMethodManager.SHOW_FORCED);
			}
		});
		
		
		
		//슬라이딩 메뉴 만들기(좌측/가림)--------------------------------------------------------------------------------
		// 디바이스 좌측 끝에 나가나 
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		navDrawerItems = new ArrayList<NavDrawerItem>();
	    // ArrayList아답터에 셋팅할 리스트 만들기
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
        // One drawer item per title, each built with 0 as its second argument.
        for(int i=0; i<12; i++)
		{
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
		}
        // 아답터 동기화
	    adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);
        // 아이템 선택 표시를 한다.
        mDrawerList.setItemChecked(10, true);
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());	
        
        // +버튼
  		LinearLayout plusMenu = (LinearLayout)findViewById(R.id.plusMenu);
  		plusMenu.setOnClickListener(new Button.OnClickListener() 
  		{
  			public void onClick(View v) 
  			{
  				// The list's visibility stands in for the drawer's open state.
  				if(mDrawerList.isShown())
  					mDrawerLayout.closeDrawers();
  				else
  					mDrawerLayout.openDrawer(Gravity.LEFT);
  			}
  		});
        
        // 새로고침버튼
  		LinearLayout refreshBtn = (LinearLayout)findViewById(R.id.refreshBtn);
  		refreshBtn.setOnClickListener(new Button.OnClickListener() 
  		{
  			public void onClick(View v) 
  			{
  				// Refresh starts a new instance with the same seqid and finishes this one, so the
  				// full load runs again from onCreate.
  				Intent i = new Intent(getApplicationContext(), cView.class);
  		        i.putExtra("seqid", seqid);
  		        startActivity(i);
  		        finish();
  			}
  		});
		gameDataScrollLayout = (LinearLayout)findViewById(R.id.commentAddLayout);

		commentList_xml = new ArrayList<commentListXmlData>();
		
		// Type 0 is the initial full load of post and comments.
		createThreadAndDialog(0);
    }
	
	/**
	 * Fills the header, image and body from selectedBoardContents on the UI thread after
	 * getXmlCall, which is why indexes 1, 2 and 5 can be read without null checks.
	 */
	public void ui_update()
	{
		LinearLayout mImage_layout = (LinearLayout)findViewById(R.id.mImage_layout);
		ImageView clogo = (ImageView) findViewById(R.id.clogo);
		TextView mWriter = (TextView) findViewById(R.id.mWriter);
		ImageView mImage = (ImageView) findViewById(R.id.mImage);
		TextView mContents = (TextView) findViewById(R.id.mContents);
		
		//이미지
		if(selectedBoardContents[6] != null && selectedBoardContents[6].length() != 0 && !selectedBoardContents[6].equalsIgnoreCase("-"))
		{
			mImage_layout.setVisibility(View.VISIBLE);
			ImageDownloader.Mode mode = ImageDownloader.Mode.NO_ASYNC_TASK;
			// The mode comes from mImage_layout's tag: no tag or a tag equal to the URL gives
			// CORRECT, any other tag gives NO_DOWNLOADED_DRAWABLE.
			if(mImage_layout.getTag()!=null)
			{
				if(mImage_layout.getTag().equals(selectedBoardContents[6].toString()))
				{
					mode = ImageDownloader.Mode.CORRECT;
				}
				else
				{
					mode = ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE;
				}
			}
			else
			{
				mode = ImageDownloader.Mode.CORRECT;
			}

			getImageDownloader().setMode(mode);
			Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			int sWidth = display.getWidth();
			int sHeight =  display.getHeight();
			// The box is 88% of screen width by 27% of height; a 1080x1920 screen gives 950 wide
			// by 518 tall.
			int imgHeight = Math.round(sHeight*0.27f);
			int imgWidth = Math.round(sWidth*0.88f);
			int mWidth = 0;
			int mHeight = 0;
			
			// A missing or "-" size leaves 0; any other non-numeric text makes Integer.parseInt
			// throw NumberFormatException.
			if(selectedBoardContents[8] != null && selectedBoardContents[8].length() != 0 && !selectedBoardContents[8].equalsIgnoreCase("-"))
			{
				mWidth = Integer.parseInt(selectedBoardContents[8]);
			}
			if(selectedBoardContents[9] != null && selectedBoardContents[9].length() != 0 && !selectedBoardContents[9].equalsIgnoreCase("-"))
			{
				mHeight = Integer.parseInt(selectedBoardContents[9]);
			}
			
			// Square images, including both sizes unknown (0 equals 0), fit centered; wider images
			// are stretched to fill the box; taller ones go to the last branch.
			if(mWidth == mHeight)
			{
				mImage.setScaleType(ScaleType.FIT_CENTER);
				LayoutParams params = new LayoutParams(imgWidth, imgHeight);
				mImage.setLayoutParams(params);
				Log.i("imgHeight111", sHeight + "    imgWidth:" + sWidth);
			}
			else if(mWidth > mHeight)
			{
				mImage.setScaleType(ScaleType.FIT_XY);
				LayoutParams params = new LayoutParams(imgWidth, imgHeight);
				mImage.setLayoutParams(params);
				Log.i("imgHeight222", sHeight + "    imgWidth:" + sWidth);
			}
			else
			{
				// Narrow screens get a box three times taller. For example 480x800 gives 422x216,
				// made 422x648. No scale type is set in this branch.
				if(sWidth <= 480){
					LayoutParams params = new LayoutParams(imgWidth, imgHeight*3);
					mImage.setLayoutParams(params);
				}else{
					// Wider screens keep the box width and let the height follow the image,
					// aligned to the top.
					mImage.setScaleType(ScaleType.FIT_START);
					LayoutParams params = new LayoutParams(imgWidth, LayoutParams.WRAP_CONTENT);
					mImage.setLayoutParams(params);
				}
				
				Log.i("imgHeight3333", sHeight + "    imgWidth:" + sWidth);
			}
			
			
			// The tag records which URL this view is meant to show.
			mImage.setTag(selectedBoardContents[6].toString());
			imageDownloader.download(selectedBoardContents[6].toString(), mImage);
		}
		else
		{
			mImage_layout.setVisibility(View.GONE);
			// With no image the block is hidden and the image view's background is cleared.
			mImage.setBackgroundResource(0);
		}
		
		//로고이미지
		if(selectedBoardContents[1].toLowerCase().equalsIgnoreCase("spotvp"))
		{
			clogo.setBackgroundResource(getResources().getIdentifier("comm_write_btn_spotvp", "drawable", getPackageName())); 
		}
		else if (selectedBoardContents[1].toLowerCase().equalsIgnoreCase("bribenix2"))
        {
			clogo.setBackgroundResource(getResources().getIdentifier("comm_write_btn_bribenix2", "drawable", getPackageName()));
        }
        else
        {
        	clogo.setBackgroundResource(getResources().getIdentifier("comm_write_btn_bribenix", "drawable", getPackageName()));                             	
        }

		// With index 2 "A", index 7 "B" and index 3 "5" the line becomes "A  |  B  |  조회  5"; only
		// when both 2 and 7 are empty is index 4 shown alone.
		String writerInfo = selectedBoardContents[2];
		if(writerInfo.equals(""))
			writerInfo = selectedBoardContents[7];
		else
			writerInfo+="  |  " + selectedBoardContents[7];
		
		if(writerInfo.equals(""))
			writerInfo = selectedBoardContents[4];
		else
			writerInfo+="  |  조회  " + selectedBoardContents[3];
		
		mWriter.setText(writerInfo);
		mContents.setText(selectedBoardContents[5].toString());
	}
	
	/**
	 * Installs the send listener, replacing the previous one, clears the input and appends one row
	 * per non-blank comment. It never removes old rows, so handler runs clearItem first for types
	 * 1 and 2, and type 0 runs once per instance.
	 */
	public void commlist_update()
	{
		TextView commentCount = (TextView) findViewById(R.id.commentCount);
		Button cCommentOk = (Button) findViewById(R.id.cCommentOk);
		
		//전송버튼
		cCommentOk.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// 키보드 내리기
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(cTextInputBox.getWindowToken(),0);
				
				// Without a registered nickname the post is refused with a toast.
				if(nicNameStr[2] != null &&  !nicNameStr[2].equalsIgnoreCase("-") && !nicNameStr[2].equalsIgnoreCase(""))
				{
					if(cTextInputBox.getText().length() == 0)
					{						
						Toast.makeText(getApplicationContext(), "내용을 입력해 주세요.".toString(), 30).show();
					}
					else
					{
						// Type 1 is used when the list is empty and type 2 otherwise; both take
						// the same path in the thread and in handler.
						if(commentList_xml.size() == 0)
						  	createThreadAndDialog(1);
						else
						  	createThreadAndDialog(2);
					}		
				}
				else
				{
					Toast.makeText(getApplicationContext(), "닉네임을 등록해 주세요.".toString(), 30).show();
				}
			}
		});
		// Clears the input after a post, because handler calls this only once the worker thread
		// has posted and reloaded.
		cTextInputBox.setText("");
		
		//커멘트 보여주기
		Log.i("commentList_xml size", "" + commentList_xml.size());
		// The count uses the full list size, including blank comments skipped below.
		commentCount.setText("댓글 " + commentList_xml.size());
		if(commentList_xml.size()>0)
		{
			for(int i=0; i<commentList_xml.size(); i++)
			{
				// Comments that are null, empty or "-" get no row.
				if(commentList_xml.get(i).cComment != null && !commentList_xml.get(i).cComment.equals("") && !commentList_xml.get(i).cComment.equals("-"))
				{
					
					gameDateAddLayout = (LinearLayout)View.inflate(cView.this, R.layout.listview_board_commentlist, null);
					LinearLayout layout = (LinearLayout)gameDateAddLayout.findViewById(R.id.scheParentlayout);
					
					TextView cWriter = (TextView)gameDateAddLayout.findViewById(R.id.cWriter);
					TextView cComment = (TextView)gameDateAddLayout.findViewById(R.id.cComment);

					cWriter.setText(commentList_xml.get(i).cWriteId + "  |  " + commentList_xml.get(i).cWriteDate);
					cComment.setText(commentList_xml.get(i).cComment);
					
					gameDataScrollLayout.addView(gameDateAddLayout);
				}
			}
		}
		else
		{
			// With no comments a single blank white row is added as a placeholder.
			gameDateAddLayout = (LinearLayout)View.inflate(cView.this, R.layout.listview_board_commentlist, null);
			LinearLayout scheParentlayout = (LinearLayout)gameDateAddLayout.findViewById(R.id.scheParentlayout);
			scheParentlayout.setBackgroundColor(Color.rgb(255, 255, 255));
			TextView cWriter = (TextView)gameDateAddLayout.findViewById(R.id.cWriter);
			TextView cComment = (TextView)gameDateAddLayout.findViewById(R.id.cComment);

			cWriter.setText("");
			cComment.setText("");
			
			gameDataScrollLayout.addView(gameDateAddLayout);
		}
	}
	
	// 이미지 다운로더
	public ImageDownloader getImageDownloader() {
		return imageDownloader;
	}
	
	/**
	 * Runs on the worker thread during the type 0 load, before the post itself is fetched.
	 */
	public void getViewCountXmlCall(String _seqid){
		temp = xmlDataCall.boardViewCount_update(_seqid);
	}
	
	/**
	 * Runs on the worker thread; the loop needs at least ten entries, and a null or shorter array
	 * throws, which the thread turns into message 100.
	 */
	public void getXmlCall(String _seqid){
		selectedBoardContents = xmlDataCall.GetBoardViewXmlData(_seqid);
		Log.i("boardConetents", _seqid + "/");
		
		for(int i=0; i<10; i++)
		{
			if(selectedBoardContents[i]==null)
			{
				selectedBoardContents[i] = "";
			}
		}
	}
	
	/**
	 * Runs on the worker thread, both for the first load and after each post.
	 */
	public void getCommentListCall(String _seqid){
		commentList_xml = xmlDataCall.GetCommentXmlData(_seqid);
	}
	
	/**
	 * Posts the input text under the nickname at index 2 for the current seqid.
	 */
	public void getCommentPost(){
		Log.i("getCommentPost", seqid + "/"+ nicNameStr[2].toString()+"/"+cTextInputBox.getText().toString());
		temp = xmlDataCall.boardCommentReg(seqid, nicNameStr[2].toString(), cTextInputBox.getText().toString());
	}
	
	// 네트워크 및 쓰레드 정의
	void createThreadAndDialog(final int type)
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

    // 기기에 해당 네트워크가 없으면 getNetworkInfo는 null을 돌려준다
    NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    boolean isWifiAvail = ni != null && ni.isAvailable();
    boolean isWifiConn = ni != null && ni.isConnected();
    ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    boolean isMobileAvail = ni != null && ni.isAvailable();
    boolean isMobileConn = ni != null && ni.isConnected();
    String info = "WiFi\nAvail = " + isWifiAvail + "\nConn = "
        + isWifiConn + "\nMobile\nAvail = " + isMobileAvail
        + "\nConn = " + isMobileConn + "\n";
    
    if(isWifiConn || isMobileConn)
  	{
    	//로딩창
      loadingDialog = new ProgressDialog(cView.this);
      loadingDialog.setMessage("로딩중...");
      loadingDialog.setIndeterminate(false);
      loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      // Cancelling only dismisses the dialog; the thread keeps running and handler still redraws
      // when it finishes.
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
              @Override
              public void onCancel(DialogInterface dialog){
            	  	loadingDialog.dismiss();
               }
          });
      loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      
      loadingDialog.show();
      Thread thread = new Thread(new Runnable(){
          @Override
          public void run()
          {
              try {
          	  	// Type 0, or any type other than 1 and 2, loads nickname, view count, post and
          	  	// comments in that order, so nicNameStr is set before the send button can be used.
          	  	if(type != 1 && type != 2)
          	  	{
          	  		getNicName(regDeviceKey);
	  				getViewCountXmlCall(seqid);
	  				getXmlCall(seqid);
	  				getCommentListCall(seqid);
          	  	}
          	  	else
          	  	{
          	  		// The list is reloaded right after posting so the new comment appears in the
          	  		// redraw.
          	  		getCommentPost();
          	  		getCommentListCall(seqid);
          	  	}
          		// The message code equals the type, which selects the redraw in handler.
          		handler.sendEmptyMessage(type);
              } catch (Exception e) {
                  Log.v("Main::Thread err---", e.toString());
                  // Any exception from these calls sends 100, which only dismisses the spinner and
                  // leaves the screen as it was.
                  handler.sendEmptyMessage(100);
               }
          }
      });
      thread.start();
  	}
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs on the
	 * UI thread and may touch views.
	 */
	private Handler handler = new Handler(){
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if(msg.what==100)
            {
                loadingDialog.dismiss();
            }
            else if(msg.what==1)
            {
            	clearItem();
            	commlist_update();
            	loadingDialog.dismiss();
            }
            else if(msg.what==2)
            {
            	clearItem();
            	commlist_update();
            	loadingDialog.dismiss();
            }
            else
            {	
            	ui_update();
            	commlist_update();
                loadingDialog.dismiss();
            }
        
        }
	};
	
	/**
	 * Removes the old comment rows so commlist_update can rebuild the list without duplicates.
	 */
	private void clearItem() 
	{
		//스크롤 안의 항목 삭제
		gameDataScrollLayout.removeAllViewsInLayout();
		// gameDateAddLayout holds the last inflated row. It is still null when every comment was
		// blank, so no row was inflated.
		if(gameDateAddLayout != null) gameDateAddLayout.removeAllViewsInLayout();
	}
	
	// 닉네임 등록 확인
private void getNicName(String _key)
{
	// A failure is logged and swallowed, leaving nicNameStr as before (at first all nulls), so the
	// send button keeps asking for a nickname.
	Log.i("getNicName", _key);
	try
	{
		nicNameStr = xmlDataCall.nicNameGet(_key);
	}
	catch (Exception e) {
		Log.i("confirmNicNameSend",e.toString());
	}
}
	//네비게이션 클릭 클래스 처리부
		private class SlideMenuClickListener implements
						ListView.OnItemClickListener
		{
				/**
				 * The news and settings entries open over this screen; community reopens the list
				 * after finishing this one; every other title finishes this screen and opens
				 * sMain3 with the position as a string, so position 1 sends "1".
				 */
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
						// 아이템을 클릭 했을때
					
						mDrawerLayout.closeDrawer(mDrawerList);
						
						Intent i;
						String mCateId = Integer.toString(position);
						mDrawerLayout.closeDrawer(mDrawerList);
    					if(navMenuTitles[position].equals("BRIBENIX NEWS"))
						{
							i = new Intent(getApplicationContext(), Web_View.class);
							startActivity(i);
						}
    					else if(navMenuTitles[position].equals("커뮤니티"))
			            {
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
			            	finish();
			            	i = new Intent(getApplicationContext(), sMain3.class);
			            	i.putExtra("sCate", mCateId);		           
			            	startActivity(i);
			            }	
				}
		}
	/**
	 * A first Back press closes the drawer if it is shown, otherwise runs onBackPressed; repeated
	 * Back events and every other key go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean returnValue = true;
		Log.i("Main::onKeyDown", "event.getRepeatCount():" + Integer.toString(event.getRepeatCount()));
		// 종료부분
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
		// 백키를 처리하는 부분
		if(mDrawerList.isShown())
			mDrawerLayout.closeDrawers();
		else
			onBackPressed();
		// Back is reported as not consumed once handled above.
		returnValue = false;
		}else{
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
}
