/*
 * Base for background tasks that show an optional progress spinner, run their work off the UI
 * thread, and send results or errors back to it. The framework callbacks are final. Subclasses
 * implement doInBackground2 and may override the hooks ending in 2, the message getters and the
 * error handlers. Any throwable from the work is captured in an InternalResult and handled by type
 * in onPostExecute, after which onPostExecuteFinal always runs.
 */
package com.dalnoren.mcclient.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.protocol.error.GPCloseException;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, InternalResult<Result>> {

	/**
	 * Set only when the progress dialog was shown. Error toasts appear only while it is true, so a
	 * task without a progress message reports errors without a toast.
	 */
	protected boolean progress = false;
	protected Dialog dialog = null;
	ProgressDialog progressDialog = null;
	protected CommonAbstractActivity activity;
	
	public BaseAsyncTask(){	
	}
	
	public BaseAsyncTask(CommonAbstractActivity act) {
		activity = act;
	}

	@Override
	protected final void onPreExecute() {
		
		if (activity != null) {
			// A non-null string from getProgressString wins over getProgressResource. If that
			// string is null and the resource is -1, no dialog is shown.
			String msg = getProgressString();
			if (msg == null) {
				int msgId = getProgressResource();
				if (msgId != -1) {
					msg = activity.getString(msgId);
				}
			}
			
			if (msg != null){
				progressDialog = new ProgressDialog(activity);
		        
				progressDialog.setMessage(msg);	        
				progressDialog.setIndeterminate(false);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCancelable(true);
				progressDialog.show();
				progress = true;
			}
		}

		onPreExecute2();		
	}

	protected Dialog createDialog(String text ) {
		return activity != null ? activity.createDialog(4, text) : null;
	}
	
	

	protected String getProgressString() {
		return null;
	};

	protected int getProgressResource() {
		return -1;
	};

	protected void onPreExecute2() {
	}

	@Override
	protected final InternalResult<Result> doInBackground(Params... params) {
		InternalResult<Result> result;
		try {
			// Catching Throwable moves every failure into the result, so it is handled on the UI
			// thread instead of inside the worker.
			result = new InternalResult<Result>(doInBackground2(params));
		} catch (Throwable e) {
			result = new InternalResult<Result>(e);
		}
		return result;
	}

	protected abstract Result doInBackground2(Params... params) throws Exception;

	@Override
	protected final void onPostExecute(InternalResult<Result> result) {
		// The dialog is dismissed before any error handling, so toasts and dialogs appear without
		// the spinner.
		if (activity != null && progress) {
			progressDialog.dismiss();
		}
		
		// Error types are tested in this order and the first match handles the error; a
		// GPCloseException is dropped with no message.
		if (result.isErrorFlag()) {
			Throwable e = result.getError();

			if (e instanceof GPResponseException) {
				processResponseError((GPResponseException) e);
			} else if (e instanceof GPCloseException) { // Ignored
			} else if (e instanceof GProtocolException) {
				processProtocolError((GProtocolException) e);
			} else {
				processError(e);
			}
		} else {
			onPostExecute2(result.getResult());
		}
		
		// Runs after both success and failure; on failure the error argument is the caught
		// throwable.
		onPostExecuteFinal(result.getResult(), result.getError());
	}

	/**
	 * Returns a matrix to customize the error codes returned by the service. Each element of the matrix is a pair containing error codes as first element and error messages as second element.
	 */
	protected Object[][] getCustomResponseErrorMessages() {
		return null;
	}

	protected void processResponseError(GPResponseException e) {
		String msg = e.getMsg();
		Object[][] responseData = getCustomResponseErrorMessages();
		if (responseData != null) {
			// Rows are read as an Integer code and a String message. The first code equal to the
			// exception's code replaces the service message, so a row of 404 and Not found turns
			// code 404 into that text. A row of any other shape throws ClassCastException.
			for (Object[] row : responseData) {
				int code = ((Integer) row[0]).intValue();
				if (code == e.getErrorCode()) {
					msg = (String) row[1];
					break;
				}
			}
		}
		
		if (activity != null && progress) {
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}
	}
	
	protected void processProtocolError(GProtocolException e) {
		
		Log.e(this.getClass().getSimpleName(), "Error in task.", e);
		
		if (activity != null) {
			// The message is chosen the same way as the progress text: custom string, else custom
			// resource, else the generic network-error text.
			String msg = getCustomProtocolErrorString();
			if (msg == null) {
				int msgId = getCustomProtocolErrorResource();
				if (msgId == -1) {
					msgId = R.string.c_network_error;
				}
				msg = activity.getString(msgId);
			}
			if (progress) {
				Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
			}
			
		}
	}

	protected int getCustomProtocolErrorResource() {
		return -1;
	}


	protected String getCustomProtocolErrorString() {
		return null;
	}
	
	protected void processError(Throwable e) {
		
		Log.e(this.getClass().getSimpleName(), "Error in task.", e);
		
		if (activity != null) {
			// Same choice as for protocol errors, falling back to the generic unknown-error text.
			String msg = getCustomErrorString();
			if (msg == null) {
				int msgId = getCustomErrorResource();
				if (msgId == -1) {
					msgId = R.string.c_unkown_error_msg;
				}
				msg = activity.getString(msgId);
			}
			if (progress) {
				Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
			}
		}
	}

	protected int getCustomErrorResource() {
		return -1;
	}

	protected String getCustomErrorString() {
		return null;
	}

	protected void onPostExecute2(Result result) {
	}
	
	protected void onPostExecuteFinal(Result result, Throwable error) {
	}


}
