package com.dalnoren.mcclient.MyMadrid.friends.helper;

import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.friends.Friend;

/**
 * The user whose feed is shown: the signed-in fan or one of their friends. For a friend it
 * keeps the friend's user id, which the friend's timeline is requested with.
 */
public class FeedUserInfo {

    private String idUserFriend;

    public FeedUserInfo(Fan fan) {
        this.idUserFriend = fan.getId();
    }

    public FeedUserInfo(Friend friend) {
        this.idUserFriend = friend.getIdUserFriend();
    }

    public String getIdUserFriend() {
        return idUserFriend;
    }
}
