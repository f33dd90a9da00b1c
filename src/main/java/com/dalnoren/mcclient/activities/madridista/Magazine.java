package com.dalnoren.mcclient.activities.madridista;

/**
 * An issue of the members' magazine, read by Gson from the "revistaMadridista" list: number,
 * title, publish date, thumbnail and the address of the issue.
 */
public class Magazine {

	private int magazineNumber = -1;

	private String magazineUrl;

	private String publishDate;

	private String thumbnailUrl;

	private String title;

	public int getMagazineNumber() {
		return magazineNumber;
	}

	public String getMagazineUrl() {
		return magazineUrl;
	}

	public void setMagazineUrl(String magazineUrl) {
		this.magazineUrl = magazineUrl;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getTitle() {
		return title;
	}
}
