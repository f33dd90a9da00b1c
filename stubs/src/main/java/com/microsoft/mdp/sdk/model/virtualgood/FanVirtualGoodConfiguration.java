// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.virtualgood;

public class FanVirtualGoodConfiguration implements java.io.Serializable {
    private Integer count;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private String idVirtualGood;
    private Boolean ownedByFan;
    private String pictureUrl;
    private String idType;
    private Boolean canBeGiven;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescription() {
        return description;
    }

    public void setDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description) {
        this.description = description;
    }

    public String getIdVirtualGood() {
        return idVirtualGood;
    }

    public void setIdVirtualGood(String idVirtualGood) {
        this.idVirtualGood = idVirtualGood;
    }

    public Boolean getOwnedByFan() {
        return ownedByFan;
    }

    public void setOwnedByFan(Boolean ownedByFan) {
        this.ownedByFan = ownedByFan;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public Boolean getCanBeGiven() {
        return canBeGiven;
    }

    public void setCanBeGiven(Boolean canBeGiven) {
        this.canBeGiven = canBeGiven;
    }
}
