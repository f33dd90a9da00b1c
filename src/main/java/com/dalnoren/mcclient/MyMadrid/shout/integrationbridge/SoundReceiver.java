package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

/**
 * Callbacks from SoundManager about background music playback.
 */
public interface SoundReceiver {

	/**
	 * Called when background music playback finishes, either when the player
	 * completes or, if both startTime and endTime were given, after
	 * endTime - startTime.
	 * 
	 * @param assetsURL
	 *            URL of the sound that was played
	 */
	public void backgroundMusicPlaybackComplete(String assetsURL);

	/**
	 * Called instead of playing when background music is requested while music is already playing.
	 */
	public void backgroundMusicAlreadyPlaying();
}
