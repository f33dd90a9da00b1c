package com.dalnoren.mcclient.adapters.fotomatch;

/**
 * A picture of FotoMatch, read by Gson (field names are the JSON keys): id, title, address,
 * publisher (nick and crest), publishing date as sent, its votes and comments and whether the user
 * voted it.
 */
public class Picture {

	private int id;

	private String title;

	private String url;

	private String publisherNick;

	private String publisherBrandCrestUrl;

	private String pubDate;

	private int totalVotes;

	private int totalComments;

	private boolean votedByUser;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getPublisherNick() {
		return publisherNick;
	}

	public String getPublisherBrandCrestUrl() {
		return publisherBrandCrestUrl;
	}

	public String getPubDate() {
		return pubDate;
	}

	public int getTotalVotes() {
		return totalVotes;
	}

	public int getTotalComments() {
		return totalComments;
	}

	public boolean getVotedByUser() {
		return votedByUser;
	}
}
