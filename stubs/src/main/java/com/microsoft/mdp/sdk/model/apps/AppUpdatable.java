// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.apps;

public class AppUpdatable implements java.io.Serializable {
    private Boolean enaBlePushNotifications;
    private String platformVersion;
    private String pushNotificationHandler;
    private DeviceType type;

    public Boolean getEnaBlePushNotifications() {
        return enaBlePushNotifications;
    }

    public void setEnaBlePushNotifications(Boolean enaBlePushNotifications) {
        this.enaBlePushNotifications = enaBlePushNotifications;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public String getPushNotificationHandler() {
        return pushNotificationHandler;
    }

    public void setPushNotificationHandler(String pushNotificationHandler) {
        this.pushNotificationHandler = pushNotificationHandler;
    }

    public DeviceType getType() {
        return type;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

}
