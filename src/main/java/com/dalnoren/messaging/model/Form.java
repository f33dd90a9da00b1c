/*
 * Protocol object for a form. It holds per-language titles, headers, helps and footers, an ordered
 * list of fields and an optional search id. Every list is created empty, has no setter and is
 * filled through its getter.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class Form implements MessagingProtocolObjectI {

	private List<InternationalizedText> titles = new LinkedList<InternationalizedText>();
	
	private List<InternationalizedText> foots = new LinkedList<InternationalizedText>();

	public List<InternationalizedText> getFoots() {
		return foots;
	}

	public List<InternationalizedText> getTitles() {
		return titles;
	}

	private List<InternationalizedText> helps = new LinkedList<InternationalizedText>();

	public List<InternationalizedText> getHelps() {
		return helps;
	}

	public List<InternationalizedText> getHeaders() {
		return headers;
	}

	public List<FormField> getFields() {
		return fields;
	}

	private List<InternationalizedText> headers = new LinkedList<InternationalizedText>();
	
	private List<FormField> fields = new LinkedList<FormField>();
	
	/**
	 * Null until setSearchId is called.
	 */
	private String searchId;

	public String getSearchId() {
		return searchId;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}
	
	
}
