package com.dalnoren.mcclient.adapters.fotostar;

import java.util.List;

/**
 * A FotoStar figure: id, text, picture and the pictures of its poses.
 */
public class FotoStarItem {

	private List<String> imageUrls;

	private Integer itemId;

	private String itemImageUrl;

	private String itemText;

	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getItemImageUrl() {
		return itemImageUrl;
	}

	public void setItemImageUrl(String itemImageUrl) {
		this.itemImageUrl = itemImageUrl;
	}

	public String getItemText() {
		return itemText;
	}

	public void setItemText(String itemText) {
		this.itemText = itemText;
	}
}
