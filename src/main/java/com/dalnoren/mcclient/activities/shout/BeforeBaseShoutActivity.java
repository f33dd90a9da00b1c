package com.dalnoren.mcclient.activities.shout;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeforeBaseShoutActivity extends CommonAbstractActivity {

	private static final String TAG = "BaseShoutActivity";
	private String mEmail;

	// Should be the externalEventId assigned to the event in the SHOUT
	// Dashboard
	private String mExternalEventId;

	// Should be the SHOUT question id
	private Integer mQuestionId;

	private boolean mConnected = true;
	private Handler mUiHandler = new Handler();

    public static BeforeBaseShoutActivity mThis;
	
	RelativeLayout view = null;
	CustomWebView webview = null;
	ShoutController controller = ShoutController.getInstance();

	@Override
	protected String getSectionNameForHeader() {
		return null;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected View generateConcreteContent() {

		view = (RelativeLayout) getLayoutInflater().inflate(R.layout.shout_activity, null);

		boolean firstLoad = controller.getWebView() == null;
		if (firstLoad) {
			webview = new CustomWebView(getApplicationContext());

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			webview.setLayoutParams(params);
			view.addView(webview);

			//
			// configure webview
			WebSettings webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);
		} else {
			webview = controller.getWebView();
			((ViewGroup) webview.getParent()).removeView(webview);
			view.addView(webview);
		}

			webview.setWebViewClient(new WebViewClient() {

				public void onPageStarted(WebView view, String url, Bitmap favicon) {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							notifyPageLoadBegin();
						}
					});

				}

				public void onPageFinished(WebView view, String url) {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							loadCustomJavascript();
						}
					});

				}
				
				@SuppressLint("NewApi")
				@Override
				public void onReceivedSslError(WebView view,
						SslErrorHandler handler, SslError error) {
					Log.w(TAG, "received SSL error; cancelling");
					handler.cancel();
				}
			});
			
			webview.setWebChromeClient(new WebChromeClient());

		if (firstLoad) {


			 doInitialLoad("http://admin.partner.example/team/android", null, null,
			 "subscriber@example.com");

			controller.setWebView(webview);
		}

		JavaScriptInterface jsInterface = new JavaScriptInterface();
		webview.setActivity(this);
		webview.addJavascriptInterface(jsInterface, "ShoutHTML5");

		return view;
	}

	@Override
	protected String getNavigationPath() {
		return null;
	}
	
	@Override
	protected boolean showTitle() {
		return false;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		mThis = this;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mThis = null;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean rc;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			webview.loadUrl("javascript:androidBackButtonClicked();");
			rc = true;
			break;
		default:
			rc = super.onKeyUp(keyCode, event);
			break;
		}
		return rc;
	}

	/**
	 * Called when a page starts loading; currently does nothing.
	 */
	private void notifyPageLoadBegin() {
	}

	/**
	 * Notifies the Javascript that we have finished loading a page
	 */
	private void notifyPageLoadEnd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webview.loadUrl("javascript:setAppMode('EMBEDDED');");
			}
		});
	}

	/**
	 * Performs the initial load of the HTML5 Embedded app. This will
	 * load the HTML Embedded app webpage.
	 * @param subscriberEmail 
	 * @param questionId 
	 * @param externalEventId 
	 */
	private void doInitialLoad(final String url, final String externalEventId, final Integer questionId, final String subscriberEmail) {
		this.mExternalEventId = externalEventId;
		this.mQuestionId = questionId;
		this.mEmail = subscriberEmail;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webview.loadUrl(url);
			}
		});
	}

	/**
	 * Informs the Javascript that we have an updated network connectivity status.
	 *
	 * @param connected   true if network available, false if no network connectivity
	 */
	public void setNetworkState(boolean connected) {
		if (connected == mConnected) {
			Log.d(TAG, "connected state has not changed; ignoring");
			return;
		}

		mConnected = connected;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webview.loadUrl("javascript:setNetworkState(" + connected + ");");
			}
		});
	}

	/**
	 * Tells the HTML Embedded app to show the event screen
	 *
	 * @param externalEventId  the publisher-defined id associated with the event
	 */
	public void showEventScreen(String externalEventId) {
		final int eventId = convertEventIdsFromRealToShout(externalEventId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webview.loadUrl("javascript:showEventScreen(" + eventId + ");");
			}
		});
	}

	/**
	 * Tells the HTML Embedded app to show the event screen and start the given
	 * question.
	 *
	 *
	 * @param externalEventId  the publisher-defined id associated with the event
	 * @param questionId  the SHOUT id associated with the question
	 */
	public void showQuestionScreen(String externalEventId, int questionId) {
		final int eventId = convertEventIdsFromRealToShout(externalEventId);
		final int finalQuestionId = questionId;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webview.loadUrl("javascript:showQuestionScreen(" + eventId + "," + finalQuestionId + ");");
			}
		});
	}

	/**
	 * Converts the eventId passed to us by the partner to the numeric eventId
	 * that SHOUT uses
	 *
	 * @param realEventId
	 * @return converted eventId
	 */
	private int convertEventIdsFromRealToShout(String realEventId) {
		return Integer.parseInt(realEventId);
	}

	/**----------------------------------------------------------------------------------------
	 * Injects SHOUT javascript into the web image
	 */
	private void loadCustomJavascript()
	{
		StringBuilder buf = new StringBuilder();

		// create a callbacks map. the web page and our native Android app
		// communicate with each other using the JavascriptInterface mechanism:
		// - native code calls javascript by directly executing a javascript method by using loadurl()
		// - javascript calls native code by calling javascript methods explicitly injected into 
		//   the web page via javascript

		// So the tricky part comes when javascript calls native code and needs the return
		// result from a call to a native method. There's no mechanism available for native
		// Android code to return a result to javascript, so we create our own here with
		// the '_callbacks' array and the 'processCallback' injected method.
		// 
		buf.append("javascript:var _callbacks = {};\n");
		buf.append("javascript:var _uniqueId=0;\n");
		buf.append("javascript:window.processCallback = function (data, callbackId) { "
				+ "     var callback = _callbacks[callbackId];"
				+ "     if (callback) { " 
				+ "         callback(data);" 
				+ "         _callbacks[callbackId] = null;" 
				+ "     }" 
				+ "}\n");

		// notify native code that the embedded page is ready
		buf
		.append("javascript:window.htmlEmbeddedReady = function() {"
				+ "     window.ShoutHTML5.htmlEmbeddedReady();"
				+ "}\n");

		// get the subscriber info
		buf.append("javascript:window.getSubscriberInfo = function(x, callback) {"
				+ "     var callbackId = _uniqueId++;"
				+ "     _callbacks[callbackId] = callback;"
				+ " " 
				+ "     window.ShoutHTML5.getSubscriberInfo(callbackId);"
				+ "}\n");

		// close the SHOUT screen
		buf
		.append("javascript:window.closeSHOUTHTML5Screen = function() {"
				+ "     window.ShoutHTML5.closeSHOUTHTML5Screen();"
				+ "}\n");

		// purchase an item
		buf.append("javascript:window.purchaseItem = function(json, callback) {"
				+ "     var callbackId = _uniqueId++;"
				+ "     _callbacks[callbackId] = callback;"
				+ " " 
				+ "     window.ShoutHTML5.purchaseItem(JSON.stringify(json), callbackId);"
				+ "}\n");

		// gets purchase receipts
		buf.append("javascript:window.getReceipts = function(x, callback) {"
				+ "     var callbackId = _uniqueId++;"
				+ "     _callbacks[callbackId] = callback;"
				+ " " 
				+ "     window.ShoutHTML5.getReceipts(callbackId);"
				+ "}\n");

		// gets platform info
		buf.append("javascript:window.getPlatformInfo = function(x, callback) {"
				+ "     var callbackId = _uniqueId++;"
				+ "     _callbacks[callbackId] = callback;"
				+ " " 
				+ "     window.ShoutHTML5.getPlatformInfo(callbackId);"
				+ "}\n");

		webview.loadUrl(buf.toString());

		//-- finally, determine initial network status
		NetworkConnectivityChangedReceiver.determineConnectionStatus(this);
	}

	/**----------------------------------------------------------------------------------------
	 * The native interface available to javascript running inside our web container.
	 * Results of native methods are returned to the script through the injected
	 * processCallback() function, identified by callbackId.
	 */
	public class JavaScriptInterface {

		/**------------------------------------------------------------------------------------
		 * This method is called by the web page when it is loaded.
		 */
		@JavascriptInterface
		public void htmlEmbeddedReady() {
			// NOTE! this is not on the UI thread. anything dealing with the web view
			// that is not directly under this method requires action on the UI thread!
			//

			notifyPageLoadEnd();

			// if an event and/or question was given at initial load, show it

			if (mExternalEventId != null && mQuestionId != null) {
				showQuestionScreen(mExternalEventId, mQuestionId);
			}
			else if (mExternalEventId != null) {
				showEventScreen(mExternalEventId);
			}

			showEventScreen("1");
		}


		/**------------------------------------------------------------------------------------
		 * Returns information from about the subscriber.
		 */
		@JavascriptInterface
		public void getSubscriberInfo(String callbackId) {

			Map<String,Object> subscriberInfo = new HashMap<String,Object>();
			
			subscriberInfo.put("type", "Email");
			subscriberInfo.put("value", "subscriber@example.com");
			
			Gson gson = new Gson();
			String subscriberInfoJson = gson.toJson(subscriberInfo);

			callCallback(subscriberInfoJson, true, callbackId);
		}

		/**------------------------------------------------------------------------------------
		 * Closes the activity associated with the shout web page.
		 */
		@JavascriptInterface
		public void closeSHOUTHTML5Screen() {
			finish();
		}

		/**------------------------------------------------------------------------------------
		 * Handles purchase requests from JavaScript by returning a test receipt, or a
		 * failure when failForTesting is set, back to the JavaScript code running in the web page.
		 *
		 * @param purchaseInfoJson   the JSON containing the purchase request
		 * @param callbackId  the id of the callback to be executed upon completion
		 */
		@JavascriptInterface
		public void purchaseItem(String purchaseInfoJson, String callbackId) {

			StringBuilder buf = new StringBuilder();
			try {
				JSONObject json = new JSONObject(purchaseInfoJson);
				String itemUuid = json.getString("itemUuid");
				boolean fail = json.getBoolean("failForTesting");

				Log.i(TAG, "itemUuid: " + itemUuid + ", fail: " + fail);
				
				String receiptJson = "{\"orderId\":\"12999763169054705758.1355318278492390\",\"packageName\":\"com.meinc.shout\",\"productId\":"+JSONObject.quote(itemUuid)+",\"purchaseTime\":1382458258000,\"purchaseState\":0,\"developerPayload\":\"997d5f92-b8de-4970-83a7-f6fb2304e2aa\",\"purchaseToken\":\"PURCHASE_TOKEN_PLACEHOLDER\"}";
				
				//
				// and wrap it in a JSON structure
				buf.append("{ \"success\":").append(!fail);
				if (fail) {
					buf.append(", \"failReason\": \"because\"");
				}
				else {
					buf.append(", \"receipt\": ").append(receiptJson);
				}
				buf.append("}");
			}
			catch (JSONException e) {
				buf.append("{ \"success\": false, \"failReason\": \"badinput\"}");
			}

			try {
				Thread.sleep(2000);
			}
			catch (InterruptedException e) {}

			String resultJson = buf.toString();
			
			callCallback(resultJson, true, callbackId);
		}

		/**------------------------------------------------------------------------------------
		 * Returns test purchase receipts
		 *
		 * @param callbackId
		 */
		@JavascriptInterface
		public void getReceipts(String callbackId) {
			StringBuilder buf = new StringBuilder();

			String receipt = "{\"orderId\":\"12999763169054705758.1355318278492390\",\"packageName\":\"com.meinc.shout\",\"productId\":\"07dee6f4fa0a11e2b2ff12313932f90c\",\"purchaseTime\":1382458258000,\"purchaseState\":0,\"developerPayload\":\"997d5f92-b8de-4970-83a7-f6fb2304e2aa\",\"purchaseToken\":\"PURCHASE_TOKEN_PLACEHOLDER\"}";

			buf.append("[");

			// NOTE! this is just for debugging. return a few receipts
			// so we can test the ability for the javascript in the SHOUT
			// web page to be able to process an array

			boolean needsComma = false;

			for (int i=0; i<3; i++) {
				if (needsComma) {
					buf.append(",");
				}
				needsComma = true;

				buf.append(receipt);
			}
			buf.append("]");

			String resultJson = buf.toString();
			
			callCallback(resultJson, true, callbackId);
		}


		/**------------------------------------------------------------------------------------
		 * Returns platform info
		 * @param callbackId
		 */
		@JavascriptInterface
		public void getPlatformInfo(String callbackId) {
			DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(BeforeBaseShoutActivity.this);
			String deviceInfoJson = MessageFormat.format(
					"'{' " +
							"\"deviceModel\": \"{0}\", " +
							"\"deviceName\": {1}, " +
							"\"osName\": \"{2}\", " +
							"\"osVersion\": \"{3}\" " +
					"'}'",
					deviceInfo.model, JSONObject.quote(deviceInfo.name), deviceInfo.osName, deviceInfo.version);

			callCallback(deviceInfoJson, true, callbackId);
		}


        /**------------------------------------------------------------------------------------
		 * Calls back out to javascript to return a non-null result from a native call.
		 *
		 * @param result  the result to return to the javascript, inserted as is
		 * @param resultIsJson  currently unused
		 *
		 * @param callbackId  the id of the callback, which identifies a callback function injected into scope in the webview
		 */
		private void callCallback(final Object result, final boolean resultIsJson, final String callbackId) {

			// because the javascript will run in a different thread than
			// the UI thread where our web view runs, we must execute loadUrl()
			// on the UI thread!
			//
			webview.post(
					new Runnable() {
						public void run() {
							webview.loadUrl("javascript:processCallback("+result+", "+JSONObject.quote(callbackId)+")");
						}
					});
		}
	}


}
