// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.apps;

public class Menu implements java.io.Serializable {
    private java.util.List<com.microsoft.mdp.sdk.model.apps.MenuAdvertisement> advertisements;
    private String country;
    private java.util.Date enabledEndDate;
    private java.util.Date enabledStartDate;
    private java.util.List<String> excludedCountries;
    private String filter;
    private Boolean frame;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> frameUrl;
    private String idClient;
    private String idItem;
    private Integer idLevel;
    private String idParent;
    private Integer matchStatus;
    private Boolean onlyClubMembers;
    private Boolean onlyClubPaidFan;
    private Integer order;
    private String parameters;
    private String pictureUrl;
    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> text;
    private Boolean visible;

    public java.util.List<com.microsoft.mdp.sdk.model.apps.MenuAdvertisement> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(java.util.List<com.microsoft.mdp.sdk.model.apps.MenuAdvertisement> advertisements) {
        this.advertisements = advertisements;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public java.util.Date getEnabledEndDate() {
        return enabledEndDate;
    }

    public void setEnabledEndDate(java.util.Date enabledEndDate) {
        this.enabledEndDate = enabledEndDate;
    }

    public java.util.Date getEnabledStartDate() {
        return enabledStartDate;
    }

    public void setEnabledStartDate(java.util.Date enabledStartDate) {
        this.enabledStartDate = enabledStartDate;
    }

    public java.util.List<String> getExcludedCountries() {
        return excludedCountries;
    }

    public void setExcludedCountries(java.util.List<String> excludedCountries) {
        this.excludedCountries = excludedCountries;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Boolean getFrame() {
        return frame;
    }

    public void setFrame(Boolean frame) {
        this.frame = frame;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getIdClient() {
        return idClient;
    }

    public void setIdClient(String idClient) {
        this.idClient = idClient;
    }

    public String getIdItem() {
        return idItem;
    }

    public void setIdItem(String idItem) {
        this.idItem = idItem;
    }

    public Integer getIdLevel() {
        return idLevel;
    }

    public void setIdLevel(Integer idLevel) {
        this.idLevel = idLevel;
    }

    public String getIdParent() {
        return idParent;
    }

    public void setIdParent(String idParent) {
        this.idParent = idParent;
    }

    public Integer getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Boolean getOnlyClubMembers() {
        return onlyClubMembers;
    }

    public void setOnlyClubMembers(Boolean onlyClubMembers) {
        this.onlyClubMembers = onlyClubMembers;
    }

    public Boolean getOnlyClubPaidFan() {
        return onlyClubPaidFan;
    }

    public void setOnlyClubPaidFan(Boolean onlyClubPaidFan) {
        this.onlyClubPaidFan = onlyClubPaidFan;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getText() {
        return text;
    }

    public void setText(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> text) {
        this.text = text;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
