// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.identities;

public class ExternalIdentitySearchParameters implements java.io.Serializable {
    private java.util.List<String> identityAlias;
    private Integer identityProvider;

    public java.util.List<String> getIdentityAlias() {
        return identityAlias;
    }

    public void setIdentityAlias(java.util.List<String> identityAlias) {
        this.identityAlias = identityAlias;
    }

    public Integer getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(Integer identityProvider) {
        this.identityProvider = identityProvider;
    }

}
