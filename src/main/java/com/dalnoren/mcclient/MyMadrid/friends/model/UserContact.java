/*
 * Flat contact record (id, alias, name, avatar URL, fan type) built from SDK Friend or IndexedFan
 * objects, so both sources share one type. The static helpers map each input element, in iteration
 * order, to a new contact. Friend-based contacts use the friend's user id, not the owning user's
 * id, as their id.
 */
package com.dalnoren.mcclient.MyMadrid.friends.model;

import com.microsoft.mdp.sdk.model.fan.IndexedFan;
import com.microsoft.mdp.sdk.model.friends.Friend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserContact {
	private String id;
	private String alias;
	private String name;
	private String avatarUrl;
	private Integer fanType;

	public UserContact(String id, String alias, String name,
			String avatarUrl, Integer fanType) {
		super();
		this.id = id;
		this.alias = alias;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.fanType = fanType;
	}

	/**
	 * Takes the id from getIdUserFriend, so the contact identifies the friend rather than the user
	 * who owns the friendship.
	 */
	public UserContact(Friend friend) {
		this.id = friend.getIdUserFriend();
		this.alias = friend.getAlias();
		this.name = friend.getName();
		this.avatarUrl = friend.getAvatarUrl();
		this.fanType = friend.getFanType();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public Integer getFanType() {
		return fanType;
	}

	public void setFanType(Integer fanType) {
		this.fanType = fanType;
	}

	/**
	 * Returns a new ArrayList with one contact per element, in the collection's iteration order;
	 * an empty collection gives an empty list. The fan's picture URL becomes the avatar URL.
	 */
	public static List<UserContact> listFromIndexedFan(Collection<IndexedFan> lst) {
		List<UserContact> result = new ArrayList<UserContact>();
		for (IndexedFan indexedFan : lst) {
			result.add(new UserContact(indexedFan.getUserId(), indexedFan
					.getAlias(), indexedFan.getName(), indexedFan
					.getPictureUrl(), indexedFan.getFanType()));
		}
		return result;

	}

	/**
	 * Applies the same field mapping as the Friend constructor to every element.
	 */
	public static List<UserContact> listFromFriend(Collection<Friend> lst) {
		List<UserContact> result = new ArrayList<UserContact>();
		for (Friend indexedFan : lst) {
			result.add(new UserContact(indexedFan.getIdUserFriend(), indexedFan
					.getAlias(), indexedFan.getName(), indexedFan.getAvatarUrl(),
					indexedFan.getFanType()));
		}
		return result;

	}
}
