/*
 * Stateless marker section; only its type carries meaning in a section list.
 */
package com.dalnoren.messaging.model;

public class NewLineSection implements FormattedContentI {
	
	public NewLineSection() {		
	}	

}
