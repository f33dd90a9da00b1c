package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.AudioSwitch;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.match.Timeline;

/**
 * The virtual ticket for tablets and phones held sideways: the match header with its scores and the
 * radio switch above the sections. The switch starts and stops the activity's match audio.
 */
public class VirtualTicketViewLandscape extends VirtualTicketView {

    // Set in childConstructor, which the super constructor calls, so it has no initializer.
    private VTHeaderMatchInfoView header;

    public VirtualTicketViewLandscape(Context context, CompetitionMatch m, boolean matchDaySession, int where, int sport,
            boolean fromNotification, int tab, boolean splashHidded) {
        super(context, m, matchDaySession, where, sport, fromNotification, tab, splashHidded);
    }

    @Override
    protected void childConstructor() {
        header = new VTHeaderMatchInfoView(getContext());
        header.setMatch(match);
        header.setAudioSwitchListener(state -> {
            if (state == AudioSwitch.STATUS_ON) {
                audioHandler.startAudio();
            } else {
                audioHandler.stopAudio();
            }
        });
        addView(header);
    }

    @Override
    public AudioSwitch getAudioSwitcher() {
        return header.getAudioSwitcher();
    }

    @Override
    public void maximizeVideo() {
        fullScreen = true;
        header.setVisibility(GONE);
    }

    @Override
    public void minimizeVideo() {
        fullScreen = false;
        header.setVisibility(VISIBLE);
    }

    @Override
    protected void onTimeline(Timeline time) {
        header.update(time);
    }

    @Override
    protected void onFootballLiveMatch(VirtualTicketHandler.VTLiveMatch theMatch) {
        header.updateScores(theMatch);
    }

    @Override
    public void pauseAds() {
    }

    @Override
    public void destroyAds() {
    }

    @Override
    public void resumeAds() {
    }

    @Override
    protected void turnOffAudioSwitcher() {
        header.turnOffAudioSwitch();
    }
}
