/*
 * Formatted content showing one image by URL at a size factor, for example
 * ImageSize.medium.getFactor(), which is 30.
 */
package com.dalnoren.messaging.model;

public class ImageSection implements FormattedContentI {
	
	/**
	 * The large default is always overwritten by the constructor argument.
	 */
	private int sizeFactor = ImageSize.large.getFactor();
	
	private String imageUrl;

	public ImageSection(String imageUrl, int sizeFactor) {		
		this.imageUrl = imageUrl;
		this.sizeFactor = sizeFactor;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getSizeFactor() {
		return sizeFactor;
	}
		
	
	

}
