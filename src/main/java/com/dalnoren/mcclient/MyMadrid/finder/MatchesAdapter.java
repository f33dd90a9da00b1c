/*
 * Renders CompetitionMatch items as RecyclerView rows with date, team names, badges, scores, a
 * status text, a favourite heart and an action button. The adapter owns its list, which clear,
 * update and updateAdd empty, replace or extend before a full refresh. onBindViewHolder compares
 * each kickoff with the current time. Matches starting before now plus two hours get scores or a
 * live or kickoff status and a virtual-ticket action. Later matches get their kickoff time and,
 * when Utils.canBuyTickets allows, a buy-tickets action. Row taps go to a MatchClickListener and
 * heart taps to FavoritesHandler.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.MatchResultVH> {
    private Context context;
    /**
     * Adapter-owned list: update copies the caller's items into it, so later changes to the
     * caller's list reach the adapter only through another update call.
     */
    private ArrayList<CompetitionMatch> competitionMatches = new ArrayList<>();
    private MatchClickListener matchClickListener;
    /**
     * Both formatters are created once and reused by every bind; Locale.US keeps day and year
     * digits Western regardless of the device locale.
     */
    private SimpleDateFormat parserDay;
    private SimpleDateFormat parserYear;
    /**
     * Scratch Calendar, reset on each bind, used only to extract the month of the match being
     * bound.
     */
    private Calendar month;
    private int layout;

    /**
     * Period ids that isMatchFinished treats as final, in addition to a null period.
     */
    public final static String FINISHED_PERIOD_ID_FOOTBALL = "124";
    public final static String FINISHED_PERIOD_ID_BASKET = "207";

    public MatchesAdapter(Context context, int layout, MatchClickListener listener) {
        this.context = context;
        this.layout = layout;
        this.matchClickListener = listener;
        month = Calendar.getInstance();
        parserDay = new SimpleDateFormat("dd", Locale.US);
        parserYear = new SimpleDateFormat("yyyy", Locale.US);

    }

    /**
     * Same setup as the first constructor, then seeds the list through update, which also
     * notifies.
     */
    public MatchesAdapter(Context context, int layout, List<CompetitionMatch> list, MatchClickListener listener) {
        this.context = context;
        this.layout = layout;
        this.matchClickListener = listener;
        month = Calendar.getInstance();
        parserDay = new SimpleDateFormat("dd", Locale.US);
        parserYear = new SimpleDateFormat("yyyy", Locale.US);

        update(list);
    }

    public void clear(){
        competitionMatches.clear();
        notifyDataSetChanged();
    }

    public void update(List<CompetitionMatch> list ){
        competitionMatches.clear();
        competitionMatches.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void updateAdd(List<CompetitionMatch> list ){
        competitionMatches.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MatchResultVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MatchResultVH(LayoutInflater.from(context).inflate(layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MatchResultVH holder, int position) {

        final CompetitionMatch match = competitionMatches.get(position);

        // Calendar.MONTH is zero-based (0 is January), and that zero-based value is what
        // Utils.getMonthName receives.
        month.setTime(match.getDate());

        // Day, month name and year joined by spaces: a match on the 7th yields "07", then the
        // month name, then the four-digit year.
        String dateText = parserDay.format(match.getDate()) + " " + Utils.getMonthName(context, month.get(Calendar.MONTH), true) + " " + parserYear.format(match.getDate());

        holder.date.setText(dateText);
        Date today = new Date();
        Date nextMatchDate = new Date();
        // matches starting within the next two hours are treated as already started
        nextMatchDate.setTime(nextMatchDate.getTime() + 7200000L);


        // Scores of 100 or more get 20sp instead of 24sp; both branches set the size because
        // recycled holders keep the last value.
        if (match.getHomeTeamGoals() != null && match.getHomeTeamGoals() >= 100 ){
           holder.homeScore.setTextSize(20);
        }
        else{
            holder.homeScore.setTextSize(24);
        }

        if (match.getAwayTeamGoals() != null && match.getAwayTeamGoals() >= 100 ){
            holder.awayScore.setTextSize(20);
        }
        else{
            holder.awayScore.setTextSize(24);
        }

        // Cleared first because a recycled holder may carry a listener from another match, and the
        // branch for matches without tickets sets none.
        holder.root.setOnClickListener(null);

        // Heart state is looked up by the id FavoritesHandler derives from the match, on every
        // bind.
        holder.ivHeart.setStatus(FavoritesHandler.getInstance().isFavorite(FavoritesHandler.getInstance().createMatchId(match)));

        holder.ivHeart.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toggle is tracked even when error is non-null; isFavorite selects the add or
                // delete event, and the match is identified as season, competition and match ids
                // joined by commas.
                FavoritesHandler.getInstance().updateFavoriteMatch(context, match, new FavoritesHandler.FavoriteListener() {
                    @Override
                    public void onFav(boolean isFavorite, DigitalPlatformClientException error) {
                        BITracker.trackBusinessNavigationAtOnce(isFavorite ? "AddMatchFavorite" : "DeleteMatchFavorite",
                                "Finder", null, null, match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch(), null, null, null, null, null);
                    }
                });
            }
        });

        // Example: a kickoff 90 minutes from now is before nextMatchDate but after today, so an
        // unfinished match shows 0-0 and its kickoff time; a kickoff three hours ahead goes to the
        // else branch.
        if (match.getDate().before(nextMatchDate)) {
            holder.button.setVisibility(View.VISIBLE);


            // The finished check comes before the time check, so a match with no period data is
            // labelled Finished.
            if (isMatchFinished(match)) {
                holder.status.setText(Utils.getResource(context, "Finished"));
                holder.homeScore.setText(match.getHomeTeamGoals() != null ? String.valueOf(match.getHomeTeamGoals()) : "-");
                holder.awayScore.setText(match.getAwayTeamGoals() != null ? String.valueOf(match.getAwayTeamGoals()) : "-");

            } else {
                // Here the period is non-null, because isMatchFinished returns true for a null
                // period, so getDescription is reached only with a period.
                if (match.getDate().before(today)) {
                    holder.homeScore.setText(match.getHomeTeamGoals() != null ? String.valueOf(match.getHomeTeamGoals()) : "-");
                    holder.awayScore.setText(match.getAwayTeamGoals() != null ? String.valueOf(match.getAwayTeamGoals()) : "-");
                    holder.status.setText(match.getPeriod().getDescription());

                } else {
                    holder.homeScore.setText("0");
                    holder.awayScore.setText("0");
                    // A formatter built per bind gives the 24-hour kickoff time, such as 18:45.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
                    String strDate = formatter.format(match.getDate());
                    holder.status.setText(strDate);
                }
            }

            holder.button.setText(Utils.getResource(context, "VirtualTicketUpperCase"));
            holder.button.setBackgroundResource(R.drawable.buy_virtual_ticket_button);


            // matchClickListener is called without a null check, so the adapter must be
            // constructed with a listener.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    matchClickListener.navigateToMatchArea(match);
                }
            });

        } else {

            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
            String strDate = formatter.format(match.getDate());
            holder.status.setText(strDate);

            // Without sellable tickets the button is INVISIBLE rather than GONE, which keeps its
            // space, and the row stays unclickable because of the reset above.
            if (Utils.canBuyTickets(match)) {
                holder.button.setVisibility(View.VISIBLE);

                holder.button.setText(Utils.getResource(context, "BuyTicketUpperCase"));

                // sport type 1 is football
                if (SettingsHandler.getSportType(context) == 1)
                    holder.button.setBackgroundResource(R.drawable.buy_tickets_button);
                else
                    holder.button.setBackgroundResource(R.drawable.buy_tickets_button_basket);
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        matchClickListener.navigateToBuyTickets(match);
                    }
                });

            } else {
                holder.button.setVisibility(View.INVISIBLE);
            }

            // Matches beyond the two-hour window never show scores, even if goal fields are set.
            holder.homeScore.setText("-");
            holder.awayScore.setText("-");

        }

        holder.awayTeam.setText(match.getAwayTeamName());
        holder.homeTeam.setText(match.getHomeTeamName());

        // Badge URLs go to the loader without a placeholder drawable, unlike the video thumbnails.
        ImagesHandler.INSTANCE.loadImage(context, match.getAwayTeamBadgeUrl(), holder.awayIcon);
        ImagesHandler.INSTANCE.loadImage(context, match.getHomeTeamBadgeUrl(), holder.homeIcon);
    }

    @Override
    public int getItemCount() {
        return competitionMatches.size();
    }


    /**
     * Static holder whose views are looked up once here and reused across binds.
     */
    static class MatchResultVH extends RecyclerView.ViewHolder {

        View root;
        TextView date;
        TextView status;
        TextView homeScore;
        TextView awayScore;
        TextView homeTeam;
        TextView awayTeam;
        TextView button;
        ImageView homeIcon;
        ImageView awayIcon;
        HeartView ivHeart;


        MatchResultVH(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root_view);
            date = (TextView) itemView.findViewById(R.id.finder_match_date);
            status = (TextView) itemView.findViewById(R.id.finder_match_status);
            homeScore = (TextView) itemView.findViewById(R.id.finder_match_homescore);
            awayScore = (TextView) itemView.findViewById(R.id.finder_match_awayscore);
            homeTeam = (TextView) itemView.findViewById(R.id.finder_match_homename);
            awayTeam = (TextView) itemView.findViewById(R.id.finder_match_awayname);
            button = (TextView) itemView.findViewById(R.id.finder_match_button_label);
            homeIcon = (ImageView) itemView.findViewById(R.id.finder_match_homeicon);
            awayIcon = (ImageView) itemView.findViewById(R.id.finder_match_awayicon);
            ivHeart = (HeartView) itemView.findViewById(R.id.like);
        }

    }

    /**
     * The null check short-circuits before getId, so a match without period data counts as
     * finished instead of throwing; otherwise the id must equal one of the two constants exactly.
     */
    private boolean isMatchFinished(CompetitionMatch match) {
        return match.getPeriod() == null || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_BASKET)
                || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_FOOTBALL) ;
    }


    /**
     * Invoked only from row taps: navigateToMatchArea in the started or finished state,
     * navigateToBuyTickets when tickets are sellable.
     */
    public interface MatchClickListener {
        void navigateToMatchArea(CompetitionMatch match);
        void navigateToBuyTickets(CompetitionMatch match);
    }

}
