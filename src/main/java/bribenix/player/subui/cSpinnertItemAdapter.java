package bribenix.player.subui;

import android.content.Context;
import android.widget.ArrayAdapter;

import bribenix.youtube.media.R;

/**
 * Channel picker adapter. The spinner and its drop-down both use cspinner_item; the resource
 * argument is not used.
 */
public class cSpinnertItemAdapter extends ArrayAdapter<String> {

	public cSpinnertItemAdapter(Context context, int resource, String[] labels) {
		super(context, R.layout.cspinner_item, R.id.tv_spitem, labels);
		setDropDownViewResource(R.layout.cspinner_item);
	}
}
