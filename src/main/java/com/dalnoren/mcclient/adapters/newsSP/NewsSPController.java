/*
 * Fetches the news configuration, paged news lists and single news items over HTTP with the async
 * client, parses the JSON with Gson and hands the results to listeners through notifyHandlers
 * messages. A shared instance from getInstance holds a cached configuration and an accumulated
 * list for the general category, and a timer flag marks each of them stale. The getters return
 * what is cached at call time and start a request only when the cache is missing or stale. Callers
 * must therefore also listen for the messages to see fresh data.
 */
package com.dalnoren.mcclient.adapters.newsSP;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

public class NewsSPController extends CommonAbstractDataController {

	private static final String LOG_TAG = "NewsSPController";

	/**
	 * Created at class load; getInstance returns this object.
	 */
	private static NewsSPController instance = new NewsSPController();

	private NewsConfiguration newsConfiguration;

	Timer timerConfiguration = new Timer();
	/**
	 * A timer task sets this to true on the Timer's background thread, and each successful
	 * configuration fetch clears it.
	 */
	boolean timerConfigurationExpired = false;

	Timer timerNews = new Timer();
	boolean timerNewsExpired = false;

	/**
	 * Page of the last general fetch that succeeded; it starts at -1, so a request for page 0 or
	 * higher fetches.
	 */
	int lastPage = -1;

	public static NewsSPController getInstance() {
		return instance;
	}

	public NewsConfiguration getNewsCacheConfiguration() {
		return newsConfiguration;
	}

	public void setNewsConfiguration(NewsConfiguration newsConfiguration) {
		this.newsConfiguration = newsConfiguration;
	}

	AsyncHttpClient client = new AsyncHttpClient();

	private NewsList newsList = new NewsList();

	public NewsList getNewsList() {
		return newsList;
	}

	public void setNewsList(NewsList newList) {
		this.newsList = newList;
	}

	public void addNewsList(NewsList newsList) {
		this.newsList.addNewItemList(newsList.getNewsList());
	}

	public NewsConfiguration getNewsConfiguration(String brand, String username, final String language,
			final String url) {
		final NewsConfiguration savedConfiguration = getNewsCacheConfiguration();
		// Returns the cached value right away, which is null on the first call; the fetched
		// configuration arrives only through MSG_NEWS_CONFIGURATION.
		if (savedConfiguration == null || timerConfigurationExpired) {

			String s = url + "/config/main";
			RequestParams params = new RequestParams();
			params.put("lang", language);
			params.put("brand", brand);
			params.put("username", username);
			client.get(s, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String response) {

					Gson gson = new Gson();
					NewsConfiguration conf = gson.fromJson(response, NewsConfiguration.class);
					setNewsConfiguration(conf);
					timerConfigurationExpired = false;

					// 30 * 60 * 60 * 1000 ms is 108,000,000 ms, or 30 hours. Each success adds
					// another task and leaves earlier ones pending.
					timerConfiguration.schedule(new TimerTask() {
						@Override
						public void run() {
							timerConfigurationExpired = true;
						}
					}, 30 * 60 * 60 * 1000);

					notifyHandlers(composeMessage(MSG_NEWS_CONFIGURATION, conf));
				}

				@Override
				public void onFailure(Throwable e, String response) {
					Log.e(LOG_TAG,
							"Error getting the news configuration: "
									+ response, e);
				}

			});

		}

		return savedConfiguration;

	}

	public NewsList getNews(String brand, String username, final String language, final int page, String url, final String category) {

		final NewsList list = getNewsList();

		// Requests when nothing is cached, the cache is stale, a later page than the last one is
		// asked for, or the category is not general (case ignored). Other categories are therefore
		// fetched on every call, and category must be non-null.
		if (list.getNewsList().size() == 0 || timerNewsExpired || (lastPage < page) || !category.equalsIgnoreCase("general")) {

			// The category is URL-encoded with the platform default charset and used as a path
			// segment.
			String s = url + "/news/" + URLEncoder.encode(category) + "/list";
			RequestParams params = new RequestParams();
			params.put("lang", language);
			params.put("brand", brand);
			params.put("username", username);
			params.put("page", ""+page);
			client.get(s, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					Gson gson = new Gson();
					NewsList list = gson.fromJson(response, NewsList.class);
					
					// Add elements to list
					if(category.equalsIgnoreCase("general")){
						// A stale cache is emptied and replaced by the fresh page; otherwise the
						// page is appended, so pages 0 then 1 leave both pages' items in order.
						if(timerNewsExpired){
							getNewsList().getNewsList().removeAll(getNewsList().getNewsList());
							setNewsList(list);
						} else {
							addNewsList(list);
						}

						timerNewsExpired = false;
						lastPage = page;
	
						// Schedules on the same Timer as the configuration expiry, again with a
						// 30-hour delay.
						timerConfiguration.schedule(new TimerTask() {
							@Override
							public void run() {
								timerNewsExpired = true;
							}
						}, 30 * 60 * 60 * 1000);
						
						
						
					}
					// Listeners receive only the newly parsed page, not the accumulated list.
					if(category.equalsIgnoreCase("general") || category.equalsIgnoreCase("primer_equipo")){
						notifyHandlers(composeMessage(MSG_NEWS_HOME, list));
					}
					
					notifyHandlers(composeMessage(MSG_NEWS, list));
					notifyHandlers(composeMessage(MSG_PRINT_FLIPPED_NEWS, list));
					
				}

				@Override
				public void onFailure(Throwable e, String response) {
					Log.e(LOG_TAG, "Error getting news: " + response, e);
				}

			});
		}

		// The returned object is the list cached at call time, before any response arrives.
		return list;
	}

	public void getContentNew(String brand, String username, String language, long id, String url) {

		String s = url + "/news/" + id + "/content";
		RequestParams params = new RequestParams();
		params.put("lang", language);
		params.put("brand", brand);
		params.put("username", username);
		client.get(s, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				Gson gson = new Gson();
				New newSP = gson.fromJson(response, New.class);
				notifyHandlers(composeMessage(MSG_NEWS_DETAIL, newSP));
			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error getting the content new: " + response, e);
			}

		});
	}

	public void setLike(String brand, String username, String language, long id, boolean like, String url) {

		String s = url + "/news/" + id + "/like";
		RequestParams params = new RequestParams();
		params.put("lang", language);
		params.put("brand", brand);
		params.put("username", username);
		// Sent as the string true or false.
		params.put("like", "" + like);

		client.post(s, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				Log.i(LOG_TAG, "setLike - The response was: " + response);
			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error setting the like: " + response, e);
			}
		});

	}


	public void clearCache() {
		// Empties the list in place and keeps lastPage and the expiry flag; the empty list still
		// forces the next getNews call to fetch.
		getNewsList().getNewsList().clear();
		
	}
}
