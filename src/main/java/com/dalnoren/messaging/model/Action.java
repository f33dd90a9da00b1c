/*
 * Describes one action in a packet's action list. Its id, mode, transport and sync flag are fixed
 * by the constructor. Data, section, service, the full-screen and hide flags, format and size are
 * set later through setters. Labels are per-language texts that callers add through the returned
 * list, which has no setter.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class Action {
	
	private String actionId;
	private ActionMode mode;
	private String data;
	private ActionTransport transport;
	private String section;
	private String service;
	private boolean fullScreen;
	private boolean hide;
	private boolean sync;
	/**
	 * Created empty and never replaced, so every getLabels call returns this same list.
	 */
	private List<InternationalizedText> labels = new LinkedList<InternationalizedText>();
	/**
	 * Stays null unless setFormat is called, since the constructor does not set it.
	 */
	private DataFormat format;
	/**
	 * Zero until setSize is called; any int is accepted unchecked.
	 */
	private int size;	
			
	public enum ActionMode {
		direct, data, remove, call, www, submit, showBox, back, embedded_www, showVideo
	}
	
	public enum ActionTransport {
		protocol, charging
	}

	public String getActionId() {
		return actionId;
	}

	public ActionMode getMode() {
		return mode;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public ActionTransport getTransport() {
		return transport;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

	
	
	public boolean isSync() {
		return sync;
	}

	/**
	 * Fields not passed here start as null or false: data, section, service, format, fullScreen
	 * and hide.
	 */
	public Action(String actionId, ActionMode mode, ActionTransport transport,
			boolean sync) {
		super();
		this.actionId = actionId;
		this.mode = mode;
		this.transport = transport;
		this.sync = sync;
	}

	public List<InternationalizedText> getLabels() {
		return labels;
	}

	public DataFormat getFormat() {
		return format;
	}

	public void setFormat(DataFormat format) {
		this.format = format;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	
	
	
	
}
