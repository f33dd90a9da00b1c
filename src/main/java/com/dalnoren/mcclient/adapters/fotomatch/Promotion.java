/*
 * Data holder for a promotion, built from JSON by Gson through jsonToPromotion. Gson fills the
 * package-private fields by matching JSON keys to field names, so renaming a field changes the
 * expected key. Colors and URLs stay raw strings; nothing here parses or checks them.
 */
package com.dalnoren.mcclient.adapters.fotomatch;

import com.google.gson.Gson;

public class Promotion {

	int promotionId;
	String headerImageUrl;
	String welcomePage;
	String backgroundImgUrl;
	String backgroundColor;
	String fontColor;
	int state;

	public int getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(int promotionId) {
		this.promotionId = promotionId;
	}

	public String getHeaderImageUrl() {
		return headerImageUrl;
	}

	public void setHeaderImageUrl(String headerImageUrl) {
		this.headerImageUrl = headerImageUrl;
	}

	public String getWelcomePage() {
		return welcomePage;
	}

	public void setWelcomePage(String welcomePage) {
		this.welcomePage = welcomePage;
	}

	public String getBackgroundImgUrl() {
		return backgroundImgUrl;
	}

	public void setBackgroundImgUrl(String backgroundImgUrl) {
		this.backgroundImgUrl = backgroundImgUrl;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Static, unlike the instance-method parser in Configuration; fields missing from the JSON
	 * stay null for strings and 0 for ints, and malformed JSON makes Gson throw.
	 */
	public static Promotion jsonToPromotion(String promotionJson) {

		Gson gson = new Gson();
		Promotion promotion = gson.fromJson(promotionJson, Promotion.class);

		return promotion;
	}

}
