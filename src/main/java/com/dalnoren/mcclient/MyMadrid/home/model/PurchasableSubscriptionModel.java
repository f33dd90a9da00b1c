/*
 * Describes one subscription offered for purchase: its identifier, the moment it becomes
 * available, and a list of per-language image and redirect entries held as
 * PurchasableSubscriptionLocalizedData.
 */
package com.dalnoren.mcclient.MyMadrid.home.model;

import java.util.Date;
import java.util.List;

public class PurchasableSubscriptionModel {

    private String idSubscription;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance in and out, so
     * changing the date through either reference changes this model.
     */
    private Date availabilityDateTime;
    /**
     * Null until set; nothing here checks the order of the entries or whether a language appears
     * twice.
     */
    private List<PurchasableSubscriptionLocalizedData> languagesParameters;

    public String getIdSubscription() {
        return idSubscription;
    }

    public void setIdSubscription(String idSubscription) {
        this.idSubscription = idSubscription;
    }

    public Date getAvailabilityDateTime() {
        return availabilityDateTime;
    }

    public void setAvailabilityDateTime(Date availabilityDateTime) {
        this.availabilityDateTime = availabilityDateTime;
    }

    public List<PurchasableSubscriptionLocalizedData> getLanguagesParameters() {
        return languagesParameters;
    }

    public void setLanguagesParameters(List<PurchasableSubscriptionLocalizedData> languagesParameters) {
        this.languagesParameters = languagesParameters;
    }
}
