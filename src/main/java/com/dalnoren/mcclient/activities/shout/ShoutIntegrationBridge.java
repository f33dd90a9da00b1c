package com.dalnoren.mcclient.activities.shout;

import android.webkit.WebView;

import java.util.Map;

/**
 * Calls the app makes into the Shout web content. doShoutInitialLoad creates a new
 * ShoutIntegrationBridgeImpl each time and stores it on the ShoutController singleton, so pushes
 * go to the bridge installed last.
 */
public interface ShoutIntegrationBridge {

  /**
   * @param payload
   *          - a JSON object in the following format:
   *          {"type":"l","notificationId"
   *          :"1","contextId":"16","sound":"sound_name"
   *          ,"aps":{"alert":"This is the push message"}}
   * @param partnerLaunchingFromPush
   */
  void handlePushNotification(String payload,
      boolean partnerLaunchingFromPush);

  /**
   * Initializes the bridge with the webview and the brand to use.
   *
   * @param mPartnerIntegrationBridge
   * @param webView
   * @param isProduction
   * @param domainPrefix - brand
   * @param customBackNavigationId - host name of the Shout url
   */
  void init(PartnerIntegrationBridge mPartnerIntegrationBridge, WebView webView,
      boolean isProduction, String domainPrefix, String customBackNavigationId);

  /**
   * ShoutController loads the start url directly on the webview, not through this method.
   */
  void load(String requestUrl);

  /**
   * Gives the bridge the activity reference used for billing.
   * 
   * @param shoutIntegrationActivity
   * @param billingPublicKey
   */
	void setBillingActivity(
			ShoutIntegrationActivity shoutIntegrationActivity, String billingPublicKey);

  /**
   * Sets the iso code of the language to be displayed.
   * 
   * @param isoLanguageCode
   */
  void setLanguageCode(String isoLanguageCode);

  /**
   * Sets whether push notifications are enabled, and the preferences to use.
   */
  void setPushNotificationPreference(boolean enabled, Map<String,String> preferences);

  /**
   * Receives the id saved under PREF_GCM_REGISTER_ID. doShoutInitialLoad calls it after init, and
   * only when a value is stored.
   */
  void setPushToken(String token);

  /**
   * Renders the list of Shout events.
   * @throws BillingNotSetException 
   */
  void showEventListScreen() throws BillingNotSetException;

  /**
   * Opens a Shout event.
   * 
   * @param shoutEventId
   * @param partnerLaunchingFromPush
   * @throws BillingNotSetException
   */
  void showEventScreen(String shoutEventId, boolean partnerLaunchingFromPush) throws BillingNotSetException;

  /**
   * Shows a question screen.
   * 
   * @param requestUrl
   * @param partnerLaunchingFromPush
   * @param questionNumber
   * @throws BillingNotSetException 
   */
  void showQuestionScreen(String requestUrl, boolean partnerLaunchingFromPush, int questionNumber) throws BillingNotSetException;

  /**
   * Informs Shout if the subscriber is known.
   * 
   * @param known
   */
  void subscriberProvidedAdditionalData(boolean known);

  /**
   * Informs Shout of the current subscriber.
   * 
   * @param subscriberInformedInBrandSignInForm
   */
  void updateSubscriberInfo(
      Map<String, String> subscriberInformedInBrandSignInForm);

}
