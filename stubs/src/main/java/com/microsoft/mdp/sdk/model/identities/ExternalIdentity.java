// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.identities;

public class ExternalIdentity implements java.io.Serializable {
    private String identityAlias;
    private String identityId;
    private Integer identityProvider;
    private String identityUserToken;
    private String identityAuthCode;
    private String identityTokenSecret;

    public String getIdentityAlias() {
        return identityAlias;
    }

    public void setIdentityAlias(String identityAlias) {
        this.identityAlias = identityAlias;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public Integer getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(Integer identityProvider) {
        this.identityProvider = identityProvider;
    }

    public String getIdentityUserToken() {
        return identityUserToken;
    }

    public void setIdentityUserToken(String identityUserToken) {
        this.identityUserToken = identityUserToken;
    }

    public String getIdentityAuthCode() {
        return identityAuthCode;
    }

    public void setIdentityAuthCode(String identityAuthCode) {
        this.identityAuthCode = identityAuthCode;
    }

    public String getIdentityTokenSecret() {
        return identityTokenSecret;
    }

    public void setIdentityTokenSecret(String identityTokenSecret) {
        this.identityTokenSecret = identityTokenSecret;
    }

}
