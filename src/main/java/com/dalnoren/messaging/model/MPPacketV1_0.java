/*
 * Version 1.0 protocol packet. Version, id and command are fixed by the constructor. Sender,
 * destination, persistence, expiry, open mode, location and the carried object are set later.
 * Actions, resources and resource mappings start empty and are filled by changing what their
 * getters return. Read and shown flags start false and change only through their setters.
 */
package com.dalnoren.messaging.model;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MPPacketV1_0 implements MessagingProtocolPacketI {

	/**
	 * The "1.0" initializer is always replaced by the constructor's version argument, which may be
	 * any string.
	 */
	private String version = "1.0";

	/**
	 * Empty rather than null until setSender is called.
	 */
	private String sender = "";

	private String id;

	/**
	 * Likewise, the add default is always overwritten by the constructor's cmd.
	 */
	private MPCmd cmd = MPCmd.add;

	private String destId = null;

	/**
	 * Packets default to session persistence unless setPersistence is called.
	 */
	private MPPersistence persistence = MPPersistence.session;

	private Date expire;

	private MPOpen open;

	/**
	 * Integer.MAX_VALUE until setLocation stores a value clamped to zero or above.
	 */
	private int location = Integer.MAX_VALUE;

	private MessagingProtocolObjectI object;

	private List<Action> actions = new LinkedList<Action>();

	/**
	 * Keyed by string; putting a second resource under the same key replaces the first.
	 */
	private Map<String, Resource> resources = new HashMap<String, Resource>();

	/**
	 * Gives each resource its own string-to-string map, filled by callers through
	 * getResourceMapping.
	 */
	private Map<Resource, Map<String, String>> resourceMapping = new HashMap<Resource, Map<String, String>>();
	
	private boolean readed = false;
	
	private boolean showed = false;

	public enum MPPersistence {
		session, multisession
	}

	public enum MPCmd {
		add, replace, remove, removeContent
	}

	public enum MPOpen {
		subject, bodyfirst, body
	}

	public MPPacketV1_0(String version, String id, MPCmd cmd) {
		this.version = version;
		this.id = id;
		this.cmd = cmd;
	}

	public String getVersion() {
		return version;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getId() {
		return id;
	}

	public MPCmd getCmd() {
		return cmd;
	}

	public String getDestId() {
		return destId;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}

	public MPPersistence getPersistence() {
		return persistence;
	}

	public void setPersistence(MPPersistence persistence) {
		this.persistence = persistence;
	}

	public Date getExpire() {
		return expire;
	}

	public void setExpire(Date expire) {
		this.expire = expire;
	}

	public MPOpen getOpen() {
		return open;
	}

	public void setOpen(MPOpen open) {
		this.open = open;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		// Negative values are clamped, so setLocation(-5) stores 0, while 7 is stored as 7.
		this.location = (location >= 0 ? location : 0);
	}

	public MessagingProtocolObjectI getObject() {
		return object;
	}

	public void setObject(MessagingProtocolObjectI object) {
		this.object = object;
	}

	public List<Action> getActions() {
		return actions;
	}

	public Map<String, Resource> getResources() {
		return resources;
	}

	public Map<Resource, Map<String, String>> getResourceMapping() {
		return resourceMapping;
	}

	public boolean hasBeenReaded() {
		return readed;
	}	

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public boolean hasBeenShowed() {
		return showed;
	}

	public void setShowed(boolean showed) {
		this.showed = showed;
	}	

}
