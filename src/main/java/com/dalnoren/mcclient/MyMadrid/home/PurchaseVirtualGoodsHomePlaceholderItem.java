/*
 * Builds one pager page that shows up to three virtual goods in left, middle and right slots, each
 * with a thumbnail, a localized description and a price. The thumbnails are sized from the screen
 * width, and a slot with no good is left invisible. Tapping a filled slot records the tap through
 * the shared tracking listener and opens that good's detail view.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class PurchaseVirtualGoodsHomePlaceholderItem extends LinearLayout {
	
	/**
	 * These divide the available width to size the thumbnails (3 on phones, 4 on tablets); they
	 * are not the number of goods on a page.
	 */
	private static final int CONTENT_SIZE_PHONE = 3;
	private static final int CONTENT_SIZE_TABLET = 4;

	private final BITransactionListener transactionListener;
	
	View left;
	View middle;
	View right;
	ImageView thumbLeft;
	ImageView thumbMiddle;
	ImageView thumbRight;
	TextView titleLeft;
	TextView titleMiddle;
	TextView titleRight;
	TextView priceLeft;
	TextView priceMiddle;
	TextView priceRight;
	
	/**
	 * Goods at index 0, 1 and 2 of contents fill the left, middle and right slots in that order.
	 */
	public PurchaseVirtualGoodsHomePlaceholderItem(final Context context, ArrayList<VirtualGood> contents, BITransactionListener transactionListener) {
		super(context);
		final boolean isRTL  = Utils.isCurrentLanguageRTL(getContext());
		inflate(context, isRTL ? R.layout.item_placeholder_home_purchase_virtual_goods_rtl : R.layout.item_placeholder_home_purchase_virtual_goods, this);

		this.transactionListener = transactionListener;
		
		left = findViewById(R.id.left);
		middle = findViewById(R.id.middle);
		right = findViewById(R.id.right);				
		thumbLeft = (ImageView) findViewById(R.id.thumb_left);
		thumbMiddle = (ImageView) findViewById(R.id.thumb_middle);
		thumbRight = (ImageView) findViewById(R.id.thumb_right);
		titleLeft = (TextView) findViewById(R.id.tv_description_left);
		titleMiddle = (TextView) findViewById(R.id.tv_description_middle);
		titleRight = (TextView) findViewById(R.id.tv_description_right);
		priceLeft = (TextView) findViewById(R.id.tv_price_left);
		priceMiddle = (TextView) findViewById(R.id.tv_price_middle);
		priceRight = (TextView) findViewById(R.id.tv_price_right);
		
		int containerWidth = Utils.isTablet(getContext()) ? SizeUtils.getMainScreenLeftContainerWidth(getContext()) : SizeUtils.getScreenWidth(getContext());
		int contentSize = Utils.isTablet(getContext())? CONTENT_SIZE_TABLET: CONTENT_SIZE_PHONE;

		// Square thumbnail side: on a 1080 px phone at density 3, 50 dp is 150 px, so (1080 - 150)
		// / 3 = 310 px.
		int imageSize = (containerWidth - SizeUtils.getDpSizeInPixels(getContext(), 50))/contentSize;
		
		// One params object is shared by every thumbnail, so all get the same square size and are
		// centred horizontally in their slot.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
		
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		thumbLeft.setLayoutParams(layoutParams);
		thumbMiddle.setLayoutParams(layoutParams);
		// The right thumbnail is null-checked because the inflated layout may not contain it.
		if(thumbRight != null) {
			thumbRight.setLayoutParams(layoutParams);
		}

		requestLayout();
		
		// Empty slots are made INVISIBLE rather than GONE, so the filled slots keep their
		// positions.
		if(contents.isEmpty()) {
			left.setVisibility(View.INVISIBLE);
		} else {
			final VirtualGood vg = contents.get(0);
			left.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					processView(vg);					
				}
			});
			
			TextView tvLabelPrice = (TextView) findViewById(R.id.tv_label_price_left);
			tvLabelPrice.setText(Utils.getResource(getContext(), "Price"));

			titleLeft.setText(Utils.getLocaleDescription(getContext(), vg.getDescription()));
			// The localized price is shown with no decimal places.
			priceLeft.setText(Utils.stringFormat("%.0f", Utils.getLocalePrice(getContext(), vg.getPrice())));
			
			ImagesHandler.INSTANCE.loadImage(getContext(), vg.getPictureUrl(), thumbLeft);
		}
		
		if(contents.size()<2) {
			middle.setVisibility(View.INVISIBLE);
		} else {

			final VirtualGood vg = contents.get(1);
			middle.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					processView(vg);					
				}
			});
			TextView tvLabelPrice = (TextView) findViewById(R.id.tv_label_price_middle);
			tvLabelPrice.setText(Utils.getResource(getContext(), "Price"));
			titleMiddle.setText(Utils.getLocaleDescription(getContext(), vg.getDescription()));
			priceMiddle.setText(Utils.stringFormat("%.0f", Utils.getLocalePrice(getContext(), vg.getPrice())));
			
			ImagesHandler.INSTANCE.loadImage(getContext(), vg.getPictureUrl(), thumbMiddle);
		}
		
		// The right slot is filled only on tablets, where the parent section puts three goods on a
		// page; phone pages carry two.
		if(Utils.isTablet(getContext())) {
			if(contents.size()<3) {
				right.setVisibility(View.INVISIBLE);
			} else {

				final VirtualGood vg = contents.get(2);
				right.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
						processView(vg);					
					}
				});
				TextView tvLabelPrice = (TextView) findViewById(R.id.tv_label_price_right);
				tvLabelPrice.setText(Utils.getResource(getContext(), "Price"));
				titleRight.setText(Utils.getLocaleDescription(getContext(), vg.getDescription()));
				priceRight.setText(Utils.stringFormat("%.0f", Utils.getLocalePrice(getContext(), vg.getPrice())));
							
				ImagesHandler.INSTANCE.loadImage(getContext(), vg.getPictureUrl(), thumbRight);
			}
		}
	}

	/**
	 * Records the detail tap with the page index as the section and the listener's position, then
	 * opens the detail view with the good under "extra_virtual_good"; the cast requires the
	 * context to be a FragmentActivity.
	 */
	private void processView(VirtualGood vg) {
		// track action
		BITracker.setTriggeredBy("PURCHASE_VIRTUALGOOD_Detail", transactionListener.getFromSection(), null, null, transactionListener.getFromPosition());			
		// navigate
		Bundle bundle = new Bundle();		
		bundle.putSerializable("extra_virtual_good", vg);	
		NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VG_DETAIL", bundle);
	}
}
