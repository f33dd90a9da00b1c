/*
 * Shows the service menu as tabs, one per menu item keyed by its box id, each tab showing a list
 * for that box. Call initialize first, because it runs setup and supplies the activity, the filter
 * and the view that trades places with the tab content. Call setHighlightedServices before any tab
 * is added, because indicators read that list. Pressing an indicator expands the tab host and
 * hides the associated view, and the hide control collapses it again. refreshServices rebuilds
 * every tab from the data source, while refreshService refreshes a single tab's adapter.
 */
package com.dalnoren.mcclient.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.mp.BoxHandlerFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicesMenuTabHost extends TabHost implements ServicesMenuViewI {

	private ServicesMenuDelegate menuDelegate;

	private ServicesMenuDataSourceI menuDataSource;

	private CommonAbstractActivity activity;

	private BoxHandlerFilter mpFilter;

	/**
	 * Adapters by tab tag, filled by the content factory as each tab's list is created and emptied
	 * on every full refresh.
	 */
	protected Map<String, ServiceBoxAdapter> tabsAdapters = new HashMap<String, ServiceBoxAdapter>();

	private List<String> highlightedServicesIdentifiers;

	/**
	 * Reads the menu item from the row's R.id.menu_item tag and passes it to the delegate, or
	 * passes null when the row has no tag; the delegate must already be registered.
	 */
	protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			ServiceMenuItem menuItem = null;
			Object tag = view.getTag(R.id.menu_item);
			if (tag != null) {
				menuItem = (ServiceMenuItem) view.getTag(R.id.menu_item);
			}

			menuDelegate.onSelectMenu(parent, view, menuItem);
		}

	};

	/**
	 * Builds the ListView for a tab: the "inbox" tag gets an InboxAdapter, every other tag gets a
	 * ServiceBoxAdapter for that box id, and the adapter is stored in tabsAdapters under the same
	 * tag.
	 */
	private TabContentFactory servicesTabFactory = new TabContentFactory() {

		@Override
		public View createTabContent(String tag) {

			ListView list = new ListView(getContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			list.setLayoutParams(params);
			list.setDivider(new ColorDrawable(getResources().getColor(R.color.c_list_divider_color)));
			list.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.c_list_divider_height));
			list.setVerticalScrollBarEnabled(false);
			list.setCacheColorHint(Color.TRANSPARENT);

			ListAdapter adapter = null;
			if ("inbox".equals(tag)) {
				InboxAdapter inboxAdater = new InboxAdapter(activity);
				adapter = inboxAdater;
				tabsAdapters.put(tag, inboxAdater);
			} else {
				ServiceBoxAdapter menuAdapter = new ServiceBoxAdapter(activity, tag);
				adapter = menuAdapter;
				tabsAdapters.put(tag, menuAdapter);
			}

			list.setAdapter(adapter);
			list.setOnItemClickListener(itemClickListener);

			return list;
		}
	};

	public ServicesMenuTabHost(Context context) {
		super(context);
		buildLayout();
	}

	public ServicesMenuTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildLayout();
	}

	public void initialize(BoxHandlerFilter mpFilter, CommonAbstractActivity activity, View associatedView) {
		this.mpFilter = mpFilter;
		this.activity = activity;
		this.associatedContainer = associatedView;

		// A TabHost not hosted by a TabActivity needs setup before tabs can be added.
		this.setup();
	}

	@Override
	public void registerMenuDelegate(ServicesMenuDelegate delegate) {
		this.menuDelegate = delegate;
	}

	@Override
	public void registerMenuDataSource(ServicesMenuDataSourceI dataSource) {
		menuDataSource = dataSource;
	}

	protected View associatedContainer;

	protected View contentContainer;

	private void buildLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.menu_services_tabhost_layout, this);

		contentContainer = findViewById(R.id.home_services_content_container);
		View hideContainer = findViewById(R.id.home_services_content_hide);
		// Collapses the tab host to wrap its indicators, hides the tab content and shows the
		// associated view again; the LinearLayout params assume the parent is a LinearLayout.
		hideContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ServicesMenuTabHost.this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				ServicesMenuTabHost.this.contentContainer.setVisibility(View.GONE);
				ServicesMenuTabHost.this.associatedContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	private Button generateServicesIndicator(String title, final String boxId) {
		// Before the normal click handling switches tabs, the indicator makes the tab host fill
		// the remaining space with weight 1, shows the content and hides the associated view.
		Button indicator = new Button(getContext()) {
			public boolean performClick() {
				ServicesMenuTabHost.this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
				ServicesMenuTabHost.this.contentContainer.setVisibility(View.VISIBLE);
				ServicesMenuTabHost.this.associatedContainer.setVisibility(View.GONE);
				return super.performClick();
			}
		};
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.weight = 1f;
		indicator.setLayoutParams(params);
		indicator.setText(title);
		indicator.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

		// Highlighted box ids get their own text color and background selectors.
		if (highlightedServicesIdentifiers.contains(boxId)) {
			indicator.setTextColor(getResources().getColorStateList(R.drawable.servicestabhost_selector_text_color_highlighted));
		} else {
			indicator.setTextColor(getResources().getColorStateList(R.drawable.servicestabhost_selector_text_color));
		}
		indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.home_services_tab_text_size));
		indicator.setLines(1);
		indicator.setEllipsize(TextUtils.TruncateAt.END);

		if (highlightedServicesIdentifiers.contains(boxId)) {
			indicator.setBackgroundResource(R.drawable.servicestabhost_selector_inside_button_highlighted);
		} else {
			indicator.setBackgroundResource(R.drawable.servicestabhost_selector_inside_button);
		}
		return indicator;
	}

	public boolean addNewService(final ServiceMenuItem serviceItem) {
		boolean applicationAdded = false;
		if (serviceItem != null) {
			String boxId = serviceItem.getBox();
			if (boxId != null) {
				// The box id serves as the tab tag, the adapter key and the filter entry. Items
				// without a box id are skipped and false is returned.
				TabSpec tabSpec = newTabSpec(boxId);
				tabSpec.setIndicator(generateServicesIndicator(serviceItem.getTitle(), boxId));
				tabSpec.setContent(servicesTabFactory);
				addTab(tabSpec);
				if (mpFilter != null)
					mpFilter.addBoxId(boxId);
				applicationAdded = true;
			}
		}

		return applicationAdded;
	}

	public void setHighlightedServices(List<String> highlightedServicesIdentifiers) {
		this.highlightedServicesIdentifiers = highlightedServicesIdentifiers;
	}

	@Override
	public void refreshServices() {

		Log.d("DEBUGGING", "refreshServices called");
		// The current tag is kept so the same box can be selected again once the tabs are rebuilt.
		final String currentService = getCurrentTabTag();

		setCurrentTab(0);
		clearAllTabs();
		tabsAdapters.clear();

		if (this.mpFilter != null) {
			// Clearing and re-seeding with "services" happen under the filter's lock, so other
			// code that locks it does not see the filter empty between the two steps; each tab
			// added afterwards adds its own box id.
			synchronized (this.mpFilter) {
				this.mpFilter.clear();
				this.mpFilter.addBoxId("services");
			}
		}

		try {
			// A failure here is logged, and the tabs added before it stay.
			List<ServiceMenuItem> items = menuDataSource.getMenuItems("services");

			for (ServiceMenuItem item : items) {
				addNewService(item);
			}

		} catch (Exception ex) {
			Log.e("Home", "Error loading services", ex);
		}

		if (currentService != null) {
			setCurrentTabByTag(currentService);
		}

	}

	@Override
	public void refreshService(String productId) {
		// Only a tab whose content has been created has an adapter; other ids are ignored.
		ServiceBoxAdapter serviceAdapter = tabsAdapters.get(productId);
		if (serviceAdapter != null) {
			serviceAdapter.refreshAll();
		}
	}

}
