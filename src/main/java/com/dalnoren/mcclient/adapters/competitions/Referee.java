/*
 * Holds one referee's name and tallies (matches, red cards, yellow cards, second-yellow reds,
 * penalties, fouls), read and written only through plain getters and setters.
 */
package com.dalnoren.mcclient.adapters.competitions;

public class Referee {
	
	/**
	 * With no constructor, the name starts as null and every count as 0 until its setter runs;
	 * setters store values as given, with no range check.
	 */
	private String refereeName;
	private int matches;
	private int redCards;
	private int yellowCards;
	private int doubleYellowRedCards;
	private int penalties;
	private int fouls;
	
	public void setRefereeName(String refereeName) {
		this.refereeName = refereeName;
		
	}
	public String getRefereeName() {
		return refereeName;
	}
	public void setMatches(int matches) {
		this.matches = matches;
		
	}
	public int getMatches() {
		return matches;		
	}
	public void setRedCards(int reds) {
		this.redCards = reds;
		
	}
	public int getRedCards() {
		return redCards;
	}
	
	public void setYellowCards(int yellows) {
		this.yellowCards = yellows;
	}
	
	
	public int getYellowCards() {
		return yellowCards;
	}
	public void setDoubleYellowRedCards(int double_yellow_red) {
		this.doubleYellowRedCards = double_yellow_red;
	}
	
	
	public int getDoubleYellowRedCards() {
		return doubleYellowRedCards;
	}
	
	/**
	 * @param penalties the penalties to set
	 */
	public void setPenalties(int penalties) {
		this.penalties = penalties;
	}
	/**
	 * @return the penalties
	 */
	public int getPenalties() {
		return penalties;
	}
	/**
	 * @param fouls the fouls to set
	 */
	public void setFouls(int fouls) {
		this.fouls = fouls;
	}
	/**
	 * @return the fouls
	 */
	public int getFouls() {
		return fouls;
	}
}
