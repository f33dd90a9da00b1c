// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.platformnotifications;

public class PlatformNotification implements java.io.Serializable {
    private java.util.List<BodyPlatformNotification> body;
    private String idNotification;
    private java.util.Date notificationDate;

    public java.util.List<BodyPlatformNotification> getBody() {
        return body;
    }

    public void setBody(java.util.List<BodyPlatformNotification> body) {
        this.body = body;
    }

    public String getIdNotification() {
        return idNotification;
    }

    public void setIdNotification(String idNotification) {
        this.idNotification = idNotification;
    }

    public java.util.Date getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(java.util.Date notificationDate) {
        this.notificationDate = notificationDate;
    }

}
