package com.dalnoren.mcclient.view;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * Base of the gallery adapters: a fixed number of images, counted once at construction;
 * subclasses build each image view in getView.
 */
public abstract class GalleryAdapter extends BaseAdapter {

	protected Context mContext;

	protected int viewsNumber;

	public GalleryAdapter(Context context, int viewsNumber) {
		this.mContext = context;
		this.viewsNumber = viewsNumber;
	}

	@Override
	public int getCount() {
		return viewsNumber;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
