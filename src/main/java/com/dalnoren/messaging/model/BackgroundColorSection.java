/*
 * A container of child sections tagged with an int background colour that is given at construction
 * and cannot be changed.
 */
package com.dalnoren.messaging.model;

public class BackgroundColorSection extends AbstractFormattedContentContainer {
	
	/**
	 * The -1 initializer is always overwritten by the constructor.
	 */
	private int backgroundColor = -1;
	
	public BackgroundColorSection(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}
	
	
	

}
