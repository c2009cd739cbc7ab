/*
 * Shows one day's games for a chosen sports category, with a paged top area above a scrollable
 * schedule list, and drives both from data fetched on a background thread. onCreate reads the
 * category id and yyyyMMdd date from the launching intent and calls createThreadAndDialog(0); that
 * method runs the matching loader on a new thread, which fills the shared arrays and then sends
 * its load code to the handler, and the handler rebuilds the pager and list on the main thread.
 * Tapping a schedule row goes through video_area to selectGame, which stores the row in the static
 * StringArrayData and starts a narrower load whose reply refreshes the pager. The pages are
 * TopFragment1 instances that read selectedGameResult, vCount and the data arrays when created, so
 * those must be set before the adapter is notified. The date arrows and the calendar popup change
 * StrcurGameDate and reload with code 1, which clears and rebuilds the list.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.data.ImageDownloader;
import bribenix.player.subui.NavDrawerItem;
import bribenix.player.subui.NavDrawerListAdapter;
import bribenix.player.subui.popupCalendar;

/**
 * Activity for one category and date. Its fields are written by the loader thread and read on the
 * main thread only after the handler receives that load's code, so any new loader must keep that
 * write-then-send order.
 */
public class sMain3back extends FragmentActivity {
	
	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	
	/**
	 * Progress spinner for the load in flight; createThreadAndDialog builds a new one each time it
	 * finds a connection, and the handler, the date arrows and the cancel listener dismiss
	 * whichever one the field holds at that moment.
	 */
	ProgressDialog loadingDialog;
	
	Fragment listfragment ; 
	/**
	 * Root view of the most recently created top page; TopFragment1.onCreateView assigns and
	 * returns it, so all pages share this one field and it holds only the last page built.
	 */
	View view;
	
	/**
	 * Pager adapter, replaced by viewUpdate after each full load and only re-notified by
	 * mViewPager_refresh after a game load; mViewPager is bound once in onCreate.
	 */
	DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;ViewPager mViewPager;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private long lastActionTime = 0;
	
	/**
	 * Data source for schedules, videos, nicknames, weekday names and team names; its fetch
	 * methods are called on the loader thread.
	 */
	Baseball_Data_xml	xmlDataCall	= new Baseball_Data_xml();
	/**
	 * One downloader shared by every page; each page sets its mode just before its own download
	 * call.
	 */
	private final ImageDownloader imageDownloader = new ImageDownloader();
	public	String	LiveURL_Key	= "";
	private NavDrawerListAdapter adapter;
	LinearLayout gameDataScrollLayout;
	LinearLayout gameDateAddLayout;
	LinearLayout alert_layout;
	LinearLayout top_logo;
	
	private ArrayList<NavDrawerItem> navDrawerItems;
	
    /**
     * Parallel tables indexed by category id, which equals the drawer position: titles fill the
     * drawer, and MainTopTitleImage gives the code sent to the loaders and the suffix of the title
     * drawable, so both must keep twelve entries in the same order.
     */
    String[] navMenuTitles=new String[12];String[] MainTopTitleImage=new String[12];
    /**
     * Status of the selected game such as "before", "start" or "finish"; null means no game is
     * selected, and then each page shows the category's video list.
     */
    String	selectedGameResult	= null;
    /**
     * Page count for the pager: loaders set it to the number of rows with a non-empty key cell,
     * and mViewPager_refresh forces 1 for any selected status other than "finish".
     */
    int vCount=0;
    /**
     * Schedule rows with a non-null first cell, minus one, so it works as the last row index:
     * three such rows give 2 and the list loops run i from 0 to 2, while -1 means no games and
     * shows the empty-day row.
     */
    int todayGameCount=-1;
    
    /**
     * SelectedViewPageNum is the page mViewPager_refresh returns to; it keeps its initial 0 in
     * this class, so the refresh lands on the first page.
     */
    String yyyy="";String mm="";String dd="";int SelectedViewPageNum=0;
    
    /**
     * Tappable row box per schedule index, either the regular or the fight-card box;
     * gameDataDisplay stores it at the row's own index and video_area resets and highlights it by
     * that index.
     */
    LinearLayout[] list_schebox	= new LinearLayout[200];	
    /**
     * Category video list, ten rows of five cells: cell 0 is the page title, 1 the image URL, 2
     * the video key for the player, and a non-empty cell 3 makes the row count as a page.
     */
    String[][] videoMainData	= new String[10][5];
    /**
     * Videos for a finished game, ten rows of six cells: 2 is the title, 3 the image URL, 4 the
     * video key, and a non-empty cell 5 counts the row as a page.
     */
    String[][] gameFinishVideoData	= new String[10][6];
    /**
     * Schedule for the day, up to 200 rows of 31 cells. Cells read in this class: 0 game id
     * starting with the yyyyMMdd date, 3 time as HH:mm, 4 extra info, 5 status, 6 and 7 period and
     * half, 8 and 9 team codes, 10 and 11 scores, 17 and 18 winner and loser, 22 and 23
     * participants, 24 live video key, 27 VOD flag "Y", 28 league code, 29 pipe-separated site
     * list, 30 note text.
     */
    String[][] gameScheData	= new String[200][31];
    /**
     * Static field holding the game shown in the top area, read by TopFragment1 and its timer.
     * selectGame() replaces it with 34-element arrays: columns 0 to 30 hold the game, and [31], [32], [33]
     * hold the previous, current and next dates.
     */
    static String[] StringArrayData	= new String[32];
    /**
     * 34-cell buffer reused by every row tap; the row listeners fill it and pass it to video_area,
     * which copies it into a fresh array before selecting a game.
     */
    String[] StringArrayVideo	= new String[34];
    /**
     * Date shown, as yyyyMMdd; gameDateCal, the date label and calendarCall all cut it at fixed
     * character positions, so it must keep exactly eight digits.
     */
    String StrcurGameDate = "";
    String selectedGameId	= null;
    String selectedGameNumber	= null;
    /**
     * Cleared whenever the date changes.
     */
    String[] selectedGameData	= new String[31];
    String	selectedCateId	= "";
    /**
     * Code of the last load started, reused by the handler to rerun it after a failure.
     */
    int	loading_Number = 0;
    /**
     * Consecutive failed loads; a successful worker run resets it to 0.
     */
    int	retry_Number = 0;
    /**
     * Reply of the nickname lookup; cell 3 decides playback: null, empty, "N" or "-" shows the
     * data-charge alert first, any other value starts the player directly. Until a lookup succeeds
     * it holds four nulls, which takes the alert path.
     */
    String[] nicNameStr	= new String[4];
    /**
     * Device key sent to the nickname lookup in load code 0; set once in onCreate.
     */
    String regDeviceKey	= null;
    
    /**
     * onCreate  & onStart  & onResume
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        // The key joins the build serial, the telephony device id and the Android ID with "/"; a
        // null part is written as "null" by string concatenation.
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String imei =	mgr.getDeviceId();
        String android_id =	Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 
        String pSerial =	Build.SERIAL;
        regDeviceKey	= pSerial+"/"+imei+"/"+android_id;
    	
        
    	// Category id and date come from the launching intent, as the refresh button and the
    	// drawer set them.
    	Bundle extra	= getIntent().getExtras();
 		if(extra != null){
 			selectedCateId	= extra.getString("sCate");
 			StrcurGameDate	= extra.getString("tDate");
 		}
    	// A missing or empty category falls back to "0", the home entry; any value must parse as
    	// an int below 12 because it indexes the title tables and the drawer.
    	if(selectedCateId == null){selectedCateId	= "";}
    	if(selectedCateId.equals("")){selectedCateId	= "0";}
    	

    	// The layout must be set before any findViewById below.
    	setContentView(R.layout.smain3);
    	
    	top_logo = (LinearLayout)findViewById(R.id.title_layout);
    	
    	// Without a date extra the day is today, zero-padded: month 3 and day 5 become "03" and
    	// "05" because 0+mm concatenates the int 0 with the string. These locals shadow the yyyy,
    	// mm and dd fields, which are left unchanged.
    	if(StrcurGameDate == null || StrcurGameDate.equals("") ){
    		Calendar cal = Calendar.getInstance();
			String yyyy = Integer.toString(cal.get(Calendar.YEAR));
 	   		String mm = Integer.toString(cal.get(Calendar.MONTH)+1);
 	   		String dd = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
 	   		if(mm.length() == 1){ mm = 0+mm;} else {mm	= mm+"";}
 	   		if(dd.length() == 1){ dd = 0+dd;} else {dd	= dd+"";}
 	   		StrcurGameDate = yyyy+mm+dd;
    	}

    	
        // The overlay alert stays hidden until alert_view shows it; onKeyDown checks its
        // visibility to decide what back does.
        alert_layout = (LinearLayout)findViewById(R.id.alert_layout);alert_layout.setVisibility(View.GONE);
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
        MainTopTitleImage[0]="";
        MainTopTitleImage[1]="kbo";
        MainTopTitleImage[2]="mlb";
        MainTopTitleImage[3]="k_league";
        MainTopTitleImage[4]="Seria";
        MainTopTitleImage[5]="Champs";
        MainTopTitleImage[6]="Europa";
        MainTopTitleImage[7]="nba";
        MainTopTitleImage[8]="ufc";
        MainTopTitleImage[9]="bribenix_news";
        MainTopTitleImage[10]="comm";
        MainTopTitleImage[11]="setting";

        // Drawer rows are added in title order, so a tapped position is the same number as the
        // category id used everywhere else.
        for(int i=0; i<12; i++){
        	navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
        }
        

		adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);
        // Highlight the selected item
        mDrawerList.setItemChecked(Integer.parseInt(selectedCateId), true);
        LinearLayout plusMenu	= (LinearLayout) findViewById(R.id.plusMenu);
        // Toggles the drawer, using whether the drawer list is shown to decide if it is open.
        plusMenu.setOnClickListener(new View.OnClickListener(){
   	   		@Override
   	   		public void onClick(View v){
   	   			if(mDrawerList.isShown()){
   	   				mDrawerLayout.closeDrawers();
   	   			} else {
   	   				mDrawerLayout.openDrawer(Gravity.LEFT);
   	   			}
   	   		}
   	   	}
   	   	);
        
        mViewPager	= (ViewPager) findViewById(R.id.pager);
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
        
        gameDataScrollLayout = (LinearLayout)findViewById(R.id.gameDataScrollLayout);
        

        // First load, code 0: video list, schedule and nickname on the worker thread; the handler
        // then builds the pager and the schedule list. With no connection nothing is loaded and
        // the screen stays empty.
        createThreadAndDialog(0);
        
        
    }
    /**
     * Nothing is saved: the pages are inner fragments, which the framework cannot re-instantiate,
     * and a recreated screen reloads its category and date from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState){
    }
    /**
     * The lifecycle hooks below only log the current category and date.
     */
    @Override
	protected void onStart() {
    	super.onStart();
    	Log.i("onStart::selectedCateId", selectedCateId);
    	Log.i("onStart::StrcurGameDate", StrcurGameDate);
	}
    @SuppressWarnings("unused")
	protected void onReStart(){
    	Log.i("onReStart::selectedCateId", selectedCateId);
    	Log.i("onReStart::StrcurGameDate", StrcurGameDate);
    }
    
    @Override
    protected void onResume(){
		super.onResume();
		Log.i("onResume::selectedCateId", selectedCateId);
    	Log.i("onResume::StrcurGameDate", StrcurGameDate);
    }
    
    @Override
    public void onPause(){
		super.onPause();
		Log.i("onPause::selectedCateId", selectedCateId);
    	Log.i("onPause::StrcurGameDate", StrcurGameDate);
    }
    
    /**
     * public Method
     */
    @SuppressWarnings("deprecation")
	public void viewUpdate(){
    	Log.i("viewUpdate", selectedCateId.toLowerCase());
    	if(selectedCateId.equals("0")){
    		top_logo.setBackgroundResource(getApplicationContext().getResources().getIdentifier("top_title_spotvplayer", "drawable", getApplicationContext().getPackageName()));
    	} else {
    		top_logo.setBackgroundResource(getApplicationContext().getResources().getIdentifier("top_title_"+MainTopTitleImage[Integer.parseInt(selectedCateId)].toLowerCase(), "drawable", getApplicationContext().getPackageName()));
    	}
    	
		try {
		    // notifyDataSetChanged copies vCount into the adapter's page count before setAdapter,
		    // so the pager opens with the count from the load that just finished; errors are only
		    // logged.
		    mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(getSupportFragmentManager());
		    mDemoCollectionPagerAdapter.notifyDataSetChanged();
		    mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		    
		} catch (Exception ex) {
			Log.i("viewUpdate::Exception", ex.toString());
		}
	}
	/**
	 * Loads the category video list on the worker thread. All ten rows are cleared to null first,
	 * each returned cell is copied with null turned into "", and vCount becomes the number of rows
	 * whose cell 3 is non-empty, so four filled rows give four pages.
	 */
	public void getVideoMainXmlData(String _gDate, String _sCate){
		if(_gDate == null ||	_gDate.equals("")){
			_gDate = yyyy+mm+dd;
		}
		Log.i("getXmlDate", _gDate+"::"+_sCate);
		for(int i=0; i < videoMainData.length; i++){
    		for(int j=0; j < 5; j++){
    			videoMainData[i][j] = null;
    		}
    	}
		String[][] getGameData = xmlDataCall.getVideoMainData(_gDate, _sCate);
		vCount= 0;
		for(int i=0; i < getGameData.length; i++){
    		for(int j=0; j < 5; j++){
    			if(getGameData[i][j] == null){
    				videoMainData[i][j] = "";
    			} else {
    				videoMainData[i][j] = getGameData[i][j];
    			}
    		}
    	}
		for(int v=0;v<10;v++){
			if(videoMainData[v][3].length() > 0){
				vCount++;
			}
		}
		
		
		
    }
    /**
     * Loads the day's schedule for the current category on the worker thread: an empty date means
     * today, all 200 rows are cleared, returned cells are copied with null turned into "", and
     * todayGameCount is recounted from -1.
     */
    public void getScheXmlData(String _gDate){
    	Calendar cal = Calendar.getInstance();
    	if(_gDate == null ||	_gDate.equals("")){

			String yyyy = Integer.toString(cal.get(Calendar.YEAR));
 	   		String mm = Integer.toString(cal.get(Calendar.MONTH)+1);
 	   		String dd = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
 	   		if(mm.length() == 1){ mm = 0+mm;} else {mm	= mm+"";}
 	   		if(dd.length() == 1){ dd = 0+dd;} else {dd	= dd+"";}
 	   		_gDate = yyyy+mm+dd;
		}
    	Log.i("getXmlDate", "selectedCate:"+selectedCateId);
    	
    	for(int i=0; i < gameScheData.length; i++){
    		for(int j=0; j < 31; j++){
    			gameScheData[i][j] = null;
    		}
    	}
    	
    	
    	
    	
    	// Unlike the video load, the category code is passed without lower-casing: category 4
    	// sends "Seria" here but "seria" to the video loader.
    	String[][] getGameData = xmlDataCall.getGameScheData(_gDate, MainTopTitleImage[Integer.parseInt(selectedCateId)]);
    	todayGameCount = -1;
    	for(int i=0; i < getGameData.length; i++){
    		// Only rows with a non-null first cell count toward todayGameCount, but every returned
    		// row is copied.
    		if(getGameData[i][0] != null){
    			todayGameCount++;
    		}
    		for(int j=0; j < 31; j++){
    			if(getGameData[i][j] == null){
    				gameScheData[i][j] = "";
    			} else {
    				gameScheData[i][j] = getGameData[i][j];
    			}
    		}
    	}
    	
    }
    /**
     * Makes a game the selection and starts the load its status needs. The array becomes the
     * static StringArrayData that the pages read, and cell 0 the game id. A "start" game without a
     * live key in cell 24 is treated as "before" and reloads the video list with code 3; with a
     * key it reloads the schedule with code 4; "finish" fetches that game's videos with code 2.
     * Exceptions, such as a null status, are only logged.
     */
    public void selectGame(String[] _d){
    	try {
	    	selectedGameResult	= _d[5];
	    	StringArrayData	= _d;
	    	selectedGameId	= _d[0];
	    	
	    	if(selectedGameResult.equals("start")){
	    		if(_d[24] == null || _d[24].equals("") || _d[24].equals("-")){
	    			selectedGameResult	= "before";
		    		Log.i("sMain3::selectGame",_d[0]+":"+selectedGameResult.toString());
		    		createThreadAndDialog(3);
	    		} else {
		    		Log.i("sMain3::selectGame",_d[0]+":"+selectedGameResult.toString());
		    		createThreadAndDialog(4);
	    		}
	    	} else if(selectedGameResult.equals("finish")){
	    		Log.i("sMain3::selectGame",_d[0]+":"+selectedGameResult.toString());
	    		createThreadAndDialog(2);
	    	} else {
	    		// Statuses other than "start" and "finish" get a single page, set by
	    		// mViewPager_refresh when the reload answers.
	    		createThreadAndDialog(3);
	    	}
	    	
    	} catch (Exception ex) {
 			Log.i("selectGame::Exception", ex.toString());
 		}
    	
    }
    /**
     * Redraws the pager after a game load. Any non-null status other than "finish" gets one page;
     * "finish" keeps the count set by gameFinishVideoXmlData. Because getItemPosition answers
     * POSITION_NONE, notifying makes the pager rebuild every page, which then reads the new
     * selection. If no adapter exists yet the call fails and is only logged.
     */
    public void mViewPager_refresh(){
    	try {
    		if(selectedGameResult != null && !selectedGameResult.equals("finish")){
    			vCount	= 1;
    		}

			Log.i("mViewPager_refresh",SelectedViewPageNum+"");
	    	mDemoCollectionPagerAdapter.notifyDataSetChanged();
	    	mViewPager.setAdapter(mDemoCollectionPagerAdapter);
	    	mViewPager.setCurrentItem(SelectedViewPageNum);
	    	
		} catch (Exception ex) {
			Log.i("mViewPager_refresh::Exception", ex.toString());
		}
    }

    /**
     * Static entry point that forwards to selectGame() on the given activity.
     */
    public static void top_layout_refresh(String[] d, sMain3back activity){
    	activity.selectGame(d);
    }
    
    /**
     * Opens the player activity with a fixed video key under the "key" extra, the same extra every
     * other play path in this class uses.
     */
    public void fullPlayerView(){
    	Intent intent = new Intent(this, YoutubePlayerView.class);
        Bundle myData = new Bundle();
        myData.putString("key", "jSXGp3uVbnc");
        intent.putExtras(myData);
        
        startActivity(intent);
    }
    
    /**
     * Returns the current date shifted one day back for "P", one day forward for "N", and
     * unchanged for anything else, as yyyyMMdd. The three fields start at 0, so each is always
     * read from StrcurGameDate. Calendar is lenient, so day 1 minus one becomes the last day of
     * the previous month and day 31 plus one in a 31-day month becomes day 1 of the next.
     */
    private String gameDateCal(String _D){
    	  Calendar cal;      
          int	_gYear = 0;
          int 	_gMonth = 0;	
          int	_gDay = 0;
          	
          if(_gYear == 0){ _gYear = Integer.parseInt(StrcurGameDate.substring(0, 4)); }
          if(_gMonth == 0){ _gMonth = Integer.parseInt(StrcurGameDate.substring(4, 6)); }
     	 if(_gDay == 0){ _gDay = Integer.parseInt(StrcurGameDate.substring(6, 8)); }
      
          cal = Calendar.getInstance();
          if(_D.equals("P")){	//하루 전으로 세팅
          	cal.set(_gYear, (_gMonth-1), _gDay-1);
          } else	if(_D.equals("N")){	//하루 뒤로 세팅
          	cal.set(_gYear, (_gMonth-1), _gDay+1);
          } else {
          	cal.set(_gYear, (_gMonth-1), _gDay);
          }
     	 // The month comes back zero-based, so 1 is added before padding: a month index of 0
     	 // prints as "01".
     	 String y = Integer.toString(cal.get(Calendar.YEAR));
    		String m = Integer.toString(cal.get(Calendar.MONTH)+1);
    		String d = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
    		if( m.length() == 1){ m = "0"+m;}
    		if( d.length() == 1){ d = "0"+d;}
    		
          return y+m+d;
    }
    /**
     * Handles a tap on schedule row vGetId with that row's cells in _gData. It first resets the
     * background of every visible row up to todayGameCount and highlights the tapped one, then
     * acts on status cell 5: "before" selects the game, "start" without a live key selects it as
     * "before", "start" with a key plays it, "finish" selects it only when VOD flag cell 27 is
     * "Y", and "cancel" shows a notice.
     */
    public void video_area(int vGetId, String[] _gData){
    	try {
    		Log.i("video_area", todayGameCount+"");
    		
	    	for (int i = 0; i < todayGameCount+1; i++){
	    		if(list_schebox[i] != null){
	    			if(list_schebox[i].isShown()){
		    			list_schebox[i].setBackgroundResource(R.drawable.body_bg_wh);
	    			}
	    		}
	    	}
	    	list_schebox[vGetId].setBackgroundResource(R.drawable.list_sche_pressed);

	    	
	    	// Each selection copies the first 31 cells into a fresh 34-cell array, writing "-" for
	    	// nulls, and appends previous, current and next dates in cells 31 to 33; this local
	    	// array shadows the static field until selectGame stores it.
	    	if(_gData[5].equals("before")){
	    		String[] StringArrayData	= new	String[34];
	    		for(int i=0; i < 31; i++){
	    			
		    		if(_gData[i] == null){
		    			StringArrayData[i] = "-";
		    		} else {
		    			StringArrayData[i] = _gData[i];
		    		}
		    	}
	    		StringArrayData[31] = gameDateCal("P");
	    		StringArrayData[32] = StrcurGameDate;
	    		StringArrayData[33] = gameDateCal("N");
	    		top_layout_refresh(StringArrayData, this);
	    	} else if(_gData[5].equals("start")){
	    		if(_gData[24] == null || 
	    				_gData[24].equals("") ||
	    				_gData[24].equals("-")){
	    			String[] StringArrayData	= new	String[34];
		    		for(int i=0; i < 31; i++){
			    		if(_gData[i] == null){
			    			StringArrayData[i] = "-";
			    		} else {
			    			StringArrayData[i] = _gData[i];
			    		}
			    	}
		    		StringArrayData[31] = gameDateCal("P");
		    		StringArrayData[32] = StrcurGameDate;
		    		StringArrayData[33] = gameDateCal("N");
		    		if(_gData[24] == null || _gData[24].equals("") || _gData[24].equals("-")){
		    			StringArrayData[5] = "before";
		    		}
		    		top_layout_refresh(StringArrayData, this);
		    		
		    		
	    		} else {
	    			// Playing a live key asks about data charges first unless nickname cell 3
	    			// holds a value other than null, empty, "N" or "-".
	    			if(nicNameStr[3] == null ||
	    					nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")){
	    				alert_view("데이터 네트워크로 시청할 경우 데이터 요금이 발생할 수도  있습니다.", "vod", _gData[24]);
	    			} else {
	    				Intent intent = new Intent(getApplicationContext(), YoutubePlayerView.class);
				        Bundle myData = new Bundle();
				        myData.putString("key", _gData[24]);
				        intent.putExtras(myData);
				        startActivity(intent); 
	    			}
		        	
	    		}    		
	    	} else if(_gData[5].equals("finish")){
	    		String[] StringArrayData	= new	String[34];
	    		for(int i=0; i < 31; i++){
		    		if(_gData[i] == null){
		    			StringArrayData[i] = "-";
		    		} else {
		    			StringArrayData[i] = _gData[i];
		    		}
		    	}
	    		StringArrayData[31] = gameDateCal("P");
	    		StringArrayData[32] = StrcurGameDate;
	    		StringArrayData[33] = gameDateCal("N");
	    		
	    		
	    		
		    	// Without a VOD flag of "Y" the game is not selected and the current pages stay as
		    	// they are.
		    	if(_gData[27].equals("Y")){
		    		top_layout_refresh(StringArrayData, this);
		    	} else {
		    		StringArrayData[5] = "before";
		    		Toast.makeText(getApplicationContext(),	"선택하신 경기는 관련 영상이 없습니다.", Toast.LENGTH_SHORT).show();
		    	}
	    	} else if(_gData[5].equals("cancel")){
	    		Toast.makeText(getApplicationContext(),	"경기가 취소 되었습니다.", Toast.LENGTH_SHORT).show();
	    	}
	    	

	    	
		} catch (Exception ex) {
			Log.i("video_area::Exception", ex.toString());
		}
	}
	/**
	 * Builds the date bar and schedule list from gameScheData on the main thread, after load codes
	 * 0, 1 and 4. The bar's listeners are set again on each call, which replaces the earlier ones.
	 * An empty day adds a single no-game row; otherwise each row with a usable first cell gets an
	 * inflated row view with logos, scores and a status line, appended in index order. Anything
	 * thrown stops the loop and is only logged.
	 */
	public void gameDataDisplay(){
		try {
			// Both fonts are loaded from assets on every call.
			Typeface KoPubDotumBold = Typeface.createFromAsset(getAssets(), "KoPubDotumBold.ttf");
			Typeface KoPubDotumLight = Typeface.createFromAsset(getAssets(), "KoPubDotumLight.ttf");
	    	
	    	
			LinearLayout refreshBtn	= (LinearLayout) findViewById(R.id.refreshBtn);
			// Refresh restarts this activity with the same category and date, which reruns the
			// full load from onCreate.
			refreshBtn.setOnClickListener(new View.OnClickListener(){
	   	   		@Override
	   	   		public void onClick(View v){
		   	   		Log.i("onClick::selectedCateId", selectedCateId);
			    	Log.i("onClick::StrcurGameDate", StrcurGameDate);
	   	   			Intent i = new Intent(getApplicationContext(), sMain3back.class);
	   	   			i.putExtra("sCate", selectedCateId);
	   	   			i.putExtra("tDate", StrcurGameDate);
	   	   			finish();
	   				startActivity(i);
	   				
	   	   		}
	   	   	}
	   	   	);
			
			LinearLayout gDateLeftBtn	= (LinearLayout) findViewById(R.id.gDateLeftBtn);
			  ImageView gDateLeftBtn_image	= (ImageView) findViewById(R.id.gDateLeftBtn_image);
			  TextView currGameDate	= (TextView) findViewById(R.id.currGameDate);
			// The label reads as month, day and weekday, cut from fixed positions of the yyyyMMdd
			// date.
			String mWeek = xmlDataCall.DateYoil(StrcurGameDate.substring(0, 4), StrcurGameDate.substring(4, 6), StrcurGameDate.substring(6, 8));
			currGameDate.setText(StrcurGameDate.substring(4, 6)+"월 "+StrcurGameDate.substring(6, 8)+"일 ("+mWeek+")");
			currGameDate.setOnClickListener(new View.OnClickListener(){
	   	   		@Override
	   	   		public void onClick(View v){
	   	   			calendarCall(StrcurGameDate.substring(0, 4), StrcurGameDate.substring(4, 6), StrcurGameDate.substring(6, 8));
	   	   		}
	   	   	}
	   	   	);
			  LinearLayout gDateRightBtn	= (LinearLayout) findViewById(R.id.gDateRightBtn);
			  ImageView gDateRightBtn_image	= (ImageView) findViewById(R.id.gDateRightBtn_image);
			
			
			

			gDateLeftBtn.setClickable(true);
			gDateLeftBtn_image.setVisibility(View.VISIBLE);
			gDateLeftBtn.setOnClickListener(new View.OnClickListener(){
	   	   		@Override
	   	   		public void onClick(View v){
	   	   			// Expects loadingDialog to exist, which holds once any load has started with a
	   	   			// network connection.
	   	   			if(loadingDialog.isShowing()){
	   	   				loadingDialog.dismiss();
	   	   			}
	   	   			// Clearing the selection makes pages built later show the category video list;
	   	   			// the previous day is then loaded with code 1, which reloads only the schedule
	   	   			// and leaves the pager as it is.
	   	   			selectedGameResult	= null;
	    			for(int j=0; j < 31; j++){
	    				selectedGameData[j]	= null;
		    		}
	    			
	    			StrcurGameDate	= gameDateCal("P");
	 	   	   		Log.i("gDateLeftBtn", StrcurGameDate);
	 	   	   		
	   	   			createThreadAndDialog(1);
	   	   		}
	   	   	}
	   	   	);
			

			gDateRightBtn.setClickable(true);
			gDateRightBtn_image.setVisibility(View.VISIBLE);
			gDateRightBtn.setOnClickListener(new View.OnClickListener(){
	   	   		@Override
	   	   		public void onClick(View v){
	   	   			if(loadingDialog.isShowing()){
	   	   				loadingDialog.dismiss();
	   	   			}
	   	   			selectedGameResult	= null;
	   	   			for(int j=0; j < 31; j++){
		    			selectedGameData[j]	= null;
			    	}
	   	   			
	   	   			// Same as the left arrow, but one day forward.
	   	   			StrcurGameDate	= gameDateCal("N");
	   	   			
	   	   			createThreadAndDialog(1);
	   	   		}
	   	   	}
	   	   	);
	    	String sCodeTemp = "";
	    	ScrollView statsScrollView	= (ScrollView) findViewById(R.id.statsScrollView);
	    	// The list scrolls back to the top before rows are added.
	    	statsScrollView.setScrollY(0);
	    	// todayGameCount of -1 means no row had a first cell; the row layout is reused with
	    	// only its no-game part shown.
	    	if(todayGameCount < 0){
	    		
	    		
				gameDateAddLayout = (LinearLayout)View.inflate(this,	R.layout.listview_sche_list, null);
				
				LinearLayout league_code	= (LinearLayout) gameDateAddLayout.findViewById(R.id.league_code);
				LinearLayout list_schebox	= (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox);
				LinearLayout	list_ufcbox	= (LinearLayout) gameDateAddLayout.findViewById(R.id.list_ufcbox);
				LinearLayout	list_schebox2	= (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox2);
				TextView noGameInfo	= (TextView) gameDateAddLayout.findViewById(R.id.noGameInfo);
				noGameInfo.setTypeface(KoPubDotumBold);
				
				league_code.setVisibility(View.GONE);
				list_schebox.setVisibility(View.GONE);
				list_ufcbox.setVisibility(View.GONE);
				list_schebox2.setVisibility(View.VISIBLE);
				gameDataScrollLayout.addView(gameDateAddLayout);

	    	} else {
	    		for(int i=0; i < todayGameCount+1; i++){
					// Rows whose first cell is empty or "-" are skipped but keep their index, so
					// list_schebox and the tap listeners still line up with gameScheData.
					if(gameScheData[i][0] == null || gameScheData[i][0].equals("") || gameScheData[i][0].equals("-")){
						
					} else {
						gameDateAddLayout = (LinearLayout)View.inflate(this,	R.layout.listview_sche_list, null);
					
						LinearLayout league_code	= (LinearLayout) gameDateAddLayout.findViewById(R.id.league_code);

						ImageView league_image	= (ImageView) gameDateAddLayout.findViewById(R.id.league_image);
						
						LinearLayout	list_ufcbox	= (LinearLayout) gameDateAddLayout.findViewById(R.id.list_ufcbox);
						LinearLayout	list_schebox	= (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox);
						LinearLayout	list_schebox2	= (LinearLayout) gameDateAddLayout.findViewById(R.id.list_schebox2);

						
						list_schebox2.setVisibility(View.GONE);
				  
				  
						// Fight cards use their own box; whichever box is shown is the one stored
						// for highlighting and tapping.
						if(gameScheData[i][28].equals("ufc")){
							list_schebox.setVisibility(View.GONE);
							list_ufcbox.setVisibility(View.VISIBLE);
							this.list_schebox[i]	= list_ufcbox;
						} else {
							list_ufcbox.setVisibility(View.GONE);
							list_schebox.setVisibility(View.VISIBLE);
							this.list_schebox[i]	= list_schebox;
						}

						ImageView list_awayLogo	= (ImageView) gameDateAddLayout.findViewById(R.id.list_awayLogo);
						TextView list_awayScore	= (TextView) gameDateAddLayout.findViewById(R.id.list_awayScore);
						ImageView list_homeLogo	= (ImageView) gameDateAddLayout.findViewById(R.id.list_homeLogo);
						TextView list_homeScore	= (TextView) gameDateAddLayout.findViewById(R.id.list_homeScore);
						
						TextView list_gameinfo1	= (TextView) gameDateAddLayout.findViewById(R.id.list_gameinfo1);
						
						TextView list_gameinfo2	= (TextView) gameDateAddLayout.findViewById(R.id.list_gameinfo2);
						LinearLayout movie_info_layout	= (LinearLayout) gameDateAddLayout.findViewById(R.id.movie_info_layout);
						TextView movie_info	= (TextView) gameDateAddLayout.findViewById(R.id.movie_info);
						movie_info_layout.setVisibility(View.GONE);
						
						TextView ufc_gametitle	= (TextView) gameDateAddLayout.findViewById(R.id.ufc_gametitle);
						TextView ufc_fighter	= (TextView) gameDateAddLayout.findViewById(R.id.ufc_fighter);
						TextView ufc_game_time	= (TextView) gameDateAddLayout.findViewById(R.id.ufc_game_time);
						TextView ufc_gameStatus	= (TextView) gameDateAddLayout.findViewById(R.id.ufc_gameStatus);
						LinearLayout ufc_movie_info_layout	= (LinearLayout) gameDateAddLayout.findViewById(R.id.ufc_movie_info_layout);
						TextView ufc_movie_info	= (TextView) gameDateAddLayout.findViewById(R.id.ufc_movie_info);
						ufc_movie_info_layout.setVisibility(View.GONE);
						
						
						list_awayScore.setTypeface(KoPubDotumBold);
						list_homeScore.setTypeface(KoPubDotumBold);
						list_gameinfo1.setTypeface(KoPubDotumBold);
						list_gameinfo2.setTypeface(KoPubDotumLight);
						ufc_gametitle.setTypeface(KoPubDotumBold);
						ufc_fighter.setTypeface(KoPubDotumBold);
						ufc_game_time.setTypeface(KoPubDotumBold);
						ufc_gameStatus.setTypeface(KoPubDotumLight);
						
						  // sCodeTemp holds the league of the last row added. The first row paints
						  // its header box from its own league, later rows show the header image
						  // only when the league changes, so two kbo games then one mlb game show
						  // headers on rows 0 and 2.
						  if(sCodeTemp.equals("")){//첫경기면
							  league_code.setBackgroundResource(getResources().getIdentifier("body_league_"+gameScheData[i][28].toLowerCase(), "drawable", getPackageName()));
						  } else {
							if(!sCodeTemp.equals(gameScheData[i][28])){
								league_code.setVisibility(View.VISIBLE);
								league_image.setBackgroundResource(getResources().getIdentifier("body_league_"+gameScheData[i][28].toLowerCase(), "drawable", getPackageName()));
							} else {
								league_code.setVisibility(View.GONE);
							}
						 }
						  
						 

						  // The row index is stored as the view id, which the listener reads back
						  // to find its row.
						  this.list_schebox[i].setId(i);
						  this.list_schebox[i].setOnClickListener(new View.OnClickListener(){
						   		@Override
						   		public void onClick(View v){
						   			// The whole 34-cell buffer is reset to "-", then refilled from
						   			// the row and the three dates, so no cells from an earlier tap
						   			// survive.
						   			for(int i=0; i < 34; i++){
							    		StringArrayVideo[i] = "-";
							    	}
						   			for(int j=0; j < 31; j++){
							    		if(gameScheData[v.getId()][j] == null){
							    			StringArrayVideo[j]	= "-";
							    		} else { 
							    			StringArrayVideo[j]	= gameScheData[v.getId()][j];
							    		}
							    	}
						    		StringArrayVideo[31] = gameDateCal("P");
						    		StringArrayVideo[32] = StrcurGameDate;
						    		StringArrayVideo[33] = gameDateCal("N");
						   
						   			selectedGameNumber	= Integer.toString(v.getId());
						   			video_area(Integer.parseInt(selectedGameNumber), StringArrayVideo);
						   		}
						   	}
						  );
						  
				    	 list_gameinfo1.setVisibility(View.VISIBLE);
				    	  list_gameinfo2.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

						  // Logo drawables are named by league prefix plus the lower-cased team
						  // code. Soccer leagues take the home logo from cell 8 and away from 9;
						  // mlb, nba and the default take home from 9 and away from 8. Fight cards
						  // hide both logos.
						  if(gameScheData[i][28].equals("Europa")){
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
							  list_gameinfo2.setVisibility(View.VISIBLE);

						  } else if(gameScheData[i][28].equals("mlb")){
							  	list_gameinfo2.setVisibility(View.VISIBLE);
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("mlb_logo_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("mlb_logo_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
						  } else if(gameScheData[i][28].equals("Champs")){
							  list_gameinfo2.setVisibility(View.VISIBLE);
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
						  } else if(gameScheData[i][28].equals("ufc")){ 
							  list_awayLogo.setVisibility(View.GONE);
							  list_homeLogo.setVisibility(View.GONE);
							  list_gameinfo2.setVisibility(View.GONE);
						  } else if(gameScheData[i][28].equals("nba")){
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("nba_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("nba_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
							  
						  } else if(gameScheData[i][28].equals("Seria")){
							  list_gameinfo2.setVisibility(View.VISIBLE);
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
						  } else if(gameScheData[i][28].equals("k_league") || gameScheData[i][28].equals("k_league2")){
							  list_gameinfo2.setVisibility(View.VISIBLE);
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("soccer_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
						  } else {
							  list_gameinfo2.setVisibility(View.VISIBLE);
							  list_homeLogo.setBackgroundResource(getResources().getIdentifier("team_small_"+gameScheData[i][9].toLowerCase(), "drawable", getPackageName()));
							  list_awayLogo.setBackgroundResource(getResources().getIdentifier("team_small_"+gameScheData[i][8].toLowerCase(), "drawable", getPackageName()));
						  }
				     
				    	 
				    	String	StrAwayScore;
				    	String StrHomeScore;
				    	// Fight cards show a title, a matchup and a status; the matchup reads "A
				    	// vs B" only when both names are non-empty.
				    	if(gameScheData[i][28].equals("ufc")){

				    		ufc_gametitle.setText(gameScheData[i][4] == null ? "" : gameScheData[i][4]);
				    		String player1, player2, vsplayer;
				    		player1 = (gameScheData[i][22] == null ? "" : gameScheData[i][22]);
				    		player2 = (gameScheData[i][23] == null ? "" : gameScheData[i][23]);
				    		vsplayer = "";
				    		if(player1.length() > 0 && player2.length() > 0){//대진 셋팅

				    			vsplayer	= player1.trim()+" vs "+player2.trim();
			    			}
			    			String Winplayer;
				    		String Loseplayer;
				    		String gameResult = "";
				    		// Winner cell 17 and loser cell 18 get win and loss marks and are
				    		// joined with " vs " for finished cards.
				    		Winplayer = (gameScheData[i][17] == null ? "" : gameScheData[i][17].trim()+"(승)");
				    		Loseplayer = (gameScheData[i][18] == null ? "" : gameScheData[i][18].trim()+"(패)");
				    		
				    		if(Winplayer.length() > 0 && Loseplayer.length() > 0){//결과 셋팅

				    			gameResult	= Winplayer.trim()+" vs "+Loseplayer.trim();
			    			}
				    		

				  	    	// Fight status: cancelled and not-yet-started cards show the time from
				  	    	// cell 3; finished cards show a VOD badge when cell 27 is "Y"; a
				  	    	// running card with text in cell 4 shows the LIVE badge instead of the
				  	    	// time.
				  	    	if(gameScheData[i][5].equals("cancel")){
				  	    		ufc_fighter.setText(vsplayer);
				  	    		ufc_gameStatus.setText("경기취소");
				  	    		ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
				  	    		ufc_game_time.setText(gameScheData[i][3]);
				  	    	} else if(gameScheData[i][5].equals("finish")){
				  	    		ufc_fighter.setText(gameResult);
				  	    		ufc_gameStatus.setText("종료");
				  	    		if(gameScheData[i][27].equals("Y")){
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
				  	    	} else if(gameScheData[i][5].equals("start")){
				  	    		ufc_fighter.setText(vsplayer);
				  	    		ufc_gameStatus.setText("경기중");
				  	    		if(gameScheData[i][4].equalsIgnoreCase("-") || gameScheData[i][4] == null ||	gameScheData[i][4].equalsIgnoreCase("")){
				  	    			ufc_game_time.setText(gameScheData[i][3]);
				  	    			ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
				  	    		} else {
				  	    			ufc_game_time.setVisibility(View.GONE);
				  	    			movie_info_layout.setVisibility(View.VISIBLE);
				  	    			movie_info.setBackgroundColor(Color.rgb(255, 0, 102));
				  	    			movie_info.setTextColor(Color.rgb(255, 255, 255));
				  	    			movie_info.setText("LIVE");
				  	    		}
				  	    	} else {
				  	    		ufc_fighter.setText(vsplayer);
				  	    		ufc_gameStatus.setText("경기전");
				  	    		ufc_gameStatus.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
				  	    		ufc_game_time.setText(gameScheData[i][3]);
				  	    	}
				    	 
				  	    	
				    	} else {
				    		// mlb, kbo and nba read the away score from cell 10 and home from 11;
				    		// other leagues read them the other way round. An empty or "-" score
				    		// shows a single space.
				    		if(gameScheData[i][28].equals("mlb")){
				    			if(gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")){
				    				StrAwayScore = " ";//원정팀
				    			} else {
				    				StrAwayScore = gameScheData[i][10]; 
				    			}
				    			if(gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")){
				    				StrHomeScore = " ";//홈팀
				    			} else {
				    				StrHomeScore = gameScheData[i][11]; 
				    			}
				    		} else if(gameScheData[i][28].equals("kbo")){
				    			if(gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")){
				    				StrAwayScore = " ";//원정팀
				    			} else {
				    				StrAwayScore = gameScheData[i][10]; 
				    			}
				    			if(gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")){
				    				StrHomeScore = " ";//홈팀
				    			} else {
				    				StrHomeScore = gameScheData[i][11]; 
				    			}
				    		} else if(gameScheData[i][28].equals("nba")){
				    			if(gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")){
				    				StrAwayScore = " ";//원정팀
				    			} else {
				    				StrAwayScore = gameScheData[i][10]; 
				    			}
				    			if(gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")){
				    				StrHomeScore = " ";//홈팀
				    			} else {
				    				StrHomeScore = gameScheData[i][11]; 
				    			}
				    		} else {
				    			if(gameScheData[i][11] == null || gameScheData[i][11].equals("") || gameScheData[i][11].equals("-")){
				    				StrAwayScore = " ";//원정팀
				    			} else {
				    				StrAwayScore = gameScheData[i][11]; 
				    			}
				    			if(gameScheData[i][10] == null || gameScheData[i][10].equals("") || gameScheData[i][10].equals("-")){
				    				StrHomeScore = " ";//홈팀
				    			} else {
				    				StrHomeScore = gameScheData[i][10]; 
				    			}
				    		}
				    		list_awayScore.setText(StrAwayScore);
				    		
				    		
				    		// Status line: cancelled and upcoming games show a label or the start
				    		// time, with cell 4 below unless it is null or "-"; finished games
				    		// show a VOD badge when cell 27 is "Y".
				    		if(gameScheData[i][5].equals("cancel")){
				    			list_gameinfo1.setText("경기취소");
			    				if(gameScheData[i][4] == null || gameScheData[i][4].equalsIgnoreCase("-")){
			    					 list_gameinfo2.setVisibility(View.GONE);
			    				} else {
			    					list_gameinfo2.setText(gameScheData[i][4]);
			    				}
			    				movie_info_layout.setVisibility(View.GONE);
			    			} else if(gameScheData[i][5].equals("before")){

			    				movie_info_layout.setVisibility(View.GONE);
			    				
								  		list_gameinfo1.setText(gameScheData[i][3]);
							    	if(gameScheData[i][4] == null || gameScheData[i][4].equalsIgnoreCase("-")){
							    		list_gameinfo2.setVisibility(View.GONE);
								    } else {
								    	list_gameinfo2.setText(gameScheData[i][4]);
							  }
							    	
			    				
			    			} else if(gameScheData[i][5].equals("finish")){
			    				list_gameinfo1.setText("종료");

			    				if(gameScheData[i][27].equals("Y")){
			    					 list_gameinfo2.setVisibility(View.GONE);

			    					movie_info_layout.setVisibility(View.VISIBLE);
			    					movie_info.setBackgroundColor(Color.rgb(0, 198, 255));
				    				movie_info.setTextColor(Color.rgb(255, 255, 255));
									movie_info.setText("VOD");
			    				} else {
			    					movie_info_layout.setVisibility(View.GONE);
			    					if(gameScheData[i][4] == null || gameScheData[i][4].equalsIgnoreCase("-")){
			    						 list_gameinfo2.setVisibility(View.GONE);
			    					} else {
			    						list_gameinfo2.setText(gameScheData[i][4]);
			    					}
			    				}
			    			} else {
			    				// Running baseball games show the inning and half from cells 6 and
			    				// 7: "7" with "Y" reads as the top of the 7th and "N" as the
			    				// bottom; other leagues show cell 6 with "-" replaced by an
			    				// in-progress label.
			    				if(gameScheData[i][28].equals("mlb") || gameScheData[i][28].equals("kbo")){
			    					list_gameinfo1.setText(gameScheData[i][6]+"회"+gameScheData[i][7].replace("Y", "초").replace("N", "말"));
			    				} else {
			    					list_gameinfo1.setText(gameScheData[i][6].replace("-", "경기중"));
			    				}
			    				
			    			  // With a live key in cell 24 the LIVE badge replaces cell 4's text;
			    			  // without one, a cell 4 of "LIVE" is drawn at size 9.
			    			  if(gameScheData[i][24].equalsIgnoreCase("-") || gameScheData[i][24] == null ||	gameScheData[i][24].equalsIgnoreCase("")){
			    				  if(gameScheData[i][4] == null || gameScheData[i][4].equalsIgnoreCase("-")){
			    					 list_gameinfo2.setVisibility(View.GONE);
			    				  } else {
			    					   list_gameinfo2.setText(gameScheData[i][4]);
			    					   if(gameScheData[i][4].equalsIgnoreCase("LIVE")){
			    						   list_gameinfo2.setTextSize(9);
			    					   }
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
				      // Remember this row's league for the next row's header decision.
				      sCodeTemp = gameScheData[i][28];
				      gameDataScrollLayout.addView(gameDateAddLayout);
				      
					}
				}
	    	}
	    	
	    	
		} catch (Exception ex) {
			Log.i("gameDataDisplay::Exception", ex.toString());
		}
	}
	
	/**
	 * Loads the videos of finished game _gId on the worker thread. An empty id returns at once,
	 * leaving the rows and vCount from the previous load. Otherwise the ten rows are cleared,
	 * returned cells copied with null turned into "", every cell logged, and vCount set to the
	 * number of rows with a non-empty cell 5.
	 */
	public void gameFinishVideoXmlData(String _gId){
		if(_gId == null ||	_gId.equals("")){
			return;
		} 
		
		for(int i=0; i < gameFinishVideoData.length; i++){
    		for(int j=0; j < 6; j++){
    			gameFinishVideoData[i][j] = null;
    		}
    	}
		String[][] getGameData = xmlDataCall.getGameFinishvideoData(_gId);
		
		vCount= 0;
		for(int i=0; i < getGameData.length; i++){
    		for(int j=0; j < 6; j++){
    			if(getGameData[i][j] == null){
    				gameFinishVideoData[i][j] = "";
    			} else {
    				gameFinishVideoData[i][j] = getGameData[i][j];
    			}
    			Log.i("gameFinishVideoData[i][j]",Integer.toString(i)+"_"+Integer.toString(j)+":"+gameFinishVideoData[i][j]);
    		}
    	}
		for(int v=0;v<10;v++){
			if(gameFinishVideoData[v][5].length() > 0){
				vCount++;
			}
		}
		
		Log.i("gameFinishVideoXmlData", "_gId:"+_gId+"/"+vCount);
    }
	
	/**
	 * Starts load code d: 0 loads the video list, schedule and nickname; 2 the finished game's
	 * videos; 3 the video list; any other code, such as 1 and 4, the schedule. It proceeds only
	 * when Wi-Fi or mobile data reports connected; otherwise nothing happens, not even a message.
	 * The code is kept in loading_Number first so a retry can repeat it.
	 */
	void createThreadAndDialog(int d) {
		   
		loading_Number = d;
  	  ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
       
   // 와이파이 상태 얻기
   NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
   // A network type the device lacks returns null, which counts as unavailable and unconnected.
   boolean isWifiAvail = ni != null && ni.isAvailable();
   boolean isWifiConn = ni != null && ni.isConnected();
   // 모바일 네트워크 상태 얻기
   ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
   boolean isMobileAvail = ni != null && ni.isAvailable();
   boolean isMobileConn = ni != null && ni.isConnected();
   String s = "WiFi\n"
      + "Avail = " + isWifiAvail + "\n"
      + "Conn = " + isWifiConn + "\n"
      + "Mobile\n"
      + "Avail = " + isMobileAvail + "\n"
      + "Conn = " + isMobileConn + "\n";

      Thread thread;
      if(isWifiConn || isMobileConn){
      
      // A fresh dialog per load; cancelling it only dismisses it, the worker keeps running and the
      // handler still acts on its result.
      loadingDialog	= new ProgressDialog(this);
      loadingDialog.setMessage("로딩중...");
      loadingDialog.setIndeterminate(false);
      loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener( new android.content.DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface arg0) {
			loadingDialog.dismiss();	
		}
  	  });
      loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      loadingDialog.show();
      
      // The parameter d is captured by the Runnable, which Java allows because d is never
      // reassigned.
      thread = new Thread(new Runnable() { 
         public void run() {
            try{
            	if(d == 0){
            		getVideoMainXmlData(StrcurGameDate, MainTopTitleImage[Integer.parseInt(selectedCateId)].toLowerCase());
            		getScheXmlData(StrcurGameDate);
            		getNicName(regDeviceKey);
            	} else if(d == 2){
            		gameFinishVideoXmlData(selectedGameId);
            	} else if(d == 3){
            		getVideoMainXmlData(StrcurGameDate, MainTopTitleImage[Integer.parseInt(selectedCateId)].toLowerCase());
            	} else {
            		getScheXmlData(StrcurGameDate);
            	}
            	// Reaching here means every call for this code returned; the retry count resets
            	// and the code goes to the handler on the main thread.
            	retry_Number = 0;
               handler.sendEmptyMessage(d);
            }catch(Exception e){
               Log.v("Main::Thread err---", e.toString());
               // Any failure is reported as code 100, which the handler turns into a retry or a
               // notice.
               handler.sendEmptyMessage(100);
            }
         }
      });
      thread.start();
      }
   }
	
	/**
	 * Stores the nickname reply for the device key; a failure is only logged and the previous
	 * reply stays in place.
	 */
	private void getNicName(String _key){
		try {
			nicNameStr	= xmlDataCall.nicNameGet(_key);
		} catch (Exception ex) {
			Log.i("confirmNicNameSend", ex.toString());
		}
	}
	/**
     * Inner Class
     */
	public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Page count frozen at the last notify.
		 */
		int pageCount = 0;
	    public DemoCollectionPagerAdapter(android.support.v4.app.FragmentManager fm) {
	        super(fm);
	    }

	    @Override
	    public Fragment getItem(int i) {
	    	// A page that fails to build is returned as null after the error is logged.
	    	Fragment fragment = null;
	    	try {
	    		 fragment = new TopFragment1();
	    		
	 	        Bundle args = new Bundle();
	 	       args.putInt(TopFragment1.ARG_OBJECT, i);
	 	       
	 	        fragment.setArguments(args);
	 	        
	 	       Log.i("getItem", Integer.toString(i));
		    } catch (Exception ex) {
				Log.i("DemoCollectionPagerAdapter", ex.toString());
				fragment = null;
			}
	        return fragment;
	    }

	    @Override
	    public int getCount() {
	        // Page count is the vCount taken at the last notifyDataSetChanged, so a loader thread
	        // changing vCount does not change it before the handler refreshes the adapter.
	        return pageCount;
	    }

	    @Override
	    public CharSequence getPageTitle(int position) {
	    	// Pages have no titles.
	    	return null;
	    }
	    @Override
	    public void destroyItem(View pager, int position, Object view) {
	    	// Logs, then removes the page's view from the pager.
	    	Log.i("DemoCollectionPagerAdapter", "destroyItem");
	    	((ViewPager)pager).removeView((View)view);
	    }
	    
	    @Override
	    public int getItemPosition(Object object) {
	    	// Reporting every page as changed makes notifyDataSetChanged drop and rebuild all
	    	// pages instead of keeping the old ones.
	    	return POSITION_NONE;
	    }
	    @Override
	    public void notifyDataSetChanged() {
	    	Log.i("DemoCollectionPagerAdapter", "notifyDataSetChanged");
	    	// vCount is copied before the base class asks for getCount, so the new count is in
	    	// place when pages are rebuilt.
	    	pageCount = vCount;
	        super.notifyDataSetChanged();
	    }
	}
	/**
	 * Main-thread receiver of load results, built with the no-argument Handler so it uses the
	 * looper of the thread that creates the activity. Code 0 rebuilds the top area and the list, 2
	 * and 3 refresh the pager only, 100 handles failure, and any other code, such as 1 and 4,
	 * clears and rebuilds the list without touching the pager. Each branch dismisses the dialog of
	 * the current load.
	 */
	private final Handler handler = new Handler()  {
		@Override
		public void handleMessage(Message msg) { 
		   super.handleMessage(msg);
		   // Code 100 reruns the last load after a worker exception, up to three times.
		   if(msg.what==100){
			   loadingDialog.dismiss();
			   // The count is checked before it is incremented: failures seeing counts 0, 1 and 2
			   // rerun the load, the fourth failure sees 3 and shows the notice instead. Only a
			   // success resets the count, so after that notice a later failure goes straight to
			   // the notice again.
			   if(retry_Number++ < 3){
				   createThreadAndDialog(loading_Number);
			   } else {
				   Toast.makeText(getApplicationContext(), "네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.", Toast.LENGTH_SHORT).show();
			   }
		   } else if(msg.what==0){
			   // viewUpdate comes first so the adapter exists before any later game load calls
			   // mViewPager_refresh.
			   viewUpdate();
			   gameDataDisplay();
			   loadingDialog.dismiss();
		   } else if(msg.what==2){
			   mViewPager_refresh();
			   loadingDialog.dismiss();
		   } else if(msg.what==3){
			   mViewPager_refresh();
			   loadingDialog.dismiss();
		   } else {
				// Old rows are removed first, otherwise the rebuilt list would be appended below
				// them.
				clearItem();
				gameDataDisplay();
				
				loadingDialog.dismiss();
		   }
		}
	};
	/**
	 * Removes every schedule row, and the children of the last inflated row, without requesting a
	 * layout pass; the rows added right after request one.
	 */
	private void clearItem(){
		gameDataScrollLayout.removeAllViewsInLayout();
		if(gameDateAddLayout != null ){
			gameDateAddLayout.removeAllViewsInLayout();
		}
	}
	/**
	 * One page of the top area, an inner fragment that reads the activity's fields directly.
	 * Depending on selectedGameResult it shows a category video, a finished-game video, a plain
	 * in-play layout, or a pre-game panel with a countdown driven by a Timer that lives as long as
	 * the page's view.
	 */
	public class TopFragment1 extends Fragment {
    	TextView standbyTime;
    	String viewlayout = null;
        public static final String ARG_OBJECT	= "object";
        /* 기준 시간 변수 */
	    int	dYear;
	    int	dMonth;
	    int	dDay;
	    int dHour;
	    int dMin;
	    int dSec;
	    /* 타이머 날자 계산 변수 */
	    long IAvailableDate;
	    long  ILeaveDay;
	    /**
	     * Time left split into parts; they stay null until a tick finds time remaining, which the
	     * tick text checks for.
	     */
	    Integer mDay;
    	Integer mHour;
    	Integer mMin;
	    Integer mSec;
	    String	timer_sec;
	    private TimerTask second;
	    private Timer timer;
	
	    /**
	     * Posts timer text to the thread that created the fragment, because the TimerTask runs on
	     * the Timer's own thread and must not touch views.
	     */
	    private final Handler handler	= new Handler();
       @Override
       public void onCreate(Bundle savedInstanceState)	{
          super.onCreate(savedInstanceState);
       }
       @Override
       public void onActivityCreated(Bundle savedInstanceState)	{
          super.onActivityCreated(savedInstanceState);
       }
       @Override
       public void onDestroyView() {
          super.onDestroyView();
          // Cancelling here stops the ticks once the view is gone; a page whose countdown never
          // started has no timer.
          if(timer != null){
        	  timer.cancel();
          }
       }
       
		/**
		 * Chooses and fills the page layout for index vNum. A null, "" or "-" status gives the
		 * video-list page from videoMainData row vNum; "start" gives a plain layout; "finish"
		 * gives a video page from gameFinishVideoData row vNum; any other status gives the
		 * pre-game panel from StringArrayData. A null container returns no view. Exceptions are
		 * logged and the view field is returned as it stands.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			try {
				if (container == null) {
					return null;
				} else {
					Bundle args = getArguments();
					int vNum	= 0;
			        if(args != null){
						
						vNum	= args.getInt(TopFragment1.ARG_OBJECT);			
						String Mflag	= args.getString("mflag");
						Log.i("TopFragment1::onCreateView", Integer.toString(vNum)+":"+selectedGameResult);
			        }
			        
	    			// getAssets here resolves to the enclosing activity, since this is an inner
	    			// class.
	    			Typeface KoPubDotumBold = Typeface.createFromAsset(getAssets(), "KoPubDotumBold.ttf");


					///////////////////////////형태 분석////////////////////////////////////
					if(selectedGameResult == null	|| selectedGameResult.equals("") || selectedGameResult.equals("-")){
					
					view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_main1, null);
						FrameLayout layout	= (FrameLayout)	view.findViewById(R.id.mainVideoToplayout);
					LinearLayout[] layoutImage = new LinearLayout[1];
					ImageView[] vPhoto = new ImageView[1];
					LinearLayout[] vLeftBtn = new LinearLayout[1];
					ImageView[] vLeft_image = new ImageView[1];
					LinearLayout[] vRightBtn = new LinearLayout[1];
					ImageView[] vRight_image = new ImageView[1];
					Button[] VideoViewBtn = new Button[1];
					TextView[] vTitle = new TextView[1];

					layoutImage[0] = (LinearLayout)	view.findViewById(R.id.mainVideolayout1);
					vPhoto[0] = (ImageView)view.findViewById(R.id.vPhoto);
					vLeftBtn[0] = (LinearLayout)view.findViewById(R.id.vLeftBtn);
					vLeft_image[0] = (ImageView)view.findViewById(R.id.vLeft_image);
					vRightBtn[0] = (LinearLayout)view.findViewById(R.id.vRightBtn);
					vRight_image[0] = (ImageView)view.findViewById(R.id.vRight_image);
					VideoViewBtn[0] = (Button)view.findViewById(R.id.VideoViewBtn1);
					vTitle[0] = (TextView)view.findViewById(R.id.vTitle);
					
					
					// The loop runs once: the arrays hold one set of views for this page.
					for (int i = 0; i < 1; i++) {
						////////////////// 메인 이미지/////////////////////////
						
						
						layoutImage[i].setFadingEdgeLength(20);
						layoutImage[i].setTag(videoMainData[vNum][1]);
						
						// The image downloads only when its URL is longer than three characters.
						// The mode is CORRECT when the view has no tag or already carries the same
						// URL, and NO_DOWNLOADED_DRAWABLE when the tag holds another URL; the tag
						// is then set to the new URL.
						if(videoMainData[vNum][1].length() > 3){
							ImageDownloader.Mode mode = ImageDownloader.Mode.NO_ASYNC_TASK;
							if(vPhoto[i].getTag()	!= null){
								if(vPhoto[i].getTag().equals(videoMainData[vNum][1])){
									mode = ImageDownloader.Mode.CORRECT;
								} else {
									mode = ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE; 
								}
		        	  		} else {
		        	  			mode = ImageDownloader.Mode.CORRECT;
	        	  			}
		        	  		getImageDownloader().setMode(mode);
		        	  		vPhoto[i].setTag(videoMainData[vNum][1]);
		        	  		imageDownloader.download(videoMainData[vNum][1], vPhoto[i]);
		        	  		vPhoto[i].setScaleType(ImageView.ScaleType.FIT_XY);
						}

						// Arrow buttons carry the page index as id and move one page: with vCount
						// 3, page 0 hides the left arrow, page 2 hides the right, and page 1 moves
						// to 0 or 2.
						if(vNum == 0){
							vLeftBtn[i].setClickable(false);
							vLeft_image[i].setVisibility(View.INVISIBLE);
				    	} else {
				    		vLeft_image[i].setVisibility(View.VISIBLE);
				    		vLeftBtn[i].setClickable(true);
				    		vLeftBtn[i].setId(vNum);
				    		
				    		vLeftBtn[i].setOnClickListener(new View.OnClickListener(){
						   	   		@Override
						   	   		public void onClick(View v){
						   	   			int sNum = v.getId()-1;
						   	   			if(v.getId() > 0){
						   	   				mViewPager.setCurrentItem(sNum);
						   	   			}
						   	   		}
						   	   	}
				        	);
				    	}
						if(vNum < vCount -1){
				    		vRight_image[i].setVisibility(View.VISIBLE);
				    		vRightBtn[i].setClickable(true);
				    		vRightBtn[i].setId(vNum);
				    		vRightBtn[i].setOnClickListener(new View.OnClickListener(){
						   	   		@Override
						   	   		public void onClick(View v){
						   	   			int sNum = v.getId()+1;
						   	   			if(v.getId() < vCount-1){
						   	   				mViewPager.setCurrentItem(sNum);
						   	   			}
						   	   		}
						   	   	}
				        	);
				    	} else {
				    		vRight_image[i].setVisibility(View.INVISIBLE);
				    		vRightBtn[i].setClickable(false);
				    	}

						////////////메인 타이틀/////////////////////////////

						if ((videoMainData[vNum][0] != null &&
								!videoMainData[vNum][0]
										.equals("") &&
								!videoMainData[vNum][0]
										.equals("-"))) {
							// The title shows only when cell 0 is non-null, non-empty and not "-";
							// INVISIBLE keeps its space in the layout.
							vTitle[i].setVisibility(View.VISIBLE);
							vTitle[i].setTypeface(KoPubDotumBold);
							vTitle[i]
									.setText(videoMainData[vNum][0]);
						} else {

							vTitle[i].setVisibility(View.INVISIBLE);
						}
						// The play button appears only with a video key in cell 2; its id is the
						// page index so the click reads that row's key.
						if ((videoMainData[vNum][2] == null ||
								videoMainData[vNum][2]
										.equals("") ||
								videoMainData[vNum][2]
										.equals("-"))) {
							VideoViewBtn[i].setVisibility(View.INVISIBLE);
						} else {
							VideoViewBtn[i].setVisibility(View.VISIBLE);
							VideoViewBtn[i].setId(vNum);
							VideoViewBtn[i].setOnClickListener(new View.OnClickListener(){
					   	   		@Override
					   	   		public void onClick(View v){
					   	   			if(nicNameStr[3] == null ||
			    					nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")){
			    				alert_view("데이터 네트워크로 시청할 경우 데이터 요금이 발생할 수도  있습니다.", "vod", videoMainData[v.getId()][2]);
			    			} else {
			    				Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
						        Bundle myData = new Bundle();
						        myData.putString("key", videoMainData[v.getId()][2]);
						        intent.putExtras(myData);

					        	startActivity(intent);
			    			}
					   	   		}
					   	   	}
				        	);
						}
						

						}// for 이미지 넣기				
					}else if(selectedGameResult.equals("start")){
						view = inflater.inflate(R.layout.main_gamestart_screen, container,	false);
						
					} else if(selectedGameResult.equals("finish")){
						view = inflater.inflate(R.layout.main_gamefinish_screen, container,	false);
						FrameLayout layout	= (FrameLayout) view.findViewById(R.id.mainVideoToplayout);
						LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.mainVideolayout1);
						ImageView  vPhoto = (ImageView) view.findViewById(R.id.vPhoto);
						LinearLayout vLeftBtn = (LinearLayout) view.findViewById(R.id.vLeftBtn);
						ImageView vLeft_image = (ImageView) view.findViewById(R.id.vLeft_image);
						LinearLayout vRightBtn = (LinearLayout) view.findViewById(R.id.vRightBtn);
						ImageView vRight_image = (ImageView) view.findViewById(R.id.vRight_image);
						
						
						Button VideoViewBtn1 = (Button) view.findViewById(R.id.VideoViewBtn1);
						TextView vTitle = (TextView) view.findViewById(R.id.vTitle);

						// Same image, tag and arrow rules as the video-list page, with the image
						// URL from cell 3 of the finish rows.
						ImageDownloader.Mode mode = ImageDownloader.Mode.NO_ASYNC_TASK;
						if(vPhoto.getTag()	!= null){
							if(vPhoto.getTag().equals(gameFinishVideoData[vNum][3])){
								mode = ImageDownloader.Mode.CORRECT;
							} else {
								mode = ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE; 
							}
            	  		} else {
            	  			mode = ImageDownloader.Mode.CORRECT;
        	  			}
            	  		getImageDownloader().setMode(mode);
            	  		vPhoto.setTag(gameFinishVideoData[vNum][3]);
            	  		imageDownloader.download(gameFinishVideoData[vNum][3], vPhoto);
            	  		vPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
						

						if(vNum == 0){
							vLeft_image.setVisibility(View.INVISIBLE);
							vLeftBtn.setClickable(false);
				    	} else {
				    		vLeftBtn.setClickable(true);
				    		vLeft_image.setVisibility(View.VISIBLE);
				    		vLeftBtn.setId(vNum);
				    		
				    		vLeftBtn.setOnClickListener(new View.OnClickListener(){
						   	   		@Override
						   	   		public void onClick(View v){
						   	   			int sNum = v.getId()-1;
						   	   			if(v.getId() > 0){
						   	   				mViewPager.setCurrentItem(sNum);
						   	   			}
						   	   		}
						   	   	}
				        	);
				    	}
						if(vNum < vCount-1){
				    		vRight_image.setVisibility(View.VISIBLE);
				    		vRightBtn.setClickable(true);
				    		vRightBtn.setId(vNum);
				    		vRightBtn.setOnClickListener(new View.OnClickListener(){
						   	   		@Override
						   	   		public void onClick(View v){
						   	   			int sNum = v.getId()+1;
						   	   			if(v.getId() < vCount-1){
						   	   				mViewPager.setCurrentItem(sNum);
						   	   			}
						   	   		}
						   	   	}
				        	);
				    	} else {
				    		vRightBtn.setClickable(false);
				    		vRight_image.setVisibility(View.INVISIBLE);
				    	}

						// Title from cell 2, hidden when empty or "-".
						if(gameFinishVideoData[vNum][2] == null || gameFinishVideoData[vNum][2].equals("") || gameFinishVideoData[vNum][2].equals("-")){
							vTitle.setText("");
							vTitle.setVisibility(View.INVISIBLE);
						} else {
							vTitle.setTypeface(KoPubDotumBold);
							vTitle.setVisibility(View.VISIBLE);
							vTitle.setText(gameFinishVideoData[vNum][2]);
						}
						
						// The play button is always active here and plays key cell 4 of its row,
						// asking about data charges first under the same nickname rule.
						VideoViewBtn1.setId(vNum);
						VideoViewBtn1.setOnClickListener(new View.OnClickListener(){
				   	   		@Override
				   	   		public void onClick(View v){
				   	   			if(nicNameStr[3] == null ||
		    					nicNameStr[3].equals("") || nicNameStr[3].equals("N") || nicNameStr[3].equals("-")){
		    	   	   			String selectedGameKey	= gameFinishVideoData[v.getId()][4];
		    	   	   			
		    	   	   			alert_view("데이터 네트워크로 시청할 경우 데이터 요금이 발생할 수도  있습니다.", "vod", selectedGameKey);
		    			} else {
		    				String selectedGameTitle	= gameFinishVideoData[v.getId()][2];
		    	   	   			String selectedGameKey	= gameFinishVideoData[v.getId()][4];
			    				Intent intent = new Intent(getActivity().getApplicationContext(), YoutubePlayerView.class);
						        Bundle myData = new Bundle();
						        myData.putString("key", selectedGameKey);
						        intent.putExtras(myData);
					        	startActivity(intent);
		    			}
				   	   		}
				   	   	}
		        	);
					} else {
						
						view = inflater.inflate(R.layout.main_gamebefore_screen, container,	false);
						LinearLayout africa_icon	= (LinearLayout)view.findViewById(R.id.africa_icon);
						LinearLayout naver_icon	= (LinearLayout)view.findViewById(R.id.naver_icon);
						LinearLayout daum_icon	= (LinearLayout)view.findViewById(R.id.daum_icon);
						LinearLayout youtube_icon	= (LinearLayout)view.findViewById(R.id.youtube_icon);
						LinearLayout tving_icon	= (LinearLayout)view.findViewById(R.id.tving_icon);
						// All site icons start hidden and are shown only for names listed in cell
						// 29; without a list none is shown and none gets a listener.
						africa_icon.setVisibility(View.GONE);
						naver_icon.setVisibility(View.GONE);
						daum_icon.setVisibility(View.GONE);
						youtube_icon.setVisibility(View.GONE);
						tving_icon.setVisibility(View.GONE);
						
						////////라이브뷰 사이트 선언//////////////
				    	
				    	if(StringArrayData[29] == null || 
				    			StringArrayData[29].equals("-") || StringArrayData[29].equals("")){
							
						} else {
				    	
				    	// The pattern "[|]" splits on a literal pipe, since a bare | is regex
				    	// alternation: "a|b" gives "a" and "b".
				    	String[] liveViewSite = StringArrayData[29].split("[|]");
				    	for(int t=0; t < liveViewSite.length; t++){
				    		
				    		if(liveViewSite[t].equals("afreeca")){
				    			africa_icon.setVisibility(View.VISIBLE);
				    		} 
				    		if(liveViewSite[t].equals("naver")){
				    			naver_icon.setVisibility(View.VISIBLE);
				    		} 
				    		if(liveViewSite[t].equals("daum")){
				    			daum_icon.setVisibility(View.VISIBLE);
				    		}
				    		if(liveViewSite[t].equals("youtube")){
				    			youtube_icon.setVisibility(View.VISIBLE);
				    		}
				    		if(liveViewSite[t].equals("tving")){
				    			tving_icon.setVisibility(View.VISIBLE);
				    		}
				    		
				    	}
				    	// Each icon opens the web view activity with its site name in the
				    	// "web_URL" extra.
				    	africa_icon.setOnClickListener(new View.OnClickListener(){
				   	   		@Override
				   	   		public void onClick(View v){
				   	   			Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
								intent.putExtra("web_URL", "africa");
								 startActivity(intent);
				   	   		}
				   	   	}
	        	);
				    	naver_icon.setOnClickListener(new View.OnClickListener(){
				   	   		@Override
				   	   		public void onClick(View v){
				   	   			Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
								intent.putExtra("web_URL", "naver");
								 startActivity(intent);
				   	   		}
				   	   	}
	        	);
				    	daum_icon.setOnClickListener(new View.OnClickListener(){
				   	   		@Override
				   	   		public void onClick(View v){
				   	   			Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
								intent.putExtra("web_URL", "daum");
								 startActivity(intent);
				   	   		}
				   	   	}
	        	);
				    	youtube_icon.setOnClickListener(new View.OnClickListener(){
				   	   		@Override
				   	   		public void onClick(View v){
				   	   			Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
								intent.putExtra("web_URL", "youtube");
								 startActivity(intent);
				   	   		}
				   	   	}
	        	);
				    	tving_icon.setOnClickListener(new View.OnClickListener(){
				   	   		@Override
				   	   		public void onClick(View v){
				   	   			Intent intent = new Intent(getActivity().getApplicationContext(), Web_View.class);
								intent.putExtra("web_URL", "tving");
								 startActivity(intent);
				   	   		}
				   	   	}
	        	);
				    	}
				    	TextView tv	= (TextView)view.findViewById(R.id.tv);
				    	// Note text from cell 30, blank when missing or "-".
				    	if(StringArrayData[30] == null || StringArrayData[30].equals("-") || StringArrayData[30].equals("")){
				    		tv.setText("");
						} else {
							tv.setText(StringArrayData[30]);
				    	}
				    	
				    	
				    	////////////////////////////////어웨이타이틀/////////////////////////
				    	TextView awayStartPitcher	= (TextView)view.findViewById(R.id.awayStartPit);
				    	TextView awayStartPitWL	= (TextView)view.findViewById(R.id.awayStartPitWL);
				    	awayStartPitcher.setTypeface(KoPubDotumBold);
				    	awayStartPitWL.setTypeface(KoPubDotumBold);
				    	tv.setTypeface(KoPubDotumBold);
				    	////////////////////////////////홈타이틀/////////////////////////
				    	TextView homeStartPitcher	= (TextView)view.findViewById(R.id.homeStartPit);
				    	TextView homeStartPitWL	= (TextView)view.findViewById(R.id.homeStartPitWL);
				    	homeStartPitcher.setTypeface(KoPubDotumBold);
				    	homeStartPitWL.setTypeface(KoPubDotumBold);
				    	
				    	// standbyTime is kept in a field because the timer's Update writes the
				    	// countdown into it.
				    	standbyTime	= (TextView)view.findViewById(R.id.standbyTime);
				    	standbyTime.setTypeface(KoPubDotumBold);
				    	standbyTime.setGravity(Gravity.CENTER);
				    	if(StringArrayData[28].equals("Europa")){ 
				    		  
						  } else if(StringArrayData[28].equals("Champs")){
							  
						  } else if(StringArrayData[28].equals("mlb")){

						  } else if(StringArrayData[28].equals("kbo")){

							  
						  } else if(StringArrayData[28].equals("ufc")){ 

						  } else if(StringArrayData[28].equals("nba")){
							  
						  } else if(StringArrayData[28].equals("Seria")){
							  
						  } else if(StringArrayData[28].equals("k_league") || StringArrayData[28].equals("k_league2")){

					} else { 

					}
				      
				////////////////////////////////경기종료/////////////////////////
						if(StringArrayData[5].equals("finish")){
							if(!StringArrayData[8].equals("Y")){
								int aScore;
								int hScore;
								
				    			
				    			if(StringArrayData[10] == null || StringArrayData[10].equals("-") || StringArrayData[10].equals("")){
				    				aScore = 0;
				    			} else {
				    				aScore = Integer.parseInt(StringArrayData[10]);
				    			}
				    			
				    			if(StringArrayData[11] == null || StringArrayData[11].equals("-") || StringArrayData[11].equals("")){
				    				hScore = 0;
				    			} else {
				    				hScore = Integer.parseInt(StringArrayData[11]);
				    			}
				    			String wPitcher;
				    			String lPitcher;
				    			if(StringArrayData[17] == null || StringArrayData[17].equals("-") || StringArrayData[17].equals("")){
				    				wPitcher	= "";
				    			} else {
				    				wPitcher	= StringArrayData[17];
				    			}
				    			if(StringArrayData[18] == null || StringArrayData[18].equals("-") || StringArrayData[18].equals("")){
				    				lPitcher	= "";
				    			} else {
				    				lPitcher	= StringArrayData[18];
				    			}

						    	if(aScore > hScore){
						    		awayStartPitcher.setText(wPitcher);
						    		awayStartPitWL.setText("(승리 투수)");
						    	} else {
						    		awayStartPitcher.setText(lPitcher);
						    		awayStartPitWL.setText("(패전 투수)");
						    	}

						    	if(hScore > aScore){
						    		homeStartPitcher.setText(wPitcher);
						    		homeStartPitWL.setText("(승리 투수)");
						    	} else {
						    		homeStartPitcher.setText(lPitcher);
						    		homeStartPitWL.setText("(패전 투수)");
						    	}
						
								standbyTime.setText("경기종료");
							}
						} else { 
							//경기전 타이머
							int gYear = Integer.parseInt(StringArrayData[0].substring(0, 4));
							// The start comes from cell 0's first eight characters as yyyyMMdd and
							// cell 3 as HH:mm, so "19:30" gives hour 19 and minute 30; the month
							// is made zero-based for Calendar.
							int gMonth = Integer.parseInt(StringArrayData[0].substring(4, 6))-1;
							int gDay = Integer.parseInt(StringArrayData[0].substring(6, 8));
							int gHour = Integer.parseInt(StringArrayData[3].substring(0, 2));
							int gMin = Integer.parseInt(StringArrayData[3].substring(3, 5));
							setTimer(gYear,	gMonth,	gDay,	gHour,	gMin,	0);
							TimeCalStart();//타이머 구동
							// Soccer leagues show participant 23 with note 26 on the away line and
							// 22 with note 25 on the home line, hiding an empty or "-" note.
							if(StringArrayData[28].equals("Europa")){ 
								 awayStartPitcher.setText(StringArrayData[23]);
									if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")){
								    	awayStartPitWL.setText("");
								    	awayStartPitWL.setVisibility(View.GONE);
									} else {
										awayStartPitWL.setText(StringArrayData[26]);
									}
									homeStartPitcher.setText(StringArrayData[22]);
									if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")){
								    	homeStartPitWL.setText("");
								    	homeStartPitWL.setVisibility(View.GONE);
									} else {
										homeStartPitWL.setText(StringArrayData[25]);
									}
							} else if(StringArrayData[28].equals("Champs")){
								awayStartPitcher.setText(StringArrayData[23]);
								if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")){
							    	awayStartPitWL.setText("");
							    	awayStartPitWL.setVisibility(View.GONE);
								} else {
									awayStartPitWL.setText(StringArrayData[26]);
								}
								homeStartPitcher.setText(StringArrayData[22]);
								if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")){
							    	homeStartPitWL.setText("");
							    	homeStartPitWL.setVisibility(View.GONE);
								} else {
									homeStartPitWL.setText(StringArrayData[25]);
								}
							} else if(StringArrayData[28].equals("mlb")){

								if(StringArrayData[13].equals("") || StringArrayData[13].equals("-")){
							    	if(StringArrayData[22] == null || StringArrayData[22].equals("") || StringArrayData[22].equals("-")){
										awayStartPitcher.setText("");
									} else {
										awayStartPitcher.setText(StringArrayData[22].toString());
									}
									awayStartPitWL.setText(StringArrayData[25].replace("-",""));
								} else {
									awayStartPitcher.setText(StringArrayData[13]);
									awayStartPitWL.setText(StringArrayData[15]);
								}

								if(StringArrayData[14].equals("") || StringArrayData[14].equals("-")){
							    	if(StringArrayData[23] == null || StringArrayData[23].equals("") || StringArrayData[23].equals("-")){
										homeStartPitcher.setText("");
									} else {
										homeStartPitcher.setText(StringArrayData[23].toString());
									}
							    	homeStartPitWL.setText(StringArrayData[26].replace("-",""));
								} else {
									homeStartPitcher.setText(StringArrayData[14]);
									homeStartPitWL.setText(StringArrayData[16]);
								}
							} else if(StringArrayData[28].equals("ufc")){ 
								awayStartPitcher.setText(StringArrayData[22]);
								if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")){
							    	awayStartPitWL.setVisibility(View.GONE);
								} else {
									awayStartPitWL.setText(StringArrayData[25]);
								}
								homeStartPitcher.setText(StringArrayData[23]);
								if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")){
							    	homeStartPitWL.setText("");
							    	homeStartPitWL.setVisibility(View.GONE);
								} else {
									homeStartPitWL.setText(StringArrayData[26]);
								}
							} else if(StringArrayData[28].equals("nba")){
								awayStartPitcher.setText(StringArrayData[22]);
								if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")){
							    	awayStartPitWL.setText("");
								} else {
									awayStartPitWL.setText(StringArrayData[25]);
								}
								homeStartPitcher.setText(StringArrayData[23]);
								if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")){
							    	homeStartPitWL.setText("");
								} else {
									homeStartPitWL.setText(StringArrayData[26]);
								}
							} else if(StringArrayData[28].equals("Seria")){
								awayStartPitcher.setText(StringArrayData[23]);
									if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")){
								    	awayStartPitWL.setText("");
								    	awayStartPitWL.setVisibility(View.GONE);
									} else {
										awayStartPitWL.setText(StringArrayData[26]);
									}
									homeStartPitcher.setText(StringArrayData[22]);
									if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")){
								    	homeStartPitWL.setText("");
								    	homeStartPitWL.setVisibility(View.GONE);
									} else {
										homeStartPitWL.setText(StringArrayData[25]);
									}
							} else if(StringArrayData[28].equals("k_league") || StringArrayData[28].equals("k_league2")){
									awayStartPitcher.setText(StringArrayData[23]);
									if(StringArrayData[26].equals("") || StringArrayData[26].equals("-")){
								    	awayStartPitWL.setText("");
								    	awayStartPitWL.setVisibility(View.GONE);
									} else {
										awayStartPitWL.setText(StringArrayData[26]);
									}
									homeStartPitcher.setText(StringArrayData[22]);
									if(StringArrayData[25].equals("") || StringArrayData[25].equals("-")){
								    	homeStartPitWL.setText("");
								    	homeStartPitWL.setVisibility(View.GONE);
									} else {
										homeStartPitWL.setText(StringArrayData[25]);
									}
							} else { 
								if(StringArrayData[13].equals("") || StringArrayData[13].equals("-")){
							    	awayStartPitcher.setText(xmlDataCall.FullTeamName2("shortName", StringArrayData[8].toUpperCase()));//원정팀 숏
									awayStartPitWL.setText(StringArrayData[25].replace("-",""));
								} else {
									awayStartPitcher.setText(StringArrayData[13]);
									awayStartPitWL.setText(StringArrayData[15].replace("-",""));
								}
								
								if(StringArrayData[14].equals("") || StringArrayData[14].equals("-")){
									homeStartPitcher.setText(xmlDataCall.FullTeamName2("shortName", StringArrayData[9].toUpperCase()));//홈팀 숏
									homeStartPitWL.setText(StringArrayData[26].replace("-",""));
								} else {
									homeStartPitcher.setText(StringArrayData[14]);
									homeStartPitWL.setText(StringArrayData[16].replace("-",""));
								}
							}
				    	}
						
					}
					
					
					
				}
			} catch (Exception ex) {
	 			Log.i("TopFragment1::Exception", ex.toString());
	 		}
			return view;
		}
	  /* 카운터 시간 함수 */
	  public void setTimer(int Year, int Month, int Day, int Hour, int Min, int Sec){
	    // Stores the target time; TimeCalStart must be called after it to begin counting.
	    dYear = Year;
	    dMonth = Month;
	    dDay = Day;
	    dHour = Hour;
	    dMin = Min;
	    dSec = Sec;
	  }
	   
	  /* 시간 계산 함수 */
	  public	void TimeCalStart() {
		  // Starts a repeating tick that turns the remaining time into the standby text. The
		  // target is set in the Asia/Seoul zone and each tick reads the current instant, so the
		  // difference does not depend on the device's zone. The text depends on StringArrayData
		  // cell 5, read on every tick: "before" shows the countdown, "start" a live-score notice,
		  // anything else the end label.
		  try {
			//마감일자 Calendar 클래스 선언
		      Calendar gameDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
		      //해당 월에 마감 일자를 설정한다.
		      //월은 0~11까지 설정할 수 있다. 따라서 -1을 해줘야한다.
		      gameDate.set(dYear, dMonth, dDay, dHour, dMin, dSec);
		       
		      //마감일자(dMonth월 dDay일)를 miliseconds로 환산
		      IAvailableDate = gameDate.getTimeInMillis();

		      second = new TimerTask() {  
		         @Override
		         public void run() {
		            Calendar gameDate = Calendar.getInstance();
		            ILeaveDay = IAvailableDate - gameDate.getTimeInMillis();
		     
		            if(ILeaveDay > 0){
		               // The remaining milliseconds as hours, minutes and seconds: 26 hours left
		               // gives 26 : 0 : 0.
		               mHour = (int)(ILeaveDay/3600000);
		               // Minutes and seconds are remainders of whole minutes and whole seconds:
		               // 3,725,000 ms left gives 1 hour, 2 minutes, 5 seconds.
		               mMin = (int)(ILeaveDay/60000%60);
		               mSec = (int)(ILeaveDay/1000%60);
		            }
		           if(StringArrayData[5].equals("before")){
			            // Before any positive remainder has been seen, or at exactly zero, the
			            // pre-game label replaces the countdown.
			            if((mHour == null && mMin == null && mSec == null) || (mHour == 0 && mMin == 0 && mSec == 0)){
			            	timer_sec = "경기전";
						} else {
							timer_sec = "Please stand by "+mHour + " : " +mMin + " : " + mSec;
				        }
		            } else if(StringArrayData[5].equals("start")){
		            	timer_sec = "실시간 스코어만 제공됩니다.";
		            } else {
		            	timer_sec = "경기종료";
		            }
		            
		            Update();
		         }
		      };

		      timer = new Timer();
		      // The first run is immediate, then the task repeats every 1000 ms on the Timer's own
		      // thread, until the page's view is destroyed.
		      timer.schedule(second, 0, 1000); // TimerTask 객체를 실행시켜주기만 한다.
		  } catch (Exception ex) {
			  TimeCalStart();
		  }
	  }
	   
	  /* 카운터 시간 출력 함수 */
	  protected void Update() { 
		  // Called from the Timer thread; hands the latest text to the main thread through the
		  // fragment's handler.
		  Runnable updater	= new Runnable(){
		    		
		      public void run(){
		        	  standbyTime.setText(timer_sec);
		      	}
	      };
	      handler.post(updater);
	  }

		/**
		 * Accessor for the activity's shared downloader, used to set the mode before each
		 * download.
		 */
		public  ImageDownloader getImageDownloader(){
			return imageDownloader;
		}

	}
	/**
	 * Drawer taps: three fixed titles open other activities, and any other position opens a new
	 * copy of this activity for that category with no date extra, so it starts on today. This
	 * activity is not finished, so it stays beneath the new one.
	 */
	private class SlideMenuClickListener implements AdapterView.OnItemClickListener {
		 @Override
		 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			 String mCateId	= Integer.toString(position);
			 mDrawerLayout.closeDrawer(mDrawerList);
		 	if(navMenuTitles[position].equals("BRIBENIX NEWS")){
		 		Intent i = new Intent(getApplicationContext(), Web_View.class);
		 		startActivity(i);
		 	} else if(navMenuTitles[position].equals("커뮤니티")){
		 		Intent i = new Intent(getApplicationContext(), cList.class);
		 		startActivity(i);
		 	} else if(navMenuTitles[position].equals("설정")){
		 		Intent i = new Intent(getApplicationContext(), tMain.class);
		 		startActivity(i);
		 	} else {
				Intent i = new Intent(getApplicationContext(), sMain3back.class);
				i.putExtra("sCate", mCateId);
				startActivity(i);
		 	}
		    }
   }
    /**
     * Leaves the app: finishes this activity and brings the intro activity forward with clear-top
     * and single-top flags and KILL_APP set to true.
     */
    public void mainActivity(){
  	  finish();
  	  Intent intent = new Intent(getApplicationContext(), Intro.class);
  	  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
			  Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("KILL_APP", true);
			startActivity(intent);    	  
    }
    /**
     * Shows the overlay alert with message _str. _no both chooses the buttons and carries data:
     * "1" hides the cancel and extra rows, any other value shows them. With _flag "vod" the OK
     * button plays _no as a video key; otherwise OK leaves the app through mainActivity. Cancel
     * just hides the overlay. The listeners are replaced on each call, so only the latest alert's
     * action runs.
     */
    public void alert_view (String _str, String _flag, final String _no){
	   	alert_layout.setVisibility(View.VISIBLE);
	   	TextView aTitle1 = (TextView)findViewById(R.id.aTitle1);
	   	TextView aTitle2 = (TextView)findViewById(R.id.aTitle2);
	   	LinearLayout alert_no_layout	= (LinearLayout)findViewById(R.id.alert_no_layout);
	   	LinearLayout layout = (LinearLayout)findViewById(R.id.alert_ok_layout);
	   	LinearLayout alert_etc_layout	= (LinearLayout)findViewById(R.id.alert_etc_layout);
	   	
	   	aTitle2.setVisibility(View.GONE);
	   	Button alert_no_Btn = (Button)findViewById(R.id.alert_no_Btn);
	   	Button alert_ok_Btn = (Button)findViewById(R.id.alert_ok_Btn);
	   		   	
	   	
	   	if(_no.equals("1")){
	   		alert_no_layout.setVisibility(View.GONE);
	   		alert_etc_layout.setVisibility(View.GONE);
	   	} else {
	   		alert_no_layout.setVisibility(View.VISIBLE);
	   		alert_etc_layout.setVisibility(View.VISIBLE);
	   	}
	   	
	   	
		   	aTitle1.setText(_str);
		   	
		   	
		   	alert_no_Btn.setOnClickListener(new View.OnClickListener(){
	   	   		@Override
	   	   		public void onClick(View v){
	   	   			alert_layout.setVisibility(View.GONE);
	   	   		}
	   	   	}
	   	   	);
		   	if(_flag.equals("vod")){
			   	alert_ok_Btn.setOnClickListener(new View.OnClickListener(){
		   	   		@Override
		   	   		public void onClick(View v){
		   	   			Log.i("_no", _no);
		   	   			alert_layout.setVisibility(View.GONE);
		   	   			Intent intent = new Intent(getApplicationContext(), YoutubePlayerView.class);
					        Bundle myData = new Bundle();
					        myData.putString("key", _no);
					        intent.putExtras(myData);
				        	startActivity(intent);        	
		   	   		}
		   	   	}
	        	);
		   	} else {
			   	alert_ok_Btn.setOnClickListener(new View.OnClickListener(){
		   	   		@Override
		   	   		public void onClick(View v){
		   	   		alert_layout.setVisibility(View.GONE);
		   	   			mainActivity();
		   	   		}
		   	   	}
	        	);
		   	}
		   	

	}
	/**
	 * Back without key repeat closes, in this order, the drawer, then an open alert, and otherwise
	 * asks whether to quit; the event is not passed on to super, so the activity does not close on
	 * this key-down. Held keys and other keys go to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnFlag = true;
		Log.i("Main::onKeyDown", "event.getRepeatCount():"+Integer.toString(event.getRepeatCount()));
		 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
			 if(mDrawerList.isShown()){
  				mDrawerLayout.closeDrawers();
			 } else {
				 if(alert_layout.isShown()){
					 alert_layout.setVisibility(View.GONE);
				 } else {
					 alert_view("서비스를 종료하시겠습니까 ?", "", "2");
				 }
			 }
			 returnFlag = false;
		 } else {
			 returnFlag = super.onKeyDown(keyCode, event);
		 }
		 
		 return returnFlag;
	}
	/**
	 * Opens the date picker on the given date; each blank part is taken from StrcurGameDate, and
	 * the popup receives this activity and its class name.
	 */
	public void calendarCall(String _gYear, String _gMonth, String _gDay) {
		if(_gYear.trim().length() == 0){	//입력이 없으면 현재 경기 날짜를 사용
			_gYear	= StrcurGameDate.substring(0, 4);
		}
		if(_gMonth.trim().length() == 0){	//입력이 없으면 현재 경기 날짜를 사용
			_gMonth	= StrcurGameDate.substring(4, 6);
		}
		if(_gDay.trim().length() == 0){	//입력이 없으면 현재 경기 날짜를 사용
			_gDay	= StrcurGameDate.substring(6, 8);
	  	}
		
		popupCalendar dlg = new popupCalendar(this, _gYear, _gMonth, _gDay, "sMain3back");
		dlg.show();
	}
	/**
	 * Receives the chosen date, which must be yyyyMMdd because later code cuts it by position; the
	 * selection is cleared and the schedule reloaded with code 1.
	 */
	public void calendarSelectedDate(String _selectedGamedate) {
		Log.i("calendarSelectedDate", _selectedGamedate);
		
		selectedGameResult = null;
		for(int j=0; j < 31; j++){
			selectedGameData[j]	= null;
    	}
 	   
		StrcurGameDate = _selectedGamedate;
		createThreadAndDialog(1);
	}
}
