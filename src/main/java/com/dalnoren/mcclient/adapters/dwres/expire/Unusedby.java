/*
 * Expires a cache item once the time since its last access exceeds a limit in milliseconds, the
 * unit of Date.getTime. The limit is saved to and loaded from JSON under one key, and a missing or
 * non-numeric value makes setJSON throw IllegalArgumentException.
 */
package com.dalnoren.mcclient.adapters.dwres.expire;

import com.dalnoren.mcclient.adapters.dwres.CacheItem;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Unusedby implements ExpirationConfigI {

	private static final String CACHE_ITEM_EXPIRATION_UNUSED = "unused";
	
	private long unusedTime = 0;
	
	public Unusedby() {
		
	}
	
	public Unusedby(long unused) {
		this.unusedTime = unused;
	}
	
	@Override
	public JSONObject getJSON() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(CACHE_ITEM_EXPIRATION_UNUSED, unusedTime);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return obj;
	}

	@Override
	public void setJSON(JSONObject obj) {
		try {
			unusedTime = obj.getLong(CACHE_ITEM_EXPIRATION_UNUSED);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public boolean hasExpired(CacheItem item) {
		// For example, with a limit of 60000 and a last access 90000 ms ago, 90000 > 60000, so the
		// item has expired; an access exactly 60000 ms ago has not.
		return ((new Date()).getTime() - (item.getLastAccess().getTime())) > unusedTime;
	}
}
