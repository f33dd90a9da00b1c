// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.apps;

public class App implements java.io.Serializable {
    private Boolean enablePushNotifications;
    private String pushNotificationHandler;

    public Boolean getEnablePushNotifications() {
        return enablePushNotifications;
    }

    public void setEnablePushNotifications(Boolean enablePushNotifications) {
        this.enablePushNotifications = enablePushNotifications;
    }

    public String getPushNotificationHandler() {
        return pushNotificationHandler;
    }

    public void setPushNotificationHandler(String pushNotificationHandler) {
        this.pushNotificationHandler = pushNotificationHandler;
    }

}
