/*
 * Protocol object that holds a message as per-language subject and body lists. Each list is
 * created empty and filled through its getter, since neither has a setter.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class SimpleMessage implements MessagingProtocolObjectI {
	
	public List<InternationalizedText> getSubjects() {
		return subjects;
	}

	public List<InternationalizedText> getBodys() {
		return bodys;
	}

	private List<InternationalizedText> subjects = new LinkedList<InternationalizedText>();
	
	private List<InternationalizedText> bodys = new LinkedList<InternationalizedText>();

}
