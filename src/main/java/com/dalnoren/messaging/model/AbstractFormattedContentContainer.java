/*
 * Concrete base for content that holds an ordered list of child sections. Because it is itself
 * FormattedContentI, containers can nest inside one another's lists.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class AbstractFormattedContentContainer implements FormattedContentI {
	
	private List<FormattedContentI> sections = new LinkedList<FormattedContentI>();
	
	public AbstractFormattedContentContainer() {
	}

	/**
	 * Returns the live list, so callers add sections by changing it in place.
	 */
	public List<FormattedContentI> getSections() {
		return sections;
	}

	/**
	 * Stores the caller's list reference as is, replacing the empty list made at construction.
	 */
	public void setSections(List<FormattedContentI> sections) {
		this.sections = sections;
	}
	
	

}
