/*
 * Media item that adds a single video URL, which stays null until set.
 */
package com.dalnoren.mcclient.adapters.multimedia.beans;

public class VideoItem extends MultimediaItem {
	
	private String videoUrl = null;
	
	public String getVideoUrl(){
		return videoUrl;
	}
	
	public void setVideoUrl(String videoUrl){
		this.videoUrl = videoUrl;
	}
}
