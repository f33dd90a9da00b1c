/*
 * Shows the recent matches of the current match's two teams side by side. A list header holds both
 * crests, both short names and pie charts, and below it each list row holds one home-team match on
 * the left and one visitor-team match on the right at the same position. generateConcreteContent
 * reads the current match from HomeController, builds the header and attaches it to the ListView.
 * Only then does it install MatchesListAdapter through printMatches, passing the two lists fetched
 * from CompetitionsDataController. Each row is a horizontal LinearLayout whose children 0 and 2
 * are the two columns, and getView relies on that order when it reuses a row.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * This activity shows previous matches of both teams side by side in one list, one column for each team.
 */
public class BasePreviousMatchesActivity extends CommonAbstractActivity{

	
	/**
	 * List that receives the header view first and the adapter afterwards; it is assigned in
	 * generateConcreteContent.
	 */
	ListView matchesGridView =null;
	MatchVO currentMatch = null;
	CompetitionsDataController competitions = CompetitionsDataController.getInstance(); 
	HomeController homeController = HomeController.getInstance();
	/**
	 * Full screen width in pixels, used only for the header's pie charts; the inner adapter keeps
	 * its own narrower width under the same name.
	 */
	int matchViewWidth;
	/**
	 * Chart builder for the header, created in generateConcreteContent before createListViewHeader
	 * uses it.
	 */
	PriorInfoMatchViewUtils viewUtils;
					

	@Override
	protected String getSectionNameForHeader() {
		return null;	
	}
	
	@Override
	protected View generateConcreteContent() {
		
		View mainScreen = getLayoutInflater().inflate(R.layout.priorinfomatch_previous_matches_main_layout,
				null);
		matchViewWidth = getScreenMetrics().widthPixels;
		viewUtils = new PriorInfoMatchViewUtils(this);
		
		// Must be set before createListViewHeader runs, because that method dereferences
		// currentMatch for crests, names and charts.
		currentMatch = homeController.getCurrentMatch();

		//HEADER: crests, names and statistics of both teams
		View header = createListViewHeader();
		
		matchesGridView = (ListView)mainScreen.findViewById(R.id.previousMatchesCarrousel);
		// The header is added before printMatches sets the adapter; older Android ListView
		// versions reject addHeaderView once an adapter is set.
		matchesGridView.addHeaderView(header);
		
		// One list per team, fetched by side key; row N of the list pairs entry N of each list.
		List<MatchVO> previousHomeMatches = competitions.getPreviousMatches("home", "LigaES");
		List<MatchVO> previousVisitorMatches = competitions.getPreviousMatches("visitor","LigaES");

		printMatches(previousHomeMatches,previousVisitorMatches);
		
		return mainScreen;
	}
	
	/**
	 * Replaces the list's adapter with a new one that pairs the two lists by index, so every row
	 * position the list asks for must be valid in both lists.
	 */
	public void printMatches(List<MatchVO> previousHomeMatches, List<MatchVO> previousVisitMatches){		
		MatchesListAdapter currentMatchesAdapter = new MatchesListAdapter(previousHomeMatches, previousVisitMatches);
		matchesGridView.setAdapter(currentMatchesAdapter);		
	}	
	
	/**
	 * Stacks three pieces vertically: the inflated crest-and-name row, a 1-pixel separator line,
	 * and the pie charts built from each team's previous-match stats.
	 */
	private View createListViewHeader(){

		LinearLayout completeHeader = new LinearLayout(this);
		completeHeader.setOrientation(LinearLayout.VERTICAL);
		// The header goes straight into the ListView, so it takes AbsListView.LayoutParams rather
		// than LinearLayout ones.
		completeHeader.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		
		View horizontalSeparator = new View(this);
		// The separator is 1 pixel high and only as wide as its content allows within the vertical
		// header.
		LinearLayout.LayoutParams paramsSeparator = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,1);
		horizontalSeparator.setLayoutParams(paramsSeparator);
		horizontalSeparator.setBackgroundColor(getResources().getColor(R.color.c_separator));
		
		View header = getLayoutInflater().inflate(R.layout.priorinfomatch_header_item_layout, null);
		
		ImageView homeImageView = (ImageView) header.findViewById(R.id.homeTeamCrest);
		ImageView visitorImageView = (ImageView) header.findViewById(R.id.visitTeamCrest);
		CustomTextView homeTextView = (CustomTextView) header.findViewById(R.id.homeTeamName);
		CustomTextView visitorTextView = (CustomTextView) header.findViewById(R.id.visitorTeamName);
		
		resManager.setImageForBackground(currentMatch
				.getHomeCrestUrl(), homeImageView);
		resManager.setImageForBackground(currentMatch
				.getVisitCrestUrl(), visitorImageView);
		
		
		//TODO put this in a static method
		homeTextView.setText(currentMatch.getHomeShortName());
		visitorTextView.setText(currentMatch.getVisitShortName());
		
		CompetitionsDataController controller = CompetitionsDataController.getInstance();
		
		// Per-side statistics feed the charts; the keys match the ones used to fetch the two match
		// lists.
		TeamVO homeTeam = controller.getPreviousMatchesStats("home");
		TeamVO visitorTeam = controller.getPreviousMatchesStats("visitor");
		
		
		// The chart builder gets the full screen width and two true flags; the between-teams
		// screen calls it with false for both.
		LinearLayout chartContainer = viewUtils.createPieCharts(this, currentMatch,matchViewWidth,true,true,homeTeam,visitorTeam);
		
		completeHeader.addView(header);
		completeHeader.addView(horizontalSeparator);
		completeHeader.addView(chartContainer);
		return completeHeader;
	}

	@Override
	protected String getNavigationPath() {	
		return null;
	}
	

	 /**
	  * Adapter that turns two parallel match lists into two-column rows. It shadows the activity's
	  * matchViewWidth and viewUtils with its own values.
	  */
	 public class MatchesListAdapter extends AbstractListAdapter {	               
		List<MatchVO> homeMatches = null;
		List<MatchVO> visitMatches = null;
		
		List<View> list = new ArrayList<View>();
	    int matchViewWidth;
	    CompetitionViewUtils viewUtils;
		    
		
		public MatchesListAdapter(List<MatchVO> homeMatches, List<MatchVO> visitMatches) {
			super(homeMatches);
			int padding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
			// Usable width is the screen minus horizontal padding on both sides. For example, a
			// 1080 px screen with 24 px padding gives 1032, so each column below is 516 px wide.
			matchViewWidth = getScreenMetrics().widthPixels - padding*2;
			// Looks up the activity class configured under liveMatchActivityClass and hands it to
			// CompetitionViewUtils along with this activity.
			Class activityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, BasePreviousMatchesActivity.this);
			viewUtils = new CompetitionViewUtils(BasePreviousMatchesActivity.this,activityClass);

			
			
			this.homeMatches = homeMatches;
			this.visitMatches = visitMatches;
			
						
		}

	 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View resultView;

			// A new row is built in code as home column, vertical separator and visitor column;
			// both columns inflate the same small score layout.
			if (convertView == null) {
				
				
				LinearLayout homeItemView = new LinearLayout(BasePreviousMatchesActivity.this);
				homeItemView.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				homeItemView.setLayoutParams(params);
				
				LinearLayout homeMatchView = (LinearLayout) View.inflate(parent.getContext(),
						R.layout.priorinfomatch_match_score_small_layout, null);
				// Each column's score view takes half of the usable width.
				LinearLayout.LayoutParams paramsSingleMatch = new LinearLayout.LayoutParams(matchViewWidth/2, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				homeMatchView.setLayoutParams(paramsSingleMatch);
				
				CustomTextView homeLabel = (CustomTextView)homeMatchView.findViewById(R.id.matchLabel);
				homeLabel.setText(homeMatches.get(position).getMatchTitleLabel());
				
				CustomTextView homeDate = (CustomTextView)homeMatchView.findViewById(R.id.dateLabel);
				homeDate.setText(homeMatches.get(position).getDate());
				
				View homeHorizontalSeparator = new View(BasePreviousMatchesActivity.this);
				LinearLayout.LayoutParams homeParamsSeparator = new LinearLayout.LayoutParams(matchViewWidth/2, 1);
				homeHorizontalSeparator.setLayoutParams(homeParamsSeparator);
				homeHorizontalSeparator.setBackgroundColor(getResources().getColor(R.color.c_separator));
				
				
				// A 10 px right padding on the home column and a 10 px left padding on the visitor
				// column keep both away from the central separator.
				homeItemView.setPadding(0, 0, 10, 0);
				homeItemView.addView(homeMatchView);
				homeItemView.addView(homeHorizontalSeparator);
				
				LinearLayout visitItemView = new LinearLayout(BasePreviousMatchesActivity.this);
				visitItemView.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams visitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				visitItemView.setLayoutParams(visitParams);
				
				LinearLayout visitorMatchView = (LinearLayout) View.inflate(parent.getContext(),
						R.layout.priorinfomatch_match_score_small_layout, null);
				LinearLayout.LayoutParams visitorParamsSingleMatch = new LinearLayout.LayoutParams(matchViewWidth/2, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				visitorMatchView.setLayoutParams(visitorParamsSingleMatch);
				
				CustomTextView visitLabel = (CustomTextView)visitorMatchView.findViewById(R.id.matchLabel);
				visitLabel.setText(visitMatches.get(position).getMatchTitleLabel());
				
				CustomTextView visitDate = (CustomTextView)visitorMatchView.findViewById(R.id.dateLabel);
				visitDate.setText(visitMatches.get(position).getDate());
				
				View visitHorizontalSeparator = new View(BasePreviousMatchesActivity.this);
				LinearLayout.LayoutParams visitParamsSeparator = new LinearLayout.LayoutParams(matchViewWidth/2, 1);
				visitHorizontalSeparator.setLayoutParams(visitParamsSeparator);
				visitHorizontalSeparator.setBackgroundColor(getResources().getColor(R.color.c_separator));
				
				
				visitItemView.setPadding(10, 0, 0, 0);
				visitItemView.addView(visitorMatchView);
				visitItemView.addView(visitHorizontalSeparator);
				
				
				View verticalSeparator = new View(BasePreviousMatchesActivity.this);
				// The vertical separator is 1 px wide and stretches to the row's height.
				LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
				verticalSeparator.setLayoutParams(parms);
				verticalSeparator.setBackgroundColor(getResources().getColor(R.color.c_separator));
				
				
					
				LinearLayout compoundView = new  LinearLayout(BasePreviousMatchesActivity.this);
				LinearLayout.LayoutParams compoundParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				compoundView.setLayoutParams(compoundParams);
				
				// The order of these addView calls fixes child indices 0, 1 and 2, which the reuse
				// branch and fillMatchView below depend on.
				compoundView.addView(homeItemView);
				compoundView.addView(verticalSeparator);
				compoundView.addView(visitItemView);
				
				
				resultView = compoundView;
			}
			else
			{
				// A recycled row is updated in place: child 0 gets the home match's label and
				// date, and child 2 gets the visitor match's.
				resultView = convertView;
				((CustomTextView)((ViewGroup)resultView).getChildAt(0).findViewById(R.id.matchLabel)).setText(homeMatches.get(position).getMatchTitleLabel());
				((CustomTextView)((ViewGroup)resultView).getChildAt(0).findViewById(R.id.dateLabel)).setText(homeMatches.get(position).getDate());
				((CustomTextView)((ViewGroup)resultView).getChildAt(2).findViewById(R.id.matchLabel)).setText(visitMatches.get(position).getMatchTitleLabel());
				((CustomTextView)((ViewGroup)resultView).getChildAt(2).findViewById(R.id.dateLabel)).setText(visitMatches.get(position).getDate());
			}

			// Both columns are filled on both paths, so score details stay current whether the row
			// is new or recycled.
			viewUtils.fillMatchView(((ViewGroup)resultView).getChildAt(0), homeMatches.get(position), matchViewWidth,null,null,true, true,"football",false);
			viewUtils.fillMatchView(((ViewGroup)resultView).getChildAt(2), visitMatches.get(position), matchViewWidth,null,null,true, true,"football",false);
			
			
			return resultView;
		}	

		
	 }

	
}
