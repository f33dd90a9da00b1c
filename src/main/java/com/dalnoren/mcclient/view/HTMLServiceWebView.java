package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * Web view of the HTML services: the back key goes back in the page history while there is one.
 */
public class HTMLServiceWebView extends WebView {

	public HTMLServiceWebView(Context context) {
		super(context);
	}

	public HTMLServiceWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
