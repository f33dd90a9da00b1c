package com.ixvebex.sdk;

/**
 * Told how a user or session request ended: success, or the server's error code and message (-1
 * when the answer could not be read).
 */
public interface OnResponseListener {

	void onSuccess();

	void onError(int code, String message);
}
