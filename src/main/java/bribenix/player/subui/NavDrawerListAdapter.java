/*
 * Feeds the slide menu ListView from a list of NavDrawerItem entries held by reference, so each
 * call reads whatever the list holds at that moment. Each row is inflated from drawer_list_item or
 * recycled, then gets its entry's title and, when the icon id is nonzero, its icon.
 */
package bribenix.player.subui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import bribenix.youtube.media.R;

/**
 * Slide menu adapter. Row positions follow the list, and each row shows its entry's title.
 */
public class NavDrawerListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	public int getCount() {
		return navDrawerItems.size();
	}

	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the previous entry's icon state, so both icon branches below must
		// run every time to set it again.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
		NavDrawerItem item = navDrawerItems.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		if (item.getIcon() != 0) {
			icon.setImageResource(item.getIcon());
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		return convertView;
	}
}
