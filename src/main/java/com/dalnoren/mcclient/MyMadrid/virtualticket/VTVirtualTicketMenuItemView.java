/*
 * A RelativeLayout menu row inflated from its own layout, with an image, title, selection marker
 * and "soon" label. The label text is filled in at construction, but the label appears only after
 * setSoon. Selection lives in the marker's visibility, which isCurrentSelected reads back. The
 * two-argument setEnabled also swaps the image and shows the title bold in blue, or normal in
 * gray.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class VTVirtualTicketMenuItemView extends RelativeLayout {

	ImageView image;
	ImageView selected;
	TextView title;
	TextView soon;
	
	public VTVirtualTicketMenuItemView(Context context, AttributeSet atts) {
		super(context, atts);
		inflate(getContext(), R.layout.view_virtual_ticket_vt_menu_item, this);
		
		image =(ImageView) findViewById(R.id.image);
		selected = (ImageView) findViewById(R.id.selected);
		title =(TextView) findViewById(R.id.title);
		soon =(TextView) findViewById(R.id.soon);
		soon.setText(Utils.getResource(getContext(), "SOON"));
	}
	
	public void init(String value, int resId) {
		title.setText(value);
		image.setImageResource(resId);
	}
	
	public void setTitle(String title) {
		this.title.setText(title);
	}
	
	public void setSoon() {
		this.soon.setVisibility(VISIBLE);
	}
	
	public void setCurrentSelected(boolean selected) {
		if(selected) {
			this.selected.setVisibility(VISIBLE);
		} else {
			this.selected.setVisibility(GONE);
		}
	}
	
	/**
	 * Sets the view's own enabled state, then restyles the row; the image resource is replaced in
	 * both cases.
	 */
	public void setEnabled(boolean enabled, int id) {
		setEnabled(enabled);
		image.setImageResource(id);
		title.setTypeface(null, enabled ? Typeface.BOLD : Typeface.NORMAL);
		if(enabled) {
			title.setTextColor(getResources().getColor(R.color.rm_blue));
		} else {
			title.setTextColor(getResources().getColor(R.color.rm_gray));
		}
	}
	
	/**
	 * Selection is read from the marker's visibility, so it reflects the last setCurrentSelected
	 * call.
	 */
	public boolean isCurrentSelected() {
		return selected.getVisibility() == VISIBLE;
	}

}
