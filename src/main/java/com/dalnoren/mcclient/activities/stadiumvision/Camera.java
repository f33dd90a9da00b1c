package com.dalnoren.mcclient.activities.stadiumvision;

import java.io.Serializable;

/**
 * A replay camera of a stadium event: name, time offset, thumbnail and video (multicast and
 * unicast addresses).
 */
public class Camera implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String thumb;

	private int time;

	private String unicastThumb;

	private String unicastVideo;

	private String video;

	private int id;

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

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getUnicastThumb() {
		return unicastThumb;
	}

	public void setUnicastThumb(String unicastThumb) {
		this.unicastThumb = unicastThumb;
	}

	public String getUnicastVideo() {
		return unicastVideo;
	}

	public void setUnicastVideo(String unicastVideo) {
		this.unicastVideo = unicastVideo;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setId(int id) {
		this.id = id;
	}
}
