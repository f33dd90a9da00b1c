/*
 * Shows one competition match in an inflated layout: the leg or stage label, the date, a status
 * line, team names, scores and badges, plus one action button. The button depends on the current
 * time. From two hours before the match date it offers the virtual ticket. Before that it offers
 * ticket purchase if Utils.canBuyTickets allows it, and is hidden otherwise. Clicks go to the
 * listener given to setDelegateClickListener, with a flag telling which offer was clicked.
 * updateView does the binding and can be called again to rebind; a null match leaves the views as
 * they were.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RoundMatchInfoView extends RelativeLayout {

    /**
     * Day, abbreviated month name and four-digit year in the device's default locale, used for the
     * date line.
     */
    private SimpleDateFormat dateFormat;
    /**
     * 24-hour clock time, shown as the status while the match has not yet started.
     */
    private SimpleDateFormat dateFormatHour;
    /**
     * Receives ticket button clicks; while null, clicks do nothing.
     */
    private RoundMatchViewClickListener delegateClickListener;

    public interface RoundMatchViewClickListener {
        /**
         * buyTicket is true when the button offered ticket purchase and false when it offered the
         * virtual ticket.
         */
        void onClick(CompetitionMatch match, boolean buyTicket);
    }

    public RoundMatchInfoView(Context context) {
        this(context, null);
    }

    public RoundMatchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view attaches the layout's children, so the findViewById calls in
        // updateView resolve against them.
        inflate(getContext(), R.layout.view_round_match_info, this);
        dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        dateFormatHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public void updateView(final CompetitionMatch match) {
        TextView goBack = findViewById(R.id.go_back);
        TextView matchDate = findViewById(R.id.match_date);
        TextView matchStatus = findViewById(R.id.match_status);
        TextView homeTeam = findViewById(R.id.home_team);
        TextView awayTeam = findViewById(R.id.away_team);
        TextView homeScore = findViewById(R.id.home_score);
        TextView awayScore = findViewById(R.id.away_score);
        ImageView homeIcon = findViewById(R.id.home_icon);
        ImageView awayIcon = findViewById(R.id.away_icon);
        TextView virtualTicket = findViewById(R.id.virtual_ticket);

        // With a null match every child keeps whatever an earlier call or the layout set.
        if (match != null) {
            if (match.getLeg() != null) {
                goBack.setText(match.getLeg().getDescription());
            } else {
                // Used only when there is no leg; getStage is dereferenced without a check, so a
                // match without a leg must carry a stage.
                goBack.setText(match.getStage().getDescription());
            }
            matchDate.setText(dateFormat.format(match.getDate()));
            // The current time is read once, so the status text and the button choice both compare
            // against the same instant.
            final Date actualDate = Calendar.getInstance().getTime();
            // This check runs first, so a match in progress, whose start time is already past,
            // reads as playing instead of finished.
            if (Utils.isMatchPlaying(match.getDate())) {
                matchStatus.setText(getContext().getString(R.string.Playing));
            } else if (actualDate.after(match.getDate())) {
                matchStatus.setText(getContext().getString(R.string.Finished));
            } else {
                matchStatus.setText(dateFormatHour.format(match.getDate()));
            }
            homeTeam.setText(match.getHomeTeamName());
            homeScore.setText(String.valueOf(match.getHomeTeamGoals()));
            awayTeam.setText(match.getAwayTeamName());
            awayScore.setText(String.valueOf(match.getAwayTeamGoals()));

            ImagesHandler.INSTANCE.loadImage(getContext(), match.getHomeTeamBadgeUrl(), homeIcon);
            ImagesHandler.INSTANCE.loadImage(getContext(), match.getAwayTeamBadgeUrl(), awayIcon);

            // The virtual ticket is offered from two hours before the match date
            Calendar justBeforeCalendar = Calendar.getInstance();
            // Example: a match dated 20:00 gives a threshold of 18:00. At 18:30 the virtual ticket
            // is offered, and at 17:59 the purchase branch is taken.
            justBeforeCalendar.setTime(match.getDate());
            justBeforeCalendar.add(Calendar.HOUR,-2);
            // Visibility is reset on every bind because an earlier bind may have set the button to
            // GONE.
            virtualTicket.setVisibility(View.VISIBLE);
            if(actualDate.after(justBeforeCalendar.getTime())) {
                virtualTicket.setText(getContext().getString(R.string.VirtualTicketUpperCase));
                virtualTicket.setBackgroundResource(R.drawable.buy_virtual_ticket_button);
                // The anonymous listener captures the match bound by this call and reads
                // delegateClickListener only when clicked.
                virtualTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(delegateClickListener != null) {
                            delegateClickListener.onClick(match, false);
                        }
                    }
                });
            } else {
                if(Utils.canBuyTickets(match)) {
                    virtualTicket.setText(getContext().getString(R.string.BuyTicketUpperCase));
                    // Football and women's football share one background; any other context gets
                    // the basketball one.
                    if (ContextExtensionsKt.isFootball(getContext()) || ContextExtensionsKt.isWomenFootball(getContext())) {
                        virtualTicket.setBackgroundResource(R.drawable.buy_tickets_button);
                    } else {
                        virtualTicket.setBackgroundResource(R.drawable.buy_tickets_button_basket);
                    }
                    virtualTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (delegateClickListener != null) {
                                delegateClickListener.onClick(match, true);
                            }
                        }
                    });
                } else {
                    virtualTicket.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Can be called before or after updateView, because the installed click handlers read this
     * field at click time.
     */
    public void setDelegateClickListener(RoundMatchViewClickListener delegateClickListener) {
        this.delegateClickListener = delegateClickListener;
    }
}
