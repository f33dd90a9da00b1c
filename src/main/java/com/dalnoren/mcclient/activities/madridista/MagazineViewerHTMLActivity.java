/*
 * Shows a single page, given by the serviceUrl extra, in a full-width HTMLServiceWebView that
 * makes up the whole screen content, with no title and an empty section name. The fullscreen extra
 * is read in generateConcreteContent to pick the stored height (screen height or tab height) and
 * read again in isFullScreen.
 */
package com.dalnoren.mcclient.activities.madridista;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.view.HTMLServiceWebView;

public class MagazineViewerHTMLActivity extends CommonAbstractActivity {

	private static final String LOG_TAG = "MagazineViewerHTMLActivity";

	private WebView webView = null;
	private String url;
	private int webviewWidth;
	private int webviewHeight;

	@Override
	protected View generateConcreteContent() {

		url = getIntent().getStringExtra("serviceUrl");

		webView = new HTMLServiceWebView(this);

		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		this.webviewWidth = getScreenMetrics().widthPixels;

		boolean isFullScreen = getIntent().getBooleanExtra("fullscreen", false);

		if (isFullScreen) {
			this.webviewHeight = getScreenMetrics().heightPixels;
		} else {
			this.webviewHeight = getTabHeight();
		}

		webView.requestFocusFromTouch();
		webView.setBackgroundColor(Color.WHITE);

		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		// JavaScript, DOM storage and databases are on for the loaded page; file access and
		// automatic window opening are off.
		WebSettings settings = webView.getSettings();

		settings.setAppCacheEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setBlockNetworkImage(false);
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setAllowFileAccess(false);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setSaveFormData(true);
		settings.setSavePassword(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setLightTouchEnabled(true);
		settings.setNeedInitialFocus(true);
		settings.setSupportMultipleWindows(false);
		// Wide viewport with overview mode lays pages out at their own viewport width and zooms
		// out to fit the screen, and the built-in zoom controls let the user zoom back in.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);

		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());

		webView.loadUrl(url);

		return webView;
	}

	@Override
	protected String getNavigationPath() {
		return null;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "";
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	@Override
	protected boolean isFullScreen() {
		boolean isFullScreen = getIntent().getBooleanExtra("fullscreen", false);

		return isFullScreen;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}



}
