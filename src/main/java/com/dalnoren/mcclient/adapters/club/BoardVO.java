package com.dalnoren.mcclient.adapters.club;

/**
 * A member of the club's board: id, name, rank, picture and biography, with birth data, working
 * area and trophies.
 */
public class BoardVO {

	private String biography;

	private String imageUrl;

	private String memberId;

	private String name;

	private String rank;

	private String birthDate;

	private String birthPlace;

	private String shortBiography;

	private String trophiesInfo;

	private String workingArea;

	public String getBiography() {
		return biography;
	}

	public void setBiography(String biography) {
		this.biography = biography;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public void setShortBiography(String shortBiography) {
		this.shortBiography = shortBiography;
	}

	public void setTrophiesInfo(String trophiesInfo) {
		this.trophiesInfo = trophiesInfo;
	}

	public void setWorkingArea(String workingArea) {
		this.workingArea = workingArea;
	}
}
