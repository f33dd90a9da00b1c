package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The category names of a virtual store spinner, one text row each.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

	public SpinnerArrayAdapter(Context context, List<String> names) {
		super(context, android.R.layout.simple_spinner_item, names);
	}
}
