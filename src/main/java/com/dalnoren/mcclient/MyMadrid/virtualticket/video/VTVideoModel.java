/*
 * Immutable holder pairing display text with an int type code and an untyped payload that callers
 * must cast themselves.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.video;

public class VTVideoModel {

	private String text;
	private int type;
	private Object baseObject;
	
	public VTVideoModel(String text, int type, Object baseObject) {
		this.text = text;
		this.type = type;
		this.baseObject = baseObject;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public Object getBaseObject() {
		return baseObject;
	}
}
