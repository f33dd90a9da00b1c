/*
 * Holds the metadata shared by every audio and video item, plus a list of child items for
 * branches. The factory in this package fills the fields through the protected setters and then
 * passes the raw content-properties string to the subclass. The subclass parses that string and
 * decides whether the item is a branch. Controllers later attach loaded children with
 * setMultimedia, and equality rests on the identifier alone.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractMultimediaInfo implements MultimediaInfoI {

	private String multimediaId;
	private String mimeType;
	private String title;
	private String thumbnailUrl;
	private String itemUrl;
	private Date createDate;
	private String owner;
	private String description;
	private int viewCount;
	private int score;
	private boolean payPerView;
	/**
	 * Starts as an empty list, so items whose children were never loaded return an empty list
	 * rather than null; setMultimedia stores the caller's list as given.
	 */
	private List<MultimediaInfoI> multimedia = new LinkedList<MultimediaInfoI>();

	public String getMultimediaId() {
		return multimediaId;
	}

	protected void setMultimediaId(String multimediaId) {
		this.multimediaId = multimediaId;
	}

	public String getMimeType() {
		return mimeType;
	}

	protected void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getTitle() {
		return title;
	}

	protected void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	protected void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getItemUrl() {
		return itemUrl;
	}

	public void setItemUrl(String itemUrl) {
		this.itemUrl = itemUrl;
	}

	public Date getCreateDate() {
		return createDate;
	}

	protected void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getOwner() {
		return owner;
	}

	protected void setOwner(String owner) {
		this.owner = owner;
	}

	public String getDescription() {
		return description;
	}

	protected void setDescription(String description) {
		this.description = description;
	}

	public int getViewCount() {
		return viewCount;
	}

	protected void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getScore() {
		return score;
	}

	protected void setScore(int score) {
		this.score = score;
	}

	public boolean isPayPerView() {
		return payPerView;
	}

	protected void setPayPerView(boolean payPerView) {
		this.payPerView = payPerView;
	}

	/**
	 * The factory calls this after every other field is set; each subclass turns the raw string
	 * into its own fields and branch flag, and may throw on input it cannot read.
	 */
	protected abstract void setContentProperties(String contentProperties);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI#
	 * getMultimedia()
	 */
	public List<MultimediaInfoI> getMultimedia() {
		return this.multimedia;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI#
	 * setMultimedia(java.util.List)
	 */
	public void setMultimedia(List<MultimediaInfoI> multimedias) {
		this.multimedia = multimedias;
	}
	
	@Override
	public boolean equals(Object o) {
		// Two items are equal when their identifiers match, whatever their other fields; the
		// argument is cast to this class to reach its private identifier.
		return (o != null && o instanceof MultimediaInfoI) ? multimediaId
				.equals(((AbstractMultimediaInfo) o).multimediaId) : false;
	}

	
	public abstract boolean isBranch();

}
