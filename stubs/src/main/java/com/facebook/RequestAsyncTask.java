// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook;

import android.os.AsyncTask;

/**
 * Stand-in for the old (3.x) Facebook task that runs a Graph request off the main thread and hands
 * its Response to the request's callback on the main thread.
 */
public class RequestAsyncTask extends AsyncTask<Void, Void, Response> {

	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	@Override
	protected Response doInBackground(Void... params) {
		return request.execute();
	}

	@Override
	protected void onPostExecute(Response response) {
		if (request.getCallback() != null) {
			request.getCallback().onCompleted(response);
		}
	}
}
