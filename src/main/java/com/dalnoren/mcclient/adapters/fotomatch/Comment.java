package com.dalnoren.mcclient.adapters.fotomatch;

/**
 * A comment on a FotoMatch picture, read by Gson (field names are the JSON keys): text, publisher
 * nick and publishing date as sent.
 */
public class Comment {

	private String text;

	private String publisherNick;

	private String pubDate;

	public String getText() {
		return text;
	}

	public String getPublisherNick() {
		return publisherNick;
	}

	public String getPubDate() {
		return pubDate;
	}
}
