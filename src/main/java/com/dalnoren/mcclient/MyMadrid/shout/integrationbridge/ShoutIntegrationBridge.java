package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.webkit.WebView;

import java.util.Map;

/**
 * Screen methods need load() to have run first and throw BillingNotSetException when billing is
 * not set. Language code and push token feed the URL that load() builds.
 */
public interface ShoutIntegrationBridge {

	/**
	 * Call before load(), which loads the URL based on what was set here.
	 */
	void init(PartnerIntegrationBridge partnerBridge, WebView webView,
			boolean useTestUrl, String clientVersion, String baseUrl);

	void setBridgeActivity(ShoutIntegrationActivity activity, String challengeUrl);

	void webviewIsShowing(boolean showing);

	/**
	 * The partner method should call this method with a mapping of updated subscriber information.
	 * @param subscriberInfo the subscribers information
	 * <br/>
	 * Keys accepted and values they correspond to are:
	 * <ul>
	 * <li>emailAddress</li>
	 * <li>password</li>
	 * <li>firstName</li>
	 * <li>lastName</li>
	 * <li>username</li>
	 * <li>twitterUsername</li>
	 * <li>twitterSn</li>
	 * <li>facebookSn</li>
	 * <li>suscribedToSite</li>
	 * <li>suscribedToSite</li>
	 * <li>vendorIdForShout</li>
	 * <li>vendorProductId</li>
	 * <li>vendorProductPrice</li>
	 * <li>vendorReceiptBase64</li>
	 * <li>vendorReceiptSignatureBase64</li>
	 * </ul>
	 */
	void updateSubscriberInfo(Map<String, String> subscriberInfo);

	/**
	 * This method should be called once the subscriber has provided additional information. The response to  
	 * {@link PartnerIntegrationBridge#showSubscriberExtendedRegistrationInfo()}.
	 * @param continueProcessing
	 */
	void subscriberProvidedAdditionalData(boolean continueProcessing);
	
	/**
	 * Used to set the language code in the URL we load. This is directly 
	 * set into the GET parameter. This needs to be set prior to load being called.
	 * @param languageCode
	 */
	void setLanguageCode(String languageCode);
	
	/**
	 * Passes the push token from GCM directly into the URL we load
	 * @param pushToken
	 */
	void setPushToken(String pushToken);
	
	/**
	 * 
	 * @param pushNotificationEnabled
	 * @param supportedNotificationMetricServerIds
	 */
	void setPushNotificationPreference(boolean pushNotificationEnabled, Map<String, String> supportedNotificationMetricServerIds);
	
	/**
	 * ShoutIntegrationActivity.init also accepts the billing key, and setBridgeActivity also takes
	 * the activity.
	 */
	@Deprecated
	void setBillingActivity(ShoutIntegrationActivity activity, String base64Key);
	
	/**
	 * Handles a push notification for shout. 
	 * 
	 * The native client should pass the push notification to the SDK if
	 * 
	 * extras.get("type") == "M_10"
	 * 
	 * The other fields that are expected are:
	 * extras.get("idCheckpoint")
	 * 
	 * @param alert
	 *
     */
	void handlePushNotification(String alert, boolean enableNotification);
	
	/**
	 * Loads the appropriate url based on what was set when initialization was done. 
	 */
	void load();
	
	
	/* NOTE: ** The following need to be called AFTER load or calling these will 
	 * result in undefined behavior*/
	
	/**
	 * Loads the shout home screen (which has leagues). If this screen was already shown, this 
	 * call will do nothing. This is happening because the javascript inside shout will always set the 
	 * header back causing weirdness when you load the home screen half way thru ui navigation
	 */
	void showEventListScreen() throws BillingNotSetException;
		
	/**
	 * Loads the screen for the event identified by IDCheckpoint
	 * @param IDCheckpoint
	 * @param onNewsList
	 * 		allows you to specify to bring the user to the news tab if coming from a push notification
	 * 		rather than a user action
	 */
	void showEventScreen(String IDCheckpoint, boolean onNewsList) throws BillingNotSetException;

	/**
	 * 
	 * @param questionId id for the question
	 * @param isYesNo whether the question is yes/no
	 * @param numPossibleAnswers if it is multiple choice, the number of possible answers to the question
	 */
	void showQuestionScreen(String questionId, boolean isYesNo, int numPossibleAnswers)  throws BillingNotSetException;
		
	
}
