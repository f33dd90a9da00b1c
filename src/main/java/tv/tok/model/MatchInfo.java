package tv.tok.model;

/**
 * The match shown on a social selfie: its data-provider id, competition, matchday, stadium,
 * location and date, the two teams with their crests, and whether the score (goals and scorers) is shown.
 */
public class MatchInfo {

	public String optaId;

	public String competition;

	public String matchday;

	public String homeName;

	public String homeLogoURL;

	public String awayName;

	public String awayLogoURL;

	public boolean showScores;

	public int homeScore;

	public int awayScore;

	public String homeScorers;

	public String awayScorers;

	public String stadium;

	public String location;

	public java.util.Date datetime;
}
