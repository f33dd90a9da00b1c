/*
 * Draws a short league table straight into a given LinearLayout, inflating one row per standing
 * instead of backing a list view. updateClassification sorts the standings and shows at most six
 * rows. When the club is not among the first rows, it swaps the club's own standing into the last
 * row. getView builds each row, colours the position marker by sport type and position, and
 * highlights the club's row.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.calendar.Standing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassificationMyAdapter {

	/**
	 * Number of rows updateClassification shows; the last one is kept for the club when needed.
	 */
	private static int MAX_SHOWED = 6;
	/**
	 * Row height in dp, converted to pixels on each update.
	 */
	private static int ITEM_HEIGHT = 45;

	Context context;
	List<Standing> standings;
	LinearLayout container;
	LayoutInflater inflater;

	public ClassificationMyAdapter(Context context, ArrayList<Standing> standings, LinearLayout container) {
		super();
		this.context = context;
		this.standings = standings;
		this.container = container;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return standings.size();
	}

	public Standing getItem(int i) {
		return standings.get(i);
	}

	/**
	 * Compares each standing's team id with the configured team id in a linear scan, and returns
	 * the first match, or null when the club is not in the list.
	 */
	public Standing getMadridStanding() {
		for (int i = 0; i < standings.size(); i++) {
			if (standings.get(i).getIdTeam().equals(AppConfigurationHandler.getInstance().getTeamId(context))) {
				return standings.get(i);
			}
		}
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Chooses the RTL or LTR row layout on each call. The row is inflated with a null parent, so
	 * callers set its layout params when adding it. A null entry gives an empty RelativeLayout set
	 * to GONE, which still takes a slot in the container but shows nothing.
	 */
	public RelativeLayout getView(Standing entry) {

		RelativeLayout view;
		if (entry != null) {

			int stantingInfoLayoutId;

			EntryStanding holder;
			if (Utils.isCurrentLanguageRTL(context)) {
				stantingInfoLayoutId = R.layout.item_ph_clasification_entry_rtl;
			} else {
				stantingInfoLayoutId = R.layout.item_ph_clasification_entry;
			}

			view = (RelativeLayout) inflater.inflate(stantingInfoLayoutId, null);

			holder = new EntryStanding();
			holder.position = ((TextView) view.findViewById(R.id.classification_position));
			holder.icon = ((ImageView) view.findViewById(R.id.classification_icon));
			holder.teamName = ((TextView) view.findViewById(R.id.classification_name));
			holder.points = ((TextView) view.findViewById(R.id.classification_points));
			holder.color = view.findViewById(R.id.row_color);

			holder.position.setText(String.valueOf(entry.getPosition()));
			holder.teamName.setText(entry.getTeamName());
			holder.points.setText(String.valueOf(entry.getPoints()));

			ImagesHandler.INSTANCE.loadImage(context, entry.getTeamBadgeUrl(), holder.icon);
			// Sport type 1 colours by position: 1 to 4 use the champions colour, 5 and 6 the
			// europa colour, the rest the default. For example, position 5 gets the europa bar
			// with a black number. Sport type 2 uses the same blue for every row, and other sport
			// types keep the inflated colours.
			if (SettingsHandler.getSportType(context) == 1){
				if (entry.getPosition() <= 4) { // champions
					int color = context.getResources().getColor(R.color.classification_champions);
					holder.color.setBackgroundColor(color);
					holder.position.setTextColor(color);
				}

				else if (entry.getPosition() <= 6) { // europa league
					int color = context.getResources().getColor(R.color.classification_europa);
					holder.color.setBackgroundColor(color);
					holder.position.setTextColor(Color.BLACK);
				} else {
					int color = context.getResources().getColor(R.color.classification_default);
					holder.color.setBackgroundColor(color);
					holder.position.setTextColor(Color.BLACK);
				}
			}
			else if (SettingsHandler.getSportType(context) == 2){
				int color = context.getResources().getColor(R.color.rm_blue);
				holder.color.setBackgroundColor(color);
				holder.position.setTextColor(color);
			}

			// The club's own row gets the tab background, and every other row is set to
			// transparent.
			if (entry.getIdTeam().equals(AppConfigurationHandler.getInstance().getTeamId(context))){
				view.setBackgroundResource(R.color.rm_tab_bkg);
			}
			else{
				view.setBackgroundResource(android.R.color.transparent);
			}

		} else {
			view = new RelativeLayout(context);
			view.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Collections.sort reorders the caller's list in place using ClassificationComparator, and the
	 * sorted list is kept for getItem and getMadridStanding.
	 */
	public void updateClassification(List<Standing> standings) {
		container.removeAllViews();
		this.standings = standings;
		Collections.sort(standings, new ClassificationComparator());

		boolean madridShowed = false;

		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT, context.getResources()
				.getDisplayMetrics());

		// The loop stops at MAX_SHOWED or at the list size, whichever is smaller. Example: with
		// the club sorted tenth of twenty, rows 0 to 4 show the first five teams and row 5 shows
		// the club instead of the sixth team. With fewer than six standings, no slot is reserved
		// for the club.
		for (int i = 0; i < MAX_SHOWED && i < standings.size(); i++) {
			Standing standing = getItem(i);

			if(standing.getIdTeam().equals(AppConfigurationHandler.getInstance().getTeamId(context))){
				madridShowed = true;
			}

			// The last row shows the own team if it is not among the first ones
			if (! madridShowed && i == (MAX_SHOWED-1)){
				// If the club is not in the list this returns null, and getView then adds a hidden
				// row, leaving five visible rows.
				standing = getMadridStanding();
			}
			RelativeLayout element = getView(standing);
			// The fixed pixel height is given here because the inflated row has no parent params.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
			container.addView(element, layoutParams);
		}


	}

	private class EntryStanding {
		TextView position;
		ImageView icon;
		TextView teamName;
		TextView points;
		View color;
	}

}
