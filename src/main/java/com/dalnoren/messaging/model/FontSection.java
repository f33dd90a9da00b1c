/*
 * A container of child sections that applies one font characteristic, fixed at construction. It
 * has room for an int value, a text or an alignment as that characteristic's parameter.
 */
package com.dalnoren.messaging.model;

public class FontSection extends AbstractFormattedContentContainer {
	
	private FontCharacteristic font;
	
	/**
	 * Starts at -1 and keeps it unless setValue is called.
	 */
	private int value = -1;
	
	private String text = null;
	
	private Align alignValue;
	
	/**
	 * Marker type that lets alignValue hold either a VAlign or an HAlign constant.
	 */
	public interface Align {}
	
	public enum VAlign implements Align {
		top, middle, bottom
	}
	
	public enum HAlign implements Align {
		left, center, right
	}
	
	public enum FontCharacteristic {
		bold, plain, italic, 
		aling_v, aling_h, 
		color, 
		text_background, 
		size, 
		deleted, 
		face;
		
	}
	
	public FontSection(FontCharacteristic font) {
		this.font = font;
	}
	
	public FontCharacteristic getFont() {
		return font;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	public Align getAlignValue() {
		return alignValue;
	}

	public void setAlignValue(Align alignValue) {
		this.alignValue = alignValue;
	}

}
