/*
 * Pairs a chat message text with its thread id; both are set once in the constructor and only read
 * afterwards.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

public class ChatNotificationItem {

    private String message;
    private String idThread;

    public ChatNotificationItem(String message, String idThread) {
        this.message = message;
        this.idThread = idThread;
    }

    public String getMessage() {
        return message;
    }

    public String getIdThread() {
        return idThread;
    }

}
