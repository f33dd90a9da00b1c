/*
 * Feature flags and a welcome page mode read from JSON by Gson, which fills the package-private
 * fields by matching JSON keys to field names, so renaming a field changes the expected key.
 */
package com.dalnoren.mcclient.adapters.fotomatch;

import com.google.gson.Gson;

public class Configuration {

	boolean savePhotoEnabled;
	boolean reportEnabled;
	boolean commentEnabled;
	boolean shareEnabled;
	byte welcomePageMode;

	public boolean getSavePhotoEnabled() {
		return savePhotoEnabled;
	}

	public void setSavePhotoEnabled(boolean savePhotoEnabled) {
		this.savePhotoEnabled = savePhotoEnabled;
	}

	public boolean getReportEnabled() {
		return reportEnabled;
	}

	public void setReportEnabled(boolean reportEnabled) {
		this.reportEnabled = reportEnabled;
	}

	public boolean getCommentEnabled() {
		return commentEnabled;
	}

	public void setCommentEnabled(boolean commentEnabled) {
		this.commentEnabled = commentEnabled;
	}

	public boolean getShareEnabled() {
		return shareEnabled;
	}

	public void setShareEnabled(boolean shareEnabled) {
		this.shareEnabled = shareEnabled;
	}

	public byte getWelcomePageMode() {
		return welcomePageMode;
	}

	public void setWelcomePageMode(byte welcomePage) {
		this.welcomePageMode = welcomePage;
	}

	/**
	 * Uses no state of this instance and returns a new object; keys absent from the JSON leave
	 * booleans false and the mode 0, and malformed JSON makes Gson throw.
	 */
	public Configuration jsonToConfiguration(String response) {

		Gson gson = new Gson();
		Configuration conf = gson.fromJson(response, Configuration.class);
        return conf;

	}

}
