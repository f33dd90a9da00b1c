// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.storeproduct;

public class StoreProduct implements java.io.Serializable {
    private String idProduct;
    private String storeProductPictureUrl;

    public String getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public String getStoreProductPictureUrl() {
        return storeProductPictureUrl;
    }

    public void setStoreProductPictureUrl(String storeProductPictureUrl) {
        this.storeProductPictureUrl = storeProductPictureUrl;
    }
}
