// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.checkin;

public class CheckInType implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description;
    private String idCheckInType;
    private String imageUrl;
    private Integer radius;
    private com.microsoft.mdp.sdk.model.checkin.Location location;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getDescription() {
        return description;
    }

    public void setDescription(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> description) {
        this.description = description;
    }

    public String getIdCheckInType() {
        return idCheckInType;
    }

    public void setIdCheckInType(String idCheckInType) {
        this.idCheckInType = idCheckInType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public com.microsoft.mdp.sdk.model.checkin.Location getLocation() {
        return location;
    }

    public void setLocation(com.microsoft.mdp.sdk.model.checkin.Location location) {
        this.location = location;
    }

}
