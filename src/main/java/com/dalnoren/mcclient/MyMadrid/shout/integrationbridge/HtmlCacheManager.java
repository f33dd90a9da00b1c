/*
 * Holds only a constant naming the HTML5 app cache directory.
 */
package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

public class HtmlCacheManager {

	public static final String HTML5_CACHE_DIR_NAME = "html5app";
	
}
