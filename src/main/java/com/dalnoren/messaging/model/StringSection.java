/*
 * Formatted content holding one text string, fixed at construction. HTMLFormattedContent extends
 * it.
 */
package com.dalnoren.messaging.model;

public class StringSection implements FormattedContentI {
	
	private String text;
	
	public StringSection(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
	
	

}
