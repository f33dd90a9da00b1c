/*
 * Implements the web view loading callback as a no-op, ignoring errorCode and message.
 */
package com.dalnoren.mcclient.util;

public class BaseWebViewEventsListener implements HTMLEmbeddedServicesUtils.WebViewEventsListener {

	@Override
	public void onFinishedLoading(int errorCode, String message) {
	}

}
