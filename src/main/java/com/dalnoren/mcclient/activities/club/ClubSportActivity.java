/*
 * Builds the club screen for the sport named by the "sportName" intent extra: a section selector
 * (players, trophies, and for football also board), an info selector (personal data, four text
 * details, then one entry per competition) and a content area that is cleared and refilled for
 * each section. Data comes from the ClubController and CompetitionsDataController singletons; when
 * it is missing, it is either fetched on a BaseAsyncTask whose post-execute hook redraws the view,
 * or requested from the controller, and handleDataMessage later fills the gallery and dismisses
 * the progress dialog. The players gallery sets the shared fields playerSelected and
 * currentSelectionPosition, which the info selector, the statistics loader and the detail loader
 * then read. currentSectionShown and currentInfoShown stop a selector from redrawing the choice
 * already on screen, and they feed getNavigationPath. Statistic rows are built from tables of
 * {stat id, label resource} pairs and later filled by row index.
 */
package com.dalnoren.mcclient.activities.club;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.club.BoardVO;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.club.PlayerStatistics;
import com.dalnoren.mcclient.adapters.club.PlayerVO;
import com.dalnoren.mcclient.adapters.club.TrophyVO;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.GalleryAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.PlayersGalleryImageAdapter;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen activity whose content comes from generateConcreteContent and whose asynchronous data
 * arrives through handleDataMessage; all state below belongs to the single inflated screen.
 */
public class ClubSportActivity extends AbstractActivity implements PlayerStatistics.PlayerStatsIdentifiers {

	/**
	 * Section keys held in currentSectionShown and currentInfoShown; getNavigationPath appends the
	 * section key after "c_", so the staff key's value "players" becomes part of the path.
	 */
	private static final String BOARD_SECTION = "board";
	private static final String DESCRIPTION_SECTION = "description";
	private static final String CAREER_SECTION = "career";
	private static final String HONOURS_SECTION = "honours";
	private static final String CURIOSITIES_SECTION = "curiosities";
	private static final String PERSONAL_DATA_SECTION = "personalData";
	private static final String TROPHIES_SECTION = "trophies";
	private static final String LEAGUE_STATS_SECTION = "leagueStats";
	private static final String CHAMPIONS_STATS_SECTION = "championsStats";
	private static final String CUP_STATS_SECTION = "cupStats";
	private static final String SUPERCUP_STATS_SECTION = "supercupStats";
	private static final String EUROLEAGUE_STATS_SECTION = "euroleagueStats";
	private static final String STAFF_SECTION = "players";
	public static final String LOG_TAG = "ClubSportActivity";
	/**
	 * Drop-down selectors for the player detail type (left) and the section (right); both get
	 * their width from selectorWidth.
	 */
	private SelectorView currentInfoSelector; 
	private SelectorView currentSectionSelector; 
	/**
	 * Half of the usable screen width, set once in generateConcreteContent and restored whenever
	 * the players section is chosen again.
	 */
	private int selectorWidth ;
	/**
	 * Gallery index of the selected player, passed to the controller for statistics and detail
	 * fetches so it knows which player to update.
	 */
	protected int currentSelectionPosition;
	private RelativeLayout mainPanel;
	private LinearLayout section_content;
	
	/**
	 * Drop-down lists that the two selectors open; their widths are kept in step with their
	 * selectors.
	 */
	protected ListSelectorView sectionsList = null;
	protected ListSelectorView infoList = null;
	protected ClubController clubController = ClubController.getInstance();
	/**
	 * Both flags track which load opened the shared progress dialog; handleDataMessage dismisses
	 * it only when the other load is no longer pending.
	 */
	private boolean shownPlayersProgressDialog = false;
	private boolean shownCompetitionsProgressDialog = false;
	/**
	 * Stays null until the players gallery is initialised; the info selector's statistics branch
	 * reads its field position, so a gallery must exist before statistics are chosen.
	 */
	private PlayerVO playerSelected = null;
	private TextView selectedPlayerName = null;
	private TextView selectedPlayerWeight = null;
	private TextView selectedPlayerHeight = null;
	private TextView selectedPlayerBirthDate = null;
	private TextView selectedPlayerBirthPlace = null;
	private TextView selectedPlayerNationality = null;
	/**
	 * Views below are re-bound each time a players panel is inflated, so they always point into
	 * the newest panel in section_content.
	 */
	protected Gallery playersGallery = null;
	private View playerInfoTextView = null;
	private LinearLayout detailsSection = null;
	private LinearLayout playerStatsPanel = null;
	private LinearLayout goalKeeperStatsPanel = null;
	private LinearLayout basketStatsPanel = null;
	private LinearLayout selectorPanelsContainer = null;
	private CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	private String sportName;
	
	// Pairs of {statistic identifier, label resource}
	private int[][] statsConf = {
			
			{0, R.string.club_stats_played_matches},
			{1, R.string.club_stats_first_team_matches},
			{2, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_substituted},
			{3, R.string.club_stats_reserve_matches},
			
			{10, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_minutes},
			{11, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_minutes_first_team},
			{12, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_minutes_substitute},
			
			{4, R.string.club_stats_scored_goals},
			{13, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_head},
			{14, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_right_foot},
			{15, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_left_foot},
			{16, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_penalty},
			{17, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_free_kick},
			{18, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_first_team},
			{19, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_scored_goals_substitute},
			{20, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_shots},
			{21, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_on_goal_percentage},
			{6, R.string.club_stats_assists},
			{7, R.string.club_stats_yellow_cards},
			{8, R.string.club_stats_red_cards},
			
			{22, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_fouls_comitted},
			{23, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_fouls_received},
			{24, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_steals},
			{25, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_turnovers},
			{26, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_penalties_received},
			{27, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_penalties_comitted},
			{28, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_crosses_big_box},
			{29, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_passes_total},
			{30, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_passes_completed},
			{31, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_passes_uncompleted}
	};
	
	/**
	 * Goalkeeper rows share the first seven match and minute entries with statsConf but replace
	 * goals, shots and passing with conceded goals, clean sheets and saves; 18 pairs give 36 panel
	 * children.
	 */
	private int[][] goalKeeperStatsConf = {
			
			{0, R.string.club_stats_played_matches},
			{1, R.string.club_stats_first_team_matches},
			{2, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_substituted},
			{3, R.string.club_stats_reserve_matches},
			
			{10, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_minutes},
			{11, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_minutes_first_team},
			{12, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_played_minutes_substitute},
			
			{100, R.string.club_stats_against_goals},
			{GOALS_CONCEDED_HOME, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_against_goals_home},
			{GOALS_CONCEDED_AWAY, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_against_goals_away},
			{GOALS_CONCEDED_PENALTY, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_against_goals_penalties},
			{GOALS_CONCEDED_FREE_KICK, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_against_goals_free_kick},
			{7, R.string.club_stats_yellow_cards},
			{8, R.string.club_stats_red_cards},
			
			{CLEAN_SHEETS, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_clean_sheets},
			{26, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_penalties_received},
			{PENALTIES_SAVED, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_penalties_saved},
			{GOALKEEPER_SAVES, com.dalnoren.mcclient.MyMadrid.R.string.club_stats_total_saves}
	};
	
	/**
	 * Basketball rows use stat ids 0 to 25 in order, 26 pairs in all; this table is chosen before
	 * any field-position check whenever the sport is "basket".
	 */
	private int[][] basketStatsConf = {
			{0, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_assits},
			{1, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_turnovers},
			{2, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_steals},
			{3, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_fouls_commited},
			{4, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_fouls_drawn},
			{5, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_minutes_played},
			{6, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_games},
			{7, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_rebounds_defensive},
			{8, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_rebounds_offensive},
			{9, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_fg_attempts},
			{10, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_fg_made},
			{11, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_fg_points},
			{12, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_three_pt_attempts},
			{13, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_three_pt_made},
			{14, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_three_pt_points},
			{15, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_blocks_against},
			{16, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_blocks},
			{17, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_starting_five},
			{18, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_ft_attempts},
			{19, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_ft_made},
			{20, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_ft_points},
			{21, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_performance_rating},
			{22, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_overall_effectivenes},
			{23, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_fg_percentage},
			{24, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_3pt_percentage},
			{25, com.dalnoren.mcclient.MyMadrid.R.string.club_basket_stats_ft_percentage}
	};
	
	/**
	 * Static, so these ids are set when the class is initialised, before the instance initialiser
	 * builds goalKeeperStatsConf from them.
	 */
	public static int GOALS_CONCEDED_HOME = 32;
	public static int GOALS_CONCEDED_AWAY = 33;
	public static int GOALS_CONCEDED_PENALTY = 34;
	public static int GOALS_CONCEDED_FREE_KICK = 35;
	
	public static int CLEAN_SHEETS = 36;
	
	public static int PENALTIES_SAVED = 37;
	public static int GOALKEEPER_SAVES = 38;
	
	/**
	 * Set when the board view opens the progress dialog; handleDataMessage checks it before
	 * dismissing on the board message.
	 */
	private boolean boardShowedProgressDialog = false;
	private TextView selectedBoardMemberName = null;
	private TextView selectedBoardMemberBiography = null;
	private Gallery boardGallery = null;
	/**
	 * Bound by updateTrophiesView; the trophies message reuses it to reset the adapter.
	 */
	private Gallery trophiesGallery = null;
	
	/**
	 * Null until a section is first painted; getNavigationPath treats null as the staff section.
	 */
	private String currentSectionShown;
	private String currentInfoShown;
	
	public ClubSportActivity(){
	}
	
	/**
	 * The order of steps matters: sportName must be read before the selectors are initialised
	 * because both branch on it, and section_content must be found before paintStaffSection clears
	 * and fills it.
	 */
	@Override
	protected View generateConcreteContent() {
		mainPanel = (RelativeLayout) View.inflate(this,
				com.dalnoren.mcclient.MyMadrid.R.layout.clubsport_screen_layout,
				null);
		
		// The selector setup, the header and the navigation path all call equals on this value, so
		// the extra must be present.
		sportName = getIntent().getStringExtra("sportName");
		
		// Initialization
		int marginVert = getResources().getDimensionPixelSize(com.dalnoren.mcclient.MyMadrid.R.dimen.screen_horizontal_padding);
		// Three paddings are taken away, one on each side and one between the two selectors, and
		// the remainder is split in half; for example, a 1080 px screen with 30 px padding gives
		// (1080 - 90) / 2 = 495 px each.
		selectorWidth = (getScreenMetrics().widthPixels - 3* marginVert) / 2;
		sectionsList = (ListSelectorView) mainPanel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.sectionsList);
		sectionsList.getLayoutParams().width = selectorWidth; 
		currentSectionSelector = (SelectorView) mainPanel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.sectionSelector);
		currentSectionSelector.getLayoutParams().width = selectorWidth;
		initSectionsSelector();
		
		infoList = (ListSelectorView) mainPanel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.infoList);
		infoList.getLayoutParams().width = selectorWidth; 
		currentInfoSelector = (SelectorView) mainPanel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.infoSelector);
		currentInfoSelector.getLayoutParams().width = selectorWidth;
		initInfoSelector();
		
		// Defecto
		section_content = (LinearLayout) mainPanel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.section_content);
		// The players section is drawn by default, which matches selection 0 of the section
		// selector.
		paintStaffSection();
		
		return mainPanel;
	}
	
 
	/**
	 * Fills the section drop-down and maps taps on it to the matching paint method; list order
	 * fixes the positions: 0 players, 1 trophies, 2 board.
	 */
	private void initSectionsSelector() {
		// Default values
		List<String> sections = new ArrayList<String>();
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.playersTitle));
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.thophiesTitle));
		
		// The board entry exists only for football, so for other sports position 2 cannot be
		// selected.
		if (sportName.equals("football")) {
			sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.boardTitle));
		}
		
		currentSectionSelector.setDropDownListView(null, sectionsList, new SelectorListAdapter(sections, this));
		
		// Redraws only when the tapped section differs from currentSectionShown, so tapping the
		// current entry leaves the content and navigation unchanged.
		currentSectionSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			
			@Override
			public void onSelectedElement(int position) {
				// Any position other than 0 or 1 maps to the board key, which only the football
				// list can produce.
				String selectedSection = position == 0 ? STAFF_SECTION
						: (position == 1 ? TROPHIES_SECTION : BOARD_SECTION);
				
				if(!currentSectionShown.equals(selectedSection)){
					currentSectionShown = selectedSection;
					
					if (position == 0) {	// Players
						currentSectionSelector.getLayoutParams().width = selectorWidth;
						sectionsList.getLayoutParams().width = selectorWidth;
						currentInfoSelector.setVisibility(View.VISIBLE);
						currentSectionShown = STAFF_SECTION;
						paintStaffSection();
					} else if (position == 1) {	// Trophies
						// Trophies and board have no info selector, so the section selector takes
						// the full screen width and the info selector and its list are hidden.
						currentSectionSelector.getLayoutParams().width = getScreenMetrics().widthPixels;
						sectionsList.getLayoutParams().width = getScreenMetrics().widthPixels;
						currentInfoSelector.setVisibility(View.GONE);
						infoList.setVisibility(View.GONE);
						currentSectionShown = TROPHIES_SECTION;
						painTropiesSection();
					} else if (position == 2) {	// Board
						currentSectionSelector.getLayoutParams().width = getScreenMetrics().widthPixels;
						sectionsList.getLayoutParams().width = getScreenMetrics().widthPixels;
						currentInfoSelector.setVisibility(View.GONE);
						infoList.setVisibility(View.GONE);
						currentSectionShown = BOARD_SECTION;
						paintBoardSection();
					}
					
					// Reached only when the section actually changed, after currentSectionShown
					// holds the new key.
					sendNavigationNotification();
				}
			}
		});
		

		currentSectionSelector.setSelection(0);
		
	}
	
	/**
	 * Builds the info drop-down as five fixed detail entries followed by one entry per competition
	 * of this sport; handleDataMessage calls it again when competitions arrive, so the list is
	 * rebuilt with the new labels.
	 */
	private void initInfoSelector() {
		
		// Default values
		final List<String> sections = new ArrayList<String>();
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.personalDataTitle));
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.descriptionTitle));
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.curiositiesTitle));
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.honoursTitle));
		sections.add(getString(com.dalnoren.mcclient.MyMadrid.R.string.careerTitle));
		
		List<Competition> competitions = competitionsController.getCompetitions(sportName);
		for (Competition competition : competitions) {
			sections.add(competition.getLabel());
		}
		
		currentInfoSelector.setDropDownListView(null, infoList, new SelectorListAdapter(sections, this));
		
		currentInfoSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			
			@Override
			public void onSelectedElement(int position) {
				// The comparison is made on the display label, so choosing the entry already shown
				// does nothing.
				String selectedInfo = sections.get(position);
				
				if(!currentInfoShown.equals(selectedInfo)){
					currentInfoShown = selectedInfo;
					
					// Cases 1 to 4 follow the list order of description, curiosities, honours and
					// career; each case loads the text first and then shows the shared long-text
					// view.
					switch (position) {
					case 0:
						updateVisibilityInfoPanels(detailsSection);
						break;
					case 1:
						updatePlayerTextView(PlayerVO.DetailType.description, playerSelected);
						updateVisibilityInfoPanels(playerInfoTextView);
						break;
					case 2:
						updatePlayerTextView(PlayerVO.DetailType.curiosities, playerSelected);
						updateVisibilityInfoPanels(playerInfoTextView);
						break;
					case 3:
						updatePlayerTextView(PlayerVO.DetailType.honours, playerSelected);
						updateVisibilityInfoPanels(playerInfoTextView);
						break;
					case 4:
						updatePlayerTextView(PlayerVO.DetailType.career, playerSelected);
						updateVisibilityInfoPanels(playerInfoTextView);
						break;
					default: // Competition stats
						// Competition entries start after the five fixed ones; with competitions
						// [A, B], position 6 gives compIndex 1 and so B.
						int compIndex = position - 5;
						
						List<Competition> competitions = competitionsController.getCompetitions(sportName);
						Competition competition = competitions.get(compIndex);
						
						// The panel is chosen by the same rule that paintStats and createStatsView
						// use: basketball first, then field position 1 for the goalkeeper panel,
						// otherwise the outfield panel.
						if (sportName.equals("basket")) {
							updateVisibilityInfoPanels(basketStatsPanel);
						} else if (playerSelected.getFieldPosition() == 1) {
							updateVisibilityInfoPanels(goalKeeperStatsPanel);
						} else {
							updateVisibilityInfoPanels(playerStatsPanel);
						}
						
						// The competition's name is the key under which the player's statistics
						// are stored and fetched.
						updatePlayerStatsView(competition.getName());
						
						break;
					}
				}
			}
		});
		
		currentInfoSelector.setSelection(0);
		
	}

	/**
	 * Uses the cached players when the list is non-null and non-empty; otherwise it fetches them
	 * on a BaseAsyncTask with a progress title and builds the view in the post-execute hook.
	 */
	private void paintStaffSection(){
		if ((clubController.getPlayers(sportName) == null) || (clubController.getPlayers(sportName).size() == 0)){
			// Initial charge of staff (players and staff)
			// Show progress dialog
			new BaseAsyncTask<Void, Void, Void>(this){

				@Override
				protected int getProgressResource() {
					return com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					clubController.getPlayersDataFromServer(sportName, null);
					return null;
				}
				
				@Override
				protected void onPostExecute2(Void result) {
					updateStaffView();					
				}
			}.execute();
			
		} else {
			updateStaffView();
		}
	}
	

	/**
	 * Marks the staff section, removes the previous section view and adds a freshly built players
	 * panel; this is the only place the staff panel enters section_content.
	 */
	private void updateStaffView() {
		currentSectionShown = STAFF_SECTION;
		
		clearMainContent();

		View view = generatePlayersViewNEW();
		
		section_content.addView(view);
	}

	/**
	 * Inflates the players panel and re-binds every player field to its views, then either
	 * initialises the gallery from cached players or shows the progress dialog and requests them;
	 * the competitions load is also started if that data is missing.
	 */
	public View generatePlayersViewNEW(){
		LinearLayout panel = (LinearLayout)View.inflate(this,
				com.dalnoren.mcclient.MyMadrid.R.layout.club_players_layout_new,
				null);
		playersGallery = (Gallery) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playersGallery);
		// With callbacks off during a fling, the selection listener fires only once the gallery
		// settles rather than for each item it passes.
		playersGallery.setCallbackDuringFling(false);
		
		selectorPanelsContainer = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.selectorPanelsContainer);
		detailsSection = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.detailsSection);
		playerInfoTextView = panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.longTextView);
		
		playerStatsPanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerStats);
		goalKeeperStatsPanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.goalKeeperStatsPanel);
		basketStatsPanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.basketStatsPanel);
		
		selectedPlayerName = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerDisplayedName);
        selectedPlayerWeight = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerWeight);
        selectedPlayerHeight = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerHeight);
        selectedPlayerBirthDate = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerBirthDate);
        selectedPlayerBirthPlace = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerBirthPlace);
        selectedPlayerNationality = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerNationality);
        playersGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {
				// The gallery position indexes the player list directly, since the adapter was
				// sized from that same list.
				playerSelected = clubController.getPlayers(sportName).get(position);
				
				selectedPlayerName.setText(composePlayerText(playerSelected));
				TextView selectedPlayerNumber = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerDisplayedNumber);
				selectedPlayerNumber.setText(playerSelected.getNumber());
		        selectedPlayerWeight.setText(playerSelected.getWeight());
		        selectedPlayerHeight.setText(playerSelected.getHeight());
		        selectedPlayerBirthDate.setText(playerSelected.getBirthDate());
		        selectedPlayerBirthPlace.setText(playerSelected.getBirthPlace());
		        selectedPlayerNationality.setText(playerSelected.getNationality());
				
				
				// Stored for the statistics and detail fetches, which address the player by this
				// index.
				currentSelectionPosition = position;
				
				// Each new player starts on the personal data panel, with the info selector moved
				// back to its first entry to match.
				updateVisibilityInfoPanels(detailsSection);
				currentInfoSelector.setSelection(0);
				currentInfoShown = PERSONAL_DATA_SECTION;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// When the list is empty the shared dialog is shown; the players message in
		// handleDataMessage later fills the gallery, and the request is skipped if the controller
		// already started one.
		if(ClubController.getInstance().getPlayers(sportName).size() == 0){
			// No data. Show progress dialog
			myShowDialog(4, getString(com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title));
			shownPlayersProgressDialog = true;
			if (!clubController.hasInitiatedGetPlayers()) {
				clubController.obtainPlayersData(sportName, null);
			}
		} else {
			initializePlayersGallery();
		}		
 		
		// Same singleton as the field of the same name.
		CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();

		// Competitions feed the info selector entries; their arrival message rebuilds the selector
		// and may close the dialog.
		if(!competitionsController.hasCompetitionsData(sportName)){ 
			// Competitions data not present, hence launch the load
			myShowDialog(4, getString(com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title));
			shownCompetitionsProgressDialog = true;
			competitionsController.obtainCompetitionsFromServer(true, sportName);
		}
		
		return panel;
	}
	

	/**
	 * Rows are built when the selected player has field position 1 and the goalkeeper panel is
	 * empty, or when playerStatsPanel has no children; values are then painted from cached
	 * statistics or fetched first.
	 */
	private void updatePlayerStatsView(final String competitionId) {
		if((playerSelected.getFieldPosition() == 1 && goalKeeperStatsPanel.getChildCount() == 0)
				|| playerStatsPanel.getChildCount() == 0) {
			createStatsView();
		}
		
		PlayerStatistics playerStats = playerSelected.getStatistics(competitionId);
		
		// Null statistics mean this competition has not been loaded for the player; the fetch
		// stores them on the controller side, and paintStats reads them back from playerSelected.
		if (playerStats == null) {
			// Launch the petition to the server
			new BaseAsyncTask<Void, Void, Void>(this){

				@Override
				protected int getProgressResource() {
					return com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					clubController.send_getPlayerStatistics(currentSelectionPosition, sportName, competitionId);
					return null;
				}
				
				@Override
				protected void onPostExecute2(Void result) {
					paintStats(competitionId);
				}
				
				// A server error also calls paintStats, which changes no values while the
				// statistics are still null.
				@Override
				protected void processResponseError(GPResponseException e) {
					paintStats(competitionId);
				}
			}.execute();
			
		} else {
			paintStats(competitionId);
		}
	}

	/**
	 * Writes each statistic value into its row; it depends on createStatsView having built the
	 * chosen panel as alternating row and separator children in table order.
	 */
	private void paintStats(String competitionId) {
		int[][] selectedConf;
		LinearLayout statsPanelSelected;
		if (sportName.equals("basket")) {
			selectedConf = basketStatsConf;
			statsPanelSelected = basketStatsPanel;
		} else if (playerSelected.getFieldPosition() == 1) {
			selectedConf = goalKeeperStatsConf;
			statsPanelSelected = goalKeeperStatsPanel;
		} else {
			selectedConf = statsConf;
			statsPanelSelected = playerStatsPanel;
		}
		
		PlayerStatistics playerStats = playerSelected.getStatistics(competitionId);
		if (playerStats != null) {
			// Update panels: even children are stat rows, odd children are separators
			int childrenViews = 2 * selectedConf.length;
			for (int i = 0; i < childrenViews; i++) {
				if(i % 2 == 0) {
					LinearLayout childPanel = (LinearLayout) statsPanelSelected.getChildAt(i);
					TextView statsValue = (TextView) childPanel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.statsValue);
					statsValue.setText(playerStats.getPlayerStat(selectedConf[i/2][0]));
				}
			}
		}
	}
	
	/**
	 * Rebuilds one statistics panel from scratch, one inflated row plus one divider per table
	 * pair, choosing the panel by the same sport and position rule as paintStats.
	 */
	private void createStatsView() {
		int[][] selectedConf;
		LinearLayout statsPanel;
		if (sportName.equals("basket")) {
			selectedConf = basketStatsConf;
			statsPanel = basketStatsPanel;
		} else if (playerSelected.getFieldPosition() == 1) {
			selectedConf = goalKeeperStatsConf;
			statsPanel = goalKeeperStatsPanel;
		} else {
			selectedConf = statsConf;
			statsPanel = playerStatsPanel;
		}
		
		// Clearing first keeps the row and separator pairs starting at child 0, which paintStats
		// relies on for its index arithmetic.
		statsPanel.removeAllViewsInLayout();
		
		Resources resources = getResources();
		// Dip sizes become pixels for the current density; at density 2.0, the 1, 7, 3 and 10 dp
		// values become 2, 14, 6 and 20 px, and the int casts below drop any fraction.
		float sepHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
		float sepHorizMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, resources.getDisplayMetrics());
		float sepVertMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, resources.getDisplayMetrics());
		float rowHorizMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
		
		int statsSize = selectedConf.length;
		Log.i(LOG_TAG, "To create "+statsSize+" stats panels");
		for (int index = 0; index < selectedConf.length; index++) {
			LinearLayout panel = (LinearLayout)View.inflate(this,
					com.dalnoren.mcclient.MyMadrid.R.layout.club_player_stats_row,
					null);
			
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rowParams.leftMargin = (int) rowHorizMargin;
			rowParams.rightMargin = (int) rowHorizMargin;
			panel.setLayoutParams(rowParams);
			
			TextView statName = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.statsName);
			// Column 1 holds a string resource id, so this is the resource overload of setText.
			statName.setText(selectedConf[index][1]);
			
			statsPanel.addView(panel);

			// Adds the line into the layout
			View sep = new View(this);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)sepHeight);
			params.bottomMargin = (int) sepVertMargin;
			params.topMargin = (int) sepVertMargin;
			params.leftMargin = (int)sepHorizMargin;
			params.rightMargin = (int)sepHorizMargin;
			sep.setLayoutParams(params);
			sep.setBackgroundResource(com.dalnoren.mcclient.MyMadrid.R.drawable.divider);
			
			statsPanel.addView(sep);
		}
		
		// The freshly built panel is made the only visible child of the selector panels container.
		updateVisibilityInfoPanels(statsPanel);
	}
	
	/**
	 * Requires at least one player, because the first player is read to preset playerSelected;
	 * image tiles are sized 103 by 150 dp.
	 */
	private void initializePlayersGallery() {
		List<PlayerVO> players = clubController.getPlayers(sportName);
		
		int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 103, getScreenMetrics());
		int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getScreenMetrics());
		
		// The adapter only receives the player count, so the gallery length must match the
		// controller's list that the listener indexes.
		playersGallery.setAdapter(new PlayersGalleryImageAdapter(this, players.size(), sportName, width, height, Color.parseColor("#00FFFFFF")));
		
        playersGallery.setSelection(0);
        
        PlayerVO player = players.get(0);
        
	   playerSelected = player;
	}

	/**
	 * Shows the given view and hides every other child of selectorPanelsContainer, so only one
	 * info panel is visible at a time; the container must have been bound by a players panel
	 * first.
	 */
	private void updateVisibilityInfoPanels(View visiblePanel) {
		visiblePanel.setVisibility(RelativeLayout.VISIBLE);
		
		int children = selectorPanelsContainer.getChildCount();
		for (int i = 0; i < children; i++) {
			View view = selectorPanelsContainer.getChildAt(i);
			
			if(view != visiblePanel) {
				view.setVisibility(RelativeLayout.GONE);
			}
		}
	}
	
	
	/**
	 * Shows one long-text detail of the player, taken from the PlayerVO when present; a null value
	 * starts a server fetch whose result is written into the shared text view.
	 */
	private void updatePlayerTextView(PlayerVO.DetailType detailType, PlayerVO player) {
		String value = null;
		
		switch (detailType) {
		case curiosities:
			value = player.getCuriosities();
			break;
			
		case description:
			value = player.getDescription();
			break;

		case career:
			value = player.getCareer();
			break;
			
		case honours:
			value = player.getHonours();
			break;
		default:
			break;
		}
		
		// The detail type travels as a string and the task turns it back with DetailType.valueOf,
		// so the string must be the constant's name as toString gives it.
		if(value == null) {
			// Get info from server
			new GetPlayerDetailsTask(this, playerInfoTextView, currentSelectionPosition).execute(new String[]{sportName, player.getName(), detailType.toString()});
			
		} else {
			((TextView)playerInfoTextView).setText(value);
		}
	}
	
	/**
	 * Builds the same players gallery as generatePlayersViewNEW, but binds only the personal-data
	 * views, does not touch the info panels or the competitions load, and gives the adapter -1 as
	 * its colour.
	 */
	public View generatePlayersView(){
		LinearLayout panel = (LinearLayout)View.inflate(this,
				com.dalnoren.mcclient.MyMadrid.R.layout.club_players_layout_new,
				null);
		
		playersGallery = (Gallery) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playersGallery);
		playersGallery.setCallbackDuringFling(false);
        
        selectedPlayerName = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerDisplayedName);
        selectedPlayerWeight = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerWeight);
        selectedPlayerHeight = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerHeight);
        selectedPlayerBirthDate = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerBirthDate);
        selectedPlayerBirthPlace = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerBirthPlace);
        selectedPlayerNationality = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerNationality);
        playersGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {
				playerSelected = clubController.getPlayers(sportName).get(position);
				
				selectedPlayerName.setText(composePlayerText(playerSelected));
				TextView selectedPlayerNumber = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.playerDisplayedNumber);
				selectedPlayerNumber.setText(playerSelected.getNumber());
		        selectedPlayerWeight.setText(playerSelected.getWeight());
		        selectedPlayerHeight.setText(playerSelected.getHeight());
		        selectedPlayerBirthDate.setText(playerSelected.getBirthDate());
		        selectedPlayerBirthPlace.setText(playerSelected.getBirthPlace());
		        selectedPlayerNationality.setText(playerSelected.getNationality());
				currentSelectionPosition = position;
				currentInfoShown = PERSONAL_DATA_SECTION;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		
		// The empty-list path is the same as in generatePlayersViewNEW: show the dialog and
		// request players once.
		if(ClubController.getInstance().getPlayers(sportName).size() == 0){
			// No data. Show progress dialog
			myShowDialog(4, getString(com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title));
			shownPlayersProgressDialog = true;
			if (!clubController.hasInitiatedGetPlayers()) {
				clubController.obtainPlayersData(sportName, null);
			}
		} else {
			List<PlayerVO> players = clubController.getPlayers(sportName);
			
			int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 103, getScreenMetrics());
			int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getScreenMetrics());
			playersGallery.setAdapter(new PlayersGalleryImageAdapter(this, players.size(), sportName, width, height, -1));
            playersGallery.setSelection(0);
            
            PlayerVO player = players.get(0);
            
    	    playerSelected = player;
		}
		
		
		
		return panel;
	}
	
	/**
	 * Builds a two-line styled label: the name in a larger font coloured with the dark_blue
	 * resource, then the player's position on the next line.
	 */
	private CharSequence composePlayerText(PlayerVO playerVO){
		String name = playerVO.getName();
		Spanned text = Html.fromHtml("<bold><big><font color='"+getResources().getColor(com.dalnoren.mcclient.MyMadrid.R.color.dark_blue)+"'>" + name + "</font></big></bold><br>" + playerVO.getPosition());
		return text;
	}

	/**
	 * Board members are not stored per sport; the cached list is used when it is non-empty,
	 * otherwise it is fetched on a BaseAsyncTask before the view is drawn.
	 */
	public void paintBoardSection() {
		if ((clubController.getBoardMembers() == null) || (clubController.getBoardMembers().size() == 0)){
			// Initial charge of board members
			// Show progress dialog
			new BaseAsyncTask<Void, Void, Void>(this){

				@Override
				protected int getProgressResource() {
					return com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					clubController.send_getBoardMembers();
					return null;
				}
				
				@Override
				protected void onPostExecute2(Void result) {
					updateBoardView();					
				}
			}.execute();
			
		} else {
			updateBoardView();
		}
	}

	/**
	 * Draws the panels related to the Board section.
	 */
	private void updateBoardView() {
		// Recorded before drawing so that getNavigationPath picks the board path.
		currentSectionShown = BOARD_SECTION;
		
		clearMainContent();

		View view = generateBoardView();
		section_content.addView(view);
	}
	
	/**
	 * Inflates the board panel and binds its gallery and text views; cached members fill the
	 * gallery at once, otherwise the dialog is shown and the members request is started unless one
	 * is already running.
	 */
	public View generateBoardView(){
		LinearLayout panel = (LinearLayout)View.inflate(this,
				com.dalnoren.mcclient.MyMadrid.R.layout.club_board_layout,
				null);
		
		boardGallery = (Gallery) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.boardGallery);
		boardGallery.setCallbackDuringFling(false);
        
        selectedBoardMemberName = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.boardMemberDisplayedName);
        selectedBoardMemberBiography = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.boardMemberBiography);
        boardGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {
				// The position indexes the controller's member list, whose size was given to the
				// adapter.
				BoardVO boardMemberVO = clubController.getBoardMembers().get(position);
				
				selectedBoardMemberName.setText(composeBoardMemberText(boardMemberVO));
				selectedBoardMemberBiography.setText(boardMemberVO.getBiography());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		if(clubController.getBoardMembers().size() == 0){
			// No data. Show progress dialog
			myShowDialog(4, getString(com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title));
			boardShowedProgressDialog = true;
			if (!clubController.hasInitiatedGetBoardMembers()) {
				clubController.obtainBoardMembersData();
			}
		} else {
			initializeBoardGallery();
		}
		
		return panel;
	}

	/**
	 * Requires at least one member; the first member's text is written straight away so the panel
	 * is not blank before any selection callback.
	 */
	private void initializeBoardGallery() {
		List<BoardVO> members = clubController.getBoardMembers();
		
		int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 103, getScreenMetrics());
		int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getScreenMetrics());
		boardGallery.setAdapter(new BoardGalleryImageAdapter(this, members.size(), width, height, Color.parseColor("#00FFFFFF")));
		
		// Select the first member
        BoardVO boardMember = members.get(0);
        selectedBoardMemberName.setText(composeBoardMemberText(boardMember));
        selectedBoardMemberBiography.setText(boardMember.getBiography());
	}
	
	/**
	 * Three lines: the rank in the soft_blue colour, the name in bold and larger text, then the
	 * club_member_label string with "$member" replaced by the member id; for example, a label of
	 * "No. $member" and id "123" gives "No. 123".
	 */
	private CharSequence composeBoardMemberText(BoardVO boardMemberVO){
		Spanned text = Html.fromHtml("<font color='"+getResources().getColor(com.dalnoren.mcclient.MyMadrid.R.color.soft_blue)+"'>" + 
									  boardMemberVO.getRank() + "</font><br>" + 
				"<bold><big>" + boardMemberVO.getName() + "</big></bold><br>" + 
				getString(com.dalnoren.mcclient.MyMadrid.R.string.club_member_label).
				replace("$member", boardMemberVO.getMemberId()));
		return text;
	}

	/**
	 * Trophies are cached per sport; when none are cached they are fetched on a BaseAsyncTask, and
	 * updateTrophiesView runs in its post-execute hook.
	 */
	public void painTropiesSection() {
		if ((clubController.getTrophies(sportName) == null) || (clubController.getTrophies(sportName).size() == 0)){
			// Initial charge of trophies list
			// Show progress dialog
			new BaseAsyncTask<Void, Void, Void>(this){

				@Override
				protected int getProgressResource() {
					return com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					clubController.send_getTrophies(sportName);
					return null;
				}
				
				@Override
				protected void onPostExecute2(Void result) {
					updateTrophiesView();					
				}
			}.execute();
			
		} else {
			updateTrophiesView();
		}
	}

	/**
	 * Replaces the content with a full-size trophies panel; the listener is attached before the
	 * adapter and setSelection(0), so the first trophy's details can be filled in.
	 */
	private void updateTrophiesView() {
		clearMainContent();

		LinearLayout panel = (LinearLayout)View.inflate(this,
				com.dalnoren.mcclient.MyMadrid.R.layout.club_trophies_layout,
				null);
		panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		trophiesGallery = (Gallery) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.trophiesGallery);
		trophiesGallery.setCallbackDuringFling(false);
        
        final TextView trophiesWonView = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.trophiesWon);
        final TextView trophyDisplayedNameView = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.trophyDisplayedName);
        final TextView trophyDisplayedNumberView = (TextView) panel.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.trophyDisplayedNumber);
        
        AdapterView.OnItemSelectedListener selectedTrophyListener = new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {
				List<TrophyVO> trophies = clubController.getTrophies(sportName);
				
				TrophyVO trophySelected = trophies.get(position);
				
				trophyDisplayedNameView.setText(Html.fromHtml("<bold><big>"+trophySelected.getName()+"</big></bold>"));
				trophyDisplayedNumberView.setText(Html.fromHtml("<bold><big>"+trophySelected.getNumber()+"</big></bold>"));
				
				// The seasons always come first; a non-void description is added after a blank
				// line, so "S1, S2" with description "D" shows as "S1, S2\n\nD".
				String text = trophySelected.getSeasons();
				if(!Utils.isStringVoid(trophySelected.getDescription())){
					text += "\n\n"+trophySelected.getDescription();
				}
				trophiesWonView.setText(text);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		};
		trophiesGallery.setOnItemSelectedListener(selectedTrophyListener);
		trophiesGallery.setAdapter(new TrophiesImageAdapter(this, clubController.getTrophies(sportName).size()));

		trophiesGallery.setSelection(0);
		
		section_content.addView(panel);
	}
	
	/**
	 * Name and number in bold and larger text, with the number coloured with the dark_blue
	 * resource.
	 */
	private CharSequence composeTrophyText(TrophyVO trophy){
		String name = trophy.getName();
		int color = getResources().getColor(com.dalnoren.mcclient.MyMadrid.R.color.dark_blue);
		Spanned text = Html.fromHtml("<bold><big>" + name + "</big></bold><bold><big><font color='"+color+"' >"+trophy.getNumber()+"</font></big></bold>");
		return text;
	}

	/**
	 * Each section method calls this first, so section_content holds at most one section view at a
	 * time.
	 */
	private void clearMainContent() {
		section_content.removeAllViews();
	}

	/**
	 * Handles data-ready messages: the players and competitions cases share one progress dialog
	 * through two flags, and the board and trophies cases refill their galleries.
	 */
	@Override
	protected void handleDataMessage(Message msg) {
		switch (msg.what) {
			case MSG_CLUB_FOOTBALL_PLAYERS:
				// If both loads started and players arrive first, the competitions flag is still
				// true, so the dialog stays open; when competitions then arrive, the players flag
				// is false and the dialog closes.
				if(shownPlayersProgressDialog && !shownCompetitionsProgressDialog){
					myDismissDialog();
				}
				shownPlayersProgressDialog = false;
				// The players message can arrive before any players panel exists, so the gallery
				// is only filled when one is bound.
				if(playersGallery != null) {
					initializePlayersGallery();
				}
				break;
			case MSG_CALENDAR_GET_COMPETITIONS_CONF:
				// Redraw info selector
				initInfoSelector();
				
				if(!shownPlayersProgressDialog && shownCompetitionsProgressDialog){
					myDismissDialog();
				}
				shownCompetitionsProgressDialog = false;
				break;
			case MSG_CLUB_BOARD_MEMBERS:
				if(boardShowedProgressDialog){
					myDismissDialog();
				}
				if (boardGallery != null) {
					initializeBoardGallery();
				}
				break;
			case MSG_CLUB_GET_TROPHIES:
				// Dismisses without checking a flag and needs trophiesGallery to be bound, since
				// it resets that gallery's adapter with the new count.
				myDismissDialog();
				trophiesGallery.setAdapter(new TrophiesImageAdapter(this, clubController.getTrophies(sportName).size()));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Inner class created to allow representing the list of trophies won by the club. 
	 *  
	 */
	public class TrophiesImageAdapter extends GalleryAdapter{

		  public TrophiesImageAdapter(Context c, int imagesNumber) {
		    super(c, imagesNumber);
		  }

		  public View getView(int position, View convertView, ViewGroup parent) {
		    
			ImageView i = new ImageView(mContext);
			
			ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
			resManager.setImageForSource(clubController.getTrophies(sportName).get(position).getImageURL(), i);
			
			// The height is 150 dp converted to pixels, and the width is the players gallery
			// element dimension.
			int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getScreenMetrics());
			int width = mContext.getResources().getDimensionPixelSize(com.dalnoren.mcclient.MyMadrid.R.dimen.club_gallery_players_element_size);
			
			i.setLayoutParams(new Gallery.LayoutParams(width, height));
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		    return i;
		  }

	}
	
	/**
	 * Board gallery adapter that keeps each loaded drawable in a SoftReference slot per position,
	 * so images can be reused until the collector frees them under memory pressure.
	 */
	public class BoardGalleryImageAdapter extends GalleryAdapter{
		 /**
		  * A width and height of -1 mean no explicit size was given, and a colour of 0 means no
		  * background colour is set.
		  */
		 private int widthImage = -1;
		 private int heightImage = -1;
		 private int bgColorImage = 0;
		 private SoftReference<Drawable>[] images;
		
		  public BoardGalleryImageAdapter(Context c, int imagesNumber, int widthImage, int heightImage, int bgColorImage) {
			  super(c, imagesNumber);
			  // One slot per member; all slots start null and are filled only when an image is
			  // found in the manager's cache.
			  images = new SoftReference[imagesNumber];
			  this.widthImage = widthImage;
			  this.heightImage = heightImage;
			  this.bgColorImage = bgColorImage;
		  }

		  public View getView(int position, View convertView, ViewGroup parent) {
		    
			List<BoardVO> members = clubController.getBoardMembers();
			BoardVO member = members.get(position);
			  
			ImageView i = new ImageView(mContext);
			// A colour parsed from "#00FFFFFF" is 0x00FFFFFF, which is non-zero, so it is applied
			// as the background.
			if(bgColorImage != 0){
				i.setBackgroundColor(bgColorImage);
			}
			// Get image
			Drawable realImage = null;
			// A cleared or never-filled slot yields null, which sends control to the resources
			// manager.
			SoftReference<Drawable> imageRef = images[position];
			if(imageRef != null){
				realImage = imageRef.get();
			}
			if(realImage == null){
				// Picks the image and assigns it directly to the ImageView
				ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
				
				// Cache hits are stored in the slot and set directly; otherwise the URL and view
				// are handed to the manager and nothing is stored, so the next call for this
				// position checks the cache again.
				if(resManager.existsInCache(member.getImageUrl())){
					Drawable image = resManager.getImage(member.getImageUrl());
					images[position] = new SoftReference<Drawable>(image);
					i.setImageDrawable(image);
				} else {
					resManager.setImageForSource(member.getImageUrl(), i);
				}
			} else {
				i.setImageDrawable(realImage);
			}
			
			// An explicit size is used only when both dimensions were given; otherwise a square of
			// the players gallery element size is used.
			if((widthImage != -1) && (heightImage != -1)) {
				i.setLayoutParams(new Gallery.LayoutParams(widthImage, heightImage));
			} else {
				int size = mContext.getResources().getDimensionPixelSize(com.dalnoren.mcclient.MyMadrid.R.dimen.club_gallery_players_element_size);
				i.setLayoutParams(new Gallery.LayoutParams(size, size));
			}
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		    return i;
		  }

	}

	/**
	 * Picks the header title from the sport extra: the football title or the basketball title for
	 * those two values, and the history title for any other value.
	 */
	@Override
	protected String getSectionNameForHeader() {
		String intentParam = this.getIntent().getStringExtra("sportName");
		String sectionName;
		if (intentParam.equals("football")) {
			sectionName = getString(com.dalnoren.mcclient.MyMadrid.R.string.clubFootballTitle);
		} else if (intentParam.equals("basket")) {
			sectionName = getString(com.dalnoren.mcclient.MyMadrid.R.string.clubBasketballTitle);
		} else {
			sectionName = getString(com.dalnoren.mcclient.MyMadrid.R.string.clubHistoryTitle);						
		}
		
		return sectionName;
	}

	@Override
	protected String getSectionName() {
		return null;
	}

	/**
	 * Pairs both controllers used by this screen with the base class's allHandlerFilter.
	 */
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return new CommonAbstractActivity.ControllerTuple[] {
				new CommonAbstractActivity.ControllerTuple(clubController, allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(competitionsController, allHandlerFilter)
		};
	}
	
	/**
	 * Fetches one long-text detail in the background and writes the result into the given view
	 * when done.
	 */
	public class GetPlayerDetailsTask extends BaseAsyncTask<String, Void, String>{
		
		/**
		 * The player index is fixed at construction, so a gallery change during the fetch does not
		 * alter which player is asked for.
		 */
		private int playerPosition;
		private View displayedView;
		
		public GetPlayerDetailsTask(AbstractActivity activity, View displayedView, int playerPosition){
			super(activity);
			this.playerPosition = playerPosition;
			this.displayedView = displayedView;
		}
		@Override
		protected int getProgressResource() {
			return com.dalnoren.mcclient.MyMadrid.R.string.c_load_data_progress_title;
		}
		@Override
		protected String doInBackground2(String... params) {
			// Parameters are expected in the order sport, player name, detail type name, as
			// updatePlayerTextView passes them.
			String sport = params[0];
			String playerName = params[1];
			String detailType = params[2];
			
			String detail = clubController.getPlayerDetailsFromServer(playerPosition, sport, playerName, PlayerVO.DetailType.valueOf(detailType));
			
			return detail;
		}
		
		@Override
		protected void onPostExecute2(String result) {
			((TextView)displayedView).setText(result);
		}
	}
	
	/**
	 * Builds the navigation path from the sport and the current section; for example, basketball
	 * trophies give "f_club/s_basketball/c_trophies", and the football players section gives
	 * "f_club/s_football/c_players".
	 */
	@Override
	protected String getNavigationPath() {
		String navigationPath = null;
		String intentParam = this.getIntent().getStringExtra("sportName");
		String section = currentSectionShown;
		if (currentSectionShown == null) {
			section = STAFF_SECTION;
		}
		
		// Football board has its own literal path; sports other than football and basket get no
		// path and return null.
		if (intentParam.equals("football")) {
			if(BOARD_SECTION.equalsIgnoreCase(section)){
				navigationPath = "f_club/s_football/c_board";
			} else {
				navigationPath = "f_club/s_football/c_"+section;
			}
		} else if (intentParam.equals("basket")) {
			navigationPath = "f_club/s_basketball/c_"+section;
		} 
		
		return navigationPath;

	}
}
