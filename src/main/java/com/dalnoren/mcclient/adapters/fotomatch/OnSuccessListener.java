/*
 * Single-method callback that hands a response string to its implementer.
 */
package com.dalnoren.mcclient.adapters.fotomatch;

public interface OnSuccessListener {
	void onSuccess(String response);
}
