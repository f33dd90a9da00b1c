// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.messages;

public class Message implements java.io.Serializable {
    private java.util.Date timeStampSent;
    private String idSender;
    private String text;
    private String idReceiver;
    private String idThread;

    public java.util.Date getTimeStampSent() {
        return timeStampSent;
    }

    public void setTimeStampSent(java.util.Date timeStampSent) {
        this.timeStampSent = timeStampSent;
    }

    public String getIdSender() {
        return idSender;
    }

    public void setIdSender(String idSender) {
        this.idSender = idSender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIdReceiver() {
        return idReceiver;
    }

    public void setIdReceiver(String idReceiver) {
        this.idReceiver = idReceiver;
    }

    public String getIdThread() {
        return idThread;
    }

    public void setIdThread(String idThread) {
        this.idThread = idThread;
    }

}
