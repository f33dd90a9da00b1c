/*
 * A rule deciding whether a cache item has expired, with its settings saved to and loaded from
 * JSON.
 */
package com.dalnoren.mcclient.adapters.dwres.expire;

import com.dalnoren.mcclient.adapters.dwres.CacheItem;

import org.json.JSONObject;

public interface ExpirationConfigI {

	public JSONObject getJSON();
	
	public void setJSON(JSONObject obj);
	
	public boolean hasExpired(CacheItem item);
}
