package com.dalnoren.mcclient.activities.stadiumvision;

import java.io.Serializable;

/**
 * A camera of the stadium that streams from a fixed address (streaming type 1) rather than over
 * the stadium's video channels: id, name and address.
 */
public class StaticCamera implements Serializable {

	private static final long serialVersionUID = 1L;

	String id;

	String name;

	String url;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
