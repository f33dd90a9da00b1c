/*
 * Holds one player's statistics in two separate stores that do not feed each other. The first is a
 * raw two-row Object array, given through setStats and read by column through getPlayerStat and
 * getAveragePlayerStat. The second is a set of String fields with plain getters and setters. Row 0
 * of the array holds totals and row 1 holds averages, and the column numbers come from the nested
 * PlayerStatsIdentifiers constants. setStats must run before either index getter, because both
 * dereference the array straight away and a missing array ends in a NullPointerException.
 */
package com.dalnoren.mcclient.adapters.club;

public class PlayerStatistics {

	/**
	 * Row of the stats array that getPlayerStat reads; each column in it is a total.
	 */
	private static final int TOTAL_VALUE_INDEX = 0;
	/**
	 * Row of the stats array that getAveragePlayerStat reads; the array therefore needs at least
	 * two rows before averages can be asked for.
	 */
	private static final int AVERAGE_VALUE_INDEX = 1;
	
	/**
	 * Kept by reference, not copied, so later changes the caller makes to the rows show up in the
	 * getters. The two rows may differ in length; each getter checks only its own row.
	 */
	private Object[][] stats;
	
	/**
	 * These fields follow the same order as identifiers 0 to 38, but nothing connects them to the
	 * stats array. Setting one leaves getPlayerStat unchanged, and setStats leaves them null until
	 * their own setters run.
	 */
	private String playedMatches;
	private String firstTeamMatches;
	private String substitutedMatches;
	private String reserveMatches;
	private String goalsFor;
	private String goalsAgainst;
	private String assists;
	private String yellowCards;
	private String redCards;
	private String doubleYellowRedCards;
	private String minutesPlayed;

	private String minutesPlayedAsFirstTeam;
	private String minutesPlayedAsSubstitute;
	private String goalsHead;
	private String goalsRightFoot;
	private String goalsLeftFoot;
	private String goalsPenalty;
	private String goalsFreeKick;
	private String goalsAsFirstTeam;
	private String goalsAsSubstitute;
	private String shots;
	private String onGoalPercentage;
	private String foulsCommitted;
	private String foulsDrawn;
	private String steals;
	private String turnovers;
	private String penaltiesReceived;
	private String penaltiesCommitted;
	private String crossesBigBox;
	private String passesTotal;
	private String passesCompleted;
	private String passesUncompleted;
	private String goalsConcededHome;
	private String goalsConcededAway;
	private String goalsConcededPenalty;
	private String goalsConcededFreeKick;
	private String cleanSheets;
	private String penaltiesSaved;
	private String saves;
	
	/**
	 * Replaces the whole table in one step, with no length or type checks. Each element is later
	 * cast to String, so a non-String entry throws ClassCastException only when it is read.
	 */
	public void setStats(Object[][] stats) {
		this.stats = stats;
	}
	
	/**
	 * Returns the total for a column of row 0, or null when the column lies past the row and is
	 * not GOALS_CONCEDED_TOTAL. A negative identifier passes the length test and then throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getPlayerStat(int statIdentifier) {
		String s = null;
		// Tested before the derived case. If row 0 ever holds 101 or more entries, column 100 is
		// returned as stored and no sum is computed.
		if (stats[TOTAL_VALUE_INDEX].length > statIdentifier) {
			s = (String)stats[TOTAL_VALUE_INDEX][statIdentifier];
		} else if (statIdentifier == PlayerStatsIdentifiers.GOALS_CONCEDED_TOTAL) {
			// The total is not stored; it is the sum of home and away conceded goals
			String away = (String)stats[TOTAL_VALUE_INDEX][PlayerStatsIdentifiers.GOALS_CONCEDED_AWAY];
			// Both columns, 33 and 32, must exist in row 0 and hold decimal text. A null or
			// non-numeric entry makes Integer.parseInt throw NumberFormatException, and a row
			// shorter than 34 throws ArrayIndexOutOfBoundsException.
			String home = (String)stats[TOTAL_VALUE_INDEX][PlayerStatsIdentifiers.GOALS_CONCEDED_HOME];
			// For example, an away value of "2" and a home value of "3" give 5. The sum uses int
			// arithmetic, so the result has int range.
			int total_conceded_goals = Integer.parseInt(away) + Integer.parseInt(home);
			// Concatenation with an empty string gives the decimal form, so 5 is returned as "5",
			// matching the String type of stored totals.
			s = total_conceded_goals+"";
		}
		return s;
	}
	
	/**
	 * Reads row 1 the same way getPlayerStat reads row 0. A column past the row, or a null cell,
	 * yields null. There is no derived case here, so GOALS_CONCEDED_TOTAL returns null unless row
	 * 1 has at least 101 entries.
	 */
	public String getAveragePlayerStat(int statIdentifier) {
		String value = null;
		if (stats[AVERAGE_VALUE_INDEX].length > statIdentifier) {
			if(stats[AVERAGE_VALUE_INDEX][statIdentifier] != null){
				value = (String)(stats[AVERAGE_VALUE_INDEX][statIdentifier]);
			}
		}
		return value;
	}
	
	/**
	 * This and every accessor below only read or write their own field; none of them consults the
	 * stats array.
	 */
	public String getRedCards() {
		return redCards;
	}

	public void setRedCards(String redCards) {
		this.redCards = redCards;
	}


	public String getPlayedMatches() {
		return playedMatches;
	}

	public void setPlayedMatches(String playedMatches) {
		this.playedMatches = playedMatches;
	}

	public String getFirstTeamMatches() {
		return firstTeamMatches;
	}

	public void setFirstTeamMatches(String firstTeamMatches) {
		this.firstTeamMatches = firstTeamMatches;
	}

	public String getSubstitutedMatches() {
		return substitutedMatches;
	}

	public void setSubstitutedMatches(String substitutedMatches) {
		this.substitutedMatches = substitutedMatches;
	}

	public String getReserveMatches() {
		return reserveMatches;
	}

	public void setReserveMatches(String reserveMatches) {
		this.reserveMatches = reserveMatches;
	}

	public String getGoalsFor() {
		return goalsFor;
	}

	public void setGoalsFor(String goalsFor) {
		this.goalsFor = goalsFor;
	}

	public String getGoalsAgainst() {
		return goalsAgainst;
	}

	public void setGoalsAgainst(String goalsAgainst) {
		this.goalsAgainst = goalsAgainst;
	}

	public String getAssists() {
		return assists;
	}

	public void setAssists(String assists) {
		this.assists = assists;
	}

	public String getYellowCards() {
		return yellowCards;
	}

	public void setYellowCards(String yellowCards) {
		this.yellowCards = yellowCards;
	}

	public String getDoubleYellowRedCards() {
		return doubleYellowRedCards;
	}

	public void setDoubleYellowRedCards(String doubleYellowRedCards) {
		this.doubleYellowRedCards = doubleYellowRedCards;
	}

	public String getMinutesPlayed() {
		return minutesPlayed;
	}

	public void setMinutesPlayed(String minutesPlayed) {
		this.minutesPlayed = minutesPlayed;
	}

	public String getMinutesPlayedAsFirstTeam() {
		return minutesPlayedAsFirstTeam;
	}

	public void setMinutesPlayedAsFirstTeam(String minutesPlayedAsFirstTeam) {
		this.minutesPlayedAsFirstTeam = minutesPlayedAsFirstTeam;
	}

	public String getMinutesPlayedAsSubstitute() {
		return minutesPlayedAsSubstitute;
	}

	public void setMinutesPlayedAsSubstitute(String minutesPlayedAsSubstitute) {
		this.minutesPlayedAsSubstitute = minutesPlayedAsSubstitute;
	}

	public String getGoalsHead() {
		return goalsHead;
	}

	public void setGoalsHead(String goalsHead) {
		this.goalsHead = goalsHead;
	}

	/**
	 * The getter drops the Goals prefix that the setter uses. JavaBeans-style introspection
	 * therefore sees a read-only property rightFoot and a separate write-only property
	 * goalsRightFoot.
	 */
	public String getRightFoot() {
		return goalsRightFoot;
	}

	public void setGoalsRightFoot(String goalsRightFoot) {
		this.goalsRightFoot = goalsRightFoot;
	}

	
	/**
	 * Same mismatch as getRightFoot: the getter is named for leftFoot, while the setter is named
	 * for goalsLeftFoot.
	 */
	public String getLeftFoot() {
		return goalsLeftFoot;
	}

	public void setGoalsLeftFoot(String goalsLeftFoot) {
		this.goalsLeftFoot = goalsLeftFoot;
	}

	public String getGoalsPenalty() {
		return goalsPenalty;
	}

	public void setGoalsPenalty(String goalsPenalty) {
		this.goalsPenalty = goalsPenalty;
	}

	public String getGoalsFreeKick() {
		return goalsFreeKick;
	}

	public void setGoalsFreeKick(String goalsFreeKick) {
		this.goalsFreeKick = goalsFreeKick;
	}

	public String getGoalsAsFirstTeam() {
		return goalsAsFirstTeam;
	}

	public void setGoalsAsFirstTeam(String goalsAsFirstTeam) {
		this.goalsAsFirstTeam = goalsAsFirstTeam;
	}

	public String getGoalsAsSubstitute() {
		return goalsAsSubstitute;
	}

	public void setGoalsAsSubstitute(String goalsAsSubstitute) {
		this.goalsAsSubstitute = goalsAsSubstitute;
	}

	public String getShots() {
		return shots;
	}

	public void setShots(String shots) {
		this.shots = shots;
	}

	public String getOnGoalPercentage() {
		return onGoalPercentage;
	}

	public void setOnGoalPercentage(String onGoalPercentage) {
		this.onGoalPercentage = onGoalPercentage;
	}

	public String getFoulsCommitted() {
		return foulsCommitted;
	}

	public void setFoulsCommitted(String foulsCommitted) {
		this.foulsCommitted = foulsCommitted;
	}

	public String getFoulsDrawn() {
		return foulsDrawn;
	}

	public void setFoulsDrawn(String foulsDrawn) {
		this.foulsDrawn = foulsDrawn;
	}

	public String getSteals() {
		return steals;
	}

	public void setSteals(String steals) {
		this.steals = steals;
	}

	public String getTurnovers() {
		return turnovers;
	}

	public void setTurnovers(String turnovers) {
		this.turnovers = turnovers;
	}

	public String getPenaltiesReceived() {
		return penaltiesReceived;
	}

	public void setPenaltiesReceived(String penaltiesReceived) {
		this.penaltiesReceived = penaltiesReceived;
	}

	public String getPenaltiesCommitted() {
		return penaltiesCommitted;
	}

	public void setPenaltiesCommitted(String penaltiesCommitted) {
		this.penaltiesCommitted = penaltiesCommitted;
	}

	public String getCrossesBigBox() {
		return crossesBigBox;
	}

	public void setCrossesBigBox(String crossesBigBox) {
		this.crossesBigBox = crossesBigBox;
	}

	public String getPassesTotal() {
		return passesTotal;
	}

	public void setPassesTotal(String passesTotal) {
		this.passesTotal = passesTotal;
	}

	public String getPassesCompleted() {
		return passesCompleted;
	}

	public void setPassesCompleted(String passesCompleted) {
		this.passesCompleted = passesCompleted;
	}

	public String getPassesUncompleted() {
		return passesUncompleted;
	}

	public void setPassesUncompleted(String passesUncompleted) {
		this.passesUncompleted = passesUncompleted;
	}

	public String getGoalsConcededHome() {
		return goalsConcededHome;
	}

	public void setGoalsConcededHome(String goalsConcededHome) {
		this.goalsConcededHome = goalsConcededHome;
	}

	public String getGoalsConcededAway() {
		return goalsConcededAway;
	}

	public void setGoalsConcededAway(String goalsConcededAway) {
		this.goalsConcededAway = goalsConcededAway;
	}

	public String getGoalsConcededPenalty() {
		return goalsConcededPenalty;
	}

	public void setGoalsConcededPenalty(String goalsConcededPenalty) {
		this.goalsConcededPenalty = goalsConcededPenalty;
	}

	public String getGoalsConcededFreeKick() {
		return goalsConcededFreeKick;
	}

	public void setGoalsConcededFreeKick(String goalsConcededFreeKick) {
		this.goalsConcededFreeKick = goalsConcededFreeKick;
	}

	public String getCleanSheets() {
		return cleanSheets;
	}

	public void setCleanSheets(String cleanSheets) {
		this.cleanSheets = cleanSheets;
	}

	public String getPenaltiesSaved() {
		return penaltiesSaved;
	}

	public void setPenaltiesSaved(String penaltiesSaved) {
		this.penaltiesSaved = penaltiesSaved;
	}

	public String getSaves() {
		return saves;
	}

	public void setSaves(String saves) {
		this.saves = saves;
	}



	/**
	 * Column numbers for the stats rows, passed to getPlayerStat and getAveragePlayerStat. The
	 * basketball values start again from 0 and overlap the football ones; for example,
	 * BASKET_ASSISTS and PLAYED_MATCHES_PROP are both 0. The same column therefore means different
	 * things depending on which layout the supplied array follows, and the class cannot tell the
	 * two apart.
	 */
	public static interface PlayerStatsIdentifiers {
        public static final int PLAYED_MATCHES_PROP = 0;
        public static final int FIRST_TEAM_MATCHES_PROP = 1;
        public static final int SUBSTITUTED_MATCHES_PROP = 2;
        public static final int RESERVE_MATCHES_PROP = 3;
        public static final int GOALS_FOR_PROP = 4;
        public static final int GOALS_AGAINST_PROP = 5;
        public static final int ASSISTS_PROP = 6;
        public static final int YELLOW_CARD_PROP = 7;
        public static final int RED_CARD_PROP = 8;
        public static final int RED_CARD_2YELLOW_PROP = 9;
        public static final int MINUTES_PLAYED = 10;
        public static final int MINUTES_PLAYED_AS_FIRST_TEAM = 11;
        public static final int MINUTES_PLAYED_AS_SUBSTITUTE = 12;
        public static final int GOALS_HEAD = 13;
        public static final int GOALS_RIGHT_FOOT = 14;
        public static final int GOALS_LEFT_FOOT = 15;
        public static final int GOALS_PENALTY = 16;
        public static final int GOALS_FREE_KICK = 17;
        public static final int GOALS_AS_FIRST_TEAM = 18;
        public static final int GOALS_AS_SUBSTITUTE = 19;
        public static final int SHOTS = 20;
        public static final int ON_GOAL_PERCENTAGE = 21;
        public static final int FOULS_COMMITTED = 22;
        /**
         * Column for the value the foulsDrawn field stores, despite the different wording.
         */
        public static final int FOULS_RECEIVED = 23 ;
        public static final int STEALS = 24;
        public static final int TURNOVERS = 25;
        public static final int PENALTIES_RECEIVED = 26;
        public static final int PENALTIES_COMMITTED = 27;
        public static final int CROSSES_BIG_BOX = 28;
        public static final int PASSES_TOTAL = 29;
        public static final int PASSES_COMPLETED = 30 ;
        public static final int PASSES_UNCOMPLETED = 31 ;
        /**
         * This column and GOALS_CONCEDED_AWAY are the two that getPlayerStat adds together for
         * GOALS_CONCEDED_TOTAL.
         */
        public static final int GOALS_CONCEDED_HOME = 32 ;
        public static final int GOALS_CONCEDED_AWAY = 33;
        public static final int GOALS_CONCEDED_PENALTY = 34;
        public static final int GOALS_CONCEDED_FREE_KICK = 35;
        public static final int CLEAN_SHEETS = 36;
        public static final int PENALTIES_SAVED = 37;
        public static final int GOALKEEPER_SAVES = 38;
        /**
         * Not a stored column. It sits well past 38, so with a normal-length row 0 the length test
         * fails and getPlayerStat takes the summing branch.
         */
        public static final int GOALS_CONCEDED_TOTAL = 100;
        
         
        // Basketball stats
        public static final int BASKET_ASSISTS = 0;
        public static final int BASKET_TURNOVERS = 1; 
        public static final int BASKET_STEALS = 2 ;
        public static final int  BASKET_FOULS_COMMITTED = 3;
        public static final int  BASKET_FOULS_DRAWN =4;
        public static final int BASKET_MINUTES_PLAYED = 5;
        public static final int BASKET_GAMES = 6;
        public static final int BASKET_REBOUNDS_DEFENSIVE = 7 ;
        public static final int BASKET_REBOUNDS_OFFENSIVE = 8 ;
        public static final int BASKET_FG_ATTEMPTS = 9;
        public static final int BASKET_FG_MADE = 10 ;
        public static final int BASKET_FG_POINTS = 11;
        public static final int BASKET_THREE_PT_ATTEMPTS = 12;
        public static final int BASKET_THREE_PT_MADE = 13;
        public static final int BASKET_THREE_PT_POINTS = 14;
        public static final int BASKET_BLOCKS_AGAINST = 15;
        public static final int BASKET_BLOCKS = 16;
        public static final int BASKET_STARTING_FIVE = 17;
        public static final int BASKET_FT_ATTEMPTS = 18;
        public static final int BASKET_FT_MADE = 19;
        public static final int BASKET_FT_POINTS = 20;
        public static final int BASKET_PERFORMANCE_RATING = 21;
        public static final int BASKET_OVERALL_EFFECTIVENESS = 22;
        /**
         * The percentage columns are cast to String like every other cell. Any formatting, such as
         * decimals or a percent sign, is whatever the array supplier put there.
         */
        public static final int BASKET_FG_PERCENTAGE = 23;
        public static final int BASKET_3PT_PERCENTAGE = 24;
        public static final int BASKET_FT_PERCENTAGE = 25;
    }
}
