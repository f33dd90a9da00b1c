package com.dalnoren.mcclient.activities.stadiumvision;

import java.io.Serializable;

import java.util.ArrayList;

/**
 * A replay event of the stadium (a goal, a chance...): its name, thumbnails and the cameras that
 * filmed it.
 */
public class Event implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<Camera> cameras = new ArrayList<Camera>();

	private String name;

	private String thumb;

	private String unicastThumb;

	public ArrayList<Camera> getCameras() {
		return cameras;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getUnicastThumb() {
		return unicastThumb;
	}

	public void setUnicastThumb(String unicastThumb) {
		this.unicastThumb = unicastThumb;
	}
}
