/*
 * String keys shared by implementing classes. CALENDAR_LIVE_MATCH_PARAM and LIVE_MATCH_KEY hold
 * the same values as the constants in AbstractCompetitionActivity, so extras written with one set
 * can be read with the other.
 */
package com.dalnoren.mcclient.activities;

public interface CommonAppProperties {

	String JSON_PUSH                   = "JSON_PUSH";
	String SHOUT_VAR                   = "SHOUT_VAR"; 
	String LANGUAGE_JUST_CHANGED_VAR   = "LANGUAGE_CHANGED_VAR";
	String MUST_PAINT_SECTION_NAME     = "MUST_PAINT_SECTION_NAME";
	String CALENDAR_LIVE_MATCH_PARAM   = "CALENDAR_LIVE_MATCH_PARAM";
    String LIVE_MATCH_KEY              = "LIVE_MATCH_KEY";
    String FIRST_TIME_APP_LAUNCHED     = "FIRST_TIME_APP_LAUNCHED";
	String DEVICE_CONFIGURED_LANGUAGE_VAR = "DEVICE_CONFIGURED_LANGUAGE_VAR";
	String INIT_APP_PROCESS_PID_PARAM    = "INIT_APP_PROCESS_PID_PARAM";
	String ACTIVITY_NEXT_TO_HOME = "ACTIVITY_NEXT_TO_HOME";
}
