/*
 * Pairs an Android Handler with a filter that decides which messages reach it. Equality and hash
 * code depend on both parts, so the controller's duplicate check and removal match by content.
 * Both parts must be non-null for equals and hashCode to work.
 */
package com.dalnoren.mcclient.adapters;

import android.os.Handler;

public class HandlerElement {

	private Handler handler;

	private HandlerFilterI filter;

	public HandlerElement(Handler handler, HandlerFilterI filter) {
		this.handler = handler;
		this.filter = filter;
	}

	public Handler getHandler() {
		return handler;
	}

	public HandlerFilterI getFilter() {
		return filter;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof HandlerElement) {
			HandlerElement obj = (HandlerElement) o;
			result = (obj.handler.equals(this.handler) && (obj.filter
					.equals(this.filter)));
		}
		return result;
	}

	@Override
	public int hashCode() {
		return handler.hashCode() + filter.hashCode();
	}
}
