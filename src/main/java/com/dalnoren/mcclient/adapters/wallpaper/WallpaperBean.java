package com.dalnoren.mcclient.adapters.wallpaper;

/**
 * A wallpaper: id, title, subtitle and the addresses of its thumbnail, preview and full image.
 */
public class WallpaperBean {

	private String previewImageUrl;

	private String subtitle;

	private String thumbnailImageUrl;

	private String title;

	private String wallpaperImageUrl;

	private Integer id;

	public String getPreviewImageUrl() {
		return previewImageUrl;
	}

	public void setPreviewImageUrl(String previewImageUrl) {
		this.previewImageUrl = previewImageUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWallpaperImageUrl() {
		return wallpaperImageUrl;
	}

	public void setWallpaperImageUrl(String wallpaperImageUrl) {
		this.wallpaperImageUrl = wallpaperImageUrl;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
