/*
 * Holds a URL string and an integer position, each with getter and setter.
 */
package com.dalnoren.mcclient.adapters.home;

public class Card {
	
	String card;
	int pos;
	
	public String getUrl() {
		return card;
	}
	
	public void setUrl(String card) {
		this.card = card;
	}
	
	public int getPosition() {
		return pos;
	}
	
	public void setPos(int pos) {
		this.pos = pos;
	}
}
