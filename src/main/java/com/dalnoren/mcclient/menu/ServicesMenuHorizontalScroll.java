/*
 * Shows the service menu as one horizontal row of image buttons inside a scroll view. The
 * constructors build a single horizontal LinearLayout child, addNewService turns each menu item
 * into a button in that row, and refreshServices empties the row and rebuilds it from the
 * registered data source. Register a delegate before any button can be clicked and a data source
 * before any refresh, since both are used without null checks.
 */
package com.dalnoren.mcclient.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;

import java.util.List;

public class ServicesMenuHorizontalScroll extends HorizontalScrollView implements ServicesMenuViewI {

	private static final String LOG_TAG = "ServicesMenuHorizontalScroll";
	
	/**
	 * The scroll view's only child; every service button is placed here.
	 */
	private LinearLayout container;
	
	private ServicesMenuDelegate menuDelegate;
	
	private ServicesMenuDataSourceI menuDataSource;
	
	public ServicesMenuHorizontalScroll(Context context) {
		super(context);
		buildLayout();
	}
	
	public ServicesMenuHorizontalScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildLayout();
	}
	
	private void buildLayout() {
		container = new LinearLayout(getContext());
		
		LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(params);
		container.setOrientation(LinearLayout.HORIZONTAL);
		
		addView(container);
	}
	
	/**
	 * Returns false and adds nothing when the item or its box id is null. The icon comes from the
	 * title icon URL, or from the subtitle icon URL when that is null.
	 */
	public boolean addNewService(final ServiceMenuItem serviceItem) {
		boolean applicationAdded = false;
		if (serviceItem != null) {
			String boxId = serviceItem.getBox();
			if (boxId != null) {
				Log.i(LOG_TAG, "New service to be added :"+serviceItem);
				ImageButton button = new ImageButton(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.rightMargin = 3;
				button.setLayoutParams(params);
				
				button.setBackgroundResource(R.drawable.btn_application_selector);
				
				String productHightlightPictureUrl = serviceItem.getTitleIconUrl();
				if (productHightlightPictureUrl == null) productHightlightPictureUrl = serviceItem.getSubTitleIconUrl();
				ResourcesManagerFactory.getResourcesManager().setImageForSource(productHightlightPictureUrl, button);
				
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						menuDelegate.onSelectMenu(null, v, serviceItem);
					}
				});
				// Integer.MAX_VALUE appends the button at the end; any other value is used as the
				// child index to insert at.
				int position = serviceItem.getPosition();
				if (position == Integer.MAX_VALUE) container.addView(button);
				else container.addView(button, position);
				applicationAdded = true;
			}
		}
		
		return applicationAdded;
	}

	@Override
	public void registerMenuDelegate(ServicesMenuDelegate delegate) {
		this.menuDelegate = delegate;
	}

	@Override
	public void registerMenuDataSource(ServicesMenuDataSourceI dataSource) {
		menuDataSource = dataSource;
	}

	@Override
	public void refreshService(String productId) {
		// The product id is not used; every refresh rebuilds the whole row.
		refreshServices();
	}

	@Override
	public void refreshServices() {
		Log.i(LOG_TAG, container.getChildCount() + " menu items painted  about to be removed when refershing services");
		// The row is emptied before loading, so if the data source throws, the row stays empty or
		// holds only the items added before the failure.
		container.removeAllViews();
		try {
			
			List<ServiceMenuItem> items = menuDataSource.getMenuItems("services");
			
			Log.i(LOG_TAG, items.size() + " menu items about to be painted");

			for (ServiceMenuItem item : items) {
				addNewService(item);
			}

		} catch (Exception ex) {
			Log.e("Home", "Error loading services", ex);
		}
	}
	
	public void cleanServices() {
		container.removeAllViews();
	}
}
