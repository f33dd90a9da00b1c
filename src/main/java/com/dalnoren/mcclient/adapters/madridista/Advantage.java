package com.dalnoren.mcclient.adapters.madridista;

/**
 * An advantage of the members' card: title, short and long description, pictures and its place in
 * the list.
 */
public class Advantage implements Comparable<Advantage> {

	private String description;

	private String imageUrl;

	private String title;

	private Long location;

	private String shortDescription;

	private String thumbnailUrl;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLocation(Long location) {
		this.location = location;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	/**
	 * Advantages are listed by their place in the list.
	 */
	@Override
	public int compareTo(Advantage other) {
		long a = location == null ? Long.MAX_VALUE : location;
		long b = other.location == null ? Long.MAX_VALUE : other.location;
		return a < b ? -1 : (a == b ? 0 : 1);
	}
}
