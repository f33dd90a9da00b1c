/*
 * Builds the rows of a match list inside a LinearLayout. updateMatchesList clears the container
 * and sorts the given matches by date. It then turns the first maxItems of them into rows through
 * getView, each row full width with a fixed pixel height. getView compares each match date with
 * now plus two hours. Earlier matches show their score and a button that opens the match area.
 * Later or undated matches show dashes, a kick-off time, and a ticket button when tickets can be
 * bought. currentTeam, set through setCurrentTeam, is read only when a button is clicked and is
 * added to the analytics parameters.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchfinderMyAdapter {

    /**
     * Period ids that isMatchFinished counts as finished, alongside a null period.
     */
    public static final String FINISHED_PERIOD_ID_FOOTBALL = "124";
    public static final String FINISHED_PERIOD_ID_BASKET = "207";

    /**
     * Default of 2, always overwritten by the constructor; a value of 0 or less lifts the cap in
     * updateMatchesList.
     */
    int maxItems = 2;

    /**
     * Row height in pixels; the constructor replaces this default with ITEM_HEIGHT converted from
     * dp.
     */
    int itemHeight = 100;

    Context context;
    LayoutInflater inflater;
    /**
     * Recreated on every getView call and used only to read the month index of the match being
     * drawn.
     */
    private Calendar month;
    List<CompetitionMatch> standings;
    LinearLayout container;
    /**
     * Fixed to the US locale so the day and year digits do not follow the device locale.
     */
    private SimpleDateFormat dayParser;
    private SimpleDateFormat yearParser;
    /**
     * Row position on the home screen sent to the tracker; -1 from the shorter constructor makes
     * the clicks send null instead.
     */
    private final int orderInHome;

    private String currentTeam;

    private static final int ITEM_HEIGHT = 110;


    public MatchfinderMyAdapter(Context context, ArrayList<CompetitionMatch> standings, LinearLayout container,
                                int maxItems, int orderInHome) {
        this.context = context;
        this.standings = standings;
        this.container = container;
        this.inflater = LayoutInflater.from(context);
        this.maxItems = maxItems;
        this.orderInHome = orderInHome;

        // Converts 110 dp to pixels for the current screen, for example 220 px at density 2.0; the
        // cast truncates any fraction.
        this.itemHeight = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT, context.getResources().getDisplayMetrics() );

        dayParser = new SimpleDateFormat( "dd", Locale.US );
        yearParser = new SimpleDateFormat( "yyyy", Locale.US );
    }


    public MatchfinderMyAdapter(Context context, ArrayList<CompetitionMatch> standings, LinearLayout container,
                                int maxItems) {
        // -1 marks the adapter as having no home position.
        this(context, standings, container, maxItems, -1);
    }

    public CompetitionMatch getItem(int position) {
        return standings.get(position);
    }

    /**
     * A null match yields an empty, GONE LinearLayout, so updateMatchesList can still add it
     * without showing anything.
     */
    public View getView(final CompetitionMatch match) {
        View rowView;

        if (match != null) {
            if (Utils.isCurrentLanguageRTL(context)) {
                rowView = inflater.inflate(R.layout.item_ph_matchfinder_entry_rtl, null);
            } else {
                rowView = inflater.inflate(R.layout.item_ph_matchfinder_entry, null);
            }

            Button ticketButton = ((Button) rowView.findViewById(R.id.match_entry_button));

            TextView awayscore = ((TextView) rowView.findViewById(R.id.match_entry_awayscore));
            TextView awayname = ((TextView) rowView.findViewById(R.id.match_entry_awayname));
            ImageView awayicon = (ImageView) rowView.findViewById(R.id.match_entry_awayicon);

            TextView homescore = ((TextView) rowView.findViewById(R.id.match_entry_homescore));
            TextView homename = ((TextView) rowView.findViewById(R.id.match_entry_homename));
            ImageView homeicon = (ImageView) rowView.findViewById(R.id.match_entry_homeicon);

            TextView competition = (TextView) rowView.findViewById(R.id.match_entry_competition);
            TextView date = (TextView) rowView.findViewById(R.id.match_entry_date);

            // A goal count of 100 or more gets the smaller text size of 16 instead of 23; a null
            // count uses the normal size.
            if (match.getHomeTeamGoals() != null && match.getHomeTeamGoals() >= 100) {
                homescore.setTextSize(16);
            } else {
                homescore.setTextSize(23);
            }

            if (match.getAwayTeamGoals() != null && match.getAwayTeamGoals() >= 100) {
                awayscore.setTextSize(16);
            } else {
                awayscore.setTextSize(23);
            }

            // d is the current time and de is the time two hours later; the second Date is
            // adjusted just below.
            Date d = new Date();
            Date de = new Date();

            // Matches starting within the next two hours are shown as already started
            de.setTime(de.getTime() + 7200000);
            month = Calendar.getInstance();
            if (match.getDate() != null) {
                month.setTime(match.getDate());
            }

            // An undated match never takes this branch. It falls to the upcoming-match branch and
            // ends with blank date fields.
            if (match.getDate() != null && match.getDate().before(de)) {
                // A null period counts as finished, so a match with no period that kicks off
                // within the next two hours is labelled Finished. A match with a period that kicks
                // off, for example, in 30 minutes matches neither label. It keeps the date text
                // from the layout but still gets the score and the virtual-ticket button.
                if (isMatchFinished(match))
                    date.setText(dayParser.format(match.getDate()) + " " + Utils.getMonthName(context, month.get(Calendar.MONTH), true) + " "
                            + yearParser.format(match.getDate()) + " - " + Utils.getResource(context, "Finished"));
                else if (match.getDate().before(d))
                    date.setText(dayParser.format(match.getDate()) + " " + Utils.getMonthName(context, month.get(Calendar.MONTH), true) + " "
                            + yearParser.format(match.getDate()) + " - " + Utils.getResource(context, "Playing"));

                ticketButton.setBackgroundResource(R.drawable.buy_virtual_ticket_button);
                ticketButton.setText(Utils.getResource(context, "VirtualTicketUpperCase"));
                ticketButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        // The whole match object goes into the bundle for the match area screen.
                        b.putSerializable("match", match);

                        String fromParams = Utils.getFormattedMatch(match);
                        // currentTeam is read at click time; if setCurrentTeam was never called,
                        // string concatenation appends the text "null".
                        fromParams += ","+currentTeam;
                        BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_MatchFinder_MatchArea", "MatchFinder", null, fromParams, orderInHome >= 0 ? String.valueOf(orderInHome) : null);
                        // matchDay is true only when Utils reports the match as playing and the
                        // configuration has the match-day placeholder.
                        b.putBoolean("matchDay", Utils.isMatchPlaying(match.getDate()) && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent());
                        NavigationHandler.navigateTo(context, "MATCHAREA", b);
                    }
                });

                // String.valueOf receives the boxed goal counts directly.
                awayscore.setText(String.valueOf(match.getAwayTeamGoals()));
                homescore.setText(String.valueOf(match.getHomeTeamGoals()));
            } else {
                if (Utils.canBuyTickets(match)) {
                    // Sport type 1 selects buy_tickets_button; any other value selects the basket
                    // variant.
                    if (SettingsHandler.getSportType(context) == 1) {
                        ticketButton.setBackgroundResource(R.drawable.buy_tickets_button);
                    } else {
                        ticketButton.setBackgroundResource(R.drawable.buy_tickets_button_basket);
                    }
                    ticketButton.setText(Utils.getResource(context, "BuyTicketUpperCase"));
                    ticketButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String fromParams = Utils.getFormattedMatch(match);
                            fromParams += ","+currentTeam;
                            BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_MatchFinder_BuyTicket", "MatchFinder", null, fromParams, orderInHome >= 0 ? String.valueOf(orderInHome) : null);

                            Utils.openBrowser(context, AppConfigurationHandler.getInstance().getBuyTicketUrl(context));
                        }
                    });

                } else {
                    // INVISIBLE rather than GONE, so the button keeps its space and the row layout
                    // does not shift.
                    ticketButton.setVisibility(View.INVISIBLE);
                }

                awayscore.setText("-");
                homescore.setText("-");

                // Day, month name, year and HH:mm kick-off time. With a null date all four fields
                // are empty and only the spaces and dash remain.
                date.setText(String.format("%s %s %s - %s",
                                                    match.getDate() != null ?  dayParser.format(match.getDate()) : "" , 
                                                    match.getDate() != null ? Utils.getMonthName(context, month.get(Calendar.MONTH), true) : "", 
                                                    match.getDate() != null ? yearParser.format(match.getDate()) : "" ,
                                                    match.getDate() != null ? new SimpleDateFormat("HH:mm",Locale.US).format(match.getDate()) : ""
                											));
            }

            String competitionInfo = match.getCompetitionName();

            // A stage description takes priority over the match day, giving for example "League -
            // Week 12" only when no stage description exists.
            if (match.getStage() != null && match.getStage().getDescription() != null) {
                competitionInfo = competitionInfo.concat(" - " + match.getStage().getDescription());
            } else if (match.getMatchDay() != null) {
                competitionInfo = competitionInfo.concat(" - " + Utils.getResource(context, "Week") + " " + match.getMatchDay());
            }

            competition.setText(competitionInfo);
            homename.setText(match.getHomeTeamName());
            awayname.setText(match.getAwayTeamName());
            ImagesHandler.INSTANCE.loadImage(context, match.getHomeTeamBadgeUrl(), homeicon);
            ImagesHandler.INSTANCE.loadImage(context, match.getAwayTeamBadgeUrl(), awayicon);

        } else {
            rowView = new LinearLayout(context);
            rowView.setVisibility(View.GONE);
        }

        return rowView;
    }

    public void setCurrentTeam(String currentTeam) {
        this.currentTeam = currentTeam;
    }

    /**
     * Sorts the passed list in place, so the caller's list is reordered and must be mutable. Old
     * rows are removed before the new ones are added.
     */
    public void updateMatchesList(List<CompetitionMatch> matches) {
        container.removeAllViews();
        standings = matches;
        Collections.sort(standings, new Comparator<CompetitionMatch>() {
            @Override
            public int compare(CompetitionMatch lhs, CompetitionMatch rhs) {

                // Ascending by date, with null matches and undated matches placed first. For
                // example, compare(dated, null) returns 1, so the null sorts before the dated
                // match. These entries become hidden rows that still use up maxItems slots.
                return rhs == null || rhs.getDate() == null ? ((lhs == null || lhs.getDate() == null) ? 0 : 1) : (lhs == null || lhs.getDate() == null) ? -1 : lhs.getDate()
                        .compareTo(rhs.getDate());
            }
        });

        // With maxItems 2 and five matches, only indexes 0 and 1 are drawn; with maxItems 0, all
        // five are drawn.
        for (int i = 0; (maxItems <= 0 || i < maxItems) && i < standings.size(); i++) {
            CompetitionMatch standing = getItem(i);
            View element = getView(standing);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
            container.addView(element, layoutParams);
        }
    }

    /**
     * Only checks the period id; the match date plays no part here.
     */
    private boolean isMatchFinished(CompetitionMatch match) {
        return match.getPeriod() == null || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_BASKET) || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_FOOTBALL);
    }
}
