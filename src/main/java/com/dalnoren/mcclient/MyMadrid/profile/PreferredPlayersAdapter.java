/*
 * Supplies a read-only list of player names to an Android list view, picking a right-to-left row
 * layout when the current language reads right to left. Callers hand in a list through update, and
 * the adapter reads that list on every count and row bind, reusing recycled rows through a holder
 * stored in each row's tag.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PreferredPlayersAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	List<String> players = new ArrayList<String>();
	private boolean isRtl = false;

	public PreferredPlayersAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Checked once here, so a language change after construction keeps the earlier layout
		// choice.
		this.isRtl = Utils.isCurrentLanguageRTL(context);
	}

	// Items are display-only and cannot be selected
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public void update(List<String> players) {
		this.players = players;
	}

	@Override
	public int getCount() {
		return players.size();
	}

	@Override
	public Object getItem(int position) {
		return players.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so an id does not stay tied to a name if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayerHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(isRtl ? R.layout.profile_prefs_item_rtl : R.layout.profile_prefs_item, parent, false);

			holder = new PlayerHolder();
			holder.player = (TextView) convertView
					.findViewById(R.id.pref_player_name);

			// Caching the holder in the tag lets recycled rows skip findViewById on later binds.
			convertView.setTag(holder);

		} else {
			holder = (PlayerHolder) convertView.getTag();
		}

		holder.player.setText(players.get(position));

		return convertView;

	}

	public static class PlayerHolder {
		TextView player;
	}

}
