/*
 * Holds one language's content for a purchasable subscription: a language value plus an image and
 * a redirect URL for users who have not purchased it and another pair for users who have.
 */
package com.dalnoren.mcclient.MyMadrid.home.model;

public class PurchasableSubscriptionLocalizedData {

    private String language;

    /**
     * Each field is a plain mutable string with no validation, and each stays null until its
     * setter is called.
     */
    private String imageNotPurchased;
    private String urlRedirectUserNotPurchased;
    private String imagePurchased;
    private String urlRedirectUserPurchased;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getImageNotPurchased() {
        return imageNotPurchased;
    }

    public void setImageNotPurchased(String imageNotPurchased) {
        this.imageNotPurchased = imageNotPurchased;
    }

    public String getUrlRedirectUserNotPurchased() {
        return urlRedirectUserNotPurchased;
    }

    public void setUrlRedirectUserNotPurchased(String urlRedirectUserNotPurchased) {
        this.urlRedirectUserNotPurchased = urlRedirectUserNotPurchased;
    }

    public String getImagePurchased() {
        return imagePurchased;
    }

    public void setImagePurchased(String imagePurchased) {
        this.imagePurchased = imagePurchased;
    }

    public String getUrlRedirectUserPurchased() {
        return urlRedirectUserPurchased;
    }

    public void setUrlRedirectUserPurchased(String urlRedirectUserPurchased) {
        this.urlRedirectUserPurchased = urlRedirectUserPurchased;
    }
}
