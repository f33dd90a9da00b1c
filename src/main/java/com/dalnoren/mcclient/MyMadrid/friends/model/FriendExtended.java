/*
 * Adapts either an SDK Friend or a FanContact into one Friend subtype with a flag telling whether
 * the person is a friend. The Friend constructor copies its fields and always sets the flag to
 * true. The FanContact constructor builds a partial record, takes its id from the caller and takes
 * the flag from the contact.
 */
package com.dalnoren.mcclient.MyMadrid.friends.model;

import com.microsoft.mdp.sdk.model.fan.FanContact;
import com.microsoft.mdp.sdk.model.friends.Friend;

public class FriendExtended extends Friend {

	protected boolean friend;
	
	public FriendExtended(Friend friend) {
		this.setAvatarUrl(friend.getAvatarUrl());
		this.setAvatarThumbnailUrl(friend.getAvatarThumbnailUrl());
		this.setMessagesThreadId(friend.getMessagesThreadId());
		this.setIdUserFriend(friend.getIdUserFriend());
		this.setIdUser(friend.getIdUser());
		this.setAlias(friend.getAlias());
		this.setName(friend.getName());
		this.setFriendShipDate(friend.getFriendShipDate());
		this.setGamingScore(friend.getGamingScore());
		this.setFanType(friend.getFanType());
		setFriend(true);
	}
	
	public FriendExtended(FanContact fanContact, String idUserFriend){
		this.setAlias(fanContact.getAlias());
		if(fanContact.getContactExtended() != null){
			// Joins name and surname with one space and uses empty text for a null part. A null
			// surname leaves a trailing space, and both parts null give a single space.
			this.setName(String.format("%s %s", fanContact.getContactExtended().getName()!=null?fanContact.getContactExtended().getName():"",fanContact.getContactExtended().getSurname()!=null?fanContact.getContactExtended().getSurname():""));
			this.setMessagesThreadId(fanContact.getContactExtended().getMessagesThreadId());
		}
		// The contact's thumbnail name is stored as the avatar URL.
		this.setAvatarUrl(fanContact.getAvatarThumbnailName());
		this.setIdUserFriend(idUserFriend);
		this.setFanType(fanContact.getFanType());
		// A null isFriend value from the contact counts as not a friend.
		this.setFriend(fanContact.getIsFriend()!=null?fanContact.getIsFriend():false);
	}
	
	public boolean isFriend() {
		return friend;
	}

	public void setFriend(boolean friend) {
		this.friend = friend;
	}

    
}
