/*
 * Extends WebView to carry an Activity reference, stored by setActivity and returned by
 * getActivity.
 */
package com.dalnoren.mcclient.activities.shout;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {
	/**
	 * Null until setActivity is called.
	 */
	Activity activity = null;

	public CustomWebView(Context context) {
		super(context);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return this.activity;
	}

}
