package com.dalnoren.mcclient.MyMadrid.friends.helper;

import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.model.friends.FriendTimeline;

/**
 * The user whose feed is shown: the signed-in fan or one of their friends. For a friend it
 * keeps the friend's user id, which the friend's timeline is requested with.
 */
public class FeedUserInfo {

    private String idUserFriend;
    private String alias;
    private String avatarUrl;

    public FeedUserInfo(Fan fan) {
        this.idUserFriend = fan.getId();
        this.alias = fan.getAlias();
        this.avatarUrl = fan.getAvatarUrl();
    }

    public FeedUserInfo(Friend friend) {
        this.idUserFriend = friend.getIdUserFriend();
        this.alias = friend.getAlias();
        this.avatarUrl = friend.getAvatarUrl();
    }

    public FeedUserInfo(FriendTimeline friendTimeline) {
        this.idUserFriend = friendTimeline.getIdUser();
        this.alias = friendTimeline.getAlias();
        this.avatarUrl = friendTimeline.getAvatarUrl();
    }

    public String getIdUserFriend() {
        return idUserFriend;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
