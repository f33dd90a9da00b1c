package com.dalnoren.mcclient.activities.shout;

/**
 * HtmlCacheReceivers implement this interface to know if they should
 * read data from a local cache or from the web.
 *
 */
public interface HtmlCacheReceiver {

	/**
	 * Sets/unsets the flag that says if we should use the local
	 * cache or load data from the actual web server.
	 *
	 * @param useLocalCache  if true, use the local cache
	 */
	public void setUseLocalCache(boolean useLocalCache);

}
