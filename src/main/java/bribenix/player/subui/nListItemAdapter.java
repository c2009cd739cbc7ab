/*
 * Builds expandable notice rows, each showing a title and an author/date line. A row's body text
 * stays hidden until its title area is tapped. When an entry names a file, an attached image is
 * loaded through a shared ImageDownloader. The constructor loads two bundled typefaces and the
 * screen size once, and getView inflates a fresh row for every position. Rows whose title is null
 * are returned without any data bound.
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

import bribenix.player.data.ImageDownloader;
import bribenix.player.data.noticeListXmlData;
import bribenix.youtube.media.R;

public class nListItemAdapter extends ArrayAdapter<Object> {
	
	private Context mContext;
	private ArrayList<noticeListXmlData> items;
	private int selectedPos = -1;
    private static LayoutInflater inflater=null;
    private Activity activity;
    LinearLayout footLinearLayout;
    View v;
	/**
	 * One downloader per adapter is shared by all rows; getImageDownloader exposes it so its mode
	 * can be set before each download.
	 */
	ImageDownloader imageDownloader = new ImageDownloader();
    int screenW;
	int screenH;
	
	Typeface KoPubDotumBold = null;
	Typeface KoPubDotumLight = null;
        
    public nListItemAdapter(Context context, int textViewResourceId,	ArrayList objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        items = objects;
        
        inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	   	screenW = d.getWidth();
		screenH = d.getHeight();
		
		KoPubDotumBold = Typeface.createFromAsset(mContext.getAssets(), "KoPubDotumBold.ttf");
		KoPubDotumLight = Typeface.createFromAsset(mContext.getAssets(), "KoPubDotumLight.ttf");
    }

    
    public View getView(int position, View convertView, ViewGroup parent) {     
 
        // convertView is ignored, so each call builds a new row and listeners or tags never carry
        // over from another position.
        View vi = inflater.inflate(R.layout.notice_item, null);

        noticeListXmlData xmlData = items.get(position);
    	
        int Last = this.getCount();
		int lastItem = Last-1;

        if (xmlData.xTitle != null) {  

			LinearLayout lBox = (LinearLayout) vi.findViewById(R.id.clist_item); 
        	
        	TextView cTitle = (TextView) vi.findViewById(R.id.cTitle);
			LinearLayout cTitle_layout = (LinearLayout)vi.findViewById(R.id.cTitle_layout);
			final LinearLayout cContents_layout = (LinearLayout)vi.findViewById(R.id.cContents_layout);
	        TextView cWrite = (TextView)vi.findViewById(R.id.cWrite);
	        TextView cContents= (TextView)vi.findViewById(R.id.cContents);
	        
	        ImageView cImg = (ImageView)vi.findViewById(R.id.cImg); 
	        // Giving the image view the row position as its id means R.id.cImg no longer finds it
	        // within this row afterwards.
	        cImg.setId(position);
	        
			// xFile must be non-null here; values of three characters or fewer are treated as no
			// image and leave cImg untouched.
			if(xmlData.xFile.length() > 3){ 
              	ImageDownloader.Mode mode = ImageDownloader.Mode.CORRECT;
              	
				if (cImg.getTag() != null) {
				  // The mode stays CORRECT unless the view already carries a tag that is not the
				  // view itself, in which case NO_DOWNLOADED_DRAWABLE is used.
				  mode = (cImg.getTag().equals(cImg))?ImageDownloader.Mode.CORRECT:ImageDownloader.Mode.NO_DOWNLOADED_DRAWABLE;
				}
				
				getImageDownloader().setMode(mode);
				// The file string is stored as the tag before the download starts, so the tag
				// names the image this view should show.
				cImg.setTag(xmlData.xFile);
				imageDownloader.download(xmlData.xFile, cImg);
				cImg.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			
            cTitle.setTypeface(KoPubDotumBold);
            cWrite.setTypeface(KoPubDotumBold);
            cContents.setTypeface(KoPubDotumLight);
 
            String tmptitle = (xmlData.xTitle == null) ? "" : (xmlData.xTitle);
			
            cTitle.setText(tmptitle);
			
			String tmpCon = (xmlData.xContents == null) ? "" : (xmlData.xContents);
            
            String tmpWrite = "";
            String tmpDate = "";
            String tmpNum = "";		
            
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
            
            if(xmlData.xViewCount != null){
            	if(!xmlData.xViewCount.equals("")){
            		tmpNum = "조회 "+ xmlData.xViewCount;   
            	}
            }
             
            // Only author and date are joined, e.g. writer "abc" and date "D" give "abc  |  D";
            // with no writer the line is just the date.
            if(tmpWrite.equals("")){
            	
            }else{
            	tmpWrite += "  |  ";
            } 
            
            tmpWrite+=tmpDate;
            cWrite.setText(tmpWrite); 
            // Contents start collapsed; the listener below flips them by checking isShown, which
            // is also false while any ancestor is hidden.
            cContents_layout.setVisibility(View.GONE);
            // tapping the title toggles the contents
            cTitle_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(cContents_layout.isShown()){
						cContents_layout.setVisibility(View.GONE);
					}else{
						cContents_layout.setVisibility(View.VISIBLE);
					}
				}
			});
            cContents.setText(tmpCon);

        }
    	
		return vi;
    }
    /**
     * Returns the same downloader used in getView, so a mode set through it applies to the next
     * download.
     */
    public ImageDownloader getImageDownloader() {
		return imageDownloader;		
	}
}
