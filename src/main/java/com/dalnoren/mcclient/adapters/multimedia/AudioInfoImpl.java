/*
 * Audio item whose duration comes from the JSON content properties; it is never a branch.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioInfoImpl extends AbstractMultimediaInfo implements AudioInfoI {
	
	private static final String DURATION_PROP = "length";
	private int duration;
	/**
	 * Stays at 1; nothing in this class changes it.
	 */
	private int audioChannelsCount = 1;

	/* (non-Javadoc)
	 * @see com.dalnoren.mcclient.adapters.multimedia.AudioInfoI#getDuration()
	 */
	@Override
	public int getDuration() {
		return duration;
	}

	/* (non-Javadoc)
	 * @see com.dalnoren.mcclient.adapters.multimedia.AudioInfoI#getAudioChannelCount()
	 */
	@Override
	public int getAudioChannelCount() {
		return audioChannelsCount;
	}

	@Override
	protected void setContentProperties(String contentProperties) {
		try {
			// Reads the integer under the length key, so {"length":215} gives 215; malformed JSON
			// or a missing or non-integer value becomes an IllegalArgumentException, which aborts
			// the factory call.
			this.duration = new JSONObject(contentProperties)
					.getInt(DURATION_PROP);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public boolean isBranch() {
		return false;
	}
	
	
	
	

}
