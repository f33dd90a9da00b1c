package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import java.util.Map;

/**
 * The partner receives this in the token and connect methods and reports results back through it
 * instead of returning them.
 */
public interface SocialNetworkCallback {
	
	public static enum SOCIAL_CONNECT_STATUS { 
		LoginFailedSystemError, 
		LoginFailedSystemDisallowed, 
		LoginFailedUserCancelled, 
		LoginFailedUnknownError,
		LoginStatusUnknown, 
		LoginSuccess 
	};
	
	
	/**
	 * 
	 * @param status login status
	 */
	void setConnectionStatus(SOCIAL_CONNECT_STATUS status);
	
	/**
	 * 
	 * @param tokenMapping is a mapping of values to keys the HTML5 app will accept. These will differ from if
	 * this is a twitter set access token or a facebook one. Twitter should contain "twitterUsername" as one of
	 * the keys. Facebook should contain "facebookEmail" as one of the keys.
	 */
	void setAccessToken(Map<String, Object> tokenMapping);
	
}
