package com.dalnoren.mcclient.activities.shout;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * The bridge between the app and the Shout web content in its web view. The app's calls become
 * calls of the same name on the page's "ShoutBridge" object, with their arguments as JSON; the
 * page calls back through the "ShoutPartner" object, whose calls are handed to the partner bridge
 * (and purchases to the billing activity). Screens that may sell need the billing activity first.
 */
public class ShoutIntegrationBridgeImpl implements ShoutIntegrationBridge {

	private PartnerIntegrationBridge partnerBridge;

	private WebView webView;

	private boolean production;

	private String domainPrefix;

	private String customBackNavigationId;

	private ShoutIntegrationActivity billingActivity;

	private String billingPublicKey;

	private class PartnerJavascriptInterface {

		@JavascriptInterface
		public String getSubscriberInfo() {
			return new JSONObject(partnerBridge.getSubscriberInfo()).toString();
		}

		@JavascriptInterface
		public String getNativeClientInfo() {
			return new JSONObject(partnerBridge.getNativeClientInfo()).toString();
		}

		@JavascriptInterface
		public void html5EmbeddedReady() {
			partnerBridge.html5EmbeddedReady();
		}

		@JavascriptInterface
		public void subscriberAddedToShout(String pushToken, String subscriberId) {
			partnerBridge.subscriberAddedToShout(pushToken, subscriberId);
		}

		@JavascriptInterface
		public void notifyOfShoutAction(final String type, final String primaryId, final String secondaryId) {
			partnerBridge.notifyOfShoutAction(new ShoutAction() {
				@Override
				public ShoutActionType getType() {
					return ShoutActionType.valueOf(type);
				}

				@Override
				public String getPrimaryId() {
					return primaryId;
				}

				@Override
				public String getSecondaryId() {
					return secondaryId;
				}
			});
		}

		@JavascriptInterface
		public void hideShout() {
			partnerBridge.hideShout();
		}

		@JavascriptInterface
		public void showSubscriberExtendedRegistrationInfo() {
			partnerBridge.showSubscriberExtendedRegistrationInfo();
		}

		@JavascriptInterface
		public String beginInAppPurchase(String billableProductUuid, int requestId) {
			return billingActivity == null ? null : billingActivity.beginInAppPurchase(billableProductUuid, requestId);
		}
	}

	@Override
	public void init(PartnerIntegrationBridge partnerIntegrationBridge, WebView webView, boolean isProduction,
			String domainPrefix, String customBackNavigationId) {
		this.partnerBridge = partnerIntegrationBridge;
		this.webView = webView;
		this.production = isProduction;
		this.domainPrefix = domainPrefix;
		this.customBackNavigationId = customBackNavigationId;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new PartnerJavascriptInterface(), "ShoutPartner");
		callPage("init", production, domainPrefix, customBackNavigationId);
	}

	/**
	 * Calls the page's ShoutBridge function with the arguments as JSON values, on the view's
	 * thread.
	 */
	private void callPage(String function, Object... args) {
		final StringBuilder script = new StringBuilder("javascript:window.ShoutBridge&&ShoutBridge.")
				.append(function).append('(');
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				script.append(',');
			}
			script.append(args[i] instanceof Map ? new JSONObject((Map<?, ?>) args[i]).toString()
					: args[i] instanceof Boolean || args[i] instanceof Number ? String.valueOf(args[i])
					: JSONObject.quote(String.valueOf(args[i])));
		}
		script.append(')');
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(script.toString());
			}
		});
	}

	private void checkBilling() throws BillingNotSetException {
		if (billingActivity == null) {
			throw new BillingNotSetException();
		}
	}

	@Override
	public void handlePushNotification(String payload, boolean partnerLaunchingFromPush) {
		callPage("handlePushNotification", payload, partnerLaunchingFromPush);
	}

	@Override
	public void load(String requestUrl) {
		webView.loadUrl(requestUrl);
	}

	@Override
	public void setBillingActivity(ShoutIntegrationActivity shoutIntegrationActivity, String billingPublicKey) {
		this.billingActivity = shoutIntegrationActivity;
		this.billingPublicKey = billingPublicKey;
	}

	@Override
	public void setLanguageCode(String isoLanguageCode) {
		callPage("setLanguageCode", isoLanguageCode);
	}

	@Override
	public void setPushNotificationPreference(boolean enabled, Map<String, String> preferences) {
		callPage("setPushNotificationPreference", enabled, preferences);
	}

	@Override
	public void setPushToken(String token) {
		callPage("setPushToken", token);
	}

	@Override
	public void showEventListScreen() throws BillingNotSetException {
		checkBilling();
		callPage("showEventListScreen");
	}

	@Override
	public void showEventScreen(String shoutEventId, boolean partnerLaunchingFromPush) throws BillingNotSetException {
		checkBilling();
		callPage("showEventScreen", shoutEventId, partnerLaunchingFromPush);
	}

	@Override
	public void showQuestionScreen(String requestUrl, boolean partnerLaunchingFromPush, int questionNumber)
			throws BillingNotSetException {
		checkBilling();
		callPage("showQuestionScreen", requestUrl, partnerLaunchingFromPush, questionNumber);
	}

	@Override
	public void subscriberProvidedAdditionalData(boolean known) {
		callPage("subscriberProvidedAdditionalData", known);
	}

	@Override
	public void updateSubscriberInfo(Map<String, String> subscriberInformedInBrandSignInForm) {
		callPage("updateSubscriberInfo", subscriberInformedInBrandSignInForm);
	}
}
