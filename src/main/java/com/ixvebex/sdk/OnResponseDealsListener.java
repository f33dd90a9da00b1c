package com.ixvebex.sdk;

/**
 * Told whether there are new deals, or the error of the request (-1 when the answer could not be
 * read).
 */
public interface OnResponseDealsListener {

	void onSuccess(boolean deals);

	void onError(int code, String message);
}
