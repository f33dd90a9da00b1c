/*
 * Mutable holder for one advertising rule. It records the destination and service, the ad server
 * and matching expression, and min, max and hide times. It also holds impression goal and
 * progress, the viewer name and parameters, link and image URLs, a click counter and an invalid
 * flag. Integer settings start at -1 and counters at 0 until a setter changes them. copyRule gives
 * a separate object carrying the same field values.
 */
package com.dalnoren.mcclient.adapters.advertisment;

public class AdServerRule {

	private int destinationId;

	private String serviceName;

	/**
	 * -1 and null are the starting values until the rule is filled in; destinationId alone starts
	 * at 0.
	 */
	private int adServerId = -1;
	private String expression = null;
	
	/**
	 * Setters store values as given with no range checks, so any ordering among min, max and hide
	 * times is left to callers.
	 */
	private int minTime = -1;
	private int maxTime = -1;
	private int hideTime = -1;

	private int impressionsGoalPercentage = -1;
	/**
	 * Counters start at 0, while the goal and achieved percentages start at -1, so the two kinds
	 * of starting value differ.
	 */
	private int impressionsCount = 0;
	private int impressionAchievedPercentage = -1;

	private String viewerName = null;
	private String viewerParams;
	private String linkUrl;
	private String imageUrl;

	private int clicksCount = 0;
	
	/**
	 * Set only from outside through setInvalid; nothing in this class reads it except the getter.
	 */
	private boolean isInvalid = false; 

	public int getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getAdServerId() {
		return adServerId;
	}

	public void setAdServerId(int adServerId) {
		this.adServerId = adServerId;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public int getMinTime() {
		return minTime;
	}

	public void setMinTime(int minTime) {
		this.minTime = minTime;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}

	public int getHideTime() {
		return hideTime;
	}

	public void setHideTime(int hideTime) {
		this.hideTime = hideTime;
	}

	public int getImpressionsGoalPercentage() {
		return impressionsGoalPercentage;
	}

	public void setImpressionsGoalPercentage(int impressionsGoalPercentage) {
		this.impressionsGoalPercentage = impressionsGoalPercentage;
	}

	public int getImpressionsCount() {
		return impressionsCount;
	}

	public void setImpressionsCount(int impressionsCount) {
		this.impressionsCount = impressionsCount;
	}

	public int getImpressionAchievedPercentage() {
		return impressionAchievedPercentage;
	}

	public void setImpressionAchievedPercentage(int impressionAchievedPercentage) {
		this.impressionAchievedPercentage = impressionAchievedPercentage;
	}

	public String getViewerName() {
		return viewerName;
	}

	public void setViewerName(String viewerName) {
		this.viewerName = viewerName;
	}

	public String getViewerParams() {
		return viewerParams;
	}

	public void setViewerParams(String viewerParams) {
		this.viewerParams = viewerParams;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getClicksCount() {
		return clicksCount;
	}

	public void setClicksCount(int clicksCount) {
		this.clicksCount = clicksCount;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public void setInvalid(boolean isInvalid) {
		this.isInvalid = isInvalid;
	}

	/**
	 * Copies every field except isInvalid, so the copy starts with isInvalid false whatever this
	 * rule holds. String fields share the same immutable instances, and later setter calls on
	 * either object do not affect the other.
	 */
	public AdServerRule copyRule() {
		AdServerRule copy = new AdServerRule();

		copy.setAdServerId(adServerId);
		copy.setClicksCount(clicksCount);
		copy.setDestinationId(destinationId);
		copy.setExpression(expression);
		copy.setHideTime(hideTime);
		copy.setImageUrl(imageUrl);
		copy.setImpressionAchievedPercentage(impressionAchievedPercentage);
		copy.setImpressionsCount(impressionsCount);
		copy.setImpressionsGoalPercentage(impressionsGoalPercentage);
		copy.setLinkUrl(linkUrl);
		copy.setMaxTime(maxTime);
		copy.setMinTime(minTime);
		copy.setServiceName(serviceName);
		copy.setViewerName(viewerName);
		copy.setViewerParams(viewerParams);

		return copy;
	}
}
