/*
 * Stateless marker section; only its type carries meaning in a section list.
 */
package com.dalnoren.messaging.model;

public class SeparatorSection implements FormattedContentI {
	
	public SeparatorSection() {		
	}	

}
