/*
 * Serializable description of one advertisement: its type, link and image URLs, section, and
 * permanence and interval values. All fields are set once in the constructor and only read
 * afterwards.
 */
package com.dalnoren.mcclient.adapters.advertisment;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class structure, so changing the
 * fields changes it.
 */
public class Advertisment implements Serializable {
	
	private AdvertismentType type;
	private String linkUrl;
	private long permanence;
	private long interval;
	private String section;
	private String imageUrl;
	
	
	public Advertisment(AdvertismentType type, String linkUrl, long permanence, long interval, String section, String imageUrl) {
		this.type = type;
		this.linkUrl = linkUrl;
		this.permanence = permanence;
		this.interval = interval;
		this.section = section;
		this.imageUrl = imageUrl;
	}


	public AdvertismentType getType() {
		return type;
	}


	public String getLinkUrl() {
		return linkUrl;
	}


	public long getPermanence() {
		return permanence;
	}


	public long getInterval() {
		return interval;
	}


	public String getSection() {
		return section;
	}


	public String getImageUrl() {
		return imageUrl;
	}
}
