/*
 * Shows one tab per distinct match subscription. Each tab is backed by a HighlightsTabView that
 * owns a VideoView and shares the screen's selector lists, web view and availability panel.
 * generateConcreteContent first inflates the layout and looks up those shared views. It then
 * deduplicates subscriptions into Items keyed by an id taken from the displayed text, builds one
 * tab view per Item, and only then adds the tabs. Tags equal Item ids, which is how tab changes,
 * createTabContent and the video show/hide helpers find the matching view.
 */
package com.dalnoren.mcclient.activities.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchSubscription;
import com.dalnoren.mcclient.view.ButtonTabHost;
import com.dalnoren.mcclient.view.HighlightsTabView;
import com.dalnoren.mcclient.view.ListSelectorView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayMainServiceActivity extends CommonAbstractActivity implements TabHost.TabContentFactory {

	public final static String VIRTUAL_TICKET_NAV = "f_virtualTicket/s_main";

	protected CompetitionsDataController controller = CompetitionsDataController.getInstance();
	View mainScreen;
	RelativeLayout relativeScreen;
	ButtonTabHost tab = null;
	ListSelectorView listSelectorView = null;
	ListSelectorView camerasListSelectorView = null;
	ListSelectorView playsListSelectorView = null;
	TextView listHeaderSelectorView = null;
	/**
	 * Holds one view per tab, in Item order; every lookup by tag scans this list.
	 */
	ArrayList<HighlightsTabView> tabViewList = new ArrayList<HighlightsTabView>();
	WebView webview;
	LinearLayout checkAvailabilityView;
	/**
	 * Filled by getDifferentsItems and also read by itemExists, so it doubles as the set of ids
	 * already seen.
	 */
	ArrayList<Item> items = new ArrayList<Item>();
	HighlightsTabView tabView;

	@Override
	protected String getSectionNameForHeader() {

		return null;
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	@Override
	protected View generateConcreteContent() {
		List<MatchSubscription> subscriptions = controller.getMatchSubscriptions();

		// Must run before the tab views are built, because each HighlightsTabView receives the
		// views looked up here.
		initialize();

		ArrayList<Item> items = getDifferentsItems(subscriptions);
		// Tab views are created before the tabs so that createTabContent can find a view for every
		// tag the tab host asks for.
		createHighlightsTabViews(items);
		createTabs(items);

		return mainScreen;
	}

	public void initialize() {

		mainScreen = getLayoutInflater().inflate(R.layout.videoplay_main_layout, null);

		relativeScreen = (RelativeLayout) mainScreen.findViewById(R.id.mainScreen);
		tab = (ButtonTabHost) mainScreen.findViewById(R.id.buttonTabHost);
		listSelectorView = (ListSelectorView) mainScreen.findViewById(R.id.listSelector);
		camerasListSelectorView = (ListSelectorView) mainScreen.findViewById(R.id.camerasSelector);
		playsListSelectorView = (ListSelectorView) mainScreen.findViewById(R.id.playsSelector);

		webview = (WebView) mainScreen.findViewById(R.id.webview);
		checkAvailabilityView = (LinearLayout) mainScreen.findViewById(R.id.checkAvailability);

	}

	@Override
	protected String getNavigationPath() {
		return VIRTUAL_TICKET_NAV;
	}

	@Override
	public View createTabContent(String tag) {

		HighlightsTabView resultView = getTabViewGivenTag(tag);
		resultView.restablishSelector(tag);
		return resultView;
	}

	/**
	 * Linear search by tag that returns the first match, or null when no tab view has that tag.
	 */
	public HighlightsTabView getTabViewGivenTag(String tag) {

		HighlightsTabView tabView;
		HighlightsTabView resultView = null;

		for (int i = 0; i < tabViewList.size(); i++) {
			tabView = tabViewList.get(i);
			if (tag.equals(tabView.getTag())) {
				resultView = tabView;
				break;
			}
		}

		return resultView;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Each press closes only the first visible overlay, in this priority: web view, list
		// selector, plays selector, cameras selector. Back leaves the activity only when none is
		// visible.
		if (webview.getVisibility() == View.VISIBLE) {
			webview.setVisibility(View.GONE);
		} else if (listSelectorView.getVisibility() == View.VISIBLE) {
			listSelectorView.setVisibility(View.GONE);
		} else if (playsListSelectorView.getVisibility() == View.VISIBLE) {
			playsListSelectorView.setVisibility(View.GONE);
		} else if (camerasListSelectorView.getVisibility() == View.VISIBLE) {
			camerasListSelectorView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	private ArrayList<Item> getDifferentsItems(List<MatchSubscription> subscriptions) {

		Item item;
		// Subscriptions sharing an id collapse into the first one seen, and tab order follows the
		// first appearance of each id.
		for (int i = 0; i < subscriptions.size(); i++) {
			item = createItem(subscriptions.get(i));
			if (!itemExists(item)) {
				items.add(item);
			}
		}

		return items;
	}

	private void createTabs(ArrayList<Item> items) {

		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			tab.addButtonComplexTab(item.getId(), item.getName(), item.getImageOn(), item.getImageOff(), null, false,
					this, resManager);
		}

		// Switches the video views when the selected tab changes.
		tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tag) {

				HighlightsTabView tabView = getTabViewGivenTag(tag);
				tabView.restablishSelector(tag);

				// Hides and pauses every other tab's video, then makes the selected tab's video
				// visible. Visibility is restored, but playback is not restarted.
				disableVideoViews(tag);
				restablishVideoViews(tag);
			}
		});

		// Makes the tab host background transparent.
		tab.setButtonTabHostTransparent();

		// Sets the tab widget padding from the vertical screen padding
		int vMargin = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		// Example: a vertical padding of 4 px gives 80 px on the left and right and 4 px on top
		// and bottom.
		tab.setTabWidgetPadding(20 * vMargin, vMargin, 20 * vMargin, vMargin);

	}

	private void disableVideoViews(String currentTag) {

		HighlightsTabView tabView;

		for (int i = 0; i < tabViewList.size(); i++) {
			tabView = tabViewList.get(i);
			if (!currentTag.equals(tabView.getTag())) {
				disableVideoView(tabView);
			}
		}

	}

	private void disableVideoView(HighlightsTabView tabView) {
		VideoView videoView = tabView.getVideoView();

		videoView.setVisibility(View.INVISIBLE);
		videoView.pause();

	}

	private void restablishVideoViews(String currentTag) {

		HighlightsTabView tabView;

		for (int i = 0; i < tabViewList.size(); i++) {
			tabView = tabViewList.get(i);
			if (currentTag.equals(tabView.getTag())) {
				restablishVideoView(tabView);
			}
		}
	}

	private void restablishVideoView(HighlightsTabView tabView) {

		tabView.getVideoView().setVisibility(View.VISIBLE);

	}

	private void createHighlightsTabViews(ArrayList<Item> items) {

		String tag;
		for (int i = 0; i < items.size(); i++) {

			tag = items.get(i).getId();
			HighlightsTabView tabView = new HighlightsTabView(this, tag, listSelectorView, playsListSelectorView, camerasListSelectorView,
					listHeaderSelectorView, relativeScreen, webview, checkAvailabilityView);
			tabView.initView();

			// add tabView to the list
			tabViewList.add(tabView);
		}
	}

	private Item createItem(MatchSubscription subscription) {

		Item item = new Item();
		// The id is the second '#'-separated field, so "x#1234#y" gives "1234". Text with no '#'
		// has no second field and throws ArrayIndexOutOfBoundsException.
		String[] displayedText = (subscription.getDisplayedText()).split("#");
		item.setId(displayedText[1]);
		item.setName(subscription.getCompetitionText());
		item.setImageOff(subscription.getImageUrlOff());
		item.setImageOn(subscription.getImageUrlOn());
		return item;
	}

	private boolean itemExists(Item item) {

		boolean result = false;
		Item itemSelected;

		for (int i = 0; i < items.size(); i++) {
			itemSelected = items.get(i);
			// Ids are compared with equals on the stored item, so a stored null id would throw
			// here.
			if (itemSelected.getId().equals(item.getId())) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Holds the tab id, label and the two image URLs that addButtonComplexTab receives.
	 */
	private class Item {

		String id;
		String name;
		String imageOn;
		String imageOff;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getImageOn() {
			return imageOn;
		}

		public void setImageOn(String imageOn) {
			this.imageOn = imageOn;
		}

		public String getImageOff() {
			return imageOff;
		}

		public void setImageOff(String imageOff) {
			this.imageOff = imageOff;
		}

	}

}
