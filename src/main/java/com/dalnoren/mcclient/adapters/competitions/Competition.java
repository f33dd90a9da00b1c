/*
 * Holds one competition as a plain data holder: its name, label, sport, current week and phase, a
 * flag for the default competition, and an ordered list of CompetitionPhase objects that the two
 * lookup methods search. Phases get into the list only through getPhases, since there is no setter
 * or adder for it.
 */
package com.dalnoren.mcclient.adapters.competitions;

import java.util.ArrayList;
import java.util.List;

public class Competition {

	private boolean isCurrentCompetition = false;// indicates if it is the competition that has to be shown by default
	    	
	private String name;
	private String label;
	private String currentPhase;
	private String sport;
	private int currentWeek;
	
	private List<CompetitionPhase> phases = new ArrayList<CompetitionPhase>();
		

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getCurrentPhase() {
		return currentPhase;
	}
	
	public void setCurrentPhase(String currentPhase) {
		this.currentPhase = currentPhase;
	}
	
	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public int getCurrentWeek() {
		return currentWeek;
	}

	public void setCurrentWeek(int currentWeek) {
		this.currentWeek = currentWeek;
	}

	public boolean isCurrentCompetition() {
		return isCurrentCompetition;
	}
	
	public void setCurrentCompetition(boolean isCurrentCompetition) {
		this.isCurrentCompetition = isCurrentCompetition;
	}
	
	/**
	 * Returns the live list, not a copy, so adding to it is how phases get into the competition.
	 */
	public List<CompetitionPhase> getPhases() {
		return phases;
	}
	
	/**
	 * A linear scan that returns the first phase whose name equals phaseName, or null when none
	 * matches.
	 */
	public CompetitionPhase getCompetitionPhase(String phaseName) {
		for (CompetitionPhase phase: phases) {
			if (phase.getName().equals(phaseName)) {
				return phase;
			}
		}
		return null;
	}

	
	/**
	 * Builds a new list of every phase whose type is not KNOCKOUT, which means the LEAGUE and
	 * GROUPS_LEAGUE phases, kept in the stored order.
	 */
	public List<CompetitionPhase> getPhasesWithClassification() {
		List<CompetitionPhase> phasesWithClassification = new ArrayList<CompetitionPhase>();
		for (CompetitionPhase phase: phases) {
			if (!phase.getType().equals(CompetitionPhase.CompetitionPhaseType.KNOCKOUT) ) {
				phasesWithClassification.add(phase);
			}
		}
		return phasesWithClassification;
	}
}
