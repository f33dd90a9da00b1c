/*
 * Maps three image sizes to int factors of 15, 30 and 100. The large factor is the default for
 * image sections and options.
 */
package com.dalnoren.messaging.model;

public enum ImageSize {
	
	thumbnail (15), 
	medium (30), 
	large (100);
	
	private int factor;
	
	ImageSize(int factor) {
		this.factor = factor;
	}

	public int getFactor() {
		return factor;
	}
			
}
