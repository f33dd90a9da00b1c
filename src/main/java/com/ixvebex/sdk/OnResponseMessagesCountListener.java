package com.ixvebex.sdk;

/**
 * Told the number of unread inbox messages, or the error of the request (-1 when the answer could
 * not be read).
 */
public interface OnResponseMessagesCountListener {

	void onSuccess(int count);

	void onError(int code, String message);
}
