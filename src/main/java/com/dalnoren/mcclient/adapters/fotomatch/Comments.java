package com.dalnoren.mcclient.adapters.fotomatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments of a FotoMatch picture, read by Gson (the list under "comments"); the
 * controller adds each new page to the comments it already holds.
 */
public class Comments {

	private List<Comment> comments = new ArrayList<Comment>();

	public List<Comment> getComments() {
		return comments;
	}

	public void addComments(List<Comment> newComments) {
		comments.addAll(newComments);
	}
}
