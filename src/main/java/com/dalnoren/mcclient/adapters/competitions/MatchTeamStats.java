/*
 * Holds one team's statistics for a single match as int counters plus a possession string, each
 * with a getter and a setter. Every counter starts at -1 and possession starts as the empty
 * string, so a reader can tell a stat that was never set from a real zero. Summing or averaging
 * without checking for -1 would fold that marker into the result as a negative value.
 */
package com.dalnoren.mcclient.adapters.competitions;

public class MatchTeamStats {

	/**
	 * Stored as a String, so the class parses nothing and keeps whatever value the caller passes.
	 */
	private String possession = "";
	/**
	 * minutes shares the -1 default of the counters below, so a fresh object reports -1 minutes,
	 * not 0.
	 */
	private int minutes = -1;
	private int attempts = -1;
	private int attemptsOnTarget = -1;
	private int yellowCards = -1;
	private int redCards = -1;
	private int assists = -1;
	private int turnovers = -1;
	private int recoveredBalls = -1;
	private int foulsCommitted = -1;
	private int corners = -1;
	private int goalkeeperSaves = -1;
	private int goalkeeperClears = -1;
	/**
	 * passesMade and passesCompleted are separate fields, and no completion rate is derived. A
	 * caller computes it, for example 40 completed out of 50 made gives 80 percent, once neither
	 * value is -1.
	 */
	private int passesMade = -1;
	private int passesCompleted = -1;

	public String getPossession() {
		return possession;
	}

	public void setPossession(String possession) {
		this.possession = possession;
	}

	public int getMinutes() {
		return minutes;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public int getAttempts() {
		return attempts;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	public int getAttemptsOnTarget() {
		return attemptsOnTarget;
	}

	public void setAttemptsOnTarget(int attemptsOnTarget) {
		this.attemptsOnTarget = attemptsOnTarget;
	}

	public int getYellowCards() {
		return yellowCards;
	}

	public void setYellowCards(int yellowCards) {
		this.yellowCards = yellowCards;
	}

	public int getRedCards() {
		return redCards;
	}

	public void setRedCards(int redCards) {
		this.redCards = redCards;
	}

	public int getAssists() {
		return assists;
	}

	public void setAssists(int assists) {
		this.assists = assists;
	}

	public int getTurnovers() {
		return turnovers;
	}

	public void setTurnovers(int turnovers) {
		this.turnovers = turnovers;
	}

	public int getRecoveredBalls() {
		return recoveredBalls;
	}

	public void setRecoveredBalls(int recoveredBalls) {
		this.recoveredBalls = recoveredBalls;
	}

	public int getFoulsCommitted() {
		return foulsCommitted;
	}

	public void setFoulsCommitted(int foulsCommitted) {
		this.foulsCommitted = foulsCommitted;
	}

	public int getCorners() {
		return corners;
	}

	public void setCorners(int corners) {
		this.corners = corners;
	}

	public int getGoalkeeperSaves() {
		return goalkeeperSaves;
	}

	public void setGoalkeeperSaves(int goalkeeperSaves) {
		this.goalkeeperSaves = goalkeeperSaves;
	}

	public int getGoalkeeperClears() {
		return goalkeeperClears;
	}

	public void setGoalkeeperClears(int goalkeeperClears) {
		this.goalkeeperClears = goalkeeperClears;
	}

	public int getPassesMade() {
		return passesMade;
	}

	public void setPassesMade(int passesMade) {
		this.passesMade = passesMade;
	}

	public int getPassesCompleted() {
		return passesCompleted;
	}

	public void setPassesCompleted(int passesCompleted) {
		this.passesCompleted = passesCompleted;
	}
}
