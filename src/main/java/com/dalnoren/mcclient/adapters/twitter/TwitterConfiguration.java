/*
 * Holds the Twitter options the backend returns: whether favourite, reply and retweet actions are
 * enabled, a Categories object and a flat account list. jsonToTwitterConfiguration builds them
 * from JSON and tolerates errors. Malformed JSON or a missing key is printed and leaves that field
 * at its default, false or an empty list. The accounts of the first two entries of the
 * "categories" array are joined into one list, and the parser does not fill the categories field.
 */
package com.dalnoren.mcclient.adapters.twitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwitterConfiguration {
    boolean favoriteEnabled;
    boolean replyEnabled;
    boolean retweetEnabled;
	Categories categories = new Categories();
	
	List<String> accounts = new ArrayList<String>();
	    
	
	public boolean getFavoriteEnabled() {
		return favoriteEnabled;
	}
	public void setFavoriteEnabled(boolean favoriteEnabled) {
		this.favoriteEnabled = favoriteEnabled;
	}
	public boolean getReplyEnabled() {
		return replyEnabled;
	}
	public void setReplyEnabled(boolean replyEnabled) {
		this.replyEnabled =replyEnabled;
	}
	public boolean getRetweetEnabled() {
		return retweetEnabled;
	}
	public void setRetweetEnabled(boolean retweetEnabled) {
		this.retweetEnabled = retweetEnabled;
	}
	public void setAccounts(List<String> accounts) {
		this.accounts = accounts;
	}
	public List<String> getAccounts() {
		return this.accounts;
	}
	public Categories getCategories() {
		return categories;
	}
	public void setCategories(Categories categories) {
		this.categories = categories;
	}
		
	
	/**
	 * Returns a new instance and leaves this one unchanged. For example,
	 * {"favoriteEnabled":true,"categories":[{"accounts":["a"]},{"accounts":["b","c"]}]} gives
	 * favourite true, reply false, retweet false and accounts [a, b, c].
	 */
	public TwitterConfiguration jsonToTwitterConfiguration(String jsonStr) {
		JSONObject json = null;
		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e1) {
			e1.printStackTrace();
			json = new JSONObject();
		}
		TwitterConfiguration conf = new TwitterConfiguration();
        try {
        	conf.setFavoriteEnabled(json.getBoolean("favoriteEnabled"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
        try {
			conf.setReplyEnabled(json.getBoolean("replyEnabled"));			
		} catch (JSONException e) {
			e.printStackTrace();
		}
        try {
			conf.setRetweetEnabled(json.getBoolean("retweetEnabled"));
		} catch (JSONException e) {
			e.printStackTrace();
		}       
        
        List<String> accounts = new ArrayList<String>();

        JSONArray categories = null;        
		try {
			categories = json.getJSONArray("categories");
		} catch (JSONException e) {
			e.printStackTrace();
			categories = new JSONArray();
		}

		JSONArray accountsArray = null;

		try {
			// If there is no first category or it has no accounts array, the exception is printed
			// and accountsArray stays null, so that category adds nothing.
			accountsArray = categories.getJSONObject(0).getJSONArray("accounts");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (accountsArray != null) {
			int arraySize = accountsArray.length();
			for (int i=0;i < arraySize;i++) {
				try {
					// Each element is converted with toString, so non-string entries are added as
					// their text.
					accounts.add(accountsArray.get(i).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}	
		}
		
		// Resetting here matters: if the second lookup below fails, the first category's array
		// would otherwise still be set and be added a second time.
		accountsArray = null;
		
		try {
				// Only the first two categories are read; any further entries are ignored.
				accountsArray = categories.getJSONObject(1).getJSONArray("accounts");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (accountsArray != null) {

			int playersArraySize = accountsArray.length();
			for (int i=0;i < playersArraySize;i++) {
				try {
					accounts.add(accountsArray.get(i).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}			
		}
		
		conf.setAccounts(accounts);
		
		return conf;		
	}
}
