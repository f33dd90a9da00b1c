/*
 * Describes one phase of a competition: its type, number of weeks, display order, a map of
 * matches, and its groups, where each Group holds teams, labels and its own calendar. Groups are
 * kept twice, in a list that keeps their order and in groupsMap keyed by identifier. getGroup is
 * therefore a map lookup, while getBrandTeamGroup scans the list. addGroup and setGroups are the
 * calls that keep the two in step. Phases sort by their order field.
 */
package com.dalnoren.mcclient.adapters.competitions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionPhase implements Comparable<CompetitionPhase> {
	
	public enum CompetitionPhaseType {
		LEAGUE(1),
		GROUPS_LEAGUE(2),
		KNOCKOUT(3);

		private int code;

		private CompetitionPhaseType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Maps 1 to LEAGUE and 2 to GROUPS_LEAGUE; every other code, such as 0 or 5, falls through
		 * to KNOCKOUT. This overloads the built-in valueOf(String).
		 */
		public static CompetitionPhaseType valueOf(int code) {
			return (code == 1 ? LEAGUE : (code == 2 ? GROUPS_LEAGUE : KNOCKOUT));
		}
	}
	
	private String name;
	private String label;
	private CompetitionPhaseType type;
	private int weeksNumber;
	//a competition phase can have associated a group to indicate which team does the brand belongs to.

	private List<Group> groups = new ArrayList<Group>();	
	
	/**
	 * Keyed by Integer, with each value a list of matches. There is no setter, so entries go in
	 * through the reference that getCalendar returns.
	 */
	private Map<Integer, List<MatchVO>> calendar = new HashMap<Integer, List<MatchVO>>();

	int order;
	
	/**
	 * Index of groups by identifier. Only addGroup and setGroups write to it, so a group added
	 * straight to the list from getGroups is not found by getGroup.
	 */
	private Map<String, Group> groupsMap = new HashMap<String, Group>(); 
	
	public Map<Integer, List<MatchVO>> getCalendar() {
		return calendar;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public CompetitionPhaseType getType() {
		return type;
	}
	public void setType(CompetitionPhaseType type) {
		this.type = type;
	}
	public int getWeeksNumber() {
		return weeksNumber;
	}
	public void setWeeksNumber(int weeks) {
		this.weeksNumber = weeks;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public int getOrder() {
		return order;
	}
	
	
	public void setOrder(int order) {
		this.order = order;
	}
	
	public List<Group> getGroups() {
		return groups;
	}
	
	/**
	 * With a duplicate identifier, the list keeps both groups while the map keeps only the last
	 * one added.
	 */
	public void addGroup(Group group) {
		groups.add(group);
		groupsMap.put(group.getGroupIdentifier(), group);
	}
	
	/**
	 * Keeps the passed list itself, not a copy, and indexes each of its groups by identifier.
	 */
	public void setGroups(List<Group> groups) {
		this.groups = groups;
		for (Group group: groups) {
			this.groupsMap.put(group.getGroupIdentifier(), group);
		}
	}
	
	public Group getGroup(String groupName) {
		return groupsMap.get(groupName);
	}
	
	/**
	 * Returns the first group in list order whose brandTeamIndex is not -1, or null.
	 * brandTeamIndex starts at 0, so a group is skipped only once its index has been set to -1.
	 */
	public Group getBrandTeamGroup() {
		Group myGroup = null;
		for (Group group: groups) {
			if (group.getBrandTeamIndex() != -1) {
				myGroup = group;
				break;
			}	
		}
		return myGroup;
	}

	/**
	 * Sorts in ascending order: a phase with order 1 against one with order 3 gives -2, so the
	 * first sorts ahead.
	 */
	public int compareTo(CompetitionPhase another) {
		return this.order - another.order;
	}

	/**
	 * An inner class, not a static one, so each Group is created through an enclosing phase
	 * instance, as phase.new Group().
	 */
	public class Group {
		private String groupIdentifier;
		public String getGroupIdentifier() {
			return groupIdentifier;
		}

		public void setGroupIdentifier(String letter) {
			this.groupIdentifier = letter;
		}

		private String label;
		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		private String groupCrest;
		
		public String getGroupCrest() {
			return groupCrest;
		}
		
		public void setGroupCrest(String groupCrest) {
			this.groupCrest = groupCrest;
		}

		private int brandTeamIndex;
		
		public int getBrandTeamIndex() {
			return brandTeamIndex;
		}

		public void setBrandTeamIndex(int brandTeamIndex) {
			this.brandTeamIndex = brandTeamIndex;
		}
		

		/**
		 * Stays null until it is set, unlike teams, which starts as an empty list that addTeam
		 * fills.
		 */
		private List<String> teamLabels = null;

		public List<String> getTeamLabels() {
			return teamLabels;
		}

		public void setTeamLabels(List<String> teamLabels) {
			this.teamLabels = teamLabels;
		}
		
		private List<TeamVO> teams = new ArrayList<TeamVO>();

		public List<TeamVO> getTeams() {
			return teams;
		}
		
		public void addTeam(TeamVO team) {
			teams.add(team);
		}

		private List<List<MatchVO>> calendar = new ArrayList<List<MatchVO>>();
		public void setCalendar(List<List<MatchVO>> calendar) {
			this.calendar = calendar;		
		}
		
		public List<List<MatchVO>> getCalendar() {
			return calendar;
		}
		
	}
	
}
