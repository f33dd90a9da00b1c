/*
 * Shows a side-by-side comparison of home and away statistics for one match, either for the two
 * teams or for one selected player per side, as a list of group labels and comparison graphs.
 * Loading methods seed the per-side stat maps, request data through the VirtualTicketHandler
 * singleton and keep the returned request ids for cancellation; the callbacks fill the maps and
 * call notifyIfLoaded, which calls updateView once the needed sides are in. preloadStats then
 * turns both maps into a mixed list of Strings and graph views, and StatsListAdapter renders it.
 * Subclasses supply player selection and decide when to call updatePlayers or updateTeamsStats.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ComparatorGraphView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchPlayerStatistics;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchTeamStatistics;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatchPlayerStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatchTeamStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.LiveMatchTeamStat;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base view whose subclasses handle selection; it owns the shared maps, loading flags and request
 * ids that the loading and callback methods below share.
 */
public abstract class VTFollowMatchStatsView extends RelativeLayout implements VirtualTicketHandler.VTStatsInterface {

	/**
	 * Both start at AdapterView.INVALID_POSITION and are only read through the getters here;
	 * subclasses are expected to set them.
	 */
	protected int homePlayerSelectedPos = AdapterView.INVALID_POSITION;
	protected int awayPlayerSelectedPos = AdapterView.INVALID_POSITION;

	/**
	 * Picks the request and builder family: 1 takes the football calls, 2 the basket calls; the
	 * constructor always overwrites this default.
	 */
	protected int sport = 1;
	protected CompetitionMatch match;
	protected BaseAdapter homeAdapter;
	protected BaseAdapter awayAdapter;
	protected RecyclerView statsList;
	protected ProgressBar pgBar;
	protected View homeInfoContainer;
	protected View awayInfoContainer;
	private ImageView awayIcon;
	private TextView awayName;
	private TextView homeName;
	private ImageView homeIcon;
	protected ErrorView errorView;

	protected List<VirtualTicketHandler.VTPlayer> homeTeamPlayerList = new ArrayList<VirtualTicketHandler.VTPlayer>();
	protected List<VirtualTicketHandler.VTPlayer> awayTeamPlayerList = new ArrayList<VirtualTicketHandler.VTPlayer>();

	/**
	 * Keyed by stat id and seeded by initHomeStatsMap/initAwayStatsMap; loadStatsInMap only
	 * replaces seeded keys, and preloadStats reads both maps together.
	 */
	protected HashMap<String, StatisticType> homeStatsMap = new HashMap<String, StatisticType>();
	protected HashMap<String, StatisticType> awayStatsMap = new HashMap<String, StatisticType>();

	/**
	 * Chooses team or player builders in preloadStats; starts true and updatePlayers sets it false
	 * on the first player request.
	 */
	protected boolean teamsMode = true;
	/**
	 * Set by the team callbacks so notifyIfLoaded can wait until both team responses have arrived.
	 */
	protected boolean awayTeamLoaded = false;
	protected boolean homeTeamLoaded = false;
	/**
	 * Ids of the latest request per side, used to cancel it before a new one replaces it.
	 */
	private String homeRequestId;
	private String awayRequestId;

	public static final String GENERAL_GROUP = "GENERAL";
	public static final String OFFENSE_GROUP = "OFFENSE";
	public static final String PASSING_GROUP = "PASSING";
	public static final String DEFENSE_GROUP = "DEFENSE";

	public VTFollowMatchStatsView(Context context, CompetitionMatch match, int sport) {
		super(context);
		// match and sport must be set before init, which reads both.
		this.match = match;
		this.sport = sport;
		init();
	}

	private void init() {

		// Inflates the layout into this view, so the findViewById calls below find its children.
		inflate(getContext(), R.layout.follow_match_stats, this);

		View homeColorIndicator = findViewById(R.id.multigraph_team_home_bar);
		// The color bar is null-checked, so a layout without it still works.
		if (homeColorIndicator != null)
			homeColorIndicator.setBackgroundResource(sport == 1 ? R.color.rm_blue
					: R.color.rm_basket);

		statsList = (RecyclerView) findViewById(R.id.list_stats);
		statsList.setLayoutManager(new LinearLayoutManager(getContext()));

		homeName = (TextView) findViewById(R.id.tv_home_name);
		awayName = (TextView) findViewById(R.id.tv_away_name);
		homeIcon = (ImageView) findViewById(R.id.img_home);
		awayIcon = (ImageView) findViewById(R.id.img_away);

		homeInfoContainer = findViewById(R.id.home_info_container);
		awayInfoContainer = findViewById(R.id.away_info_container);

		ViewGroup.LayoutParams homeInfoLP = homeInfoContainer.getLayoutParams();
		// Converts 40 dp to pixels and writes it into the container's existing layout params.
		homeInfoLP.height = SizeUtils.getDpSizeInPixels(getContext(), 40);

		ViewGroup.LayoutParams awayInfoLP = awayInfoContainer.getLayoutParams();
		awayInfoLP.height = SizeUtils.getDpSizeInPixels(getContext(), 40);

		pgBar = (ProgressBar) findViewById(R.id.stats_pg);
		errorView = (ErrorView) findViewById(R.id.error);

		homeName.setText(match.getHomeTeamName());
		awayName.setText(match.getAwayTeamName());

		ImagesHandler.INSTANCE.loadImage(getContext(), match.getHomeTeamBadgeUrl(), homeIcon);
		ImagesHandler.INSTANCE.loadImage(getContext(), match.getAwayTeamBadgeUrl(), awayIcon);

		// Both team headers log a navigation event with their own team name and then call the
		// subclass's updateStats with -1 for both sides.
		homeInfoContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BITracker.trackBusinessNavigationAtOnce("TeamSelected",
						"VirtualTicket", "Stats",
						null, match.getHomeTeamName(), null, null, null, null, null);

				updateStats(-1, -1);
			}
		});

		awayInfoContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BITracker.trackBusinessNavigationAtOnce("TeamSelected",
						"VirtualTicket", "Stats",
						null, match.getAwayTeamName(), null, null, null, null, null);

				updateStats(-1, -1);
			}
		});

		// Until a load succeeds the view starts in the error state, showing the "NoMatchData"
		// message.
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(VISIBLE);
	}

	public int getHomePlayerSelectedPos() {
		return homePlayerSelectedPos;
	}

	public int getAwayPlayerSelectedPos() {
		return awayPlayerSelectedPos;
	}

	/**
	 * Re-seeds and requests only the sides whose id is non-null. For example, updatePlayers("p",
	 * null) resets and reloads the home map while the away map keeps its last values, except on
	 * the first switch from team mode, when both maps are re-seeded first.
	 */
	protected void updatePlayers(final String idHomePlayer, final String idAwayPlayer) {
		pgBar.setVisibility(VISIBLE);
		hideStatsView();
		errorView.setVisibility(GONE);

		if (teamsMode) {
			teamsMode = false;
			initStatsMaps();
		}

		if (idHomePlayer != null) {
			initHomeStatsMap();
			loadHomePlayerStats(idHomePlayer);
		}

		if (idAwayPlayer != null) {
			initAwayStatsMap();
			loadAwayPlayerStats(idAwayPlayer);
		}
	}

	protected void hideStatsView() {
		if (statsList.getVisibility() == VISIBLE)
			statsList.setVisibility(GONE);
		// The cast holds because preloadStats is the only place here that sets an adapter, and it
		// always sets a StatsListAdapter.
		StatsListAdapter adapter = (StatsListAdapter) statsList.getAdapter();
		if (adapter != null)
			adapter.clear();
	}

	protected void updateTeamsStats() {

		pgBar.setVisibility(VISIBLE);
		hideStatsView();
		errorView.setVisibility(GONE);

		// Both maps are reset to their seeded defaults before the two team requests start, so
		// stale values from earlier loads are dropped.
		initStatsMaps();
		loadTeamsStats();
	}

	// Players

	protected void loadHomePlayerStats(String idPlayer) {

		// Cancels any earlier request for this side before its id is overwritten and lost.
		if (homeRequestId != null) {
			ServiceHandler.cancelTask(homeRequestId);
		}
		
		// For a sport value other than 1 or 2 no request is made, so no callback follows and the
		// progress bar stays visible.
		if (sport == 1) {

			homeRequestId = VirtualTicketHandler.getInstance().getHomePlayerStatsFootball(getContext(),
					match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), idPlayer,
					LanguageUtils.getLanguage(getContext()), this);

		} else if (sport == 2) {

			homeRequestId = VirtualTicketHandler.getInstance().getHomePlayerStatsBasket(getContext(),
					match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), idPlayer,
					LanguageUtils.getLanguage(getContext()), this);

		}
	}

	@Override
	public void onHomePlayersLoaded(FootballLiveMatchPlayerStatistics response) {

		// A null response or null stats list leaves the seeded defaults in place, and the view is
		// still refreshed.
		if (response != null && response.getStats() != null) {
			for (StatisticType s : response.getStats())
				loadStatsInMap(s, homeStatsMap);
		}

		// Player mode does not wait for the other side: each side's callback redraws the list with
		// whatever both maps hold at that moment.
		notifyIfLoaded(false);
	}
	
	@Override
	public void onHomePlayersLoaded(BasketLiveMatchPlayerStatistics response) {
		if (response != null){
			// Basket responses are first turned into StatisticType entries by VTStatsBuilder, so
			// the same map logic serves both sports.
			List<StatisticType> statisticTypes = VTStatsBuilder.getPlayerBasketStats(response);
			for(StatisticType statistic : statisticTypes){
				loadStatsInMap(statistic, homeStatsMap);
			}
		}
		notifyIfLoaded(false);
	}

	/**
	 * Shows the error message in place of the list; the other side's map and flags are left
	 * unchanged.
	 */
	@Override
	public void onHomePlayersLoadedError() {
		pgBar.setVisibility(GONE);
		hideStatsView();
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(VISIBLE);
	}

	protected void loadAwayPlayerStats(String idPlayer) {

		if (awayRequestId != null) {
			ServiceHandler.cancelTask(awayRequestId);
		}
		
		if (sport == 1) {

			awayRequestId = VirtualTicketHandler.getInstance().getAwayPlayerStatsFootball(getContext(),
					match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), idPlayer,
					LanguageUtils.getLanguage(getContext()), this);

		} else if (sport == 2) {

			awayRequestId = VirtualTicketHandler.getInstance().getAwayPlayerStatsBasket(getContext(),
					match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), idPlayer,
					LanguageUtils.getLanguage(getContext()), this);

		}
	}

	@Override
	public void onAwayPlayersLoaded(FootballLiveMatchPlayerStatistics response) {

		if (response != null && response.getStats() != null) {
			for (StatisticType s : response.getStats())
				loadStatsInMap(s, awayStatsMap);
		}

		notifyIfLoaded(false);
	}
	
	@Override
	public void onAwayPlayersLoaded(BasketLiveMatchPlayerStatistics response){
		if (response != null){
			List<StatisticType> statisticTypes = VTStatsBuilder.getPlayerBasketStats(response);
			for(StatisticType statistic : statisticTypes){
				loadStatsInMap(statistic, awayStatsMap);
			}
		}
		notifyIfLoaded(false);
	}

	@Override
	public void onAwayPlayersLoadedError() {
		pgBar.setVisibility(GONE);
		hideStatsView();
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(VISIBLE);
	}

	/**
	 * In team mode both flags must be true; they are then cleared so the next pair waits again.
	 * For example, home arrives first (home true, away false) and nothing is redrawn; away
	 * arrives, both are true, both reset to false, and updateView runs once.
	 */
	protected void notifyIfLoaded(boolean teamMode) {

		boolean shouldUpdate = false;
		if (teamMode) {
			if (homeTeamLoaded && awayTeamLoaded) {
				awayTeamLoaded = false;
				homeTeamLoaded = false;
				shouldUpdate = true;
			}
		} else {
			shouldUpdate = true;
		}

		if (shouldUpdate) {
			updateView();
		}

	}

	/**
	 * Swaps the progress and error views for the list, then rebuilds the list's adapter from the
	 * current maps.
	 */
	protected void updateView() {
		pgBar.setVisibility(GONE);
		errorView.setVisibility(GONE);
		statsList.setVisibility(VISIBLE);
		preloadStats();
	}

	// Teams

	protected void loadTeamsStats() {

		// Clears the flags left over from an earlier pair so one new response cannot trigger a
		// redraw on its own.
		homeTeamLoaded = false;
		awayTeamLoaded = false;

		if (sport == 1) {

			if (homeRequestId != null) {
				ServiceHandler.cancelTask(homeRequestId);
			}

			homeRequestId = VirtualTicketHandler.getInstance().getHomeTeamStatsFootball(getContext(),
					match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), match.getIdHomeTeam(),
					LanguageUtils.getLanguage(getContext()), this);

			if (awayRequestId != null) {
				ServiceHandler.cancelTask(awayRequestId);
			}

			awayRequestId = VirtualTicketHandler.getInstance().getAwayTeamStatsFootball(getContext(),
					match.getIdSeason(), match.getIdCompetition(), match.getIdMatch(), match.getIdAwayTeam(),
					LanguageUtils.getLanguage(getContext()), this);

		} else {

			if (homeRequestId != null) {
				ServiceHandler.cancelTask(homeRequestId);
			}
			
			homeRequestId = VirtualTicketHandler.getInstance().getHomeTeamStatsBasket(getContext(), match.getIdSeason(),
					match.getIdCompetition(), match.getIdMatch(), match.getIdHomeTeam(),
					LanguageUtils.getLanguage(getContext()), this);

			if (awayRequestId != null) {
				ServiceHandler.cancelTask(awayRequestId);
			}
			
			awayRequestId = VirtualTicketHandler.getInstance().getAwayTeamStatsBasket(getContext(), match.getIdSeason(),
					match.getIdCompetition(), match.getIdMatch(), match.getIdAwayTeam(),
					LanguageUtils.getLanguage(getContext()), this);
		}
	}

	@Override
	public void onHomeTeamLoaded(FootballLiveMatchTeamStatistics response) {
		
		if (response != null) {

			// Each team stat is copied into a StatisticType (id, type, value) so loadStatsInMap
			// handles team and player data alike.
			for (LiveMatchTeamStat s : response.getStats()) {

				StatisticType stat = new StatisticType();
				stat.setId(s.getId());
				stat.setType(s.getType());
				stat.setValue(s.getValue());

				loadStatsInMap(stat, homeStatsMap);
			}
		}
		
		// Set even when the response is null, so the pair still completes and the view is redrawn
		// with the seeded defaults.
		homeTeamLoaded = true;
		notifyIfLoaded(true);
	}
	
	@Override
	public void onHomeTeamLoaded(BasketLiveMatchTeamStatistics response) {
		if (response != null){
			List<StatisticType> statisticTypes = VTStatsBuilder.getTeamBasketStats(response);
			for(StatisticType s : statisticTypes) {
				loadStatsInMap(s,homeStatsMap);
			}
		}
		
		homeTeamLoaded = true;
		notifyIfLoaded(true);				
	}

	@Override
	public void onHomeTeamLoadedError() {
		pgBar.setVisibility(GONE);
		hideStatsView();
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(VISIBLE);
	}

	@Override
	public void onAwayTeamLoaded(FootballLiveMatchTeamStatistics response) {

		if (response != null) {
			for (LiveMatchTeamStat s : response.getStats()) {

				StatisticType stat = new StatisticType();
				stat.setId(s.getId());
				stat.setType(s.getType());
				stat.setValue(s.getValue());

				loadStatsInMap(stat, awayStatsMap);
			}
		}

		awayTeamLoaded = true;
		notifyIfLoaded(true);
		
	}
	
	@Override
	public void onAwayTeamLoaded(BasketLiveMatchTeamStatistics response) {
		if (response != null) {
			List<StatisticType> statisticTypes = VTStatsBuilder.getTeamBasketStats(response);
			for(StatisticType s : statisticTypes) {
				loadStatsInMap(s,awayStatsMap);
			}
		}
		
		awayTeamLoaded = true;
		notifyIfLoaded(true);				
	}

	@Override
	public void onAwayTeamLoadedError() {
		pgBar.setVisibility(GONE);
		hideStatsView();
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(VISIBLE);
	}

	// Stats

	protected void loadStatsInMap(StatisticType stat, HashMap<String, StatisticType> map) {

		if (map.containsKey(stat.getId()) && stat.getType() != null) {
			map.put(stat.getId(), stat);
		}
	}

	/**
	 * Resets both sides from VTStatsBuilder according to sport; any value other than 1 or 2 leaves
	 * the maps untouched.
	 */
	protected void initStatsMaps() {
		initHomeStatsMap();
		initAwayStatsMap();
	}

	protected void initHomeStatsMap() {
		if (sport == 1) {
			VTStatsBuilder.initStatsMapFootball(homeStatsMap);
		} else if (sport == 2) {
			VTStatsBuilder.initStatsMapBasket(homeStatsMap);
		}
	}

	protected void initAwayStatsMap() {
		if (sport == 1) {
			VTStatsBuilder.initStatsMapFootball(awayStatsMap);
		} else if (sport == 2) {
			VTStatsBuilder.initStatsMapBasket(awayStatsMap);
		}
	}

	/**
	 * Builds a fresh element list from both maps and replaces the adapter each time rather than
	 * updating the old one.
	 */
	protected void preloadStats() {

		ArrayList<Object> elements;

		if (teamsMode) {
			if (sport == 1) {
				elements = VTStatsBuilder.preloadStatsTeamFootball(getContext(), homeStatsMap, awayStatsMap);
			} else {
				elements = VTStatsBuilder.preloadStatsTeamBasket(getContext(), homeStatsMap, awayStatsMap);
			}
		} else {
			if (sport == 1) {
				elements = VTStatsBuilder.preloadStatsPlayersFootball(getContext(), homeStatsMap, awayStatsMap);
			} else {
				elements = VTStatsBuilder.preloadStatsPlayersBasket(getContext(), homeStatsMap, awayStatsMap);
			}
		}

		statsList.setAdapter(new StatsListAdapter(elements));
	}

	/**
	 * Elements are Strings for group labels and ComparatorGraphView instances for graph rows; the
	 * row type is taken from each element's class.
	 */
	protected class StatsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private static final int LABEL = 0;
		private static final int GRAPH = 1;

		ArrayList<Object> elements = new ArrayList<Object>();

		public StatsListAdapter(ArrayList<Object> elements) {
			// Keeps the builder's list itself, so clear empties that same list.
			this.elements = elements;
		}

		public void clear() {
			elements.clear();
			notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder;

			if (viewType == LABEL) {
				View view = LayoutInflater.from(getContext()).inflate(R.layout.stats_group_label, parent, false);
				holder = new GroupLabelVH(view);
			} else {
				// Graph rows get an empty fixed-height LinearLayout here; the actual graph view is
				// placed inside it at bind time.
				LinearLayout view = new LinearLayout(getContext());
				view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(
						R.dimen.comparator_graph_view_height)));
				holder = new StatsVH(view);
			}

			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			if (getItemViewType(position) == LABEL) {
				fillLabelView((GroupLabelVH) holder, position);
			} else {
				fillGraphView((StatsVH) holder, position);
			}
		}

		private void fillGraphView(StatsVH holder, final int position) {
			View view = (View) elements.get(position);

			// A view can have only one parent, so the graph view is taken out of whichever
			// container held it before it is added to this holder.
			if (view.getParent() != null)
				((ViewGroup) view.getParent()).removeAllViews();

			((ComparatorGraphView) view).setLayoutParams(new RecyclerView.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			((ComparatorGraphView) view).update(statsList.getWidth());

			((LinearLayout) holder.itemView).removeAllViews();
			((LinearLayout) holder.itemView).addView(view);
		}

		private void fillLabelView(GroupLabelVH holder, final int position) {
			String label = (String) elements.get(position);
			holder.label.setText(label);
		}

		@Override
		public int getItemCount() {
			return elements.size();
		}

		@Override
		public int getItemViewType(int position) {
			Object element = elements.get(position);

			// Any non-String element is treated as a graph and is later cast to
			// ComparatorGraphView in fillGraphView.
			if (element instanceof String) {
				return LABEL;
			} else {
				return GRAPH;
			}
		}
	}

	protected class GroupLabelVH extends RecyclerView.ViewHolder {

		TextView label;

		public GroupLabelVH(View itemView) {
			super(itemView);
			label = (TextView) itemView.findViewById(R.id.label);
		}

	}

	protected class StatsVH extends RecyclerView.ViewHolder {
		public StatsVH(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Selection hooks for subclasses; none are called from this class.
	 */
	protected abstract void deselectTeams();

	protected abstract void selectTeams();

	protected abstract void selectPlayer(int pos, boolean home, int imgId);

	protected abstract void deselectPlayer(int id, ListView listView);

	@Override
	public abstract void onPlayersLoaded(List<VirtualTicketHandler.VTPlayer> home, List<VirtualTicketHandler.VTPlayer> away);

	/**
	 * Called with -1, -1 when either team header is tapped; subclasses decide between team and
	 * player loading.
	 */
	public abstract void updateStats(int h, int a);

}
