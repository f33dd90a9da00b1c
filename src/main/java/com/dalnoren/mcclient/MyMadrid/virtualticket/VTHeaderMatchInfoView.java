/*
 * Fills the match header with the team names, badges, scores and a status line, then keeps them
 * current as live data arrives. setMatch sets the static details and must come first, since
 * updateScores formats match.getDate(). updateScores stores the live period and update stores the
 * latest timeline; each uses what the other stored to pick the status text. The status line shows
 * either the date with a final or half-time label, or a "minute' - period" text.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AudioSwitch;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.match.Timeline;
import com.microsoft.mdp.sdk.model.player.KeyValueObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VTHeaderMatchInfoView extends RelativeLayout {

    private ImageView bgImage;
    private TextView tvHomeScore;
    private TextView tvAwayScore;
    private TextView tvMatchInfo;
    private TextView tvHomeName;
    private TextView tvAwayName;
    /**
     * The date-only pattern ends in " - " so a status word can be appended; the hour pattern is
     * used only for the initial text.
     */
    private SimpleDateFormat sfd;
    private SimpleDateFormat sfdHour;
    private AudioSwitch audioSwitch;
    private CompetitionMatch match;

    private Timeline mLastTimeline;
    private KeyValueObject liveMatchPeriod;
    private ImageView imgHome, imgAway;

    public VTHeaderMatchInfoView(Context context) {
        this(context, null);
    }

    public VTHeaderMatchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_vt_header_match_info_view, this);

        bgImage = (ImageView) findViewById(R.id.bg_header);
        tvHomeScore = (TextView) findViewById(R.id.tv_home_score);
        tvAwayScore = (TextView) findViewById(R.id.tv_away_score);
        tvMatchInfo = (TextView) findViewById(R.id.tv_match_info);
        tvHomeName = (TextView) findViewById(R.id.tv_home_name);
        tvAwayName = (TextView) findViewById(R.id.tv_away_name);

        audioSwitch = (AudioSwitch) findViewById(R.id.audio_switch);

        imgAway = (ImageView) findViewById(R.id.img_away);
        imgHome = (ImageView) findViewById(R.id.img_home);

        sfd = new SimpleDateFormat("dd MMM yyyy - ", Locale.US);
        sfdHour = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);
    }

    public void setAudioSwitchListener(AudioSwitch.AudioSwitchListener listener) {
        audioSwitch.setAudioSwitchListener(listener);
    }

    public void showAudioSwitch() {
        audioSwitch.setVisibility(VISIBLE);
    }

    public void turnOffAudioSwitch() {
        audioSwitch.turnOff();
    }

    public AudioSwitch getAudioSwitcher() {
        return audioSwitch;
    }

    public void setMatch(CompetitionMatch mMatch) {
        this.match = mMatch;

        // Sport 2 swaps in the basketball background and limits the info text to 170dp wide; other
        // sports keep the layout defaults.
        if (match.getSport() == 2) {
            bgImage.setImageResource(R.drawable.vt_vertical_header_basket);
            tvMatchInfo.setMaxWidth(SizeUtils.getDpSizeInPixels(getContext(), 170));
        }

        tvHomeName.setText(match.getHomeTeamName());
        tvAwayName.setText(match.getAwayTeamName());

        tvMatchInfo.setText(sfdHour.format(match.getDate()));
        ImagesHandler.INSTANCE.loadImage(getContext(), match.getHomeTeamBadgeUrl(), imgHome);
        ImagesHandler.INSTANCE.loadImage(getContext(), match.getAwayTeamBadgeUrl(), imgAway);

        // Null goals leave the score text as it was, so matches without a score keep the layout's
        // default.
        if (match.getHomeTeamGoals() != null)
            tvHomeScore.setText(String.valueOf(match.getHomeTeamGoals()));
        if (match.getAwayTeamGoals() != null)
            tvAwayScore.setText(String.valueOf(match.getAwayTeamGoals()));
    }

    public void updateScores(VirtualTicketHandler.VTLiveMatch liveMatch) {
        if (liveMatch != null) {

            liveMatchPeriod = liveMatch.getLiveMatchPeriod();

            if (liveMatch.getHomeTeam() != null && liveMatch.getHomeTeam().getScore() != null) {
                tvHomeScore.setText(String.valueOf(liveMatch.getHomeTeam().getScore()));
            }
            if (liveMatch.getAwayTeam() != null && liveMatch.getAwayTeam().getScore() != null) {
                tvAwayScore.setText(String.valueOf(liveMatch.getAwayTeam().getScore()));
            }

            // Sport 1 is the football branch; any other sport uses the second branch with its own
            // finished id.
            if (liveMatch.getSport() == 1) {
                //FUTBOL
                if (liveMatchPeriod != null) {
                    // The football ids "124" and "103" map to the Finished and HalfTime texts
                    // after the date. Any other period needs a stored timeline with events, or the
                    // text is left unchanged.
                    if (liveMatchPeriod.getId().equals("124")) {
                        tvMatchInfo.setText(sfd.format(match.getDate()) + Utils.getResource(getContext(), "Finished"));
                    } else if (liveMatchPeriod.getId().equals("103")) {
                        tvMatchInfo.setText(sfd.format(match.getDate()) + Utils.getResource(getContext(), "HalfTime"));
                    } else if (mLastTimeline != null && mLastTimeline.getMatchEvents() != null && mLastTimeline.getMatchEvents().size() > 0) {
                        // Uses the first event's minute, so with minute 37 it shows "37' - " plus
                        // the period description.
                        tvMatchInfo.setText(mLastTimeline.getMatchEvents().get(0).getMinute() + "' - " + liveMatchPeriod.getDescription());
                    }
                }
            } else {
                if (liveMatchPeriod != null) {
                    if (liveMatchPeriod.getId().equals("207")) {
                        tvMatchInfo.setText(sfd.format(match.getDate()) + Utils.getResource(getContext(), "Finished"));
                    } else {  //CUARTOS
                        // For non-football periods other than the finished id, the minute text is
                        // used when events exist; otherwise the date plus the period description
                        // is shown.
                        if (mLastTimeline != null && mLastTimeline.getMatchEvents() != null && mLastTimeline.getMatchEvents().size() > 0) {
                            tvMatchInfo.setText(mLastTimeline.getMatchEvents().get(0).getMinute() + "' - " + liveMatchPeriod.getDescription());
                        } else {
                            tvMatchInfo.setText(sfd.format(match.getDate()) + liveMatchPeriod.getDescription());
                        }
                    }
                }
            }

        }
    }

    /**
     * Redraws the minute text from the newest timeline unless the stored period is one of the
     * finished or half-time ids, so those labels from updateScores stay visible.
     */
    public void update(Timeline timeline) {
        try {
            if (timeline != null && timeline.getMatchEvents() != null && timeline.getMatchEvents().size() > 0) {
                // The timeline is stored before the early return, so a later updateScores can
                // still use its minute.
                mLastTimeline = timeline;
                int minute = timeline.getMatchEvents().get(0).getMinute();
                String text = "";

                // Before any updateScores call the period is null and the text reads "37' - " with
                // nothing after it.
                if (liveMatchPeriod != null) {
                    text = liveMatchPeriod.getDescription();
                    if (liveMatchPeriod.getId().equals("124") ||
                            liveMatchPeriod.getId().equals("103") ||
                            liveMatchPeriod.getId().equals("207")) {
                        return;
                    }
                }
                tvMatchInfo.setText(minute + "' - " + text);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Stores the timeline without redrawing; it only shows on the next updateScores call.
     */
    public void setLastTimeline(Timeline lastTimeline) {
        mLastTimeline = lastTimeline;
    }
}
