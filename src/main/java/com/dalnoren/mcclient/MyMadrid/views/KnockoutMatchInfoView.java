/*
 * Shows one knockout match: the stage or leg name, the date, a status line, both teams with names,
 * goals and badges, and a ticket button. The constructors inflate a right-to-left or left-to-right
 * layout according to the current language and build date formats in the default locale;
 * updateView then finds the child views and fills them from the match. The ticket button depends
 * on the time: from two hours before kick-off it offers a virtual ticket, and earlier it offers
 * ticket sales or is hidden. Click listeners must be set before updateView, since they are read
 * only there.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.classification.KnockoutDialog;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class KnockoutMatchInfoView extends RelativeLayout {
    /**
     * Child views are looked up in updateView, so they stay null until it is first called.
     */
    TextView goBack;
    TextView date;
    TextView ticketsButton;
    TextView status;
    TextView homeTeam;
    TextView awayTeam;
    TextView homeGoals;
    TextView awayGoals;
    ImageView homeIcon;
    ImageView awayIcon;
    CompetitionMatch match;

    /**
     * Both formats are built once with the default locale at construction, so a later locale
     * change does not affect them.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat dateFormatHour;

    private KnockoutDialog.MatchClickListener virtualTicketClickListener;
    private KnockoutDialog.MatchClickListener buyTicketsClickListener;

    public KnockoutMatchInfoView(Context context) {
        super(context);
        inflate(getContext(), Utils.isCurrentLanguageRTL(context) ? R.layout.knockout_match_info_rtl : R.layout.knockout_match_info, this);

        dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        dateFormatHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public KnockoutMatchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), Utils.isCurrentLanguageRTL(context) ?  R.layout.knockout_match_info_rtl :  R.layout.knockout_match_info, this);

        dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        dateFormatHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public void updateView(CompetitionMatch competitionMatch) {

        // A null match still refreshes the child view references but leaves their contents as they
        // were.
        this.match = competitionMatch;

        goBack = (TextView) findViewById(R.id.go_back);
        date = (TextView) findViewById(R.id.match_date);
        status = (TextView) findViewById(R.id.match_status);

        homeTeam = (TextView) findViewById(R.id.home_team);
        awayTeam = (TextView) findViewById(R.id.away_team);

        homeGoals = (TextView) findViewById(R.id.home_score);
        awayGoals = (TextView) findViewById(R.id.away_score);

        homeIcon = (ImageView) findViewById(R.id.home_icon);
        awayIcon = (ImageView) findViewById(R.id.away_icon);
        ticketsButton = (TextView) findViewById(R.id.virtual_ticket);

        if(match != null) {
            // When a leg description is present it is used for the heading instead of the stage
            // description.
            if (match.getLeg() != null) {
                goBack.setText(match.getLeg().getDescription());
            } else {
                goBack.setText(match.getStage().getDescription());
            }

            date.setText(dateFormat.format(match.getDate()));

            // Taken once so that the status and the ticket button below judge the match against
            // the same moment.
            Date today = Calendar.getInstance().getTime();
            // While the match is being played the status reads Playing; once the kick-off time has
            // passed otherwise it reads Finished; before that it is the kick-off hour.
            if (Utils.isMatchPlaying(match.getDate())) {
                status.setText(Utils.getResource(getContext(), "Playing"));
            } else {
                if(today.after(match.getDate())) {
                    status.setText(Utils.getResource(getContext(), "Finished"));
                } else {
                    status.setText(dateFormatHour.format(match.getDate()));
                }
            }

            homeTeam.setText(match.getHomeTeamName());
            homeGoals.setText(String.valueOf(match.getHomeTeamGoals()));

            awayTeam.setText(match.getAwayTeamName());
            awayGoals.setText(String.valueOf(match.getAwayTeamGoals()));

            ImagesHandler.INSTANCE.loadImage(getContext(), match.getHomeTeamBadgeUrl(), homeIcon);

            ImagesHandler.INSTANCE.loadImage(getContext(), match.getAwayTeamBadgeUrl(), awayIcon);

            // Example: for a 20:00 kick-off the cut-off is 18:00; from then on the virtual ticket
            // is offered, and before it ticket sales.
            Calendar matchDateMinusTwo = Calendar.getInstance();
            matchDateMinusTwo.setTime(match.getDate());
            matchDateMinusTwo.add(Calendar.HOUR, -2);

            Date twoHoursBeforeMatch = matchDateMinusTwo.getTime();
            if (today.after(twoHoursBeforeMatch)) {
                // Outside football nothing is changed here, so the button keeps whatever the
                // layout gave it.
                if(SettingsHandler.getSportType(getContext()) == SportType.FOOTBALL.intValue()) {
                    ticketsButton.setText(Utils.getResource(getContext(), "VirtualTicketUpperCase"));
                    ticketsButton.setBackgroundResource(R.drawable.buy_virtual_ticket_button);
                    // If no virtual ticket listener was set, this clears the button's click
                    // handler.
                    ticketsButton.setOnClickListener(virtualTicketClickListener);
                }
            } else {
                if (Utils.canBuyTickets(match)) {
                    ticketsButton.setText(Utils.getResource(getContext(), "BuyTicketUpperCase"));
                    if(SettingsHandler.getSportType(getContext()) == SportType.FOOTBALL.intValue()) {
                        ticketsButton.setBackgroundResource(R.drawable.buy_tickets_button);
                    } else {
                        ticketsButton.setBackgroundResource(R.drawable.buy_tickets_button_basket);
                    }
                    // Without a buy listener the button is shown but keeps any earlier click
                    // handler.
                    if(buyTicketsClickListener != null) {
                        ticketsButton.setOnClickListener(buyTicketsClickListener);
                    }
                } else {
                    // INVISIBLE keeps the button's space, so the layout does not shift.
                    ticketsButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Only stored; it takes effect at the next updateView.
     */
    public void setVirtualTicketClickListener(KnockoutDialog.MatchClickListener virtualTicketClickListener) {
        this.virtualTicketClickListener = virtualTicketClickListener;
    }

    public void setBuyTicketsClickListener(KnockoutDialog.MatchClickListener buyTicketsClickListener) {
        this.buyTicketsClickListener = buyTicketsClickListener;
    }

}
