// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class Fan implements java.io.Serializable {
    private String address;
    private String alias;
    private String avatarUrl;
    private java.util.Date birthDate;
    private String city;
    private String contactEmail;
    private String country;
    private String defaultCountry;
    private String documentNumber;
    private Integer documentType;
    private String fanType;
    private Integer gender;
    private String homeNumber;
    private String id;
    private Boolean isActiveMember;
    private Boolean isActivePaidFan;
    private String language;
    private String lastSurname;
    private String memberNumber;
    private String mobileNumber;
    private String name;
    private Boolean noSendDataToThirds;
    private Boolean noSendInfoData;
    private Integer number;
    private String penya;
    private Integer preferenceSport;
    private String secondName;
    private Boolean sendStoreInfoData;
    private String state;
    private String stateCode;
    private String surname;
    private Integer title;
    private String zip;
    private String avatarThumbnailUrl;
    private String defaultEmail;
    private String fanNumber;
    private Boolean isPossiblePaidFan;
    private com.microsoft.mdp.sdk.model.fan.FanPreference preference;
    private Boolean hasAvatar;
    private Integer preferredSport;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public java.util.Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(java.util.Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getFanType() {
        return fanType;
    }

    public void setFanType(String fanType) {
        this.fanType = fanType;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsActiveMember() {
        return isActiveMember;
    }

    public void setIsActiveMember(Boolean isActiveMember) {
        this.isActiveMember = isActiveMember;
    }

    public Boolean getIsActivePaidFan() {
        return isActivePaidFan;
    }

    public void setIsActivePaidFan(Boolean isActivePaidFan) {
        this.isActivePaidFan = isActivePaidFan;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLastSurname() {
        return lastSurname;
    }

    public void setLastSurname(String lastSurname) {
        this.lastSurname = lastSurname;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getNoSendDataToThirds() {
        return noSendDataToThirds;
    }

    public void setNoSendDataToThirds(Boolean noSendDataToThirds) {
        this.noSendDataToThirds = noSendDataToThirds;
    }

    public Boolean getNoSendInfoData() {
        return noSendInfoData;
    }

    public void setNoSendInfoData(Boolean noSendInfoData) {
        this.noSendInfoData = noSendInfoData;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getPenya() {
        return penya;
    }

    public void setPenya(String penya) {
        this.penya = penya;
    }

    public Integer getPreferenceSport() {
        return preferenceSport;
    }

    public void setPreferenceSport(Integer preferenceSport) {
        this.preferenceSport = preferenceSport;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public Boolean getSendStoreInfoData() {
        return sendStoreInfoData;
    }

    public void setSendStoreInfoData(Boolean sendStoreInfoData) {
        this.sendStoreInfoData = sendStoreInfoData;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Integer getTitle() {
        return title;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    public String getDefaultEmail() {
        return defaultEmail;
    }

    public void setDefaultEmail(String defaultEmail) {
        this.defaultEmail = defaultEmail;
    }

    public String getFanNumber() {
        return fanNumber;
    }

    public void setFanNumber(String fanNumber) {
        this.fanNumber = fanNumber;
    }

    public Boolean getIsPossiblePaidFan() {
        return isPossiblePaidFan;
    }

    public void setIsPossiblePaidFan(Boolean isPossiblePaidFan) {
        this.isPossiblePaidFan = isPossiblePaidFan;
    }

    public com.microsoft.mdp.sdk.model.fan.FanPreference getPreference() {
        return preference;
    }

    public void setPreference(com.microsoft.mdp.sdk.model.fan.FanPreference preference) {
        this.preference = preference;
    }

    public Boolean isHasAvatar() {
        return hasAvatar;
    }

    public void setHasAvatar(Boolean hasAvatar) {
        this.hasAvatar = hasAvatar;
    }

    public Integer getPreferredSport() {
        return preferredSport;
    }

    public void setPreferredSport(Integer preferredSport) {
        this.preferredSport = preferredSport;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }
}
