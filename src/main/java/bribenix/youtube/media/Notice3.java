/*
 * Shows the notice list. When wifi or mobile data is connected, it shows a cancelable spinner and
 * fetches the notices on a worker thread. A main-thread handler then binds them to the nlist view
 * and closes the spinner. The worker and the handler share noticeList_xml, which the handler reads
 * only after the worker's message. With neither network connected, nothing is fetched and the list
 * stays empty.
 */
package bribenix.youtube.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;

import bribenix.player.data.Baseball_Data_xml;
import bribenix.player.data.noticeListXmlData;
import bribenix.player.subui.nListItemAdapter;

/**
 * 공지사항 - Notice3.java
 * Lists the notices. Tapping a title opens or closes its text (done by nListItemAdapter).
 */
public class Notice3 extends Activity {
	Baseball_Data_xml xmlDataCall = new Baseball_Data_xml();
	ArrayList<noticeListXmlData> noticeList_xml;

	// 로딩 대기화면
	ProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice3);
		createThreadAndDialog(0);
	}

	// 쓰레드 생성
	void createThreadAndDialog(final int what) {
		// 기기에 해당 네트워크가 없으면 getNetworkInfo는 null을 돌려준다
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("로딩중...");
			loadingDialog.setIndeterminate(false);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					loadingDialog.dismiss();
				}
			});
			// The transparent window background leaves only the spinner itself visible.
			loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			loadingDialog.show();
			Thread thread = new Thread(new Runnable() {
				public void run() {
					try {
						// GetNoticeListXmlData throws a RuntimeException on any network or parse
						// failure, which lands in the catch below.
						noticeList_xml = xmlDataCall.GetNoticeListXmlData();
						handler.sendEmptyMessage(what);
					} catch (Exception e) {
						Log.v("Notice3::Thread err---", e.toString());
						// Message 100 marks failure; the handler then only closes the spinner and
						// binds no adapter.
						handler.sendEmptyMessage(100);
					}
				}
			});
			thread.start();
		}
	}

	/**
	 * 핸들러 함수
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any code other than 100 means noticeList_xml was set; what is 0 when the call comes
			// from onCreate.
			if (msg.what != 100) {
				ListView nlist = (ListView) findViewById(R.id.nlist);
				nlist.setAdapter(new nListItemAdapter(Notice3.this, R.layout.notice_item, noticeList_xml));
			}
			loadingDialog.dismiss();
		}
	};
}
