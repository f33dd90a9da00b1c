package com.dalnoren.mcclient.adapters.club;

import java.util.HashMap;
import java.util.Map;

/**
 * A player of a squad: personal data, position and number, texts (profile, career, curiosities,
 * description, honours) and statistics per competition.
 */
public class PlayerVO {

	public enum DetailType { profile, career, curiosities, description, honours }

	private String birthDate;

	private String birthPlace;

	private String career;

	private String curiosities;

	private String description;

	private Integer fieldPosition;

	private String height;

	private String honours;

	private String imageUrl;

	private String name;

	private String nationality;

	private String number;

	private String position;

	private String profile;

	private String sportName;

	private Map<String, PlayerStatistics> statistics = new HashMap<String, PlayerStatistics>();

	private String weight;

	private String quote;

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getCareer() {
		return career;
	}

	public void setCareer(String career) {
		this.career = career;
	}

	public String getCuriosities() {
		return curiosities;
	}

	public void setCuriosities(String curiosities) {
		this.curiosities = curiosities;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getFieldPosition() {
		return fieldPosition;
	}

	public void setFieldPosition(Integer fieldPosition) {
		this.fieldPosition = fieldPosition;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHonours() {
		return honours;
	}

	public void setHonours(String honours) {
		this.honours = honours;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	/**
	 * The statistics stored without a competition code (under "default").
	 */
	public PlayerStatistics getStatistics() {
		return statistics.get("default");
	}

	public PlayerStatistics getStatistics(String competitionCode) {
		return statistics.get(competitionCode);
	}

	public void addStatistics(String competitionCode, PlayerStatistics playerStatistics) {
		statistics.put(competitionCode, playerStatistics);
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}
}
