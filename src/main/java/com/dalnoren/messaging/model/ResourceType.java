/*
 * Lists the kinds a resource can have, starting with notAvailable and predefined.
 */
package com.dalnoren.messaging.model;

public enum ResourceType {
	notAvailable, predefined, vibration, music, tone, toneSequence, backLight 
}
