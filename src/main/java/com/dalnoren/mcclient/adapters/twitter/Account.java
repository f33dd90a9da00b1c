package com.dalnoren.mcclient.adapters.twitter;

/**
 * A Twitter account shown in the app: id, name, screen name, picture and whether the user follows
 * it.
 */
public class Account {

	private String accountName;

	private boolean following;

	private String imageUrl;

	private String screenName;

	private long id;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public boolean getFollowing() {
		return following;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setId(long id) {
		this.id = id;
	}
}
