/*
 * Turns a list of board posts into rows, each showing a title, an author/date/view-count line and
 * a bracketed comment count in a bundled bold font. Each position gets a freshly inflated view.
 * The constructor loads the font and reads the screen width once, and getView uses that width to
 * pick the row padding. Missing or empty fields fall back to empty text or zero counts. A row
 * whose title is null is returned inflated but unfilled.
 */
package bribenix.player.subui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import bribenix.player.data.cListXmlData;
import bribenix.youtube.media.R;

public class cListItemAdapter extends ArrayAdapter<Object> {
	
	private Context mContext;
	private ArrayList<cListXmlData> items;
	private int selectedPos = -1;
    private static LayoutInflater inflater=null;
    private Activity activity;
    LinearLayout footLinearLayout;
    View v;
    int screenW;
	int screenH;
	
	Typeface KoPubDotumBold;
	        
    /**
     * objects is kept as the backing list and read as cListXmlData in getView, so every element
     * must be a cListXmlData.
     */
    public cListItemAdapter(Context context, int textViewResourceId,	ArrayList objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        items = objects;
        // Loading the typeface once here avoids re-reading the asset for each row.
        KoPubDotumBold = Typeface.createFromAsset(mContext.getAssets(), "KoPubDotumBold.ttf");
        inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	   	screenW = d.getWidth();
		screenH = d.getHeight();
		 
    }

    
    public View getView(int position, View convertView, ViewGroup parent) {     
 
        // A new view is inflated on every call and convertView is ignored, so no row state carries
        // over between positions.
        View vi = inflater.inflate(R.layout.clist_item, null);
    
		cListXmlData xmlData = items.get(position);
    	
        int Last = this.getCount();
		int lastItem = Last-1;

        if (xmlData.xTitle != null) {  


       	    
       	    int m_Padding;
       	    if (screenW == 480) { // fixed padding for 480px-wide screens
       	    	m_Padding=4;
            } else {
           	    // Padding scales with width, e.g. a 1080px screen gives round(32.4) = 32px on each
           	    // side.
           	    m_Padding= Math.round(screenW * .03f);
            }
       	    
			LinearLayout lBox = (LinearLayout) vi.findViewById(R.id.clist_item); 
			 
			lBox.setPadding(m_Padding, m_Padding, m_Padding, m_Padding);
             
        	TextView cTitle = (TextView) vi.findViewById(R.id.cTitle);
            TextView cWrite = (TextView)vi.findViewById(R.id.cWrite);
            TextView cComment = (TextView)vi.findViewById(R.id.cComment);
            
            ImageView notice_icon =  (ImageView)vi.findViewById(R.id.notice_icon);
            
            cTitle.setTypeface(KoPubDotumBold);
            cWrite.setTypeface(KoPubDotumBold);
            cComment.setTypeface(KoPubDotumBold);
 
            String tmptitle = (xmlData.xTitle == null) ? "" : (xmlData.xTitle);
            
            cTitle.setText(tmptitle);  
            	
            String tmpWrite = "";
            String tmpDate = "";
            String tmpNum = "";		
            String tmpCom = "";		
            
            if(xmlData.xWriteId != null){
            	if(!xmlData.xWriteId.equals("")){
            		tmpWrite =  xmlData.xWriteId;
            	}
            }
            
            if(xmlData.xWriteDate != null){
            	if(!xmlData.xWriteDate.equals("")){
            		tmpDate =  xmlData.xWriteDate;
            	}
            }
            
            // A null or empty view count shows as the label with 0 rather than a blank.
            if(xmlData.xViewCount != null && !xmlData.xViewCount.equals("")){
            	tmpNum = "조회 "+ xmlData.xViewCount;   
            }else{
            	tmpNum = "조회 0"; 
            }
            
            if(xmlData.xCommentCount != null && !xmlData.xCommentCount.equals("")){ 
            	tmpCom = "["+xmlData.xCommentCount+"]";   
            }else{
            	tmpCom = "[0]";
            } 
            
            // The notice icon appears only when the author id matches "BRIBENIX", ignoring case.
            if(tmpWrite.equalsIgnoreCase("BRIBENIX")){
            	notice_icon.setVisibility(View.VISIBLE);
            }else{
            	notice_icon.setVisibility(View.GONE);  
            }
             
            // Separators are appended only after non-empty parts, so writer "abc", date "D" and
            // count "7" trace to "abc  |  D  |  " followed by the view label and 7.
            if(tmpWrite.equals("")){
            	
            }else{
            	tmpWrite += "  |  ";
            } 
            
            tmpWrite+=tmpDate;
            
            if(tmpWrite.equals("")){
            	
            }else{
            	tmpWrite += "  |  ";
            } 
            
            tmpWrite+=tmpNum;
            
            cWrite.setText(tmpWrite); 
            
            if(tmpWrite.equals("")){
            	
            }else{
            	tmpWrite += " | "; 
            }
            tmpWrite += tmpCom;
            // The comment view shows only the bracketed count, e.g. "[3]", or "[0]" when the count
            // is missing.
            cComment.setText(tmpCom);	
            
        }
    	
		return vi;
    }
 
}
