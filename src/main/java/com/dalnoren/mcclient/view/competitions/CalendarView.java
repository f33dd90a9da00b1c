/*
 * Shows the fixtures of one sport as a list of matches, driven by the competitions controller.
 * generateConcreteContent builds the layout and then takes one of two paths. Either it shows a
 * progress dialog and asks the server for competitions, whose arrival comes back through
 * handleDataMessage, or it paints the stored data at once. paintCompetition fills the week or
 * phase selector and calls paintMatches, which chooses league, groups or knockout drawing and
 * loads missing calendar weeks in a BaseAsyncTask. The list adapters register live football
 * matches as rows are drawn, and activatedMatches records them so onActivityStop and
 * onActivityStart can release and restore their listeners.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends CompetitionsBaseView {

	public static final String LOG_TAG = "CalendarView";
	
	protected ListView matchesList = null;
	private RelativeLayout mainPanel;
	private View matchesPanel;
	private View matchesDivider;
	private View knockoutHeader = null;
	/**
	 * Stays -1 until generateConcreteContent computes it; every row fill receives it.
	 */
	private int matchViewWidth = -1;
	
	/**
	 * Matches whose live updates this view turned on; paintMatches stops and clears them before
	 * drawing new rows.
	 */
	protected List<MatchVO> activatedMatches = new ArrayList<MatchVO>();
	
	// Crest images already found in the cache, by crest URL
	private Map<String, Drawable> crestImages = new HashMap<String, Drawable>();	
	
	public CalendarView(CommonAbstractActivity context,CompetitionViewUtils viewUtils,String sportName) {
		super(context, viewUtils, sportName);

	}

	protected int getMatchViewWidth(){
		int screenHorizPadding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		// Screen width minus padding on both sides; for example, a 1080 px screen with 16 px
		// padding gives 1048.
		return getScreenMetrics().widthPixels - screenHorizPadding * 2;
	}
	
	@Override
	protected View generateConcreteContent() {

		matchViewWidth = getMatchViewWidth();
		
		mainPanel = (RelativeLayout) View.inflate(activity, R.layout.calendar_screen_layout, null);
		initViews(mainPanel);
		
		matchesList = (ListView) mainPanel.findViewById(R.id.matchesList);
		knockoutHeader = mainPanel.findViewById(R.id.knockoutHeader);
		knockoutHeader.setVisibility(View.GONE);
		
		matchesPanel = mainPanel.findViewById(R.id.matchesPanel);
		matchesDivider = mainPanel.findViewById(R.id.matchesDivider);

		if (!competitionsController.hasCompetitionsData(sportName)) {
			// The progress dialog is dismissed in handleDataMessage once
			// MSG_CALENDAR_GET_COMPETITIONS_CONF arrives.
			myShowDialog(4, getString(R.string.c_load_data_progress_title));
			competitionsController.obtainCompetitionsFromServer(true,sportName);
		} else {
			initCompetitions(competitionsController.getCompetitions(sportName));
		}
		
		return mainPanel;
	}
	
	/**
	 * Only status 1 counts. The shared minute counter is started only when no timer task exists,
	 * and the isLiveMatchActivated flag stops a match redrawn by getView from being activated or
	 * recorded twice.
	 */
	protected void checkLiveMatchActivation(MatchVO match){
		// status 1: match in progress
		if (match.getMatchStatus() == 1) {
			if (competitionsController.getMatchTimeTask() == null){
				competitionsController.startMatchMinutesCounterTask();
			}
			if (!match.isLiveMatchActivated()) {
				match.setLiveMatchActivated(true);
				competitionsController.activateLiveMatch(match.getGameId());
				activatedMatches.add(match);
			}
		}
		
	}
	
	@Override
	protected void paintCompetition(Competition competition) {
		
		currentCompetitionShown = competition;
		currentPhase = competition.getCompetitionPhase(competition
				.getCurrentPhase());

		clearCompetitionsSelectorPanel();
		clearPhasesAndWeeksSelectorList();

		List<CompetitionPhase> phasesList = currentCompetitionShown.getPhases();

		// If there are no phases or there is only one phase and is League, just paint weeks
		if (phasesList.size() <= 1
				&& (phasesList.size() != 1 || currentPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE))) {
			// Reached with no phases, or with exactly one phase that is a League; a single
			// Knockout phase, or several phases, goes to initPhases instead.
			List<String> texts = new ArrayList<String>();
			int index = 1;
			// Builds one label per week, "Week 1" up to the weeks number; for example, 3 weeks
			// give three labels.
			for (int i = 1; i <= currentPhase.getWeeksNumber(); i++) {
				texts.add(getResources().getString(R.string.calendar_week)
						+ " " + (index++));
			}
			weekPhaseNameView.setDropDownListView(null,phasesWeeksList,new SelectorListAdapter(texts, activity));
			weekPhaseNameView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

				@Override
				public void onSelectedElement(int position) {
					// Selector positions start at 0 and weeks at 1, so position 0 paints week 1.
					paintMatches(position + 1, null);
					clearPhasesAndWeeksSelectorList();
				}
			});
			// selects automatically current week
			weekPhaseNameView.setSelection(competition.getCurrentWeek() - 1);
		}
		// Otherwise, paint also the phases
		else {
			initPhases(phasesList);
		}

		// The current week is painted whichever selector was built above.
		paintMatches(competition.getCurrentWeek(), null);
		
	}

	@Override
	protected void paintCurrentPhase() {
		paintMatches(currentCompetitionShown.getCurrentWeek(), null);
	}
	
	private void paintMatches(int weekSelected, CompetitionPhase.Group group) {
		
		// Listeners of the matches shown so far are released; rows drawn next activate their own
		onActivityStop();
		// Cleared after onActivityStop has used the list, so the rows drawn next record only their
		// own matches.
		activatedMatches.clear();
		
		matchesPanel.setVisibility(View.VISIBLE);
		groupsList.setVisibility(View.GONE);
		
		if (currentPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE)) {
			matchesDivider.setVisibility(View.VISIBLE);
			knockoutHeader.setVisibility(View.GONE);
			paintLeaguePhaseMatches(weekSelected);
		} else if (currentPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.GROUPS_LEAGUE)) {
			matchesPanel.setVisibility(View.GONE);
			paintGroupsList();
		} else if (currentPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.KNOCKOUT)) {
			matchesDivider.setVisibility(View.GONE);
			knockoutHeader.setVisibility(View.VISIBLE);
			paintKnockouthaseMatches();
		}
		
		matchesList.setVerticalScrollBarEnabled(false);
	}
	
	private void paintLeaguePhaseMatches(final int weekSelected) {
		currentWeeekSelected = weekSelected;

		// The calendar is keyed by week number, and a null entry means the week is not loaded yet.
		// A null server result leaves the list adapter as it was.
		List<MatchVO> matches = currentPhase.getCalendar().get(weekSelected);
		if (matches == null) {
			
			new BaseAsyncTask<Void, Void, List<MatchVO>>(activity){
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}
				@Override
				protected List<MatchVO> doInBackground2(Void... params) throws Exception {

					List<MatchVO> matches = competitionsController.send_getCalendarWeekCmd(currentCompetitionShown.getName(),currentPhase.getName(), weekSelected, null);
					return matches;
				}

				@Override
				protected void onPostExecute2(List<MatchVO> matches) {
					if (matches != null) {
						MatchesListAdapter currentWeekListAdapter = new MatchesListAdapter(matches);
						matchesList.setAdapter(currentWeekListAdapter);
					}
				}
			}.execute();
		} else {
			MatchesListAdapter currentWeekListAdapter = new MatchesListAdapter(matches);
			matchesList.setAdapter(currentWeekListAdapter);
		}
	}

	private void paintKnockouthaseMatches() {
		// The knockout calendar counts as loaded when week 1 is present.
		List<MatchVO> matches = currentPhase.getCalendar().get(1);
		if (matches == null) {
			new BaseAsyncTask<Void, Void, List<List<MatchVO>>>(activity){
				
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected List<List<MatchVO>> doInBackground2(Void... params) throws Exception {

					// Fetches weeks 1 to the weeks number in one call. onPostExecute2 ignores the
					// returned lists and rereads currentPhase's calendar.
					List<List<MatchVO>> matches = competitionsController.send_getCalendarWeekCmd(currentCompetitionShown.getName(),currentPhase.getName(), 1, currentPhase.getWeeksNumber(), null);
					return matches;
				}

				@Override
				protected void onPostExecute2(List<List<MatchVO>> matches) {					
					updateKnockoutRound();
				}
	
			}.execute();
		} else {
			updateKnockoutRound();
		}
	}
	
	private void updateKnockoutRound(){
		List<MatchVO> matchesWeek1 = currentPhase.getCalendar().get(1);
		
		// A missing or empty week 1 shows a toast and leaves the list unchanged.
		if(Utils.isCollectionVoid(matchesWeek1)){
			Toast.makeText(activity, getString(R.string.c_no_data_error_msg), Toast.LENGTH_SHORT).show();
		} else {
			// If we have only two weeks, create the list view with the knockouts rows
			if (currentPhase.getWeeksNumber() == 2) {
				// With exactly two weeks, the first and second legs are paired by index, after
				// viewUtils orders them.
				List<List<MatchVO>> knockOutMatches = new ArrayList<List<MatchVO>>();
				knockOutMatches.add(matchesWeek1);
				List<MatchVO> matchesWeek2 = currentPhase.getCalendar().get(2);
				knockOutMatches.add(matchesWeek2);
				viewUtils.orderKnockoutMatches(knockOutMatches);
				matchesList.setAdapter(new KnockoutRoundListAdapter(knockOutMatches));
			} else {
				// Otherwise, list the matches of all weeks
				matchesDivider.setVisibility(View.VISIBLE);
				knockoutHeader.setVisibility(View.GONE);
				// Otherwise every week is flattened in week order; for example, weeks holding 4, 4
				// and 2 matches give 10 rows. This flat list uses the divider and hides the
				// knockout header.
				List<MatchVO> resultList = new ArrayList<MatchVO>();
				for (int i = 1; i <= currentPhase.getWeeksNumber(); i++) {
					List<MatchVO> matchesWeek = null;
					try {
						// A week whose lookup throws is skipped like an empty one.
						matchesWeek = currentPhase.getCalendar().get(i);
					} catch (Exception e) {
						// ignored, the week is skipped
					}
					if (!Utils.isCollectionVoid(matchesWeek)) {
						resultList.addAll(matchesWeek);
					}
				}
				MatchesListAdapter currentWeekListAdapter = new MatchesListAdapter(resultList);
				matchesList.setAdapter(currentWeekListAdapter);
			}
		}
	}

	@Override
	public void handleDataMessage(Message msg) {
		switch (msg.what) {

			case MSG_CALENDAR_GET_COMPETITIONS_CONF:
				Log.i("Calendar", "MSG_CALENDAR_GET_COMPETITIONS_CONF notification received ");
				List<Competition> competitions = competitionsController.getCompetitions(sportName);
				// An empty result leaves the selectors as they are, but the progress dialog is
				// still dismissed.
				if (competitions.size() > 0) {
					initCompetitions(competitions);
				}
				
				myDismissDialog();
				break;
				
			// Update live matches
			case MSG_CALENDAR_START_LIVE_MATCH_INFO:
			case MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO:
			case MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER:
				// Live updates only ask the current adapter to refresh, so the rows are refilled
				// from the same MatchVO objects.
				AbstractListAdapter adapter = (AbstractListAdapter) matchesList.getAdapter();
				if(adapter!=null){
					adapter.notifyOnChange();
				}
				break;
			default:
		}
	}

	/**
	 * One row per match, reusing convertView when the list offers one.
	 */
	public class MatchesListAdapter extends AbstractListAdapter {

		public MatchesListAdapter(List<MatchVO> matches) {
			super(matches);
		}

		@Override
		public View getView(int position, View convertView,	ViewGroup parent) {
			View resultView;
			MatchVO listMatch = (MatchVO) elements.get(position);

			if (convertView == null) {
				LinearLayout matchView = (LinearLayout) View.inflate(parent.getContext(), R.layout.calendar_match_layout, null);
				resultView = matchView;
			} else {
				resultView = convertView;
			}

			boolean hasLiveMatchLink = true;
			// Only "football" rows get a live link and activate live matches.
			if (!sportName.equals("football")) {
				hasLiveMatchLink = false;
			} else
				checkLiveMatchActivation(listMatch);

			viewUtils.fillLongNameMatchView(resultView, listMatch, matchViewWidth, null, null, hasLiveMatchLink, true, sportName,false);
			
			View sepView = resultView.findViewById(R.id.matchesDivider);
			
			if(sepView!=null){
				// The separator is hidden on the last row only; for example, with 5 matches,
				// position 4 hides it.
				if((position+1)==elements.size()){
					sepView.setVisibility(View.GONE);
				} else sepView.setVisibility(View.VISIBLE);
			}
			
			return resultView;
		}
		
	}
	
	public class KnockoutRoundListAdapter extends AbstractListAdapter {

		List<MatchVO> secondMatches = null;
		List<MatchVO> firstMatches = null;
		
		/**
		 * Only the first legs become elements, so the row count is the week 1 count. getView reads
		 * secondMatches at the same position, so the second list must be present and at least as
		 * long.
		 */
		public KnockoutRoundListAdapter(List<List<MatchVO>> matches) {
			List<MatchVO> totalElements = new ArrayList<MatchVO>();
			firstMatches = matches.get(0);
			totalElements.addAll(firstMatches);
			setElements(totalElements);
			if (matches.size() == 2) {
				secondMatches = matches.get(1);
			}
		}

		@Override
		public View getView(int position, View convertView,	ViewGroup parent) {
			View resultView;
			MatchVO firstMatch = firstMatches.get(position);
			MatchVO secondMatch = secondMatches.get(position);

			if (convertView == null) {
				LinearLayout matchView = (LinearLayout) View.inflate(parent.getContext(), R.layout.calendar_knockout_match, null);
				matchView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				resultView = matchView;
			} else {
				resultView = convertView;
			}
			
			boolean hasLiveMatchLink = true;
			if (!sportName.equals("football")) {
				hasLiveMatchLink = false;
			} else {
				// Both legs of the tie are checked, so either one can start live updates.
				checkLiveMatchActivation(firstMatch);
				checkLiveMatchActivation(secondMatch);
			}
				
			viewUtils.fillKnockoutRoundView(resultView, firstMatch, secondMatch, matchViewWidth, hasLiveMatchLink);
			
			View sepView = resultView.findViewById(R.id.matchesDivider);
			
			if(sepView!=null){
				if((position+1)==elements.size()){
					sepView.setVisibility(View.GONE);
				} else sepView.setVisibility(View.VISIBLE);
			}
			
			return resultView;
		}
		
	}
	
	@Override
	public void onActivityStart() {
		// Activate all active matches relations
		for (MatchVO match : activatedMatches) {
			match.setLiveMatchActivated(true);
			competitionsController.activateLiveMatch(match.getGameId());
		}
		// The refresh redraws the rows against the matches just reactivated.
		AbstractListAdapter adapter = (AbstractListAdapter) matchesList.getAdapter();
		if(adapter!=null){
			adapter.notifyOnChange();
		}
	}	
	
	@Override
	public void onActivityStop() {
		// Deactivate all active matches relations
		for (MatchVO match : activatedMatches) {
			match.setLiveMatchActivated(false);	
			competitionsController.stopLiveMatchListener(match.getGameId());
		}
	}
	
	@Override
	public String getNavigationPath() {
		if(currentCompetitionShown != null){
			// For example, sport "football" and competition "Liga" give
			// "f_fixtures/s_football/c_Liga"; with no competition the path ends at "c_".
			return "f_fixtures/s_"+sportName+"/c_"+currentCompetitionShown.getName()+"";
		} else {
			return "f_fixtures/s_"+sportName+"/c_";
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		String newSportName = intent.getStringExtra("sportName");
		Log.i("CalendarView", "onNewIntent with sport name :"+newSportName);
		
		// The same sport, compared ignoring case, leaves the view unchanged. A different sport
		// repeats the load-or-paint choice made in generateConcreteContent.
		if(!newSportName.equalsIgnoreCase(sportName)){
			sportName = newSportName;
			if (!competitionsController.hasCompetitionsData(sportName)) {
				myShowDialog(4, getString(R.string.c_load_data_progress_title));
				competitionsController.obtainCompetitionsFromServer(true,sportName);
			} else {
				initCompetitions(competitionsController.getCompetitions(sportName));
			}
		}
	}
	
	// Image check for a specific match: stores cached crest images
	protected void checkImagesForMatch(MatchVO match) {
		// A crest is looked up only when none is stored yet, so a crest missing from the cache is
		// checked again on the next call.
		if (crestImages.get(match.getHomeCrestUrl()) == null) {
			// Check if it is in the cache
			ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
			if (resManager.existsInCache(match.getHomeCrestUrl())) {
				Drawable image = resManager.getImage(match.getHomeCrestUrl());
				crestImages.put(match.getHomeCrestUrl(), image);
			}
		}
		if (crestImages.get(match.getVisitCrestUrl()) == null) {
			ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
			if (resManager.existsInCache(match.getVisitCrestUrl())) {
				Drawable image = resManager.getImage(match.getVisitCrestUrl());
				crestImages.put(match.getVisitCrestUrl(), image);
			}
		}
	}
}
