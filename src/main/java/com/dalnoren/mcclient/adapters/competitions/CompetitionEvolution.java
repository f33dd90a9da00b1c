/*
 * Pairs a game week number with a position number as a plain holder; both ints start at 0 until
 * they are set.
 */
package com.dalnoren.mcclient.adapters.competitions;

public class CompetitionEvolution {

	private int gameWeek;
	private int position;
	
	public int getGameWeek() {
		return gameWeek;
	}
	public void setGameWeek(int gameWeek) {
		this.gameWeek = gameWeek;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	
	
}
