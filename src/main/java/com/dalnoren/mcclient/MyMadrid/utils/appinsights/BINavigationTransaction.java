/*
 * Holds the ten text fields of one navigation event: a trigger, a from side (view, section,
 * subsection, params, position) and a to side (view, section, subsection, params). The
 * constructors turn null into the empty string, so a freshly built object never returns null from
 * a getter. The setters store whatever they get, null included. Getters and setters are plain
 * field access with no other checks.
 */
package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

public class BINavigationTransaction {
	
	private String triggeredBy;
	private String fromView;
	private String fromSection;
	private String fromSubsection;
	private String fromParams;
	private String fromPosition;
	private String toView;
	private String toSection;
	private String toSubsection;
	private String toParams;

	/**
	 * Starts every field on both sides as the empty string.
	 */
	public BINavigationTransaction() {
		super();
		this.triggeredBy = "";
		this.fromView = "";
		this.fromSection = "";
		this.fromSubsection = "";
		this.fromParams = "";
		this.fromPosition = "";
		this.toView = "";
		this.toSection = "";
		this.toSubsection = "";
		this.toParams = "";
	}

	/**
	 * Fills only the trigger and the from side, and each null argument becomes "". The to side
	 * starts empty and can only be filled through its setters. For example, passing null for
	 * fromParams makes getFromParams() return "".
	 */
	public BINavigationTransaction(String triggeredBy, String fromView, String fromSection, String fromSubsection,
			String fromParams, String fromPosition) {
		super();
		this.triggeredBy = triggeredBy == null ? "" : triggeredBy;
		this.fromView = fromView == null ? "" : fromView;
		this.fromSection = fromSection == null ? "" : fromSection;
		this.fromSubsection = fromSubsection == null ? "" : fromSubsection;
		this.fromParams = fromParams == null ? "" : fromParams;
		this.fromPosition = fromPosition == null ? "" : fromPosition;
		this.toView = "";
		this.toSection = "";
		this.toSubsection = "";
		this.toParams = "";
	}
	
	/**
	 * Passes null for params and position, so both end up as the empty string.
	 */
	public BINavigationTransaction(String triggeredBy, String fromView, String fromSection, String fromSubsection) {
		this(triggeredBy, fromView, fromSection, fromSubsection, null, null);
	}

	public String getTriggeredBy() {
		return triggeredBy;
	}

	/**
	 * This setter has no null check, unlike the constructors, so setTriggeredBy(null) makes
	 * getTriggeredBy() return null.
	 */
	public void setTriggeredBy(String triggeredBy) {
		this.triggeredBy = triggeredBy;
	}

	public String getFromView() {
		return fromView;
	}

	public void setFromView(String fromView) {
		this.fromView = fromView;
	}

	public String getFromSection() {
		return fromSection;
	}

	public void setFromSection(String fromSection) {
		this.fromSection = fromSection;
	}

	public String getFromSubsection() {
		return fromSubsection;
	}

	public void setFromSubsection(String fromSubsection) {
		this.fromSubsection = fromSubsection;
	}

	public String getFromParams() {
		return fromParams;
	}

	public void setFromParams(String fromParams) {
		this.fromParams = fromParams;
	}

	public String getFromPosition() {
		return fromPosition;
	}

	public void setFromPosition(String fromPosition) {
		this.fromPosition = fromPosition;
	}

	public String getToView() {
		return toView;
	}

	public void setToView(String toView) {
		this.toView = toView;
	}

	public String getToSection() {
		return toSection;
	}

	public void setToSection(String toSection) {
		this.toSection = toSection;
	}

	public String getToSubsection() {
		return toSubsection;
	}

	public void setToSubsection(String toSubsection) {
		this.toSubsection = toSubsection;
	}

	public String getToParams() {
		return toParams;
	}

	public void setToParams(String toParams) {
		this.toParams = toParams;
	}

}
