/*
 * Shows the first three entries of a user's timeline as swipeable pages with a dot indicator and a
 * view-all button. The constructor inflates the layout, attaches the pager adapter and a listener
 * that tracks swipes. init requests the timeline. On success it keeps up to three entries into the
 * shared userActions list, reverses them for RTL, refreshes the pager and wires the view-all
 * button to the recent-activity screen. An empty result or an error hides the pager and shows a
 * message chosen by whether the user is a friend.
 */
package com.dalnoren.mcclient.MyMadrid.friends.friend;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedUserInfo;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedView;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.useraction.PagedUserActionHistory;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Collections;
import java.util.List;

public class FriendTimelineView extends FriendView {
	

	TextView tvSection;
	Button btViewAll;
	ErrorView errorView;

	BIEventTrackerViewPager viewPager;
	CirclePageIndicator indicator;
	FeedsPagerAdapter pagerAdapter;

	FriendExtended mFriend;

	/**
	 * Null until the first successful response; the adapter reports zero pages while it is null.
	 */
	List<UserActionHistory> userActions;

	public FriendTimelineView(Context context, AttributeSet attr) {
		super(context, attr);
		
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.friendview_timeline_rtl : R.layout.friendview_timeline, this);
		tvSection = (TextView)findViewById(R.id.section_title);
		btViewAll = (Button)findViewById(R.id.view_all);
		errorView = (ErrorView)findViewById(R.id.error);
		viewPager = (BIEventTrackerViewPager)findViewById(R.id.pager_feeds);
		indicator = (CirclePageIndicator)findViewById(R.id.pager_indicator_feeds);
		
		tvSection.setText(Utils.getResource(getContext(), "UserAreaTimelineHeaderUpperCase"));
		btViewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		
		pagerAdapter = new FeedsPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
			// These fields persist across callbacks and start at 0, so the first swipe reports 0
			// as the previous position.
			public int mCurrentPosition, mPreviousPosition;

			@Override
			public void onPageSelected(int position) {
				this.mPreviousPosition = this.mCurrentPosition;
				this.mCurrentPosition = position;

				// Reports each page change with both the previous and the new page index.
				BITracker.trackBusinessNavigationAtOnce("RecentActivity_Swipe"
						, "PublicProfile"
						, String.valueOf(mPreviousPosition)
						, null, null, null
						, "PersonalArea"
						, String.valueOf(mCurrentPosition), null, null);
			}			
		});
		
		indicator.setViewPager(viewPager);
		// Colors are ARGB with full alpha: 0xffABC6DF for unselected dots and 0xffE33A80 for the
		// selected dot.
		indicator.setPageColor(0xffABC6DF);
		indicator.setFillColor(0xffE33A80);		
	}
	
	/**
	 * Init component with friend information
	 * @param friend
	 */
	public void init(FriendExtended friend){
		
		mFriend = friend;
		
		if(mFriend != null) {
			
			// The request id is registered so cancelRequests can cancel the fetch.
			addRequest( DigitalPlatformClient.getInstance().getUserActionsHandler().getTimeline(getContext(), mFriend.getIdUserFriend(), null, 
					LanguageUtils.getLanguage(getContext()), "", new ServiceResponseListener<PagedUserActionHistory>() {
				
				@Override
				public void onResponse(PagedUserActionHistory serviceResponse) {
					
					// Caps the pages at three. For example, 2 results give top = 2 and 7 results
					// give top = 3.
					int top = 3;
					if(serviceResponse != null && serviceResponse.getResults() != null && !serviceResponse.getResults().isEmpty()){
						 if(3 > serviceResponse.getResults().size())
							 top = serviceResponse.getResults().size(); 
						 userActions = serviceResponse.getResults().subList(0, top);
						 if(Utils.isCurrentLanguageRTL(getContext()))
						 	Collections.reverse(userActions);
						 // The pager must learn the new count before setCurrentItem, or it cannot
						 // move to a page it does not yet know about.
						 pagerAdapter.notifyDataSetChanged();
						 if(Utils.isCurrentLanguageRTL(getContext()))
							 viewPager.setCurrentItem(userActions.size() - 1); //Move the pager to the last position in RTL
						btViewAll.setVisibility(View.VISIBLE);
						btViewAll.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								BITracker.setTriggeredBy("RecentActivity_ViewAll", null, null,
										mFriend.getIdUserFriend(), null);
								Bundle bundle = new Bundle();
								bundle.putSerializable("friend", mFriend);
								// Needs the view to be hosted in a FragmentActivity, since the
								// context is cast to one.
								NavigationHandler.getInstance().navigateToView((FragmentActivity)getContext(), "recentactivity", bundle);
								
							}
						});
					}else{
						showError();
					}
					
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
					showError();
				}
			}));	
		}
		
	}
	
	private void showError(){
		viewPager.setVisibility(View.GONE);
		indicator.setVisibility(View.GONE);
		// Non-friends get a prompt to add the user; friends get a message saying there are no
		// feeds.
		errorView.setMessageById(!mFriend.isFriend() ? "AddFriendTimeline" : "YouHaveNoFeedsPlaceholderFriends");
		errorView.setVisibility(View.VISIBLE);
	}
	/**
	 * Builds one FeedView page per entry in userActions, drawn with the friend's user info.
	 */
	private class FeedsPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return userActions == null ? 0 : userActions.size();
		}
		
		@Override
		public View instantiateItem(ViewGroup container, int position){
			
			UserActionHistory feed = userActions.get(position);
			// A new FeedView is built every time a page is instantiated and removed again in
			// destroyItem.
			View feedView = new FeedView(getContext(), feed, new FeedUserInfo(mFriend));			
			container.addView(feedView);
			return feedView;
		}
			
		@Override
		public void destroyItem(ViewGroup container, int position, Object object){			
			container.removeView((View)object);
		}


		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its view itself, which instantiateItem returns.
			return view == object;
		}		
	}
}
