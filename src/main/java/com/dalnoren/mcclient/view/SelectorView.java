/*
 * A TextView acting as a drop-down: each click toggles an attached ListSelectorView between
 * visible and gone. setDropDownListView must be called before any click or setSelection, because
 * both use the list. Picking a row hides the list, applies the selection and notifies the listener
 * given to setOnItemClickListener, which must be set before a row is picked.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

public class SelectorView extends TextView {

	private ListSelectorView list = null;

	int positionSelected = 0;
	
	private ElementSelectedListener listener = null;
	
	public SelectorView(Context context) {
		super(context);
		
		init();

	}

	public SelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}

	public SelectorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
		
	}

	/**
	 * Scrolls the row to 20 pixels from the top and records it as the list's selected position. It
	 * then asks the adapter, which must be a SelectorListAdapter, to redraw so the selected colour
	 * moves. The label changes only when the item is a String.
	 */
	public void setSelection(int position) {
		positionSelected = position;
		list.setSelectionFromTop(position, 20);
		list.setSelectedPosition(position);
		ListAdapter adapter = list.getAdapter();


		((SelectorListAdapter)adapter).notifyOnChange();
		
		Object label = list.getAdapter().getItem(position);

		if (label instanceof String) {
			setText((String) label);
		}
	}

	public void setDropDownListView(TextView headerListView,
			ListSelectorView listView, SelectorListAdapter adapter) {
		this.list = listView;
		// The list starts hidden until the selector is clicked.
		list.setVisibility(GONE);
		SelectorListAdapter adapterList = adapter;
		list.setAdapter(adapterList);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list is hidden before the selection is applied and the listener runs.
				list.setVisibility(GONE);

				setSelection(position);
				
				listener.onSelectedElement(position);

			}
		});
		
	}

	private void init() {
		
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (list.getVisibility() == GONE)
					list.setVisibility(VISIBLE);
				else
					list.setVisibility(GONE);

			}
		});
		
	}
	
	 public interface ElementSelectedListener {
	     
		 public void onSelectedElement(int position);
	     
	 }

	 public void setOnItemClickListener(ElementSelectedListener  listener) {
	 	    this.listener = listener;
	 }
	 
}
