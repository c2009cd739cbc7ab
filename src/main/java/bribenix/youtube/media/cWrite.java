package bribenix.youtube.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.subui.cSpinnertItemAdapter;

/**
 * Compose screen for a channel board post. It picks a channel, optionally attaches one gallery
 * image that is uploaded at once, and sends the text under the nickname found for this device.
 */
public class cWrite extends Activity {
	Spinner Spinner_Ch ;
	ArrayAdapter<CharSequence> adspin;
	SpinnerAdapter channelAdapter;

	TextView messageText;
	TextView fullfilename;
	Button uploadButton;	
	EditText contentsInputBox  ;
		
	Baseball_Data_xml xmlDataCall = new  Baseball_Data_xml();	
	ProgressDialog dialog = null;	
	ProgressDialog loadingDialog ;
	
	String[] uploadFileResult = new String[2] ;
	String uploadFilePath = null;
	final int REQ_CODE_SELECT_IMAGE=100;
	String[] BoardResult = new String[3] ;
	String[] nicNameStr = new String[4] ;
	String regDeviceKey = null ; String selectedChannel = null;

	/**
	 * Each what value is the d given to createThreadAndDialog, so 0, 1 and 2 are the job codes.
	 * 100 is kept for a worker failure. Every branch dismisses the dialog shown for that job.
	 */
	private Handler handler = new Handler(){

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			//100:DATA 전달 실패, 0:닉네임 조회, 1:파일첨부, 2:내용저장
			if ( msg.what == 100) { 
				// A failed upload leaves no address, so no file name is shown either.
				if ( fullfilename.length() == 0 ) messageText.setText("");
		 		loadingDialog.dismiss();				
			}else if ( msg.what == 1 ) {					
				ui_update();
	    		loadingDialog.dismiss();				
			}else if ( msg.what == 2 ) {
				// Posting is done, so this screen closes and the list screen opens in its place.
				finish();
				Intent i = new Intent(getApplicationContext(),cList.class);
				startActivity(i);   			
				loadingDialog.dismiss();
			}else {
				// Code 0 is the nickname lookup at open. Fields start empty, and ui_update changes
				// nothing while no upload has returned.
				View_Read();
				ui_update();
	    		loadingDialog.dismiss();				
			}
		}
};	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The channel defaults to "bribenix" only when the intent has no extras at all.
		Bundle extras1 = this.getIntent().getExtras();
		if ( extras1 != null ){ selectedChannel = extras1.getString("cCate" ) ; }
		else { selectedChannel = "bribenix" ; }
		
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imei = mgr.getDeviceId(); 
		String android_id = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID); 
		String pSerial = Build.SERIAL; 
		
	    // Lookup key for the nickname: serial, IMEI and Android ID joined by "/". For example
	    // "AB", "12" and "cd" give "AB/12/cd". It must be set before the lookup at the end of
	    // onCreate.
	    regDeviceKey = pSerial + "/" + imei + "/" + android_id; 
	    
		setContentView(R.layout.cwrite);
	    
		fullfilename = (TextView) findViewById(R.id.fullfilename);
	    uploadButton = (Button) findViewById(R.id.fileUploadBtn);
	    messageText = (TextView) findViewById(R.id.filename);	
	    contentsInputBox  = (EditText) findViewById(R.id.contentsInputBox);
	    
	    Spinner_Ch = (Spinner) findViewById(R.id.Spinner_Ch);
		// Labels and values are parallel by index. The setSelection mapping below and channelValues must
		// keep the same order.
		String[] channelLabels = { "BRIBENIX", "BRIBENIX2", "BRIBENIX+" } ; 
		final String[] channelValues = { "bribenix", "bribenix2", "spotvp" } ;
		
		channelAdapter = new cSpinnertItemAdapter(this, android.R.layout.simple_spinner_item, channelLabels);

		// Any channel other than bribenix2 or spotvp selects index 0.
		Spinner_Ch.setAdapter(channelAdapter);
		
		//Init Ch Spinner
		if ( selectedChannel.equals("bribenix2")) { Spinner_Ch.setSelection(1); }
		else if (selectedChannel.equals("spotvp")) { Spinner_Ch.setSelection(2); }
		else { Spinner_Ch.setSelection(0);}
		
		Spinner_Ch.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView parent, View view, int position, long id) {
				if ( position == 0 ){ Spinner_Ch.setBackgroundResource(R.drawable.combo_bribenix); }
				else if ( position == 1 ){ Spinner_Ch.setBackgroundResource(R.drawable.combo_bribenix2); }
				else if ( position == 2 ){ Spinner_Ch.setBackgroundResource(R.drawable.combo_spotvp); };
				// Each selection replaces selectedChannel with the value for that index, so an
				// unrecognised incoming channel ends up as "bribenix".
				selectedChannel = channelValues[position] ;
			}
			
			public void onNothingSelected(AdapterView parent) { }
		});	    
	    
	    
        uploadButton.setOnClickListener(new View.OnClickListener() {            
            public void onClick(View v) {
		        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(contentsInputBox.getWindowToken(), 0);  
		                 
            	dialog = ProgressDialog.show(cWrite.this, "", "Uploading file...", true);
				 
	            // The picker must start on the UI thread, so the worker only posts it there.
	            new Thread(new Runnable() {
	                public void run() {	                	
	                	runOnUiThread(new Runnable() {
	                		public void run() {
	                    		Intent intent = new Intent(Intent.ACTION_PICK);
	                    		intent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
	                    		intent.setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                    		startActivityForResult(intent, REQ_CODE_SELECT_IMAGE);  	                	
	                		}
	                	});	                	 	                 
	                	// This runs right after posting, so the progress dialog closes about when
	                	// the picker opens.
	                	dialog.dismiss();	                	
	                }
	            }).start();            	

            }
        });
        
        LinearLayout sendBtn  = (LinearLayout) findViewById(R.id.sendBtn); 
     	sendBtn.setOnClickListener(new View.OnClickListener(){
     		public void onClick(View v) {       
     			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
     			imm.hideSoftInputFromWindow(contentsInputBox.getWindowToken(), 0);  
     			
     			// An empty post is refused here and never reaches the network.
     			if ( contentsInputBox.getText().length() == 0 ) {
	            	Toast.makeText(getApplicationContext(), "내용을 입력해 주세요.".toString(), 30).show();	            	    
	     		}else { createThreadAndDialog( 2 ); }

     		}
     	});   	
          
     	// Fetches the nickname as soon as the screen opens. BoardContentsSend reads it later.
     	createThreadAndDialog( 0 );    
	}

	
	/**
	 * Clears the text, the file name and the attachment path, so a later send carries no file.
	 */
	private void View_Read(){	
		contentsInputBox.setText("");	
		messageText.setText("");	
		fullfilename.setText("");	
	}
	
	private void BoardContentsSend(){	
		// Exceptions are logged and rethrown, so the worker posts code 100 and the screen stays
		// open with the text when the send failed.
		try { 
			String inChannel = selectedChannel.toString();
			// Element 2 of the lookup result is used as the nickname. If the lookup never filled
			// it, this throws and the catch below handles it.
			String nicName = nicNameStr[2].toString();
			String inContents = contentsInputBox.getText().toString();
			// After an upload this holds the server's value. It is empty if the upload failed or
			// returned nothing, or if no file was chosen.
			String inFile = fullfilename.getText().toString();
			
			Log.i("BoardContentsSend", new StringBuilder(String.valueOf( inChannel ))
			.append("/").append( nicName ).append("/").append( inContents )
			.append("/").append( inFile ).toString() );
			
			BoardResult = xmlDataCall.boardContentsSend(nicName, inChannel, inFile , inContents );
		} catch (Exception e) { Log.i("BoardContentsSend", e.toString()  ) ; throw new RuntimeException(e); }				
	}	
		
	/**
	 * This has no try, so an upload exception reaches the worker, which posts code 100. The
	 * attachment field then stays empty and the handler clears the file name.
	 */
	private void addFileConfirm(){	
		uploadFileResult = xmlDataCall.uploadFile(uploadFilePath);	
	}
	 
	/**
	 * A null first result leaves the attachment field empty.
	 */
	private void ui_update(){	
		if ( uploadFileResult[0] != null  ) {
			// A result of four characters or fewer counts as a refusal. The attachment is cleared
			// and the size limit is shown.
			if (  uploadFileResult[0].length() <= 4 ) {  	
				messageText.setText("");	
				fullfilename.setText("");
	        	Toast.makeText(getApplicationContext(), "파일 용량이 3MB 이하만 가능합니다.", 20).show();					
			}else {		
				fullfilename.setText( uploadFileResult[0]  );	
			}
		}	
	}
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==REQ_CODE_SELECT_IMAGE) {
			if(resultCode==Activity.RESULT_OK) {				
				if(data!=null) {
	        		Uri imageUri = data.getData();	        		
	        		String[] filePathColumn = {MediaStore.Images.Media.DATA};
	        		
	        		// Resolves the picked content URI to a file path through the MediaStore DATA
	        		// column.
	        		Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
	        		// No cursor, no row, no DATA column or a null path attaches nothing.
	        		int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;	                
	        		if ( columnIndex >= 0 && !cursor.isNull(columnIndex) ) {
		        		// The last "/" segment becomes the shown name. For example
		        		// "/sdcard/DCIM/a.jpg" shows "a.jpg".
		        		String[]  picturePath = cursor.getString(columnIndex).split("[/]");
		        		String  FullPicturePath = cursor.getString(columnIndex);	             
		        		cursor.close();
		        				
	        			// Set before the upload starts, because the worker thread reads it.
	        			uploadFilePath = FullPicturePath ;	      		
	        			messageText.setText(picturePath[picturePath.length-1] );	
	        			// Only a finished upload puts its address here, so the local path is never sent.
	        			fullfilename.setText( "" );
	        			
	        			createThreadAndDialog( 1 ); 
	        		} else if ( cursor != null ) cursor.close();
				}
			}
		}
		// Runs for every request code, including ones not handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//네트웍 접속 상태를 조사한다.
	void createThreadAndDialog(final int d) {
		// Runs the job for d on a worker thread behind a loading dialog. With neither Wi-Fi nor
		// mobile connected it does nothing: no dialog, no message.
		ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE); 
		// 기기에 해당 네트워크가 없으면 getNetworkInfo는 null을 돌려준다
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
		boolean isWifiAvail = ni != null && ni.isAvailable(); 
		boolean isWifiConn = ni != null && ni.isConnected(); 
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
		// 모바일 네트웍이 없는 기기에서는 null이 반환된다.
		boolean isMobileAvail = ni != null && ni.isAvailable(); 
		boolean isMobileConn = ni != null && ni.isConnected(); 
		String s = "WiFi\n"; 
		s += "Avail = " + isWifiAvail + "\n"; 
		s += "Conn = " + isWifiConn + "\n"; 
		s += "Mobile\n"; 
		s += "Avail = " + isMobileAvail + "\n"; 
		s += "Conn = " + isMobileConn + "\n"; 
		
		//와이파이 이거나 모바일 접속 상태에서만 데이터를 전송한다. 
		if ( isWifiConn || isMobileConn ) {
			// A new dialog replaces the field on each call. The handler dismisses whichever one is
			// current.
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("로딩중...");
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);	
			// Cancelling only hides the dialog. The worker keeps running and its result is still
			// handled.
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {	
				public void onCancel(DialogInterface arg0) { loadingDialog.dismiss();	 	}
			});
			
			loadingDialog.getWindow().setBackgroundDrawable(  new ColorDrawable(android.graphics.Color.TRANSPARENT));	
			loadingDialog.show();
			
			Thread thread = new Thread(new Runnable() {			
				public void run() {				
					try {
						if ( d == 1 ) addFileConfirm();					
						else if ( d == 2 ) BoardContentsSend();					
						else getNicName(regDeviceKey);
						
						// The job code doubles as the message code. 1 and 2 choose their jobs, and
						// any other d runs the nickname lookup.
						handler.sendEmptyMessage(d);
					}catch (Exception e) {
						Log.v("Main::Thread err---",e.toString());	
						handler.sendEmptyMessage(100); 
					}				
				}
			});
			
			thread.start();
		}	
	}	 
	
	//해당 디바이스의 Regst key값을 가지고 Nic을 가져온다.
	private void getNicName( String _key ){ 
		// Failures are logged and rethrown, so the worker posts code 100 instead of code 0.
		Log.i("getNicName", _key );  
		try{
			nicNameStr = xmlDataCall.nicNameGet( _key );
		} catch (Exception e) { Log.i("confirmNicNameSend", e.toString()  ) ; throw new RuntimeException(e); }
	}
	
}
