package com.dalnoren.mcclient.adapters.twitter;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent tweets response, read by Gson: the list under "tweets".
 */
public class Tweets {

	private List<Tweet> tweets = new ArrayList<Tweet>();

	public List<Tweet> getTweets() {
		return tweets;
	}
}
