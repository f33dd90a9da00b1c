/*
 * Generic success-or-error callback, used for owned purchases and for sku details maps.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

public interface VirtualStoreResponseListener <T>{
	void onResponse(T response);
	void onError(VirtualStoreException ex);

}
