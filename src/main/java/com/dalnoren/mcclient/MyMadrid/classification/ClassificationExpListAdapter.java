/*
 * Feeds an Android expandable list in which each group is a header string and its children are the
 * Standing rows mapped to that header. updateAdapter swaps in new headers and rows, sorts every
 * row list by position and then tells the list to redraw. getGroupView and getChildView inflate a
 * left-to-right or right-to-left layout and keep its views in a holder stored in the view's tag.
 * They pick column labels, values and row colours by comparing competitionId with ids from
 * AppConfigurationHandler, so for the ids from getLigaEndesaId and getEuroLigaId the columns carry
 * different statistics and points are hidden.
 */
package com.dalnoren.mcclient.MyMadrid.classification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.calendar.Standing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Adapter to show team information following the class format "Classification".
 * 
 */
public class ClassificationExpListAdapter extends BaseExpandableListAdapter {

	Context context;
	LayoutInflater inflater;

	/**
	 * The order of this list sets the group positions; every header in it must be a key in
	 * groupChilds, because getChildrenCount and getChild use the lookup result with no null check.
	 */
	ArrayList<String> groups;
	HashMap<String, ArrayList<Standing>> groupChilds;
	/**
	 * Must be non-null, since both view methods call equals on it to choose a column mode.
	 */
	String competitionId;

	/**
	 * Lists are kept as passed and are not sorted here, so rows show in the map's list order until
	 * updateAdapter runs.
	 */
	public ClassificationExpListAdapter(Context context, String aCompetitionId, ArrayList<String> headers,
			HashMap<String, ArrayList<Standing>> childs) {
		this.context = context;
		this.groups = headers;
		this.groupChilds = childs;
		this.inflater = LayoutInflater.from(context);
		this.competitionId = aCompetitionId;
	}

	public void updateAdapter(ArrayList<String> headers, HashMap<String, ArrayList<Standing>> childs) {
		this.groups = headers;
		this.groupChilds = childs;

		// Sorts the caller's own lists in place, and covers every key in the map, including keys
		// that are not in headers.
		for (String header : this.groupChilds.keySet()) {
			
			Collections.sort(this.groupChilds.get(header), new Comparator<Standing>() {

				@Override
				public int compare(Standing lhs, Standing rhs) {
					// Ascending by position, so positions 3, 1, 2 end up as 1, 2, 3.
					return lhs.getPosition().compareTo(rhs.getPosition());
				}			
			});
		}

		// Makes the list ask again for counts and views, so the new headers and sorted rows
		// appear.
		this.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.groupChilds.get(getGroup(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.groupChilds.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Packs both positions into one id, for example group 2, child 5 gives 2005; ids stay
		// unique only while a group has fewer than 1000 children, which matters because
		// hasStableIds returns true.
		return groupPosition * 1000 + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		HeaderHolder holder = null;
		// The layout direction is chosen only when a view is inflated, so a recycled view keeps
		// the direction it was built with.
		if (convertView == null) {

			if (Utils.isCurrentLanguageRTL(context)) {
				convertView = inflater.inflate(R.layout.item_classification_header_rtl, parent, false);
			} else {
				convertView = inflater.inflate(R.layout.item_classification_header, parent, false);
			}			

			holder = new HeaderHolder();

			holder.group = (TextView) convertView.findViewById(R.id.classification_lbl_group);
			holder.points = (TextView) convertView.findViewById(R.id.classification_lbl_points);
			holder.played = (TextView) convertView.findViewById(R.id.classification_lbl_games_played);
			holder.wins = (TextView) convertView.findViewById(R.id.classification_lbl_wins);
			holder.draws = (TextView) convertView.findViewById(R.id.classification_lbl_draws);
			holder.loses = (TextView) convertView.findViewById(R.id.classification_lbl_loses);
			holder.goalDiff = (TextView) convertView.findViewById(R.id.classification_lbl_goal_diff);

			convertView.setTag(holder);
		} else {
			holder = (HeaderHolder) convertView.getTag();
		}

		String header = (String) getGroup(groupPosition);
		holder.group.setText(header);

		// For these two competitions the header shows the "P", "W", "L", "PP" and "PC" keys, and
		// the last two columns are widened to 35dp on tablets and 30dp otherwise.
		if (competitionId.equals(AppConfigurationHandler.getInstance().getLigaEndesaId()) 
				|| competitionId.equals(AppConfigurationHandler.getInstance().getEuroLigaId())) {
			holder.points.setVisibility(View.INVISIBLE);
			holder.played.setText(Utils.getResource(context, "P"));
			holder.wins.setText(Utils.getResource(context, "W"));
			holder.draws.setText(Utils.getResource(context, "L"));
			holder.loses.setText(Utils.getResource(context, "PP"));
			holder.goalDiff.setText(Utils.getResource(context, "PC"));
			holder.loses.getLayoutParams().width = SizeUtils.getDpSizeInPixels(context, (Utils.isTablet(context)) ? 35 : 30);
			holder.goalDiff.getLayoutParams().width = SizeUtils.getDpSizeInPixels(context,(Utils.isTablet(context)) ? 35 : 30);
		} else {
			holder.points.setText(Utils.getResource(context, "PT"));
			holder.played.setText(Utils.getResource(context, "P"));
			holder.wins.setText(Utils.getResource(context, "W"));
			holder.draws.setText(Utils.getResource(context, "D"));
			holder.loses.setText(Utils.getResource(context, "L"));
			holder.goalDiff.setText(Utils.getResource(context, "GD"));			
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		EntryHolder holder = null;
		if (convertView == null) {

			if (Utils.isCurrentLanguageRTL(this.context)) {
				convertView = this.inflater.inflate(R.layout.item_classification_entry_rtl, parent, false);
			} else {
				convertView = this.inflater.inflate(R.layout.item_classification_entry, parent, false);
			}	

			holder = new EntryHolder();

			holder.team = (TextView) convertView.findViewById(R.id.classification_name);
			holder.points = (TextView) convertView.findViewById(R.id.classification_points);
			holder.played = (TextView) convertView.findViewById(R.id.classification_games_played);
			holder.wins = (TextView) convertView.findViewById(R.id.classification_wins);
			holder.draws = (TextView) convertView.findViewById(R.id.classification_draws);
			holder.loses = (TextView) convertView.findViewById(R.id.classification_loses);
			holder.goalDiff = (TextView) convertView.findViewById(R.id.classification_goal_diff);
			holder.position = (TextView) convertView.findViewById(R.id.classification_position);
			holder.icon = (ImageView) convertView.findViewById(R.id.classification_icon);
			holder.rowColor = convertView.findViewById(R.id.row_color);

			convertView.setTag(holder);
		} else {
			holder = (EntryHolder) convertView.getTag();
		}

		Standing team = (Standing) getChild(groupPosition, childPosition);
		holder.team.setText(team.getTeamName());

		int color;
		if (competitionId.equals(AppConfigurationHandler.getInstance().getLigaEndesaId()) || 
				competitionId.equals(AppConfigurationHandler.getInstance().getEuroLigaId())) {
			// The columns are reused here: played shows home plus away games, the draws column
			// shows home plus away losses, the loses column shows home plus away points and the
			// goal-diff column shows home plus away against; for example homeWon 10 and awayWon 7
			// show as "17".
			holder.points.setVisibility(View.INVISIBLE);
			holder.points.setText(String.format("%3d", team.getPoints()));
			holder.played.setText(String.format("%2d", team.getHomePlayed() + team.getAwayPlayed()));
			holder.wins.setText(String.format("%2d", team.getHomeWon() + team.getAwayWon()));
			holder.draws.setText(String.format("%2d", team.getHomeLost() + team.getAwayLost()));
			// Built with String.valueOf instead of %2d, so totals of three or more digits print
			// without padding.
			holder.loses.setText(String.valueOf(team.getHomePoints() + team.getAwayPoints()));
			holder.goalDiff.setText(String.valueOf(team.getAwayAgainst() + team.getHomeAgainst()));
			holder.position.setText(String.format("%2d", team.getPosition()));
			holder.loses.getLayoutParams().width = SizeUtils.getDpSizeInPixels(context, (Utils.isTablet(context)) ? 35 : 30);
			holder.goalDiff.getLayoutParams().width = SizeUtils.getDpSizeInPixels(context,(Utils.isTablet(context)) ? 35 : 30);
			
			// This test ignores letter case, while the test that selected this branch uses exact
			// equals.
			if (competitionId.equalsIgnoreCase(AppConfigurationHandler.getInstance().getEuroLigaId())) {		
				holder.rowColor.setBackgroundColor(Color.TRANSPARENT);
				holder.position.setTextColor(Color.BLACK);
			} else {
				// Positions 1 to 8 get the rm_blue colour on both the marker and the number; from
				// position 9 the marker uses the default colour and the number is black.
				if (team.getPosition() <= 8) {
					color = context.getResources().getColor(R.color.rm_blue);
					holder.rowColor.setBackgroundColor(color);
					holder.position.setTextColor(color);
				} else {
					color = context.getResources().getColor(R.color.classification_default);
					holder.rowColor.setBackgroundColor(color);
					holder.position.setTextColor(Color.BLACK);
				}
			}
		} else {
			holder.points.setVisibility(View.VISIBLE);
			holder.points.setText(String.format("%3d", team.getPoints()));
			// %2d pads to two characters, so 7 shows as " 7" and the digits line up down the
			// column.
			holder.played.setText(String.format("%2d", team.getPlayed()));
			holder.wins.setText(String.format("%2d", team.getWon()));
			holder.draws.setText(String.format("%2d", team.getDrawn()));
			holder.loses.setText(String.format("%2d", team.getLost()));
			// Goal difference is for minus against, for example 40 and 25 give "15" and 20 and 23
			// give "-3".
			holder.goalDiff.setText(String.format("%2d", (team.getFor() - team.getAgainst())));
			holder.position.setText(String.format("%2d", team.getPosition()));

			// The Champions League id gets no colour marking; for other competitions, positions 1
			// to 4 get the champions colour, 5 and 6 the europa marker with a black number, and
			// the rest the default colour, so position 5 shows the europa marker.
			if (competitionId.equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId())) {
				holder.rowColor.setBackgroundColor(Color.TRANSPARENT);
				holder.position.setTextColor(Color.BLACK);				
			} else {
				if (team.getPosition() <= 4) {
					color = context.getResources().getColor(R.color.classification_champions);
					holder.rowColor.setBackgroundColor(color);
					holder.position.setTextColor(color);
				}else if (team.getPosition() <= 6) {
					color = context.getResources().getColor(R.color.classification_europa);
					holder.rowColor.setBackgroundColor(color);
					holder.position.setTextColor(Color.BLACK);
				} else {
					color = context.getResources().getColor(R.color.classification_default);
					holder.rowColor.setBackgroundColor(color);
					holder.position.setTextColor(Color.BLACK);
				}
			}		
		}

		// Clears the old bitmap first, so a recycled row drops the previous team's badge before
		// the new one is requested.
		holder.icon.setImageBitmap(null);
		ImagesHandler.INSTANCE.loadImage(context, team.getTeamBadgeUrl(), holder.icon);

		// Highlights the configured team's row; the transparent branch is needed because a
		// recycled view may still carry the highlight from an earlier row.
		if (team.getIdTeam().equals(AppConfigurationHandler.getInstance().getTeamId(context))) {
			convertView.setBackgroundResource(R.color.rm_tab_bkg);
		} else {
			convertView.setBackgroundResource(android.R.color.transparent);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Caches the header's label views so a recycled header skips the findViewById calls.
	 */
	public static class HeaderHolder {
		TextView group;
		TextView points;
		TextView played;
		TextView wins;
		TextView draws;
		TextView loses;
		TextView goalDiff;
	}

	/**
	 * Caches a row's views, including the colour marker and the badge image, and is stored in the
	 * row's tag for reuse.
	 */
	public static class EntryHolder {
		TextView team;
		TextView points;
		TextView played;
		TextView wins;
		TextView draws;
		TextView loses;
		TextView goalDiff;
		TextView position;
		ImageView icon;
		View rowColor;
	}

}
