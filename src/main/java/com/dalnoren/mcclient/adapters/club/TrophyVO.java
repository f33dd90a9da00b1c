package com.dalnoren.mcclient.adapters.club;

/**
 * A trophy the club won: name, times won, seasons, description and picture.
 */
public class TrophyVO {

	private String description;

	private String imageURL;

	private String name;

	private String number;

	private String seasons;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getSeasons() {
		return seasons;
	}

	public void setSeasons(String seasons) {
		this.seasons = seasons;
	}
}
