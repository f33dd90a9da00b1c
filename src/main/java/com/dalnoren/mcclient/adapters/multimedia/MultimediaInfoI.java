package com.dalnoren.mcclient.adapters.multimedia;

import java.util.Date;
import java.util.List;

public interface MultimediaInfoI {

	/**
	 * Content-properties value that marks a branch. The factory builds a video entry for it
	 * whatever the MIME type, and that entry then reports isBranch as true.
	 */
	public static final String BRANCH_CONTENT_PROPERTIES = "0";

	public abstract String getMultimediaId();

	public abstract String getMimeType();

	public abstract String getTitle();

	public abstract String getThumbnailUrl();

	public abstract String getItemUrl();

	public abstract Date getCreateDate();

	public abstract String getOwner();

	public abstract String getDescription();

	public abstract int getViewCount();

	public abstract int getScore();

	public abstract boolean isPayPerView();

	/**
	 * Get the multimedia included in the branch
	 * 
	 * @return List - List of multimedia items included in this branch. Empty
	 *         list if this is not a branch.
	 */
	public abstract List<MultimediaInfoI> getMultimedia();

	/**
	 * Set the multimedia included in the branch
	 * 
	 * @param multimedias
	 *            - List of multimedia items included in the branch
	 */
	public abstract void setMultimedia(List<MultimediaInfoI> multimedias);

	/**
	 * @return Whether this object represents a branch of multimedia
	 */
	public abstract boolean isBranch();

}
