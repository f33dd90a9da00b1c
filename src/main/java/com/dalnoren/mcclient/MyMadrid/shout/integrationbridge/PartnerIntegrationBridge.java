package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import java.util.Map;

/**
 * Implemented by the host application and called from the Shout side. Most results travel through
 * callbacks, not return values. The get access token and connect methods return nothing, so a
 * token or login outcome has to be sent back through the SocialNetworkCallback they receive, using
 * setAccessToken and setConnectionStatus. Twitter token maps should include twitterUsername, and
 * Facebook maps should include facebookEmail. getSubscriberInfo and getNativeClientInfo should
 * return an empty map rather than null when there is nothing to supply.
 * showSubscriberExtendedRegistrationInfo only starts a flow. The host answers later through
 * ShoutIntegrationBridge.subscriberProvidedAdditionalData, passing false when processing should
 * not continue.
 */
public interface PartnerIntegrationBridge {
	/**
	 * Provides a mapping of keys to values the HTML5 app will use to prefill the registration screens.
	 * The values provided in this map may be referenced when the HTML5 app processes the callback from 
	 * the native-side {@link #showSubscriberExtendedRegistrationInfo()}. 
	 * @return a mapping of values for an existing subscriber or empty mapping if no subscriber.
	 * <br/>
	 * Keys accepted and values they correspond to are:
	 * <ul>
	 * <li>emailAddress</li>
	 * <li>password</li>
	 * <li>firstName</li>
	 * <li>lastName</li>
	 * <li>username</li>
	 * </ul>
	 */
	Map<String, String> getSubscriberInfo();
	
	/**
	 * Provides a mapping of keys to values the HTML5 app will allow you to remap to custom text. Custom
	 * text is provided in the label text whenever the iOS app displays information coming from it, such as
	 * facebook data in the login/registration screens. 
	 * @return a mapping of values or empty mapping if no custom text is needed.
	 * <br/>
	 * Keys accepted and values they correspond to are:
	 * <ul>
	 * <li>ShoutApp</li>
	 * <li>ShoutAppLcase</li>
	 * <li>ShoutService</li>
	 * <li>ShoutTitle</li>
	 * </ul>
	 */
	Map<String, String> getNativeClientInfo();
	
	/**
	 * Will be called by the HTML5 app when the webview is ready to have a url set on it.
	 */
	void html5EmbeddedReady();
	
	/**
	 * The HTML5 app will associate a twitter account with the subscriber during the HTML5 login/subscription process. 
	 * Upon successful association at the server the HTML5 app will callback {@link ShoutIntegrationBridge#updateSubscriberInfo(Map)} 
	 * with the information. This will allow the iOS side to remove any subscriber information for any currently 
	 * associated twitter account.
	 * @param socialCallback
	 * 
	 */
	void getTwitterAccessToken(SocialNetworkCallback socialCallback);
	
	/**
	 * The HTML5 app will associate a facebook account with the subscriber during the HTML5 login/subscription process. 
	 * Upon successful association at the server the HTML5 app will callback {@link ShoutIntegrationBridge#updateSubscriberInfo(Map)} 
	 * with the information. This will allow the iOS side to remove any subscriber information for any currently 
	 * associated facebook account.
	 * @param socialCallback
	 */
	void getFacebookAccessToken(SocialNetworkCallback socialCallback);
	
	/**
	 * Initiates the flow for subscription registration needing extended info. Once complete for the iOS side via user input
	 * and processing the iOS side will callback {@link ShoutIntegrationBridge#subscriberProvidedAdditionalData(boolean)} to 
	 * continue.
	 */
	void showSubscriberExtendedRegistrationInfo();	
	
	/**
	 * Initiates the flow to connect to twitter. The HTML5 app has a button for this and will callback
	 * {@link #getTwitterAccessToken(SocialNetworkCallback)}. Should that method return an access token the HTML5 app will use the information to add the subscribers
	 * twitter account to their profile. This method could then also be used as a response to callbacks from the {@link ShoutIntegrationBridge#updateSubscriberInfo(Map)}
	 * where the HTML5 app responds that a twitter account is already configured for the subscriber.
	 */
	void connectToTwitter(SocialNetworkCallback socialCallback);
	
	/**
	 * Initiates the flow to connect to facebook. The HTML5 app has a button for this and will callback
	 * {@link #getFacebookAccessToken(SocialNetworkCallback)}. Should that method return an access token the HTML5 app will use the information to add the subscribers
	 * faceboo account to their profile. This method could then also be used as a response to callbacks from the {@link ShoutIntegrationBridge#updateSubscriberInfo(Map)}
	 * where the HTML5 app responds that a facebook account is already configured for the subscriber.
	 */
	void connectToFacebook(SocialNetworkCallback socialCallback);
	
	/**
	 * Hide the shout application from the users view.
	 */
	void hideShout();
	
	/**
	 * Allows the native side to notify the HTML5 app of any actions the user performed that Shout will consider points.
	 * @param action
	 */
	void notifyOfShoutAction(ShoutAction action);
	
	/**
	 * The partner may implement this method in their native application to inform the partner that shout app has added
	 * a "Metric" to their league that can be used at the given server id.
	 * 
	 * @param serverId string representing the iGoal identifier for the league that was worked with
	 * @param metricServerId string representing the iGoal identifier of the metric that was created
	 */
	void subscriberAddedToShout(String serverId, String metricServerId);
}
