// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.configuration;

public class ConfigurationUpdatable implements java.io.Serializable {
    private String appConfiguration;
    private String setting;

    public String getAppConfiguration() {
        return appConfiguration;
    }

    public void setAppConfiguration(String appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

}
