/*
 * Result callbacks of purchaseItem; each launched purchase flow ends in exactly one of them.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import com.microsoft.mdp.sdk.model.purchases.Purchase;

public interface VirtualStorePurchaseListener {
	void onPurchaseFinished(Purchase mdpPurchase, String externalPurchaseId);
	void onError (VirtualStoreException ex);
	void onCanceled ();

}
