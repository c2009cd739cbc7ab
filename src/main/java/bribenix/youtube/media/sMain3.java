/*
 * Shows one day's sports schedule for a chosen category, with a pager above it that shows
 * highlight videos or the details of a tapped game. Every load goes through createThreadAndDialog,
 * which checks connectivity, shows a spinner, starts a 15-second watchdog and runs the XML loaders
 * on a background thread. That thread posts a code to handler, which rebuilds the pager or the
 * schedule rows on the main thread. The loaders fill shared arrays and counters that the rows and
 * each TopFragment1 page read when they are built. Tapping a row runs video_area,
 * top_layout_refresh and selectGame, which store the game in StringArrayData and reload the pager.
 */
package bribenix.youtube.media;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.data.ImageDownloader;
import bribenix.player.subui.Alert_pop;
import bribenix.player.subui.NavDrawerItem;
import bribenix.player.subui.NavDrawerListAdapter;
import bribenix.player.subui.popupCalendar;

/**
 * All screen state lives in plain fields that the background loader thread writes and the main
 * thread reads once handler has been told the load finished. Changing a field's meaning therefore
 * affects the loaders, the schedule rows and the pager pages together.
 */
public class sMain3 extends FragmentActivity{
	
	/**
	 * Watchdog bookkeeping for createThreadAndDialog: IAvailableDate is the deadline in epoch
	 * milliseconds, ILeaveDay the clock reading of the latest tick, and ILeaveTime the
	 * milliseconds left. All three are reset to 0 at the start of each createThreadAndDialog call.
	 */
	long IAvailableDate, ILeaveDay, ILeaveTime;
	private NavDrawerListAdapter adapter;
	private long lastActionTime=0;
	/**
	 * Single source of schedule rows, video rows, the nickname record, weekday labels and team
	 * short names. It is called both from the loader thread and from the main thread while pages
	 * and rows are built.
	 */
	Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
	private final ImageDownloader imageDownloader = new ImageDownloader();
	public String LiveURL_Key = "";
	/**
	 * Holds the game shown by the pager pages. selectGame replaces the whole reference with the
	 * array it receives (34 entries from video_area), so the declared size of 32 only matters
	 * before the first selection. Being static, it is shared by every instance of this activity.
	 */
	static String[] StringArrayData = new String[32];
	/**
	 * Drawer titles. An entry's index is both its list position and the category id passed as the
	 * "sCate" extra, and SlideMenuClickListener matches three of the titles by their exact text.
	 */
	String[] navMenuTitles = new String[12];
	/**
	 * Category codes with the same indexes as navMenuTitles. Lower-cased, a code names the header
	 * drawable ("top_title_" + code) and is sent to the XML loaders. Entry 0 is empty, so the home
	 * category sends an empty code.
	 */
	String[] MainTopTitleImage = new String[12];
	/**
	 * Replaced by every viewUpdate call. mViewPager_refresh only re-notifies and re-attaches this
	 * instance, so viewUpdate must have run before a message 2 or 3 arrives; otherwise the refresh
	 * throws inside its try and is only logged.
	 */
	DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
	ViewPager mViewPager;	
	FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment listfragment;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ArrayList<NavDrawerItem> navDrawerItems;
    /**
     * Watchdog task of the latest createThreadAndDialog call. It is cancelled when the load
     * finishes, when the spinner is cancelled and when the refresh button relaunches the screen.
     * TopFragment1 has its own field of the same name for its countdown.
     */
    private TimerTask second;
    /**
     * Each TopFragment1.onCreateView assigns this shared field and returns it, so it holds
     * whichever page was inflated last.
     */
    View view;
    /**
     * Selects the layout every pager page builds. Null, "" or "-" gives the video list, "start"
     * the live layout, "finish" the finished-game video layout, and any other value the
     * before-game layout. Changing the date resets it to null.
     */
    String selectedGameResult = null;
    
    /**
     * Number of pager pages. The loaders set it to the count of video rows with a non-empty key
     * column, and mViewPager_refresh forces it to 1 for any selected game that is not finished.
     * The adapter copies it only in notifyDataSetChanged.
     */
    int vCount = 0;	
    /**
     * Index of the last schedule row with an id, not a count. For example, three games give 2, and
     * -1 means the date has no games, which gameDataDisplay turns into the empty-day placeholder.
     */
    int todayGameCount = -1;
    String yyyy = "", mm = "", dd = "";
    /**
     * Page the pager jumps to after mViewPager_refresh. Nothing in this class assigns it again, so
     * refreshes go back to page 0.
     */
    int SelectedViewPageNum = 0;
    LinearLayout top_logo;
    LinearLayout alert_layout;
	/**
	 * Visible row box per schedule index, kept so video_area can reset every row's background and
	 * highlight the tapped one. Its 200 slots match the 200 rows of gameScheData.
	 */
	LinearLayout[] list_schebox = new LinearLayout[200]; 
    /**
     * Main video rows, up to 10. As used by TopFragment1: column 0 is the title, 1 the image URL,
     * 2 the key passed to YoutubePlayerView, and a non-empty column 3 makes the row count as a
     * page.
     */
    String[][] videoMainData = new String[10][5];
    /**
     * Finished-game video rows, up to 10. Column 2 is the title, 3 the image URL, 4 the player
     * key, and a non-empty column 5 makes the row count as a page.
     */
    String[][] gameFinishVideoData = new String[10][6];
    /**
     * Schedule rows, 31 columns each. As read here: 0 starts with the date as yyyyMMdd, then two
     * 2-letter codes; 3 is "HH:MM"; 5 the status (before, start, finish, cancel); 6 and 7 the
     * period; 8 and 9 team codes; 10 and 11 scores; 24 the live key; 27 the VOD flag; 28 the
     * league code; 29 the site list. The loader stores missing values as "".
     */
    String[][] gameScheData = new String[200][31];	
    /**
     * A tapped row's 31 columns, followed by the previous, current and next dates at indexes 31,
     * 32 and 33.
     */
    String[] StringArrayVideo = new String[34];
    /**
     * Date on screen as yyyyMMdd. Every substring(0,4), (4,6) and (6,8) call in this class depends
     * on that eight-digit form.
     */
    String StrcurGameDate = "";
    String selectedGameId = null;
    String selectedGameNumber = null;	
    String[] selectedGameData = new String[31];
    String selectedCateId = "";
    /**
     * Nickname record from nicNameGet. Only element 3 is read: when it is null, "", "N" or "-",
     * every play button shows the data-charge warning dialog instead of opening the player.
     */
    String[] nicNameStr = new String[4];
    /**
     * Device key sent to nicNameGet, built in onCreate as serial/IMEI/Android id.
     */
    String regDeviceKey = null;
    /**
     * Number of watchdog ticks that still had time left. It is set to -1 before scheduling and to
     * 0 when the deadline passes.
     */
    int timeCount=0;
    
    /**
     * The handler is created during activity construction on the main thread, so handleMessage
     * runs there and may touch views. The codes come from createThreadAndDialog: 100 for a timeout
     * or loader error, 0 for the first full load, 2 and 3 for a game selection, and 1 for a date
     * change.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 100 offers a reconnect through the "network" alert. The spinner is dismissed in
            // this branch as well, so it does not stay over the alert.
            if( msg.what == 100 ) {
            	alert_view("네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.\n 다시 접속 하시겠습니까?", "network", "100");
            	loadingDialog.dismiss();	                  	
            } else if(msg.what == 0) {
            	// viewUpdate must run before gameDataDisplay, because the pager adapter it creates
            	// is what mViewPager_refresh later reuses.
            	viewUpdate();
            	gameDataDisplay();
            	loadingDialog.dismiss();		                    		                 
            } else if(msg.what == 2) {           		
            	// Codes 2 and 3 are handled alike; they differ only in which arrays the loader
            	// refilled (finished-game videos or main videos) before the pager is rebuilt.
            	mViewPager_refresh();
            	loadingDialog.dismiss();	
            } else if(msg.what == 3) {
            	mViewPager_refresh();
            	loadingDialog.dismiss();	
            } else {
                // Reached for code 1, a date change. clearItem must run first because
                // gameDataDisplay only appends rows; without it the new day's rows would pile up
                // under the old ones. The pager is not rebuilt on this path.
                clearItem();				
            	gameDataDisplay();		            	
            	loadingDialog.dismiss();				
            }
        }
    }; 
    
    /**
     * Reads the category ("sCate") and date ("tDate") extras, builds the layout and drawer, and
     * ends with the full load, code 0. The header and the pager are filled later by handler, not
     * here.
     */
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// The IMEI from getDeviceId needs the phone-state permission. The three ids are joined
    	// with "/" into the key used only for the nickname lookup.
    	TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    	String imei = mgr.getDeviceId();
    	String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		String pSerial = Build.SERIAL;
		
		regDeviceKey = pSerial+"/"+imei+"/"+android_id;
    	Bundle extra = getIntent().getExtras();
    	if (extra != null) {
    		selectedCateId = extra.getString("sCate");
    		StrcurGameDate = extra.getString("tDate");
    	}    	
    	
    	// A missing or empty category becomes "0", the home entry, so the Integer.parseInt calls
    	// and the MainTopTitleImage lookups later on get a valid index.
    	if(selectedCateId == null ) selectedCateId = "";
    	if(selectedCateId.equals("") ) selectedCateId = "0";
    	setContentView(R.layout.smain3);
    	
    	top_logo = (LinearLayout) findViewById(R.id.title_layout);
    	
    	// With no date extra, today is used. Month and day are zero-padded, so month 3 and day 5
    	// become "03" and "05", which keeps the eight-character form that the substring calls rely
    	// on.
    	if ( StrcurGameDate == null || StrcurGameDate.equals("") ) {
			Calendar cal = Calendar.getInstance();
			String yyyy = Integer.toString(cal.get(Calendar.YEAR));
			String mm = Integer.toString(cal.get(Calendar.MONTH)+1);
			String dd = Integer.toString(cal.get(Calendar.DATE));
			
			if(mm.length() == 1) { mm = "0"+mm; } 
			else { mm = ""+mm; }
			if(dd.length() == 1) { dd = "0"+dd; } 
			else { dd = ""+dd; }
    		StrcurGameDate = yyyy+mm+dd;
    	}
    	    	
    	// for Alert
    	alert_layout = (LinearLayout)findViewById(R.id.alert_layout);
    	// The back-key handler checks whether this layout is shown before it offers to quit, so it
    	// starts hidden.
    	alert_layout.setVisibility(View.GONE);
    	
    	
//- Slider Menu
    	mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    	mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
    	mDrawerList.setScrollContainer(false);
    	navDrawerItems = new ArrayList<NavDrawerItem>(); 
    	
    	// The Korean entries are the KBO league, Major League, K League, Champions League, Europa
    	// League, community and settings. The last three are matched by text in
    	// SlideMenuClickListener, so renaming them changes what the drawer opens.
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
    	
    	
    	// The spellings here become drawable and loader codes after toLowerCase, so "Seria" turns
    	// into "seria" for the header image.
    	MainTopTitleImage[0] = "";
    	MainTopTitleImage[1] = "kbo";        	
    	MainTopTitleImage[2] = "mlb";
    	MainTopTitleImage[3] = "k_league";        	
    	MainTopTitleImage[4] = "Seria";
    	MainTopTitleImage[5] = "Champs";	
    	MainTopTitleImage[6] = "Europa";        	
    	MainTopTitleImage[7] = "nba";        	
    	MainTopTitleImage[8] = "ufc";        	
    	MainTopTitleImage[9] = "bribenix_news";
		MainTopTitleImage[10] = "comm";
		MainTopTitleImage[11] = "setting";
        // Every drawer item is created with 0 as its second argument.
        for (int i = 0; i < 12; i++) {
        	navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
        }
        adapter = new NavDrawerListAdapter(getApplicationContext(),navDrawerItems);          
        mDrawerList.setAdapter(adapter);

        // Marks the current category in the drawer. parseInt throws if the extra was not numeric,
        // which would abort onCreate.
        mDrawerList.setItemChecked(Integer.parseInt(selectedCateId) , true);
        LinearLayout plusMenu = (LinearLayout)findViewById(R.id.plusMenu);
        // Whether the drawer list is shown is taken as "the drawer is open", so a tap closes an
        // open drawer and otherwise opens it from the left.
        plusMenu.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) { 
	            	if(mDrawerList.isShown()) { mDrawerLayout.closeDrawers(); } 
	            	else { mDrawerLayout.openDrawer(Gravity.LEFT);  }
	            }
        });

		mViewPager = (ViewPager) findViewById(R.id.pager);
			
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

		// gameDataScrollLayout must be set before the first gameDataDisplay or clearItem call,
		// both of which use it without a null check.
		gameDataScrollLayout = (LinearLayout) findViewById(R.id.gameDataScrollLayout);
		
		// Code 0 loads the main videos, the schedule and the nickname on a background thread; the
		// header, pager and rows are drawn only when the loader's message arrives.
		createThreadAndDialog(0);		
    }
    
    protected void onStart() {
        super.onStart();
    }
    
    /**
     * Nothing is saved: the pages are inner fragments, which the framework cannot re-instantiate,
     * and a recreated screen reloads its category and date from the intent.
     */
    protected void onSaveInstanceState(Bundle outState) { }
    
    protected void onReStart() { }

    protected void onResume() {
    	super.onResume();
    }
    
    public void onPause() {
    	super.onPause();
    }
    
    /**
     * Sets the header image and replaces the pager adapter with a new one built from the current
     * vCount. Category 0 uses a fixed drawable; any other id uses "top_title_" plus its
     * lower-cased code, so category 1 becomes "top_title_kbo". getIdentifier returns 0 when no
     * such drawable exists, and the background is then cleared.
     */
    public void viewUpdate() {
    	if(selectedCateId.equals("0") ) {
    		top_logo.setBackgroundResource(getApplicationContext().getResources().getIdentifier("top_title_spotvplayer" ,"drawable", getApplicationContext().getPackageName() ));
    	} else {
    		top_logo.setBackgroundResource(getApplicationContext().getResources().getIdentifier("top_title_"+ MainTopTitleImage[Integer.parseInt(selectedCateId)].toLowerCase() ,"drawable", getApplicationContext().getPackageName() ));
		} 		
        
    	try {    		
    		// A new adapter is created on every call, and mViewPager_refresh reuses the latest one.
    		mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(getSupportFragmentManager());
    		// Calling notifyDataSetChanged before setAdapter copies vCount into the adapter's
    		// pageCount; a fresh adapter would otherwise report 0 pages.
    		mDemoCollectionPagerAdapter.notifyDataSetChanged();
			mViewPager.setAdapter(mDemoCollectionPagerAdapter);
        } catch (Exception e) {
            Log.i("viewUpdate::Exception", e.toString());
        }
    }        
    
	/**
	 * Runs on the loader thread. It empties all 10 rows, copies the returned rows with null cells
	 * as "", and counts the rows whose column 3 is non-empty; for example, keys "a", "" and "b"
	 * give vCount 2. The count loop reads all 10 rows, so it expects getVideoMainData to return 10
	 * rows. An exception here reaches the thread's catch and becomes message 100.
	 */
	public void getVideoMainXmlData(String _gDate, String _sCate) {
    	String date = "";
    	// An empty date falls back to the yyyy, mm and dd fields.
    	if( _gDate == null || _gDate.equals("") ) {
    		date = yyyy+mm+dd;
    	} else {
    		date = _gDate;
    	}
    	for(int i=0; i < videoMainData.length; i++) for(int j=0; j < 5; j++) videoMainData[i][j] = null;
    	
    	String[][] getGameData = xmlDataCall.getVideoMainData(date, _sCate);
    	vCount = 0;
    	for(int i=0; i < getGameData.length; i++) {    		
    		for(int j=0; j < 5; j++) {
    			if (getGameData[i][j] == null)
    				videoMainData[i][j] = "";
    			else 
    				videoMainData[i][j] = getGameData[i][j];
    		}
    	}
    	for(int i=0; i < 10; i++) {
    		if (videoMainData[i][3].length() > 0) vCount++;
    	}
    }
    
    /**
     * Runs on the loader thread. It loads the rows for a date and the current category's code,
     * stores null cells as "", and sets todayGameCount to one less than the number of rows with an
     * id. gameDataDisplay walks rows 0 through todayGameCount, so rows with ids are expected to
     * come first.
     */
    public void getScheXmlData(String _gDate) {
    	Calendar cal = Calendar.getInstance();
    	String date = "";
    	// An empty date becomes today, zero-padded like in onCreate. The yyyy, mm and dd here are
    	// local variables and do not change the fields of the same names.
    	if( _gDate == null || _gDate.equals("") ) {
			String yyyy = Integer.toString(cal.get(Calendar.YEAR));
			String mm = Integer.toString(cal.get(Calendar.MONTH)+1);
			String dd = Integer.toString(cal.get(Calendar.DATE));
			
			if(mm.length() == 1) { mm = "0"+mm; } 
			else { mm = ""+mm; }
			if(dd.length() == 1) { dd = "0"+dd; } 
			else { dd = ""+dd; }
    		date = yyyy+mm+dd;
    	} else {
    		date = _gDate;
    	}
    	for(int i=0; i < gameScheData.length; i++) for(int j=0; j < 31; j++) gameScheData[i][j] = null;    	
    	// The category index comes from selectedCateId; for the home entry the code passed is "".
    	String[][] getGameData = xmlDataCall.getGameScheData(date, MainTopTitleImage[Integer.parseInt(selectedCateId)]);
    	todayGameCount = -1;
    	for(int i=0; i < getGameData.length; i++) {
    		if(getGameData[i][0] != null) todayGameCount++;
    		for(int j=0; j < 31; j++) {
    			if (getGameData[i][j] == null)
    				gameScheData[i][j] = "";
    			else 
    				gameScheData[i][j] = getGameData[i][j];
    		}
    	}
    }
    
    /**
     * Called with a 34-entry game array from video_area. Status "finish" loads the finished-game
     * videos for the game id in _d[0] (code 2); every other status reloads the main videos (code
     * 3). Either way, mViewPager_refresh rebuilds the pages once handler receives the code.
     */
    public void selectGame(String[] _d) {
    	try {
    		selectedGameResult = _d[5];
    		// From here on, the pager pages read this game through the static field.
    		StringArrayData = _d;    		
    		selectedGameId = _d[0];
    		if( selectedGameResult.equals("start") ) {    			
    			createThreadAndDialog(3);
    		} else if( selectedGameResult.equals("finish") ) {    			
        		createThreadAndDialog(2); 
    		} else {
    			// Games that are not live or finished show exactly one page: mViewPager_refresh
    			// sets vCount to 1 once the reload answers.
        		createThreadAndDialog(3); 
    		}    		
        } catch (Exception e) {
            Log.i("selectGame::Exception", e.toString());
        }
    }
    
    /**
     * Rebuilds every pager page from the current shared state. Reattaching the adapter, together
     * with getItemPosition returning POSITION_NONE, makes the pager drop its old pages so each new
     * TopFragment1 reads the new selectedGameResult.
     */
    public void mViewPager_refresh() {
    	try {
    		if(selectedGameResult != null)
				if( !selectedGameResult.equals("finish") ) vCount = 1;        	
    		mDemoCollectionPagerAdapter.notifyDataSetChanged();
        	mViewPager.setAdapter(mDemoCollectionPagerAdapter);
        	mViewPager.setCurrentItem(SelectedViewPageNum);
         } catch (Exception e) {
             Log.i("mViewPager_refresh::Exception", e.toString());
         }
    }   
    
	/**
	 * Static entry point that routes a game array into selectGame on the given activity.
	 */
	public static void top_layout_refresh(String[] d, sMain3 activity) {
		activity.selectGame(d);
	} 
	
	/**
	 * Opens the player screen with a fixed key in the "key" extra.
	 */
	public void fullPlayerView() {
		Intent intent = new Intent(this, YoutubePlayerView.class); 
		Bundle myData = new Bundle(); 
		myData.putString("key", "jSXGp3uVbnc");
		intent.putExtras(myData); 
		startActivity(intent);	
	}    
    
	/**
	 * BRIBENIX NEWS, community and settings are matched by their titles and open other screens. Any
	 * other entry restarts this activity with its position as the category.
	 */
	private class SlideMenuClickListener implements ListView.OnItemClickListener {
		/**
		 * The position becomes the category id. A league entry finishes this screen and starts a
		 * new one with only "sCate", so the new screen falls back to today's date.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
			String mCateId = Integer.toString(position);
			mDrawerLayout.closeDrawer(mDrawerList);
    		if ( navMenuTitles[position].equals("BRIBENIX NEWS") ) {
    			Intent i = new Intent(getApplicationContext(), Web_View.class);
		    	startActivity(i);
    		} else if ( navMenuTitles[position].equals("커뮤니티") ) {
    			Intent i = new Intent(getApplicationContext(), cList.class);
		    	startActivity(i);
    		} else if ( navMenuTitles[position].equals("설정") ) {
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
	 * One pager page. It is a non-static inner class, so it reads the activity's arrays and flags
	 * directly. Which layout it builds depends on selectedGameResult, and the page index passed in
	 * its arguments selects the video row. The before-game layout also runs a one-second countdown
	 * on a Timer.
	 */
	public class TopFragment1 extends android.support.v4.app.Fragment {
        public static final String ARG_OBJECT = "object";
        /**
         * Parts of the countdown target, stored by setTimer and read by TimeCalStart. dMonth is
         * zero-based, as Calendar expects.
         */
        int dMonth, dDay, dYear, dHour, dMin, dSec;
        TextView standbyTime;
        String timer_sec;
        String viewlayout = null;
        /**
         * Created on the main thread when the adapter builds the page, so Update can post text
         * changes from the Timer thread back to the main thread.
         */
        private final Handler handler = new Handler(); 
        /**
         * Countdown parts. They stay null until the first tick with time remaining, and after the
         * start time passes they keep their last values.
         */
        Integer mDay, mHour, mMin, mSec;
        /**
         * These shadow the activity's fields of the same names, so the page countdown does not
         * disturb the load watchdog.
         */
        long IAvailableDate, ILeaveDay;
        private TimerTask second;
        private Timer timer;
        
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
        
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }   
        
        /**
         * Stops the countdown when the pager discards this page's view; without this the Timer
         * would keep posting text to a detached view.
         */
        public void onDestroyView() {
            super.onDestroyView();
            if( timer != null ) timer.cancel();
        }
        
        /**
         * Builds the page's view from the shared state. Any exception is logged and whatever view
         * was already assigned is returned.
         */
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = null;
            // A null container means the page is not being attached, so no view is built.
            if (container == null) {
              return null;
            }
				try {	    				                	
		    		int vNum = 0;
		        	args = getArguments();

		        	if(args != null) {
		        		// The page index picks the row in videoMainData or gameFinishVideoData.
		        		// The "mflag" string is read into a local and not used.
		        		vNum = args.getInt(ARG_OBJECT);
		        		String viewflag = args.getString("mflag");
		        	}
		        	// The bold font is loaded from the assets on every page build.
		        	Typeface KoPubDotumBold = Typeface.createFromAsset(getAssets(), "KoPubDotumBold.ttf");
		        	// No game selected, so the page shows main video row vNum.
		        	if ( selectedGameResult == null || selectedGameResult.equals("") || selectedGameResult.equals("-") ) {
		        		view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_main1, null);
		        		ImageView[] vPhoto = new ImageView[1];
		    	        LinearLayout[] layoutImage = new LinearLayout[1];
		    	        LinearLayout[] vLeftBtn = new LinearLayout[1];
		    	        ImageView[] vLeft_image = new ImageView[1];
		    	        LinearLayout[] vRightBtn = new LinearLayout[1];
		    	        ImageView[] vRight_image = new ImageView[1];
		    	        Button[] VideoViewBtn = new Button[1];
		    	        TextView[] vTitle = new TextView[1];
		    	        
		    	        FrameLayout layout = (FrameLayout)view.findViewById(R.id.mainVideoToplayout);
		        	    layoutImage[0] = (LinearLayout)view.findViewById(R.id.mainVideolayout1);
		        	    vPhoto[0] = (ImageView)view.findViewById(R.id.vPhoto);
		        	    vLeftBtn[0] = (LinearLayout)view.findViewById(R.id.vLeftBtn);
		        	    vLeft_image[0] = (ImageView)view.findViewById(R.id.vLeft_image);
		        	    vRightBtn[0] = (LinearLayout)view.findViewById(R.id.vRightBtn);
		        	    vRight_image[0] = (ImageView)view.findViewById(R.id.vRight_image);
		        	    VideoViewBtn[0] = (Button)view.findViewById(R.id.VideoViewBtn1);
		        	    vTitle[0] = (TextView)view.findViewById(R.id.vTitle);
		        	    
				    	// The arrays have one slot each, so this loop runs exactly once.
				    	for(int i=0;i < 1; i++) {				    		
				    		layoutImage[i].setFadingEdgeLength( 20 );
				    		layoutImage[i].setTag(videoMainData[vNum][1]);
				    		// The download mode depends on the photo's tag: a tag equal to the URL
				    		// gives CORRECT, a different tag gives NO_DOWNLOADED_DRAWABLE, and no
				    		// tag gives CORRECT. The tag is then set to the URL so a later check
				    		// can compare it.
				    		ImageDownloader.Mode mode = ImageDownloader.Mode.NO_ASYNC_TASK;
				    		// URLs of three characters or fewer, including the "" used for missing
				    		// cells, load no image.
				    		if(videoMainData[vNum][1].length() > 3 ) {
				    			if(vPhoto[i].getTag() != null) {
					                if (vPhoto[i].getTag().equals(videoMainData[vNum][1]))
					                    mode = ImageDownloader.Mode.CORRECT;
					                else		                            
					                    mode = ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE;
				    			} else {
				    				mode = ImageDownloader.Mode.CORRECT;
				    			}
					            // getImageDownloader returns the activity's single downloader, so
					            // the mode set here is shared by every page.
					            getImageDownloader().setMode(mode);
		    	                vPhoto[i].setTag(videoMainData[vNum][1]);
					            imageDownloader.download(videoMainData[vNum][1], vPhoto[i]);
					            vPhoto[i].setScaleType(ImageView.ScaleType.FIT_XY);
				    		}
				    	    	// The first page has no left arrow.
				    	    	if(vNum == 0) {
			    		    		vLeftBtn[i].setClickable(false);
			    		    		vLeft_image[i].setVisibility(View.INVISIBLE);
			    		    	} else {
			    		    		vLeft_image[i].setVisibility(View.VISIBLE);
			    		    		vLeftBtn[i].setClickable(true);	
			    		    		// The page index is stored as the button's id, so the click
			    		    		// handler knows its page. On page 2 a left tap moves to page
			    		    		// 1.
			    		    		vLeftBtn[i].setId(vNum);
			    		    		vLeftBtn[i].setOnClickListener(new View.OnClickListener() {
						    				public void onClick(View v) {
						    					int sNum = v.getId() - 1;
						    					if(v.getId() > 0) mViewPager.setCurrentItem(sNum);
						    				}
						    			});
			    		    	}
			    		    	// A right arrow appears only before the last page: with vCount 3,
			    		    	// pages 0 and 1 get one and page 2 does not.
			    		    	if(vNum < (vCount - 1)) {    		    		
			    		    		vRight_image[i].setVisibility(View.VISIBLE);
			    		    		vRightBtn[i].setClickable(true);	
			    		    		vRightBtn[i].setId(vNum);
			    		    		vRightBtn[i].setOnClickListener(new View.OnClickListener() {
						    				public void onClick(View v) {
						    					int sNum = v.getId() + 1;
						    					// The bound is checked again against vCount at click
						    					// time, since a later load may have changed it.
						    					if(v.getId() < (vCount -1)) mViewPager.setCurrentItem(sNum);
						    				}
						    			});
			    		    	} else {
			    		    		vRight_image[i].setVisibility(View.INVISIBLE);
			    		    		vRightBtn[i].setClickable(false);	
			    		    	}
			    		    	// The title is shown only when column 0 holds real text; "" and
			    		    	// "-" hide it.
			    		    	if( videoMainData[vNum][0] != null && !videoMainData[vNum][0].equals("") && !videoMainData[vNum][0].equals("-") ) {		    		    		
				    		    	vTitle[i].setVisibility(View.VISIBLE);
				    		    	vTitle[i].setTypeface(KoPubDotumBold);
				    		    	vTitle[i].setText(videoMainData[vNum][0]);
		    		    		} else {
				    		    	vTitle[i].setVisibility(View.INVISIBLE);
		    		    		}

		    		    		// The play button appears only when the row has a player key in
		    		    		// column 2.
		    		    		if( videoMainData[vNum][2] != null && !videoMainData[vNum][2].equals("") && !videoMainData[vNum][2].equals("-")) {
		    		    			VideoViewBtn[i].setVisibility(View.VISIBLE);
		    		    			VideoViewBtn[i].setId(vNum);
				    		    	VideoViewBtn[i].setOnClickListener(new View.OnClickListener() {
							            public void onClick(View v) {				
							            	// When element 3 of the nickname record is missing or
							            	// "N" or "-", a "vod" alert warning that streaming
							            	// over mobile data may be charged is shown, with the
							            	// key as its third argument. Otherwise the player
							            	// opens directly.
							            	if( nicNameStr[3] == null || nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")) {
							            		alert_view("데이터 네트워크로 시청할 경우\n데이터 요금이 발생할 수도\n 있습니다.", "vod", videoMainData[v.getId()][2]);
							            	} else {
							            		Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
								            	Bundle myData = new Bundle(); 
								            	myData.putString("key", videoMainData[v.getId()][2]);
								            	intent.putExtras(myData); 
								            	startActivity(intent);
								            }
							            }
	
							        });
		    		    		} else {
		    		    			VideoViewBtn[i].setVisibility(View.INVISIBLE);
		    		    		}
				    	} // end for
		        	} else if ( selectedGameResult.equals("start") ) {
		        		// Live-game layout. Unlike the video list, it is inflated against the
		        		// container without attaching it.
		        		view = inflater.inflate(R.layout.main_gamestart_screen, container, false); 
		        		LinearLayout africa_icon = (LinearLayout)view.findViewById(R.id.africa_icon);
		        		LinearLayout naver_icon = (LinearLayout)view.findViewById(R.id.naver_icon);
		        		LinearLayout daum_icon = (LinearLayout)view.findViewById(R.id.daum_icon);
		        		LinearLayout youtube_icon = (LinearLayout)view.findViewById(R.id.youtube_icon);
		        		LinearLayout tving_icon = (LinearLayout)view.findViewById(R.id.tving_icon);
		        		ImageView vPhoto = (ImageView)view.findViewById(R.id.vPhoto);
		        		vPhoto.setVisibility(View.GONE);
		        		
		        		TextView tv1 = (TextView)view.findViewById(R.id.tv1);
		        		TextView tv = (TextView)view.findViewById(R.id.tv);
		        		TextView t1 = (TextView)view.findViewById(R.id.t1);
		        		TextView t2 = (TextView)view.findViewById(R.id.t2);
		        		TextView tv2 = (TextView)view.findViewById(R.id.tv2);
						
						// The layout's streaming-site icons are all hidden in the live view.
						africa_icon.setVisibility(View.GONE);
						naver_icon.setVisibility(View.GONE);
						daum_icon.setVisibility(View.GONE);
						youtube_icon.setVisibility(View.GONE);
						tving_icon.setVisibility(View.GONE);
						
		        		TextView awayStartPitcher =(TextView)view.findViewById(R.id.awayStartPit);
		        		TextView awayStartPitWL =(TextView)view.findViewById(R.id.awayStartPitWL);
		        		awayStartPitcher.setTypeface(KoPubDotumBold);
		        		awayStartPitWL.setTypeface(KoPubDotumBold);
		        		
		        		TextView homeStartPitcher =(TextView)view.findViewById(R.id.homeStartPit);
		        		TextView homeStartPitWL =(TextView)view.findViewById(R.id.homeStartPitWL);
		        		homeStartPitcher.setTypeface(KoPubDotumBold);
		        		homeStartPitWL.setTypeface(KoPubDotumBold);
		        		
		        		// Winner text is shown only when column 8 is not "Y". The away side gets
		        		// the winning pitcher (column 17) only when its score is higher; otherwise
		        		// it gets the losing pitcher (column 18), and the home side works the same
		        		// way. A 5 to 3 away win labels away as winning pitcher and home as losing
		        		// pitcher, and a 2 to 2 tie gives both sides column 18 with the losing
		        		// label.
		        		if ( StringArrayData[5].equals("finish") ) {
		        			if(!StringArrayData[8].equals("Y")) {
		        				int mAscore, mHscore;
		        				if(StringArrayData[10] != null && !StringArrayData[10].equals("-") && !StringArrayData[10].equals("")) {
		        					// Integer.parseInt throws on a non-numeric score, which ends
		        					// the build in the outer catch.
		        					mAscore = Integer.parseInt(StringArrayData[10]);
		        				} else {
		        					mAscore = 0;
		        				}
		        				
		        				if(StringArrayData[11] != null && !StringArrayData[11].equals("-") && !StringArrayData[11].equals("")) {
		        					mHscore = Integer.parseInt(StringArrayData[11]);
		        				} else {
		        					mHscore = 0;
		        				}
		        				
			        			String wPitcher ="";
			    				if(StringArrayData[17] != null && !StringArrayData[17].equals("-") && !StringArrayData[17].equals("")) {
			    					wPitcher = StringArrayData[17];
			    				} else {
			    					wPitcher = "";
			    				}
			    				String lPitcher ="";
			    				if(StringArrayData[18] != null && !StringArrayData[18].equals("-") && !StringArrayData[18].equals("")) {
			    					lPitcher = StringArrayData[18];
			    				} else {
			    					lPitcher = "";
			    				}
		        				
				    			if( mAscore > mHscore ) {
		        					awayStartPitcher.setText(wPitcher);
		        					awayStartPitWL.setText("(승리 투수)");
		        				} else {
		        					awayStartPitcher.setText(lPitcher);
		        					awayStartPitWL.setText("(패전 투수)");
		        				}
		        				
		        				if ( mHscore > mAscore ) {
		        					homeStartPitcher.setText(wPitcher);
		        					homeStartPitWL.setText("(승리 투수)");
		        				} else {
		        					homeStartPitcher.setText(lPitcher);
		        					homeStartPitWL.setText("(패전 투수)");
		        				}
		        			}
		        		} else { 
				    		// validates the game date and time
				    		int gYear = Integer.parseInt(StringArrayData[0].substring(0, 4));
				    		// Column 0 starts with yyyyMMdd and column 3 with "HH:MM", so "19:30"
				    		// gives hour 19 and minute 30.
				    		int gMonth = Integer.parseInt(StringArrayData[0].substring(4, 6));
				    		// Calendar months count from 0, so month "04" becomes 3.
				    		gMonth -= 1;
				    		int gDay = Integer.parseInt(StringArrayData[0].substring(6, 8));
				    		int gHour = Integer.parseInt(StringArrayData[3].substring(0, 2));
				    		int gMin = Integer.parseInt(StringArrayData[3].substring(3, 5));			    			             

				    		// set top layout
				    		if(StringArrayData[28].equals("Europa")) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else if(StringArrayData[28].equals("Champs")) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else if(StringArrayData[28].equals("mlb")) {
				    			// MLB prefers the probable pitchers in columns 13 and 14 with
				    			// their notes 15 and 16. When a pitcher is "" or "-", the page
				    			// falls back to the name in column 22 or 23 and to note 25 or 26
				    			// with its dashes removed.
				    			if(StringArrayData[13].equals("") || StringArrayData[13].equals("-")) {
					    			if(StringArrayData[22] != null && !StringArrayData[22].equals("") && !StringArrayData[22].equals("-")) {
						    			awayStartPitcher.setText(StringArrayData[22].toString());
				    				} else {
				    					awayStartPitcher.setText("");
				    				}
					    			awayStartPitWL.setText(StringArrayData[25].replace("-",""));
					    		} else {
					    			awayStartPitcher.setText(StringArrayData[13]);
					    			awayStartPitWL.setText(StringArrayData[15]);
					    		}
					    		// homepitcher
					    		if( StringArrayData[14].equals("") || StringArrayData[14].equals("-")) {
					    			if(StringArrayData[23] != null && !StringArrayData[23].equals("") && !StringArrayData[23].equals("-")) {
						    			homeStartPitcher.setText(StringArrayData[23].toString());
				    				} else {
				    					homeStartPitcher.setText("");
				    				}  					    			
					    			homeStartPitWL.setText(StringArrayData[26].replace("-",""));
					    		} else {
					    			homeStartPitcher.setText(StringArrayData[14]);
					    			homeStartPitWL.setText(StringArrayData[16]);
					    		}				    			
				    		} else if(StringArrayData[28].equals("ufc")) {
				    			awayStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[25]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[26]);
				    			}					    	
				    		} else if(StringArrayData[28].equals("nba")) {
				    			// NBA keeps the note labels visible and blanks them instead of
				    			// hiding them.
				    			awayStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
				    				awayStartPitWL.setText("");
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[25]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
					    			homeStartPitWL.setText("");
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[26]);
				    			}   					    	
				    		} else if(StringArrayData[28].equals("Seria")) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else if( StringArrayData[28].equals("k_league") || StringArrayData[28].equals("k_league2") ) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else {
					    		// Any other league, such as KBO, shows the starting pitchers from
					    		// columns 13 and 14. When one is missing, the team's short name
					    		// from FullTeamName2, looked up by the upper-cased team code,
					    		// takes its place.
					    		if(StringArrayData[13].equals("") || StringArrayData[13].equals("-")) {
					    			awayStartPitcher.setText(xmlDataCall.FullTeamName2("shortName",StringArrayData[8].toUpperCase()));
					    			awayStartPitWL.setText(StringArrayData[25].replace("-",""));
					    		} else {
					    			awayStartPitcher.setText(StringArrayData[13]);
					    			awayStartPitWL.setText(StringArrayData[15].replace("-",""));
					    		}
					    		// homepitcher
					    		if( StringArrayData[14].equals("") || StringArrayData[14].equals("-")) {
					    			homeStartPitcher.setText(xmlDataCall.FullTeamName2("shortName", StringArrayData[9].toUpperCase()));
					    			homeStartPitWL.setText(StringArrayData[26].replace("-",""));
					    		} else {
					    			homeStartPitcher.setText(StringArrayData[14]);
					    			homeStartPitWL.setText(StringArrayData[16].replace("-",""));
					    		}
				    		}
				    		
				    		// set tv1~tv2 
				    		String tvLocation = "";
				    		// Characters 8 to 10 and 10 to 12 of the game id are two-letter codes.
				    		// "LT" and "OB" map to channel labels whose player keys are in columns
				    		// 17 and 18, and the column number is kept as the label's future view
				    		// id.
				    		String awayTv = StringArrayData[0].substring(8, 10);
				    		String homeTv = StringArrayData[0].substring(10, 12);
				    		int tv1SetId = 0;
				    		int tv2SetId = 0;
				    		if(awayTv.equalsIgnoreCase("LT")) {
				    			if(StringArrayData[17] != null && !StringArrayData[17].equalsIgnoreCase("") && !StringArrayData[17].equalsIgnoreCase("-")) {
				    				tvLocation = "Giants TV";
				    				tv1SetId = 17;
				    			}
				    		} else if(awayTv.equalsIgnoreCase("OB")) {
				    			if(StringArrayData[18] != null && !StringArrayData[18].equalsIgnoreCase("") && !StringArrayData[18].equalsIgnoreCase("-")) {
				    				tvLocation = "BearBribenix";
				    				tv1SetId = 18;
				    			}
				    		}
				    		
				    		String tvLocation2 = "";
				    		if(homeTv.equalsIgnoreCase("LT")) {
				    			if(StringArrayData[17] != null && !StringArrayData[17].equalsIgnoreCase("") && !StringArrayData[17].equalsIgnoreCase("-")) {
				    				tvLocation2 = "Giants TV";
				    				tv2SetId = 17;
				    			}
				    		} else if(homeTv.equalsIgnoreCase("OB")) {
				    			if(StringArrayData[18] != null && !StringArrayData[18].equalsIgnoreCase("") && !StringArrayData[18].equalsIgnoreCase("-")) {
				    				tvLocation2 = "BearBribenix";
				    				tv2SetId = 18;
				    			}
				    		}
				    		
				    		// Each label that ends up empty also gets a zero id. A channel that
				    		// exists is drawn as white text on the pink badge.
				    		if(tvLocation.length() == 0 && tvLocation2.length() == 0) {
					    		tv1.setText("");
					    		tv2.setText("");
					    		tv1SetId = 0;
					    		tv2SetId = 0;
					    	} else if(tvLocation.length() > 0 && tvLocation2.length() > 0) {
					    		tv1.setBackgroundColor(Color.rgb(255, 0, 102));
					    		tv1.setTextColor(Color.rgb(255, 255, 255));
								tv1.setText(tvLocation);
								tv2.setBackgroundColor(Color.rgb(255, 0, 102));
					    		tv2.setTextColor(Color.rgb(255, 255, 255));
					    		tv2.setText(tvLocation2);
					    	} else if(tvLocation.length() > 0 && tvLocation2.length() == 0) {
								tv1.setBackgroundColor(Color.rgb(255, 0, 102));
					    		tv1.setTextColor(Color.rgb(255, 255, 255));
								tv1.setText(tvLocation);
								tv2.setText("");
								tv2SetId = 0;
					    	} else if(tvLocation.length() == 0 && tvLocation2.length() > 0) {
					    		tv1.setText("");
					    		tv1SetId = 0;
					    		tv2.setBackgroundColor(Color.rgb(255, 0, 102));
					    		tv2.setTextColor(Color.rgb(255, 255, 255));
					    		tv2.setText(tvLocation2);
					    	} else {
					    		tv1.setText("");
					    		tv2.setText("");
					    		tv1SetId = 0;
					    		tv2SetId = 0;
					    	}
				    		
				    		// set tv
				    		if(StringArrayData[24] == null || StringArrayData[24].equalsIgnoreCase("-") || StringArrayData[24].length() == 0) {				    			
				    			// With no live key in column 24, the centre text reads that only
				    			// live scores are provided, and t1 and t2 are collapsed to zero
				    			// width with zero weight.
				    			tv.setTypeface(KoPubDotumBold);
					    		tv.setGravity(Gravity.CENTER);
				    			tv.setTextColor(Color.rgb(255, 255, 255));
				    			t1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0));
				    			t2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0));
				    			tv.setText("실시간 스코어만 제공됩니다.");
				    		} else {
				    			tv.setBackgroundColor(Color.rgb(255, 0, 102));
					    		tv.setTextColor(Color.rgb(255, 255, 255));
					    		tv.setText("LIVE");
					    		// The id 24 is the column the click handler reads, so the tap
					    		// plays StringArrayData[24].
					    		int tvId = 24;
					    		if(!tv.getText().equals("")) {
						    		tv.setId(tvId);
					    			tv.setOnClickListener(new View.OnClickListener() {
							            public void onClick(View v) {				
							            	if( nicNameStr[3] == null || nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")) {
							            		alert_view("데이터 네트워크로 시청할 경우\n데이터 요금이 발생할 수도\n 있습니다.", "vod", StringArrayData[v.getId()]);
							            	} else {
								            	String tv = StringArrayData[v.getId()];				    		            	
								            	Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
								            	Bundle myData = new Bundle(); 
								            	myData.putString("key", StringArrayData[v.getId()]);
								            	intent.putExtras(myData); 
								            	startActivity(intent);		            		
							            	}
							            }
							         });
					    		}
				    		}
				    		
				    		// A channel label is clickable only when it has text; its id (17 or
				    		// 18) selects the key column that is played.
				    		if(!tv1.getText().equals("")) {
					    		tv1.setId(tv1SetId);
				    			tv1.setOnClickListener(new View.OnClickListener() {
						            public void onClick(View v) {				
						            	if( nicNameStr[3] == null || nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")) {
						            		alert_view("데이터 네트워크로 시청할 경우\n데이터 요금이 발생할 수도\n 있습니다.", "vod", StringArrayData[v.getId()]);
						            	} else {
							            	String tv = StringArrayData[v.getId()];				    		            	
							            	Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
							            	Bundle myData = new Bundle(); 
							            	myData.putString("key", StringArrayData[v.getId()]);
							            	intent.putExtras(myData); 
							            	startActivity(intent);		            		
						            	}
						            }
						        });
				    		}
				    		if(!tv2.getText().equals("")) {
					    		tv2.setId(tv2SetId);
				    			tv2.setOnClickListener(new View.OnClickListener() {
						            public void onClick(View v) {				
						            	if( nicNameStr[3] == null || nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")) {
						            		alert_view("데이터 네트워크로 시청할 경우\n 데이터 요금이 발생할 수도\n 있습니다.", "vod", StringArrayData[v.getId()]);
						            	} else {
							            	String tv2 = StringArrayData[v.getId()];				    		            	
							            	Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
							            	Bundle myData = new Bundle(); 
							            	myData.putString("key", StringArrayData[v.getId()]);
							            	intent.putExtras(myData); 
							            	startActivity(intent);		            		
						            	}
						            }
						        });
				    		}
						}
		        	} else if ( selectedGameResult.equals("finish") ) {

		        		
		        		// Finished-game video page for row vNum of gameFinishVideoData.
		        		view = inflater.inflate(R.layout.main_gamefinish_screen, container, false); 
		        		
		        		FrameLayout layout = (FrameLayout)view.findViewById(R.id.mainVideoToplayout);
		        		LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.mainVideolayout1);
		        		ImageView vPhoto = (ImageView)view.findViewById(R.id.vPhoto);
		        	    LinearLayout vLeftBtn = (LinearLayout)view.findViewById(R.id.vLeftBtn);
		        	    ImageView vLeft_image = (ImageView)view.findViewById(R.id.vLeft_image);
		        	    LinearLayout vRightBtn = (LinearLayout)view.findViewById(R.id.vRightBtn);
		        	    ImageView vRight_image = (ImageView)view.findViewById(R.id.vRight_image);
		        	    Button VideoViewBtn = (Button)view.findViewById(R.id.VideoViewBtn1);
		        	    TextView vTitle = (TextView)view.findViewById(R.id.vTitle);
		        	    
		        		// Same tag-based choice of download mode as in the video list, here with
		        		// the image URL from column 3.
		        		ImageDownloader.Mode mode = ImageDownloader.Mode.NO_ASYNC_TASK;
			            if (vPhoto.getTag() != null) {
			                if (vPhoto.getTag().equals(gameFinishVideoData[vNum][3]))
			                    mode = ImageDownloader.Mode.CORRECT;
			                else		                            
			                    mode = ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE;
			            } else {
			            	mode = ImageDownloader.Mode.CORRECT;
			            }			            
			            getImageDownloader().setMode(mode);
			            vPhoto.setTag(gameFinishVideoData[vNum][3]);
			            imageDownloader.download(gameFinishVideoData[vNum][3], vPhoto);
			            vPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
		        		
			    	    if(vNum == 0) {
		    		    	vLeft_image.setVisibility(View.INVISIBLE);
		    		    	vLeftBtn.setClickable(false);
		    		    } else {
		    		    	vLeftBtn.setClickable(true);
		    		    	vLeft_image.setVisibility(View.VISIBLE);
	    		    		vLeftBtn.setId(vNum);
				    		vLeftBtn.setOnClickListener(new View.OnClickListener() {
			    				public void onClick(View v) {
			    					int sNum = v.getId() - 1;
			    					if(v.getId() > 0) mViewPager.setCurrentItem(sNum);
			    				}
			    			});
		    		    }
		    		    	
		    		    // As in the video list, a right arrow appears only before the last of the
		    		    // vCount pages.
		    		    if(vNum < (vCount - 1)) {
		    		    	vRight_image.setVisibility(android.view.View.VISIBLE);
		    		    	vRightBtn.setClickable(true);
	    		    		vRightBtn.setId(vNum);
				    		vRightBtn.setOnClickListener(new View.OnClickListener() {
			    				public void onClick(View v) {
			    					int sNum = v.getId() + 1;
			    					if(v.getId() < (vCount -1)) mViewPager.setCurrentItem(sNum);
			    				}
			    			});
		    		    } else {
		    		    	vRightBtn.setClickable(false);
		    		    	vRight_image.setVisibility(android.view.View.INVISIBLE);
		    		    }
			    	    
	    		    	// The title comes from column 2; when it is missing it is blanked and
	    		    	// hidden.
	    		    	if(gameFinishVideoData[vNum][2] != null && !gameFinishVideoData[vNum][2].equals("") && !gameFinishVideoData[vNum][2].equals("-")) {
			    			vTitle.setTypeface(KoPubDotumBold);
			    			vTitle.setVisibility(View.VISIBLE);
		    		    	vTitle.setText(gameFinishVideoData[vNum][2]);
	    		    	} else {	    		    	
		    		    	vTitle.setText("");
		    		    	vTitle.setVisibility(View.INVISIBLE);
	    		    	}
			    	    
		    		    // The play button is wired regardless of content, and the click plays
		    		    // column 4 of the row given by the button's id.
		    		    VideoViewBtn.setId(vNum);
			    		VideoViewBtn.setOnClickListener(new View.OnClickListener() {
				            public void onClick(View v) {
				            	if( nicNameStr[3] == null || nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")){
				            		alert_view("데이터 네트워크로 시청할 경우 \n 데이터 요금이 발생할 수도 \n 있습니다.", "vod", gameFinishVideoData[v.getId()][4]);
				            	} else {
				            		String videoCaption = gameFinishVideoData[v.getId()][2];
				            		Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
					    	    	Bundle myData = new Bundle();
					    	    	myData.putString("key", gameFinishVideoData[v.getId()][4]);
					    	    	intent.putExtras(myData); 
					    	    	startActivity(intent);						            		
				            	}
				            }
				        });
		        	} else {		     	
		        		
		        		// Before-game layout, used for any other status, including the "before"
		        		// that video_area forces for live games without a stream.
		        		view = inflater.inflate(R.layout.main_gamebefore_screen, container, false); 
		        		LinearLayout africa_icon = (LinearLayout)view.findViewById(R.id.africa_icon);
		        		LinearLayout naver_icon = (LinearLayout)view.findViewById(R.id.naver_icon);
		        		LinearLayout daum_icon = (LinearLayout)view.findViewById(R.id.daum_icon);
		        		LinearLayout youtube_icon = (LinearLayout)view.findViewById(R.id.youtube_icon);
		        		LinearLayout tving_icon = (LinearLayout)view.findViewById(R.id.tving_icon);
		        		africa_icon.setVisibility(View.GONE);
		        		naver_icon.setVisibility(android.view.View.GONE);
		        		daum_icon.setVisibility(android.view.View.GONE);
		        		youtube_icon.setVisibility(View.GONE);
		        		tving_icon.setVisibility(View.GONE);
		        		
		        		// Column 29 lists site names separated by "|"; the regex "[|]" matches a
		        		// literal pipe. For "naver|youtube" only those two icons become visible.
		        		// Listeners are attached only when the list is present, and each opens
		        		// Web_View with the site name in the "web_URL" extra.
		        		if(StringArrayData[29] != null && !StringArrayData[29].equals("-") && !StringArrayData[29].equals("") ) {
		        			String [] liveViewSite = StringArrayData[29].split("[|]");
	        				for(int t=0;t < liveViewSite.length; t++) {
	        					if(liveViewSite[t].equals("afreeca")){africa_icon.setVisibility(View.VISIBLE);}
	        					if(liveViewSite[t].equals("naver")) {naver_icon.setVisibility(View.VISIBLE);}
	        					if(liveViewSite[t].equals("daum")) {daum_icon.setVisibility(View.VISIBLE);}
	        					if(liveViewSite[t].equals("youtube")) {youtube_icon.setVisibility(View.VISIBLE);}
	        					if(liveViewSite[t].equals("tving")) {tving_icon.setVisibility(View.VISIBLE);}
	        				}
	        				africa_icon.setOnClickListener(new View.OnClickListener() {
		        				public void onClick(View v) {
		        					Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
		        					intent.putExtra("web_URL","africa");
		        					startActivity(intent);
		        				}
		        			});
		        			naver_icon.setOnClickListener(new View.OnClickListener() {
		        				public void onClick(View v) {
		        					Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
		        					intent.putExtra("web_URL","naver");
		        					startActivity(intent);
		        				}
		        			});
		        			daum_icon.setOnClickListener(new View.OnClickListener() {
		        				public void onClick(View v) {
		        					Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
		        					intent.putExtra("web_URL","daum");
		        					startActivity(intent);
		        				}
		        			});
		        			youtube_icon.setOnClickListener(new View.OnClickListener() {
		        				public void onClick(View v) {
		        					Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
		        					intent.putExtra("web_URL","youtube");
		        					startActivity(intent);
		        				}
		        			});
		        			tving_icon.setOnClickListener(new View.OnClickListener() {
		        				public void onClick(View v) {
		        					Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
		        					intent.putExtra("web_URL","tving");
		        					startActivity(intent);
		        				}
		        			});
		        		}
		        		
		        		TextView tv = (TextView) view.findViewById(R.id.tv);
		        		// Column 30 is shown as the info text, with "-" or "" blanking it.
		        		if(StringArrayData[30] != null && !StringArrayData[30].equals("-") && !StringArrayData[30].equals("") ) {
		        			tv.setText( StringArrayData[30] );
		        		} else {
		        			tv.setText("");
		        		}
		        		
		        		TextView awayStartPitcher =(TextView)view.findViewById(R.id.awayStartPit);
		        		TextView awayStartPitWL =(TextView)view.findViewById(R.id.awayStartPitWL);
	        			awayStartPitcher.setTypeface(KoPubDotumBold);
		        		awayStartPitWL.setTypeface(KoPubDotumBold);
		        		tv.setTypeface(KoPubDotumBold);
				    	
		        		TextView homeStartPitcher = (TextView)view.findViewById(R.id.homeStartPit);
		        		TextView homeStartPitWL = (TextView)view.findViewById(R.id.homeStartPitWL);
		        		homeStartPitcher.setTypeface(KoPubDotumBold);
		        		homeStartPitWL.setTypeface(KoPubDotumBold);
				    	
		        		// Target of the countdown text that Update posts once a second.
		        		standbyTime =(TextView)view.findViewById(R.id.standbyTime);
		        		standbyTime.setTypeface(KoPubDotumBold);
		        		standbyTime.setGravity(Gravity.CENTER );
				    	
		        		if ( StringArrayData[28].equals("Europa") || StringArrayData[28].equals("Champs") ||  StringArrayData[28].equals("mlb") || StringArrayData[28].equals("ufc")
				    		|| StringArrayData[28].equals("nba") || StringArrayData[28].equals("Seria") || StringArrayData[28].equals("k_league") )
				    	{} else {}
				    	
		        		// Same winner and loser pitcher logic as the live layout, plus the "경기종료"
		        		// (game over) text in place of the countdown.
		        		if ( StringArrayData[5].equals("finish") ) {

		        			if(!StringArrayData[8].equals("Y")) {
		        				int mAscore, mHscore;
		        				if(StringArrayData[10] != null && !StringArrayData[10].equals("-") && !StringArrayData[10].equals("")) {
		        					mAscore = Integer.parseInt(StringArrayData[10]);
		        				} else {
		        					mAscore = 0;
		        				}
		        				
		        				if(StringArrayData[11] != null && !StringArrayData[11].equals("-") && !StringArrayData[11].equals("")) {
		        					mHscore = Integer.parseInt(StringArrayData[11]);
		        				} else {
		        					mHscore = 0;
		        				}
		        				
			        			String wPitcher ="";
			    				if(StringArrayData[17] != null && !StringArrayData[17].equals("-") && !StringArrayData[17].equals("")) {
			    					wPitcher = StringArrayData[17];
			    				} else {
			    					wPitcher = "";
			    				}
			    				String lPitcher ="";
			    				if(StringArrayData[18] != null && !StringArrayData[18].equals("-") && !StringArrayData[18].equals("")) {
			    					lPitcher = StringArrayData[18];
			    				} else {
			    					lPitcher = "";
			    				}
		        				
				    			if( mAscore > mHscore ) {
		        					awayStartPitcher.setText(wPitcher);
		        					awayStartPitWL.setText("(승리 투수)");
		        				} else {
		        					awayStartPitcher.setText(lPitcher);
		        					awayStartPitWL.setText("(패전 투수)");
		        				}
		        				
		        				if ( mHscore > mAscore ) {
		        					homeStartPitcher.setText(wPitcher);
		        					homeStartPitWL.setText("(승리 투수)");
		        				} else {
		        					homeStartPitcher.setText(lPitcher);
		        					homeStartPitWL.setText("(패전 투수)");
		        				}
				    			standbyTime.setText("경기종료");
		        			}
		        		} else { 
		        			
	        				// Timer Start
				    		int gYear = Integer.parseInt(StringArrayData[0].substring(0, 4));
				    		// The start date and time are taken from column 0 (yyyyMMdd) and
				    		// column 3 ("HH:MM"). A shorter string makes substring throw, which
				    		// skips the countdown and the header text.
				    		int gMonth = Integer.parseInt(StringArrayData[0].substring(4, 6));
				    		gMonth -= 1;
				    		int gDay = Integer.parseInt(StringArrayData[0].substring(6, 8));
				    		int gHour = Integer.parseInt(StringArrayData[3].substring(0, 2));
				    		int gMin = Integer.parseInt(StringArrayData[3].substring(3, 5));			    			             
				    		// The countdown targets the game's Korean start time at second 0, and
				    		// is started right after the target is set.
				    		setTimer(gYear, gMonth, gDay, gHour ,gMin, 0);
				    		// The start time is known only in this before-game branch, so only
				    		// this layout runs a countdown.
				    		TimeCalStart();

		        			
				    		// set top layout
				    		if(StringArrayData[28].equals("Europa")) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else if(StringArrayData[28].equals("Champs")) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else if(StringArrayData[28].equals("mlb")) {
				    			if(StringArrayData[13].equals("") || StringArrayData[13].equals("-")) {
					    			if(StringArrayData[22] != null && !StringArrayData[22].equals("") && !StringArrayData[22].equals("-")) {
						    			awayStartPitcher.setText(StringArrayData[22].toString());
				    				} else {
				    					awayStartPitcher.setText("");
				    				}
					    			awayStartPitWL.setText(StringArrayData[25].replace("-",""));
					    		} else {
					    			awayStartPitcher.setText(StringArrayData[13]);
					    			awayStartPitWL.setText(StringArrayData[15]);
					    		}
					    		// homepitcher
					    		if( StringArrayData[14].equals("") || StringArrayData[14].equals("-")) {
					    			if(StringArrayData[23] != null && !StringArrayData[23].equals("") && !StringArrayData[23].equals("-")) {
						    			homeStartPitcher.setText(StringArrayData[23].toString());
				    				} else {
				    					homeStartPitcher.setText("");
				    				}  					    			
					    			homeStartPitWL.setText(StringArrayData[26].replace("-",""));
					    		} else {
					    			homeStartPitcher.setText(StringArrayData[14]);
					    			homeStartPitWL.setText(StringArrayData[16]);
					    		}				    			
				    		} else if(StringArrayData[28].equals("ufc")) {
				    			awayStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[25]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[26]);
				    			}					    	
				    		} else if(StringArrayData[28].equals("nba")) {
				    			awayStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
				    				awayStartPitWL.setText("");
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[25]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
					    			homeStartPitWL.setText("");
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[26]);
				    			}   					    	
				    		} else if(StringArrayData[28].equals("Seria")) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else if( StringArrayData[28].equals("k_league") || StringArrayData[28].equals("k_league2") ) {
				    			awayStartPitcher.setText(StringArrayData[23]);
				    			if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")) {
				    				awayStartPitWL.setText("");
				    				awayStartPitWL.setVisibility(View.GONE);
				    			} else {
				    				awayStartPitWL.setText(StringArrayData[26]);
				    			}
				    			homeStartPitcher.setText(StringArrayData[22]);
				    			if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")) {
					    			homeStartPitWL.setText("");
				    				homeStartPitWL.setVisibility(View.GONE);					    				
				    			} else {
				    				homeStartPitWL.setText(StringArrayData[25]);
				    			}
				    		} else {
				    			if(StringArrayData[13].equals("") || StringArrayData[13].equals("-")) {
					    			awayStartPitcher.setText(xmlDataCall.FullTeamName2("shortName",StringArrayData[8].toUpperCase()));
					    			awayStartPitWL.setText(StringArrayData[25].replace("-",""));
					    		} else {
					    			awayStartPitcher.setText(StringArrayData[13]);
					    			awayStartPitWL.setText(StringArrayData[15].replace("-",""));
					    		}
					    		// homepitcher
					    		if( StringArrayData[14].equals("") || StringArrayData[14].equals("-")) {
					    			homeStartPitcher.setText(xmlDataCall.FullTeamName2("shortName", StringArrayData[9].toUpperCase()));
					    			homeStartPitWL.setText(StringArrayData[26].replace("-",""));
					    		} else {
					    			homeStartPitcher.setText(StringArrayData[14]);
					    			homeStartPitWL.setText(StringArrayData[16].replace("-",""));
					    		}
				    		}
						}
		        	}
				} //try end
				catch (Exception e) {
					Log.i("TopFragment1::Exception", e.toString());
				}
                return view;
        }
        
        /**
         * Only stores the target, with a zero-based month. TimeCalStart reads these fields, so
         * this must be called first.
         */
        public void setTimer(int Year, int Month, int Day, int Hour, int Min, int Sec) {
        	dYear = Year;
        	dMonth = Month;
        	dDay = Day;
        	dHour = Hour;
        	dMin = Min;
        	dSec = Sec;
        }

        /**
         * Converts the stored fields to epoch milliseconds in the Asia/Seoul zone, then ticks
         * every second on a Timer thread. Each tick computes the milliseconds left and splits
         * them: 5,025,000 ms gives 1 hour, 83 % 60 = 23 minutes and 5025 % 60 = 45 seconds, shown
         * as "1 : 23 : 45" with no zero padding. If setup throws, the catch starts the whole setup
         * again.
         */
        public void TimeCalStart() {
        	try {
        		
	        	Calendar gameDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
	        	gameDate.set(dYear, dMonth, dDay, dHour, dMin, dSec);
	        	IAvailableDate = gameDate.getTimeInMillis();
	        	second = new TimerTask() {
	        	    @Override
	        	    public void run() {
	        	    	Calendar gameDate= Calendar.getInstance();
	        	    	// getTimeInMillis does not depend on the zone, so comparing the
	        	    	// default-zone clock against the Seoul-built target is consistent.
	        	    	ILeaveDay = IAvailableDate - gameDate.getTimeInMillis();
	        			// Once the start time has passed, the parts keep their last values rather
	        			// than dropping to zero.
	        			if( ILeaveDay > 0 ) {
	        				mHour = (int) (ILeaveDay / 3600000);
	        				mMin = (int) (ILeaveDay / 60000 % 60);
	        				mSec = (int) (ILeaveDay / 1000 % 60);
	        			}
	        			// The text depends on column 5: "before" shows the countdown, or "경기전"
	        			// (before the game) while no time has been computed or it reads 0:0:0;
	        			// "start" shows the live-score notice; anything else shows game over.
	        			if ( StringArrayData[5].equals("before") ) {
	        				if((mHour == null && mMin == null && mSec == null) || (mHour == 0 && mMin == 0 && mSec == 0))
	        		    		timer_sec = "경기전";
	        				else
	        		    		timer_sec = "Please stand by " + mHour + " : " + mMin + " : " + mSec;
	        			} else if ( StringArrayData[5].equals("start") ) {
	        				timer_sec = "실시간 스코어만 제공됩니다.";
	        			} else {
	        				timer_sec = "경기종료";
	        			}
	        			// The tick runs on the Timer thread, so the view update has to go through
	        			// the page's main-thread handler.
	        			Update();
	        	    }
	        	}; 
	        
	        	// The first tick runs immediately, then one runs every 1000 ms, until the page's view
	        	// is destroyed.
	        	timer = new Timer(); 
	        	// refresh the countdown every second
	        	timer.schedule(second,0,1000);
        	} catch (Exception e) {
        		TimeCalStart();
        	}
        }

        /**
         * Posts the latest text to standbyTime on the main thread. timer_sec is read when the
         * Runnable runs, not when it is posted.
         */
        protected void Update() {
            Runnable updater = new Runnable() {
                public void run() {
                	standbyTime.setText(timer_sec);
                }
               
            };
            handler.post(updater);

        }
        
        /**
         * Returns the activity's downloader, so every page shares one instance and one mode.
         */
        public ImageDownloader getImageDownloader() {
            return imageDownloader;
        }

    }
	
	/**
	 * Starts a new instance with the same category and date; this instance is not finished here.
	 */
	public void thisPage_refresh() {
		Intent i = new Intent(getApplicationContext(), sMain3.class);
		i.putExtra("sCate", selectedCateId);
		i.putExtra("tDate", StrcurGameDate);
    	startActivity(i);
	}
	
	/**
	 * Checks whether a file of that name exists in the app's private files directory.
	 */
	private boolean imagesFileExists(String imgURL) {
		boolean fileExists = false;
		File  home_file = getFileStreamPath(imgURL);
		if( home_file.exists() ) fileExists = true; 
		return fileExists;
	}
	
	/**
	 * Last row inflated by gameDataDisplay; clearItem empties it along with the scroll layout.
	 */
	LinearLayout gameDateAddLayout;
	LinearLayout gameDataScrollLayout;
	/**
	 * Runs on the main thread after a load. It wires the refresh, date and calendar controls, then
	 * appends one row per game with logos, scores and a status text chosen per league. Each row's
	 * tap copies that game into StringArrayVideo and hands it to video_area. Any exception stops
	 * the remaining rows and is only logged.
	 */
	public void gameDataDisplay()
	{
		try {
			// Both fonts are loaded from the assets on every call.
			Typeface KoPubDotumBold = Typeface.createFromAsset(getAssets(), "KoPubDotumBold.ttf");
			Typeface KoPubDotumLight = Typeface.createFromAsset(getAssets(), "KoPubDotumLight.ttf");

	    	LinearLayout refreshBtn = (LinearLayout)findViewById(R.id.refreshBtn);
	    	refreshBtn.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {				
	            	try {
	    			// Inside the anonymous listener the class name is
	    			// "bribenix.youtube.media.sMain3$N". Splitting on '$' leaves the outer activity
	    			// class, which is relaunched with the same category and date.
	    			String[] thisClassName = this.getClass().getName().split("[$]");
	            	// Cancelling the watchdog first keeps this screen's pending load from raising
	            	// the timeout alert after the relaunch.
	            	if( second != null ) {
	            		second.cancel();
	            	}
	        		
	    			Class c1 = Class.forName(thisClassName[0]);
	    			Intent i = new Intent(getApplicationContext(), c1);
	    			i.putExtra("sCate", selectedCateId);
	    			i.putExtra("tDate", StrcurGameDate);
	    			// Finishing before starting the relaunch leaves only the new instance, which
	    			// runs its own full load.
	    			finish();
	    	    	startActivity(i);	    		
	    	        } catch (ClassNotFoundException e) {
	                    e.printStackTrace();
	                }		
	            	
	            }
	        });		
	    	//top date information
			LinearLayout gDateLeftBtn = (LinearLayout)findViewById(R.id.gDateLeftBtn);
			ImageView gDateLeftBtn_image = (ImageView)findViewById(R.id.gDateLeftBtn_image);
			TextView currGameDate = (TextView) findViewById(R.id.currGameDate);
			// DateYoil supplies the weekday label, and the header reads month 월 day 일 (weekday),
			// so "20xx0305" shows "03월 05일 (…)".
			String mWeek = xmlDataCall.DateYoil(StrcurGameDate.substring(0,4), StrcurGameDate.substring(4,6), StrcurGameDate.substring(6,8));
	    	currGameDate.setText(StrcurGameDate.substring(4,6)+"월 "+StrcurGameDate.substring(6,8)+"일 (" + mWeek+ ")");
	    	currGameDate.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// Opens the date picker on the current date.
	            	calendarCall(StrcurGameDate.substring(0,4), StrcurGameDate.substring(4,6), StrcurGameDate.substring(6,8));
	            }
	         });

			LinearLayout gDateRightBtn = (LinearLayout)findViewById(R.id.gDateRightBtn);
			ImageView gDateRightBtn_image = (ImageView)findViewById(R.id.gDateRightBtn_image);
			
			gDateLeftBtn.setClickable(true);
			gDateLeftBtn_image.setVisibility(View.VISIBLE);
			gDateLeftBtn.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	// A date change closes any spinner still showing and clears the selected game
	            	// before the schedule reloads with code 1. The pager is not rebuilt on that
	            	// path, so the cleared selection shows only at the next pager rebuild.
	            	if( loadingDialog.isShowing() ) loadingDialog.dismiss();
					selectedGameResult = null;
					for(int j=0; j < 31; j++) selectedGameData[j] = null;
					// gameDateCal("P") is the previous day; the right button uses "N" for the next
					// day.
					StrcurGameDate = gameDateCal("P");
		    		createThreadAndDialog(1);
	            } 
			});
			
			gDateRightBtn.setClickable(true);
			gDateRightBtn_image.setVisibility(View.VISIBLE);
			gDateRightBtn.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) { 
	            	if( loadingDialog.isShowing() ) loadingDialog.dismiss();					
					selectedGameResult = null;
					for(int j=0; j < 31; j++) selectedGameData[j] = null;
					StrcurGameDate = gameDateCal("N");
		    		createThreadAndDialog(1);
	            }
			});
			
			//game data display 
			String sCodeTemp = "";
			ScrollView statsScrollView = (ScrollView)findViewById(R.id.statsScrollView);
	    	// New rows start at the top of the list.
	    	statsScrollView.setScrollY(0);
	    	// With no games, one placeholder row is added that shows only its "no game" box.
	    	if( todayGameCount < 0 ) {
	    		// no games on this date
				gameDateAddLayout = (LinearLayout) View.inflate(this, R.layout.listview_sche_list, null);
				
				LinearLayout league_code = (LinearLayout) gameDateAddLayout.findViewById(R.id.league_code);
				LinearLayout list_schebox = (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox);
				LinearLayout list_ufcbox = (LinearLayout) gameDateAddLayout.findViewById(R.id.list_ufcbox);
				LinearLayout list_schebox2 = (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox2);
				
				TextView noGameInfo = (TextView) gameDateAddLayout.findViewById(R.id.noGameInfo);
				noGameInfo.setTypeface(KoPubDotumBold);
				
				league_code.setVisibility(View.GONE);
				list_schebox.setVisibility(View.GONE);
				list_ufcbox.setVisibility(View.GONE);
				list_schebox2.setVisibility(View.VISIBLE);
				
				gameDataScrollLayout.addView(gameDateAddLayout);
	    	} else {
				// The loop runs up to and including todayGameCount because that value is the last
				// index, not a count.
				for(int i=0;i <= todayGameCount; i++) {
					// Rows whose id is "", "-" or null are skipped and keep no entry in
					// list_schebox.
					if ( gameScheData[i][0] != null && !gameScheData[i][0].equals("") && !gameScheData[i][0].equals("-")) {
						gameDateAddLayout = (LinearLayout) View.inflate(this, R.layout.listview_sche_list, null);
					    LinearLayout league_code = (LinearLayout) gameDateAddLayout.findViewById(R.id.league_code);
					    ImageView league_image = (ImageView) gameDateAddLayout.findViewById(R.id.league_image);
					    
					    LinearLayout list_ufcbox = (LinearLayout) gameDateAddLayout.findViewById(R.id.list_ufcbox);
					    LinearLayout list_schebox1 = (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox);
					    LinearLayout list_schebox2 = (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox2);
					    list_schebox2.setVisibility(View.GONE);
					    
					    // UFC rows use their own box. The visible box is remembered per index so
					    // video_area can change its background and the click listener below can be
					    // attached to it.
					    if(gameScheData[i][28].equals("ufc")) {
					    	list_schebox1.setVisibility(View.GONE);
					    	list_ufcbox.setVisibility(View.VISIBLE);
					    	list_schebox[i] = list_ufcbox;
					    } else {
					    	list_ufcbox.setVisibility(View.GONE);
					    	list_schebox1.setVisibility(View.VISIBLE);
					    	list_schebox[i] = list_schebox1;
					    }
				
					    ImageView list_awayLogo = (ImageView) gameDateAddLayout.findViewById(R.id.list_awayLogo);
						TextView list_awayScore = (TextView) gameDateAddLayout.findViewById(R.id.list_awayScore);
						TextView list_away_textname = (TextView) gameDateAddLayout.findViewById(R.id.list_away_textname);
						ImageView list_homeLogo = (ImageView) gameDateAddLayout.findViewById(R.id.list_homeLogo);
						TextView list_homeScore = (TextView) gameDateAddLayout.findViewById(R.id.list_homeScore);
						TextView list_home_textname = (TextView) gameDateAddLayout.findViewById(R.id.list_home_textname);
						TextView list_gameinfo1 = (TextView) gameDateAddLayout.findViewById(R.id.list_gameinfo1);
						TextView list_gameinfo2 = (TextView) gameDateAddLayout.findViewById(R.id.list_gameinfo2);
						
						LinearLayout movie_info_layout = (LinearLayout) gameDateAddLayout.findViewById(R.id.movie_info_layout);
						TextView movie_info = (TextView) gameDateAddLayout.findViewById(R.id.movie_info);
						movie_info_layout.setVisibility(View.GONE);
						
						TextView ufc_gametitle = (TextView) gameDateAddLayout.findViewById(R.id.ufc_gametitle);
						TextView ufc_fighter = (TextView) gameDateAddLayout.findViewById(R.id.ufc_fighter);
						TextView ufc_game_time = (TextView) gameDateAddLayout.findViewById(R.id.ufc_game_time);
						TextView ufc_gameStatus = (TextView) gameDateAddLayout.findViewById(R.id.ufc_gameStatus);
						LinearLayout ufc_movie_info_layout = (LinearLayout) gameDateAddLayout.findViewById(R.id.ufc_movie_info_layout);
						TextView ufc_movie_info = (TextView) gameDateAddLayout.findViewById(R.id.ufc_movie_info);
						ufc_movie_info_layout.setVisibility(View.GONE);
						
						list_awayScore.setTypeface(KoPubDotumBold);
						list_homeScore.setTypeface(KoPubDotumBold);
						list_gameinfo1.setTypeface(KoPubDotumBold);
						list_gameinfo2.setTypeface(KoPubDotumLight);
						
						ufc_gametitle.setTypeface(KoPubDotumBold);
						ufc_fighter.setTypeface(KoPubDotumBold);
						ufc_game_time.setTypeface(KoPubDotumBold);
						ufc_gameStatus.setTypeface(KoPubDotumLight);

					    // League header: the first row sets its league_code background directly;
					    // later rows show the header only when the league differs from the
					    // previous row's, and hide it otherwise. For kbo, kbo, mlb the header
					    // appears on rows 0 and 2 only.
					    if(sCodeTemp.equals("")) {
					    	league_code.setBackgroundResource(getResources().getIdentifier("body_league_"+ gameScheData[i][28].toLowerCase() ,"drawable", getPackageName() ));
					    } else if (!sCodeTemp.equals(gameScheData[i][28])) {
						    league_code.setVisibility(View.VISIBLE);
						    league_image.setBackgroundResource(getResources().getIdentifier("body_league_" + gameScheData[i][28].toLowerCase() ,"drawable", getPackageName() ));					    	
					    } else {
					    	league_code.setVisibility(View.GONE);
					    }

					    // The row index is stored as the view id so the shared click handler knows
					    // which row was tapped.
					    list_schebox[i].setId(i);
					    list_schebox[i].setOnClickListener(new View.OnClickListener() {
					        public void onClick(View v) {
					        // All 34 slots are set to "-" first, then the 31 row columns are
					        // copied and the previous, current and next dates are added.
					        for(int i=0; i < 34; i++) StringArrayVideo[i] = "-";
					        for(int j=0; j < 31; j++) {
								if(gameScheData[v.getId()][j] == null) {
									StringArrayVideo[j] = "-";
								} else {
									StringArrayVideo[j] = gameScheData[v.getId()][j];
								}
							}
							StringArrayVideo[31] = gameDateCal("P");
							StringArrayVideo[32] = StrcurGameDate;
							StringArrayVideo[33] = gameDateCal("N");
							selectedGameNumber = Integer.toString(v.getId());
					    	video_area(Integer.parseInt(selectedGameNumber), StringArrayVideo);
					    }
					});
					    
						list_gameinfo1.setVisibility(View.VISIBLE);
						list_gameinfo2.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
					    
					    // Logos are looked up by drawable name built from the lower-cased team
					    // code, for example "soccer_" plus the code. getIdentifier returns 0 when
					    // no drawable exists, and the team's name text is shown instead. In the
					    // soccer branches the home logo uses column 8 with name 22; MLB, NBA and
					    // the default use column 9 with name 23.
					    if(gameScheData[i][28].equals("Europa")) {
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][22]);
							} else {
								list_homeLogo.setVisibility(View.VISIBLE);
								list_home_textname.setVisibility(View.GONE);
					    		list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][23]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
							list_gameinfo2.setVisibility(View.VISIBLE);
					    	
					    } else if (gameScheData[i][28].equals("mlb")) {   
					    	list_gameinfo2.setVisibility(View.VISIBLE);
					    	if( getResources().getIdentifier("mlb_logo_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][23]);
							} else {
								list_homeLogo.setVisibility(View.VISIBLE);
								list_home_textname.setVisibility(View.GONE);
								list_homeLogo.setBackgroundResource(getResources().getIdentifier("mlb_logo_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("mlb_logo_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][22]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("mlb_logo_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
					    } else if (gameScheData[i][28].equals("Champs")) {   
					    	list_gameinfo2.setVisibility(View.VISIBLE);
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][22]);
							} else {
								list_home_textname.setVisibility(View.GONE);
					    		list_homeLogo.setVisibility(View.VISIBLE);
								list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][23]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
					    } else if (gameScheData[i][28].equals("ufc")) {
					    	list_awayLogo.setVisibility(View.GONE);
					    	list_homeLogo.setVisibility(View.GONE);
					    	list_gameinfo2.setVisibility(View.GONE);
					    } else if (gameScheData[i][28].equals("nba")) {
					    	if( getResources().getIdentifier("nba_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][23]);
							} else {
								list_home_textname.setVisibility(View.GONE);
					    		list_homeLogo.setVisibility(View.VISIBLE);
								list_homeLogo.setBackgroundResource(getResources().getIdentifier("nba_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("nba_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][22]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("nba_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
					    } else if (gameScheData[i][28].equals("Seria")) {
					    	list_gameinfo2.setVisibility(View.VISIBLE);							    	
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][22]);
							} else {
								list_homeLogo.setVisibility(View.VISIBLE);
								list_home_textname.setVisibility(View.GONE);
								list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][23]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	
					    } else if ( gameScheData[i][28].equals("k_league") || gameScheData[i][28].equals("k_league2") ){	
					    	list_gameinfo2.setVisibility(View.VISIBLE);							    		
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][22]);
							} else {
								list_homeLogo.setVisibility(View.VISIBLE);
								list_home_textname.setVisibility(View.GONE);
								list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][23]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
					    } else {
					    	list_gameinfo2.setVisibility(View.VISIBLE);
					    	if( getResources().getIdentifier("team_small_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_homeLogo.setVisibility(View.GONE);
					    		list_home_textname.setVisibility(View.VISIBLE);
								list_home_textname.setText(gameScheData[i][23]);
							} else {
								list_homeLogo.setVisibility(View.VISIBLE);
								list_home_textname.setVisibility(View.GONE);
								list_homeLogo.setBackgroundResource(getResources().getIdentifier("team_small_"+ gameScheData[i][9].toLowerCase() ,"drawable", getPackageName() ));
							}
					    	if( getResources().getIdentifier("team_small_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ) == 0 ) {
					    		list_awayLogo.setVisibility(View.GONE);
					    		list_away_textname.setVisibility(View.VISIBLE);
								list_away_textname.setText(gameScheData[i][22]);
							} else {
								list_awayLogo.setVisibility(View.VISIBLE);
								list_away_textname.setVisibility(View.GONE);
								list_awayLogo.setBackgroundResource(getResources().getIdentifier("team_small_"+ gameScheData[i][8].toLowerCase() ,"drawable", getPackageName() ));
							}
						}
						
						// Score and GameStatus
						if(gameScheData[i][28].equals("ufc")) {
							// UFC title from column 4. The fighter line is "A vs B" only when both
							// names in columns 22 and 23 are non-empty.
							ufc_gametitle.setText(gameScheData[i][4] == null ? "" : gameScheData[i][4]);
	
							String player1 = gameScheData[i][22] == null ? "" : gameScheData[i][22];
							String player2 = gameScheData[i][23] == null ? "" : gameScheData[i][23];
							String vsplayer = "";
							if(player1.length() > 0 && player2.length() > 0) { vsplayer = player1.trim()+" vs "+player2.trim(); }

							// The winner and loser from columns 17 and 18 get the "(승)" (win) and
							// "(패)" (loss) suffixes.
							String Winplayer = gameScheData[i][17] == null ? "" : gameScheData[i][17].trim()+"(승)";
							String Loseplayer = gameScheData[i][18] == null ? "" : gameScheData[i][18].trim()+"(패)";
							String gameResult = "";
							if(Winplayer.length() > 0 && Loseplayer.length() > 0) { gameResult = Winplayer.trim()+" vs "+Loseplayer.trim(); }
	
							// UFC status: cancelled shows "경기취소" with the time, finished shows the
							// result with "종료" (ended), in progress "경기중" and anything else "경기전",
							// each with the time from column 3 unless a badge replaces it.
							if( gameScheData[i][5].equals("cancel") ) {
								ufc_fighter.setText(vsplayer);
								ufc_gameStatus.setText("경기취소");
								ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
								ufc_game_time.setText(gameScheData[i][3]);
							} else if( gameScheData[i][5].equals("finish") ) {
								ufc_fighter.setText(gameResult);
								ufc_gameStatus.setText("종료");
	
								// Column 27 "Y" replaces the time with a blue VOD badge.
								if(gameScheData[i][27].equals("Y")) {
									ufc_game_time.setVisibility(View.GONE);
									ufc_movie_info_layout.setVisibility(View.VISIBLE);
									ufc_movie_info.setBackgroundColor(Color.rgb(0, 198, 255));
									ufc_movie_info.setTextColor(Color.rgb(255, 255, 255));
									ufc_movie_info.setText("VOD");
								} else {
									ufc_game_time.setVisibility(View.VISIBLE);
									ufc_movie_info_layout.setVisibility(View.GONE);
									ufc_game_time.setText(gameScheData[i][3]);
									ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
								}
								
							} else if( gameScheData[i][5].equals("start") ) {
								ufc_fighter.setText(vsplayer);
								ufc_gameStatus.setText("경기중");
								// A live key in column 24 replaces the time with the pink LIVE
								// badge; without one the time stays.
								if( gameScheData[i][24].equalsIgnoreCase("-") || gameScheData[i][24] == null || gameScheData[i][24].equalsIgnoreCase("") ) {
									ufc_game_time.setText(gameScheData[i][3]);
									ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
								} else {
									ufc_game_time.setVisibility(View.GONE);
									ufc_movie_info_layout.setVisibility(View.VISIBLE);
									ufc_movie_info.setBackgroundColor(Color.rgb(255, 0, 102));
									ufc_movie_info.setTextColor(Color.rgb(255, 255, 255));
									ufc_movie_info.setText("LIVE");									
								}								
							} else {
								ufc_fighter.setText(vsplayer);
								ufc_gameStatus.setText("경기전");
								ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
								ufc_game_time.setText(gameScheData[i][3]);
							}
					    } else {
							String StrAwayScore = "";
							String StrHomeScore = "";						
							// MLB, KBO and NBA read the away score from column 10 and the home
							// score from 11; every other league reads them the other way round. A
							// missing score shows a single space.
							if(gameScheData[i][28].equals("mlb")) {
								StrAwayScore = (gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")) ? " " : gameScheData[i][10];
								StrHomeScore = (gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")) ? " " : gameScheData[i][11];
							} else if(gameScheData[i][28].equals("kbo")) {
								StrAwayScore = (gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")) ? " " : gameScheData[i][10];
								StrHomeScore = (gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")) ? " " : gameScheData[i][11];
							} else if(gameScheData[i][28].equals("nba")) {
								StrAwayScore = (gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")) ? " " : gameScheData[i][10];
								StrHomeScore = (gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")) ? " " : gameScheData[i][11];
							} else {
								StrAwayScore = (gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")) ? " " : gameScheData[i][11];
								StrHomeScore = (gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")) ? " " : gameScheData[i][10];
							}
							
							list_awayScore.setText(StrAwayScore);
							// Cancelled games show "경기취소" and the note from column 4, unless that
							// note is null or "-".
							if( gameScheData[i][5].equals("cancel") ) {
								list_gameinfo1.setText("경기취소");
								if(gameScheData[i][4] == null || gameScheData[i][4].equalsIgnoreCase("-")) {
									list_gameinfo2.setVisibility(View.GONE);
								} else {
									list_gameinfo2.setText(gameScheData[i][4]);
								}
								movie_info_layout.setVisibility(View.GONE);
							} else if( gameScheData[i][5].equals("before") ) {
								movie_info_layout.setVisibility(View.GONE);
								list_gameinfo1.setText(gameScheData[i][3]);
								if(gameScheData[i][4] != null && !gameScheData[i][4].equalsIgnoreCase("-")) {
									list_gameinfo2.setText(gameScheData[i][4]);
								} else {
									list_gameinfo2.setVisibility(View.GONE);
								}
							} else if( gameScheData[i][5].equals("finish") ) {
								list_gameinfo1.setText("종료");
								if(gameScheData[i][27].equals("Y")) {
									list_gameinfo2.setVisibility(View.GONE);
									movie_info_layout.setVisibility(View.VISIBLE);
									movie_info.setBackgroundColor(Color.rgb(0, 198, 255));
									movie_info.setTextColor(Color.rgb(255, 255, 255));
									movie_info.setText("VOD");
								} else {
									movie_info_layout.setVisibility(View.GONE);
									if(gameScheData[i][4] != null && !gameScheData[i][4].equalsIgnoreCase("-")) {
										list_gameinfo2.setText(gameScheData[i][4]);
									} else {
										list_gameinfo2.setVisibility(View.GONE);
									}
								}
								
							} else {
								// Games in progress: MLB and KBO show the inning from column 6
								// with "회" and the half from column 7, where "Y" becomes "초" (top)
								// and "N" "말" (bottom), so "7" and "Y" give "7회초". Other leagues
								// show column 6 with "-" replaced by "경기중".
								if(gameScheData[i][28].equals("mlb") || gameScheData[i][28].equals("kbo") ) {
									list_gameinfo1.setText(gameScheData[i][6]+"회"+gameScheData[i][7].replace("Y", "초").replace("N", "말"));
								} else {
									list_gameinfo1.setText(gameScheData[i][6].replace("-", "경기중"));
								}
								
								if( gameScheData[i][24].equalsIgnoreCase("-") || gameScheData[i][24] == null || gameScheData[i][24].equalsIgnoreCase("") ) {
									if(gameScheData[i][4] != null && !gameScheData[i][4].equalsIgnoreCase("-")) {
										list_gameinfo2.setText(gameScheData[i][4]);
										// A note reading "LIVE" is drawn at 9sp.
										if(gameScheData[i][4].equalsIgnoreCase("LIVE") ) {
											list_gameinfo2.setTextSize(9);
										}
									} else {
										list_gameinfo2.setVisibility(View.GONE);
									}
								} else {
									list_gameinfo2.setVisibility(View.GONE);
									movie_info_layout.setVisibility(View.VISIBLE);
									movie_info.setBackgroundColor(Color.rgb(255, 0, 102));
									movie_info.setTextColor(Color.rgb(255, 255, 255));
									movie_info.setText("LIVE");
								}								
							}
							list_homeScore.setText(StrHomeScore);
						}
					    
					// Remembered so the next row's header shows only when the league changes.
					sCodeTemp = gameScheData[i][28];	    
	 			   	gameDataScrollLayout.addView(gameDateAddLayout);
					}
				}
			}
		} catch (Exception e) {
			Log.i("gameDataDisplay::Exception", e.toString());
		}
	}
	
	/**
	 * Runs on the loader thread for code 2. A null or empty game id returns at once, leaving the
	 * previous rows and vCount in place. Otherwise it clears the 10 rows, copies the result with
	 * nulls as "", and counts rows with a non-empty column 5, so like the main loader it expects
	 * 10 rows back.
	 */
	public void gameFinishVideoXmlData(String _gId) {
    	if( _gId == null || _gId.equals("")) {
    		return;
    	}
    	
    	for(int i=0; i < gameFinishVideoData.length; i++) for(int j=0; j < 6; j++) gameFinishVideoData[i][j] = null;
    	
    	String[][] getGameData = xmlDataCall.getGameFinishvideoData(_gId);
    	vCount = 0;
    	for(int i=0; i < getGameData.length; i++) {    		
    		for(int j=0; j < 6; j++) {
    			if (getGameData[i][j] == null)
    				gameFinishVideoData[i][j] = "";
    			else 
    				gameFinishVideoData[i][j] = getGameData[i][j];
    		}
    	}
    	
    	for(int i=0; i < 10; i++) {
    		if(gameFinishVideoData[i][5].length() > 0) vCount++;
    	}
    }
	
	/**
	 * Called from a row tap. It resets the background of each visible row from 0 to
	 * todayGameCount, highlights the tapped row, then routes by column 5. Before-game and live
	 * games with a stream go to selectGame unchanged. A live game without a stream key is passed
	 * on as "before", so its page shows the countdown layout. A finished game with VOD goes
	 * through; one without VOD only shows a "no related video" toast, and a cancelled game a
	 * "cancelled" toast.
	 */
	public void video_area(int vGetId, String[] _gData) {
		try {	
			for (int j=0; j < todayGameCount+1; j++) {
				if (list_schebox[j] != null) {
					if(list_schebox[j].isShown() )list_schebox[j].setBackgroundResource(R.drawable.body_bg_wh);
				}
			}
			list_schebox[vGetId].setBackgroundResource(R.drawable.list_sche_pressed);
			
			if ( _gData[5].equals("before") ) {
				// This local array shadows the static field; selectGame stores it into the field
				// once it is passed along.
				String[] StringArrayData = new String[34];
				for(int j=0; j < 31; j++) {
					if(_gData[j] == null ) {
						StringArrayData[j] = "-";
					} else {
						StringArrayData[j] = _gData[j];
					}
				}
				StringArrayData[31] = gameDateCal("P");
				StringArrayData[32] = StrcurGameDate;
				StringArrayData[33] = gameDateCal("N");
				top_layout_refresh(StringArrayData, this);
			} else if ( _gData[5].equals("start") ) {
				if ( _gData[24] != null && !_gData[24].equals("") && !_gData[24].equals("-") ) { 
					String[] StringArrayData = new String[34];
					for(int j=0; j < 31; j++) {
						if(_gData[j] == null ) {
							StringArrayData[j] = "-";
						} else {
							StringArrayData[j] = _gData[j];
						}
					}
					StringArrayData[31] = gameDateCal("P");
					StringArrayData[32] = StrcurGameDate;
					StringArrayData[33] = gameDateCal("N");	
					top_layout_refresh(StringArrayData, this);
				} else {
					String[] StringArrayData = new String[34];
					for(int j=0; j < 31; j++) {
						if(_gData[j] == null ) {
							StringArrayData[j] = "-";
						} else {
							StringArrayData[j] = _gData[j];
						}
					}
					StringArrayData[31] = gameDateCal("P");
					StringArrayData[32] = StrcurGameDate;
					StringArrayData[33] = gameDateCal("N");		
		    		if ( _gData[24] == null || _gData[24].equals("") || _gData[24].equals("-")) {
		    			StringArrayData[5] = "before";
		    		}	
		    		top_layout_refresh(StringArrayData, this);
				}
			} else if ( _gData[5].equals("finish") ) {
				String[] StringArrayData = new String[34];
				for(int j=0; j < 31; j++) {
					if(_gData[j] == null ) {
						StringArrayData[j] = "-";
					} else {
						StringArrayData[j] = _gData[j];
					}
				}
				StringArrayData[31] = gameDateCal("P");
				StringArrayData[32] = StrcurGameDate;
				StringArrayData[33] = gameDateCal("N");
				
				if( _gData[27].equals("Y") ) { 
					top_layout_refresh(StringArrayData, this);
				} else {
					StringArrayData[5] = "before";
					Toast.makeText(getApplicationContext(), "선택하신 경기는 관련 영상이 없습니다.", Toast.LENGTH_SHORT).show();
				}
			} else if ( _gData[5].equals("cancel") ) {
				Toast.makeText(getApplicationContext(), "경기가 취소 되었습니다.", Toast.LENGTH_SHORT).show();
			} 
		} catch (Exception e) {
			Log.i("video_area::Exception", e.toString());
		}		
	}

	/**
	 * Returns the date one day before ("P"), one day after ("N") or equal to StrcurGameDate as
	 * yyyyMMdd. Calendar's default lenient mode carries day overflow, so day 1 of month 3 with "P"
	 * gives the last day of month 2, and day 31 of month 12 with "N" gives day 1 of month 1 of the
	 * next year.
	 */
	private String gameDateCal(String _D) {
		int _gYear = 0;
		int _gMonth = 0;
		int _gDay = 0;
		
		if(_gYear == 0 ) { _gYear = Integer.parseInt(StrcurGameDate.substring(0, 4)); }
		if(_gMonth == 0) { _gMonth = Integer.parseInt(StrcurGameDate.substring(4, 6)); }
		if(_gDay == 0) { _gDay = Integer.parseInt(StrcurGameDate.substring(6, 8)); }
		
    	Calendar cal = Calendar.getInstance();
    	if(_D.equals("P")){
			cal.set(_gYear, _gMonth - 1, _gDay - 1);
		} else if(_D.equals("N")) {
			cal.set(_gYear, _gMonth - 1, _gDay + 1);
		} else {
			cal.set(_gYear, _gMonth - 1, _gDay);
		}
		
		String y = Integer.toString(cal.get(Calendar.YEAR));
		String m = Integer.toString(cal.get(Calendar.MONTH)+1);
	    String d = Integer.toString(cal.get(Calendar.DATE));

		if(m.length() == 1) { m = "0"+m; }
		if(d.length() == 1) { d = "0"+d; }					

		return y+m+d;
	}
	
	/**
	 * Starts a load for code d. With no connected mobile or Wi-Fi network, it only shows the
	 * reconnect alert and loads nothing. Otherwise it shows a cancelable spinner, starts a
	 * watchdog that posts 100 once 15 seconds pass, and runs on a new thread the loaders matching
	 * d: 0 loads videos, schedule and nickname, 2 finished-game videos, 3 main videos, and
	 * anything else the schedule. The thread then posts d to handler.
	 */
	void createThreadAndDialog(final int d) {
		
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		ILeaveTime=0;
		IAvailableDate=0;
		ILeaveDay=0;
		// A network type that the device does not have reports null and counts as disconnected.
		if((mobile == null || !mobile.isConnected()) && (wifi == null || !wifi.isConnected())) {
			alert_view("네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.\n다시 접속 하시겠습니까?", "network", "100");
		} else {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("로딩중...");
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
			// Cancelling the spinner stops only the watchdog; the loader thread keeps running and
			// still posts its code.
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
				@Override
				public void onCancel(DialogInterface arg0) {
				    Log.i("onCancel", arg0.toString());
				    second.cancel();
				    loadingDialog.dismiss();
				}
			});
			// A transparent window background leaves only the spinner and its text visible.
			loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			loadingDialog.show();
			
			Calendar cal = Calendar.getInstance();
			Date mTimer = cal.getTime(); 
			int cur_Year =  cal.get(Calendar.YEAR);
			int cur_Month =  cal.get(Calendar.MONTH)+1;
			int cur_Day =  cal.get(Calendar.DATE);
			int cur_Hour = mTimer.getHours();
			int cur_Minute =  mTimer.getMinutes();
			int cur_Second =mTimer.getSeconds();
			// The deadline is 15,000 ms from now; for example, a load still running 15 seconds
			// later triggers code 100.
			IAvailableDate = cal.getTimeInMillis() + 15000;
			Log.i("timer1111", IAvailableDate+"/"+ILeaveDay+"/"+ILeaveTime);
			
			// Each call has its own Timer, declared final so both the task and the loader thread
			// can cancel it.
			final Timer timer = new Timer();
			timeCount = -1;
			second = new TimerTask() {
				@Override
				public void run() {
					Calendar cal = Calendar.getInstance();
					ILeaveDay = cal.getTimeInMillis();
					ILeaveTime = IAvailableDate-ILeaveDay;

					// A tick 3 seconds in sees 12,000 ms left and only counts. The first tick at
					// or past the deadline cancels the timer and the task and sends 100.
					if ( ILeaveTime > 0 ) {		
						timeCount++;
						Log.i("timer2222",IAvailableDate+"/"+ILeaveDay+"/"+ILeaveTime+"/"+timeCount);						
					} else {
						Log.i("timer3333",IAvailableDate+"/"+ILeaveDay+"/"+ILeaveTime);
						timeCount = 0;						
						timer.cancel();
						second.cancel();
						handler.sendEmptyMessage(100);
					}
				}
			};
			
			timer.schedule(second,0,1000);
			// Network and XML work run off the main thread; results come back only through
			// handler, which is where views are touched.
			new Thread(new Runnable() {
				  public void run() {
				    try {
				    	if(d == 0) {
							// The category code is lower-cased for the loader.
							getVideoMainXmlData(StrcurGameDate, MainTopTitleImage[Integer.parseInt(selectedCateId)].toLowerCase());
							getScheXmlData(StrcurGameDate);
							getNicName(regDeviceKey);
				    	} else if(d == 2) {
				    		gameFinishVideoXmlData(selectedGameId);
				    	} else if(d == 3) {
				    		getVideoMainXmlData(StrcurGameDate, MainTopTitleImage[Integer.parseInt(selectedCateId)].toLowerCase());
				    	} else {
				    		getScheXmlData(StrcurGameDate);
				    	}
			    		// The watchdog is cancelled before the result is posted so a finished load
			    		// does not also raise the timeout alert.
			    		timer.cancel();
			    		second.cancel();
				    	handler.sendEmptyMessage(d);
				    } catch( Exception e) {
				    	timer.cancel();
	              		Log.v("Main::Thread err---",e.toString());
 	              		// A loader exception is reported like a timeout, through the reconnect
 	              		// alert.
 	              		handler.sendEmptyMessage(100);
				    }
				  }
				}).start();
}

	}

	/**
	 * Runs on the loader thread. On failure the previous record stays, so play buttons keep
	 * showing the data warning.
	 */
	private void getNicName(String _key) {
		try {
			nicNameStr = xmlDataCall.nicNameGet(_key);
		} catch(Exception e) {
			Log.i("confirmNicNameSend", e.toString());
		}
	}
	
	/**
	 * Removes every row added by gameDataDisplay so the next call starts from an empty list.
	 */
	private void clearItem() {
		gameDataScrollLayout.removeAllViewsInLayout();
		if(gameDateAddLayout != null ) gameDateAddLayout.removeAllViewsInLayout();
    }
	
	/**
	 * Finishes this screen and starts Intro with CLEAR_TOP and SINGLE_TOP and KILL_APP set to
	 * true.
	 */
	public void mainActivity() {
		finish();
    	Intent intent = new Intent(getApplicationContext(), Intro.class);  
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);  
	    intent.putExtra("KILL_APP", true);	    
	    startActivity(intent);
    }
	
    /**
     * Shows an Alert_pop that outside touches cannot close. The flag ("network", "vod" or "aEnd")
     * and the third value are passed through to it unchanged.
     */
    public void alert_view(String _str, String _flag, String _no) {
		Alert_pop mPOP = new Alert_pop(this, _str, _flag, _no);    
		mPOP.setCanceledOnTouchOutside(false); 
		mPOP.show();
	}    
	
	/**
	 * Created by createThreadAndDialog only when a network is connected; handler dismisses it
	 * after every message.
	 */
	ProgressDialog loadingDialog;
	
	/**
	 * A first back press closes an open drawer, else hides the alert layout, else asks to quit
	 * with the "aEnd" alert. It returns false without calling the superclass. Held repeats and
	 * other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	if(mDrawerList.isShown()) { mDrawerLayout.closeDrawers(); }
	        else if (alert_layout.isShown()) { alert_layout.setVisibility(View.GONE); }
	        else { 
	        	alert_view("서비스를 종료하시겠습니까 ?", "aEnd", "2");
	        }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
	}
	
	/**
	 * Blank parts fall back to the current date's parts. "sMain3" is passed to the picker with the
	 * date.
	 */
	public void calendarCall(String _gYear,String _gMonth,String _gDay ) {
		if(_gYear.trim().length() == 0) _gYear = StrcurGameDate.substring(0, 4);
		if(_gMonth.trim().length() == 0) _gMonth = StrcurGameDate.substring(4, 6);
		if(_gDay.trim().length() == 0) _gDay = StrcurGameDate.substring(6, 8);
		popupCalendar dlg = new popupCalendar(this, _gYear, _gMonth, _gDay, "sMain3");
		dlg.show();
	}
	
	/**
	 * Same steps as the date arrows: clear the selected game, take the picked yyyyMMdd date and
	 * reload the schedule with code 1.
	 */
	public void calendarSelectedDate(String _selectedGamedate) {
		selectedGameResult = null;
		for(int j=0; j < 31; j++) selectedGameData[j] = null;
		StrcurGameDate = _selectedGamedate;
		createThreadAndDialog(1);
	}
	
	/**
	 * Builds one TopFragment1 per page. Because getItemPosition returns POSITION_NONE, every data
	 * change makes the pager drop and rebuild all pages, each reading the shared fields again.
	 */
	public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
		int pageCount = 0;
		public DemoCollectionPagerAdapter(android.support.v4.app.FragmentManager fm) {
        	super(fm);
        }
        
        /**
         * Each page gets only its index; all its content comes from the activity's fields.
         */
        public android.support.v4.app.Fragment getItem(int i) {
        	android.support.v4.app.Fragment fragment = null;
        	try {
	            fragment = new TopFragment1();
	            Bundle args = new Bundle();
	            args.putInt(TopFragment1.ARG_OBJECT, i);
	            fragment.setArguments(args);
        	} catch (Exception e) {
	            Log.i("DemoCollectionPagerAdapter", e.toString());
	            fragment = null;
	        }
            return fragment;
        }
        
        /**
         * The count is the vCount taken at the last notifyDataSetChanged, so a loader thread
         * changing vCount does not change the pager's count before the handler refreshes it.
         */
        public int getCount() {
			return pageCount;
        }
        
        public CharSequence getPageTitle(int position) {
        	// Pages have no titles.
        	return null;
        }
        
        @Override
		public void destroyItem(View pager, int position, Object view) {
			((ViewPager)pager).removeView((View)view);
		}
        
        @Override
        public int getItemPosition(Object object) {
        	// Marks every existing page as gone on each change so none survives with outdated
        	// shared data.
        	return POSITION_NONE;
        }
        
        /**
         * Copies vCount into the count the pager sees, then lets the base class rebuild the pages.
         */
        public void notifyDataSetChanged() {
        	pageCount = vCount;
        	super.notifyDataSetChanged();
        }    
        
    } 
}
