/*
 * A StringSection subtype that adds no state or behaviour, so only its runtime type sets it apart.
 */
package com.dalnoren.messaging.model;

public class HTMLFormattedContent extends StringSection {

	public HTMLFormattedContent(String text) {
		super(text);
	}	

}
