package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

/**
 * A virtual store page whose categories are chosen in a spinner the host owns: the page builds
 * the spinner's adapter and selection listener and hands them to the host through
 * virtualStoreSpinnerDataListener. mLastSelection is the position last chosen, -1 before any.
 */
public abstract class VirtualStoreSpinnerObservableView extends FrameLayout {

	protected VirtualStoreSpinnerDataListener virtualStoreSpinnerDataListener;
	protected ArrayAdapter mAdapter;
	protected AdapterView.OnItemSelectedListener mOnItemSelectedListener;
	protected int mLastSelection = -1;

	public VirtualStoreSpinnerObservableView(Context context) {
		super(context);
	}

	/** The host calls it when the page shows again; a page that keeps fan data reloads it here. */
	public void onResume() {
	}
}
