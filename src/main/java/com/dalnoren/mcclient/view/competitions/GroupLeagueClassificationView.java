/*
 * Builds the classification table for one group of a competition phase, chosen by the "comp",
 * "phase" and "group" intent extras. generateConcreteContent inflates the layout and resolves the
 * competition and group. It then paints the rows from the controller's cached classification or,
 * when that is empty, from a background fetch that paints when it completes. The resolved
 * competition and group later feed the section header text, which stays empty until both are
 * known.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

/**
 * Manages the screen to show group league classification
 * 
 */
public class GroupLeagueClassificationView extends ClassificationView {

	/**
	 * Rows are appended here by paintClassificationView, so generateConcreteContent must have set
	 * it before any painting happens.
	 */
	private TableLayout table;
	private TableLayout header;

	/**
	 * Both stay null until generateConcreteContent resolves them, and getSectionNameForHeader
	 * returns an empty string while either is null.
	 */
	private CompetitionPhase.Group group = null;
	private Competition comp = null;

	public GroupLeagueClassificationView(CommonAbstractActivity activity,
			CompetitionViewUtils viewUtils, String sportName) {
		super(activity, viewUtils, sportName);
		
	}

	@Override
	protected View generateConcreteContent() {
		View mainView = (LinearLayout)View.inflate(activity,
				R.layout.classification_group_league_screen_layout,
					null);
		
		table = (TableLayout) mainView.findViewById(R.id.classification);
		header = (TableLayout) mainView.findViewById(R.id.header);
		
		Intent i = getIntent();
		final String competitionName = i.getStringExtra("comp");
		final String phaseName = i.getStringExtra("phase");
		final String groupId = i.getStringExtra("group");
		
		comp = competitionsController.getCompetition(competitionName);
		// An unknown competition name gives a toast and a blank View instead of the layout, and no
		// fetch is started.
		if (null == comp) {
			Toast.makeText(activity, getString(R.string.c_no_data_error_msg), Toast.LENGTH_LONG).show();
			
			mainView = new View(activity);
		}
		else {
			CompetitionPhase phase = comp.getCompetitionPhase(phaseName);
			group = phase.getGroup(groupId);
			
			List<TeamVO> classification = competitionsController.getPhaseClassification(competitionName, phaseName, groupId);
			// A null or empty cached list counts as missing, so an empty classification is fetched
			// again on each build.
			if (null != classification && classification.size() > 0) {
				//Classification data in cache
				paintClassificationView(classification);
			}
			else {
				//Classification data must be obtained from server
				new BaseAsyncTask<Void, Void, List<TeamVO>>(activity) {
	
					@Override
					protected int getProgressResource() {
						return R.string.c_load_data_progress_title;
					}
					
					@Override
					protected List<TeamVO> doInBackground2(Void... params) throws Exception {
						List<TeamVO> classification = competitionsController.getClassificationCmd(competitionName, phaseName, groupId);
						return classification;
					}
					
					@Override
					protected void onPostExecute2(List<TeamVO> classification) {
						// A null fetch result leaves the table with only its header.
						if (null != classification) {
							paintClassificationView(classification);
						}
					}
					
				}.execute();
			}
		}
		
		return mainView;
	}
	
	@Override
	public String getSectionNameForHeader() {
		String header = "";
		
		if (null != comp && null != group) {
			// For label "Liga" and group identifier "A" this joins "Liga > ", the group string, a
			// space and "A", then upper-cases the whole text.
			header = comp.getLabel() + " > " + getString(R.string.group)+ " " + group.getGroupIdentifier();
			header = header.toUpperCase();
		}
		return header;
	}

	private void paintClassificationView(List<TeamVO> classification) {
		// Basketball has no draws, so the tied-matches header column is hidden here, and each
		// row's draw cell is hidden below.
		if (sportName.equals("basket")) {
			View tiedMacthesView = header.findViewById(R.id.tiedMatchesHeader);
			tiedMacthesView.setVisibility(View.GONE);
		}
		// i starts at 1 so it doubles as the shown position. A separator goes between rows but not
		// after the last: three teams give row, separator, row, separator, row.
		for (int i = 1; i <= classification.size(); i++) {
			TeamVO team = classification.get(i - 1);
			View rowView = viewUtils.paintClassificationRow(activity, team, i);
			
			if (sportName.equals("basket")) {
				TextView drawMatches = (TextView) rowView.findViewById(R.id.matches_draw_field);
				drawMatches.setVisibility(View.GONE);
			}
			table.addView(rowView);
			if (i != classification.size()) {
				table.addView(viewUtils.getClassificationSeparatorView(activity));
			}
		}
	}
}
