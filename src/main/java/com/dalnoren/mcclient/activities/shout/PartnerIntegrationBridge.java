package com.dalnoren.mcclient.activities.shout;

import java.util.Map;

public interface PartnerIntegrationBridge
{
	/**
	 * Returns the implementation-specific subscriber information necessary to turn a generic
	 * user into a SHOUT subscriber.
	 *
	 * @return a map containing the subscriber information
	 */
	public Map<String,String> getSubscriberInfo();

	/**
	 * Returns native client info that identifies the current version of the client.
	 *
	 * @return  native client info unique to the particular version of the built client
	 */
	public Map<String,String> getNativeClientInfo();


	/**
	 * Notification that the HTML5 Embedded bootstrap image is loaded and ready
	 */
	public void html5EmbeddedReady();


	/**
	 * Notification that the visitor has been added to the SHOUT system.
	 *
	 * @param pushToken  the push token that should be saved and used from now on
	 * @param subscriberId   the subscriber id of the subscriber we should send notifications to
	 */
	public void subscriberAddedToShout(String pushToken, String subscriberId);


	/**
	 * Fired when something happens in SHOUT that the embedder might care about.
	 *
	 * @param shoutAction   information about the action that occurred
	 */
	public void notifyOfShoutAction(ShoutAction shoutAction);


	/**
	 * Fired when SHOUT asks the embedder to hide its SHOUT screen.
	 */
	public void hideShout();

	/**
	 * Asks the embedder to show the extended subscriber registration info.
	 */
	public void showSubscriberExtendedRegistrationInfo();


}
