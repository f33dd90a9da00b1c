// Stand-in for the Play in-app billing v3 helper classes (com.android.vending.billing: IabHelper and
// its companions), which apps copied from sample code and no registry serves. There is no Play
// billing service here: setup and every call answer "billing unavailable", so nothing is ever
// bought or owned.
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the user owns and the details of the skus asked for. */
public class Inventory {
    private final Map<String, SkuDetails> skuMap = new HashMap<>();
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchaseMap.values());
    }
}
