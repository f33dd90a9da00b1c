// Stand-in for the Play in-app billing v3 helper classes (com.android.vending.billing: IabHelper and
// its companions), which apps copied from sample code and no registry serves. There is no Play
// billing service here: setup and every call answer "billing unavailable", so nothing is ever
// bought or owned.
package com.android.vending.billing;

/** Store details (price, title) of one sku. */
public class SkuDetails {
    private final String sku;
    private final String price;
    private final String title;

    public SkuDetails(String sku, String price, String title) {
        this.sku = sku;
        this.price = price;
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
