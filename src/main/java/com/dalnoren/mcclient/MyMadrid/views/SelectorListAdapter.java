/*
 * Adapter that builds each list row in code. A row is a 35dp RelativeLayout holding a vertically
 * centred TextView and a 1dp bottom separator, reused through a holder stored in the view's tag.
 * The text colour marks the row whose position equals the parent ListSelectorView's selected
 * position. The last row hides its separator.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;

import java.util.List;

public class SelectorListAdapter extends AbstractListAdapter {

	Context context;
	int gravity;
	int selectedItemColor;
	int unSelectedItemColor;

	/**
	 * Pixel sizes for 18dp, 15dp and 1dp, worked out once in the constructor and reused for every
	 * row.
	 */
	int dp18 = 0;
	int dp15 = 0;
	int dp1 = 0;

	/**
	 * Right-to-left languages get END gravity; all others get START.
	 */
	public SelectorListAdapter(List<?> elements, Context context) {
		this(elements, context, Utils.isCurrentLanguageRTL(context) ? Gravity.END
				: Gravity.START);
	}

	/**
	 * Selected rows default to the pink colour and unselected rows to the blue.
	 */
	public SelectorListAdapter(List<?> elements, Context context, int gravity) {
		this(elements, context, gravity, context.getResources().getColor(
				R.color.rm_pink), context.getResources().getColor(
				R.color.rm_blue));
	}

	public SelectorListAdapter(List<?> elements, Context context, int gravity,
			int selectedItemColor, int unSelectedItemColor) {
		super(elements);
		this.context = context;
		this.gravity = gravity;
		this.selectedItemColor = selectedItemColor;
		this.unSelectedItemColor = unSelectedItemColor;

		this.dp18 = SizeUtils.getDpSizeInPixels(context, 18);
		this.dp15 = SizeUtils.getDpSizeInPixels(context, 15);
		this.dp1 = SizeUtils.getDpSizeInPixels(context, 1);
	}

	private class SelectorHolder {
		TextView textCompetition;
		View separator;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The row text is whatever the element's toString returns.
		String text = elements.get(position).toString();

		SelectorHolder h;
		// Views are built only when there is no recycled row; a recycled row gets its views back
		// from the holder in its tag.
		if (convertView == null) {
			convertView = new RelativeLayout(context);

			AbsListView.LayoutParams alp = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(context, 35));
			convertView.setLayoutParams(alp);

			TextView textCompetition = new TextView(context);
			textCompetition.setTextSize(16);

            textCompetition.setPadding(dp18, 0, dp18, 0);
            RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			r.addRule(RelativeLayout.CENTER_VERTICAL);

			textCompetition.setLayoutParams(r);
			((RelativeLayout) convertView).addView(textCompetition);

			View v = new View(context);
			v.setBackgroundColor(context.getResources().getColor(
					R.color.rm_light_gray));

			RelativeLayout.LayoutParams rv = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dp1);
			rv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            rv.setMargins(dp15, 0, dp15, 0);
			v.setLayoutParams(rv);

			((RelativeLayout) convertView).addView(v);

			h = new SelectorHolder();
			h.textCompetition = textCompetition;
			h.separator = v;

			convertView.setTag(h);
		} else {
			h = (SelectorHolder) convertView.getTag();
		}

		// If the parent is not a ListSelectorView, position 0 is treated as the selected one.
		int currentSelection = 0;
		if (parent instanceof ListSelectorView) {
			currentSelection = ((ListSelectorView) parent).getSelectedPosition();
		}

		if (position == currentSelection) {
			h.textCompetition.setTextColor(selectedItemColor);
		} else {
			h.textCompetition.setTextColor(unSelectedItemColor);
		}

		// Visibility is set both ways because a recycled row may last have been used as the final
		// row.
		if (position == getCount() - 1) {
			h.separator.setVisibility(View.GONE);
		} else {
			h.separator.setVisibility(View.VISIBLE);
		}

		// Gravity and text are reapplied on every call so a recycled row never shows stale values.
		h.textCompetition.setGravity(gravity);
		h.textCompetition.setText(text);

		return convertView;
	}
}
