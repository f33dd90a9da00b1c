package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

/**
 * The virtual ticket for tablets and phones held sideways: the same match header, scores and radio
 * switch as the upright one.
 */
public class VirtualTicketViewLandscape extends VirtualTicketViewPortrait {

    public VirtualTicketViewLandscape(Context context, CompetitionMatch m, boolean matchDaySession, int where, int sport,
            boolean fromNotification, int tab, boolean splashHidded) {
        super(context, m, matchDaySession, where, sport, fromNotification, tab, splashHidded);
    }
}
