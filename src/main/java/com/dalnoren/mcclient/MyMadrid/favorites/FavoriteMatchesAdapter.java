/*
 * Shows the user's favorite matches as RecyclerView rows, each with date, teams, badges, score or
 * kickoff time and a ticket button. setMatches copies the incoming list into the adapter's own
 * list, sorts it newest-favorited first and redraws. onBindViewHolder then picks one of four row
 * states from the kickoff time relative to now and a two-hour window. Tapping the heart removes
 * the match through FavoritesHandler, logs a BI event and drops the row; tapping the row opens
 * either the match area or the ticket site, depending on that state. One month Calendar is shared
 * by all binds and reset from each match's date.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.microsoft.mdp.sdk.model.favorite.FavoriteMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class FavoriteMatchesAdapter extends RecyclerView.Adapter<FavoriteMatchesAdapter.MatchResultVH> {

    /**
     * Owned by the adapter: setMatches clears and refills it, so no caller's list is ever held
     * here.
     */
    private ArrayList<FavoriteMatch> favoriteMatches = new ArrayList<>();
    private Context ctx;
    private SimpleDateFormat parserDay;
    private SimpleDateFormat parserYear;
    /**
     * Scratch calendar reused across binds; only its MONTH field is read, right after setTime in
     * onBindViewHolder.
     */
    private Calendar month;

    public FavoriteMatchesAdapter(Context ctx) {
        this.ctx = ctx;
        // Day and year are formatted on their own so that the month name placed between them can
        // come from Utils.getMonthName.
        parserDay = new SimpleDateFormat("dd", Locale.US);
        parserYear = new SimpleDateFormat("yyyy", Locale.US);
        month = Calendar.getInstance();

    }

    @Override
    public MatchResultVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchResultVH(LayoutInflater.from(ctx).inflate(R.layout.finder_match_result, parent, false));
    }

    @Override
    public void onBindViewHolder(final MatchResultVH holder, int position) {
        final FavoriteMatch match = favoriteMatches.get(position);
        // Must run before the date text is built, since the month index read below comes from this
        // shared calendar.
        month.setTime(match.getDate());
        // Every row here is already a favorite, so the heart always starts filled.
        holder.like.setStatus(true);

        holder.like.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is requested with no callback, and the row is removed locally at once
                // without waiting for it.
                FavoritesHandler.getInstance().deleteFavoriteMatch(ctx, match, null);
                String biLabels = match.getIdSeason() + "," + match.getIdCompetition() + "," +
                        match.getIdMatch();
                BITracker.trackBusinessNavigationAtOnce("DeleteMatchFavorite", "Favorites",
                        "Matches", null, biLabels, null, null, null, null, null);
                // Removal uses the captured match object rather than the bind-time position, which
                // may have shifted; getAdapterPosition gives the current index for the removal
                // notice.
                favoriteMatches.remove(match);
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

        // Two-digit day, the month name looked up from the calendar's zero-based MONTH index, and
        // the four-digit year, separated by spaces.
        holder.date.setText(parserDay.format(match.getDate()) + " " + Utils.getMonthName(ctx, month.get(Calendar.MONTH), true) + " " + parserYear.format(match.getDate()));
        // With no creation date, the time-ago label is cleared for this bind.
        if (match.getCreationDate() != null) {
            holder.tvTime.setText(Utils.getTimeAgoShorted(ctx, match.getCreationDate()));
        } else {
            holder.tvTime.setText(null);
        }
        Date now = new Date();
        Date datePreMatch = new Date();
        // 1000*60*60*2 is 7,200,000 ms, so datePreMatch is now plus two hours; a kickoff before it
        // has started or starts within two hours.
        datePreMatch.setTime(datePreMatch.getTime() + (1000 * 60 * 60 * 2));

        // Scores of 100 or more get the smaller text size 20; every other value, null included,
        // uses 24.
        if (match.getHomeTeamGoals() != null && match.getHomeTeamGoals() >= 100) {
            holder.homeScore.setTextSize(20);
        } else {
            holder.homeScore.setTextSize(24);
        }
        if (match.getAwayTeamGoals() != null && match.getAwayTeamGoals() >= 100) {
            holder.awayScore.setTextSize(20);
        } else {
            holder.awayScore.setTextSize(24);
        }

        // Cleared first because a recycled holder keeps its old listener and the not-buyable
        // branch below sets none.
        holder.root.setOnClickListener(null);

        // Example: kickoff 90 minutes from now is before now+2h, not finished and not before now,
        // so the row shows 0-0 and the kickoff time.
        if (match.getDate().before(datePreMatch)) {
            holder.button.setVisibility(View.VISIBLE);

            // Finished means now is more than two hours past kickoff, as isMatchFinished computes.
            if (isMatchFinished(match)) {
                holder.status.setText(Utils.getResource(ctx, "Finished"));
                holder.homeScore.setText(match.getHomeTeamGoals() != null ? String.valueOf(match.getHomeTeamGoals()) : null);
                holder.awayScore.setText(match.getAwayTeamGoals() != null ? String.valueOf(match.getAwayTeamGoals()) : null);
            } else if (match.getDate().before(now)) {
                holder.status.setText(null);
                holder.homeScore.setText(match.getHomeTeamGoals() != null ? String.valueOf(match.getHomeTeamGoals()) : null);
                holder.awayScore.setText(match.getAwayTeamGoals() != null ? String.valueOf(match.getAwayTeamGoals()) : null);
            } else {
                holder.homeScore.setText("0");
                holder.awayScore.setText("0");
                SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.US);
                String formattedDate = parser.format(match.getDate());
                holder.status.setText(formattedDate);
            }

            holder.button.setText(Utils.getResource(ctx, "VirtualTicketUpperCase"));
            holder.button.setBackgroundResource(R.drawable.buy_virtual_ticket_button);

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String eventLabel2 = match.getIdSeason() + "," + match.getIdCompetition() + "," +
                            match.getIdMatch();

                    BITracker.setTriggeredBy("FAVORITES_MatchArea", "Matches", null, eventLabel2, null);

                    Bundle b = new Bundle();
                    b.putString("IdSeason", match.getIdSeason());
                    b.putString("IdCompetition", match.getIdCompetition());
                    b.putString("IdMatch", match.getIdMatch());
                    // matchDay is true only when Utils reports the match as playing and the app
                    // configuration has the match-day placeholder.
                    b.putBoolean("matchDay", Utils.isMatchPlaying(match.getDate()) && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent());
                    NavigationHandler.navigateTo(ctx, "MATCHAREA", b);

                }
            });

        } else {
            // More than two hours away: status shows the kickoff time and both scores show dashes.
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.US);
            String formattedDate = parser.format(match.getDate());
            holder.status.setText(formattedDate);


            if (Utils.canBuyTickets(match)) {
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(Utils.getResource(ctx, "BuyTicketUpperCase"));




                // The match's own sport wins; the sport type from settings is the fallback when
                // the match has none.
                int sportType;

                if (match.getSport() != null) {
                    sportType = match.getSport();
                } else {
                    sportType = SettingsHandler.getSportType(ctx);
                }
                // Type 1 gets buy_tickets_button; any other value gets the basket drawable.
                if (sportType == 1) {

                    holder.button.setBackgroundResource(R.drawable.buy_tickets_button);

                } else {

                    holder.button.setBackgroundResource(R.drawable.buy_tickets_button_basket);
                }

                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Two BI triggers are set before the browser opens: a finder one with the
                        // label from createBIMatchString and a favorites one with the same
                        // season,competition,match label.
                        BITracker.setTriggeredBy("FINDER_BuyTicket", "Finder", null, null, createBIMatchString(match), null);
                        String eventLabel2 = match.getIdSeason() + "," + match.getIdCompetition() + "," +
                                match.getIdMatch();

                        BITracker.setTriggeredBy("FAVORITES_BuyTicket", "Matches", null, eventLabel2, null);

                        Utils.openBrowser(ctx, AppConfigurationHandler.getInstance().getBuyTicketUrl(ctx));
                    }
                });
            } else {
                // INVISIBLE rather than GONE, so the button keeps its space in the row layout.
                holder.button.setVisibility(View.INVISIBLE);
            }
            holder.homeScore.setText("-");
            holder.awayScore.setText("-");
        }

        holder.awayTeam.setText(match.getAwayTeamName());
        holder.homeTeam.setText(match.getHomeTeamName());

        ImagesHandler.INSTANCE.loadImage(ctx, match.getAwayTeamBadgeUrl(), holder.awayIcon);
        ImagesHandler.INSTANCE.loadImage(ctx, match.getHomeTeamBadgeUrl(), holder.homeIcon);

    }

    /**
     * Returns true when now is more than two hours after kickoff, and also for a null match or
     * date. Example: kickoff three hours ago puts finishDate one hour ago; now is after it, so
     * true.
     */
    private boolean isMatchFinished(FavoriteMatch match) {
        boolean finished = true;

        if (match != null && match.getDate() != null) {
            Date now = new Date();
            Date finishDate = new Date();
            finishDate.setTime(match.getDate().getTime() + (1000 * 60 * 60 * 2));
            finished = now.after(finishDate);
        }

        return finished;

    }

    /**
     * Builds the "season,competition,match" id label, or returns null for a null match.
     */
    private String createBIMatchString(FavoriteMatch match) {

        if (match != null) {
            return match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch();
        }

        return null;

    }

    @Override
    public int getItemCount() {
        return favoriteMatches.size();
    }

    /**
     * The argument is copied into the adapter's list, so the caller may clear it afterwards, as
     * FavoriteMatchesView does. The result is ordered by creation date, newest first.
     */
    public void setMatches(ArrayList<FavoriteMatch> favoriteMatches) {
        this.favoriteMatches.clear();
        this.favoriteMatches.addAll(favoriteMatches);
        Collections.sort(this.favoriteMatches, new Comparator<FavoriteMatch>() {
            @Override
            public int compare(FavoriteMatch favoriteMatch, FavoriteMatch t1) {
                // Matches without a creation date sort after those with one.
                int r = 0;

                if (t1.getCreationDate() != null && favoriteMatch.getCreationDate() != null) {
                    // Operands are reversed for descending order: comparing an item favorited
                    // today with one favorited yesterday gives a negative result, so today's comes
                    // first.
                    r = t1.getCreationDate().compareTo(favoriteMatch.getCreationDate());
                } else if (favoriteMatch.getCreationDate() != null) {
                    r = -1;
                } else if (t1.getCreationDate() != null) {
                    r = 1;
                }

                return r;
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once per inflation of finder_match_result.
     */
    public class MatchResultVH extends RecyclerView.ViewHolder {
        TextView date;
        TextView status;
        TextView homeScore;
        TextView awayScore;
        TextView homeTeam;
        TextView awayTeam;
        HeartView like;
        TextView button;
        ImageView homeIcon;
        ImageView awayIcon;
        TextView tvTime;
        View root;

        public MatchResultVH(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root_view);
            date = (TextView) itemView.findViewById(R.id.finder_match_date);
            status = (TextView) itemView.findViewById(R.id.finder_match_status);
            homeScore = (TextView) itemView.findViewById(R.id.finder_match_homescore);
            awayScore = (TextView) itemView.findViewById(R.id.finder_match_awayscore);
            homeTeam = (TextView) itemView.findViewById(R.id.finder_match_homename);
            awayTeam = (TextView) itemView.findViewById(R.id.finder_match_awayname);
            like = (HeartView) itemView.findViewById(R.id.like);
            button = (TextView) itemView.findViewById(R.id.finder_match_button_label);
            homeIcon = (ImageView) itemView.findViewById(R.id.finder_match_homeicon);
            awayIcon = (ImageView) itemView.findViewById(R.id.finder_match_awayicon);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
