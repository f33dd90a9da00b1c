/*
 * Builds the club screen for one sport, where a selector switches section_content between a
 * players panel, a trophies gallery and a history page. Each paint method reads ClubController's
 * cache for the sport. When the cache is empty it runs a BaseAsyncTask that fetches from the
 * server and then calls the matching update method. Otherwise it updates the view at once. The
 * players panel pairs an image gallery with a ButtonTabHost whose panes this activity builds
 * through createTabContent. The gallery listener and the tab listener share currentSelectedPlayer,
 * currentSelectedPosition and currentStaffSubSectionShown, so whichever pane is active follows
 * both. onNewIntent rebuilds the screen only when the sport name changes.
 */
package com.dalnoren.mcclient.adapters.club;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.ButtonTabHost;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.GalleryAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.PlayersGalleryImageAdapter;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Activity for the club section. This is a base class that should be extended
 * in each type of behaviour and layout for this section
 * 
 */
public class BaseClubSportActivity extends CommonAbstractActivity implements
		TabHost.TabContentFactory {


	/**
	 * These section keys are also the tab tags of the staff tab host and the values held in
	 * currentStaffSubSectionShown. String equality against them decides which pane is refreshed.
	 */
	protected static final String BIOGRAFY_SECTION = "description";
	protected static final String TECHNICAL_PROFILE_SECTION = "profile";
	protected static final String STATISTICS_SECTION = "stats";
	protected static final String PERSONAL_DATA_SECTION = "personalData";
	public static final String LOG_TAG = "ClubSportActivity";
	/**
	 * Drop-down list attached to currentSectionSelector; generateConcreteContent gives both the
	 * same width.
	 */
	protected ListSelectorView sectionsList = null;
	/**
	 * Key of the panel now in section_content, also used to build the navigation path. It starts
	 * at the staff key because the players panel is painted first.
	 */
	protected String currentSectionShown = STAFF_SECTION;
	private static final String TROPHIES_SECTION = "trophies";
	private static final String BOARD_SECTION = "board";
	private static final String HISTORY_SECTION = "history";
	private static final String STAFF_SECTION = "players";
	/**
	 * Singleton cache of players, trophies and history per sport. Background tasks fill it and the
	 * update methods read it back on the UI thread.
	 */
	protected ClubController clubController = ClubController.getInstance();
	
	/**
	 * Chooses which sport's data is read and fetched. It is "football" when the intent extra is
	 * empty, and football alone gets the statistics tab.
	 */
	protected String sportName;
	
	protected SelectorView currentSectionSelector;

	// tabbed section
	private LinearLayout personalDataSection;
	/**
	 * Assigned only when the statistics tab pane is created; updatePlayerStatisticsView looks up
	 * its text views inside it.
	 */
	private LinearLayout statsSection;

	// Tabbed personal data pane views
	private TextView selectedPlayerName = null;
	private TextView completeName = null;
	private TextView selectedPlayerRole = null;
	private TextView selectedPlayerNumber = null;
	private TextView selectedPlayerWeight = null;
	private TextView selectedPlayerHeight = null;
	private TextView selectedPlayerBirthDate = null;
	private TextView selectedPlayerBirthPlace = null;

	// Tabbed description pane
	private TextView biographyView = null;
	// Tabbed profile pane
	private TextView profileView = null;

	/**
	 * Set by the players gallery listener. The detail, biography and statistics methods read it
	 * directly, so they depend on a gallery selection having already happened.
	 */
	private PlayerVO currentSelectedPlayer;

	/**
	 * Index of the selected player in the controller's list for this sport. The detail and
	 * statistics fetches pass it so the controller can locate that player.
	 */
	private int currentSelectedPosition;

	/**
	 * Holds exactly one section panel at a time; each update method empties it through
	 * clearMainContent before adding its own panel.
	 */
	private LinearLayout section_content;

	private RelativeLayout mainPanel;

	/**
	 * Tag of the active staff tab, so a new gallery selection refreshes only the visible pane.
	 */
	private String currentStaffSubSectionShown;

	@Override
	protected View generateConcreteContent() {

		// inflate main view
		mainPanel = (RelativeLayout) View.inflate(this,
				R.layout.clubsport_screen_layout, null);

		// by default football
		sportName = getIntent().getStringExtra("sportName");
		// A missing or empty extra falls back to football, the same rule onNewIntent applies.
		if (Utils.isStringVoid(sportName)){
			sportName = "football";
		}

		int marginVert = getResources().getDimensionPixelSize(
				R.dimen.screen_vertical_padding);
		// Two selectors share the row with three margins, e.g. a 480 px screen with 16 px margins
		// gives (480 - 48) / 2 = 216 px each.
		int selectorWidth = (getScreenMetrics().widthPixels - (marginVert * 3)) / 2;

		// mustExpandOneSelector lets a single selector take the whole width
		boolean mustExpandOneSelector = getResources().getBoolean(R.id.mustExpandOneSelector);
		if (mustExpandOneSelector){
			
			// A single selector spans the width minus two margins, e.g. 480 - 32 = 448 px.
			selectorWidth = getScreenMetrics().widthPixels - (marginVert * 2);
		}
		
		sectionsList = (ListSelectorView) mainPanel
				.findViewById(R.id.sectionsList);
		// The width is written into the existing layout params and takes effect when the view is
		// laid out.
		sectionsList.getLayoutParams().width = selectorWidth;

		currentSectionSelector = (SelectorView) mainPanel
				.findViewById(R.id.sectionSelector);
		currentSectionSelector.getLayoutParams().width = selectorWidth;

		// Index 0 maps to the staff key already held in currentSectionShown. If selecting it fires
		// the listener, the guard there prevents a second staff paint.
		initSectionsSelector();

		section_content = (LinearLayout) mainPanel
				.findViewById(R.id.section_content);

		// section_content must already be looked up, since every update method adds into it.
		painStaffSection();

		return mainPanel;

	}

	@Override
	protected String getSectionNameForHeader() {
		// Produces "<sport header> > <club title>"; onNewIntent refreshes it after the sport
		// changes.
		return getSportHeader(sportName) + " > " + getString(R.string.club_title);
	}
	@Override
	protected String getNavigationPath() {
		// The board key always yields the football path "f_club/s_football/c_board" whatever the
		// sport. Other keys embed the sport, e.g. "f_club/s_<sport>/c_trophies".
		return BOARD_SECTION.equalsIgnoreCase(currentSectionShown) ? ("f_club/s_football/c_".concat(BOARD_SECTION)) : "f_club/s_" + sportName + "/c_"+ currentSectionShown;
	}

	private void clearMainContent() {
		// Every update method clears first, so panels never stack in the container.
		section_content.removeAllViews();
	}

	@Override
	protected void onNewIntent(android.content.Intent intent) {
		
		// The sport comparison below ignores case. Re-opening the same sport keeps the current
		// panel and returns early.
		String newSportName = intent.getStringExtra("sportName");
		if (Utils.isStringVoid(newSportName)){
			newSportName = "football";
		}
		Log.i(LOG_TAG, "onNewIntent with sport name :"+newSportName);
		if (newSportName.equalsIgnoreCase(sportName)){
			return;
		} else{
			sportName = newSportName;
		}
		
		// The content is emptied and the selector rebuilt before the staff paint, and the header
		// is refreshed last so it reads the new sportName. updateStaffView later resets
		// currentSectionShown to the staff key.
		this.clearMainContent();
		this.initSectionsSelector();
		this.painStaffSection(); 
		this.refreshHeaderSectionName();
	};
	
	

	/**
	 * Three labels in fixed order; the listener maps positions 0, 1 and 2 to the staff, trophies
	 * and board keys.
	 */
	protected void initSectionsSelector() {
		final List<String> sections = new ArrayList<String>();

		sections.add(getString(R.string.playersTitle));
		sections.add(getString(R.string.thophiesTitle));
		sections.add(getString(R.string.historyTitle));

		currentSectionSelector.setDropDownListView(null, sectionsList, new SelectorListAdapter(
				sections, this));

		currentSectionSelector
				.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

					@Override
					public void onSelectedElement(int position) {
						
						// For example, position 1 gives "trophies", and any position other than 0
						// or 1 gives the board key.
						String selectedSection = position == 0 ? STAFF_SECTION
								: (position == 1 ? TROPHIES_SECTION : BOARD_SECTION);
						// This compares the stored section key with the selected section's key. Only when
						// they differ is a section repainted and a navigation notification sent.
						if (!currentSectionShown.equals(selectedSection)){
							
							if (position == 0) {
								currentSectionShown = STAFF_SECTION;
								painStaffSection();

							} else if (position == 1) {
								currentSectionShown = TROPHIES_SECTION;
								painTropiesSection();
								
							} else if (position == 2) {
								// Position 2 stores the board key but paints the history view, so
								// its navigation path is the football board path.
								currentSectionShown = BOARD_SECTION;
								painHistorySection();
							}
							//send navigation notification
							sendNavigationNotification();
							
						}
					}
				});
		//By default first element is selected
		currentSectionSelector.setSelection(0);
	}

	/**
	 * A null or empty cached list triggers a fetch before the view is built; a non-empty list
	 * updates at once.
	 */
	protected void painTropiesSection() {

		// Get trophies
		List<TrophyVO> trophies = clubController.getTrophies(sportName);

		if (trophies == null || trophies.size() == 0) {

			final BaseAsyncTask<Void, Void, Void> trophiesTask = new BaseAsyncTask<Void, Void, Void>(
					this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params)
						throws Exception {

					// Fills the controller cache on the background thread; onPostExecute2 then
					// builds the view from that cache.
					clubController.send_getTrophies(sportName);
					return null;
				}

				@Override
				protected void onPostExecute2(Void result) {
					updateTrophiesView();
				}

			};
			trophiesTask.execute();
		} else {
			updateTrophiesView();
		}
	}

	/**
	 * Rebuilds the trophies panel as an image gallery plus three text views for the selected
	 * trophy's name, seasons and count.
	 */
	private void updateTrophiesView() {

		clearMainContent();

		LinearLayout panel = (LinearLayout) View.inflate(this,
				R.layout.club_trophies_layout, null);
		panel.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		Gallery trophiesGallery = (Gallery) panel
				.findViewById(R.id.trophiesGallery);
		// With fling callbacks off, selection fires only when the gallery settles, not for every
		// item passed during a fling.
		trophiesGallery.setCallbackDuringFling(false);

		final TextView trophiesWonView = (TextView) panel
				.findViewById(R.id.trophiesWon);
		final TextView trophyDisplayedNameView = (TextView) panel
				.findViewById(R.id.trophyDisplayedName);
		final TextView trophySeasonsView = (TextView) panel
				.findViewById(R.id.trophySeasons);

		// Listener when an item in the gallery is selected
		trophiesGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {

				// The list is re-read on each selection and indexed by gallery position. The
				// adapter's count comes from the same list's size, so the positions stay in range.
				List<TrophyVO> trophies = clubController.getTrophies(sportName);

				TrophyVO trophySelected = trophies.get(position);
				trophyDisplayedNameView.setText(trophySelected.getName());
				trophySeasonsView.setText(trophySelected.getSeasons());
				trophiesWonView.setText(trophySelected.getNumber());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// The adapter receives only the count; its getView reads each image URL from the
		// controller by position.
		trophiesGallery.setAdapter(new TrophiesImageAdapter(this, clubController
				.getTrophies(sportName).size()));
		// Selecting index 0 fills the three text views with the first trophy's details.
		trophiesGallery.setSelection(0);

		// Add gallery view
		section_content.addView(panel);
	}

	protected void painHistorySection() {

		// Enum valueOf needs an exact constant name, so a sport name with no matching constant
		// throws IllegalArgumentException.
		final HistoryItemVO.HistoryItemType type = HistoryItemVO.HistoryItemType.valueOf(sportName);

		// History counts as loaded once the list of section names for this type is non-empty.
		if (clubController.getHistorySections(type) == null || clubController.getHistorySections(type).size() == 0) {

			final BaseAsyncTask<Void, Void, Void> trophiesTask = new BaseAsyncTask<Void, Void, Void>(
					this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params)
						throws Exception {

					// Only the first section's item list is fetched, matching updateHistoryView,
					// which shows only that section.
					List<String> sections = clubController.send_GetHistorySections(type);
					if (sections != null && sections.size() > 0){
						clubController.send_GetHistoryInfoList(type, sections.get(0));
					}
					return null;
				}

				@Override
				protected void onPostExecute2(Void result) {
					updateHistoryView();
				}

			};
			trophiesTask.execute();
			
		} else {
			updateHistoryView();

		}
	}

	private void updateHistoryView() {

		clearMainContent();
		HistoryItemVO.HistoryItemType type = HistoryItemVO.HistoryItemType.valueOf(sportName);
		List<String> sections = clubController.getHistorySections(type);	
		List<HistoryItemVO> historyList =null;
		if (sections != null && sections.size() > 0){
			// Only the first section's items are read; any other sections are ignored.
			historyList = clubController.getHistoricItemsList(type, sections.get(0));
		}		
		
		if (historyList != null && historyList.size() > 0){

			LinearLayout panel = (LinearLayout) View.inflate(this,
					R.layout.club_history_section_layout, null);
			panel.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	
			// Append HTML to webview		
			String htmldata = historyList.get(0).getText();
			WebView content = (WebView) panel.findViewById(R.id.historyContentView);
			// A fully transparent background lets the panel's own background show behind the HTML.
			content.setBackgroundColor(0x00000000);	
			// The HTML is loaded as UTF-8 text/html under a fixed base URL, with about:blank as
			// the history entry.
			content.loadDataWithBaseURL("pepe://dkjf/s", htmldata, "text/html", "utf-8", "about:blank");
			
			
			// Config images gallery
			Gallery imagesGallery = (Gallery) panel.findViewById(R.id.historyImagesGallery);
			imagesGallery.setCallbackDuringFling(false);			
			// One image per history item, in list order.
			imagesGallery.setAdapter(new HistoryImageAdapter(this,
					historyList));
			imagesGallery.setSelection(0);
			section_content.addView(panel);

		}else{
			// If there are no sections or no items for the first section, an error dialog is
			// shown instead of a panel.
			myShowDialog(createErrorDialog(getString(R.string.c_error_unknown)));
		}
	}

	// Players section support

	protected void painStaffSection() {

		// Get Players
		List<PlayerVO> players = clubController.getPlayers(sportName);

		// Same cache-or-fetch pattern as the trophies: players are requested from the server only
		// when the cached list is null or empty.
		if (players == null || players.size() == 0) {

			final BaseAsyncTask<Void, Void, Void> getPlayersTask = new BaseAsyncTask<Void, Void, Void>(
					this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params)
						throws Exception {

					// The team id comes from a configuration property and is turned into a String
					// for the request.
					String brandTeamId = HelpController.getInstance().getConfigurationProperty("brandTeamId");
					clubController.getPlayersDataFromServer(sportName, "" + brandTeamId);
					return null;
				}

				@Override
				protected void onPostExecute2(Void result) {
					updateStaffView();
				}

			};
			getPlayersTask.execute();
		} else {
			updateStaffView();
		}
	}

	private void updateStaffView() {

		// Resetting the key here keeps the navigation path and the selector's guard in step after
		// onNewIntent repaints the staff section.
		currentSectionShown = STAFF_SECTION;
		clearMainContent();
		View view = generatePlayersView();
		section_content.addView(view);

	}

	
	private void printPosition(String component, View view){
		Log.i(LOG_TAG, component+" : Top "+view.getTop()+" Bottom : "+view.getBottom());
	}
	/**
	 * The header text view fields are reassigned on every call, so the gallery listener always
	 * writes into the panel that is currently shown.
	 */
	public View generatePlayersView() {

		// Inflate main panel
		LinearLayout panel = (LinearLayout) View.inflate(this,
				R.layout.club_players_layout, null);

		// Config players gallery
		Gallery playersGallery = (Gallery) panel
				.findViewById(R.id.playersGallery);
		playersGallery.setCallbackDuringFling(false);

		// Config views for the selected player
		selectedPlayerName = (TextView) panel
				.findViewById(R.id.playerDisplayedName);
		selectedPlayerRole = (TextView) panel
				.findViewById(R.id.playerDisplayedRole);
		selectedPlayerNumber = (TextView) panel
				.findViewById(R.id.playerDisplayedNumber);

		// The active tab is reset to personal data, the first tab addButtonTabs adds, each time
		// the panel is built.
		currentStaffSubSectionShown = PERSONAL_DATA_SECTION;
		// Listener when an item in the gallery is selected
		playersGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {

				// The position is stored before any pane refresh, because the fetches in those
				// panes use it.
				currentSelectedPosition = position;

				PlayerVO player = clubController.getPlayers(sportName).get(
						position);
				currentSelectedPlayer = player;
				selectedPlayerName.setText(player.getSportName());
				selectedPlayerRole.setText(player.getPosition());
				// An empty number hides the view with INVISIBLE, which keeps its space in the
				// layout, unlike GONE.
				if (Utils.isStringVoid(player.getNumber())) {
					selectedPlayerNumber.setVisibility(View.INVISIBLE);
				} else {
					selectedPlayerNumber.setVisibility(View.VISIBLE);
					selectedPlayerNumber.setText(player.getNumber());
				}

				Log.i(LOG_TAG,
						"currentStaffSubSectionShown is "
								+ currentStaffSubSectionShown);

				// Only the active tab's pane is refreshed; the other panes update when
				// onTabChanged selects them.
				if (currentStaffSubSectionShown.equals(PERSONAL_DATA_SECTION)) {
					updatePersonalDataPanel(player);
				} else if (currentStaffSubSectionShown
						.equals(TECHNICAL_PROFILE_SECTION)) {
					updateBiographyProfilePanel(PlayerVO.DetailType.profile, profileView);
				} else if (currentStaffSubSectionShown
						.equals(BIOGRAFY_SECTION)) {
					updateBiographyProfilePanel(PlayerVO.DetailType.description,
							biographyView);
				} else if (currentStaffSubSectionShown
						.equals(STATISTICS_SECTION)) {
					paintPlayerStatistics();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		List<PlayerVO> players = clubController.getPlayers(sportName);

		//set player element's size
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 103, getScreenMetrics());
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getScreenMetrics());

		playersGallery.setAdapter(new PlayersGalleryImageAdapter(this, players
				.size(), sportName, width, height, -1));
		// Selecting index 0 makes the first player current through the listener, filling the
		// header and the active pane.
		playersGallery.setSelection(0);

		// Config second part of the screen

		// Config tab host
		final ButtonTabHost tab = (ButtonTabHost) panel
				.findViewById(R.id.staffTabHost);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		View view = tab.getTabContentView();
		// Background and padding go through protected hooks, so subclasses can restyle the staff
		// tabs.
		setStaffDetailsBackground(view, R.drawable.box_bg);
		int separationWidth = getResources().getDimensionPixelSize(
				R.dimen.club_staff_tabhost_buttons_separation);		
		tab.setTabButtonsSeparationWidth(separationWidth);
		configureStaffTabPadding(tab);
		tab.setLayoutParams(params);
		// Each tab is added with this activity as its content factory, so createTabContent builds
		// every pane.
		addButtonTabs(tab);

		tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabName) {

				// The tag is stored first so that later gallery selections refresh the same pane.
				currentStaffSubSectionShown = tabName;

				if (tabName.equals(PERSONAL_DATA_SECTION)) {
					updatePersonalDataPanel(currentSelectedPlayer);
				} else if (tabName.equals(TECHNICAL_PROFILE_SECTION)) {
					updateBiographyProfilePanel(PlayerVO.DetailType.profile,
							profileView);
				} else if (tabName.equals(BIOGRAFY_SECTION)) {
					updateBiographyProfilePanel(PlayerVO.DetailType.description,
							biographyView);
				} else if (tabName.equals(STATISTICS_SECTION)) {
					paintPlayerStatistics();
				}
			}

		});

		return panel;
	}

	/**
	 * Method for setting the background of the tabs inside
	 * the staff section
	 * @param staffView
	 */
	protected void setStaffDetailsBackground(View staffView, int resId){			
		staffView.setBackgroundResource(resId);
	}
	/**
	 * method for configure the paddings of the tabs inside de staff section
	 * @param tab
	 */
	protected void  configureStaffTabPadding(final ButtonTabHost tab){
		//set the tabhost horizontal paddings
		int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		// Horizontal padding goes on the whole host and vertical padding on the tab button row.
		tab.setPadding(marginHorizontal, 0, marginHorizontal, 0);
		int marginVertical = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		tab.setTabWidgetPadding(0, marginVertical, 0, marginVertical);
		
		//set the tabContent paddings
		View view = tab.getTabContentView();
		// 5 dp above and below the tab content, converted to pixels with the screen metrics.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getScreenMetrics());
		view.setPadding(0, padding, 0, padding);
		

	}


	/**
	 * The personal data tab comes first and is therefore the default pane. Football adds a
	 * statistics tab, and every other sport adds a technical profile tab instead. Each tag is a
	 * section key that both listeners compare against.
	 */
	protected void addButtonTabs(final ButtonTabHost tab) {
		tab.addButtonTab(PERSONAL_DATA_SECTION,
				getString(R.string.club_personal_data_title), null, false,
				this);
		tab.addButtonTab(BIOGRAFY_SECTION,
				getString(R.string.club_biography_title), null, false, this);
		if (sportName.equals("football")) {
			tab.addButtonTab(STATISTICS_SECTION,
					getString(R.string.club_stats_title), null, false, this);
		} else {
			tab.addButtonTab(TECHNICAL_PROFILE_SECTION,
					getString(R.string.club_profile_title), null, false, this);
		}
	}

	@Override
	public View createTabContent(String tag) {

		View view = null;

		if (tag.equals(PERSONAL_DATA_SECTION)) {
			// Inflate personal data section
			personalDataSection = (LinearLayout) View.inflate(this,
					R.layout.club_player_details_section, null);

			// Config components
			completeName = (TextView) personalDataSection
					.findViewById(R.id.completeName);
			selectedPlayerWeight = (TextView) personalDataSection
					.findViewById(R.id.playerWeight);
			selectedPlayerHeight = (TextView) personalDataSection
					.findViewById(R.id.playerHeight);
			selectedPlayerBirthDate = (TextView) personalDataSection
					.findViewById(R.id.playerBirthDate);
			selectedPlayerBirthPlace = (TextView) personalDataSection
					.findViewById(R.id.playerBirthPlace);

			// This pane can be created before any player is selected, hence the null check; the
			// gallery listener fills it later.
			if (currentSelectedPlayer != null) {
				updatePersonalDataPanel(currentSelectedPlayer);
			}
			view = personalDataSection;

		} else if (tag.equals(TECHNICAL_PROFILE_SECTION)) {

			profileView = new CustomTextView(this);
			profileView.setTextColor(getResources().getColor(
					R.color.c_subtitle_font));

			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
					getScreenMetrics());
			profileView.setPadding(padding, 0, padding, 0);

			// Fills the profile text right away from currentSelectedPlayer, fetching it first if
			// it is not loaded.
			updateBiographyProfilePanel(PlayerVO.DetailType.profile, profileView);

			view = profileView;

		} else if (tag.equals(BIOGRAFY_SECTION)) {

			biographyView = new CustomTextView(this);
			biographyView.setTextColor(getResources().getColor(
					R.color.c_subtitle_font));
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
					getScreenMetrics());
			biographyView.setPadding(padding, 0, padding, 0);

			updateBiographyProfilePanel(PlayerVO.DetailType.description, biographyView);

			view = biographyView;

		} else if (tag.equals(STATISTICS_SECTION)) {
			// Inflate player stats section
			statsSection = (LinearLayout) View.inflate(this,
					R.layout.club_player_stats_section, null);

			// Filled right away from currentSelectedPlayer; a missing statistics object triggers a
			// fetch.
			paintPlayerStatistics();

			view = statsSection;

		}

		// Every pane is wrapped in a ScrollView so long biography or profile text can scroll.
		ScrollView container = new ScrollView(this);
		ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		container.setLayoutParams(params2);
		container.addView(view);

		return container;

	}

	/**
	 * Copies five player fields into the personal data views; the player must be non-null and this
	 * pane must already exist.
	 */
	private void updatePersonalDataPanel(PlayerVO player) {

		// Set up values in the personal data view
		completeName.setText(player.getName());
		selectedPlayerWeight.setText(player.getWeight());
		selectedPlayerHeight.setText(player.getHeight());
		selectedPlayerBirthDate.setText(player.getBirthDate());
		selectedPlayerBirthPlace.setText(player.getBirthPlace());

	}

	private void updateBiographyProfilePanel(final PlayerVO.DetailType detailType,
			final TextView textView) {

		// Detect if it necessary to get detail information from the server
		if (((this.currentSelectedPlayer.getDescription() == null) && detailType
				.equals(PlayerVO.DetailType.description))
				|| ((this.currentSelectedPlayer.getProfile() == null) && detailType
						.equals(PlayerVO.DetailType.profile))) {
			final BaseAsyncTask<Void, Void, Void> getBiographyData = new BaseAsyncTask<Void, Void, Void>(
					this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params)
						throws Exception {
					// Requests the detail by stored position, sport and name; onPostExecute2 then
					// reads the text back from currentSelectedPlayer.
					clubController.getPlayerDetailsFromServer(
							currentSelectedPosition, sportName,
							currentSelectedPlayer.getName(), detailType);
					return null;
				}

				@Override
				protected void onPostExecute2(Void result) {

					if (detailType.equals(PlayerVO.DetailType.description)) {
						textView.setText(currentSelectedPlayer.getDescription());
					} else {
						textView.setText(currentSelectedPlayer.getProfile());
					}
				}

			};
			getBiographyData.execute();
		} else if (detailType.equals(PlayerVO.DetailType.description)) {
			textView.setText(this.currentSelectedPlayer.getDescription());
		} else {
			textView.setText(this.currentSelectedPlayer.getProfile());
		}
	}

	protected void paintPlayerStatistics() {

		// Look for data and if doesn't exist, request data to the server
		if (currentSelectedPlayer.getStatistics() == null) {

			final BaseAsyncTask<Void, Void, Void> playersStatsTask = new BaseAsyncTask<Void, Void, Void>(
					this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params)
						throws Exception {

					String brandId = HelpController.getInstance()
							.getConfigurationProperty("brandTeamId");
					// Statistics are requested by list position, sport and team id.
					clubController.send_getPlayerStatistics(
							currentSelectedPosition, sportName, brandId);
					return null;
				}

				@Override
				protected void onPostExecute2(Void result) {

					updatePlayerStatisticsView();
				}

				@Override
				protected void processResponseError(
						GPResponseException responseException) {

					// On a response error the table is shown with empty data
					updatePlayerStatisticsView();

				}

			};
			playersStatsTask.execute();
		} else {

			updatePlayerStatisticsView();
		}

	}

	/**
	 * Writes ten values into text views looked up inside statsSection on each call. If the player
	 * has no statistics object, a new empty PlayerStatistics is used so the table still renders.
	 */
	private void updatePlayerStatisticsView() {

		// If there are problems with the server, the information is not shown
		// any value.
		PlayerStatistics stats = currentSelectedPlayer.getStatistics();
		if (stats == null) {
			stats = new PlayerStatistics();
		}

		TextView playedMatches = (TextView) statsSection
				.findViewById(R.id.playedMatches);
		playedMatches.setText(stats.getPlayedMatches());

		TextView firstTeamMatches = (TextView) statsSection
				.findViewById(R.id.firstTeamMatches);
		firstTeamMatches.setText(stats.getFirstTeamMatches());

		TextView reserveMatches = (TextView) statsSection
				.findViewById(R.id.reserveMatches);
		reserveMatches.setText(stats.getReserveMatches());

		TextView substitutedMatches = (TextView) statsSection
				.findViewById(R.id.substitutedMatches);
		substitutedMatches.setText(stats.getSubstitutedMatches());

		TextView scoredGoals = (TextView) statsSection
				.findViewById(R.id.scoredGoals);
		scoredGoals.setText(stats.getGoalsFor());

		TextView againstGoals = (TextView) statsSection
				.findViewById(R.id.againstGoals);
		againstGoals.setText(stats.getGoalsAgainst());

		TextView assists = (TextView) statsSection.findViewById(R.id.assists);
		assists.setText(stats.getAssists());

		TextView yellowCards = (TextView) statsSection
				.findViewById(R.id.yellowCards);
		yellowCards.setText(stats.getYellowCards());

		TextView doubleYellowCards = (TextView) statsSection
				.findViewById(R.id.doubleYellowCards);
		// The double-yellow view shows the double-yellow/red count.
		doubleYellowCards.setText(stats.getDoubleYellowRedCards());

		TextView redCards = (TextView) statsSection
				.findViewById(R.id.redCards);
		redCards.setText(stats.getRedCards());

	}

	/**
	 * 
	 * An image adapter for trophy images
	 * 
	 */
	public class TrophiesImageAdapter extends GalleryAdapter {

		/**
		 * The item count is fixed at construction from the cached trophy list's size.
		 */
		public TrophiesImageAdapter(Context c, int imagesNumber) {
			super(c, imagesNumber);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is made for each call; convertView is not reused.
			ImageView i = new ImageView(mContext);
			ResourcesManagerI resManager = ResourcesManagerFactory
					.getResourcesManager();
			//To prevent bad scaling in gallery the size of the views is explicitly setted
			resManager
					.setImageForSource(
							clubController.getTrophies(sportName).get(position)
									.getImageURL(), i);
			// Each cell is a square of club_gallery_players_element_size, and FIT_CENTER keeps the
			// image's aspect ratio inside it.
			int size = mContext.getResources().getDimensionPixelSize(R.dimen.club_gallery_players_element_size);
			i.setLayoutParams(new Gallery.LayoutParams(size, size));
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);

			return i;

		}

	}

	/**
	 * Keeps the given history list and loads each item's image by position; the count comes from
	 * the list's size at construction.
	 */
	public class HistoryImageAdapter extends GalleryAdapter {

		List<HistoryItemVO> items;
		
		public HistoryImageAdapter(Context c, List<HistoryItemVO> items) {
			super(c, items.size());
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);
			ResourcesManagerI resManager = ResourcesManagerFactory
					.getResourcesManager();
			resManager
					.setImageForSource(items.get(position).getUrlImage(), i);

			return i;

		}

	}

}
