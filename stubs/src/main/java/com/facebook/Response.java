// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Stand-in for the old (3.x) Facebook Graph response: with Facebook sign-in unavailable every
 * request ends with an error and no graph object.
 */
public class Response {

	private final Request request;

	private final FacebookRequestError error;

	Response(Request request, FacebookRequestError error) {
		this.request = request;
		this.error = error;
	}

	public Request getRequest() {
		return request;
	}

	public FacebookRequestError getError() {
		return error;
	}

	public <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
		return null;
	}
}
