/*
 * One selectable option of a form field. Its per-language texts and id come from the constructor;
 * an image URL, an image size factor and a default flag are set afterwards. Equality and hashing
 * both use the option id alone, so hash-based collections treat options with equal ids as one.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class FormFieldOption {
	
	private List<InternationalizedText> texts = new LinkedList<InternationalizedText>();
	
	private String imageUrl;	
	
	/**
	 * Starts at the large factor, 100, so an option image counts as large unless
	 * setImageSizeFactor is called.
	 */
	private int imageSizeFactor = ImageSize.large.getFactor();
	
	private boolean defaultValue = false;
	
	private String optionId;

	public String getOptionId() {
		return optionId;
	}

	public FormFieldOption(List<InternationalizedText> texts, String optionId) {
		super();
		// Keeps the caller's list itself, replacing the empty list from the field initializer.
		this.texts = texts;
		this.optionId = optionId;
	}

	public List<InternationalizedText> getTexts() {
		return texts;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getImageSizeFactor() {
		return imageSizeFactor;
	}

	public void setImageSizeFactor(int imageSizeFactor) {
		this.imageSizeFactor = imageSizeFactor;
	}

	public boolean isDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(boolean defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	public boolean equals(Object otherObject) {
		return (otherObject instanceof FormFieldOption) && (optionId.equals(((FormFieldOption)otherObject).getOptionId()));
	}
	
	/**
	 * Hashes the id alone to stay consistent with equals, and returns 0 for a null id.
	 */
	public int hashCode() {
		return optionId == null ? 0 : optionId.hashCode();
	}
	
	
}
