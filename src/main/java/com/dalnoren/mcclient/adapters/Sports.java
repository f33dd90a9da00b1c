/*
 * String identifiers for the supported sports, shared as interface constants.
 */
package com.dalnoren.mcclient.adapters;

public interface Sports {

	String FOOTBALL = "football";
	String BASKETBALL = "basket";
	String HOCKEY = "hockey";
	String HANDBALL = "handball";
	String INDOOR_FOOTBALL = "indoor_football";
	
	
}
