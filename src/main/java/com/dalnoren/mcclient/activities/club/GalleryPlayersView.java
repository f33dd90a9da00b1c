/*
 * Stores a context and an id given at construction, and has no other behavior.
 */
package com.dalnoren.mcclient.activities.club;

import android.content.Context;

public class GalleryPlayersView {

	private Context context;
	private String id;

	public GalleryPlayersView(Context context, String id) {
		this.context = context;
		this.id = id;
	}

}
