/*
 * Builds typed multimedia items from the fields of one listing row. The mime type and content
 * properties choose AudioInfoImpl or VideoInfoImpl, and the shared fields are set through the
 * protected setters. The chosen subclass parses the content properties last.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import java.util.Date;

public class MultimediaInfoFactory {

	public static MultimediaInfoI create(String multimediaId, String mimeType,
			String title, String thumbnailUrl, Date createDate, String creator,
			String description, int views, int score, boolean payPerView,
			String contentProperties) {
		// Without an item URL argument, the item's URL stays null.
		return create(multimediaId, mimeType, title, thumbnailUrl, createDate,
				creator, description, views, score, payPerView,
				contentProperties, null);
	}

	public static MultimediaInfoI create(String multimediaId, String mimeType,
			String title, String thumbnailUrl, Date createDate, String creator,
			String description, int views, int score, boolean payPerView,
			String contentProperties, String itemUrl) {

		AbstractMultimediaInfo multimedia = null;

		// Checks are case-insensitive and ordered: "AUDIO/mpeg" gives an audio item, while
		// "text/plain" with content properties "0" gives a VideoInfoImpl that marks itself a
		// branch; anything else throws IllegalArgumentException.
		if (mimeType.toLowerCase().startsWith("audio/")) {
			multimedia = new AudioInfoImpl();
		} else if (mimeType.toLowerCase().startsWith("video/")
				|| contentProperties.equals("0")) {

			multimedia = new VideoInfoImpl();
		} else {
			throw new IllegalArgumentException();
		}

		multimedia.setCreateDate(createDate);
		multimedia.setDescription(description);
		multimedia.setMimeType(mimeType);
		multimedia.setMultimediaId(multimediaId);
		multimedia.setOwner(creator);
		multimedia.setPayPerView(payPerView);
		multimedia.setScore(score);
		multimedia.setThumbnailUrl(thumbnailUrl);
		multimedia.setTitle(title);
		multimedia.setViewCount(views);
		multimedia.setItemUrl(itemUrl);
		multimedia.setContentProperties(contentProperties);

		return multimedia;

	}

}
