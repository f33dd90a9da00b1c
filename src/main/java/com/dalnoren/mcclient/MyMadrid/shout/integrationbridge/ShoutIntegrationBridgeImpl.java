/*
 * Connects a native Android app to an HTML5 app running in a WebView, in both directions. Calls
 * from native to the page go through callJavascript, which holds `javascript:` commands in a queue
 * until the page calls htmlEmbeddedReady and then posts them to the UI thread. Calls from the page
 * to native go through the JavaScriptInterface registered as window.ShoutHTML5. After each page
 * load, loadCustomJavascript injects wrapper functions that assign numeric callback ids, and
 * callCallback answers them through processCallback. In-app billing runs from purchaseItem through
 * the purchase, inventory and consume listeners, whose results also come back through
 * callCallback. The same object is a BroadcastReceiver that reports connectivity changes to the
 * page with setNetworkState.
 */
package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.google.gson.Gson;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.ui.util.ConfigUtilsKt;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers are expected to call init first, which sets the WebView, host and JavaScript plumbing.
 * They call setBridgeActivity or setBillingActivity before any show* method, and call load to
 * fetch the page. Many fields are written from the JavaScript bridge thread and read from the UI
 * thread and from billing callbacks.
 */
public class ShoutIntegrationBridgeImpl extends BroadcastReceiver implements ShoutIntegrationBridge{

    private static final String TAG = "shout.integrationbridge";

    private static final String KEY_SUBSCRIBER_DATA = "subscriber.data";

    private WebView mWebview;
    private JavaScriptInterface mJsInterface;
    /**
     * Becomes true only in htmlEmbeddedReady and is never reset, so commands run directly for the
     * rest of this object's life.
     */
    private boolean mReady;
    /**
     * Holds full `javascript:` command strings in arrival order until the page reports ready. They
     * are flushed once by htmlEmbeddedReady and then cleared.
     */
    private List<String> mQueuedCommands = new ArrayList<String>();
    private String mWebviewUrl = null;
    /**
     * A ReentrantLock, because load holds it while calling loadWebviewIfReady, which locks it
     * again on the same thread.
     */
    private Lock mCallbackLock = new ReentrantLock();
    /**
     * Set by load; loadWebviewIfReady does nothing until this is true.
     */
    private boolean mLoadCalled = false;
    private ShoutIntegrationActivity mActivity;
    /**
     * Only one purchase is tracked at a time. Each purchaseItem call overwrites this id, and every
     * purchase and consume outcome is reported to whatever id is stored here.
     */
    private String mPurchaseCallbackId;
    /**
     * Developer payload returned by beginInAppPurchase. The purchase listener compares it with the
     * payload on the finished purchase before it consumes the item.
     */
    private String mPurchaseUuidCallbackValue;
    private String mReceiptCallbackId;
    /**
     * Created lazily on the first sendRequest and then reused, so the ignoreSslErrors flag is
     * taken only from that first request.
     */
    private BridgeNetworkManager mBridgeNetworkManager;
    private boolean mIgnoreSslCertErrors;
    private String mHostName;
    private String mAppName;
    /**
     * Stays null if SoundManager construction throws. The sound-related interface methods then do
     * nothing and send no callback.
     */
    private SoundManager mSoundManager;
    private PartnerIntegrationBridge mPartnerIntegrationBridge;

	@Override
	public void init(PartnerIntegrationBridge partnerIntegrationBridge, WebView webview, boolean ignoreSslCertErrors, String appName, String hostName) {
		
		// Order matters here: the fields must be set before initJavascript, because the
		// WebViewClient callbacks it installs read mIgnoreSslCertErrors.
		Log.i(TAG, "### init called");
		
        mPartnerIntegrationBridge = partnerIntegrationBridge;
        mWebview = webview;
        mIgnoreSslCertErrors = ignoreSslCertErrors;
        mHostName = hostName;
        mAppName = appName;

        try {
            // A sound setup failure is only logged, so the bridge still works without audio.
            mSoundManager = new SoundManager(webview.getContext());
        } catch (IOException e) {
            Log.e(TAG, "unable to initialize sound manager", e);
        }

        // Installs the JavaScript interface and the clients before any page is loaded. Without
        // this step the onPageFinished hook would not inject the wrapper functions.
        initJavascript();

	}

	@Override
	public void load() {
		// Locking here together with the nested lock in loadWebviewIfReady keeps setting the flag
		// and starting the load atomic against another caller of loadWebviewIfReady.
		mCallbackLock.lock();
        try {
            mLoadCalled = true;
            loadWebviewIfReady();
        } finally {
            mCallbackLock.unlock();
        }
	}
	
    /**
     * Builds the app URL from mHostName, then the fixed path /html5app/, then a query string
     * chosen by mAppName. mAppName must be non-null because equals is called on it.
     */
    private void loadWebviewIfReady() {
        mCallbackLock.lock();
        try {
            // Returns without loading until load() has set the flag, which makes it safe to call
            // this method early.
            if (!mLoadCalled) {
                return;
            }
            
            StringBuilder buf = new StringBuilder();
            buf.append("https").append("://");
            buf.append(mHostName).append("/html5app/?");
            // An app name equal to "MyMadrid" selects the query "t=r&aI=2"; any other name selects
            // "t=d&aI=4".
            buf.append(mAppName.equals("MyMadrid") ? "t=r&aI=2" : "t=d&aI=4");
            mWebview.loadUrl(buf.toString());
        } finally {
            mCallbackLock.unlock();
        }
    }

	@Override
	public void setBillingActivity(ShoutIntegrationActivity activity, String billingAppKey) {
		// Only an alias: the billing key is passed on as the public key.
		setBridgeActivity(activity, billingAppKey);
	}

	@Override
	public void setBridgeActivity(ShoutIntegrationActivity activity, String publicKey) {
		
        Log.i(TAG, "setBridgeActivity called");
		
        mActivity = activity;
        // Hands the purchase-finished listener to the activity, so that billing results come back
        // into this bridge and on to the page.
        activity.init(publicKey, mPurchaseFinishedListener);
		
	}
	
	@Override
	public void setPushToken(String pushToken) {
		Log.i(TAG, "setPushToken called: " + pushToken);
        // The token is wrapped in single quotes so the page receives it as a JavaScript string.
        // Until the page is ready, the command waits in the queue.
        callJavascript("javascript:setPushToken('" + pushToken + "');");
	}

	@Override
	public void showEventListScreen() throws BillingNotSetException {
        // The show* methods require a bridge activity. Without one they throw before anything is
        // queued or run.
        if(mActivity == null) {
            throw new BillingNotSetException();
        }
        callJavascript("javascript:showEventListScreen();");		
	}

	@Override
	public void showEventScreen(String eventIdentifier, boolean isPartnerEventId)	throws BillingNotSetException {
        if(mActivity == null) {
            throw new BillingNotSetException();
        }
        // Both values are written into the script unquoted, so the identifier is evaluated as a
        // JavaScript expression. For example, "42" and true produce showEventScreen(42, true).
        callJavascript("javascript:showEventScreen(" + eventIdentifier + ", " + isPartnerEventId + ");");
		
	}

	@Override
	public void showQuestionScreen(String eventIdentifier, boolean isPartnerEventId, int questionId) throws BillingNotSetException {
		
        if(mActivity == null) {
            throw new BillingNotSetException();
        }
        callJavascript("javascript:showQuestionScreen(" + eventIdentifier + "," + isPartnerEventId +"," + questionId +");");
	}

	/**
	 * Serialises the map into a JSON object literal and checks that all four required keys are
	 * present. The check happens after the loop, so a missing key throws IllegalArgumentException
	 * and nothing is sent to the page.
	 */
	@Override
	public void updateSubscriberInfo(Map<String, String> subscriberInfo) {
        boolean partnerSubscriberIdFound = false;
        boolean emailFound = false;
        boolean signatureFound = false;
        boolean nicknameFound = false;

        StringBuilder buf = new StringBuilder();
        buf.append("{");
        boolean first = true;
        for (String key : subscriberInfo.keySet()) {
            if ("partnerSubscriberId".equals(key)) {
                partnerSubscriberIdFound = true;
            } else if ("email".equals(key)) {
                emailFound = true;
            } else if ("signature".equals(key)) {
                // Writes the scrubbed signature back into the caller's map, so that map must be
                // mutable. Replacing the value of an existing key is not a structural change, so
                // the key-set iteration continues.
                subscriberInfo.put(key, scrubSignature(subscriberInfo.get(key)));
                signatureFound = true;
            } else if ("nickname".equals(key)) {
                nicknameFound = true;
            }
            String val = subscriberInfo.get(key);
            // The `first` flag puts commas only between entries. A one-entry map therefore gives
            // {"email":"..."} with no trailing comma.
            if (!first) {
                buf.append(",");
            } else {
                first = false;
            }
            // JSONObject.quote adds the quotes and escapes the value. String.valueOf turns a null
            // value into the text "null", which is then sent as a quoted string.
            buf.append("\"").append(key).append("\":").append(JSONObject.quote(String.valueOf(val)));
        }
        buf.append("}");

        if (!partnerSubscriberIdFound || !emailFound || !signatureFound || !nicknameFound) {
            throw new IllegalArgumentException("required field missing; required fields are: 'partnerSubscriberId', 'email', 'signature', 'nickname'");
        }
        callJavascript("javascript:updateSubscriberInfo(" + buf.toString() + ");");
		
	}

	@Override
	public void subscriberProvidedAdditionalData(boolean providedData) {
        callJavascript("javascript:subscriberProvidedAdditionalData(" + providedData + ");");
		
	}

	@Override
	public void handlePushNotification(String notificationId, boolean isAppActive) {
        callJavascript("javascript:handlePushNotification(" + notificationId + ", " + isAppActive + ");");
	}

	/**
	 * Builds the same subscriber object as updateSubscriberInfo, nested inside an outer object.
	 * For example: {"sendPushNotifications":true,"subscriberInfo": {"email":"...",...}}. It has
	 * the same four-key requirement and the same signature scrubbing.
	 */
	@Override
	public void setPushNotificationPreference(boolean sendPushNotifications, Map<String, String> subscriberInfo) {
        boolean partnerSubscriberIdFound = false;
        boolean emailFound = false;
        boolean signatureFound = false;
        boolean nicknameFound = false;

        StringBuilder buf = new StringBuilder();
        buf.append("{")
                .append("\"sendPushNotifications\":").append(sendPushNotifications).append(",");
        buf.append("\"subscriberInfo\": {");
        boolean first = true;
        for (String key : subscriberInfo.keySet()) {
            if ("partnerSubscriberId".equals(key)) {
                partnerSubscriberIdFound = true;
            } else if ("email".equals(key)) {
                emailFound = true;
            } else if ("signature".equals(key)) {
                subscriberInfo.put(key, scrubSignature(subscriberInfo.get(key)));
                signatureFound = true;
            } else if ("nickname".equals(key)) {
                nicknameFound = true;
            }
            String val = subscriberInfo.get(key);
            if (!first) {
                buf.append(",");
            } else {
                first = false;
            }
            buf.append("\"").append(key).append("\":").append(JSONObject.quote(String.valueOf(val)));
        }
        // The first brace closes the nested subscriberInfo object and the second closes the outer
        // object.
        buf.append("}");
        buf.append("}");

        if (!partnerSubscriberIdFound || !emailFound || !signatureFound || !nicknameFound) {
            throw new IllegalArgumentException("required field missing; required fields are: 'partnerSubscriberId', 'email', 'signature', 'nickname'");
        }
        callJavascript("javascript:setPushNotificationPreference(" + buf.toString() + ");");
		
	}

	@Override
	public void setLanguageCode(String languageCode) {
        // The currency comes from the default locale's country, not from languageCode.
        // Currency.getInstance throws IllegalArgumentException when that country has no supported
        // ISO 3166 code.
        Currency currency = Currency.getInstance(Locale.getDefault());
        String currencyCode = currency.getCurrencyCode();
        // In MessageFormat, '{' and '}' are quoted literal braces, while {0} and {1} are
        // placeholders. With "es" under a Spain locale the result is {"languageCode": "es",
        // "currencyCode": "EUR"}.
        String languageCodeParam = MessageFormat.format("'{'\"languageCode\": \"{0}\", \"currencyCode\": \"{1}\"'}'", languageCode, currencyCode);
        callJavascript("javascript:setLanguageCode(" + languageCodeParam + ");");
		
	}

	@Override
	public void webviewIsShowing(boolean isShowing) {
        callJavascript("javascript:webviewIsShowing(" + isShowing + ")");
        		
	}
	
	/**
	 * Checks the billing result in a fixed order: cancelled, then response code 7, then any other
	 * failure, then a developer payload mismatch. Each of these answers the stored purchase
	 * callback with success false. Only a purchase that passes all checks is consumed, and the
	 * page then gets its answer from the consume listener instead of from here.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
    = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase){
            debug("purchase finish listener callback");
            if (result.isCanceled()) {
                debug("user canceled request");
                mJsInterface.callCallback("{\"success\": false, \"failReason\": \"userCancelledRequest\"}", mPurchaseCallbackId); 
            } else if (result.getResponse() == 7) {
                debug("item not purchased; response: already owned");
                mJsInterface.callCallback("{\"success\": false, \"failReason\": \"itemAlreadyOwned\"}", mPurchaseCallbackId); 
            } else if (result.isFailure()) {
                warn("unable to purchase item: " + result);
                mJsInterface.callCallback("{\"success\": false, \"failReason\": \"purchaseFailure\", \"result\":\"" + result + "\"}", mPurchaseCallbackId); 
            } else if (!mPurchaseUuidCallbackValue.equals(purchase.getDeveloperPayload())) {
                warn("item payload did not pass security check");
                mJsInterface.callCallback("{\"success\": false, \"failReason\": \"invalidResponsePayload\"}", mPurchaseCallbackId); 
            } else {
                debug("consuming purchase: " + purchase);
                mActivity.consumePurchase(purchase, mConsumeFinishedListener);
            }
        }
    };
	
    /**
     * On success it builds a receipts array from the original JSON of every purchase in the
     * inventory and consumes each of those purchases. An empty inventory gives {"success":true,
     * "receipts": [] }.
     */
    IabHelper.QueryInventoryFinishedListener mGetInventoryListener
    = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (result.isFailure()) {
                debug("pre-existing inventory query failed: " + result);
                // The result text is placed inside a quoted JSON string field without escaping.
                mJsInterface.callCallback("{\"success\": false, \"failReason\": \"receiptQueryFailure\", \"result\":\"" + result + "\"}", mReceiptCallbackId);
            } else {
                debug("pre-existing inventory query success");
                List<Purchase> purchases = inventory.getAllPurchases();
                boolean first = true;
                StringBuilder buf = new StringBuilder();
                buf.append("{ \"success\":true, \"receipts\": [");
                for (Purchase purchase : purchases) {
                    if (!first) {
                        buf.append(",");
                    }
                    first = false;
                    buf.append(purchase.getOriginalJson());
                    // Each consumption finishes through mConsumeFinishedListener, which answers
                    // mPurchaseCallbackId, not mReceiptCallbackId.
                    mActivity.consumePurchase(purchase, mConsumeFinishedListener);
                }
                buf.append("] }");
                debug("about to do getReceipts callback with:\n" + buf.toString());
                mJsInterface.callCallback(buf.toString(), mReceiptCallbackId);
            }
        }
    };
    
    /**
     * On success it answers the purchase callback with the raw receipt JSON embedded as an object.
     * On failure it answers with failReason consumeFailure.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    if (result.isSuccess()) {
                        debug("successfully consumed item; about to parse productId ("+purchase.getSku()+")");
                        String productId = purchase.getSku();
                        StringBuilder buf = new StringBuilder();
                        // Regroups the SKU into 8-4-4-4-rest blocks for the debug log. For
                        // example, "0123456789abcdef0123456789abcdef" becomes
                        // "01234567-89ab-cdef-0123-456789abcdef". The SKU needs at least 20
                        // characters for these substring calls.
                        buf.append(productId.substring(0, 8)).append("-");
                        buf.append(productId.substring(8, 12)).append("-");
                        buf.append(productId.substring(12, 16)).append("-");
                        buf.append(productId.substring(16, 20)).append("-");
                        buf.append(productId.substring(20));
                        productId = buf.toString();
                        debug("successfully parsed item: " + productId);
                        String receipt = purchase.getOriginalJson();
                        // The receipt is inserted unquoted, so the page receives it as an object,
                        // not a string.
                        String resultJson = "{\"success\": true, \"receipt\": " + receipt + "}";
                        debug("purchase success, callbackId: " + mPurchaseCallbackId + "\n" + resultJson);
                        mJsInterface.callCallback(resultJson, mPurchaseCallbackId);
                    } else {
                        warn("unable to consume purchase: " + result);
                        mJsInterface.callCallback("{\"success\": false, \"failReason\": \"consumeFailure\", \"result\":\"" + result + "\"}", mPurchaseCallbackId); 
                    }
                }
            };
	
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void initJavascript() {
        WebSettings webSettings = mWebview.getSettings();
        // JavaScript must be enabled before the injected wrapper functions and processCallback can
        // run.
        webSettings.setJavaScriptEnabled(true);
        mJsInterface = new JavaScriptInterface();
        // Exposes the interface as window.ShoutHTML5. Every injected wrapper forwards to this
        // name.
        mWebview.addJavascriptInterface(mJsInterface, "ShoutHTML5");
        // All three SDK branches install clients with the same behaviour. An SSL error either
        // proceeds, when the flag is set, or falls back to default handling, and every finished
        // page load re-injects the wrapper functions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (mIgnoreSslCertErrors) {
                        warn("received SSL error; ignoring!!!");
                        handler.proceed();
                    } else {
                        super.onReceivedSslError(view, handler, error);
                    }
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs after every page load, including reloads and navigations, so the
                    // wrappers are installed again on each new page.
                    loadCustomJavascript();
                    super.onPageFinished(view, url);
                };
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (mIgnoreSslCertErrors) {
                        warn("received SSL error; ignoring!!!");
                        handler.proceed();
                    } else {
                        super.onReceivedSslError(view, handler, error);
                    }
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    loadCustomJavascript();
                    super.onPageFinished(view, url);
                };
            });
        } else {
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (mIgnoreSslCertErrors) {
                        warn("received SSL error; ignoring!!!");
                        handler.proceed();
                    } else {
                        super.onReceivedSslError(view, handler, error);
                    }
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    loadCustomJavascript();
                    super.onPageFinished(view, url);
                };
            });
        }

        // Sends page console output to the system log under the tag "BridgeNetworkManager", at the
        // matching log level. Returning true tells the WebView the message was handled.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                try {
                    String tag = "BridgeNetworkManager";
                    ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
                    switch (level) {
                        case TIP:
                            if (Log.isLoggable(tag, Log.VERBOSE)) {
                                String logMessage = MessageFormat.format(
                                        "console.log --> {0} ({1}:{2,number,#})",
                                        consoleMessage.message(),
                                        consoleMessage.sourceId(),
                                        consoleMessage.lineNumber());
                                Log.v(tag, logMessage);
                            }
                            break;
                        case DEBUG:
                            if (Log.isLoggable(tag, Log.DEBUG)) {
                                String logMessage = MessageFormat.format(
                                        "console.log --> {0} ({1}:{2,number,#})",
                                        consoleMessage.message(),
                                        consoleMessage.sourceId(),
                                        consoleMessage.lineNumber());
                                Log.d(tag, logMessage);
                            }
                            break;
                        case LOG:
                            if (Log.isLoggable(tag, Log.INFO)) {
                                String logMessage = MessageFormat.format(
                                        "console.log --> {0} ({1}:{2,number,#})",
                                        consoleMessage.message(),
                                        consoleMessage.sourceId(),
                                        consoleMessage.lineNumber());
                                Log.i(tag, logMessage);
                            }
                            break;
                        case WARNING:
                            if (Log.isLoggable(tag, Log.WARN)) {
                                String logMessage = MessageFormat.format(
                                        "console.log --> {0} ({1}:{2,number,#})",
                                        consoleMessage.message(),
                                        consoleMessage.sourceId(),
                                        consoleMessage.lineNumber());
                                Log.w(tag, logMessage);
                            }
                            break;
                        case ERROR:
                            if (Log.isLoggable(tag, Log.ERROR)) {
                                String logMessage = MessageFormat.format(
                                        "console.log --> {0} ({1}:{2,number,#})",
                                        consoleMessage.message(),
                                        consoleMessage.sourceId(),
                                        consoleMessage.lineNumber());
                                Log.e(tag, logMessage);
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.e("BridgeNetworkManager", "unable to log console message", e);
                }
                return true;
            }
        });

        // Places the HTML5 application cache in an "html5app" folder under the app's private files
        // directory.
        File cacheDir = new File(mWebview.getContext().getFilesDir(), "html5app");
        mWebview.getSettings().setAppCachePath(cacheDir.getAbsolutePath());
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setAllowFileAccess(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        // These file-URL setters exist only from Jelly Bean onward, hence the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebview.getSettings().setAllowFileAccessFromFileURLs(true);
            mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView contents follows the app's debug setting and is
            // available from KitKat onward.
            WebView.setWebContentsDebuggingEnabled(ConfigUtilsKt.isDebug());
        }
    }

    /**
     * Builds one script that sets up the callback registry and a window-level wrapper for each
     * native method, runs it on the UI thread, and then reports the current network state.
     */
    private void loadCustomJavascript() {
        Log.i(TAG, "loadCustomJavascript begin>>>");
        StringBuilder buf = new StringBuilder();
        // Each line starts with "javascript:", which a JavaScript engine reads as a statement
        // label, so the same text can be run with either evaluateJavascript or loadUrl. The `x ||
        // default` form keeps an existing registry and counter if the script runs again on the
        // same page.
        buf.append("\njavascript:var _callbacks = _callbacks || {};\n");
        buf.append("\njavascript:var _uniqueId = _uniqueId || 0;\n");
        // processCallback calls the registered function once and then clears its slot. A reply to
        // an unknown or already-used id only logs a console error.
        buf.append("\njavascript:window.processCallback =\n" +
                "function (data, callbackId) {\n" +
                "     var callback = _callbacks[callbackId];\n" +
                "     if (callback) {\n" +
                "         callback(data);\n" +
                "         _callbacks[callbackId] = null;\n" +
                "     } else {\n" +
                "         console.error('NETWORK did not find callbackId: ' + callbackId);\n" +
                "     }\n" +
                "}\n");
        // Each helper writes a window.<name> function that forwards to window.ShoutHTML5.<name>.
        // The helper chosen decides whether the function takes JSON, a callback, both, or neither.
        appendJsDefForNoParamNoCallback(buf, "htmlEmbeddedReady");
        appendJsDefForXAndCallback(buf, "getSubscriberInfo");
        appendJsDefForNoParamNoCallback(buf, "closeSHOUTHTML5Screen");
        appendJsDefForStringJsonAndCallback(buf, "purchaseItem");
        appendJsDefForXAndCallback(buf, "getReceipts");
        appendJsDefForXAndCallback(buf, "getPlatformInfo");
        appendJsDefForJsonNoCallback(buf, "subscriberAddedToShout");
        appendJsDefForJsonNoCallback(buf, "notifyOfShoutAction");
        appendJsDefForJsonNoCallback(buf, "setSubscriberData");
        appendJsDefForXAndCallback(buf, "getSubscriberData");
        appendJsDefForJsonNoCallback(buf, "setCookie");
        // Written by hand because it sends the cookie name as well as a callback id, a shape that
        // none of the helpers produce.
        buf.append("\njavascript:window.getCookie =\n" +
                "function(cookieName, callback) {\n" +
                "     var callbackId = _uniqueId++;\n" +
                "     _callbacks[callbackId] = callback;\n" +
                "     window.ShoutHTML5.getCookie(cookieName, callbackId);\n" +
                "}\n");
        appendJsDefForNoParamNoCallback(buf, "showSubscriberExtendedRegistrationInfo");
        // Registers done and fail under two consecutive ids. For example, with _uniqueId at 5,
        // done is stored at 5, fail at 6, and the counter ends at 7. Native code answers only one
        // of the two, so the other slot stays filled.
        buf.append("\njavascript:window.sendRequest =\n" +
                "function(requestObj) {\n" +
                "     var transactionId = requestObj.transactionId;\n" +
                "     var callbackId1 = _uniqueId++;\n" +
                "     var callbackId2 = _uniqueId++;\n" +
                "     _callbacks[callbackId1] = requestObj.done;\n" +
                "     _callbacks[callbackId2] = requestObj.fail;\n" +
                "     window.ShoutHTML5.sendRequest(JSON.stringify(requestObj), transactionId, callbackId1, callbackId2);\n" +
                "}\n");
        appendJsDefForXAndCallback(buf, "getDefaultCountryCode");
        appendJsDefForXAndCallback(buf, "getNativeClientInfo");
        appendJsDefForXAndCallback(buf, "canSendMessage");
        appendJsDefForXAndCallback(buf, "canSendEmail");
        appendJsDefForStringJsonAndCallback(buf, "sendMessage");
        appendJsDefForStringJsonAndCallback(buf, "sendEmail");
        appendJsDefForXAndCallback(buf, "getFacebookAccessToken");
        appendJsDefForXAndCallback(buf, "connectToFacebook");
        appendJsDefForXAndCallback(buf, "getTwitterAccessToken");
        appendJsDefForXAndCallback(buf, "connectToTwitter");
        appendJsDefForStringJsonAndCallback(buf, "playSound");
        appendJsDefForNoParamNoCallback(buf, "stopBackgroundMusic");
        appendJsDefForJsonNoCallback(buf, "setVolume");
        appendJsDefForXAndCallback(buf, "getVolume");
        buf.append("\njavascript:window.openUrlInExternalBrowser =\n" +
                "function(url) {\n" +
                "     window.ShoutHTML5.openUrlInExternalBrowser(url);\n" +
                "}\n");
        final String js = buf.toString();
        // WebView calls are posted to the UI thread. evaluateJavascript is used on KitKat and
        // later, and loadUrl with the script on earlier versions.
        mWebview.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebview.evaluateJavascript(js, null);
                } else {
                    mWebview.loadUrl(js);
                }
            }
        });

        // Sends the current connectivity on each page load. Before htmlEmbeddedReady, this
        // setNetworkState command waits in the queue.
        determineConnectionStatus(mWebview.getContext());
        Log.i(TAG, "<<<loadCustomJavascript end");
    }

    /**
     * The wrapper stringifies its JSON argument and passes it to native code together with a newly
     * allocated callback id.
     */
    private void appendJsDefForStringJsonAndCallback(StringBuilder buf, String methodName) {
        buf.append("\njavascript:window." + methodName + " =\n" +
                "function(json, callback) {\n" +
                "     var callbackId = _uniqueId++;\n" +
                "     _callbacks[callbackId] = callback;\n" +
                "     window.ShoutHTML5." + methodName + "(JSON.stringify(json), callbackId);\n" +
                "}\n");
    }
    /**
     * The wrapper's first argument is ignored; only the newly allocated callback id is passed to
     * native code.
     */
    private void appendJsDefForXAndCallback(StringBuilder buf, String methodName) {
        buf.append("\njavascript:window." + methodName + " =\n" +
                "function(x, callback) {\n" +
                "     var callbackId = _uniqueId++;\n" +
                "     _callbacks[callbackId] = callback;\n" +
                "     window.ShoutHTML5." + methodName + "(callbackId);\n" +
                "}\n");
    }
    /**
     * The wrapper has no arguments and no reply; it forwards a plain call to native code.
     */
    private void appendJsDefForNoParamNoCallback(StringBuilder buf, String methodName) {
        buf.append("\njavascript:window." + methodName + " =\n" +
                "function() {\n" +
                "     window.ShoutHTML5." + methodName + "();\n" +
                "}\n");
    }
    /**
     * The wrapper stringifies its argument and sends it with no callback, so native code never
     * replies.
     */
    private void appendJsDefForJsonNoCallback(StringBuilder buf, String methodName) {
        buf.append("\njavascript:window." + methodName + " =\n" +
                "function(json) {\n" +
                "     window.ShoutHTML5." + methodName + "(JSON.stringify(json));\n" +
                "}\n");
    }

    /**
     * Its methods are called by the WebView on its own background bridge thread, not on the UI
     * thread. That is why every reply goes through callCallback, which posts to the UI thread.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void htmlEmbeddedReady() {
            // The flag must be set before the flush. Otherwise each callJavascript below would add
            // its command back into the list being iterated, instead of posting it.
            mReady = true;
            // Puts the page into embedded mode before any queued command runs; the queued commands
            // then follow in their original order.
            callJavascript("javascript:setAppMode('EMBEDDED');");
            for (String command : mQueuedCommands) {
                callJavascript(command);
            }
            mQueuedCommands.clear();
            // The partner is notified only after the page has received every queued command.
            mPartnerIntegrationBridge.html5EmbeddedReady();
        }

        @JavascriptInterface
        public void getSubscriberInfo(String callbackId) {
            Map<String,String> map = mPartnerIntegrationBridge.getSubscriberInfo();
            Gson gson = new Gson();
            // Gson writes the map as a JSON object, which processCallback receives directly as an
            // object.
            String result = gson.toJson(map);
            callCallback(result, callbackId);
        }

        @JavascriptInterface
        public void closeSHOUTHTML5Screen() {
            mPartnerIntegrationBridge.hideShout();
        }

        /**
         * Needs a bridge activity and JSON with both itemUuid and failForTesting; either key
         * missing gives badinput. When failForTesting is true it answers with success false and
         * reason "because". Otherwise the cleaned id must match one of seven product string
         * resources, or the reply is invalidItemUuid.
         */
        @JavascriptInterface
        public void purchaseItem(String jsonS, String callbackId) {
            StringBuilder buf = new StringBuilder();
            if (mActivity == null) {
                buf.append("{\"success\": false, \"failReason\": \"billingNotInitialized\"}");
                String result = buf.toString();
                callCallback(result, callbackId);
            } else {
                String itemUuid;
                boolean failForTesting;
                try {
                    JSONObject json = new JSONObject(jsonS);
                    itemUuid = json.getString("itemUuid");
                    failForTesting = json.getBoolean("failForTesting");
                } catch (JSONException e) {
                    buf.append("{\"success\": false, \"failReason\": \"badinput\"}");
                    String result = buf.toString();
                    callCallback(result, callbackId);
                    return;
                }
                if (failForTesting) {
                    buf.append("{ \"success\":").append(false);
                    buf.append(", \"failReason\": \"because\"");
                    buf.append("}");
                    String result = buf.toString();
                    callCallback(result, callbackId);
                } else {
                    // Removes every occurrence of "mymadrid.", not only a leading one; for
                    // example, "mymadrid.abc" becomes "abc".
                    itemUuid = itemUuid.replace("mymadrid.", "");
                    int itemIdRef = -1;
                    // Compared against the string resource values; the matching resource id is
                    // passed on to beginInAppPurchase.
                    if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_PASS_1DAY))) {
                        itemIdRef = R.string.ITEM_PASS_1DAY;
                    }else if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_PASS_1WEEK))) {
                        itemIdRef = R.string.ITEM_PASS_1WEEK;
                    }else if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_PASS_1MONTH))) {
                        itemIdRef = R.string.ITEM_PASS_1MONTH;
                    }else if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_CREDS_SMALL))) {
                        itemIdRef = R.string.ITEM_CREDS_SMALL;
                    }else if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_CREDS_MEDIUM))) {
                        itemIdRef = R.string.ITEM_CREDS_MEDIUM;
                    }else if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_CREDS_LARGE))) {
                        itemIdRef = R.string.ITEM_CREDS_LARGE;
                    }else if (itemUuid.equals(mWebview.getContext().getResources().getString(R.string.ITEM_PASS_POWERUPPACK))) {
                    	itemIdRef = R.string.ITEM_PASS_POWERUPPACK;
                    }else{
                        buf.append("{\"success\": false, \"failReason\": \"invalidItemUuid\"}");
                        String result = buf.toString();
                        callCallback(result, callbackId);
                        return;
                    }
                    debug("beginning purchase of itemUuid: " + itemUuid + ", callbackId: " + callbackId);
                    // Both the callback id and the payload are stored before the purchase flow
                    // returns, so that the purchase listener can check the payload and answer the
                    // right callback.
                    mPurchaseCallbackId = callbackId;
                    mPurchaseUuidCallbackValue = mActivity.beginInAppPurchase(itemUuid, itemIdRef);
                }
            }
        }

        @JavascriptInterface
        public void getReceipts(String callbackId) {
            // When there is no bridge activity, it answers immediately with billingNotInitialized.
            if (mActivity == null) {
                callCallback("{\"success\": false, \"failReason\": \"billingNotInitialized\"}", callbackId); 
            } else {
                try {
                    debug("checking for existing in-app purchases");
                    mReceiptCallbackId = callbackId;
                    mActivity.queryInventory(mGetInventoryListener);
                } catch (IllegalStateException e) {
                    // An IllegalStateException mentioning another async operation is logged and
                    // ignored, and this receipt callback is not answered. Any other
                    // IllegalStateException is rethrown.
                    if (e != null && e.getMessage() != null && e.getMessage().contains("another async operation")) {
                        warn("ignoring error during existing inventory query");
                    } else {
                        throw e;
                    }
                }
            }
        }

        @JavascriptInterface
        public void getPlatformInfo(String callbackId) {
            DeviceInfo info = DeviceInfo.getDeviceInfo(mWebview.getContext());
            // Only the device name goes through JSONObject.quote, which adds its own quotes, so
            // {1} has none around it. The other values are placed inside literal quotes without
            // escaping.
            String result = MessageFormat.format("'{' \"deviceModel\": \"{0}\", "
                            + "\"deviceName\": {1}, "
                            + "\"osName\": \"{2}\", "
                            + "\"osVersion\": \"{3}\", "
                            + "\"deviceId\":\"{4}\" "
                            + "'}'",
                    info.model,
                    JSONObject.quote(info.name),
                    info.osName,
                    info.version,
                    info.deviceId);
            callCallback(result, callbackId);
        }

        @JavascriptInterface
        public void subscriberAddedToShout(String subscriberJson) {
            // Both partnerSubscriberId and shoutSubscriberId must be present; otherwise the call
            // is only logged and the partner is not notified.
            try {
                JSONObject json = new JSONObject(subscriberJson);
                String partnerSubscriberId = json.getString("partnerSubscriberId");
                String shoutSubscriberId = json.getString("shoutSubscriberId");
                mPartnerIntegrationBridge.subscriberAddedToShout(partnerSubscriberId, shoutSubscriberId);
            } catch (JSONException e) {
                Log.w(TAG, "invalid json while parsing 'subscriberAddedToShout'", e);
            }
        }

        @JavascriptInterface
        public void notifyOfShoutAction(String jsonS) {
            try {
                JSONObject json = new JSONObject(jsonS);
                // actionType is an ordinal into ShoutActionType.values(). An out-of-range value
                // fails only when getType is called, not here.
                final int actionTypeOrdinalPos = json.getInt("actionType");
                // A missing primaryId or secondaryId becomes null, because null is passed as the
                // fallback.
                final String primaryId = json.optString("primaryId", null);
                final String secondaryId = json.optString("secondaryId", null);
                ShoutAction shoutAction = new ShoutAction() {
                    @Override
                    public ShoutActionType getType() {
                        return ShoutActionType.values()[actionTypeOrdinalPos];
                    }
                    @Override
                    public String getPrimaryId() {
                        return primaryId;
                    }
                    @Override
                    public String getSecondaryId() {
                        return secondaryId;
                    }
                };
                mPartnerIntegrationBridge.notifyOfShoutAction(shoutAction);
            } catch (JSONException e) {
                Log.w(TAG, "invalid json while parsing 'notifyOfShoutAction'", e);
            }
        }

        @JavascriptInterface
        public void setSubscriberData(String subscriberJson) {
            // Stores the JSON text unchanged, with no parsing, under "subscriber.data".
            Prefs.addKey(mWebview.getContext(), KEY_SUBSCRIBER_DATA, subscriberJson);
        }

        @JavascriptInterface
        public void getSubscriberData(String callbackId) {
            // Returns the stored text as a JavaScript expression, so whatever setSubscriberData
            // stored comes back as an object.
            callCallback(Prefs.getKey(mWebview.getContext(), KEY_SUBSCRIBER_DATA), callbackId);
        }

        /**
         * Requires a non-null "name". The whole cookie JSON is stored under "COOKIE_" plus the
         * name; for example, name "session" is stored under "COOKIE_session".
         */
        @JavascriptInterface
        public void setCookie(String cookieJson) {
            String cookieName;
            try {
                JSONObject json = new JSONObject(cookieJson);
                if (!json.has("name")) {
                    Log.w(TAG, "invalid json while parsing 'setCookie': no 'name' attribute");
                    return;
                }
                if (json.isNull("name")) {
                    Log.w(TAG, "invalid json while parsing 'setCookie': 'name' attribute is null");
                    return;
                }
                cookieName = json.getString("name");
            } catch (JSONException e) {
                Log.w(TAG, "invalid json while parsing 'setCookie'", e);
                return;
            }
            Prefs.addKey(mWebview.getContext(), "COOKIE_" + cookieName, cookieJson);
        }

        @JavascriptInterface
        public void getCookie(String cookieName, String callbackId) {
            // Uses the same "COOKIE_" prefix as setCookie. The stored JSON is returned unquoted,
            // so the page receives an object.
            String cookieJson = Prefs.getKey(mWebview.getContext(), "COOKIE_" + cookieName);
            callCallback(cookieJson, callbackId);
        }

        @JavascriptInterface
        public void showSubscriberExtendedRegistrationInfo() {
            mPartnerIntegrationBridge.showSubscriberExtendedRegistrationInfo();
        }

        /**
         * Parses the request, creates the network manager on first use, and runs the request off
         * the UI thread with AsyncTask. onPostExecute runs on the UI thread and answers the done
         * or fail callback depending on result.success. Scheduling and JSON parse failures answer
         * the fail callback with status -999.
         */
        @SuppressLint("NewApi")
		@JavascriptInterface
        public void sendRequest(String requestObj, final String transactionId, final String successCallbackId, final String failureCallbackId) {
            try {
                JSONObject requestObjJson = new JSONObject(requestObj);
                if (mBridgeNetworkManager == null) {

                    boolean ignoreSslErrors = false;
                    if (requestObjJson.has("ignoreSslErrors")) {
                        ignoreSslErrors = requestObjJson.getBoolean("ignoreSslErrors");
                    }

                    mBridgeNetworkManager = new BridgeNetworkManager(ignoreSslErrors);
                }

                if (Log.isLoggable("BridgeNetworkManager", Log.DEBUG)) {
                    Log.d("BridgeNetworkManager", "NETWORK IN >> " + transactionId);
                }

                AsyncTask<Object, Void, BridgeNetworkManager.BridgeNetworkResponse> task = new AsyncTask<Object, Void, BridgeNetworkManager.BridgeNetworkResponse>() {
                    @Override
                    protected BridgeNetworkManager.BridgeNetworkResponse doInBackground(Object... params) {
                        // params[0] is the parsed JSONObject passed to execute or
                        // executeOnExecutor below.
                        JSONObject requestObjJson = (JSONObject) params[0];
                        return mBridgeNetworkManager.makeNetworkRequest(requestObjJson);
                    }

                    @Override
                    protected void onPostExecute(BridgeNetworkManager.BridgeNetworkResponse result) {
                        if (Log.isLoggable("BridgeNetworkManager", Log.DEBUG)) {
                            Log.d("BridgeNetworkManager",
                                    "NETWORK OUT >> "
                                            + (result.success ? "SUCCESS" : "FAILURE")
                                            + ": " + transactionId);
                        }
                        JavaScriptInterface.this.callCallback(result.response, result.success ? successCallbackId : failureCallbackId);
                    }
                };
                // From Honeycomb onward, the thread pool executor lets several requests run in
                // parallel. Before that, plain execute is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestObjJson);
                    } catch (RejectedExecutionException e) {
                        Log.e("BridgeNetworkManager", "too many outstanding network requests", e);
                        // The failure object uses the same errorThrown, textStatus and status
                        // fields as the parse-error reply, so the page's fail handler sees one
                        // shape.
                        String failureJson = "{\"errorThrown\":\"rejectedexecutionexception\", \"textStatus\":\"error\", \"status\":-999}";
                        callCallback(failureJson, failureCallbackId);
                    }
                } else {
                    try {
                        task.execute(requestObjJson);
                    } catch (RejectedExecutionException e) {
                        Log.e("BridgeNetworkManager", "too many outstanding network requests", e);
                        String failureJson = "{\"errorThrown\":\"rejectedexecutionexception\", \"textStatus\":\"error\", \"status\":-999}";
                        callCallback(failureJson, failureCallbackId);
                    }
                }
            } catch (JSONException e) {
                Log.w("BridgeNetworkManager", "json parse exception", e);
                String failureJson = "{\"errorThrown\":\"json parse exception\", \"textStatus\":\"parsererror\", \"status\":-999}";
                callCallback(failureJson, failureCallbackId);
            }
        }

        @JavascriptInterface
        public void getDefaultCountryCode(String callbackId) {
            // Single quotes make the reply a JavaScript string literal. For example, a Spain
            // locale gives 'ES', and a locale with no country gives ''.
            callCallback("'" + Locale.getDefault().getCountry() + "'", callbackId);
        }

        @JavascriptInterface
        public void getNativeClientInfo(String callbackId) {
            Map<String,String> data = mPartnerIntegrationBridge.getNativeClientInfo();
            Gson gson = new Gson();
            String result = gson.toJson(data);
            callCallback(result, callbackId);
        }

        @JavascriptInterface
        public void canSendMessage(String callbackId) {
            // Always answers true; callCallback turns this into processCallback(true, id).
            callCallback(true, callbackId);
        }

        @JavascriptInterface
        public void canSendEmail(String callbackId) {
            callCallback(true, callbackId);
        }

        /**
         * Requires a bridge activity and a "message" key. On success the activity receives the
         * callback id and replies itself; each failure path answers false here.
         */
        @JavascriptInterface
        public void sendMessage(String jsonStr, String callbackId) {
            if (mActivity == null) {
                Log.w(TAG, "unable to sendMessage - activity not initialized");
                callCallback(false, callbackId);
            } else {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    if (json.has("message")) {
                        String message = json.getString("message");
                        mActivity.sendMessage(message, callbackId);
                    } else {
                        Log.w(TAG, "incoming json string for sendMessage does not contain 'message' key");
                        callCallback(false, callbackId);
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "unable to parse incoming json string for sendMessage");
                    callCallback(false, callbackId);
                }
            }
        }

        /**
         * Requires both "message" and "subject"; each missing key, a parse error, or a missing
         * activity answers false.
         */
        @JavascriptInterface
        public void sendEmail(String jsonStr, String callbackId) {
            if (mActivity == null) {
                Log.w(TAG, "unable to sendEmail - activity not initialized");
                callCallback(false, callbackId);
            } else {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    if (json.has("message")) {
                        String message = json.getString("message");
                        if (json.has("subject")) {
                            String subject = json.getString("subject");
                            mActivity.sendEmail(subject, message, callbackId);
                        } else {
                            Log.w(TAG, "incoming json string for sendEmail does not contain 'subject' key");
                            callCallback(false, callbackId);
                        }
                    } else {
                        Log.w(TAG, "incoming json string for sendEmail does not contain 'message' key");
                        callCallback(false, callbackId);
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "unable to parse incoming json string for sendEmail");
                    callCallback(false, callbackId);
                }
            }
        }

        @JavascriptInterface
        public void getFacebookAccessToken(String callbackId) {
            // Only setAccessToken answers, with the token map serialised by Gson; status updates
            // are ignored for this request.
            mPartnerIntegrationBridge.getFacebookAccessToken(new SocialNetworkCallback() {
                @Override
                public void setAccessToken(Map<String, Object> map) {
                    Gson gson = new Gson();
                    String result = gson.toJson(map);
                    callCallback(result, callbackId);
                }

                @Override
                public void setConnectionStatus(SOCIAL_CONNECT_STATUS status) {

                }
            });
        }

        @JavascriptInterface
        public void connectToFacebook(String callbackId) {
            // Only setConnectionStatus answers, with the status name as a quoted JavaScript
            // string; token updates are ignored.
            mPartnerIntegrationBridge.connectToFacebook(new SocialNetworkCallback() {
                @Override
                public void setAccessToken(Map<String, Object> map) {

                }

                @Override
                public void setConnectionStatus(SOCIAL_CONNECT_STATUS status) {
                    callCallback(JSONObject.quote(status.toString()), callbackId);
                }
            });
        }

        @JavascriptInterface
        public void getTwitterAccessToken(String callbackId) {
            mPartnerIntegrationBridge.getTwitterAccessToken(new SocialNetworkCallback() {
                @Override
                public void setAccessToken(Map<String, Object> map) {
                    Gson gson = new Gson();
                    String result = gson.toJson(map);
                    callCallback(result, callbackId);
                }

                @Override
                public void setConnectionStatus(SOCIAL_CONNECT_STATUS status) {

                }
            });
        }

        @JavascriptInterface
        public void connectToTwitter(String callbackId) {
            // Same pattern as connectToFacebook: only the quoted status name is sent back.
            mPartnerIntegrationBridge.connectToTwitter(new SocialNetworkCallback() {
                @Override
                public void setAccessToken(Map<String, Object> map) {

                }

                @Override
                public void setConnectionStatus(SOCIAL_CONNECT_STATUS status) {
                    callCallback(JSONObject.quote(status.toString()), callbackId);
                }
            });
        }

        @JavascriptInterface
        public void playSound(String jsonStr, String callbackId) {
            // "url" and "bgMusic" are required; loop, startTime and endTime stay null when absent.
            // Parse and I/O errors are only logged, so the page gets no callback in those cases.
            if (mSoundManager != null) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    String url = json.getString("url");
                    boolean bgMusic = json.getBoolean("bgMusic");
                    Boolean loop = null;
                    if (json.has("loop")) {
                        loop = json.getBoolean("loop");
                    }
                    Long startTime = null;
                    if (json.has("startTime")) {
                        startTime = json.getLong("startTime");
                    }
                    Long endTime = null;
                    if (json.has("endTime")) {
                        endTime = json.getLong("endTime");
                    }
                    mSoundManager.playSound(mWebview.getContext(), new SoundReceiver() {
                        @Override
                        public void backgroundMusicAlreadyPlaying() {
                            // The page learns that background music is already playing through an
                            // error field, keyed by the requested url.
                            callCallback(
                                    "{\"url\":\"" + url + "\", \"error\":\"musicAlreadyPlaying\"}",
                                    callbackId);
                        }
                        @Override
                        public void backgroundMusicPlaybackComplete(String url) {
                            callCallback("{\"url\":\"" + url + "\"}", callbackId);
                        }
                    }, url, bgMusic, loop, startTime, endTime);
                } catch (JSONException e) {
                    Log.e(TAG, "unable to parse playSound json:\n" + jsonStr, e);
                } catch (IOException e) {
                    Log.e(TAG, "unable to playSound", e);
                }
            }
        }

        @JavascriptInterface
        public void stopBackgroundMusic() {
            if (mSoundManager != null) {
                mSoundManager.stopBackgroundMusic();
            }
        }

        @JavascriptInterface
        public void setVolume(String jsonStr) {
            try {
                if (mSoundManager != null) {
                    JSONObject json = new JSONObject(jsonStr);
                    // Both "bgMusic" and "soundEffects" are required; the JSON doubles are
                    // narrowed to float.
                    float bgMusicVolume = (float) json.getDouble("bgMusic");
                    float soundEffectsVolume = (float) json.getDouble("soundEffects");
                    mSoundManager.setVolume(bgMusicVolume, soundEffectsVolume);
                }
            } catch (JSONException e) {
                Log.e(TAG, "unable to parse setVolume json:\n" + jsonStr, e);
            }
        }

        @JavascriptInterface
        public void getVolume(String callbackId) {
            if (mSoundManager != null) {
                // Index 0 is the background music volume and index 1 is the sound effects volume,
                // sent as, for example, {"bgMusic":0.5,"soundEffects":1.0}.
                float[] volumes = mSoundManager.getVolume();
                final Map<String,Object> map = new HashMap<String,Object>();
                map.put("bgMusic", volumes[0]);
                map.put("soundEffects", volumes[1]);
                Gson gson = new Gson();
                String result = gson.toJson(map);
                callCallback(result, callbackId);
            }
        }

        @JavascriptInterface
        public void openUrlInExternalBrowser(String url) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            // Starts the activity through mActivity, so a bridge activity must have been set.
            mActivity.startActivity(i);
        }

        /**
         * The result is placed into the script as a JavaScript expression. Strings must arrive
         * already quoted, as in getDefaultCountryCode, and objects as JSON text. For example,
         * processCallback({"success": false, "failReason": "badinput"}, 3). The post moves the
         * WebView call from the bridge thread to the UI thread.
         */
        private void callCallback(final Object result, final String callbackId) {
            mWebview.post(new Runnable() {
                @SuppressLint("NewApi")
				@Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebview.evaluateJavascript("javascript:processCallback(" + result + ", " + callbackId + ")", null);
                    } else {
                        mWebview.loadUrl("javascript:processCallback(" + result + ", " + callbackId + ")");
                    }
                }
            });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action is handled; any other broadcast is logged and
        // dropped.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            Log.d(TAG, "broadcast intent is not a connectivity action; ignoring");
            return;
        }

        determineConnectionStatus(context);
    }

    /**
     * Reports false when there is no connectivity service or no active network; otherwise it
     * reports NetworkInfo.isConnected.
     */
    private void determineConnectionStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Log.d(TAG, "no connectivity manager");
            sendNetworkChangeNotification(false);
        } else {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo == null) {
                Log.d(TAG, "no network info");
                sendNetworkChangeNotification(false);
            } else {
                sendNetworkChangeNotification(netInfo.isConnected());
            }
        }
    }

    private void sendNetworkChangeNotification(boolean connected) {
        callJavascript("javascript:setNetworkState(" + connected + ");");
    }

    private void callJavascript(final String command) {
        // When the page is ready, the command is posted to the UI thread. Otherwise it waits in
        // the queue until htmlEmbeddedReady flushes it.
        if (mReady) {
            mWebview.post(new Runnable() {
                @SuppressLint("NewApi")
				@Override
                public void run() {
                    Log.d(TAG, "running javascript: " + command);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebview.evaluateJavascript(command, null);
                    } else {
                        mWebview.loadUrl(command);
                    }
                }
            });
        } else {
            Log.d(TAG, "javascript not loaded; queuing command: " + command);
            mQueuedCommands.add(command);
        }
    }

    private void debug(String message) {
        Log.d(TAG, "### " + message);
    }

    private void warn(String message) {
        Log.w(TAG, "### " + message);
    }

    private String scrubSignature(String sig) {
        // A null signature stays null. Every carriage return and line feed is removed, so
        // "ab\r\ncd" becomes "abcd".
        return sig == null ? null : sig.replaceAll("\\r", "").replaceAll("\\n", "");
    }
}
