/*
 * Renders the rows of a drop-down selector as TextViews. A row shows its element when that element
 * is a String and empty text otherwise. The row at the parent ListSelectorView's selected position
 * gets the selected colour, the others the unselected one. Gravity defaults to LEFT and the
 * colours to resource values unless the constructor is given them.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;

import java.util.List;

public class SelectorListAdapter extends AbstractListAdapter {

	Context context;
	
	int gravity;
	
	int selectedItemColor;
	int unSelectedItemColor;

	
	public SelectorListAdapter(List<?> elements, Context context, int gravity) {
		super(elements);
		this.context = context;
		this.gravity = gravity;
		this.selectedItemColor = context.getResources().getColor(R.color.c_selector_selected_item_text_color);
		this.unSelectedItemColor = context.getResources().getColor(R.color.c_selector_text_color);
	}

	public SelectorListAdapter(List<?> elements, Context context, int gravity, int selectedItemColor, int unSelectedItemColor) {
		super(elements);
		this.context = context;
		this.gravity = gravity;
		this.selectedItemColor = selectedItemColor;
		this.unSelectedItemColor = unSelectedItemColor;
	}

	public SelectorListAdapter(List<?> elements, Context context) {
		super(elements);
		this.context = context;
		this.gravity = Gravity.LEFT;
		this.selectedItemColor = context.getResources().getColor(R.color.c_selector_selected_item_text_color);
		this.unSelectedItemColor = context.getResources().getColor(R.color.c_selector_text_color);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		String text = "";

		Object element = elements.get(position);
		
		if(element instanceof String) {
			text  = (String)element;
		}
		
		TextView resultView;
		
		// Recycled rows are reused as they are, which is why colour, typeface, gravity and text
		// are all set again below, so no old row's state remains.
		if (convertView == null) {

			resultView = createSelectorItemView();
			

		} else {
			
			resultView = (TextView)convertView;
			
		}

		// Outside a ListSelectorView the selection stays 0, so the first row is drawn as selected.
		int currentSelection = 0;
		
		if(parent instanceof ListSelectorView) {
			currentSelection = ((ListSelectorView)parent).getSelectedPosition();
		}
		
		// For example, with selected position 2, row 2 gets the selected colour and rows 0, 1 and
		// 3 the unselected one.
		boolean isSelected =  position == currentSelection;
		

		if (isSelected) {
			resultView.setTextColor(selectedItemColor);
		} else {
			resultView.setTextColor(unSelectedItemColor);
		}

		Typeface selector_typeface;
		// The style is derived from the row's current typeface and picked by a boolean resource
		// lookup.
		if(context.getResources().getBoolean(R.id.boldListSelector)){
			selector_typeface = Typeface.create(resultView.getTypeface(), Typeface.BOLD);		}
		else{
				selector_typeface = Typeface.create(resultView.getTypeface(), Typeface.NORMAL);
		}		
		resultView.setTypeface(selector_typeface);
		
		resultView.setGravity(gravity);
		resultView.setText(text);

		return resultView;
	}
	
	protected TextView createSelectorItemView() {
		
		// Inflated with no parent, so the list layout params are set here: full width, height by
		// content.
		TextView resultView = (TextView)View.inflate(context, R.layout.selector_item_layout, null);
		
		resultView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		return resultView;
	}

}
