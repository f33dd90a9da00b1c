/*
 * Landscape version of the follow-feed screen. It shows a paged event timeline next to a summary
 * list on one screen, with no subtabs. The constructor sizes the summary panel and wires both
 * lists. updateTimeline reloads timeline pages only when the events really changed. updateSummary
 * rebuilds summaryObjects on every call from per-team caches held by the parent class, and
 * rebuilds each cache only when the matching changed check reports a difference. Both error views
 * start visible with "NoMatchData" and are hidden by the first non-null update.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.coins.InfiniteListListener;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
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

public class VTFollowFeedViewLandscape extends VTFollowFeedView {

    /**
     * A mixed list for the summary adapter: String section headers, Pair rows of team names, the
     * rows from buildPairs, and for quarters, SummaryEntry objects each followed by a null.
     */
    protected ArrayList<Object> summaryObjects = new ArrayList<Object>();
    protected VTFollowFeedView.SummaryAdapter adapterSummary;

    ListView timelineList, listSummary;
    View loadingList;
    ErrorView errorList;
    View loadingEvents;
    ErrorView errorEvents;


    public VTFollowFeedViewLandscape(Context context, CompetitionMatch match, int s) {
        super(context, match, s);

        RelativeLayout summaryPanel = (RelativeLayout) findViewById(R.id.feeds_summary);

        // Initialize the summary list
        int screenWidth = (int) (0.4 * SizeUtils.getScreenWidth(getContext()));
        int dpWidth = SizeUtils.getDpSizeInPixels(getContext(), 240);
        // The panel widens to 40% of the screen only when that is more than the 240-dp minimum.
        // For example, if 0.4 × 1920 = 768 exceeds a minimum of 720, the width becomes 768;
        // otherwise the layout's own width stays.
        if (screenWidth > dpWidth)
            summaryPanel.getLayoutParams().width = screenWidth;

        final TextView tvSummaryTitle = (TextView) findViewById(R.id.feeds_summary_label);
        tvSummaryTitle.setText(Utils.getResource(getContext(), "Summary"));
        listSummary = (ListView) findViewById(R.id.list_summary);
        // The adapter holds this same list, so later edits to summaryObjects show up after
        // notifyDataSetChanged without a new adapter.
        adapterSummary = new VTFollowFeedView.SummaryAdapter((ArrayList)summaryObjects);
        listSummary.setAdapter(adapterSummary);
        listSummary.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The summary title shows only while the first row is at the top, and it hides as
                // soon as the list scrolls.
                if (firstVisibleItem == 0) {
                    tvSummaryTitle.setVisibility(VISIBLE);
                } else {
                    tvSummaryTitle.setVisibility(GONE);
                }
            }
        });

        // Initialize the events list
        timelineList = (ListView) findViewById(R.id.feeds_timeline);
        loadingList = findViewById(R.id.loading_timeline);
        errorList = (ErrorView) findViewById(R.id.error_timeline);
        loadingEvents = findViewById(R.id.loading_events);
        errorEvents = (ErrorView)findViewById(R.id.error_events);

        timelineList.setAdapter(timelineAdapter);
        timelineList.setOnScrollListener(new InfiniteListListener() {
            @Override
            public void loadMore() {
                // Asks for another page only while events remain at or past pageFirstIndex. For
                // example, with 30 events and pageFirstIndex 30, nothing more is loaded.
                if (eventList.size() > pageFirstIndex){
                    loadData();
                }
            }

            @Override
            public boolean loadFinished() {
                return loadFinished;
            }
        });
        // Both panels show "NoMatchData" until real data arrives, because the update methods only
        // hide these views on a non-null input.
        errorEvents.setVisibility(VISIBLE);
        errorEvents.setMessageById("NoMatchData");
        errorList.setVisibility(VISIBLE);
        errorList.setMessageById("NoMatchData");
    }

    @Override
    public void fromOnTV() {
        // Nothing yet
    }
    
    /**
     * The loading view is hidden even for a null timeline. In that case the error view keeps its
     * state, and the list keeps its events.
     */
    @Override
    public void updateTimeline(Timeline timeline) {
    	
        loadingList.setVisibility(View.GONE);

        if (timeline != null) {
            errorList.setVisibility(View.GONE);

            // Skips the reload when the event count matches and either both lists are empty or the
            // first event ids match. This check is cheap but only partial: a change deep in the
            // list with the same count and the same first event is not reloaded.
            if(timeline.getMatchEvents().size()==eventList.size() && (eventList.isEmpty() || timeline.getMatchEvents().get(0).getIdEvent().equals(eventList.get(0).getIdEvent()))){
                return;
            }
            // Replaces the whole event list and restarts paging from the first page of
            // EVENT_PAGE_SIZE events, so the adapter is cleared first to avoid duplicate rows.
            eventList.clear();
            eventList.addAll(timeline.getMatchEvents());
            timelineAdapter.clear();

            pageFirstIndex = 0;
            pageLastIndex = EVENT_PAGE_SIZE;
            loadData();
        }
    }

    @Override
    public int getSubtab() {
    	// -1 is returned because this layout has no subtab selected.
    	return -1;
    }

    @Override
    public void updateSummary(VirtualTicketHandler.VTLiveMatch m) {

        // Stored before the null check, so a null update also clears the stored live match.
        liveMatch = m;

        loadingEvents.setVisibility(View.GONE);
        // The list is rebuilt in full on each call. The per-team caches below keep their rows
        // across calls and are only rebuilt when their source data changed.
        summaryObjects.clear();
        if (m != null) {
            errorEvents.setVisibility(View.GONE);

            // The "Teams" header and the team-name row are added only when both teams and both
            // lineups are present. The cached player rows are still added through buildPairs after
            // this block either way.
            if (liveMatch != null && liveMatch.getAwayTeam() != null &&
                    liveMatch.getHomeTeam() != null && liveMatch.getAwayTeam().getLineUp() != null &&
                    liveMatch.getHomeTeam().getLineUp() != null) {
                summaryObjects.add(Utils.getResource(getContext(), "Teams"));
                // Lineup rows use event type 4, put the shirt number in the minute field, and
                // prefer the player alias to the feed name.
                if (m.getHomeTeam().getLineUp() != null && playersChanged(mActualHomePlayers, m.getHomeTeam().getLineUp())) {
                    mActualHomePlayers.clear();
                    ArrayList<SummaryEntry> players = new ArrayList<SummaryEntry>();
                    for (VirtualTicketHandler.VTPlayer player : m.getHomeTeam().getLineUp()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(player.getIdPlayer(), true) != null ? getPlayerAlias(player.getIdPlayer(), true) : player.getPlayerName());
                        tmp.setEventType(4);
                        tmp.setMinute(player.getShirtNumber());
                        tmp.setId(player.getIdPlayer());
                        players.add(tmp);
                    }
                    mActualHomePlayers.addAll(players);
                }
                if (m.getAwayTeam().getLineUp() != null && playersChanged(mActualAwayPlayers, m.getAwayTeam().getLineUp())) {
                    mActualAwayPlayers.clear();
                    ArrayList<SummaryEntry> players = new ArrayList<SummaryEntry>();
                    for (VirtualTicketHandler.VTPlayer player : m.getAwayTeam().getLineUp()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(player.getIdPlayer(), false) != null ? getPlayerAlias(player.getIdPlayer(), false) : player.getPlayerName());
                        tmp.setEventType(4);
                        tmp.setMinute(player.getShirtNumber());
                        tmp.setId(player.getIdPlayer());
                        players.add(tmp);
                    }
                    mActualAwayPlayers.addAll(players);
                }
                // The team-name row is a Pair of home and away entries with type 4 and a null id.
                SummaryEntry homeTeamName = new SummaryEntry();
                homeTeamName.setName(m.getHomeTeam().getTeamName());
                homeTeamName.setEventType(4);
                homeTeamName.setId(null);
                SummaryEntry awayTeamName = new SummaryEntry();
                awayTeamName.setName(m.getAwayTeam().getTeamName());
                awayTeamName.setEventType(4);
                awayTeamName.setId(null);
                summaryObjects.add(new Pair(homeTeamName, awayTeamName));
            }

            // Sport 1 passes 11 as the third buildPairs argument, and other sports pass -1.
            summaryObjects.addAll(buildPairs(mActualHomePlayers, mActualAwayPlayers, sport == 1 ? 11 : -1));
            adapterSummary.notifyDataSetChanged();

            // Sport 1 takes the goals, cards and substitutions sections below, and any other value
            // takes the per-quarter box-score section.
            if (sport == 1) {
                summaryObjects.add(Utils.getResource(getContext(), "GoalsMayus"));

                // Goal rows use event type 0 and the goal id. The minute becomes a string, or null
                // when the feed has none.
                if (m.getHomeTeam() != null && goalsChanged(mActualHomeGoals, m.getHomeTeam().getGoals())) {
                    mActualHomeGoals.clear();
                    ArrayList<SummaryEntry> goals = new ArrayList<SummaryEntry>();
                    for (Goal goal : m.getHomeTeam().getGoals()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(goal.getIdPlayer(), true) != null ? getPlayerAlias(goal.getIdPlayer(), true) : goal.getPlayerName());
                        tmp.setMinute(goal.getMinute() != null ? String.valueOf(goal.getMinute()) : null);
                        tmp.setEventType(0);
                        tmp.setId(goal.getIdGoal());
                        goals.add(tmp);
                    }
                    mActualHomeGoals.addAll(goals);
                }

                if (m.getAwayTeam() != null && goalsChanged(mActualAwayGoals, m.getAwayTeam().getGoals())) {
                    mActualAwayGoals.clear();
                    ArrayList<SummaryEntry> goals = new ArrayList<SummaryEntry>();
                    for (Goal goal : m.getAwayTeam().getGoals()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(goal.getIdPlayer(), false) != null ? getPlayerAlias(goal.getIdPlayer(), false) : goal.getPlayerName());
                        tmp.setMinute(goal.getMinute() != null ? String.valueOf(goal.getMinute()) : null);
                        tmp.setEventType(0);
                        tmp.setId(goal.getIdGoal());
                        goals.add(tmp);
                    }
                    mActualAwayGoals.addAll(goals);
                }

                // Pairs up the home and away goal caches. The headers and pairs are appended in
                // the order in which the sections appear.
                summaryObjects.addAll(buildPairs(mActualHomeGoals, mActualAwayGoals));
                adapterSummary.notifyDataSetChanged();
                summaryObjects.add(Utils.getResource(getContext(), "Cards"));

                // The card type decides the event type: "Yellow" gives 1 and "Red" gives 2. The id
                // is the booked player's id.
                if (m.getHomeTeam() != null && bookingChanged(mActualHomeCards, m.getHomeTeam().getBookings())) {
                    mActualHomeCards.clear();
                    ArrayList<SummaryEntry> homeCards = new ArrayList<SummaryEntry>();
                    for (Booking booking : m.getHomeTeam().getBookings()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(booking.getIdPlayer(), true) != null ? getPlayerAlias(booking.getIdPlayer(), true) : booking.getPlayerName());
                        tmp.setMinute(booking.getMinute() != null ? String.valueOf(booking.getMinute()) : null);
                        tmp.setId(booking.getIdPlayer());
                        // The comparison is exact and case-sensitive, so any other card text
                        // leaves the event type as set by SummaryEntry.
                        if (booking.getCard().equals("Yellow"))
                            tmp.setEventType(1);
                        else if (booking.getCard().equals("Red"))
                            tmp.setEventType(2);
                        homeCards.add(tmp);
                    }
                    mActualHomeCards.addAll(homeCards);
                }

                if (m.getAwayTeam() != null && bookingChanged(mActualAwayCards, m.getAwayTeam().getBookings())) {
                    mActualAwayCards.clear();
                    ArrayList<SummaryEntry> awayCards = new ArrayList<SummaryEntry>();
                    for (Booking booking : m.getAwayTeam().getBookings()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(booking.getIdPlayer(), false) != null ? getPlayerAlias(booking.getIdPlayer(), false) : booking.getPlayerName());
                        tmp.setMinute(booking.getMinute() != null ? String.valueOf(booking.getMinute()) : null);
                        tmp.setId(booking.getIdPlayer());
                        if (booking.getCard().equals("Yellow"))
                            tmp.setEventType(1);
                        else if (booking.getCard().equals("Red"))
                            tmp.setEventType(2);

                        awayCards.add(tmp);
                    }
                    mActualAwayCards.addAll(awayCards);
                }

                summaryObjects.addAll(buildPairs(mActualHomeCards, mActualAwayCards));
                adapterSummary.notifyDataSetChanged();
                summaryObjects.add(Utils.getResource(getContext(), "Sustitutions"));

                // Substitution rows use event type 3, hold both the player coming on (name) and
                // the one going off (nameOut), and take the outgoing player's id as the id.
                if (m.getHomeTeam() != null && subsChanged(mActualHomeSusbtitutions, m.getHomeTeam().getSubstitutions())) {
                    mActualHomeSusbtitutions.clear();
                    ArrayList<SummaryEntry> homeSubs = new ArrayList<SummaryEntry>();
                    for (Substitution sub : m.getHomeTeam().getSubstitutions()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(sub.getIdPlayerOn(), true) != null ? getPlayerAlias(sub.getIdPlayerOn(), true) : sub.getPlayerOnName());
                        tmp.setNameOut(getPlayerAlias(sub.getIdPlayerOff(), true) != null ? getPlayerAlias(sub.getIdPlayerOff(), true) : sub.getPlayerOffName());
                        tmp.setMinute(sub.getMinute() != null ? String.valueOf(sub.getMinute()) : null);
                        tmp.setEventType(3);
                        tmp.setId(sub.getIdPlayerOff());
                        homeSubs.add(tmp);
                    }
                    mActualHomeSusbtitutions.addAll(homeSubs);
                }

                if (m.getAwayTeam() != null && subsChanged(mActualAwaySusbtitutions, m.getAwayTeam().getSubstitutions())) {
                    mActualAwaySusbtitutions.clear();
                    ArrayList<SummaryEntry> awaySubs = new ArrayList<SummaryEntry>();
                    for (Substitution sub : m.getAwayTeam().getSubstitutions()) {
                        SummaryEntry tmp = new SummaryEntry();
                        tmp.setName(getPlayerAlias(sub.getIdPlayerOn(), false) != null ? getPlayerAlias(sub.getIdPlayerOn(), false) : sub.getPlayerOnName());
                        tmp.setNameOut(getPlayerAlias(sub.getIdPlayerOff(), false) != null ? getPlayerAlias(sub.getIdPlayerOff(), false) : sub.getPlayerOffName());
                        tmp.setMinute(sub.getMinute() != null ? String.valueOf(sub.getMinute()) : null);
                        tmp.setEventType(3);
                        tmp.setId(sub.getIdPlayerOff());
                        awaySubs.add(tmp);
                    }
                    mActualAwaySusbtitutions.addAll(awaySubs);
                }

                summaryObjects.addAll(buildPairs(mActualHomeSusbtitutions, mActualAwaySusbtitutions));

            } else {
                // Each quarter adds one SummaryEntry with the home score, the away score and the
                // quarter label, followed by a null row.
                if (m.getBoxScorePerQuarter() != null) {
                    summaryObjects.add(Utils.getResource(getContext(), "Quarters"));
                    for (BasketBoxScore boxScore : m.getBoxScorePerQuarter()) {
                        SummaryEntry entry = new SummaryEntry();
                        entry.setAwayScore(String.valueOf(boxScore.getAwayTeamScore()));
                        entry.setHomeScore(String.valueOf(boxScore.getHomeTeamScore()));
                        entry.setQuarterNumber(getQuarterString(boxScore.getQuarter()));
                        summaryObjects.add(entry);
                        summaryObjects.add(null); // hack to add extra empty divider
                    }
                }
            }

            adapterSummary.notifyDataSetChanged();

            loadingEvents.setVisibility(View.GONE);
        } else {
            // A null match leaves summaryObjects empty after the clear above. Notifying the
            // adapter empties the list on screen before the error view is shown.
            adapterSummary.notifyDataSetChanged();
            errorEvents.setVisibility(View.VISIBLE);
            errorEvents.setMessageById("NoMatchData");
            loadingEvents.setVisibility(View.GONE);
        }

    }
}
