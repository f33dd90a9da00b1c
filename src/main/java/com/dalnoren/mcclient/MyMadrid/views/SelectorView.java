/*
 * Text view that acts as a drop-down over a separate ListSelectorView. setDropDownListView
 * attaches the list, hides it and installs its adapter. It must run before any click or
 * setSelection, because list stays null until then. A click on the view toggles the list. Picking
 * a row hides the list, updates the selection and the shown text, then calls the
 * ElementSelectedListener.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalnoren.mcclient.view.ListSelectorView;
import com.microsoft.mdp.sdk.model.calendar.Competition;

public class SelectorView extends AppCompatTextView {

    private ListSelectorView list = null;

    /**
     * Listener notified when an element of the list is selected.
     */
    private ElementSelectedListener listener = null;
    /**
     * Holds the last position passed to setSelection.
     */
    int positionSelected = 0;

	
	/**
	 * Scrolls the list so the row sits 20px from the top, marks it selected and refreshes the
	 * adapter so the row colours change. Then it shows the item's text here. The adapter must be a
	 * SelectorListAdapter and the item a Competition, or the casts throw.
	 */
	@SuppressLint("NewApi")
	public void setSelection(int position) {
		positionSelected = position;

		list.setSelectionFromTop(position, 20);
		list.setSelectedPosition(position);
		ListAdapter adapter = list.getAdapter();

		((SelectorListAdapter)adapter).notifyOnChange();

		String value = ((Competition) list.getAdapter()
				.getItem(position)).toString();
		// The text is only replaced when toString gives a non-null value.
		if (value != null) {
			setText(value);
		}
	}

    /**
     * Sets the drop down list.
     *
     * @param headerListView
     *            the header list view
     * @param list
     *            the list
     * @param spinnerListAdapter
     *            the spinner list adapter
     */
    public void setDropDownListView(
            TextView headerListView,
            ListSelectorView list,
            SelectorListAdapter spinnerListAdapter) {
        this.list = list;
        // The list starts hidden until this view is clicked.
        this.list.setVisibility(View.GONE);
        this.list.setAdapter(spinnerListAdapter);
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SelectorView.this.list.setVisibility(View.GONE);
                setSelection(position);
                // An ElementSelectedListener must be set through setOnItemClickListener before any
                // row is clicked.
                listener.onSelectedElement(position);
            }

        });

    }

    public SelectorView(final Context context) {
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

    /*
     * Shows or hides the list of the selector on click
     */
    public void init() {

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (list.getVisibility() == View.GONE) {
                    list.setVisibility(View.VISIBLE);

                } else list.setVisibility(View.GONE);


                // The optional outside click listener runs after the list has been toggled.
                if (externaListener!=null) {
                    externaListener.onClick(SelectorView.this);
                }
            }
        });

    }


    /**
     * Sets the callback for row picks, not an AdapterView click listener.
     */
    public void setOnItemClickListener(ElementSelectedListener listener) {
        this.listener = listener;
    }

    private OnClickListener externaListener;

    public void setExternaListener(OnClickListener externaListener) {
        this.externaListener = externaListener;
    }

    /**
     * The listener interface for receiving onSelectedElement events.
     */
    public interface ElementSelectedListener {

        /**
         * On selected element.
         *
         * @param position
         *            The position on the spinner.
         */
        public void onSelectedElement(int position);

    }

}
