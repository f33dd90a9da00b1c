/*
 * Shows one player's statistics in a live match, each as a player-value/team-value pair. It finds
 * the match by the intent's match id and the player by lineup index on the chosen side. If the
 * stats are already cached on the match, it paints at once. Either way, an async task asks the
 * controller for fresh player stats, and for team stats only if missing. It then re-reads both
 * from the match and paints again when both exist. fillContent builds label/value rows that the
 * inner PlayerStatsAdapter shows in the stats list.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchLineups;
import com.dalnoren.mcclient.adapters.competitions.MatchPlayerStats;
import com.dalnoren.mcclient.adapters.competitions.MatchTeamStats;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseLiveMatchPlayerStatsActivity extends CommonAbstractActivity {
	
	
	protected CompetitionViewUtils competitionsViewUtils;
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();

	private MatchVO matchData = null;
	/**
	 * Chooses which side's lineup and stats are read; set from the intent and also read by the
	 * async task and fillContent.
	 */
	boolean isLocalTeam = false;
	private MatchTeamStats matchTeamStats = null;
	/**
	 * Stats of the opposing side, used only to count the fouls this player's team received.
	 */
	private MatchTeamStats rivalTeamStats = null;
	private MatchPlayerStats playerStats = null;
	
	protected MatchLineups player = null;
	protected LinearLayout mainContainer = null;
	/**
	 * True when nothing could be painted straight away, so the async task shows a progress dialog
	 * while loading.
	 */
	boolean mustShowProgessDialog = false;
	
	@Override
	protected void handleDataMessage(Message msg) {
		
	}
	
	@Override
	protected View generateConcreteContent() {
		
		mainContainer = (LinearLayout)View.inflate(this, R.layout.live_match_player_stats_screen, null);
		Class activityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass,this);
		competitionsViewUtils = new CompetitionViewUtils(this,activityClass);
		
		// Both the match id and the player index default to -1 when the intent lacks them.
		int matchId = getIntent().getIntExtra("LIVE_MATCH_KEY", -1);
		matchData = competitionsController.getLiveMatches().get(matchId);
		
		int playerIndex = getIntent().getIntExtra("PLAYER_INDEX_PARAM", -1);
		isLocalTeam = getIntent().getBooleanExtra("IS_TEAM_LOCAL_PARAM", false);
		
		// The home flag picks both the team stats and the lineup; for example, a visitor player
		// takes getVisitorStats as own stats, getLocalStats as rival stats, and index playerIndex
		// of the visiting lineup.
		if (isLocalTeam){
			matchTeamStats = matchData.getLocalStats();
			rivalTeamStats = matchData.getVisitorStats();
			player = matchData.getHomeTeamLineups().get(playerIndex);
		}else{
			matchTeamStats = matchData.getVisitorStats();
			rivalTeamStats = matchData.getLocalStats();
			player = matchData.getVisitingTeamLineups().get(playerIndex);
		}
		
		
		playerStats = matchData.getPlayerStats(player.getPersonId());

		mustShowProgessDialog = false;
		// Painting needs both player and team stats, since every row divides a player value
		// against a team value; if either is missing the screen waits for the task.
		if (playerStats == null || matchTeamStats == null){
			mustShowProgessDialog = true;
		}else{
			fillContent();
			
		}
		
		new BaseAsyncTask<Void, Void, Void>(this){
			@Override
			protected int getProgressResource() {
				// -1 is returned when the content was already painted from cached data, so a
				// refresh runs without a progress dialog.
				return mustShowProgessDialog ? R.string.c_load_data_progress_title : -1; 
			}
			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				// Player stats are always requested again; team stats only when none were cached
				// at start.
				competitionsController.send_getLivePlayerMatchStats(matchData.getGameId(), player.getPersonId());
				if(matchTeamStats == null){
					competitionsController.send_getLiveMatchStats(matchData.getGameId());
				}
				return null;
			}
			
			@Override
			protected void onPostExecute2(Void result) {
				// Stats are read again from matchData because the send calls above are expected to
				// update the match object, not return data.
				if (isLocalTeam){
					matchTeamStats = matchData.getLocalStats();
					rivalTeamStats = matchData.getVisitorStats();
				}else{
					matchTeamStats = matchData.getVisitorStats();
					rivalTeamStats = matchData.getLocalStats();
				}
				
				playerStats = matchData.getPlayerStats(player.getPersonId());
				
				// If stats were cached at start, this paints the screen a second time with the
				// refreshed values.
				if(playerStats != null && matchTeamStats != null)
					fillContent();
			}
						
		}.execute();
		
		return mainContainer;
	}
	
	@Override
	protected ControllerTuple[] getControllers() {
		return null;
	}
	
	protected void paintPlayerHeader(){
		
		// Number and Position Color
		
		TextView playerNumberView = (TextView)mainContainer.findViewById(R.id.playerNumber);
		// Appending "" makes the dorsal a string; passing a bare int to setText would be taken as
		// a resource id.
		playerNumberView.setText(player.getDorsal()+"");
		competitionsViewUtils.paintRoleViewBackground(player.getPositionId(), playerNumberView);
		
		// Name
		
		TextView playerNameView = (TextView)mainContainer.findViewById(R.id.playerName);
		playerNameView.setText(player.getName());
		
		TextView playerPositionView = (TextView)mainContainer.findViewById(R.id.positionName);
		playerPositionView.setText(competitionsViewUtils.getRoleName(player.getPositionId()));
	}
	
	private void fillContent(){
		
		paintPlayerHeader();
		 		
		// Minutes played
		TextView minutesPlayedView = (TextView)mainContainer.findViewById(R.id.minutesPlayed);
		// Shown as player minutes over team minutes, e.g. 63 and 90 give "63'/90'".
		minutesPlayedView.setText(playerStats.getMinutes() + "'/" + matchTeamStats.getMinutes() +"'");
		
		// Goals made
		
		TextView goalsScoredView = (TextView)mainContainer.findViewById(R.id.goalsScored);
		String teamGoals;
		// Goals are compared with the side's match result string, so 1 player goal with a home
		// result of "3" shows "1/3".
		if (isLocalTeam){
			teamGoals = matchData.getHomeResult();
		}else{
			teamGoals = matchData.getVisitResult();
		}
		goalsScoredView.setText(playerStats.getGoals() + "/" + teamGoals);

		// Yellow cards
		
		TextView yellowCardsView = (TextView)mainContainer.findViewById(R.id.yellowCards);
		yellowCardsView.setText(playerStats.getYellowCards() + "/" + matchTeamStats.getYellowCards());
		
		// Red cards
				
		TextView redCardsView = (TextView)mainContainer.findViewById(R.id.redCards);
		redCardsView.setText(playerStats.getRedCards() + "/" + matchTeamStats.getRedCards());
		
		// Each row is a two-element array, {label, value}, read by PlayerStatsAdapter as
		// content[0] and content[1]; row order here is display order.
		List<String[]> elements = new ArrayList<String[]>();
		
		// Attempts
		String[] attempts =  {getString(R.string.stats_attemps_label),
					playerStats.getAttempts() + "/" + matchTeamStats.getAttempts()} ;
		elements.add(attempts);
		
		// Assists
		
		String[] assists =  {getString(R.string.stats_assists_label),
				playerStats.getAssists() + "/" + matchTeamStats.getAssists()} ;
		elements.add(assists);
		
		// Attemps on target
		
		String[] attemptsOntarget =  {getString(R.string.stats_attemps_on_target_label),
					playerStats.getAttemptsOnTarget() + "/" + matchTeamStats.getAttemptsOnTarget()} ;
		elements.add(attemptsOntarget);
		
		// Turnovers
		
		String[] turnovers =  {getString(R.string.stats_turnovers_label),
						playerStats.getTurnovers() + "/" + matchTeamStats.getTurnovers()} ;
		elements.add(turnovers);
		
		// Recovered balls
		
		String[] recovers =  {getString(R.string.stats_recovered_balls_label),
						playerStats.getRecoveredBalls() + "/" + matchTeamStats.getRecoveredBalls()} ;
		elements.add(recovers);
		
		// Fouls commited
		
		String[] fouls =  {getString(R.string.stats_fouls_comitted_label),
				playerStats.getFoulsCommitted() + "/" + matchTeamStats.getFoulsCommitted()} ;
		elements.add(fouls);
		
		// Fouls received
		
		String[] foulsReceived =  {getString(R.string.stats_fouls_recieved_label),
				playerStats.getFoulsReceived() + "/" + rivalTeamStats.getFoulsCommitted()} ;
		elements.add(foulsReceived);
		
		// Passes made
		
		String[] passesMade =  {getString(R.string.stats_passes_made_label),
				playerStats.getPassesMade() + "/" + matchTeamStats.getPassesMade()} ;
		elements.add(passesMade);
		
		// Passes completed
		
		String[] passesCompleted =  {getString(R.string.stats_passes_completed_label),
				playerStats.getPassesCompleted()+ "/" + matchTeamStats.getPassesCompleted()} ;
		elements.add(passesCompleted);
		
		ListView listView = (ListView) mainContainer.findViewById(R.id.statsList);  
		listView.setDivider(getResources().getDrawable( R.drawable.divider));
		PlayerStatsAdapter adapter = new PlayerStatsAdapter();
		adapter.setElements(elements);
		listView.setAdapter(adapter);
	}
	
	@Override
	protected String getNavigationPath() {
		// "?1" is replaced with the game id and "?2" with the player id, so a path "x/?1/y/?2"
		// with game 15 and person "p7" becomes "x/15/y/p7".
		String path =  getResources().getString(R.id.live_match_player_nav);
		path = path.replace("?1",  matchData.getGameId()+"");
		return path.replace("?2", player.getPersonId());
	}
	
	@Override
	protected String getSectionName() {
		return null;
	}
	
	@Override
	protected boolean mustPaintFacebookIcon() {
		return false;
	}
	
	@Override
	protected String getSectionNameForHeader() {		
		return getString(R.string.live_match_stats_tab_title);
	}
	
	@Override
	protected LinearLayout getTitleBaseControls() {
		// Without the extra, which defaults to false, a custom title bar is built that hides the
		// section name and shows the logo; with it, the base title bar is used.
		boolean mustPaintHeader = getIntent().getBooleanExtra("MUST_PAINT_SECTION_NAME", false);
        
		LinearLayout titleLayout;
		if(!mustPaintHeader){
			titleLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.c_app_title_layout2, null);
			// The title bar is given full width and the height of the title_height dimension.
			titleLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,  this.getResources().getDimensionPixelSize(R.dimen.title_height)));
			TextView sectionNameView = (TextView) titleLayout.findViewById(R.id.c_title_section_name);
			sectionNameView.setVisibility(View.GONE);
			ImageView logo = (ImageView)titleLayout.findViewById(R.id.c_title_logo);
			logo.setVisibility(View.VISIBLE);
		} else {
			titleLayout = super.getTitleBaseControls();
		}
		return titleLayout;
	}
	

	
	/**
	 * Turns the {label, value} rows built in fillContent into one horizontal cell per row.
	 */
	protected class PlayerStatsAdapter extends AbstractListAdapter{
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			String[] content = (String[])elements.get(position);
			
			LinearLayout	elementView;
			// New cells are inflated with horizontal orientation and a fixed cell height; recycled
			// cells keep these and only get new text.
			if (convertView == null) {
	
				elementView =	(LinearLayout) View.inflate(BaseLiveMatchPlayerStatsActivity.this,R.layout.live_match_player_stats_screen_stats_cell,null);
				elementView.setOrientation(LinearLayout.HORIZONTAL);
	
				int	cellHeight = getResources().getDimensionPixelSize(
						R.dimen.live_match_stats_cell_height);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,cellHeight);
				elementView.setLayoutParams(params);
	
			}  else {
				elementView = (LinearLayout)convertView;
			}
		
		TextView labelStatsView = (TextView)elementView.findViewById(R.id.statName);
		labelStatsView.setText(content[0]);
		TextView statValueView = (TextView)elementView.findViewById(R.id.statValue);
		statValueView.setText(content[1]);
		return elementView;
		}
		
	}
	
}
