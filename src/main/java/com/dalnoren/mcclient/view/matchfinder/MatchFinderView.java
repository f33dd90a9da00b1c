/*
 * Lets the user search matches between one or two teams, optionally filtered by competition, and
 * lists the results grouped by competition. Building the content starts two loads. The competition
 * list comes from the controller's data, or from the server with its arrival signalled through
 * handleDataMessage. The team names for the two autocomplete fields are loaded in the background
 * when not cached. Picking a team, or picking a competition once a team is chosen, runs a search
 * with the current team ids and competition name. printMatches then groups the results in
 * competition order for MatchesListAdapter, which draws a competition header before each group.
 */
package com.dalnoren.mcclient.view.matchfinder;

import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.MyClubBaseView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchFinderView extends MyClubBaseView {

	public static final String LOG_TAG = "MatchFinderView";
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	CompetitionViewUtils viewUtils;
	AutoCompleteTextView team1;
	AutoCompleteTextView team2;
	/**
	 * Team records per sport name; each record is a map read by its "name" and "id" keys in
	 * setMatchElementsIntoAdapter and getTeamId.
	 */
	Map<String, List<HashMap<String, String>>> hashMapTeams;
	/**
	 * Ids of the chosen teams; null means that side is unset, and it is passed to the search as
	 * null.
	 */
	String teamId1;
	String teamId2 = null;
	ArrayAdapter<String> elementsAdapter;
	SelectorView competitionNameView;
	ListSelectorView competitionsList;
	ListView competitionsListView;
	MatchesListAdapter adapter;
	ListView matchesList;
	/**
	 * After initCompetitions it starts with the all-competitions entry, and its order sets the
	 * order of the match groups.
	 */
	List<Competition> competitions;

	List<MatchVO> currentMatches = new ArrayList<MatchVO>();
	List<List<MatchVO>> currentMatchesOrdered = new ArrayList<List<MatchVO>>();

	View mainView;
	/**
	 * Its name is the competition filter sent with each search; it is null while the
	 * all-competitions entry is selected.
	 */
	Competition currentCompetition = null;

	/**
	 * Defaults to football; the constructor overwrites it with the sport it receives.
	 */
	protected String sportName = "football";

	public MatchFinderView(CommonAbstractActivity activity,
			CompetitionViewUtils viewUtils, String sportName) {
		super(activity);
		this.viewUtils = viewUtils;
		this.sportName = sportName;

	}

	@Override
	public void handleDataMessage(Message msg) {
		// Only the competitions-loaded message is handled, and it also closes the progress dialog
		// opened in generateConcreteContent.
		switch (msg.what) {
		case MSG_CALENDAR_GET_COMPETITIONS_CONF:
			Log.i("Calendar",
					"MSG_CALENDAR_GET_COMPETITIONS_CONF notification received ");
			handleCompetitionsMessage();
			myDismissDialog();
			break;
		}
	}
	
	

	@Override
	public void initView() {
		// registers this view to receive data messages
		View content = generateConcreteContent();
		addView(content);
		activity.registerView(this);
	}

	@Override
	protected View generateConcreteContent() {
		mainView = View.inflate(getContext(), R.layout.match_finder_layout,
				null);
		
		competitionsList = (ListSelectorView) mainView.findViewById(R.id.competitionsList);
		competitionNameView = (SelectorView) mainView.findViewById(R.id.competitionsSelector);
		team1 = (AutoCompleteTextView) mainView.findViewById(R.id.team1);
		team2 = (AutoCompleteTextView) mainView.findViewById(R.id.team2);

		TextView emptyContentView = (TextView) mainView.findViewById(android.R.id.empty);

		matchesList = (ListView) mainView.findViewById(R.id.matchesList);

		matchesList.setEmptyView(emptyContentView);

		// Without cached data a progress dialog is shown and the list arrives later through
		// handleDataMessage; otherwise the selector is set up at once.
		if (!competitionsController.hasCompetitionsData(sportName)) {
			myShowDialog(4,
					getString(R.string.c_load_data_progress_title));
			competitionsController.obtainCompetitionsFromServer(true, sportName);
		} else {

			competitions = competitionsController.getCompetitions(sportName);
			competitions = initCompetitions(competitions);
		}

		hashMapTeams = competitionsController.getTeamsCache();
		// When the cache lacks this sport the teams are fetched in the background, and the
		// adapters are filled only after the fetch completes, so the fields offer no suggestions
		// until then.
		if (hashMapTeams == null || hashMapTeams.get(sportName) == null) {
			new BaseAsyncTask<Void, Void, Void>(activity ) {

				@Override
				protected Void doInBackground2(Void... arg0) throws Exception {
					hashMapTeams = competitionsController.send_getBrandTeams(sportName);
					return null;
				}
				
				@Override
				protected void onPostExecute2(Void result) {
					setMatchElementsIntoAdapter();
				}
			}.execute();
		}
		else {
			setMatchElementsIntoAdapter();
		}
			
		team1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {

				// pos indexes the adapter's list, so the chosen name is read from the adapter and
				// mapped back to its id. The search also sends whatever team 2 id is already held.
				teamId1 = getTeamId(hashMapTeams.get(sportName),
						elementsAdapter.getItem(pos));
				SendGetSearchedMatches getSearched = new SendGetSearchedMatches();
				getSearched.execute(teamId1, teamId2,
						currentCompetition.getName());

			}
		});

		team2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {

				
				teamId2 = getTeamId(hashMapTeams.get(sportName),
						elementsAdapter.getItem(pos));
				SendGetSearchedMatches getSearched = new SendGetSearchedMatches();
				getSearched.execute(teamId1, teamId2,
						currentCompetition.getName());

			}
		});

		team1.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1,
					KeyEvent keyEvent) {

				// Enter in the first field is consumed without a search, so only picking a
				// suggestion sets team 1.
				if (keyEvent != null
						&& keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

					return true;
				}

				return false;
			}
		});

		team2.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1,
					KeyEvent keyEvent) {

				if (keyEvent != null
						&& keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

					// Enter in the second field clears it and searches again with team 1 only.
					team2.clearListSelection();
					team2.setText(null);
					teamId2 = null;
					SendGetSearchedMatches getSearched = new SendGetSearchedMatches();
					getSearched.execute(teamId1, null,
							currentCompetition.getName());

					return true;
				}

				return false;
			}
		});

		return mainView;

	}

	public void handleCompetitionsMessage() {

		competitions = competitionsController.getCompetitions(sportName);
		// With no competitions, the selector is not set up and currentCompetition is an entry with
		// a null name. The inserted entry goes into competitions itself.
		if (competitions.size() > 0) {
			initCompetitions(competitions);

		} else {
			currentCompetition = new Competition();
			currentCompetition.setName(null);
		}
	}

	public List<Competition> initCompetitions(List<Competition> competitions) {

		final int firstCompetitionToShow = 0;
		
		Competition allCompetitions = new Competition();
		allCompetitions.setName(null);
		allCompetitions.setLabel(getResources().getString(
				R.string.all_competitions));
		// The all-competitions entry is inserted into the caller's list itself, and as index 0 it
		// becomes the default selection.
		competitions.add(0, allCompetitions);

		currentCompetition = competitions.get(0);

		List<String> competitionsLabels = new ArrayList<String>();
		// competitions in the same order as their labels in the selector
		final List<Competition> shownCompetitions = new ArrayList<Competition>();
		for (int i = 0; i < competitions.size(); i++) {
			Competition competition = competitions.get(i);
			// Entries with either of these labels stay in competitions, so they still order the
			// match groups, but they get no selector item.
			if (competition.getLabel().equals("Mundial")
					|| competition.getLabel().equals("World Cup")) {
				// not offered in the selector
			} 
			else {
				competitionsLabels.add(competition.getLabel());
				shownCompetitions.add(competition);
			}

		}

		// Labels and shownCompetitions are filled in step, so the position the user picks indexes
		// shownCompetitions directly.
		competitionNameView.setDropDownListView(null,competitionsList,
				new SelectorListAdapter(competitionsLabels, activity,
						17));

		competitionNameView
				.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

					@Override
					public void onSelectedElement(final int position) {
						currentCompetition = shownCompetitions.get(position);
						// A new competition triggers a search only when at least one team is
						// chosen, and the result is kept in currentMatches before printing.
						if (teamId1 != null || teamId2 != null) {

							new BaseAsyncTask<Void, Void, Void>(activity) {

								@Override
								protected Void doInBackground2(Void... arg0)
										throws Exception {
									
									currentMatches = competitionsController.send_getSearchedMatches(
											teamId1, teamId2,
											currentCompetition.getName());
									return null;
								}

								@Override
								protected void onPostExecute2(Void result) {
									printMatches(currentMatches);
								}
							}.execute();

							
						}
					}

				});
		// Position 0 is the all-competitions entry, the same one set as currentCompetition above.
		competitionNameView.setSelection(firstCompetitionToShow);

		return competitions;
	}

	public void printMatches(List<MatchVO> matches) {

		// The adapter is rebuilt on each search. Matches are grouped per competition, then
		// flattened back into one list in that order, so list positions line up with the group
		// sizes used to place headers.
		currentMatchesOrdered = getMatchesOrderedByCompetition(matches);
		List<MatchVO> list = orderMatches(currentMatchesOrdered);

		adapter = new MatchesListAdapter(currentMatchesOrdered, list);

		matchesList.setAdapter(adapter);

	}

	public List<MatchVO> orderMatches(List<List<MatchVO>> matchesOrdered) {
		List<MatchVO> matches = new ArrayList<MatchVO>();
		for (int i = 0; i < matchesOrdered.size(); i++) {
			matches.addAll(matchesOrdered.get(i));
		}

		return matches;
	}

	public List<List<MatchVO>> getMatchesOrderedByCompetition(
			List<MatchVO> matches) {
		
		List<List<MatchVO>> matchesOrdered = new ArrayList<List<MatchVO>>();
		// Groups follow the order of competitions, and empty groups are skipped. The
		// all-competitions entry has a null name, so no match lands in it, and matches whose
		// competition is not in the list are left out. For example, matches A1, B1, A2 with
		// competitions [all, A, B] give [[A1, A2], [B1]].
		for (int j = 0; j < competitions.size(); j++) {
			Competition comp = competitions.get(j);
			List<MatchVO> ms = new ArrayList<MatchVO>();
			for (int i = 0; i < matches.size(); i++) {
				MatchVO match = matches.get(i);
				if (match.getCompetitionName().equals(comp.getName())) {
					ms.add(match);
				}
			}
			if (!ms.isEmpty()) {
				matchesOrdered.add(ms);

			}
		}

		return matchesOrdered;

	}

	/**
	 * Checks if match can show a link to start playing game
	 */
	protected void checkLiveMatchActivation(MatchVO match) {
		// Status 1 starts the shared minute counter if none is running, and activates the live
		// match only once per match object by way of its flag.
		if (match.getMatchStatus() == 1) {
			if (competitionsController.getMatchTimeTask() == null) {
				// Game has just started: activate time task!!!
				competitionsController.startMatchMinutesCounterTask();
			}
			if (!match.isLiveMatchActivated()) {
				match.setLiveMatchActivated(true);
				competitionsController.activateLiveMatch(match.getGameId());
			}
		}
	}

	public void setMatchElementsIntoAdapter() {
		// Names are copied in list order, and one adapter backs both fields, so both offer the
		// same teams.
		String[] teamsList = new String[hashMapTeams.get(sportName).size()];

		for (int i = 0; i < hashMapTeams.get(sportName).size(); i++) {
			teamsList[i] = hashMapTeams.get(sportName).get(i).get("name");
		}

		elementsAdapter = new ArrayAdapter<String>(activity,
				R.layout.dropdown_item_1line, teamsList);
		
		team1.setAdapter(elementsAdapter);
		team2.setAdapter(elementsAdapter);

	}

	/**
	 * Scans every record without stopping, so with duplicate names the last matching id wins; a
	 * name not found gives null.
	 */
	public String getTeamId(List<HashMap<String, String>> teams, String name) {
		String result = null;
		for (int i = 0; i < teams.size(); i++) {
			HashMap<String, String> team = teams.get(i);
			if (team.get("name").equals(name)) {
				result = team.get("id");
			}
		}

		return result;
	}

	public class MatchesListAdapter extends AbstractListAdapter {

		List<List<MatchVO>> matchesOrdered;

		public MatchesListAdapter(List<List<MatchVO>> matchesOrdered,
				List<MatchVO> matches) {
			super(matches);
			this.matchesOrdered = matchesOrdered;

		}

		/**
		 * True when position is the first index of any group after the first, that is, equal to a
		 * running total of group sizes. With group sizes 3 and 2 the totals are 3 and 5, so
		 * position 3 starts the second group and 5 lies past the end.
		 */
		public boolean checkPositions(int position) {
			boolean result = false;
			int posAccumulated = 0;
			for (int i = 0; i < matchesOrdered.size(); i++) {

				posAccumulated = posAccumulated + matchesOrdered.get(i).size();
				if (position == posAccumulated) {
					result = true;
					break;

				}
			}

			return result;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			final MatchVO listMatch = (MatchVO) elements.get(position);

			LinearLayout resultLayout = new LinearLayout(activity);
			resultLayout.setOrientation(LinearLayout.VERTICAL);

			View resultView = resultLayout;

			// Position 0 always opens the first group. The header shows the part of the match
			// title before its first hyphen, and the phase label below shows the part after it.
			if (position == 0 || checkPositions(position)) {
				CustomTextView competitionHeader = (CustomTextView) View
						.inflate(MatchFinderView.this.getContext(),
								R.layout.matchfinder_header_competition_layout,
								null);

				competitionHeader.setText(listMatch.getMatchTitleLabel().split(
						"-")[0]);
				resultLayout.addView(competitionHeader);

			}

			LinearLayout matchView = (LinearLayout) View.inflate(
					parent.getContext(), R.layout.matchfinder_match_layout,
					null);
			resultLayout.addView(matchView);
			
			// Only football matches get the live-match link and the live activation check.
			boolean hasLiveMatchLink = true;

			if(sportName.equals("football")) {
				checkLiveMatchActivation(listMatch);
			} else {
				hasLiveMatchLink = false;
			}
			
			
			int margin = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
			// The match view spans the screen width minus the horizontal padding on both sides.
			int matchViewWidth = getScreenMetrics().widthPixels - (margin * 2);
			viewUtils.fillLongNameMatchView(resultView,
					listMatch, matchViewWidth, null, null,
					hasLiveMatchLink,true,sportName,false);
			CustomTextView phaseLabel = (CustomTextView) resultView
					.findViewById(R.id.phaseLabel);
			phaseLabel.setText(listMatch.getMatchTitleLabel().split("-")[1]);

			View sepView = resultView.findViewById(R.id.matchesDivider);
			if (sepView != null) {

				// The divider is hidden under the last row only.
				if (position + 1 == (elements.size())) {
					sepView.setVisibility(View.GONE);
				} else {
					sepView.setVisibility(View.VISIBLE);
				}
			}

			return resultView;
		}

	}

	protected class SendGetSearchedMatches extends
			BaseAsyncTask<Object, Void, List<MatchVO>> {

		@Override
		protected void onPostExecute2(List<MatchVO> listMatches) {
			// Each finished search replaces the whole list through printMatches.
			printMatches(listMatches);

		}

		@Override
		protected List<MatchVO> doInBackground2(Object... params)
				throws Exception {
		
			// Params arrive in the order given to execute: team 1 id, team 2 id, then competition
			// name.
			String teamId1 = (String) params[0];
			String teamId2 = (String) params[1];
			String competitionName = (String) params[2];
			
			// The competition filter is read from currentCompetition when the task runs.
			List<MatchVO> listMatches = competitionsController
					.send_getSearchedMatches(teamId1, teamId2,
							currentCompetition.getName());
			return listMatches;
		}

	}

}
