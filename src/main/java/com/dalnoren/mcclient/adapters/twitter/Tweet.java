package com.dalnoren.mcclient.adapters.twitter;

/**
 * A tweet of the recent tweets list, read by Gson from the server's JSON (field names are the
 * JSON keys): id, text, author (account and user name, picture), creation date as sent, and its
 * favourite and reply counts.
 */
public class Tweet {

	private long id;

	private String text;

	private String accountName;

	private String userName;

	private String imageUrl;

	private String createdAt;

	private int favoriteCount;

	private int repliesCount;

	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getUserName() {
		return userName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public int getRepliesCount() {
		return repliesCount;
	}
}
