/*
 * Settings screen that shows the device's nickname entry, the app version, a notice link and a
 * switch for the data-network alert, with a left navigation drawer to the other screens. onCreate
 * builds the device key and the drawer, then createThreadAndDialog(0) loads the nickname, network
 * flag and server app version on a worker thread. A switch press sends request 2 to store the
 * opposite flag. Each reply or failure reaches handler, which rebuilds the screen through
 * ui_update on the UI thread, so useNetWork and useNicName, written by the thread, decide what the
 * switch and labels show.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.subui.NavDrawerItem;
import bribenix.player.subui.NavDrawerListAdapter;

public class tMain extends Activity {
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private NavDrawerListAdapter adapter;
    LinearLayout alert_layout;
    ProgressDialog loadingDialog;
    private ArrayList<NavDrawerItem> navDrawerItems;
    /**
     * Last server reply: [2] is the nickname and [3] the data-network alert flag. The flag is
     * copied into useNetWork, where null, "", "N" or "-" (in any case) count as off.
     */
    String[] nicNameStr = new String[4];
    String useNetWork = null;
    /**
     * Flag sent with request 2. Only the switch listener sets it, to the opposite of useNetWork at
     * the moment of the press.
     */
    String regNetWork  = null;
    String useNicName = null;
    String regDeviceKey = null;
    Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
    /**
     * Drawer titles in display order. The click listener matches on these exact strings, and
     * positions without their own branch pass their index as the category.
     */
    String[] navMenuTitles = new String[12];
    String appVer ="";
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same serial/IMEI/Android ID key that nMain builds, so both screens address the same
        // server record.
        TelephonyManager mgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mgr .getDeviceId();
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String pSerial = Build.SERIAL;
        regDeviceKey = pSerial + "/" + imei + "/" + android_id;

        setContentView(R.layout.tmain);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

        navDrawerItems= new ArrayList<NavDrawerItem>();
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

        for(int i=0; i < 12 ; i++){
            navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], 0));
        }
        adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);
        // Marks position 11, "설정", which is this screen.
        mDrawerList.setItemChecked(11, true);

        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
        createThreadAndDialog(0);
    }

    /**
     * Each choice finishes this activity before starting the next one. "설정" restarts this screen,
     * and a title without its own branch opens sMain3 with its position as sCate, e.g. "NBA" at
     * position 7 gives "7" and "HOME" gives "0".
     */
    private class SlideMenuClickListener implements
            AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mDrawerLayout.closeDrawer(mDrawerList);
            String mCateId = Integer.toString(position);
            mDrawerLayout.closeDrawer(mDrawerList);
            if(navMenuTitles[position].equals("BRIBENIX NEWS")){
                finish();
                Intent i = new Intent(getApplicationContext(),Web_View.class);
                startActivity(i);
            }else if(navMenuTitles[position].equals("커뮤니티")){
                finish();
                Intent i = new Intent(getApplicationContext(),cList.class);

                startActivity(i);
            }else if(navMenuTitles[position].equals("설정")){
                finish();
                Intent i = new Intent(getApplicationContext(),tMain.class);
                startActivity(i);
            }else{
                finish();
                Intent i = new Intent(getApplicationContext(),sMain3.class);
                i.putExtra("sCate", mCateId);
                startActivity(i);
            }
        }
    }

    /**
     * Runs after every server response or failure, both the initial load and a switch change, and
     * reattaches all listeners each time.
     */
    public void ui_update(){
        LinearLayout plusMenu = (LinearLayout)findViewById(R.id.plusMenu);
        // Toggles the drawer, deciding by whether the list is currently on screen.
        plusMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mDrawerList.isShown()) {
                    mDrawerLayout.closeDrawers();
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        LinearLayout refreshBtn = (LinearLayout)findViewById(R.id.refreshBtn);
        // The button is hidden; its listener restarts the activity, which reloads everything
        // through onCreate.
        refreshBtn.setVisibility(View.GONE);
        refreshBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                Intent i = new Intent(getApplicationContext(), tMain.class);
                startActivity(i);
            }
        });

        alert_layout = (LinearLayout)findViewById(R.id.alert_layout);

        LinearLayout appVersion_layout = (LinearLayout)findViewById(R.id.appVersion_layout);
        TextView appVersion = (TextView)findViewById(R.id.appVersion);
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String verSion = pi.versionName;
        // An empty server version becomes "0" so the comparison does not throw on "".
        if(appVer==null||appVer.length()==0){
            appVer = "0";
        }

        // Shows the larger of the server and installed versions, e.g. server "1.10" and installed
        // "1.9" shows "1.10".
        if(tVer.newer(appVer, verSion)){
            appVersion.setText(appVer);
        }else{
            appVersion.setText(verSion);
        }

        appVersion_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),tVer.class);
                startActivity(i);
            }
        });
        LinearLayout nicName_layout = (LinearLayout)findViewById(R.id.nicName_layout);
        // Opens nMain with back "tMain", so after a successful registration nMain starts a fresh
        // tMain, which loads the new nickname in its onCreate.
        nicName_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),nMain.class);
                i.putExtra("back", "tMain");
                startActivity(i);
            }
        });
        Button mySwitch = (Button)findViewById(R.id.mySwitch);
        Log.i("useNetWork", useNetWork==null?"null":useNetWork);
        // Same off test as in the switch listener and alert_ui; any other value, such as "Y",
        // shows the switch on.
        if(useNetWork==null||useNetWork.length()==0||useNetWork.equalsIgnoreCase("N")||useNetWork.equalsIgnoreCase("-")){
            mySwitch.setBackgroundResource(R.drawable.setting_btn_off);
        }else{
            mySwitch.setBackgroundResource(R.drawable.setting_btn_on);
        }

        mySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press flips the current state: off sends "Y" and on sends "N". The server's
                // reply, not regNetWork, then decides how ui_update redraws the switch.
                if(useNetWork==null||useNetWork.length()==0||useNetWork.equalsIgnoreCase("N")||useNetWork.equalsIgnoreCase("-")){
                    regNetWork = "Y";
                }else{
                    regNetWork = "N";
                }
                alert_layout.setVisibility(View.GONE);
                createThreadAndDialog(2);
            }
        });

        LinearLayout notice_layout = (LinearLayout)findViewById(R.id.notice_layout);
        notice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Notice3.class);
                startActivity(i);

            }
        });
    }

    /**
     * Fills the confirmation panel for the current flag: when the alert is off it asks to register
     * it, and when it is on it asks to cancel it. The OK button sends request 2 with whatever
     * regNetWork holds, which only the switch listener sets.
     */
    public void alert_ui(){
        TextView aTitle1 = (TextView)findViewById(R.id.aTitle1);
        TextView aTitle2 = (TextView)findViewById(R.id.aTitle2);
        Button alert_no_Btn = (Button)findViewById(R.id.alert_no_Btn);
        Button alert_ok_Btn = (Button)findViewById(R.id.alert_ok_Btn);
        if(useNetWork==null||useNetWork.length()==0||useNetWork.equalsIgnoreCase("N")||useNetWork.equalsIgnoreCase("-")){
            aTitle1.setText("동영상 이용 시, 데이터 네트워크의 사용 여부 알림이 등록되어 있지 않습니다.");
            aTitle2.setText("등록하시겠습니까?");
        }else{
            aTitle1.setText("동영상 이용 시, 데이터 네트워크의 사용 여부 알림이 등록되어 있습니다.");
            aTitle2.setText("해지하시겠습니까?");
        }
        alert_no_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_layout.setVisibility(View.GONE);
            }
        });
        alert_ok_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_layout.setVisibility(View.GONE);
                createThreadAndDialog(2);
            }
        });
    }


    /**
     * Reply layout: [2] nickname, [3] network flag. On an exception the previous values stay and
     * the thread posts 100.
     */
    private void getNetWork(String _id, String _key, String _net){
        try{
            // The request carries the current nickname, the device key and the new flag. The
            // reply's flag replaces useNetWork, so the switch follows the server.
            nicNameStr = xmlDataCall.netWorkReg(_id,_key, _net);
            useNicName = nicNameStr[2];
            useNetWork = nicNameStr[3];
            Log.i("getNetWork", _net + ":" + useNetWork);
        }catch (Exception e){
            Log.i("confirmNicNameSend", e.toString());
            throw e;
        }
    }

    /**
     * d == 2 stores regNetWork, and any other value loads the nickname and app version. Without
     * WiFi or mobile data no dialog is created and only 100 is posted, which still redraws the
     * screen from the current fields.
     */
    void createThreadAndDialog(final int d)
    {
        /*
         * Internet Connection Checking
         */
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiAvail = ni != null && ni.isAvailable();
        boolean isWifiConn = ni != null && ni.isConnected();
        ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileAvail = ni != null && ni.isAvailable();
        boolean isMobileConn = ni != null && ni.isConnected();
        String s = "WiFi\n" +
                "Avail = " + isWifiAvail +
                "\nConn = " + isWifiConn + "\n"	+
                "Mobile\n" +
                "Avail = " + isMobileAvail +
                "\nConn = " + isMobileConn + "\n";

        if (isWifiConn || isMobileConn){
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("로딩중...");
            loadingDialog.setIndeterminate(false);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setCancelable(true);
            // Cancelling only hides the spinner; the thread still finishes and posts its message.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    loadingDialog.dismiss();
                }
            });
            loadingDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            loadingDialog.show();
            //Creating Thread
            Thread thread =  new Thread(new Runnable(){
                public void run() {
                    try{
                        if(d==2){
                            getNetWork(useNicName, regDeviceKey, regNetWork);
                        }else{
                            // The version check runs only after the nickname load succeeds. If the
                            // check fails, useNicName and useNetWork are already updated, appVer
                            // keeps its previous value, and message 100 follows.
                            getNicName(regDeviceKey);
                            appChecking();
                        }
                        //Thread 메세지 전송.
                        handler.sendEmptyMessage(d);
                    }catch (Exception e) {
                        Log.v("Main::Thread err---",e.toString());

                        //Thread 메세지 전송.
                        handler.sendEmptyMessage(100);
                    }
                }
            });
            thread.start();
        }else{
            handler.sendEmptyMessage(100);
        }
    }

    /**
     * Loads the nickname and flag for the device key. Exceptions are logged and rethrown, so the
     * thread posts 100.
     */
    private void getNicName(String _key){

        try{
            nicNameStr = xmlDataCall.nicNameGet(_key);
            useNicName = nicNameStr[2];
            useNetWork = nicNameStr[3];
            Log.i("getNicName", _key + "::" + useNicName + "::" + useNetWork);
        }catch (Exception e){
            Log.i("confirmNicNameSend", e.toString());
            throw e;
        }
    }
    /**
     * Stores the server's version string in appVer; ui_update turns a null or empty value into "0"
     * before comparing.
     */
    public void appChecking(){
        appVer = xmlDataCall.appVersion_Check();
    }

    /**
     * Every code rebuilds the screen through ui_update. 100 (a failed request, or no network and
     * so no dialog) also shows the network message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==100){
                ui_update();
                Toast.makeText(getApplicationContext(), "네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.", Toast.LENGTH_SHORT).show();
                if(loadingDialog!=null) loadingDialog.dismiss();
            }else{
                ui_update();
                // A message other than 100 only comes from a thread started after the dialog was
                // created, so loadingDialog is set here.
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event is handled here: it closes an open drawer, or else runs the
        // normal back action. Held or repeated Back events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mDrawerList.isShown()) {

                mDrawerLayout.closeDrawers();
            } else {
                onBackPressed();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load still running must not leave its dialog behind; its late message then finds it closed.
        if(loadingDialog!=null) loadingDialog.dismiss();
    }
}
