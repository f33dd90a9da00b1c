package com.dalnoren.mcclient.adapters.newsSP;

/**
 * A news item of a news list, read by Gson (field names are the JSON keys): id, title, picture,
 * hashtag, likes and publishing date as sent.
 */
public class NewItemList {

	private long id;

	private String title;

	private String imageUrl;

	private String hashtag;

	private long likeCount;

	private String publishedDate;

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getHashtag() {
		return hashtag;
	}

	public long getLikeCount() {
		return likeCount;
	}

	public String getPublishedDate() {
		return publishedDate;
	}
}
