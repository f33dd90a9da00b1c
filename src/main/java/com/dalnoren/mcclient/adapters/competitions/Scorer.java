/*
 * Holds one scorer's short name, goal count, player image URL and dorsal, with strings null and
 * numbers 0 until set.
 */
package com.dalnoren.mcclient.adapters.competitions;

public class Scorer {

	private String shortName;
	private int goals;
	private String playerImageUrl;
	private int dorsal;

	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public int getGoals() {
		return goals;
	}
	public void setGoals(int goals) {
		this.goals = goals;
	}
	public String getPlayerImageUrl() {
		return playerImageUrl;
	}
	public void setPlayerImageUrl(String playerImageUrl) {
		this.playerImageUrl = playerImageUrl;
	}
	public int getDorsal() {
		return dorsal;
	}
	public void setDorsal(int dorsal) {
		this.dorsal = dorsal;
	}
}
