package com.dalnoren.mcclient.adapters.multimedia.beans;

/**
 * A highlight video of a match: id, title, description, length, thumbnail and video address.
 */
public class HighlightsVideoItem {

	private String id;

	private String title;

	private String videoUrl;

	private String description;

	private Long length;

	private String thumbnailUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLength(Long length) {
		this.length = length;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
}
