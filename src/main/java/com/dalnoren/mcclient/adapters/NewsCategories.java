/*
 * String identifiers for the news categories, shared as interface constants.
 */
package com.dalnoren.mcclient.adapters;

public interface NewsCategories {

	String FRONT_PAGE = "general";
	String FIRST_TEAM = "firstTeam";
	String QUARRY = "quarry";
	String CLUB = "club";
	String FEMALES = "females";
	String FANS = "fans";
	String FOUNDATION = "foundation";
}
