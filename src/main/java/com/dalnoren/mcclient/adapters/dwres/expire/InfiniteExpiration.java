/*
 * An expiration rule under which no cache item ever expires; it has no settings, so it writes an
 * empty JSON object and ignores what it is given.
 */
package com.dalnoren.mcclient.adapters.dwres.expire;

import com.dalnoren.mcclient.adapters.dwres.CacheItem;

import org.json.JSONObject;

public class InfiniteExpiration implements ExpirationConfigI {
	

	@Override
	public JSONObject getJSON() {
		JSONObject obj = new JSONObject();
		return obj;
	}

	@Override
	public void setJSON(JSONObject obj) {
			
	}

	@Override
	public boolean hasExpired(CacheItem item) {
		return false;
	}
}
