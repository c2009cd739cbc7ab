/*
 * Lets the user look up, check and register a chat nickname tied to this device, then optionally
 * move on to another screen. onCreate builds a device key and calls createThreadAndDialog(0). Each
 * server request runs on a worker thread that fills nicNameStr (and nicNameConfirm), then posts
 * its request code, or 100 on failure, to handler. The handler redraws the screen on the UI
 * thread. The send button only proceeds after a successful check, and a successful registration
 * opens cWrite or tMain according to the "back" extra.
 */
package bribenix.youtube.media;

import android.app.Activity;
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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bribenix.player.data.Baseball_Data_xml;

public class nMain extends Activity {
    Activity activity;
    Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
    /**
     * Holds "200" only after the last duplicate check passed. It is set to null at the start of
     * every check and every registration, so each registration needs a fresh successful check.
     */
    String nicNameConfirm = null;
    String regNicName = null;
    String regDeviceKey = null;
    /**
     * Server reply as this screen reads it: [0] is the message text for nameChecking_Info1, [1] is
     * the status code ("200" success, "300" shown in orange) and [2] is a nickname for the input
     * box. It is written on the worker thread and read in ui_update after the message arrives.
     */
    String[] nicNameStr = new String[4];
    String backURL = null;
    /**
     * "fsend" marks the next reply as coming from a registration, the only case in which ui_update
     * leaves this screen; the check button resets it to "".
     */
    String actionType ="";
    String cCate = "";
    String sCate = "";
    EditText nameInputBox;
    TextView nameChecking_Info1;
    TextView nameChecking_Info2;
    ProgressDialog loadingDialog;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Serial, IMEI and Android ID joined by "/", e.g. "S1", "I2" and "A3" give "S1/I2/A3";
        // this key identifies the device both when loading and when registering a nickname.
        TelephonyManager mgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mgr .getDeviceId();
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String pSerial = Build.SERIAL;
        regDeviceKey = pSerial + "/" + imei + "/" + android_id;

        // cCate (the board's channel) and sCate are passed through to cWrite; backURL comes from
        // the "back" extra.
        Bundle extras1 = getIntent().getExtras();
        if (extras1 != null) {
            cCate = extras1.getString("cCate");
            sCate = extras1.getString("sCate");
        }

        // After these checks backURL is never null, and "" means the screen stays put after a
        // successful registration.
        if (extras1 != null) {
            backURL = extras1.getString("back");
        }else{
            backURL="";
        }

        if(backURL==null){
            backURL="";
        }

        setContentView(R.layout.nmain);
        LinearLayout layout = (LinearLayout)findViewById(R.id.nicName_layout);
        LinearLayout layout1 = (LinearLayout)findViewById(R.id.alert_layout);
        LinearLayout backBtn = (LinearLayout)findViewById(R.id.backBtn);
        // 뒤로 closes the screen, as the Back key does.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the current nickname first. The input box and buttons get their listeners when
        // message 0 or 100 reaches the handler.
        createThreadAndDialog(0);

    }



    /**
     * Looks up the input box and labels, assigns the fields ui_update uses, and attaches the
     * listeners. It runs from the handler on message 0 or 100, so the buttons do nothing until the
     * first load finishes or fails. Each run reattaches the listeners and resets the prompt text.
     */
    public void NicName_Layout(){
        Typeface KoPubDotumBold = Typeface.createFromAsset(this.getAssets(), "KoPubDotumBold.ttf");
        Typeface KoPubDotumLight = Typeface.createFromAsset(this.getAssets(), "KoPubDotumLight.ttf");
        Button nameChecking_Btn = (Button)findViewById(R.id.nameChecking_Btn);
        Button sendBtn = (Button)findViewById(R.id.sendBtn);
        nameChecking_Info1 = (TextView)findViewById(R.id.nameChecking_Info1);
        nameChecking_Info2 = (TextView)findViewById(R.id.nameChecking_Info2);
        nameChecking_Info1.setTypeface(KoPubDotumBold);
        nameChecking_Info2.setTypeface(KoPubDotumLight);

        nameChecking_Info1.setText("대화명을 입력해 주세요.");
        nameInputBox = (EditText)findViewById(R.id.nameInputBox);
        // Tapping the box clears it, dropping any nickname that ui_update filled in from the
        // server.
        nameInputBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameInputBox.setText("");
                nameInputBox.setTextColor(Color.rgb(89, 87, 87));
            }
        });
        // Empty input only shows the prompt. Otherwise the text is stored in regNicName and
        // request 1 checks it; the send button later registers this stored value, not what the box
        // holds at that moment.
        nameChecking_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nameInputBox.getText().length()==0){
                    nameChecking_Info1.setText("대화명을 입력해 주세요");
                }else{
                    actionType = "";
                    regNicName = nameInputBox.getText().toString();
                    createThreadAndDialog(1);
                }

            }
        });
        // Request 2 runs only after a check has set nicNameConfirm, and actionType "fsend" lets
        // ui_update navigate once the registration reply has status "200".
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nicNameConfirm==null||nicNameConfirm.length()==0){
                    nameChecking_Info1.setText("대화명 중복을 확인해 주세요.");
                }else{
                    actionType = "fsend";
                    createThreadAndDialog(2);
                }
            }
        });
    }


    /**
     * Loads the stored nickname for the device key. An exception is logged and rethrown, so the
     * worker thread posts 100 instead of 0.
     */
    private void getNicName(String _key){
        Log.i("getNicName", _key);
        try{
            nicNameStr = xmlDataCall.nicNameGet(_key);
        }catch (Exception e){
            Log.i("confirmNicNameSend", e.toString());
            throw e;
        }
    }

    /**
     * Status "200" in the reply is the only value that counts as a passed check.
     */
    private void confirmNicNameSend(String _id){
        Log.i("confirmNicNameSend", _id);
        // This request has no try block, so a failure reaches the thread's catch and posts message
        // 100. A failed or refused check leaves no confirmation behind.
        nicNameConfirm = null;
        nicNameStr = xmlDataCall.nicNameChecking(_id);
        if(nicNameStr[1].equals("200")){
            nicNameConfirm = nicNameStr[1];
        }
    }

    /**
     * Registers _id under the device key. Clearing nicNameConfirm first means the next send needs
     * a new check whether this registration succeeds or fails. Exceptions reach the thread, which
     * posts 100.
     */
    private void RegNicNameSend(String _id, String _key){
        Log.i("confirmNicNameSend", _id + "/" + _key);
        try{
            nicNameConfirm = null;
            nicNameStr = xmlDataCall.nicNameReg(_id,_key);
        }catch (Exception e){
            Log.i("confirmNicNameSend", e.toString());
            throw e;
        }
    }

    /**
     * Applies the latest reply. Status "200" greys the message and, for a registration, may leave
     * the screen; "300" turns it orange; any other status keeps the current color. The reply text
     * [0] always replaces the message, and [2] fills the input box unless it is null, "-" or "".
     */
    private void ui_update(){
        if(nicNameStr[1].equals("200")) {
            if(actionType.equals("fsend")){
                if(backURL!=null&&!backURL.equals("")){

                    // "cWrite" reopens the writing screen with the categories this screen
                    // received; any other non-empty value opens tMain. This activity is not
                    // finished, so it stays beneath the new one.
                    if(backURL.equals("cWrite")){
                        Intent i = new Intent(getApplicationContext(),cWrite.class);
                        i.putExtra("cCate", cCate);
                        i.putExtra("sCate", sCate);
                        i.putExtra("back", "cWrite");
                        startActivity(i);
                    }else{
                        Intent i = new Intent(getApplicationContext(),tMain.class);
                        startActivity(i);
                    }
                }
            }
            nameChecking_Info1.setTextColor(Color.rgb(89, 87, 87));
        }else if(nicNameStr[1].equals("300")){
            nameChecking_Info1.setTextColor(Color.rgb(255, 90, 0));
        }
        if(nicNameStr[2]!=null&&!nicNameStr[2].equals("-")&&!nicNameStr[2].equals("")){
            nameInputBox.setText(nicNameStr[2]);
        }
        nameChecking_Info1.setText(nicNameStr[0]);
    }

    /**
     * d selects the request: 1 checks regNicName, 2 registers it with the device key, and any
     * other value loads the stored nickname. Without WiFi or mobile data, only message 100 is
     * posted.
     */
    void createThreadAndDialog(final int d)
    {
        /*
         * Internet Connection Checking
         */
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // The device counts as online only when WiFi or mobile data reports connected; being
        // merely available is not enough.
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
            // Cancelling only hides the spinner. The worker thread keeps running, and its message
            // still reaches the handler.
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
                        // Whichever request runs, the shared fields are written before the message
                        // is sent, so the handler reads the finished reply.
                        if(d==1){
                            confirmNicNameSend(regNicName);
                        }else if(d==2){
                            RegNicNameSend(regNicName,regDeviceKey);
                        }else{
                            getNicName(regDeviceKey);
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
     * Created without a Looper while the activity is being built, so handleMessage runs on the UI
     * thread, where the views may be touched.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==100){
                // A failed request or no network (then there is no dialog): say so and keep the
                // input usable.
                NicName_Layout();
                Toast.makeText(getApplicationContext(), "네트워크 접속이 원활하지 않아 서비스 접속이 지연되고 있습니다.", Toast.LENGTH_SHORT).show();
                if(loadingDialog!=null) loadingDialog.dismiss();
            }else{

                // NicName_Layout must run before ui_update, because ui_update uses nameInputBox
                // and nameChecking_Info1, which NicName_Layout assigns.
                if(msg.what==0){
                    NicName_Layout();
                    ui_update();
                    loadingDialog.dismiss();
                }else if(msg.what==1){
                    ui_update();
                    loadingDialog.dismiss();
                }else if(msg.what==2){
                    ui_update();
                    loadingDialog.dismiss();
                }else{
                    loadingDialog.dismiss();
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running must not leave its dialog behind; its late message then finds it closed.
        if(loadingDialog!=null) loadingDialog.dismiss();
    }
}
