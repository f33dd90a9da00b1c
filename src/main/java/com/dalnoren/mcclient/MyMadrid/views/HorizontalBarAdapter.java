/*
 * Fills a LinearLayout with one inflated row per bar-graph item, showing a position number, a
 * title, a rounded value and a bar whose width is proportional to the value. The constructor sorts
 * the list in place, takes the last item's value as the full-width maximum and draws at once.
 * updateGraph redraws in one of two modes. Expanded shows every item. Collapsed shows the first
 * item, the last item and the item flagged show-always. In both modes positions count down from
 * the list size at index 0 to 1 at the last index.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HorizontalBarAdapter {

	/**
	 * Every constructor converts this to pixels into the static margin_sum_px, so all adapters
	 * share the latest value.
	 */
	public static final int MARGINS_SUM = 20;
	/** Dimension in pixels of the MARGINS_SUM */
	public static int margin_sum_px = 0;

	Context context;
	List<HorizontalBarItem> items;
	LayoutInflater inflater;
	LinearLayout container;
	boolean expanded = false;
	/**
	 * Value of the last item after sorting, used as the divisor for bar widths. It stays 0 for a
	 * null or empty list.
	 */
	Float maxValue = 0F;

	
	
	public HorizontalBarAdapter(Context context, LinearLayout container,
			List<HorizontalBarItem> items, boolean expanded) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.container = container;
		this.expanded = expanded;
		if(this.items != null && !this.items.isEmpty()) {
			// Sorts the caller's list in place using the items' own ordering.
			Collections.sort(this.items);

			maxValue = this.items.get(this.items.size() - 1).getValue().floatValue();
		}
		margin_sum_px = SizeUtils.getDpSizeInPixels(context, MARGINS_SUM);
		updateGraph();
	}

	public void updateGraph() {

		// A null or empty list leaves the container's current rows untouched.
		if(items != null && items.size() > 0) {
			container.removeAllViews();
			if(!expanded) {
				HorizontalBarItem show;
				HorizontalBarItem first = getFirst();
				HorizontalBarItem last = getLast();
				List<HorizontalBarItem> showItems = new ArrayList<HorizontalBarItem>();
				if((show = getShowAlways()) != null) {
					// getShowAlways set the position to index+1, and this turns it into size minus
					// index, the same number expanded mode gives. With 5 items and the flag at
					// index 2, the result is 5 - 3 + 1 = 3.
					show.setPosition(items.size() - show.getPosition() + 1);
					// Comparing indices keeps the flagged item from being added twice when it is
					// also the first or last item. In that case it takes the end position instead.
					if(items.indexOf(first) != items.indexOf(show)) {
						first.setPosition(items.size());
						showItems.add(first);
					} else
						show.setPosition(items.size());
					showItems.add(show);
					if(items.indexOf(last) != items.indexOf(show)) {
						last.setPosition(1);
						showItems.add(last);
					} else
						show.setPosition(1);
				} else {
					first.setPosition(items.size());
					showItems.add(first);
					// A one-item list yields a single row.
					if(first != last) {
						last.setPosition(1);
						showItems.add(last);
					}
				}
				for(HorizontalBarItem item : showItems) {			
					container.addView(getView(item));
				}
			} else {
			for (int i = 0 ; i < items.size() ; i++) {
				HorizontalBarItem item = items.get(i);
                // Index 0 gets the list size and the last index gets 1.
                item.setPosition(items.size() - i);
				container.addView(getView(item));
			}
		}
		}
	}

	private RelativeLayout getView(HorizontalBarItem item) {

		RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.horizontal_bar_item, null);
		TextView order = (TextView) view.findViewById(R.id.horizontal_bar_position);
		TextView value = (TextView) view.findViewById(R.id.horizontal_bar_value);
		TextView title = (TextView) view.findViewById(R.id.horizontal_bar_title);
	
		RelativeLayout indicator = (RelativeLayout) view.findViewById(R.id.horizontal_bar_indicator);
		View bar = view.findViewById(R.id.horizontal_bar_bar);

		order.setText(String.valueOf(item.getPosition()));
		value.setText(String.valueOf(Math.round(item.getValue().doubleValue())));
		title.setText(item.getTitle());

		
		if(item.isShowAlways()) {
			title.setTypeface(title.getTypeface(), Typeface.BOLD);
			value.setTypeface(title.getTypeface(), Typeface.BOLD);
			bar.setBackgroundColor(ContextCompat.getColor(context, ContextExtensionsKt.isBasket(context)?R.color.rm_basket: R.color.rm_blue));

		} else {
			title.setTypeface(title.getTypeface(), Typeface.NORMAL);
			value.setTypeface(title.getTypeface(), Typeface.NORMAL);
			bar.setBackgroundColor(ContextCompat.getColor(context, R.color.rm_light_gray));

		}

		indicator.getLayoutParams().width = getRelativeWidth(item.getValue().floatValue(), order,value);

		return view;
	}

	private int getRelativeWidth(float itemValue, TextView order, TextView value) {
		// Before layout the container width is 0, so the width from its layout params is used
		// instead.
		int totalWidth = container.getWidth();
		if (totalWidth == 0 && container.getLayoutParams() != null)
			totalWidth = container.getLayoutParams().width;

		// Takes the width left after the position label, the value label and the margin, scaled by
		// value over maxValue. With 500 px, labels of 40 and 60 px and a 40 px margin, an item
		// worth 5 out of a maximum of 10 gets 180 px.
		return (int)(((totalWidth-order.getLayoutParams().width - value.getLayoutParams().width-margin_sum_px)*(itemValue))/maxValue);

	}

	public void updateGraph(boolean state) {
		expanded = state;
		updateGraph();
	}

	/**
	 * updateGraph replaces the positions set here and in getLast before drawing.
	 */
	private HorizontalBarItem getFirst() {
		HorizontalBarItem item = null;
		if(items != null && items.size() > 0) {
			item = items.get(0);
			item.setPosition(1);
		}
		return item;
	}

	private HorizontalBarItem getLast() {
		HorizontalBarItem item = null;
		if(items != null && items.size() > 0) {
			item = items.get(items.size() - 1);
			item.setPosition(items.size());
		}
		return item;
	}

	/**
	 * If several items are flagged, the last one wins, and its position is set to index+1.
	 */
	private HorizontalBarItem getShowAlways() {
		HorizontalBarItem item = null;
		if(items != null) {
			for(int i = 0; i < items.size(); i++) {
				HorizontalBarItem tmp = items.get(i);
				if(tmp.isShowAlways()) {
					item = tmp;
					item.setPosition(i+1);
				}
			}
		}
		return item;
	}
}
