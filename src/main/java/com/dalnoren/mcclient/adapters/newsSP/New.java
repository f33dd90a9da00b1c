package com.dalnoren.mcclient.adapters.newsSP;

/**
 * The detail of a news item, read by Gson (field names are the JSON keys): its content and the
 * content type ("text/html" or plain text), the link to share and whether the user liked it.
 */
public class New {

	private String content;

	private String contentType;

	private String link;

	private boolean isLikedByUser;

	public String getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public String getLink() {
		return link;
	}

	public boolean getIsLikedByUser() {
		return isLikedByUser;
	}
}
