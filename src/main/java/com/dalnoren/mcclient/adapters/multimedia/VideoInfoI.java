/*
 * Video item contract: shared fields plus duration and audio channel count.
 */
package com.dalnoren.mcclient.adapters.multimedia;

public interface VideoInfoI extends MultimediaInfoI {
	
	public int getDuration();
	public int getAudioChannelCount();

}
