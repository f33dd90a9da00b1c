package com.dalnoren.mcclient.MyMadrid.social;

/**
 * A Facebook friend of the user who also has the app: name, picture url and id. The id starts as
 * the Facebook id; once matched with a platform user it is replaced by that user's id.
 */
public class FacebookFriend {

	private String name;
	private String url;
	private String id;

	public FacebookFriend(String name, String url, String id) {
		this.name = name;
		this.url = url;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
