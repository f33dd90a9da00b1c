/*
 * Wraps an SDK OpenThread in a copy that also carries a read flag. The main constructor copies
 * each thread field through setters. The one-argument form marks the thread as read.
 */
package com.dalnoren.mcclient.MyMadrid.friends.model;

import com.microsoft.mdp.sdk.model.messages.OpenThread;

public class ExtendedOpenThread extends OpenThread {
    /**
     * Read state kept alongside the copied thread fields. It is true whenever the one-argument
     * constructor is used.
     */
    private boolean read;

    public ExtendedOpenThread(OpenThread thread, boolean read) {
        super();
        this.setIdUser(thread.getIdUser());
        this.setIdThread(thread.getIdThread());
        this.setIdUserFriend(thread.getIdUserFriend());
        this.setFriendAlias(thread.getFriendAlias());
        this.setLastMessageDate(thread.getLastMessageDate());
        this.setLastMessageText(thread.getLastMessageText());
        this.setFriendAvatarThumbnailUrl(thread.getFriendAvatarThumbnailUrl());
        this.setFriendAvatarUrl(thread.getFriendAvatarUrl());
        this.read = read;
    }

    public ExtendedOpenThread(OpenThread thread) {
        this(thread, true);
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

}
