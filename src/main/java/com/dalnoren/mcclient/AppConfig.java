package com.dalnoren.mcclient;

/**
 * App Configuration properties.
 *
 */
public final class AppConfig {
	
	
	/**
	 * If true, app is compiled and deployed in debug mode
	 */
	public static final boolean DEBUG = true;

}
