/*
 * Immutable holder for one advertisement, with image and target URLs, an identifier and a time
 * value, all set once in the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.utils.model;

public class AdMultipleModel {

    private String imageUrl;
    private String adUrl;
    private String idAdvertisement;
    private Integer time;

    public AdMultipleModel(String imageUrl, String adUrl, String idAdvertisement, Integer time) {
        this.imageUrl = imageUrl;
        this.adUrl = adUrl;
        this.idAdvertisement = idAdvertisement;
        this.time = time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getIdAdvertisement() {
        return idAdvertisement;
    }

    /**
     * Unboxes the Integer and widens it to long; a null time throws NullPointerException.
     */
    public long getTime() {
        return time.intValue();
    }
}
