/*
 * Shows the match calendar for one group of a group-league phase, the screen opened by a group
 * card's button. It reads the competition, phase and group identifiers from the intent extras and
 * looks the group up through the controller. It then lists the group's matches week by week. If
 * the group has no calendar yet, it shows a progress dialog, asks the controller for it, and fills
 * the list when the matching data message arrives.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

public class GroupLeagueCalendarView extends CalendarView {
	protected CompetitionPhase.Group group = null;
	/**
	 * Computed once per content build and passed to every match view that is filled.
	 */
	private int matchViewWidth = -1;
	
	public GroupLeagueCalendarView(CommonAbstractActivity context,
			CompetitionViewUtils viewUtils, String sportName) {
		super(context, viewUtils, sportName);
	}
	
	@Override
	protected View generateConcreteContent() {
		
		matchViewWidth = getMatchViewWidth();
		RelativeLayout layout = (RelativeLayout) View.inflate(activity, R.layout.calendar_groups_league, null);
		matchesList = (ListView) layout.findViewById(R.id.matchesList);
		matchesList.setBackgroundDrawable(null);
		Intent intent = getIntent();
		String competitionName = intent.getStringExtra(CompetitionsBaseView.COMPETIION_PARAM);
		String phaseName = intent.getStringExtra(CompetitionsBaseView.PHASE_PARAM);
		String groupId = intent.getStringExtra(CompetitionsBaseView.GROUP_PARAM);
		
		this.currentCompetitionShown = competitionsController.getCompetition(competitionName);
		// An unknown competition name shows a toast and returns only the list view instead of the
		// inflated layout.
		if (currentCompetitionShown == null) {
			Toast.makeText(activity, getString(R.string.c_no_data_error_msg), Toast.LENGTH_LONG).show();
			return matchesList;
		} else {
			CompetitionPhase phase = this.currentCompetitionShown.getCompetitionPhase(phaseName);
		
			this.group = phase.getGroup(groupId);
		
			// An empty calendar is treated as not yet loaded. The dialog opened here is dismissed
			// in handleDataMessage once the weeks arrive.
			if (this.group.getCalendar().size() == 0) {
				myShowDialog(4,
						getString(R.string.c_load_data_progress_title));
		
		
				competitionsController.requestServerCalendarGroup(competitionName, phaseName, groupId);
			}  else {
				updateCalendarList(this.group.getCalendar());
			}
		}
		return layout;
	}

	@Override
	public String getSectionNameForHeader() {
		String header = "";
		// Stays empty until both competition and group are known; otherwise it is built from the
		// competition label, the group word and the identifier, all upper-cased.
		if (currentCompetitionShown != null && group != null) {
			header = (currentCompetitionShown.getLabel()+" > "+getString(R.string.group)+" "+this.group.getGroupIdentifier()).toUpperCase();
		}
		
		return header;
	}
	
	@Override
	public void handleDataMessage(Message msg) {
		switch (msg.what) {
		case MSG_CALENDAR_GET_GROUP_LEAGUE:
			// The message object carries one inner list of matches per week, in week order.
			List<List<MatchVO>> matchesByWeeks = (List<List<MatchVO>>)msg.obj;
			updateCalendarList(matchesByWeeks);
			myDismissDialog();
			break;
		}		
	}
	
	private class GroupLeagueListAdapter extends AbstractListAdapter {
		public GroupLeagueListAdapter(List<List<MatchVO>> weeks) {
	    	super(weeks);
		}
    	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout resultView;
	    		
	    	resultView = (LinearLayout) View.inflate(activity, R.layout.calendar_group_league_week_item, null);
			    
			TextView weekNameView = (TextView) resultView.findViewById(R.id.weekName);
			// Week labels come from the list position, so position 0 is shown as week 1.
			weekNameView.setText(getString(R.string.calendar_week)+" "+(position+1));
			
			List<MatchVO> matches = (List<MatchVO>) elements.get(position);
			
			paintGroupWeekView(matches, resultView);
		 
			return resultView;
		}
		
		private void paintGroupWeekView (List<MatchVO> matches, LinearLayout groupView) {
			// Either separators are built in code between matches, or each match layout's own
			// divider is used and hidden under the last match.
			boolean mustAddSep = getResources().getBoolean(R.id.addSeparatorByCodeGroupLeagueMatches);
			LinearLayout matchesPanel = (LinearLayout) groupView.findViewById(R.id.weekMatches);
		    
			for (int i=0 ;  i < matches.size(); i++) {
				MatchVO match = matches.get(i);
				LinearLayout matchView = (LinearLayout) View.inflate(activity, R.layout.calendar_match_layout, null);
		    	  
				matchView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				// Only football matches get a live-match link and the live activation check; every
				// other sport has the link turned off.
				boolean hasLiveMatchLink = true;
				if (sportName.equals("football")) {
					checkLiveMatchActivation(match);
				} else {
					hasLiveMatchLink = false;
				}
				viewUtils.fillLongNameMatchView(matchView, match, matchViewWidth, null, null, hasLiveMatchLink, true);
			
				matchesPanel.addView(matchView);
				if (mustAddSep) {
					View sep = new View(activity);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
					sep.setLayoutParams(params);
					sep.setBackgroundColor(getResources().getColor(R.color.calendar_sep_bar));
					matchesPanel.addView(sep);
				} else {
					View sepView = matchView.findViewById(R.id.matchesDivider);
					if (sepView != null) {
						if (i+1 == matches.size()) {
							sepView.setVisibility(View.GONE);
						} else {
							sepView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			if (mustAddSep) {
				// Removes the separator added after the final match, so separators only sit
				// between matches.
				matchesPanel.removeViewAt(matchesPanel.getChildCount()-1);
			}
		}
    	
   }
	
	private void updateCalendarList(List<List<MatchVO>> calendar) {
		// A new adapter is set on each update, so the whole week list is rebuilt.
		matchesList.setAdapter(new GroupLeagueListAdapter(calendar));
	}

}
