/*
 * Hosts three page views in a tabbed pager: friends list, chats and feed. The pages are built once
 * in onCreate and kept in pages, and the pager adapter only attaches and detaches those same
 * instances. For right-to-left languages the first and third slots swap, so the position constants
 * name slots in left-to-right order while chat stays in slot 1. The fragment forwards push
 * notifications to the matching page, refreshes pages on resume and clears the feed cache when
 * destroyed.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedsTimelineHelper;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegate;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegateAdapter;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.notification.model.ChatPushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.FriendPushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@Trackable(name = "SocialProfile")
public class FriendsFragment extends RealMadridFragment {

	private static final int POSITION_FRIENDS = 0;
	private static final int POSITION_CHAT = 1;
	private static final int POSITION_FEED = 2;
	/**
	 * Requested tab from the "Tab" argument, numbered in left-to-right order; defaults to 0.
	 */
	int tab = 0;
	
	private InsightsTrackerViewPager pagerFriends;
	private TabLayout tabs;

	private List<View> pages = new ArrayList<>();
	private boolean isRTL = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isRTL = Utils.isCurrentLanguageRTL(getContext());
		tab = getArguments() != null ? getArguments().getInt("Tab", 0) : 0;

		// Mirrored order for right-to-left: feed first, friends last, chat always in the middle.
		pages.add(isRTL ? new FriendsFeedView(getContext()) : new FriendsListView(getContext()));
		pages.add(new FriendsChatView(getContext()));
		pages.add(isRTL ? new FriendsListView(getContext()) : new FriendsFeedView(getContext()));
	}

	@Override
	protected void loadData() {}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		pagerFriends = view.findViewById(R.id.pager_friends);
		tabs = view.findViewById(R.id.tabs_friends);

		// With three pages, a limit of 2 keeps every other page within the offscreen range of
		// whichever one is selected.
		pagerFriends.setOffscreenPageLimit(2);
		pagerFriends.setDelegate(insightsTrackerViewPagerDelegate);
		pagerFriends.setAdapter(new FriendsPagerAdapter());

		tabs.setupWithViewPager(pagerFriends);

		// An out-of-range tab value leaves the pager on its default page.
		if (tab >= 0 && tab < pages.size()) {
			if (!isRTL)
				pagerFriends.setCurrentItem(tab, false);
			else {
				if (tab == 0)
					pagerFriends.setCurrentItem(2);
				if (tab == 1)
					pagerFriends.setCurrentItem(1);
				if (tab == 2)
					pagerFriends.setCurrentItem(0);
			}
		}

		pagerFriends.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				Utils.hideKeyboard(getContext());
			}
		});
	}

	@Override
	public void onResume() {

		// Posted to the pager's queue, so it runs after this method returns, including
		// super.onResume below.
		pagerFriends.post(new Runnable() {
			@Override
			public void run() {
				// The friends list is refreshed only when it is the selected page, while the chat
				// list is reloaded on every resume.
				View selectedPage = pages.get(pagerFriends.getCurrentItem());
				if(selectedPage instanceof FriendsListView) {
					((FriendsListView) selectedPage).onResume();
				}

				if (pages.get(POSITION_CHAT) instanceof FriendsChatView) {
					((FriendsChatView) pages.get(POSITION_CHAT)).updateChatList();
				}
			}
		});

		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FeedsTimelineHelper.cleanCache();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_friends;
	}

	@Override
	public String getViewTitle() {
		return getContext().getString(R.string.Social).toUpperCase();
	}

	@Override
	public boolean consumeNotification(PushNotification pushNotification) {
		// Returns true for either notification type even when the page in the expected slot is not
		// of the expected class.
		boolean isNotificationConsumed = false;

		if (pushNotification instanceof FriendPushNotification) {
			isNotificationConsumed = true;
			// In RTL, slot 0 holds the feed, so the friends list is then found in slot 2.
			int friendsSlot = isRTL ? POSITION_FEED : POSITION_FRIENDS;
			if (pages.get(friendsSlot) instanceof FriendsListView) {
				((FriendsListView) pages.get(friendsSlot)).onNewFriendShip();
			}
		}

		if (pushNotification instanceof ChatPushNotification) {
			isNotificationConsumed = true;
			ChatPushNotification pushNotificationChat = (ChatPushNotification) pushNotification;
			if (pages.get(POSITION_CHAT) instanceof FriendsChatView) {
				((FriendsChatView) pages.get(POSITION_CHAT)).onNotificationArrived(
						new FriendsChatView.ChatNotificationItem(
								pushNotificationChat.getMessage(),
								pushNotificationChat.getIdThread()));
			}
		}

		return isNotificationConsumed;
	}

	@Override
	public String getSection() {
		return "Friends";
	}

	private InsightsTrackerViewPagerDelegate insightsTrackerViewPagerDelegate
			= new InsightsTrackerViewPagerDelegateAdapter() {
		@Override
		public String getSectionForPosition(int position) {
			// Positions outside the three slots report an empty section; the RTL check is made
			// again from the context rather than read from isRTL.
			String section = "";

			if (position == POSITION_FRIENDS) {
				section = Utils.isCurrentLanguageRTL(getContext()) ? "Feed" : "Friends";
			}

			if (position == POSITION_CHAT) {
				section = "Chat";
			}

			if (position == POSITION_FEED) {
				section = Utils.isCurrentLanguageRTL(getContext()) ? "Friends" : "Feed";
			}

			return section;
		}

		@Override
		public String getTrigger() {
			return "SocialProfile_Tab";
		}

		@Override
		public String getView() {
			return "SocialProfile";
		}
	};

	private class FriendsPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The default case shares the slot-0 title, so any position other than 1 or 2 gets the
			// friends or feed title by direction.
			switch (position) {
				case POSITION_FRIENDS:
				default:
					return isRTL ?
							getContext().getString(R.string.SocialTabFeeds) :
							getContext().getString(R.string.Friends);

				case POSITION_CHAT:
					return getContext().getString(R.string.SocialTabChats);

				case POSITION_FEED:
					return !isRTL ?
							getContext().getString(R.string.SocialTabFeeds) :
							getContext().getString(R.string.Friends);
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page view itself is the key object, matched by identity in isViewFromObject.
			View view = pages.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; the instance stays in pages and is attached again by
			// instantiateItem.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
