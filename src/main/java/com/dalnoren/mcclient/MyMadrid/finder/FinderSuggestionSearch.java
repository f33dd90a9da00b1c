/*
 * Holds one finder suggestion: a display title, a term for the video search, a team term for the
 * match search, an image reference, a text and a season. The newInstance factories fill these
 * fields from free text or a Team. FinderLandPageFragment reads the video and team terms to decide
 * which searches to run.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.microsoft.mdp.sdk.model.team.Team;

public class FinderSuggestionSearch {

    private String title;
    private String termSearchVideo;
    private String termSearchTeam;
    private String imageUrl;
    private String textSearch;
    private String seasonSearch;

    /**
     * The tearmSearchTeam argument is stored in termSearchTeam.
     */
    public FinderSuggestionSearch(String title, String termSearchVideo, String tearmSearchTeam, String imageUrl, String textSearch, String seasonSearch) {
        this.title = title;
        this.termSearchVideo = termSearchVideo;
        this.termSearchTeam = tearmSearchTeam;
        this.imageUrl = imageUrl;
        this.textSearch = textSearch;
        this.seasonSearch = seasonSearch;
    }

    public String getSeasonSearch() {
        return seasonSearch;
    }

    public void setSeasonSearch(String seasonSearch) {
        this.seasonSearch = seasonSearch;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    /**
     * Free text becomes both the title and the video term; with no team term, this suggestion
     * alone triggers no match search.
     */
    public static FinderSuggestionSearch newInstance(String textSearch) {
        FinderSuggestionSearch finderSearch = new FinderSuggestionSearch(textSearch, textSearch, null, null, null, null);
        return finderSearch;
    }

    public static FinderSuggestionSearch newInstance(Team team) {
        // The team name becomes the title and the video term, the team id becomes the team term
        // and the badge thumbnail name becomes the image, so a match search also runs.
        FinderSuggestionSearch finderSearch = new FinderSuggestionSearch(team.getName(), team.getName(), team.getIdTeam(), team.getTeamBadgeThumbnailName(), null, null);
        return finderSearch;
    }

    /**
     * The first argument is used as both the title and the video term, and textSearch is kept
     * separately.
     */
    public static FinderSuggestionSearch newInstance(String tearmSearchTextVideo, String textSearch) {
        FinderSuggestionSearch finderSearch = new FinderSuggestionSearch(tearmSearchTextVideo, tearmSearchTextVideo, null, null, textSearch, null);
        return finderSearch;
    }

    public static FinderSuggestionSearch newInstance(Context context, Team team, String textSearch, String seasonSearch) {
        // A null seasonSearch falls back to the season that AppConfigurationHandler reports for
        // the context.
        FinderSuggestionSearch finderSearch = new FinderSuggestionSearch(team.getName(), team.getName(), team.getIdTeam(), team.getTeamBadgeThumbnailName(), textSearch, seasonSearch != null ? seasonSearch : AppConfigurationHandler.getInstance().getSeason(context));
        return finderSearch;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTermSearchVideo() {
        return termSearchVideo;
    }

    public void setTermSearchVideo(String termSearchVideo) {
        this.termSearchVideo = termSearchVideo;
    }

    public String getTermSearchTeam() {
        return termSearchTeam;
    }

    public void setTermSearchTeam(String termSearchTeam) {
        this.termSearchTeam = termSearchTeam;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
