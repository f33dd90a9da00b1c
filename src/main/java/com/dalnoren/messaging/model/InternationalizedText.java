/*
 * A container of formatted sections tagged with a language code and a format. The format is basic
 * unless the two-argument constructor or setFormat supplies another.
 */
package com.dalnoren.messaging.model;

public class InternationalizedText extends AbstractFormattedContentContainer {
	
	/**
	 * Fixed at construction, with no setter.
	 */
	private String lang;
	
	private FormatType format = FormatType.basic;
	
	public InternationalizedText(String lang) {
		this.lang = lang;
	}

	public InternationalizedText(String lang, FormatType format) {
		this.lang = lang;
		this.format = format;
	}

	public String getLang() {
		return lang;
	}
	
	public void setFormat(FormatType format) {
		this.format = format;
	}
	
	public FormatType getFormat() {
		return this.format;
	}

	
		
	
	
}
