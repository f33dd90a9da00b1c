/*
 * Builds a tab host whose tabs are drawn as a row of buttons, with a small subtitle strip between
 * the button row and the tab content. initialize stacks a TabWidget, the subtitle and a content
 * frame in a vertical layout, then calls setup. The addButton*Tab methods create an indicator
 * button and pass the spec to addTabSpec, which records each tag's subtitle text and visibility
 * before adding the tab. On a tab change, onTabChanged reads those records to update the subtitle,
 * then forwards the tag to the caller's listener. Background resources and spacing must be set
 * before tabs are added, because they are applied while each button is created.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;

import java.util.HashMap;
import java.util.Map;

public class ButtonTabHost extends TabHost implements TabHost.OnTabChangeListener{

	/**
	 * Caller's listener, kept separate because the host itself is registered as the TabHost
	 * listener in initialize.
	 */
	private OnTabChangeListener listener;
	private Typeface selector_typeface = null;
	/**
	 * Keyed by tab tag; filled in addTabSpec and emptied in clearAllTabs so the entries stay in
	 * step with the tabs.
	 */
	private Map<String, String> tabsSectionTitle = new HashMap<String,String>();
	/**
	 * Holds View.VISIBLE or View.GONE per tag, passed directly to setVisibility when the tab
	 * changes.
	 */
	private Map<String, Integer> tabsTitleVisibility = new HashMap<String,Integer>();

	private LinearLayout mainContainer;
	private TabWidget widget;
	private FrameLayout frameContent;
	private CustomTextView subTabTitle;

	/**
	 * Backgrounds for the first, last, middle and single buttons, picked by position in
	 * generateSpecButtonIndicator.
	 */
	private int leftButtonBgResId = R.drawable.buttontabhost_selector_left_button;
	private int rightButtonBgResId = R.drawable.buttontabhost_selector_right_button;
	private int insideButtonBgResId = R.drawable.buttontabhost_selector_inside_button;
	private int uniqueButtonBgResId = R.drawable.buttontabhost_selector_whole_button;
	private int tabButtonsSeparationWidth = 0; // px

	
	public ButtonTabHost(Context context) {
		super(context);
		initialize();
	}

	public ButtonTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * Children are added in the order button row, subtitle, content, so the subtitle sits between
	 * the tabs and their content.
	 */
	private void initialize() {
		
		// Calls the superclass method because this class overrides setOnTabChangedListener to
		// store the caller's listener; calling the override would only store this object as its
		// own forwarding target, so onTabChanged would call itself.
		super.setOnTabChangedListener(this);
		
		// Main parent layout - can be changed for other containers if needed
    	mainContainer = new LinearLayout(getContext()); 
    	mainContainer.setOrientation(LinearLayout.VERTICAL);
    	mainContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	addView(mainContainer);
        
    	// Tabs Widget - Don't change!
    	widget = new TabWidget(getContext());
    	// TabHost.setup finds the widget and the content frame by these framework ids, so both ids
    	// must be set before setup runs.
    	widget.setId(android.R.id.tabs);
    	widget.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	widget.setDividerDrawable(null);
    	widget.setPadding(10, 1, 10, 1);
    	mainContainer.addView(widget);
       
    	
    	// Sub title to show below the tabhost
    	subTabTitle = new CustomTextView(getContext());
    	if (getResources().getBoolean(R.id.boldTabHost)) {
    	    selector_typeface = Typeface.create(subTabTitle.getTypeface(), Typeface.BOLD);
    	} else {
    	    selector_typeface = Typeface.create(subTabTitle.getTypeface(), Typeface.NORMAL);
    	}

    	subTabTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	subTabTitle.setBackgroundColor(getResources().getColor(R.color.c_tab_subtitle_text_bg_color));
    	subTabTitle.setGravity(Gravity.CENTER_HORIZONTAL);
    	subTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    	subTabTitle.setTypeface(selector_typeface);
    	subTabTitle.setTextColor(getResources().getColor(R.color.c_tab_subtitle_text_color));
    	mainContainer.addView(subTabTitle);
    
    	// Tab Content - Don't change!
    	frameContent = new FrameLayout(getContext());
    	frameContent.setId(android.R.id.tabcontent);
    	frameContent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	mainContainer.addView(frameContent);
    	
    	// Must come after both id-tagged children have been added; tabs can only be added after
    	// this call.
    	setup();
    }
	
	public void addContentSeparatorView(View sepView) {
		// Inserting at the content frame's index puts the separator just after the subtitle and
		// directly above the content.
		int contentIndex = mainContainer.indexOfChild(frameContent);
		mainContainer.addView(sepView, contentIndex);
	}
	
	public void setTabContainerBackgroundResource(int resId) {
		widget.setBackgroundResource(resId);
	}
	
	public void setTabSubtitleBackgroundResource(int resId) {
		subTabTitle.setBackgroundResource(resId);
	}

	public void setTabWidgetPadding(int left, int top, int right, int bottom) {
		widget.setPadding(left, top, right, bottom);
	}
		
	public void setTabContentLayoutMargins(int left, int top, int right, int bottom) {
		// Relies on the content frame having the LinearLayout params set in initialize; the
		// margins are changed in place on that params object.
		View tabContent = this.getTabContentView();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContent.getLayoutParams();
		params.leftMargin = left;
		params.topMargin = top;
		params.rightMargin = right;
		params.bottomMargin = bottom;
	}
	
	/**
	 * Affects only buttons created afterwards, plus earlier neighbours that get restyled when a
	 * new tab is added next to them.
	 */
	public void setButtonsTabBackground(int leftButtonBgResId, int rightButtonBgResId, int insideButtonBgResId, int uniqueButtonBgResId) {
		this.leftButtonBgResId = leftButtonBgResId;
		this.rightButtonBgResId = rightButtonBgResId;
		this.insideButtonBgResId = insideButtonBgResId;
		this.uniqueButtonBgResId = uniqueButtonBgResId;
	}

	public void addButtonTab(String tag, String label, String sectionTitle, boolean sectionTitleVisible, int viewId) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateSpecButtonIndicator(label));
		tabSpec.setContent(viewId);
		addTabSpec(tabSpec, sectionTitle, sectionTitleVisible);
	}

	public void addButtonTab(String tag, String label, String sectionTitle, boolean sectionTitleVisible, Intent intent) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateSpecButtonIndicator(label));
		tabSpec.setContent(intent);
		addTabSpec(tabSpec, sectionTitle, sectionTitleVisible);
	}

	public void addButtonTab(String tag, String label, String sectionTitle, boolean sectionTitleVisible, TabContentFactory factory) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateSpecButtonIndicator(label));
		tabSpec.setContent(factory);
		addTabSpec(tabSpec, sectionTitle, sectionTitleVisible);
	}
	
	public void addButtonComplexTab(String tag, String label, String urlStateOn, String urlStateOff, String sectionTitle, boolean sectionTitleVisible, TabContentFactory factory, ResourcesManagerI resManager) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateButtonIndicatorWithDrawables(label, urlStateOn, urlStateOff, resManager));
		tabSpec.setContent(factory);
		addTabSpec(tabSpec, null, false);
	}
	
	public void addButtonIconTab(String tag, int resId, TabContentFactory factory) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateButtonIconIndicator(null, resId));
		tabSpec.setContent(factory);
		addTabSpec(tabSpec, null, false);
	}

	@Override
	public void setOnTabChangedListener(OnTabChangeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onTabChanged(String tabId) {
		// Expects the tag in both maps, as addTabSpec puts it there; the stored visibility Integer
		// is unboxed to an int here.
		subTabTitle.setText(tabsSectionTitle.get(tabId));
		subTabTitle.setVisibility(tabsTitleVisibility.get(tabId));
		if(listener != null) {
			listener.onTabChanged(tabId);
		}
	}
	
	@Override
	public void clearAllTabs() {
		// Both maps are cleared along with the tabs, so old tags cannot supply titles to later
		// tabs that reuse them.
		tabsSectionTitle.clear();
		tabsTitleVisibility.clear();
		super.clearAllTabs();
	}
	
	private void addTabSpec(TabHost.TabSpec tabSpec, String sectionTitle, boolean sectionTitleVisible) {
		// The maps are filled before addTab because adding a tab to an empty host selects it,
		// which fires onTabChanged, and that method reads both maps.
		tabsSectionTitle.put(tabSpec.getTag(), sectionTitle);
		tabsTitleVisibility.put(tabSpec.getTag(), sectionTitleVisible ? View.VISIBLE : View.GONE);
		addTab(tabSpec);
	}
	
	public void setTabButtonsSeparationWidth(int separationWidth) {
		this.tabButtonsSeparationWidth = separationWidth;
	}
	
	private Button generateSpecButtonIndicator(String label) {
		Button indicator = new Button(getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.tab_height));
		params.weight = 1;
		indicator.setLayoutParams(params);
		indicator.setText(label);
		indicator.setTypeface(selector_typeface);
		indicator.setTextColor(getResources().getColorStateList(R.drawable.buttontabhost_selector_text_color));
		indicator.setLines(1);
		indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		indicator.setEllipsize(TruncateAt.END);
		indicator.setHorizontallyScrolling(true);
		
		// Set corners
		int childSize = getTabWidget().getChildCount();
		if(childSize == 0) {
			indicator.setBackgroundResource(uniqueButtonBgResId);
		} else {
			indicator.setBackgroundResource(rightButtonBgResId);
			
			// The gap is applied to every button except the first.
			params.leftMargin = tabButtonsSeparationWidth;

			View tabView = getTabWidget().getChildAt(childSize - 1);
			// Only Button children are restyled; any other kind of indicator view is left as it
			// is.
			if(tabView instanceof Button) {
				Button previousButton = (Button) tabView;
				if(childSize == 1) {
					previousButton.setBackgroundResource(leftButtonBgResId);
				} else {
					previousButton.setBackgroundResource(insideButtonBgResId);
				}
			}
		}
		return indicator;
	}

	private Button generateButtonIconIndicator(String label, int resId) {
		Button indicator = new Button(getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		indicator.setLayoutParams(params);

		indicator.setBackgroundResource(resId);
		
		return indicator;
	}

	
	
	private Button generateButtonIndicatorWithDrawables(String label, String urlStateOn, String urlStateOff, ResourcesManagerI resManager) {
		Button indicator = new Button(getContext());

		// Zero width with weight 1 shares the row equally among these buttons, whatever the label
		// length.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
		indicator.setLayoutParams(params);

		if(label != null) {
			indicator.setText(label);
			indicator.setTypeface(Typeface.create(subTabTitle.getTypeface(), Typeface.NORMAL));
			indicator.setTextColor(getResources().getColorStateList(R.drawable.buttontabhost_selector_text_color));
			indicator.setLines(1);
			indicator.setEllipsize(TruncateAt.END);
			indicator.setHorizontallyScrolling(true);
		}
		Drawable drawableLeftOn = resManager.getImage(urlStateOn);
		Drawable drawableLeftOff = resManager.getImage(urlStateOff);

		// Images according to the button states
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] {android.R.attr.state_pressed}, drawableLeftOn);
		states.addState(new int[] {android.R.attr.state_selected}, drawableLeftOn);
		states.addState(new int[] {-android.R.attr.state_selected}, drawableLeftOff);
		
		indicator.setCompoundDrawablesWithIntrinsicBounds(states, null, null, null);
	
		return indicator;
	}

	
	public void setButtonTabHostTransparent() {
		// Loops by tab count over the widget's children, which here are the indicators, one per
		// tab.
		for (int i = 0; i < widget.getTabCount(); i++) {
			widget.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
		}
	}


}
