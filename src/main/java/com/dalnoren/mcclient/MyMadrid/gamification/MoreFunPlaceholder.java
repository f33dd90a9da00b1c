/*
 * Shows a pager of game entries, three to a page, fetched from the content service under the type
 * "GamesAndroid". The constructor sizes the pager, adds swipe tracking and styles the dot
 * indicator. update() clears the lists and asks for page 1. Each onResponse merges the new items
 * into the sorted list, regroups it into pages and sets a new adapter on the pager. It then asks
 * for the next page while the server reports more results. In right-to-left languages the page
 * order is reversed and the pager opens on its last page.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MoreFunPlaceholder extends GamificationPlaceholder implements ServiceResponseListener<PagedCompactContent> {
	
	/**
	 * Sizes in dp, turned into pixels in the constructor, for the pager on a phone held in sensor
	 * landscape; the width also applies to the indicator container when the layout has one.
	 */
	private static final int MAX_HEIGHT = 180;
	private static final int MAX_WIDTH = 360;
	
	GamesPagerAdapter pagerAdapter;
	
	View loading;
	
	ErrorView error;
	
	ViewPager pager;
	
	RelativeLayout circlaPagerContainer;
	
	CirclePageIndicator indicator;
	
	/**
	 * The next server page to ask for, counted from 1: update() resets it and onResponse raises it
	 * by one before each follow-up request.
	 */
	int currentPage = 1;
	
	// Set while the pager is moved programmatically, so that move is not tracked as a swipe
	boolean disableSwipeEventTracking;
	
	/**
	 * Every visible item received so far, across all fetched pages, kept sorted by order in day.
	 */
	ArrayList<CompactContent> contents = new ArrayList<CompactContent>();
	
	/**
	 * The contents split into pages of up to three items; this is the list the pager adapter reads
	 * from.
	 */
	ArrayList<ArrayList<CompactContent>> games = new ArrayList<ArrayList<CompactContent>>();
	
	public MoreFunPlaceholder(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_gamification_more_fun_rtl : R.layout.placeholder_gamification_more_fun, this);
		TextView section = (TextView) findViewById(R.id.section_title);
		section.setText(Utils.getResource(getContext(), "MoreFunUpperCase"));
		loading = findViewById(R.id.loading);
		error = (ErrorView) findViewById(R.id.error);
		pager = (ViewPager) findViewById(R.id.pager);
		circlaPagerContainer = (RelativeLayout) findViewById(R.id.circlepageindicator_container);
		
		// A phone in sensor landscape gets a fixed pager size; tablets and other orientations get
		// a height worked out from the measured width once layout has run.
		if (!Utils.isTablet(getContext()) && ((BaseActivity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
			pager.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), MAX_WIDTH);
			pager.getLayoutParams().height = SizeUtils.getDpSizeInPixels(getContext(), MAX_HEIGHT);
			
			if (circlaPagerContainer != null) {
				circlaPagerContainer.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), MAX_WIDTH);
			}
		} else {
			ViewTreeObserver vto = this.getViewTreeObserver(); 
		    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
				@Override 
		        public void onGlobalLayout() { 
		        	// The listener removes itself, so the height is set only on the first layout
		        	// pass.
		        	getViewTreeObserver().removeOnGlobalLayoutListener(this);		        	
		        	// For example, a measured width of 1080 px on a density-3 screen gives 360 +
		        	// 300 = 660 px.
		        	pager.getLayoutParams().height = getMeasuredWidth()/3 + SizeUtils.getDpSizeInPixels(getContext(), 100);
		        } 
		    });
		}
		
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			
			// In RTL each programmatic jump to the last page is not tracked
			// Kept so each tracked swipe can report both the page left and the page reached.
			public int mPreviousPosition;
			public int mCurrentPosition;
			
			@Override
			public void onPageSelected(int position) {
				// Each selection shifts the stored position into mPreviousPosition, so a swipe
				// from page 0 to page 1 is reported as "0" then "1".
				mPreviousPosition = mCurrentPosition;
	            mCurrentPosition = position;
	            if (!disableSwipeEventTracking) {
		            BITracker.trackBusinessNavigationAtOnce("MoreFun_Swipe", 
		            		"PersonalArea",
		            		String.valueOf(mPreviousPosition),
		            		null, null, null,
		            		"PersonalArea",
		            		String.valueOf(mCurrentPosition),
		            		null, null);
	            } else {
	            	// The flag is cleared here as well, so only the one selection made while it
	            	// was set goes untracked.
	            	disableSwipeEventTracking = false;
	            }
			}
	    });
		
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		indicator.setPageColor(0xFFABC6DF);
		indicator.setFillColor(0xFFE33A80);
		
	}

	@Override
	public void update() {
		// Both lists are cleared and any current adapter is notified before the new request, so
		// the pager does not keep pages backed by the old data.
		games.clear();
		contents.clear();
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
		pager.setVisibility(View.INVISIBLE);
		indicator.setVisibility(View.INVISIBLE);
		
		error.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		
		currentPage = 1;
		// The result comes back to this object's onResponse or onError.
		addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(getContext(), 
				"GamesAndroid", 
				LanguageUtils.getLanguage(getContext()), 
				currentPage, 
				this, 
				false));
	}
	

	@Override
	public void onResponse(PagedCompactContent response) {
		// Each response adds to the items already held and rebuilds every page, then a fresh
		// adapter is set so the pager and indicator show the full set so far.
		updateContents(response.getResults());
		pagerAdapter = new GamesPagerAdapter();
		pager.setAdapter(pagerAdapter);
		indicator.setViewPager(pager);
		pager.setVisibility(View.VISIBLE);
		indicator.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		// The pages were reversed in updateContents, so moving to the last page shows the first
		// group of games; the flag stops the jump from being recorded as a swipe.
		if (Utils.isCurrentLanguageRTL(getContext())) {
			disableSwipeEventTracking = true;
			pager.setCurrentItem(pagerAdapter.getCount() - 1, false);
			disableSwipeEventTracking = false;
		}
		
		// A null "has more" value is treated as more, so requests keep chaining until the server
		// answers false.
		if (response.getHasMoreResults() == null || response.getHasMoreResults()) {
			currentPage++;
			addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(getContext(), 
					"GamesAndroid", 
					LanguageUtils.getLanguage(getContext()), 
					currentPage, 
					this, 
					false));
		}
	}

	@Override
	public void onError(DigitalPlatformClientException e) {
		loading.setVisibility(View.GONE);
		error.setMessageById("ErrorGeneric");
		error.setVisibility(View.VISIBLE);
	}
	
	private void updateContents(List<CompactContent> data) {
		// An item whose visibility is null counts as visible; only an explicit false drops it.
		if (data != null && data.size() > 0) {
			for (CompactContent c : data) {
				if (c.isVisible() == null || c.isVisible()) {
					contents.add(c);
				}
			}
		}
		Collections.sort(contents, new Comparator<CompactContent>() {

			@Override
			public int compare(CompactContent compactContent,
					CompactContent compactContent2) {
				// Items with no order in day sort before those that have one, and two nulls count
				// as equal, so the orders [2, null, 1] end up as [null, 1, 2].
				return compactContent.getOrderInDay() == null ? (compactContent2.getOrderInDay() == null ? 0 : -1) : (compactContent2.getOrderInDay() == null ? 1 : compactContent.getOrderInDay().compareTo(compactContent2.getOrderInDay()));
			}
		});
		
		// Group the games into pages of three
		games.clear();
		ArrayList<CompactContent> row = new ArrayList<CompactContent>();
		if (contents.size() > 0) {
			// A new page starts at indices 0, 3, 6 and so on, so seven items make pages of 3, 3
			// and 1.
			for (int i = 0; i < contents.size(); i ++) {
				if (i % 3 == 0) {
					row = new ArrayList<CompactContent>();
					games.add(row);
				}
				row.add(contents.get(i));
			}
		}
		
		// Only the order of the pages is reversed; the games inside each page keep their sorted
		// order.
		if (Utils.isCurrentLanguageRTL(getContext())) {
			Collections.reverse(games);
		}
		
		// With no visible items the error view shows "ResultsNotFound" next to the empty pager.
		if (games.size() == 0) {
			error.setMessageById("ResultsNotFound");
			error.setVisibility(View.VISIBLE);
		} 
	}
	
	private class GamesPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return games.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Each page view gets the pager's measured width, its group of games and its position.
			MoreFunItem item = new MoreFunItem(getContext(), pager.getMeasuredWidth(), games.get(position), position);
			container.addView(item);
			return item;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		
	}

	
	
}
