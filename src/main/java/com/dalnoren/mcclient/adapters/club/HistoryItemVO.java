package com.dalnoren.mcclient.adapters.club;

/**
 * One entry of the club's history (a text with title and picture), filed under a history type.
 */
public class HistoryItemVO {

	public enum HistoryItemType { club, stadium, presidents, coaches, legends, gallery }

	private String text;

	private String title;

	private String urlImage;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}
}
