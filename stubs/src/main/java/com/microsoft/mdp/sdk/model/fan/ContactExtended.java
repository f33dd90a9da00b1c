// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.fan;

public class ContactExtended implements java.io.Serializable {
    private String name;
    private String surname;
    private String messagesThreadId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getMessagesThreadId() {
        return messagesThreadId;
    }

    public void setMessagesThreadId(String messagesThreadId) {
        this.messagesThreadId = messagesThreadId;
    }
}
