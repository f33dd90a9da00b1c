/*
 * Holds three flags saying whether liking, commenting and sharing of news are enabled. The news
 * controller fills it by parsing the configuration endpoint's JSON with Gson, and any flag missing
 * from the JSON stays false.
 */
package com.dalnoren.mcclient.adapters.newsSP;

public class NewsConfiguration {

	boolean likeEnabled;
	boolean commentEnabled;
	boolean shareEnabled;

	public boolean getLikeEnabled() {
		return likeEnabled;
	}

	public void setLikeEnabled(boolean likeEnabled) {
		this.likeEnabled = likeEnabled;
	}

	public boolean getCommentEnabled() {
		return commentEnabled;
	}

	public void setCommentEnabled(boolean commentEnabled) {
		this.commentEnabled = commentEnabled;
	}

	public boolean getShareEnabled() {
		return shareEnabled;
	}

	public void setShareEnabled(boolean shareEnabled) {
		this.shareEnabled = shareEnabled;
	}

}
