package com.dalnoren.mcclient.adapters.competitions;

/**
 * The statistics of one player in a match; a value not given stays null.
 */
public class MatchPlayerStats {

	private Integer assists;

	private Integer attempts;

	private Integer attemptsOnTarget;

	private Integer foulsCommitted;

	private Integer foulsReceived;

	private Integer goals;

	private Integer minutes;

	private Integer passesCompleted;

	private Integer passesMade;

	private String personId;

	private Integer recoveredBalls;

	private Integer redCards;

	private Integer turnovers;

	private Integer yellowCards;

	private Integer goalkeeperClears;

	private Integer goalkeeperSaves;

	public Integer getAssists() {
		return assists;
	}

	public void setAssists(Integer assists) {
		this.assists = assists;
	}

	public Integer getAttempts() {
		return attempts;
	}

	public void setAttempts(Integer attempts) {
		this.attempts = attempts;
	}

	public Integer getAttemptsOnTarget() {
		return attemptsOnTarget;
	}

	public void setAttemptsOnTarget(Integer attemptsOnTarget) {
		this.attemptsOnTarget = attemptsOnTarget;
	}

	public Integer getFoulsCommitted() {
		return foulsCommitted;
	}

	public void setFoulsCommitted(Integer foulsCommitted) {
		this.foulsCommitted = foulsCommitted;
	}

	public Integer getFoulsReceived() {
		return foulsReceived;
	}

	public void setFoulsReceived(Integer foulsReceived) {
		this.foulsReceived = foulsReceived;
	}

	public Integer getGoals() {
		return goals;
	}

	public void setGoals(Integer goals) {
		this.goals = goals;
	}

	public Integer getMinutes() {
		return minutes;
	}

	public void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}

	public Integer getPassesCompleted() {
		return passesCompleted;
	}

	public void setPassesCompleted(Integer passesCompleted) {
		this.passesCompleted = passesCompleted;
	}

	public Integer getPassesMade() {
		return passesMade;
	}

	public void setPassesMade(Integer passesMade) {
		this.passesMade = passesMade;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public Integer getRecoveredBalls() {
		return recoveredBalls;
	}

	public void setRecoveredBalls(Integer recoveredBalls) {
		this.recoveredBalls = recoveredBalls;
	}

	public Integer getRedCards() {
		return redCards;
	}

	public void setRedCards(Integer redCards) {
		this.redCards = redCards;
	}

	public Integer getTurnovers() {
		return turnovers;
	}

	public void setTurnovers(Integer turnovers) {
		this.turnovers = turnovers;
	}

	public Integer getYellowCards() {
		return yellowCards;
	}

	public void setYellowCards(Integer yellowCards) {
		this.yellowCards = yellowCards;
	}

	public void setGoalkeeperClears(Integer goalkeeperClears) {
		this.goalkeeperClears = goalkeeperClears;
	}

	public void setGoalkeeperSaves(Integer goalkeeperSaves) {
		this.goalkeeperSaves = goalkeeperSaves;
	}
}
