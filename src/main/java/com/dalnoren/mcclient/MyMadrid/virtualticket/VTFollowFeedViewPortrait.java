/*
 * Shows a match as three tabbed lists: the line-up, the live event timeline and a summary. The
 * constructor wires each tab label to selectFeedView, which hides the visible list and shows the
 * one for the tapped tab, then restores the tab stored in the VirtualTicketHandler singleton.
 * updateTimeline refills the inherited event list and restarts its paging, while the timeline
 * list's scroll listener asks for further pages. updateSummary turns a match snapshot into header
 * strings and SummaryEntry rows, reusing per-team entry caches unless the feed reports a change.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.coins.InfiniteListListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketBoxScore;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.Booking;
import com.microsoft.mdp.sdk.model.footballlivematch.Goal;
import com.microsoft.mdp.sdk.model.footballlivematch.Substitution;
import com.microsoft.mdp.sdk.model.match.Timeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields used here but not declared, such as eventList, pageFirstIndex, timelineAdapter, sport,
 * liveMatch and the mActual caches, come from VTFollowFeedView.
 */
public class VTFollowFeedViewPortrait extends VTFollowFeedView {
	
	/**
	 * Tab indices: the keys of mapTab, the arguments selectFeedView accepts and the values
	 * getSubtab returns, so a stored value maps back to the same tab.
	 */
	protected static final int LINE_UP = 0;
	protected static final int TIMELINE = 1;
	protected static final int SUMMARY = 2;
	
	/**
	 * adapterLineup is built on this very list, so updateSummary changes it in place and then only
	 * needs notifyDataSetChanged.
	 */
	protected ArrayList<Object> lineupObjects = new ArrayList<Object>(); 
	/**
	 * Holds header strings, SummaryEntry rows and, for basketball, null items; it reaches the
	 * summary adapter only through update().
	 */
	protected ArrayList<Object> summaryObjects = new ArrayList<Object>();
	
	protected SummaryAdapter adapterSummary;
	protected SummaryAdapter adapterLineup;
	
	protected Map<Integer, TextView> mapTab = new HashMap<Integer, TextView>();

	TextView tvLineup;
	TextView tvTimeline;
	TextView tvSummary;
	
	ListView listLineup;
	ListView listSummary;
	ListView timelineList;
	
	ErrorView error;
	
	View loading;
	
	/**
	 * The highlighted tab label and the list it shows; selectFeedView changes both together,
	 * starting from the line-up tab.
	 */
	TextView actualViewId;
	ListView actualListView;
	
	public VTFollowFeedViewPortrait(Context ctx, CompetitionMatch nextMatch, int sport) {
		super(ctx, nextMatch, sport);
		loading =  findViewById(R.id.loadingPanel);
		error = (ErrorView) findViewById(R.id.error);
		error.setMessageById("NoMatchData");

		listSummary = (ListView) findViewById(R.id.list_summary);
		// This adapter starts on its own empty list rather than summaryObjects, which is why
		// updateSummary hands it data with update().
		adapterSummary = new SummaryAdapter( new ArrayList<Object>() );
		listSummary.setAdapter(adapterSummary);
		listSummary.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		
		timelineList = (ListView) findViewById(R.id.feeds_timeline);
		timelineList.setAdapter(timelineAdapter);
		// loadMore fetches another page only while eventList holds more items than pageFirstIndex:
		// with 25 events, a pageFirstIndex of 20 triggers a load and 25 does not.
		timelineList.setOnScrollListener(new InfiniteListListener() {
			
			@Override
			public void loadMore() {
				if (eventList.size()>pageFirstIndex){
					loadData();
				}
			}
			
			@Override
			public boolean loadFinished() {
				return loadFinished;
			}
		});

		listLineup = (ListView) findViewById(R.id.list_lineup);
		adapterLineup = new SummaryAdapter(lineupObjects);
		listLineup.setAdapter(adapterLineup);

		tvLineup = (TextView)findViewById(R.id.tv_lineup);
		tvTimeline = (TextView)findViewById(R.id.tv_timeline);
		tvSummary = (TextView)findViewById(R.id.tv_summary);
		
		mapTab.put(LINE_UP, tvLineup);
		mapTab.put(TIMELINE, tvTimeline);
		mapTab.put(SUMMARY, tvSummary);
		
		tvLineup.setText(Utils.getResource(getContext(), "LineUp"));	
		tvTimeline.setText(Utils.getResource(getContext(), "Live"));		
		tvSummary.setText(Utils.getResource(getContext(), "Summary"));
		
		tvLineup.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectFeedView(LINE_UP);
			}
		});
		
		tvTimeline.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectFeedView(TIMELINE);
			}
		});
		
		tvSummary.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectFeedView(SUMMARY);
			}
		});
		
		// Line-up starts as the current tab and list, so selectFeedView always has a previous tab
		// and list to reset and hide.
		actualViewId = tvLineup; 
		actualListView = listLineup;
		actualViewId.setBackgroundResource(sport==1?R.color.rm_feeds_bkg_selected:R.color.rm_basket);
		
		// A stored sub-tab of -1 keeps the line-up tab; any other value goes to selectFeedView,
		// which ignores indices missing from mapTab.
		if(-1!=VirtualTicketHandler.getInstance().getSubTab()){
			selectFeedView(VirtualTicketHandler.getInstance().getSubTab());
		}
		
	}

	/**
	 * Switches tabs by restyling the old label as unselected, giving the new one white text and
	 * the sport's selected background, hiding the old list and showing the list tied to the new
	 * label.
	 */
	private void selectFeedView(int selected){
		TextView selectedView = mapTab.get(selected);
		// An unknown index gives a null label and the current tab matches its own id, so both
		// cases leave the view unchanged.
		if(selectedView!=null && actualViewId.getId()!=selectedView.getId()){
			actualViewId.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_gray_feeds_text));
			actualViewId.setBackgroundResource(R.color.rm_feeds_bkg_unselected);
			
			selectedView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			
			selectedView.setBackgroundResource(sport==1?R.color.rm_feeds_bkg_selected:R.color.rm_basket);
			actualListView.setVisibility(View.GONE);
			// The list is chosen by the label's view id; the default case keeps the old list,
			// which is then made visible again.
			switch (selectedView.getId()) {
			case R.id.tv_lineup:
				actualListView = listLineup;
				break;
			case R.id.tv_timeline:
				actualListView = timelineList;
				break;
			case R.id.tv_summary:
				actualListView = listSummary;
				break;
			default:
				break;
			}
			actualListView.setVisibility(View.VISIBLE);
			actualViewId = selectedView;
			
		}
	}
	
	@Override
	public void updateTimeline(Timeline timeline) {
		loading.setVisibility(View.GONE);
		if (timeline != null) {
			error.setVisibility(View.GONE);
			// Rebuilds only when the event count differs or the first event id changed. With 12
			// cached events, a new timeline of 12 whose first id matches is skipped, while 13
			// events trigger a rebuild; two empty lists are equal in size and are skipped too.
			if (timeline.getMatchEvents().size() != eventList.size() || ( eventList.size()>0 && !timeline.getMatchEvents().get(0).getIdEvent().equals(eventList.get(0).getIdEvent()))) {
				eventList.clear();
				eventList.addAll(timeline.getMatchEvents());
				timelineAdapter.clear();
				// Paging restarts at the first page, so loadData refills the cleared adapter from
				// the top.
				pageFirstIndex = 0;
				pageLastIndex = EVENT_PAGE_SIZE;
				loadData();
			}
		}

	}
	
	@Override
	public void fromOnTV(){
		selectFeedView(TIMELINE);
	}
	
	@Override
	public int getSubtab(){
		return actualViewId == tvLineup ? LINE_UP:
			actualViewId == tvTimeline? TIMELINE: 
				actualViewId == tvSummary ? SUMMARY: -1; 
	}
	
	@Override
	public void updateSummary(VirtualTicketHandler.VTLiveMatch liveMatch) {
		this.liveMatch = liveMatch;
		loading.setVisibility(View.GONE);
		// Both display lists are emptied on every call, but the per-team entry caches persist
		// across calls and are refilled only on change.
		summaryObjects.clear();
		lineupObjects.clear();
		if (liveMatch != null) {
			error.setVisibility(View.GONE);
			if(liveMatch!=null && liveMatch.getAwayTeam()!=null && liveMatch.getHomeTeam()!=null && liveMatch.getAwayTeam().getLineUp()!=null && liveMatch.getHomeTeam().getLineUp()!=null  ){
				lineupObjects.add(Utils.getResource(getContext(),"Teams"));
				// The home cache is rebuilt only when playersChanged reports a difference from the
				// current line-up, so an unchanged line-up reuses its entries.
				if(liveMatch.getHomeTeam().getLineUp()!=null && playersChanged(mActualHomePlayers, liveMatch.getHomeTeam().getLineUp())){
					mActualHomePlayers.clear();
					ArrayList<SummaryEntry> players = new ArrayList<SummaryEntry>();
					for(VirtualTicketHandler.VTPlayer player : liveMatch.getHomeTeam().getLineUp()){
						SummaryEntry tmp = new SummaryEntry();
						// A player alias, looked up with true for home and false for away, wins
						// over the name in the feed.
						tmp.setName(getPlayerAlias(player.getIdPlayer(), true)!=null?getPlayerAlias(player.getIdPlayer(), true):player.getPlayerName());
						tmp.setEventType(4);
						// For line-up rows the minute field carries the shirt number, and event
						// type 4 marks them as players.
						tmp.setMinute(player.getShirtNumber());
						tmp.setId(player.getIdPlayer());
						players.add(tmp);
					}
					mActualHomePlayers.addAll(players);
				}
				if(liveMatch.getAwayTeam().getLineUp()!=null && playersChanged(mActualAwayPlayers, liveMatch.getAwayTeam().getLineUp())){
					mActualAwayPlayers.clear();
					ArrayList<SummaryEntry> players = new ArrayList<SummaryEntry>();
					for(VirtualTicketHandler.VTPlayer player : liveMatch.getAwayTeam().getLineUp()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(player.getIdPlayer(), false)!=null?getPlayerAlias(player.getIdPlayer(), false):player.getPlayerName());
						tmp.setEventType(4);
						tmp.setMinute(player.getShirtNumber());
						tmp.setId(player.getIdPlayer());
						players.add(tmp);
					}
					mActualAwayPlayers.addAll(players);
				}
			}

			// Runs outside the line-up check, so it pairs whatever the player caches hold at this
			// point.
			lineupObjects.addAll(buildPairs(mActualHomePlayers, mActualAwayPlayers, sport==1?11:-1));
			adapterLineup.notifyDataSetChanged();
			
			
			// Each section adds its header string first, then the paired home and away entries
			// built by buildPairs.
			if(sport==1){
				summaryObjects.add(Utils.getResource(getContext(),"GoalsMayus"));
				if(liveMatch.getHomeTeam()!=null && goalsChanged(mActualHomeGoals,liveMatch.getHomeTeam().getGoals())){
					mActualHomeGoals.clear();
					ArrayList<SummaryEntry> goals= new ArrayList<SummaryEntry>();
					for(Goal goal : liveMatch.getHomeTeam().getGoals()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(goal.getIdPlayer(), true)!=null?getPlayerAlias(goal.getIdPlayer(), true):goal.getPlayerName());
						// The null check keeps a missing minute as null; String.valueOf on a null
						// Integer would give the text "null".
						tmp.setMinute(goal.getMinute()!=null?String.valueOf(goal.getMinute()):null);
						tmp.setEventType(0);
						tmp.setId(goal.getIdGoal());
						goals.add(tmp);
					}
					mActualHomeGoals.addAll(goals);
				}
				if(liveMatch.getAwayTeam()!=null && goalsChanged(mActualAwayGoals,liveMatch.getAwayTeam().getGoals())){
					mActualAwayGoals.clear();
					ArrayList<SummaryEntry> goals= new ArrayList<SummaryEntry>();
					for(Goal goal : liveMatch.getAwayTeam().getGoals()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(goal.getIdPlayer(), false)!=null?getPlayerAlias(goal.getIdPlayer(), false):goal.getPlayerName());
						tmp.setMinute(goal.getMinute()!=null?String.valueOf(goal.getMinute()):null);
						tmp.setEventType(0);
						tmp.setId(goal.getIdGoal());
						goals.add(tmp);
					}
					mActualAwayGoals.addAll(goals);
				}
				
				summaryObjects.addAll(buildPairs(mActualHomeGoals, mActualAwayGoals));
				summaryObjects.add(Utils.getResource(getContext(),"Cards"));
				if(liveMatch.getHomeTeam()!=null && bookingChanged(mActualHomeCards, liveMatch.getHomeTeam().getBookings())){
					mActualHomeCards.clear();
					ArrayList<SummaryEntry> cards = new ArrayList<SummaryEntry>();
					for(Booking booking : liveMatch.getHomeTeam().getBookings()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(booking.getIdPlayer(), true)!=null?getPlayerAlias(booking.getIdPlayer(), true):booking.getPlayerName());
						tmp.setMinute(booking.getMinute()!=null?String.valueOf(booking.getMinute()):null);
						tmp.setId(booking.getIdPlayer());
						// Yellow maps to event type 1 and Red to 2; the comparisons are exact and
						// case-sensitive.
						if(booking.getCard().equals("Yellow"))
							tmp.setEventType(1);
						else if(booking.getCard().equals("Red"))
							tmp.setEventType(2);
						cards.add(tmp);
					}
					mActualHomeCards.addAll(cards);
				}
				if(liveMatch.getAwayTeam()!=null && bookingChanged(mActualAwayCards, liveMatch.getAwayTeam().getBookings())){
					mActualAwayCards.clear();
					ArrayList<SummaryEntry> cards = new ArrayList<SummaryEntry>();
					for(Booking booking : liveMatch.getAwayTeam().getBookings()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(booking.getIdPlayer(), false)!=null?getPlayerAlias(booking.getIdPlayer(), false):booking.getPlayerName());
						tmp.setMinute(booking.getMinute()!=null?String.valueOf(booking.getMinute()):null);
						tmp.setId(booking.getIdPlayer());
						if(booking.getCard().equals("Yellow"))
							tmp.setEventType(1);
						else if(booking.getCard().equals("Red"))
							tmp.setEventType(2);
						cards.add(tmp);
					}
					mActualAwayCards.addAll(cards);
				}
				
				summaryObjects.addAll(buildPairs(mActualHomeCards, mActualAwayCards));
				summaryObjects.add(Utils.getResource(getContext(),"Sustitutions"));
				if(liveMatch.getHomeTeam()!=null && subsChanged(mActualHomeSusbtitutions, liveMatch.getHomeTeam().getSubstitutions())){
					mActualHomeSusbtitutions.clear();
					ArrayList<SummaryEntry> subs = new ArrayList<SummaryEntry>();
					for(Substitution sub : liveMatch.getHomeTeam().getSubstitutions()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(sub.getIdPlayerOn(), true)!=null?getPlayerAlias(sub.getIdPlayerOn(), true):sub.getPlayerOnName());
						tmp.setNameOut(getPlayerAlias(sub.getIdPlayerOff(), true)!=null?getPlayerAlias(sub.getIdPlayerOff(), true):sub.getPlayerOffName());
						tmp.setMinute(sub.getMinute()!=null?String.valueOf(sub.getMinute()):null);
						tmp.setEventType(3);
						// A substitution row is keyed by the player going off, while its name is
						// the player coming on and nameOut the one going off.
						tmp.setId(sub.getIdPlayerOff());
						subs.add(tmp);
					}
					mActualHomeSusbtitutions.addAll(subs);
				}
				if(liveMatch.getAwayTeam()!=null && subsChanged(mActualAwaySusbtitutions, liveMatch.getAwayTeam().getSubstitutions())){
					mActualAwaySusbtitutions.clear();
					ArrayList<SummaryEntry> subs = new ArrayList<SummaryEntry>();
					for(Substitution sub : liveMatch.getAwayTeam().getSubstitutions()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setName(getPlayerAlias(sub.getIdPlayerOn(), false)!=null?getPlayerAlias(sub.getIdPlayerOn(), false):sub.getPlayerOnName());
						tmp.setNameOut(getPlayerAlias(sub.getIdPlayerOff(), false)!=null?getPlayerAlias(sub.getIdPlayerOff(), false):sub.getPlayerOffName());
						tmp.setMinute(sub.getMinute()!=null?String.valueOf(sub.getMinute()):null);
						tmp.setEventType(3);
						tmp.setId(sub.getIdPlayerOff());
						subs.add(tmp);
					}
					mActualAwaySusbtitutions.addAll(subs);
				}
				summaryObjects.addAll(buildPairs(mActualHomeSusbtitutions, mActualAwaySusbtitutions));
			}else{
				// Quarter rows are built fresh each call, with no cache, and the section is
				// skipped entirely when the feed has no quarter scores.
				if(liveMatch.getBoxScorePerQuarter()!=null){
					summaryObjects.add(Utils.getResource(getContext(),"Quarters"));
					for(BasketBoxScore entry : liveMatch.getBoxScorePerQuarter()){
						SummaryEntry tmp = new SummaryEntry();
						tmp.setAwayScore(String.valueOf(entry.getAwayTeamScore()));
						tmp.setHomeScore(String.valueOf(entry.getHomeTeamScore()));
						tmp.setQuarterNumber(getQuarterString(entry.getQuarter()));
						summaryObjects.add(tmp);
						// Each quarter row is followed by a null item, so four quarters add the
						// header plus eight items.
						summaryObjects.add(null);
					}
				}
			}
			// The summary adapter gets its data here, after all sections are in place.
			adapterSummary.update(summaryObjects);
			loading.setVisibility(View.GONE);
		} else {
			// A null match shows the error view. The cleared line-up list is pushed to its adapter;
			// the summary adapter is not updated on this path.
			adapterLineup.notifyDataSetChanged();
			error.setVisibility(View.VISIBLE);
			error.setMessageById("NoMatchData");
			loading.setVisibility(View.GONE);
			
		}
	}
}
