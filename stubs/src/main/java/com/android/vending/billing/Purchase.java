// Stand-in for the Play in-app billing v3 helper classes (com.android.vending.billing: IabHelper and
// its companions), which apps copied from sample code and no registry serves. There is no Play
// billing service here: setup and every call answer "billing unavailable", so nothing is ever
// bought or owned.
package com.android.vending.billing;

/** A bought item as the store reports it. */
public class Purchase {
    private final String itemType;
    private final String orderId;
    private final String sku;
    private final String developerPayload;
    private final String originalJson;
    private final String signature;

    public Purchase(String itemType, String orderId, String sku, String developerPayload, String originalJson, String signature) {
        this.itemType = itemType;
        this.orderId = orderId;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
