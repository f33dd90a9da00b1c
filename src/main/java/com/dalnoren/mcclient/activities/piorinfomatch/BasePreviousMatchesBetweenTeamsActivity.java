/*
 * Shows head-to-head statistics for the current match's two teams as a list header, with pie
 * charts above the two team labels, followed by one row per previous match.
 * generateConcreteContent sets currentMatch and viewUtils, builds the header, adds it to the
 * ListView and then installs MatchesListAdapter through printMatches. Each row is a vertical
 * LinearLayout: child 0 carries the competition label and date, and child 1 is the score view.
 * CompetitionViewUtils.fillMatchView fills the score view on both the new-row and the reused-row
 * path.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.priorinfomatch.PriorInfoMatchViewUtils;

import java.util.List;

/**
 * This activity shows the statistics between both teams and a list of previous matches.
 */
public class BasePreviousMatchesBetweenTeamsActivity extends CommonAbstractActivity{

	ListView matchesListView =null;
	CompetitionsDataController competitions = CompetitionsDataController.getInstance(); 
	HomeController homeController = HomeController.getInstance();
	MatchVO currentMatch;
	PriorInfoMatchViewUtils viewUtils;
	
	@Override
	protected String getSectionNameForHeader() {
		return null;	
	}
	@Override
	protected View generateConcreteContent() {
		
		View mainScreen = getLayoutInflater().inflate(R.layout.priorinfomatch_previous_matches_between_teams_main_layout,
				null);
		
		// currentMatch and viewUtils must be set before createListViewHeader, which uses both.
		currentMatch = homeController.getCurrentMatch();
		viewUtils = new PriorInfoMatchViewUtils(this);
		
		//HEADER: charts and team names
		View header = createListViewHeader();
		
		matchesListView = (ListView)mainScreen.findViewById(R.id.previousMatchesCarrousel);
		// The header is attached before printMatches sets the adapter.
		matchesListView.addHeaderView(header);
		
		// Only the list fetched under the "home" key is shown here.
		List<MatchVO> previousMatches = competitions.getPreviousMatches("home","LigaES");
		
		printMatches(previousMatches);
		
		return mainScreen;
	}
	
	public void printMatches(List<MatchVO> previousMatches){		
		MatchesListAdapter currentMatchesAdapter = new MatchesListAdapter(previousMatches);
		matchesListView.setAdapter(currentMatchesAdapter);		
	}	
	
	private View createListViewHeader(){

		LinearLayout header = new LinearLayout(this);
		header.setOrientation(LinearLayout.VERTICAL);
		// 30 px of bottom padding separates the header from the first match row.
		header.setPadding(0, 0, 0, 30);
		int width = getScreenMetrics().widthPixels;
		
		CompetitionsDataController controller = CompetitionsDataController.getInstance();
		// The list is read by index, so it must hold at least two entries: home at 0 and visitor
		// at 1.
		List<TeamVO> teams = controller.getStatisticsBetweenTeams();
		//0 -> home,  1-> visit
		TeamVO home = teams.get(0);
		TeamVO visitor = teams.get(1);
		
		// Full screen width with both flags false, unlike the side-by-side previous-matches
		// screen, which passes true for both.
		LinearLayout chartContainer = viewUtils.createPieCharts(this, currentMatch, width, false, false,home,visitor);
		
		RelativeLayout namesContainer = (RelativeLayout) getLayoutInflater().inflate(R.layout.priorinfomatch_team_names_separated_item_layout,
				null);
		
		CustomTextView homeTeam = (CustomTextView)namesContainer.findViewById(R.id.homeTeam);
		CustomTextView visitTeam = (CustomTextView)namesContainer.findViewById(R.id.visitTeam);
		
		homeTeam.setText(currentMatch.getHomeTeamLabel());
		visitTeam.setText(currentMatch.getVisitTeamLabel());
		
		
		header.addView(chartContainer);
		header.addView(namesContainer);

		
		return header;
	}
	@Override
	protected String getNavigationPath() {
		return null;
	}
	

	 public class MatchesListAdapter extends AbstractListAdapter {	               
		int matchViewWidth;
		CompetitionViewUtils viewUtils;
		
		public MatchesListAdapter(List<MatchVO> matches) {
			super(matches);
			// Rows span the full screen width; no padding is subtracted here.
			matchViewWidth = getScreenMetrics().widthPixels;
			Class activityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, BasePreviousMatchesBetweenTeamsActivity.this);
			viewUtils = new CompetitionViewUtils(BasePreviousMatchesBetweenTeamsActivity.this,activityClass);
		}

	 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The match for this row comes from the list handed to the superclass constructor.
			MatchVO listMatch = (MatchVO) elements.get(position);
			View resultView;
			if (convertView == null) {
				
				LinearLayout compoundView = new  LinearLayout(BasePreviousMatchesBetweenTeamsActivity.this);
				compoundView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				compoundView.setOrientation(LinearLayout.VERTICAL);
				
				RelativeLayout infoMatchView = (RelativeLayout) getLayoutInflater().inflate(R.layout.priorinfomatch_header_competitionlabel_date_layout,
						null);
				CustomTextView competitionLabel = (CustomTextView)infoMatchView.findViewById(R.id.competitionLabel);
				CustomTextView date = (CustomTextView)infoMatchView.findViewById(R.id.date);
				
				
				competitionLabel.setText(listMatch.getMatchTitleLabel());
				date.setText(listMatch.getDate());
				
				LinearLayout matchView = (LinearLayout) View.inflate(parent.getContext(),
						R.layout.priorinfomatch_match_score_layout, null);
				
				compoundView.addView(infoMatchView);
				compoundView.addView(matchView);
				
				resultView = compoundView;
			}
			else
			{
				// A recycled row only needs its label and date rewritten; the score view is
				// refilled below.
				resultView = convertView;
				((CustomTextView)resultView.findViewById(R.id.competitionLabel)).setText(listMatch.getMatchTitleLabel());
				((CustomTextView)resultView.findViewById(R.id.date)).setText(listMatch.getDate());
			}

			// Child 1 is the score layout added after the label-and-date block in the new-row
			// branch.
			viewUtils.fillMatchView(((ViewGroup)resultView).getChildAt(1), listMatch, matchViewWidth,null,null,true, true,"football",false);
			
				  
			return resultView;
		}	

		
	 }

	
}
