package com.dalnoren.mcclient.view;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: holds the list of elements the rows are drawn from;
 * subclasses only build each row in getView.
 */
public abstract class AbstractListAdapter extends BaseAdapter {

	@SuppressWarnings("rawtypes")
	protected List elements;

	/**
	 * Starts with no elements; subclasses set them later with setElements.
	 */
	public AbstractListAdapter() {
	}

	public AbstractListAdapter(List<?> elements) {
		this.elements = elements;
	}

	@Override
	public int getCount() {
		return elements == null ? 0 : elements.size();
	}

	@Override
	public Object getItem(int position) {
		return elements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the elements and redraws the list.
	 */
	public void setElements(List<?> elements) {
		this.elements = elements;
		notifyDataSetChanged();
	}

	/**
	 * Redraws the rows after the elements changed in place.
	 */
	public void notifyOnChange() {
		notifyDataSetChanged();
	}
}
