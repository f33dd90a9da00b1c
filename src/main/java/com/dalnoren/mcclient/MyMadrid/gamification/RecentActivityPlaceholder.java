/*
 * Shows up to three of the signed-in fan's timeline actions in a swipeable pager, with a button
 * that opens the full list. update() first fetches the fan record, then asks for the timeline, and
 * this class handles that second reply. Each page is a feed view built from one action plus the
 * fan's details held in me. Every page change is reported to the tracker with the page left and
 * the page reached.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedUserInfo;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedView;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.useraction.PagedUserActionHistory;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentActivityPlaceholder extends GamificationPlaceholder implements ServiceResponseListener<PagedUserActionHistory> {

	RecentActivityPagerAdapter pagerAdapter;

	/**
	 * The fan fetched in update(); the feed pages use it and it is passed on when the full list is
	 * opened.
	 */
	Fan me;
	
	TextView title;
	
	Button viewAll;
	
	BIEventTrackerViewPager pager;
	
	CirclePageIndicator indicator;
	
	ProgressBar loading;
	
	ErrorView errorView;
	
	/**
	 * The adapter's data: it starts empty so the adapter can be attached in the constructor, and
	 * it is replaced as a whole by each reply that has results.
	 */
	List<UserActionHistory> userActions;
	
	public RecentActivityPlaceholder(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_recent_activity_rtl : R.layout.placeholder_recent_activity, this);
		
		title = (TextView) findViewById(R.id.title);
		viewAll = (Button) findViewById(R.id.view_all);
		pager = (BIEventTrackerViewPager) findViewById(R.id.pager);
		indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
		loading = (ProgressBar) findViewById(R.id.loading);
		errorView = (ErrorView) findViewById(R.id.error);
		
		title.setText(Utils.getResource(getContext(), "UserAreaTimelineHeaderUpperCase"));
		viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		
		userActions = new ArrayList<UserActionHistory>();
		
		// The adapter is attached while the list is still empty; pages appear when onResponse
		// swaps the list in and calls notifyDataSetChanged.
		pagerAdapter = new RecentActivityPagerAdapter();
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public int mPreviousPosition;
            public int mCurrentPosition;

            @Override
            public void onPageSelected(int position) {
                // A swipe from page 1 to page 2 is reported as "1" then "2"; the first selection
                // reports 0 as the page left.
                mPreviousPosition = mCurrentPosition;
                mCurrentPosition = position;
                
                BITracker.trackBusinessNavigationAtOnce(
                		"RecentActivity_Swipe", 
                		"PersonalArea", 
                		String.valueOf(mPreviousPosition), 
                		null, null, null, 
                		"PersonalArea", 
                		String.valueOf(mCurrentPosition), 
                		null, null);
            }
		});
		
		indicator.setViewPager(pager);
		indicator.setPageColor(0xFFABC6DF);
		indicator.setFillColor(0xFFE33A80);
	}

	@Override
	public void update() {
		loading.setVisibility(View.VISIBLE);
		// The fan must be loaded before the timeline is asked for, because the feed pages and the
		// view-all extras both read me.
		FanDataHandler.getFan(getContext(), new ServiceResponseListener<Fan>() {
			
			@Override
			public void onResponse(Fan response) {
				me = response;
				// The timeline reply comes back to this class's onResponse or onError.
				addRequest(DigitalPlatformClient.getInstance().getUserActionsHandler().getTimeline(getContext(), 
						null, 
						null, 
						LanguageUtils.getLanguage(getContext()), "", RecentActivityPlaceholder.this)); 
			}
			
			@Override
			public void onError(DigitalPlatformClientException e) {
				// If the fan cannot be fetched, the timeline is never requested and "NoMatchData"
				// is shown instead.
				errorView.setMessageById("NoMatchData");
				errorView.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onResponse(PagedUserActionHistory response) {
		if (response != null 
				&& response.getResults() != null
				&& response.getResults().size() > 0) {

			// Show at most the three most recent actions
			int top = 3;
			// Five results give three pages and two results give two.
			if (top > response.getResults().size()) {
				top = response.getResults().size();
			}
			// The adapter now reads only the first top entries of the reply.
			userActions = response.getResults().subList(0, top);
			
			if (Utils.isCurrentLanguageRTL(getContext())) {
				// After the reversal the first result is on the last page, and the pager moves
				// there so it shows first.
				Collections.reverse(userActions);
			}
			pagerAdapter.notifyDataSetChanged();			
			if (Utils.isCurrentLanguageRTL(getContext())) {
				pager.setCurrentItem(userActions.size()-1);
			}
			
			viewAll.setVisibility(View.VISIBLE);
			// The view-all button appears only once there is data. Its click passes the fan under
			// the key "fan" when it opens the "recentactivity" view.
			viewAll.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					BITracker.setTriggeredBy("RecentActivity_ViewAll", null, null, null, null);
					Bundle extras = new Bundle();
                	extras.putSerializable("fan", me);
                	NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), 
                			"recentactivity",
                			extras);
				}
			});
			
			errorView.setVisibility(View.GONE);
		} else {
			// A null reply or an empty result list shows "YouHaveNoFeedsPlaceholder" and leaves
			// the pager and the view-all button as they were.
			errorView.setMessageById("YouHaveNoFeedsPlaceholder");
			errorView.setVisibility(View.VISIBLE);
		}
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onError(DigitalPlatformClientException e) {
		// Only the loading spinner is hidden here; the error view keeps the state it had.
		loading.setVisibility(View.GONE);
	}

	private class RecentActivityPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return userActions.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			UserActionHistory event = userActions.get(position);
			// Each page pairs one action with the fan loaded in update(), so it relies on me
			// having been set first.
			FeedView item = new FeedView(getContext(), event, new FeedUserInfo(me));
			container.addView(item);
			return item;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager discard and rebuild every page on
			// notifyDataSetChanged. This is needed because the list is replaced as a whole rather
			// than edited in place.
			return POSITION_NONE;
		}
		
		
	}

}
