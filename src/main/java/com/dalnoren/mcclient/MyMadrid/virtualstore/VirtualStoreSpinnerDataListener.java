/*
 * Callbacks that give a spinner an ArrayAdapter with a selected position, and an item selection
 * listener.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public interface VirtualStoreSpinnerDataListener {
	void onNewAdapter(ArrayAdapter adapter, int position);

	void onNewItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener);

}
