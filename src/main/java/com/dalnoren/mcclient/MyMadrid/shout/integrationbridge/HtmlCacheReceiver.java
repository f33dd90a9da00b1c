/*
 * Callbacks reporting a URL with loading or error HTML, and the finished HTML contents.
 */
package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

public interface HtmlCacheReceiver {
	void callbackShowLoadingUrl(String fullUrl, String htmlContents);
	void callbackShowErrorUrl(String fullUrl, String htmlContents);
	void callbackDone(String htmlContents);
}
