/*
 * Holds one team's identity, labels, crest URL, standings row and scorer list. The standings
 * values (position, points, matches played, won, lost, tied, goals scored and received) are kept
 * as strings, so callers that sort or add them must parse them and handle the empty default. The
 * constructor sets every text field to "" and scorers to an empty list, while homeOrVisit starts
 * null.
 */
package com.dalnoren.mcclient.adapters.competitions;

import java.util.ArrayList;
import java.util.List;

public class TeamVO {

	private String teamId;
	private String teamLabel;
	private String teamLongLabel;
	private String shortTeamLabel;
	/**
	 * Text, not a number; "" until set, so numeric use must cope with the empty string.
	 */
	private String position;
	private String points;
	private String matches;
	private String wonMatches;
	private String lostMatches;
	private String tiedMatches;
	private String scoredGoals;
	private String receivedGoals;
	private String crestImageUrl;
	private List<Scorer> scorers;

	public TeamVO() {
		this.teamId = ""; //$NON-NLS-1$
		this.teamLabel = ""; //$NON-NLS-1$
		this.teamLongLabel = ""; //$NON-NLS-1$
		this.shortTeamLabel = ""; //$NON-NLS-1$
		this.position = ""; //$NON-NLS-1$
		this.points = ""; //$NON-NLS-1$
		this.matches = ""; //$NON-NLS-1$
		this.wonMatches = ""; //$NON-NLS-1$
		this.lostMatches = ""; //$NON-NLS-1$
		this.tiedMatches = ""; //$NON-NLS-1$
		this.scoredGoals = ""; //$NON-NLS-1$
		this.receivedGoals = ""; //$NON-NLS-1$
		this.crestImageUrl = ""; //$NON-NLS-1$
		// Starts as an empty ArrayList, so getScorers returns a list callers can add to until
		// setScorers is given null.
		this.scorers = new ArrayList<Scorer>();
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamLabel() {
		return teamLabel;
	}

	public void setTeamLabel(String teamLabel) {
		this.teamLabel = teamLabel;
	}

	public String getTeamLongLabel() {
		return teamLongLabel;
	}

	public void setTeamLongLabel(String teamLongLabel) {
		this.teamLongLabel = teamLongLabel;
	}

	public String getShortTeamLabel() {
		return shortTeamLabel;
	}

	public void setShortTeamLabel(String shortTeamLabel) {
		this.shortTeamLabel = shortTeamLabel;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getMatches() {
		return matches;
	}

	public void setMatches(String matches) {
		this.matches = matches;
	}

	public String getWonMatches() {
		return wonMatches;
	}

	public void setWonMatches(String wonMatches) {
		this.wonMatches = wonMatches;
	}

	public String getLostMatches() {
		return lostMatches;
	}

	public void setLostMatches(String lostMatches) {
		this.lostMatches = lostMatches;
	}

	public String getTiedMatches() {
		return tiedMatches;
	}

	public void setTiedMatches(String tiedMatches) {
		this.tiedMatches = tiedMatches;
	}

	public String getScoredGoals() {
		return scoredGoals;
	}

	public void setScoredGoals(String scoredGoals) {
		this.scoredGoals = scoredGoals;
	}

	public String getReceivedGoals() {
		return receivedGoals;
	}

	public void setReceivedGoals(String receivedGoals) {
		this.receivedGoals = receivedGoals;
	}

	public String getCrestImageUrl() {
		return crestImageUrl;
	}

	public void setCrestImageUrl(String crestImageUrl) {
		this.crestImageUrl = crestImageUrl;
	}

	public void setScorers(List<Scorer> scorersList) {
		// Stores the caller's list itself, so later changes to that list show through getScorers.
		this.scorers = scorersList;

	}

	public List<Scorer> getScorers() {
		return this.scorers;
	}
	
	/**
	 * Public and not set by the constructor, so it is null until assigned, and code can write it
	 * directly without the setter.
	 */
	public String homeOrVisit;

	public String getHomeOrVisit() {
		return homeOrVisit;
	}

	public void setHomeOrVisit(String homeOrVisit) {
		this.homeOrVisit = homeOrVisit;
	}

}
