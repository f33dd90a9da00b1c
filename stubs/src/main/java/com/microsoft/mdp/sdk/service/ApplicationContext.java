// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.service;

/** Client ids the platform client was initialised with; none here. */
public final class ApplicationContext {
    private static final ApplicationContext INSTANCE = new ApplicationContext();
    private String clientId;
    private String adalClientId;

    private ApplicationContext() {
    }

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    public String getCLIENT_ID() {
        return clientId;
    }

    public String getADAL_CLIENT_ID() {
        return adalClientId;
    }

    public void setClientIds(String clientId, String adalClientId) {
        this.clientId = clientId;
        this.adalClientId = adalClientId;
    }
}
