package com.dalnoren.mcclient.adapters.competitions;

/**
 * A player in a match line-up: team, person id, name, dorsal, position and whether he starts.
 */
public class MatchLineups implements Comparable<MatchLineups> {

	private int dorsal;

	private String name;

	private String personId;


	private String teamId;

	private boolean inStartTeam;

	private int position;

	public int getDorsal() {
		return dorsal;
	}

	public void setDorsal(int dorsal) {
		this.dorsal = dorsal;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public int getPositionId() {
		return position;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setInStartTeam(boolean inStartTeam) {
		this.inStartTeam = inStartTeam;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Line-ups read by position code (goalkeeper first), then by dorsal.
	 */
	@Override
	public int compareTo(MatchLineups other) {
		if (position != other.position) {
			return position < other.position ? -1 : 1;
		}
		return dorsal < other.dorsal ? -1 : (dorsal == other.dorsal ? 0 : 1);
	}

	/**
	 * The same person is the same line-up entry, so an update replaces it.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MatchLineups)) {
			return false;
		}
		MatchLineups other = (MatchLineups) o;
		return personId == null ? other.personId == null : personId.equals(other.personId);
	}

	@Override
	public int hashCode() {
		return personId == null ? 0 : personId.hashCode();
	}
}
