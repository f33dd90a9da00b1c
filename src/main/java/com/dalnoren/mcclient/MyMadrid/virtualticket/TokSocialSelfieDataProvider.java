/*
 * Supplies TokTv's social-selfie feature with a MatchInfo built from static state that the app
 * sets through the static setters. Because the fields are static, every provider instance reads
 * the same values, and whatever was last set before TokTv calls getMatchInfo is what it gets.
 * clearData puts all fields back to their starting values between matches.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.text.TextUtils;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.Goal;

import java.util.Date;
import java.util.Locale;

import tv.tok.TokTvSocialSelfieDataProvider;
import tv.tok.model.MatchInfo;

public class TokSocialSelfieDataProvider implements TokTvSocialSelfieDataProvider {

	/**
	 * Static and shared by all instances; null means no match has been set, and the match fields
	 * are then left unset.
	 */
	private static CompetitionMatch match = null;
	private static VirtualTicketHandler.VTLiveMatch live = null;
	private static boolean showScores = false;
	private static String stadium = "";
	/**
	 * Prefix for the matchday text, filled from the "Week" resource in setMatch.
	 */
	private static String day = "";
	
	@Override
	public MatchInfo getMatchInfo() {
		MatchInfo mi = new MatchInfo();

		// This is fixed
		mi.stadium = stadium;
		// Location is always sent empty.
		mi.location = "";
		
		if (match != null) {
			mi.optaId = match.getIdMatch();
			mi.competition = match.getCompetitionName();
			// Builds the day prefix, a space and the match day number. If clearData ran after
			// setMatch, the prefix is empty and the text starts with a space.
			mi.matchday = day + " " + match.getMatchDay();
			mi.homeName = match.getHomeTeamName();
			mi.homeLogoURL = match.getHomeTeamBadgeUrl();
			mi.awayName = match.getAwayTeamName();
			mi.awayLogoURL = match.getAwayTeamBadgeUrl();
			mi.awayScore = match.getAwayTeamGoals();
			mi.homeScore = match.getHomeTeamGoals();
		}

		// This needs to change accordingly
		mi.datetime = new Date();
		// The date is the moment of the call, not the match time.
		mi.showScores = showScores;
		// Live scores set later override the scores taken from the match. They replace them even
		// when match is null.
		if (live != null) {
			mi.awayScore = live.getAwayTeam().getScore();
			mi.homeScore = live.getHomeTeam().getScore();

			StringBuilder builder = new StringBuilder();
            // Builds a list of the form "Name (23), Other (67)". Goals missing a player name or a
            // minute are skipped, and a null goal list gives an empty string.
            if (live.getAwayTeam().getGoals() != null) {
                for (Goal goal: live.getAwayTeam().getGoals()) {
                	if (goal.getPlayerName() != null && goal.getMinute() != null) {
	                    // Adds a separator only when an entry has already been written, so the
	                    // string has no leading comma.
	                    if (!TextUtils.isEmpty(builder)) builder.append(", ");
	                    // Locale.US keeps the minute in ASCII digits whatever the device locale.
	                    builder.append(String.format(Locale.US, "%s (%d)", goal.getPlayerName(), goal.getMinute()));
                	}
                }
            }            
            mi.awayScorers = builder.toString();

            builder = new StringBuilder();
            if (live.getHomeTeam().getGoals() != null) {
                for (Goal goal: live.getHomeTeam().getGoals()) {
                	if (goal.getPlayerName() != null && goal.getMinute() != null) {
	                    if (!TextUtils.isEmpty(builder)) builder.append(", ");
	                    builder.append(String.format(Locale.US, "%s (%d)", goal.getPlayerName(), goal.getMinute()));
                	}
                }
            }
            mi.homeScorers = builder.toString();
		}
		return mi;
	}
	
	public TokSocialSelfieDataProvider() {
		// Nothing
	}
	

	/**
	 * The Context is needed only to look up the localized "Week" prefix at set time.
	 */
	public static void setMatch(Context c, CompetitionMatch m) {
		day = Utils.getResource(c, "Week");
		match = m;
	}

	public static void setStadium(String s) {
		stadium = s;
	}

	public static void setLive(VirtualTicketHandler.VTLiveMatch l) {
		live = l;
	}

	public static void setShowScores(boolean scores) {
		showScores = scores;
	}

	/**
	 * Resets all five static fields, so the next getMatchInfo sends empty strings, no match or
	 * live data, and showScores false.
	 */
	public static void clearData() {
		live = null;
		match = null;
		showScores = false;
		day = "";
		stadium = "";
	}
}
