/*
 * Wraps a lazily built twitter4j client and an async HTTP client behind one shared instance, to
 * read and post tweets for the logged-in user. Configuration and recent-tweet lists come from a
 * backend over asynchronous GETs, and the tweet list is pushed to registered handlers. Everything
 * else calls Twitter synchronously and blocks the calling thread. Many of these calls pass through
 * waitIfNeeded first and then set timestamp six seconds ahead, which spaces them at least that far
 * apart. Search paging keeps max and since ids in public fields that each call advances.
 */
package com.dalnoren.mcclient.adapters.twitter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

import twitter4j.IDs;
import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Relationship;
import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TweetController extends CommonAbstractDataController
{
	private static final String LOG_TAG = "TweetController";
	private static TweetController instance = new TweetController();
    /**
     * This stays null until the asynchronous getTweetConfiguration response has been parsed.
     */
    private TwitterConfiguration twitterConf;
    private Tweets tweets;
    /**
     * The client is built once by getCredentials and reused. Methods that take no Activity, such
     * as retweet, sendReplyMessage, the favourite methods and follow, need an earlier call to have
     * set it.
     */
    private Twitter twitter;
    AsyncHttpClient client = new AsyncHttpClient();

	public static TweetController getInstance()
	{
		return instance;
	}
	
	public TwitterConfiguration getTwitterConfiguration() {
		return this.twitterConf;
	}
	public void  setTwitterConfiguration(TwitterConfiguration twitterConf) {
		this.twitterConf =twitterConf;
	}
	
	/**
	 * This is the earliest time the next spaced call may run; null means no wait.
	 */
	Date timestamp;
	public Twitter getTwitterInstance() {
		return this.twitter;
	}
	
	//Variables for pagination
	public long accountsMaxId = -1;
	/**
	 * Each max/since pair bounds one search stream. The value -1 means unset, and setQuery then
	 * leaves that bound off the query.
	 */
	public long accountsSinceId = -1;
	public long hashtagMaxId = -1;
	public long hashtagSinceId = -1;
	public long replyTweetMaxId = -1;
	public long replyTweetSinceId = -1;
	
	
	Timer timerWaits = new Timer();

	//Define List for aplication accounts
	private List<Account> listAccounts;
	
	//Define List for followed accounts
	private List<Account> followedListAccounts;

	private TweetController()
	{
		followedListAccounts = new ArrayList<Account>();
		listAccounts = new ArrayList<Account>();
	}

	public List<Account> getListAccounts() {
		return listAccounts;
	}

	public void setListAccounts(List<Account> listAccounts) {
		this.listAccounts = listAccounts;
	}
	
	public List<Account> getFollowedListAccounts() {
		return followedListAccounts;
	}

	public void setFollowedListAccounts(List<Account> accounts) {
		this.followedListAccounts = accounts;
	}
	

	/**
	 * Does a linear scan by account name that continues after a match. elem's account name must
	 * not be null, because equals is called on it.
	 */
	public boolean searchFollowedAccounts(Account elem){
		boolean result = false;
		for (int i = 0; i < followedListAccounts.size(); i++) {
			if (elem.getAccountName().equals(followedListAccounts.get(i).getAccountName()))
			{
				result = true;
			}
		}	
		return result;
	}
	/**
	 * setQuery writes the last search result here, so concurrent searches overwrite each other's
	 * value.
	 */
	QueryResult results = null;
	
	/**
	 * Returns at once. On success the response body is parsed and replaces twitterConf. On failure
	 * the error is only logged, and the previous configuration stays.
	 */
	public void getTweetConfiguration (String brand, String username, String lang, String url) {
	
		String s = url + "/config/main";
		
		RequestParams params = new RequestParams();
		params.put("lang", lang);
		params.put("brand", brand);
		params.put("username", username);
		
		client.get(s, params, new AsyncHttpResponseHandler() {
		    @Override
		    public void onSuccess(String jsonStr) {
		    	// A throwaway instance is used only to reach the parser, which builds and returns
		    	// a new configuration.
		    	TwitterConfiguration c = new TwitterConfiguration();
		        TweetController.this.setTwitterConfiguration(c.jsonToTwitterConfiguration(jsonStr));
		    }
	
		    @Override
	        public void onFailure(Throwable e, String error) {
		        Log.e(LOG_TAG,"Error getting the twitter configuration: "+error, e);
		        
		    }
		});
	
	}
	
	/**
	 * Asynchronous GET to url + "/tweets/recent". On success the parsed Tweets replace the tweets
	 * field and are sent to the handlers as a MSG_TWEETS message; on failure they are only logged.
	 */
	public void getTweets(String brand, String username, String nickName, String lang, String url) {
		
		String s = url + "/tweets/recent";
		
		RequestParams params = new RequestParams();
		params.put("lang", lang);
		params.put("brand", brand);
		params.put("username", username);
		params.put("nickname", nickName);
		
		client.get(s, params, new AsyncHttpResponseHandler() {
		    @Override
		    public void onSuccess(String jsonStr) {
		    	Gson gson = new Gson();
		    	tweets = gson.fromJson(jsonStr, Tweets.class);
		    	notifyHandlers(composeMessage(MSG_TWEETS, tweets));

		    }
	
		    @Override
	        public void onFailure(Throwable e, String error) {
		        Log.e(LOG_TAG,"Error getting tweets: "+error, e);		        
		    }
		});
	
	}
		
	/**
	 * Searches one page of up to 100 tweets addressed to screenName within the reply paging
	 * window. It keeps only those replying to tweetId, so a page can yield nothing while the
	 * window still advances.
	 */
	public Vector<Status> getMentionsInReplyToStatus (long tweetId, Activity activity, String screenName) {
		twitter = getCredentials(activity);

		QueryResult results = setQuery(twitter, "to:"+screenName, 100, replyTweetMaxId, replyTweetSinceId);
		Vector<Status> statusFiltered = new Vector<Status>();
		if (results != null) {
			for (int i = 0; i < results.getTweets().size(); i++) {
				Status tweet = results.getTweets().get(i);
				if (tweet.getInReplyToStatusId() == tweetId) {
					statusFiltered.add(tweet);
				}
				// The last tweet of a recent-first page is its oldest one. Storing its id makes
				// the next call continue below it; for example, a page ending at id 801 gives the
				// next search maxId 801.
				if (i == results.getTweets().size()-1) {
					replyTweetMaxId = tweet.getId();					
				}
			}
		}
		return statusFiltered;
	}
	
	/**
	 * Fetches a single status by id and returns null on a TwitterException.
	 */
	public Status getMediaEntitieFromTweet(Activity activity, long tweetId) {
		twitter = getCredentials(activity);
		Status status = null;
		try {
			waitIfNeeded();
			status = twitter.showStatus(tweetId);
			// The next spaced call is allowed only 6000 ms from now, and every spaced method
			// repeats this after its request.
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return status;
	}

	//Send a tweet in reply on tweet
	public boolean sendReplyMessage(String replyMessage, long inReplyToStatusId) {
		// This uses the existing client without calling getCredentials.
		boolean result = true;
		StatusUpdate status = new StatusUpdate(replyMessage);
		status.setInReplyToStatusId(inReplyToStatusId);
		try {
			waitIfNeeded();
			twitter.updateStatus(status);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	//Send a tweet
	public boolean sendMessage(String replyMessage, Activity activity) {
		boolean result = true;
		twitter = getCredentials(activity);
		try {
			waitIfNeeded();
			twitter.updateStatus(replyMessage);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Only TwitterException is caught and turned into false; other exceptions from building or
	 * sending the status reach the caller.
	 */
	public boolean uploadPic(File file, String message, Activity activity) throws Exception {
		boolean result = true;
		twitter = getCredentials(activity);
		try {
			StatusUpdate status = new StatusUpdate(message);
	        status.setMedia(file);
			waitIfNeeded();
	        twitter.updateStatus(status);
	        timestamp = new Date();
	        timestamp.setTime(timestamp.getTime() + 6000L);		
		} catch (TwitterException te) {
			result = false;
	        Log.d(LOG_TAG,"Pic Upload error" + te.getErrorMessage()); 
		}
		return result;
	}
	
	//get all the followed accounts tweets
	public List<twitter4j.Status> getTweetsFromMultipleAccountsFollowed(Activity activity, List<Account> followedAccountList) {
		twitter = getCredentials(activity);
		List<twitter4j.Status> followedTweets = null;
		String queryAccount = "";
		// Builds an OR query from the screen names; for example, accounts a and b give
		// "from:a+OR+from:b". An empty list leaves the query empty, no search runs and null is
		// returned.
		for (int i = 0; i < followedAccountList.size(); i++) {
			Account followedAccount = followedAccountList.get(i);
			queryAccount = queryAccount + "from:";
			queryAccount = queryAccount + followedAccount.getScreenName();	
			if (i != followedAccountList.size() - 1) {
				queryAccount = queryAccount + "+OR+";
			}
		}
		
		if (!queryAccount.equals("")) {
			// Pages of 20 are bounded by both account ids, but only accountsMaxId advances here.
			QueryResult result = setQuery(twitter, queryAccount, 20, accountsMaxId, accountsSinceId);
			if (result != null) {
				followedTweets = result.getTweets();
				if (followedTweets.size() > 0) {
					accountsMaxId = followedTweets.get(followedTweets.size()-1).getId();
				}
			}
		}
		return followedTweets;
	}
	
	/**
	 * Sends all names in one lookup, without waitIfNeeded spacing, and returns null on failure.
	 */
	public List<twitter4j.User> getUsersInformation(Activity activity, List<String> users) {
		twitter = getCredentials(activity);
		ResponseList<User> usersInformation = null;
		try {
			usersInformation = twitter.lookupUsers(users.toArray(new String[users.size()]));
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return usersInformation;
	}
	
	/**
	 * Pages toward older tweets: only hashtagMaxId bounds the query, and it moves to the oldest
	 * tweet of each page.
	 */
	public List<twitter4j.Status> getHashtagTweets(Activity activity,String hashtagPaged) {
		twitter = getCredentials(activity);
		List<twitter4j.Status> hashtagTweets = null;
		QueryResult result = setQuery(twitter, hashtagPaged,20,hashtagMaxId, -1);

		if (result != null) {
			hashtagTweets = result.getTweets();
			if (hashtagTweets.size() > 0) {
				hashtagMaxId =  hashtagTweets.get(hashtagTweets.size()-1).getId();
			}
		}
		return hashtagTweets;
	}
	
	/**
	 * Fetches tweets newer than hashtagSinceId and moves that bound to the newest returned tweet.
	 * When the caller has no tweets yet (tweetsSize 0), hashtagMaxId is also set to the oldest
	 * one, so older paging can continue below this first page.
	 */
	public List<twitter4j.Status> getPreviousHashtagTweets(Activity activity,String hashtagPaged, int tweetsSize) {
		twitter = getCredentials(activity);
		List<twitter4j.Status> hashtagTweets = null;
		QueryResult result = setQuery(twitter, hashtagPaged,20,-1, hashtagSinceId);

		if (result != null) {
			hashtagTweets = result.getTweets();
			if (hashtagTweets.size() > 0) {
				if (tweetsSize == 0) {
					hashtagMaxId =  hashtagTweets.get(hashtagTweets.size()-1).getId();
				}
					hashtagSinceId = hashtagTweets.get(0).getId();
				
			}
		}
		return hashtagTweets;
	}
	
	//Is the account followed
	public boolean isAccountFollowed(Activity activity, String account){
		twitter = getCredentials(activity);
		Relationship relationship = null;
		try {
			waitIfNeeded();
			// The client's own screen name is resolved first, so the friendship check covers the
			// logged-in user. Any failure makes the method return false.
			relationship = twitter.showFriendship(twitter.getScreenName(),
					account);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return relationship != null && relationship.isSourceFollowingTarget();
	}
	
	//PARAMETERS FOR TWITTER QUERIES
	//"query" the search query to run.
	//"sinceId" returns only statuses with an ID greater than specified ID. Is "sinceId" returns only the newest tweets ("since your last query"), "maxId" returns only the oldest tweets
	//"maxId" returns only statuses with an ID less than (that is, older than) or equal to the specified ID.
	//"count" specifies the number of tweets to return per page.
	public QueryResult setQuery(Twitter twitter, String query, int count, long maxId, long sinceId) {		
		// Any TwitterException clears the results field and yields null, which every caller checks
		// before reading tweets.
		try {
			Query q = new Query();
			q.setResultType(Query.RECENT);  
			q.setCount(count);	
			// The value -1 is the sentinel for an absent bound, matching the initial values of the
			// paging fields.
			if (maxId != -1) {
				q.setMaxId(maxId);
			}
			if (sinceId!= -1) {
				q.setSinceId(sinceId);
			}
			q.setQuery(query);
			waitIfNeeded();
			// The result is also kept in the results field. If the search throws, that field is
			// cleared and null is returned.
			results = twitter.search(q);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
			
			List<twitter4j.Status> tweets = results.getTweets();
			int tweetsSize = tweets.size();
			if (tweetsSize > 0) {
				Status firstElement = tweets.get(0);
				if (results.getMaxId() == maxId) {
					//Remove first element when MaxId is the first element and not null, we need now the tweets previous to that tweet
					tweets.remove(firstElement);
				} 
			}
		} catch (TwitterException e) {
			results = null;
			e.printStackTrace();
		}
		return results;
	}
	
	/**
	 * Despite its name, this returns the ids of accounts the user follows (friends). It reads only
	 * the first cursor page, -1, runs without waitIfNeeded spacing, and returns null on failure.
	 */
	public IDs getFollowersId(Activity activity) {
		IDs ids = null;
		twitter = getCredentials(activity);
		try {
			String twitterScreenName = getScreenName(activity);
			ids = twitter.getFriendsIDs(twitterScreenName, -1);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return ids;
	}
	
	/**
	 * Does a linear search through the id array; myFollowers must not be null.
	 */
	public boolean youFollows(IDs myFollowers, long id) {
		boolean follows = false;
		for (int i = 0; i < myFollowers.getIDs().length; i++) {
			if (id == myFollowers.getIDs()[i]) {
				follows = true;
				break;
			}
		}
		return follows;
	}
	
	/**
	 * Sleeps for the time left until timestamp and then checks again. For example, with timestamp
	 * set 6000 ms ahead and a call 2000 ms later, it sleeps 4000 ms. If interrupted, it returns
	 * without waiting the rest.
	 */
	public void waitIfNeeded() {
		Date now = new Date();
		if (timestamp != null) {
			if (now.getTime() >= timestamp.getTime()) {
				Log.i(LOG_TAG, "I don't have to wait");
			} else {
				long elapsedTime = (timestamp.getTime() - now.getTime());
				Log.i(LOG_TAG, "I have to wait elapsedTime: " + elapsedTime);
				try {
					Thread.sleep(elapsedTime);
					waitIfNeeded();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}			
		}
	}
	
	/**
	 * Uses the existing client and returns false on a TwitterException, like the two favourite
	 * methods below.
	 */
	public boolean retweet(long id) {
		boolean result = true;
		try {
			waitIfNeeded();
			twitter.retweetStatus(id);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			result = false;
			e.printStackTrace();
		}	
		return result;
	}

	public boolean setFavourite(long id) {
		boolean result = true;
		try {
			waitIfNeeded();
			twitter.createFavorite(id);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	public boolean destroyFavourite(long id) {
		boolean result = true;
		try {
			waitIfNeeded();
			twitter.destroyFavorite(id);
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Failures here and in unFollow are only printed; the caller gets no result.
	 */
	public void follow(String username) {
		try {
			waitIfNeeded();
			twitter.createFriendship(username);	
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			e.printStackTrace();
		}
	}
	
	public void unFollow(String username) {
		try {
			waitIfNeeded();
			twitter.destroyFriendship(username);	
			timestamp = new Date();
			timestamp.setTime(timestamp.getTime() + 6000L);
		} catch (TwitterException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The client is built only when none exists. The consumer key and secret come from string
	 * resources, and the access token and secret come from the "oauth_token" and
	 * "oauth_token_secret" preferences. Tokens stored after the first build are not picked up,
	 * because the client is never rebuilt.
	 */
	public Twitter getCredentials(Context context) {
		twitter = getTwitterInstance();
	
		if (twitter == null) {		 
			ConfigurationBuilder confbuilder = new ConfigurationBuilder();
			confbuilder.setOAuthConsumerKey(context.getResources().getString(R.string.token_twitter));
			confbuilder.setOAuthConsumerSecret(context.getResources().getString(R.string.secret_token_twitter));
			confbuilder.setOAuthAccessToken(PreferencesUtils.getStringPreference(context, "oauth_token"));
			confbuilder.setOAuthAccessTokenSecret(PreferencesUtils.getStringPreference(context, "oauth_token_secret"));
			Configuration conf = confbuilder.build();
			TwitterFactory tf = new TwitterFactory(conf);
			twitter = tf.getInstance();
		}

		return twitter;
	}
	
	/**
	 * Any exception, including one from building the client, results in null.
	 */
	public String getScreenName(Context context) {
		String name = null;
		try {
			getCredentials(context);
			name = twitter.getScreenName();
		} catch (Exception e) {
			Log.e(LOG_TAG,"There was an error getting the screen name");
		}

		return name;
	}
	
	/**
	 * Uses the existing client and makes two requests, for the id and then the user, to return the
	 * display name. It returns null on any exception.
	 */
	public String getAccountName() {
		String name = null;
		try {
			User user = twitter.showUser(twitter.getId());
			name = user.getName();
		} catch (Exception e) {
			Log.e(LOG_TAG,"There was an error getting the screen name");
		}

		return name;
	}

	
	/**
	 * Unlike getAccountName, this ensures the client exists first, then returns the user's
	 * original-size profile image URL, or null on any error.
	 */
	public String getOriginalProfileImageURL(Context context) {
		String imageUrl = null;
		try {
			getCredentials(context);
			User user = twitter.showUser(twitter.getId());
			imageUrl = user.getOriginalProfileImageURL();
		} catch (Exception e) {
			Log.e(LOG_TAG,"There was an error getting the profile image url");
		}
		return imageUrl;
	}
	
	public boolean isTwitterLoggedInAlready(Activity activity) {
		// The flag defaults to false when the preference is absent, and in that case no client is
		// built.
		boolean islogged = PreferencesUtils.getBooleanPreference(activity,"isTwitterLogedIn", false);
		if (islogged) {
			//Initialize the Twitter client with the stored credentials
			getCredentials(activity);
		}
		return islogged;
	}

}
