package com.dalnoren.mcclient.MyMadrid.utils.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets a page in the WebView open a popup (window.popupBridge.open(url)) in the browser and get
 * its result back: the popup returns to the app through a link with the return URL scheme, and
 * deliverPopupBridgeResult hands that link's path and query to the page's
 * window.popupBridge.onComplete(error, payload).
 */
public class PopupBridgeClient {

    private static final String POPUP_BRIDGE_NAME = "popupBridge";
    private static final String POPUP_BRIDGE_HOST = "popupbridgev1";

    private final Activity mActivity;
    private final WebView mWebView;
    private final String mReturnUrlScheme;
    private PopupBridgeErrorListener mErrorListener;

    public PopupBridgeClient(Activity activity, WebView webView, String returnUrlScheme) {
        mActivity = activity;
        mWebView = webView;
        mReturnUrlScheme = returnUrlScheme;
        if (webView != null) {
            webView.addJavascriptInterface(this, POPUP_BRIDGE_NAME);
        }
    }

    public void setErrorListener(PopupBridgeErrorListener listener) {
        mErrorListener = listener;
    }

    @JavascriptInterface
    public String getReturnUrlPrefix() {
        return mReturnUrlScheme + "://" + POPUP_BRIDGE_HOST + "/";
    }

    @JavascriptInterface
    public void open(String url) {
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            if (mErrorListener != null) {
                mErrorListener.onError(e);
            }
        }
    }

    /**
     * Takes the return link from the activity's intent, once: the intent's data is cleared.
     */
    public void deliverPopupBridgeResult(Activity activity) {
        Uri uri = activity == null ? null : activity.getIntent().getData();
        if (uri == null || mWebView == null || !mReturnUrlScheme.equalsIgnoreCase(uri.getScheme())
                || !POPUP_BRIDGE_HOST.equalsIgnoreCase(uri.getHost())) {
            return;
        }
        activity.getIntent().setData(null);
        String payload;
        try {
            JSONObject queryItems = new JSONObject();
            for (String name : uri.getQueryParameterNames()) {
                queryItems.put(name, uri.getQueryParameter(name));
            }
            payload = new JSONObject().put("path", uri.getPath()).put("queryItems", queryItems).toString();
        } catch (JSONException e) {
            if (mErrorListener != null) {
                mErrorListener.onError(e);
            }
            return;
        }
        mWebView.evaluateJavascript("window." + POPUP_BRIDGE_NAME + ".onComplete(null, " + payload + ");", null);
    }
}
