// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook;

import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.model.GraphUser;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the old (3.x) Facebook Graph request. Without an open session no request reaches
 * Facebook: executing one answers its callback, on the main thread, with a Response whose error
 * says the session is not open (and a null user for the "me" requests).
 */
public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;

	private final String graphPath;

	private Bundle parameters;

	private final HttpMethod httpMethod;

	private Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				if (callback != null) {
					callback.onCompleted(null, response);
				}
			}
		});
	}

	public static RequestAsyncTask executeMeRequestAsync(Session session, GraphUserCallback callback) {
		return newMeRequest(session, callback).executeAsync();
	}

	public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
		return new Request(session, graphPath, null, HttpMethod.GET, callback);
	}

	public static Request newUploadPhotoRequest(Session session, File file, Callback callback)
			throws FileNotFoundException {
		if (!file.exists()) {
			throw new FileNotFoundException(file.getPath());
		}
		Bundle parameters = new Bundle();
		parameters.putString("picture", file.getPath());
		return new Request(session, "me/photos", parameters, HttpMethod.POST, callback);
	}

	public Bundle getParameters() {
		return parameters;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Callback getCallback() {
		return callback;
	}

	/**
	 * The answer to this request: the session is never open, so it is an error.
	 */
	Response execute() {
		return new Response(this, new FacebookRequestError(190, "OAuthException",
				httpMethod + " " + graphPath + ": Facebook session is not open"));
	}

	public RequestAsyncTask executeAsync() {
		RequestAsyncTask task = new RequestAsyncTask(this);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		return task;
	}
}
