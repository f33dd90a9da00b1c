/*
 * Callback for a consume operation, receiving the consumed purchases on success or a
 * VirtualStoreException on failure.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import com.android.vending.billing.Purchase;

import java.util.List;

public interface VirtualStoreConsumeListener {

    void onConsumed(List<Purchase> purchases);
    void onError(VirtualStoreException e);
}
