/*
 * Formatted content for an image animation. The repetition count is fixed at construction. Timed
 * slides are appended to the list returned by getImages, and an optional final image is set
 * afterwards.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class AnimationSection implements FormattedContentI {
	
	private int repetitions;
	
	private String finalImage;
	
	/**
	 * Keeps slides in the order they are added.
	 */
	private List<ImageSlide> images = new LinkedList<ImageSlide>();
	
	public AnimationSection(int repetitions) {
		this.repetitions = repetitions;
	}

	public int getRepetitions() {
		return repetitions;
	}

	public String getFinalImage() {
		return finalImage;
	}

	public List<ImageSlide> getImages() {
		return images;
	}		

	public void setFinalImage(String finalImage) {
		this.finalImage = finalImage;
	}

	/**
	 * Inner, non-static class, so a slide needs an enclosing section, for example section.new
	 * ImageSlide(id, url, time).
	 */
	public class ImageSlide {
		
		private String id;
		
		private String imageUrl;
		
		private long time;
		
		public ImageSlide(String id, String imageUrl, long time) {
			this.id = id;
			this.imageUrl = imageUrl;
			this.time = time;
		}
	
		public String getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public long getTime() {
			return time;
		}
			
	}
	
	
	

}
