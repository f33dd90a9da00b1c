package com.dalnoren.mcclient.adapters.competitions;

import java.util.Date;

/**
 * A picture published during a live match: id, text, creation date and its two sizes.
 */
public class LiveMatchImage {

	private String imageUrl;

	private String largeImageUrl;

	private Date creationDate;

	private String imageId;

	private String imageText;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLargeImageUrl() {
		return largeImageUrl;
	}

	public void setLargeImageUrl(String largeImageUrl) {
		this.largeImageUrl = largeImageUrl;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setImageText(String imageText) {
		this.imageText = imageText;
	}
}
