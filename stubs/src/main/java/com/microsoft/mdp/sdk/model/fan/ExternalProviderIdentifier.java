// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class ExternalProviderIdentifier implements java.io.Serializable {
    private Integer providerType;
    private String externalId;

    public ExternalProviderIdentifier() {
    }

    public ExternalProviderIdentifier(Integer providerType, String externalId) {
        this.providerType = providerType;
        this.externalId = externalId;
    }
}
