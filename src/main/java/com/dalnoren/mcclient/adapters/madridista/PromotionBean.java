package com.dalnoren.mcclient.adapters.madridista;

import java.util.Date;

/**
 * A promotion for members: id, title, descriptions, pictures and its publish and end dates.
 */
public class PromotionBean implements Comparable<PromotionBean> {

	private String description;

	private Date endDate;

	private String id;

	private String imageUrl;

	private String longDescription;

	private Date pubDate;

	private String thumbnailUrl;

	private String title;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Promotions are listed newest first; those without a publish date go last.
	 */
	@Override
	public int compareTo(PromotionBean other) {
		if (pubDate == null || other.pubDate == null) {
			return pubDate == null ? (other.pubDate == null ? 0 : 1) : -1;
		}
		return other.pubDate.compareTo(pubDate);
	}
}
