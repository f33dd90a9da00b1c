/*
 * Defines six int role codes, numbered 0 to 5, for any class that implements or names this
 * interface.
 */
package com.dalnoren.mcclient.adapters.competitions;

public interface MatchRoles {
	
	public static final int REFEREE = 0; 
	public static final int GOALKEEPER = 1;
	public static final int DEFENDER = 2;
	public static final int MIDFIELDER = 3;
	public static final int FORWARD = 4;
	public static final int COACH = 5;

}
