/*
 * A service task that reports its outcome to a listener that also hears about cancellation. The
 * background work is left to the SDK base task. onPostExecute sorts the result into an error or a
 * response and then removes the task from ServiceHandler, while onCancelled forwards the
 * cancellation.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;

import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.service.BaseServiceAsyncTask;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class ObservableCancelAsyncTask<T> extends BaseServiceAsyncTask<T> {

	ObservableCancelAsyncTaskServiceResponseListener<T> listener;

	public ObservableCancelAsyncTask(Context context,
			ObservableCancelAsyncTaskServiceResponseListener<T> listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (listener != null) {
			listener.onCancelled();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// A DigitalPlatformClientException result goes to onError; anything else, null included,
		// is cast to T for onResponse.
		if (listener != null) {
			if (result != null
					&& result instanceof DigitalPlatformClientException) {

				listener.onError((DigitalPlatformClientException) result);
			} else {
				listener.onResponse((T) result);
			}

		}
		// Runs whether or not a listener is set.
		ServiceHandler.removeTask(this);
	}

	public interface ObservableCancelAsyncTaskServiceResponseListener<T> extends
			ServiceResponseListener<T> {

		public void onCancelled();
	}

}
