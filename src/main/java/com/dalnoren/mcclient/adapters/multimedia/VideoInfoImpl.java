/*
 * Video item that also represents branches: content properties equal to the branch marker make it
 * a branch, and any other value is read as JSON for the duration.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfoImpl extends AbstractMultimediaInfo implements VideoInfoI {

	private static final String DURATION_PROP = "length";
	private int duration;
	private int audioChannelsCount = 1;
	boolean isBranch = false;

	@Override
	public int getDuration() {
		return duration;
	}

	@Override
	public int getAudioChannelCount() {
		return audioChannelsCount;
	}

	@Override
	protected void setContentProperties(String contentProperties) {

		if (contentProperties.equals(BRANCH_CONTENT_PROPERTIES)) {
			isBranch = true;
		} else {

			try {
				// Unreadable JSON or a missing length leaves the duration at 0 without raising,
				// unlike the audio item.
				this.duration = new JSONObject(contentProperties)
						.getInt(DURATION_PROP);
			} catch (JSONException e) {

			}

		}
	}

	@Override
	public boolean isBranch() {
		return isBranch;
	}

}
