/*
 * Shows a list of text labels in a horizontal gallery, highlights the selected label and reports
 * each selected position to a listener. initialize installs the selection handler, sets the
 * adapter and selects the starting position. The adapter highlights the starting item itself when
 * it first builds it, so the handler's first call only records that setup is done. Each later
 * selection moves the highlight from the remembered view to the newly selected one.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import com.dalnoren.mcclient.R;

import java.util.List;

public class CenteredHorizontalScroll extends Gallery {

	public interface CustomizedOnItemSelectedListener {
		public void positionSelected(int position);
	}

	/**
	 * Set by the first selection callback; until then the adapter, not the handler, applies the
	 * highlight.
	 */
	boolean initialized = false;
	/**
	 * The label that is currently highlighted; its background is reset to transparent when another
	 * label is selected.
	 */
	private TextView weekDisplayedView = null;
	private CustomizedOnItemSelectedListener listener = null;
	int initPosition = 0;

	private int selectedViewBackgroundResource = 0;
	
	private Context context;

	public CenteredHorizontalScroll(Context context) {
		super(context);
		this.context = context;
	}

	public CenteredHorizontalScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void initialize(List<String> labels, int initPosition) {
		// Installed before the adapter and the selection so that the setSelection below reaches
		// the handler.
		setItemSelectedListener();
		
		setAdapter(new CenteredHScrollAdapter(context, labels));
		this.initPosition = initPosition;
		setSelection(initPosition);
		
	}

	public void setListener(CustomizedOnItemSelectedListener listener) {
		this.listener = listener;
	}
	
	public void setSelectedViewBackground(int resId) {
		this.selectedViewBackgroundResource = resId;
	}

	private void setItemSelectedListener() {
		setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView parent, View view,
					int position, long id) {
				// The first callback is for initPosition, which getView has already highlighted,
				// so only the position is reported.
				if (!initialized) {
					initialized = true;
					if (listener != null)
						listener.positionSelected(position);
				} else {
					if (weekDisplayedView != null) {
						weekDisplayedView.setBackgroundResource(R.color.c_transparent);
						weekDisplayedView.setTextColor(getResources().getColor(
								R.color.c_scrolled_item_unselected));
					}

					view.setBackgroundResource(selectedViewBackgroundResource);
					((TextView) view).setGravity(Gravity.CENTER);
					((TextView) view).setTextColor(getResources().getColor(
							R.color.c_scrolled_item_selected));

					weekDisplayedView = (TextView) view;
					if (listener != null)
						listener.positionSelected(position);
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	public class CenteredHScrollAdapter extends GalleryAdapter {

		private List<String> labels = null;

		public CenteredHScrollAdapter(Context context, List<String> lables) {
			super(context, lables.size());
			this.labels = lables;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String text = labels.get(position);
			TextView result;
			if (convertView == null) {
				TextView item = (TextView) View.inflate(parent.getContext(),
						R.layout.horizontal_scrolled_item, null);

				item.setText(text);
				// Only a newly inflated view at the starting position is highlighted; a reused
				// view keeps its existing styling and only gets new text.
				if (position == initPosition && !initialized) {

					item.setBackgroundResource(selectedViewBackgroundResource);

					item.setTextColor(getResources().getColor(
							R.color.c_scrolled_item_selected));
					item.setGravity(Gravity.CENTER);
					weekDisplayedView = item;
				}

				result = item;
			} else {
				((TextView) convertView).setText(text);
				result = (TextView) convertView;
			}
			return result;

		}

	}

}
