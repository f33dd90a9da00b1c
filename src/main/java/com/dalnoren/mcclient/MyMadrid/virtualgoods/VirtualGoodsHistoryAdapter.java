/*
 * Fills a LinearLayout with one row per FanVirtualGood, rather than backing an AdapterView.
 * refreshViews clears the container and then adds the view that getView builds for each position
 * in order. Each row shows a fixed localized title, the good's first description, the time since
 * it was acquired, and its image. The row layout is mirrored when the current language is
 * right-to-left.
 */
package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.fan.FanVirtualGood;

import java.util.ArrayList;
import java.util.List;

public class VirtualGoodsHistoryAdapter {
	private Context c;
	private List<FanVirtualGood> data = new ArrayList<FanVirtualGood>();
	private LinearLayout container;


	/**
	 * The list is kept by reference, so changes the caller makes to it show up on the next
	 * refreshViews.
	 */
	public VirtualGoodsHistoryAdapter(Context c, List<FanVirtualGood> data, LinearLayout container) {
		this.data = data;
		this.c = c;
		this.container = container;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public void refreshViews() {
		// Clearing first keeps repeated calls from stacking duplicate rows.
		container.removeAllViews();
	    for (int i = 0; i < getCount(); i++) {
	        View view = getView(i);
	        container.addView(view);
	    }
	}
	public long getItemId(int position) {
		return position;
	}   

	public View getView(int position) {

		// The row is inflated with no parent, so its layout params are set by hand to full width
		// and a 70dp height.
		View v = LayoutInflater.from(c).inflate(
				Utils.isCurrentLanguageRTL(c) ? R.layout.item_checkin_rtl : R.layout.item_checkin, null);
		v.setLayoutParams(
				new android.widget.AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(c, 70)));

		// Title
		TextView title = (TextView) v.findViewById(R.id.title);
		ImageView icon = (ImageView) v.findViewById(R.id.icon);
		TextView description = (TextView) v.findViewById(R.id.value);
		TextView time = (TextView) v.findViewById(R.id.time);
	
		

        title.setText(Utils.getResource(c, "YouVeWonThisVirtualGoodie"));

        FanVirtualGood fvg = (FanVirtualGood) getItem(position);
        // Only the first description entry is shown, so each good needs at least one description.
        description.setText(fvg.getDescription().get(0).getDescription());
        time.setText(Utils.getTimeAgo(c, fvg.getAdquisitionDate()));



		// Image loading
		ImagesHandler.INSTANCE.loadImage(c, fvg.getPictureUrl(),
				icon);
		
		// Both the picture and the thumbnail load into the same icon, and the thumbnail is
		// requested second.
		ImagesHandler.INSTANCE.loadImage(c, fvg.getThumbnailUrl(),
				icon);

		return v;
	}

}
