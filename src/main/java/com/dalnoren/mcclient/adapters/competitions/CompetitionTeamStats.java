/*
 * Holds one team's totals within a competition as twenty int counters, each with a getter and
 * setter, covering goals, shots, corners, turnovers, fouls, penalties, cards and assists. Every
 * counter starts at 0, so a value that was never set reads the same as a real zero. The class
 * computes nothing and checks nothing. Related counters, such as shots, attemptsOnTarget, shotsOut
 * and shotsToPosts, are stored on their own, and nothing ties one to another.
 */
package com.dalnoren.mcclient.adapters.competitions;

public class CompetitionTeamStats {

	/**
	 * goalsScored and goalsAgainst are separate fields. No goal difference is derived here, so a
	 * caller subtracts them: 5 scored and 2 against gives 3.
	 */
	private int goalsScored;
	private int goalsAgainst;
	private int shots;
	private int attemptsOnTarget;
	private int shotsOut;
	private int shotsToPosts;
	/**
	 * Each "against" counter mirrors a counter for the team's own side, but the two are set
	 * independently and never compared.
	 */
	private int shotsAgainst;
	private int centersToArea;
	private int cornerKicks;
	private int cornerKicksAgainst;
	private int turnovers;
	private int lost;
	private int foulsSuffered;
	private int foulsCommitted;
	private int penalties;
	private int penaltiesAgainst;
	private int yellowCards;
	private int redCards;
	/**
	 * assistsResultingGoal is kept apart from assists. The setters accept any int, including
	 * negative values, and nothing relates this field to assists.
	 */
	private int assists;
	private int assistsResultingGoal;
	
	public int getGoalsScored() {
		return goalsScored;
	}
	
	public void setGoalsScored(int goalsScored) {
		this.goalsScored = goalsScored;
	}
	
	public int getGoalsAgainst() {
		return goalsAgainst;
	}

	public void setGoalsAgainst(int goalsAgainst) {
		this.goalsAgainst = goalsAgainst;
	}

	public int getShots() {
		return shots;
	}

	public void setShots(int shots) {
		this.shots = shots;
	}

	public int getAttemptsOnTarget() {
		return attemptsOnTarget;
	}

	public void setAttemptsOnTarget(int attemptsOnTarget) {
		this.attemptsOnTarget = attemptsOnTarget;
	}

	public int getShotsOut() {
		return shotsOut;
	}

	public void setShotsOut(int shotsOut) {
		this.shotsOut = shotsOut;
	}

	public int getShotsToPosts() {
		return shotsToPosts;
	}

	public void setShotsToPosts(int shotsToPosts) {
		this.shotsToPosts = shotsToPosts;
	}

	public int getShotsAgainst() {
		return shotsAgainst;
	}

	public void setShotsAgainst(int shotsAgainst) {
		this.shotsAgainst = shotsAgainst;
	}

	public int getCentersToArea() {
		return centersToArea;
	}

	public void setCentersToArea(int centersToArea) {
		this.centersToArea = centersToArea;
	}

	public int getCornerKicks() {
		return cornerKicks;
	}

	public void setCornerKicks(int cornerKicks) {
		this.cornerKicks = cornerKicks;
	}

	public int getCornerKicksAgainst() {
		return cornerKicksAgainst;
	}

	public void setCornerKicksAgainst(int cornerKicksAgainst) {
		this.cornerKicksAgainst = cornerKicksAgainst;
	}

	public int getTurnovers() {
		return turnovers;
	}

	public void setTurnovers(int turnovers) {
		this.turnovers = turnovers;
	}

	public int getLost() {
		return lost;
	}

	public void setLost(int lost) {
		this.lost = lost;
	}

	public void setFoulsSuffered(int foulsSuffered) {
		this.foulsSuffered = foulsSuffered;
	}

	public int getFoulsSuffered() {
		return foulsSuffered;
	}

	public void setFoulsCommitted(int foulsCommitted) {
		this.foulsCommitted = foulsCommitted;
	}

	public int getFoulsCommitted() {
		return foulsCommitted;
	}

	public int getPenalties() {
		return penalties;
	}

	public void setPenalties(int penalties) {
		this.penalties = penalties;
	}

	public int getPenaltiesAgainst() {
		return penaltiesAgainst;
	}

	public void setPenaltiesAgainst(int penaltiesAgainst) {
		this.penaltiesAgainst = penaltiesAgainst;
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

	public int getAssistsResultingGoal() {
		return assistsResultingGoal;
	}

	public void setAssistsResultingGoal(int assistsResultingGoal) {
		this.assistsResultingGoal = assistsResultingGoal;
	}
	
	
	
}
