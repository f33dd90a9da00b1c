/*
 * Builds a two-tab Twitter screen: one tab lists tweets from followed accounts, the other lists
 * the configured accounts with follow toggles. When content is built it resets the paging ids on
 * the shared TweetController singleton. If the user is logged in, it either loads tweets directly
 * or first fetches account details and follow status and then loads tweets; otherwise it opens
 * TwitterCommunicationActivity. AsyncTasks run the controller's network calls and hand their
 * results to the print methods in onPostExecute. More tweets are fetched when the adapter draws
 * the last row, guarded by the loading and noMoreTweets flags, and toggling follow reloads the
 * tweet list in replace mode.
 */
package com.dalnoren.mcclient.activities.tweet;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.twitter.Account;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.adapters.twitter.TwitterConfiguration;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ButtonTabHost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import twitter4j.IDs;
import twitter4j.Status;
import twitter4j.User;

public class BaseTwitterActivity extends CommonAbstractActivity implements TabHost.TabContentFactory {
	
	/**
	 * Tab tags; createTabContent compares against these to choose tab1 or tab2, and any other tag
	 * gets null content.
	 */
	private static final String TAG_TWEETS = "TWEETS";
	private static final String TAG_FOLLOW = "FOLLOW";
	
	/**
	 * Activity reference that the inner tasks pass to controller calls.
	 */
	private Activity activity = this;

	/**
	 * Set true by TweetListAdapter before it starts a paging task and cleared in each task's
	 * onPostExecute, so redrawing the last row doesn't start a second fetch while one is running.
	 */
	boolean loading = false;
	/**
	 * Becomes true only when a fetch returns a non-null empty list; a null result leaves it false,
	 * so paging can be tried again.
	 */
	boolean noMoreTweets = false;
	
	ListView tweetCarrousel = null;
	LinearLayout tab1 = null;
	LinearLayout tab2 = null;
	ListView accountCarrousel = null;
	
	View emptyContentView;
	
	/**
	 * Backing list for TweetListAdapter: printTweets appends to it, and printNewTweetsList clears
	 * and refills it.
	 */
	Vector<Status> totalTweets;
	TweetListAdapter adapter;
	
	/**
	 * Assigned only when the tweets tab content is created; GetAccountsInformation reads the
	 * account list from it.
	 */
	TwitterConfiguration conf;
	
	TweetController controller;

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.twitter_service_title);
	}

	@Override
	protected View generateConcreteContent() {
		View mainView = getLayoutInflater().inflate(R.layout.twitter_tab_layout,null);
		// Both tab bodies are inflated before the tabs are added, because createTabContent returns
		// these fields when the tab host asks for content.
		tab1 = (LinearLayout)getLayoutInflater().inflate(R.layout.twitter_listview_layout, null);
		tweetCarrousel = (ListView)tab1.findViewById(R.id.tweetCarrousel);
		emptyContentView = (TextView)tab1.findViewById(android.R.id.empty);
		tweetCarrousel.setEmptyView(emptyContentView);
		
		tab2 = (LinearLayout)getLayoutInflater().inflate(R.layout.twitter_account_listview_layout, null);
		// Looks up the same view id as the tweet list, but inside the account layout.
		accountCarrousel = (ListView)tab2.findViewById(R.id.tweetCarrousel);
		
		totalTweets = new Vector<Status>();
		
		controller = TweetController.getInstance();
		
		// Resets the paging ids stored on the controller singleton each time content is built, so
		// values left by an earlier screen are not reused.
		controller.accountsMaxId = -1L;
		controller.accountsSinceId = -1L;
		
		ButtonTabHost tab = (ButtonTabHost) mainView.findViewById(R.id.buttonTabHost);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		tab.setTag("mitab1");
		int verticalPadding = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		tab.setTabWidgetPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
		tab.setLayoutParams(params);

		// This activity is passed as the TabContentFactory, so the tab host gets each tab's view
		// from createTabContent.
		tab.addButtonTab(TAG_TWEETS, getString(R.string.twitter_tweet_tab), "mitab1", false, this);

		tab.addButtonTab(TAG_FOLLOW, getString(R.string.twitter_follow_tab), "mitab2", false, this);

		if ( controller.isTwitterLoggedInAlready(this)){
			List<Account> accounts = controller.getListAccounts();
			if (accounts != null)
			{
				// A non-empty cached account list goes straight to a replace-mode tweet fetch. An
				// empty one first loads account info, which then chains an append-mode fetch. A
				// null list starts neither task.
				if ( !accounts.isEmpty())
				{
					GetTweetsFromMultipleAccountsFollowed task = new GetTweetsFromMultipleAccountsFollowed("new");
					task.execute();
				}
				else
				{
					GetAccountsInformation task = new GetAccountsInformation();
					task.execute();
				}
			}
		}
		else
		{
			// Not logged in: opens the login flow and tags the request with this screen's id;
			// mainView is still returned with empty tabs.
			Intent i = new Intent(this, TwitterCommunicationActivity.class);
			i.putExtra("lastActivityId", "baseTwitterActivity");
			startActivity(i);
		}
		
		return mainView;
	}

	@Override
	protected String getNavigationPath() {
		return "f_twitter/s_main";
	}

	/**
	 * mode "new" replaces the whole tweet list; any other value appends the results to it.
	 */
	protected class GetTweetsFromMultipleAccountsFollowed extends AsyncTask<Void, Void, List<Status>> {
		
		String mode = "";
		
		public GetTweetsFromMultipleAccountsFollowed(String mode)
		{
			this.mode = mode;
		}
		
		@Override
		protected List<twitter4j.Status> doInBackground(Void... params) {
			List<twitter4j.Status> tweets = controller.getTweetsFromMultipleAccountsFollowed(activity, controller.getFollowedListAccounts());
			return tweets;
		}
		@Override
		protected void onPostExecute(final List<twitter4j.Status> tweets) {
			loading = false;
			// Example: an empty list sets the flag true and stops paging; null leaves it false.
			noMoreTweets = tweets != null && tweets.isEmpty();
			// Replace mode calls printNewTweetsList even when tweets is null, which clears the
			// list. Append mode only prints a non-null result.
			if (mode.equals("new"))
				printNewTweetsList(tweets);
			else
			{
				if (tweets != null)
					printTweets(tweets);
			}
			// The accounts tab is rebuilt from the controller's cached list after every tweet
			// fetch.
			printAccounts(controller.getListAccounts());
		}
	}

	/**
	 * Builds an Account for each user in the configuration. Follower ids are fetched once, and
	 * each user id is checked against them.
	 */
	protected class GetAccountsInformation extends AsyncTask<Void, Void, List<Account>> {
		
		@Override
		protected List<Account> doInBackground(Void... params) {
			List<User> users = controller.getUsersInformation(activity, conf.getAccounts());
			List<Account> accounts = new ArrayList<Account>();
			List<Account> accountsFollowed = new ArrayList<Account>();
			IDs followersId = controller.getFollowersId(BaseTwitterActivity.this);
			for (int i = 0; i<users.size(); i++)
			{
				User user = users.get(i);
				Account account = new Account();
				account.setAccountName(user.getName());
				account.setScreenName(user.getScreenName());
				account.setImageUrl(user.getOriginalProfileImageURL());
				account.setId(user.getId());
				boolean isAccountFollowed = controller.youFollows(followersId, user.getId());
				if (isAccountFollowed)
				{
					// setFollowing is called only for followed accounts; the rest keep whatever
					// default Account has.
					account.setFollowing(isAccountFollowed);
					accountsFollowed.add(account);
				}
				accounts.add(account);
			}
			
			// Both lists must be stored before the chained tweet task runs, because that task
			// reads getFollowedListAccounts.
			controller.setListAccounts(accounts);
			controller.setFollowedListAccounts(accountsFollowed);
			return accountsFollowed;
		}
		
		@Override
		protected void onPostExecute(final List<Account> account) {
			loading = false;
			// Chains an append-mode fetch once the followed list is known.
			GetTweetsFromMultipleAccountsFollowed task = new GetTweetsFromMultipleAccountsFollowed("");
			task.execute();
		}
	}

	
	/**
	 * Background call only, with params[0] as the screen name; no result reaches the UI.
	 */
	protected class UnfollowAccount extends AsyncTask<String, Void, Void>
	{
		@Override
		protected Void doInBackground(String... params) {
			controller.unFollow(params[0]);
			return null;
		}
		
	};

	protected class FollowAccount extends AsyncTask<String, Void, Void>
	{
		
		@Override
		protected Void doInBackground(String... params) {
			controller.follow(params[0]);
			return null;
		}
		
	};
	
	/**
	 * The first call creates the adapter over totalTweets; later calls only notify it so the list
	 * redraws with the appended rows.
	 */
	private void printTweets(List<Status> tweets) {
		if (tweets != null ){
			totalTweets.addAll(tweets);
			if (adapter == null)
			{
				adapter = new TweetListAdapter(totalTweets);
				tweetCarrousel.setAdapter(adapter);
			}
			else
			{
				this.runOnUiThread(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
						tweetCarrousel.invalidate();
						tweetCarrousel.requestLayout();
						}
					});
			}
		}
	}
	
	/**
	 * Clears first, so a null result leaves the list empty and the adapter that was already set in
	 * place.
	 */
	private void printNewTweetsList(List<Status> tweets) {
		totalTweets.removeAllElements();
		if (tweets != null ){
			totalTweets.addAll(tweets);
			adapter = new TweetListAdapter(totalTweets);
			tweetCarrousel.setAdapter(adapter);
		}
	}

	/**
	 * Creates a new adapter each time; a null list leaves the previous one showing.
	 */
	private void printAccounts(List<Account> accounts) {
		if (accounts != null)
		{
			AccountsListAdapter accountsAdapter = new AccountsListAdapter(accounts);
			accountCarrousel.setAdapter(accountsAdapter);
		}
	}

	public class TweetListAdapter extends AbstractListAdapter {
		
		/**
		 * Screen width is read once per adapter; thumbnails are a quarter of it, so 1080 px gives
		 * 270 px squares.
		 */
		int matchViewWidth =  getScreenMetrics().widthPixels;
		
		public <T> TweetListAdapter(List<T> items) {
			super(items);
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reaching the last row loads more tweets
			if (position == getCount() - 1 && !loading && !noMoreTweets) {
				// Example: with 20 rows, drawing position 19 starts an append fetch and sets
				// loading, so later redraws of row 19 start nothing until onPostExecute clears it.
				loading = true;
				GetTweetsFromMultipleAccountsFollowed task = new GetTweetsFromMultipleAccountsFollowed("");
				task.execute();
			}
			final Status item = (Status) elements.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = (LinearLayout) View.inflate(parent.getContext(), R.layout.tweet_item_layout, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.tweetImage);
				holder.username = (TextView) convertView.findViewById(R.id.accountName);
				holder.nickname = (TextView) convertView.findViewById(R.id.tweetName);
				holder.date = (TextView) convertView.findViewById(R.id.tweetDate);
				holder.tweet = (TextView) convertView.findViewById(R.id.tweet);
				holder.numberOfLikes = (TextView) convertView.findViewById(R.id.tweet_likes_header);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// A new listener is set on every bind, so a recycled row opens the tweet it currently
			// shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					 Intent i = new Intent(BaseTwitterActivity.this, TweetDetail.class);
					 i.putExtra("accountName", item.getUser().getScreenName());
					 i.putExtra("userName", item.getUser().getName());
					 i.putExtra("createdAt", item.getCreatedAt());
					 i.putExtra("imageUrl", item.getUser().getOriginalProfileImageURL());
					 i.putExtra("text", item.getText());
					 i.putExtra("id", item.getId());
					 i.putExtra("favoriteCount", item.getFavoriteCount());
					 startActivity(i);
				}
			});
			
			resManager.setImageForSource(item.getUser().getOriginalProfileImageURL(), holder.image);	
			holder.nickname.setText("@"+item.getUser().getScreenName());
			holder.date.setText(item.getCreatedAt().toString());
			holder.tweet.setText(item.getText());
			holder.username.setText(item.getUser().getName());
			holder.numberOfLikes.setText(""+(item.getFavoriteCount()));
				
			// Replaces the raw toString date set above with the formatted text.
			Date d = item.getCreatedAt();
			String str = StringUtils.getStringFormatDateAsTwitter(d);
			holder.date.setText(str);
 	
			// When the brand string resource equals this literal, highlights use the explicit
			// colour; otherwise the default overload is used.
			if (getResources().getString(R.string.net_conf_brand).equals("MyValencia/Android"))
				StringUtils.setMentionsAndHashtagHighlights(holder.tweet, item.getText(), "#E56B00");
			else
				StringUtils.setMentionsAndHashtagHighlights(holder.tweet, item.getText());
			
			// Layout params are applied on every bind, including recycled rows.
			holder.image.setLayoutParams(new LinearLayout.LayoutParams( matchViewWidth/4, matchViewWidth/4));
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			return convertView;
		}
	}
	
	static class ViewHolder
	{
		ImageView image;
		TextView username;
		TextView nickname;
		TextView date;
		TextView numberOfLikes;
		TextView tweet;
	}
	
	static class AccountViewHolder
	{
		ImageView image;
		TextView accountName;
		TextView screenName;
		ToggleButton followButton;
	}
	
	public class AccountsListAdapter extends AbstractListAdapter {
		
		int matchViewWidth =  getScreenMetrics().widthPixels;
		
		/**
		 * One flag per position, sized from the list passed in; written when a row is inflated and
		 * whenever its toggle is clicked.
		 */
		boolean[] itemState;

	    public <T> AccountsListAdapter(List<T> items) {
			super(items);
			itemState = new boolean[items.size()];
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Account item = (Account) elements.get(position);
			AccountViewHolder holder;
			if (convertView == null) {
				convertView = (LinearLayout) View.inflate(parent.getContext(), R.layout.tweet_account_item_layout, null);
				holder = new AccountViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.accountImage);
				holder.accountName = (TextView) convertView.findViewById(R.id.accountName);
				holder.screenName = (TextView) convertView.findViewById(R.id.screenName);
				holder.followButton = (ToggleButton) convertView.findViewById(R.id.switchButton);
				itemState[position] = item.getFollowing();
				
				convertView.setTag(holder);
			} 
			else {
				holder = (AccountViewHolder) convertView.getTag();
			}
			
			final AccountViewHolder holder1 = holder;
			
			
		    // Checked state and background come from item.getFollowing on every bind, so recycled
		    // rows show the current account's state.
		    holder1.followButton.setChecked(item.getFollowing());
		    
		    if ((item.getFollowing())){
				holder1.followButton.setBackgroundResource(R.drawable.xfsm_twitter_unfollow_btn);
			}
			else{
				holder1.followButton.setBackgroundResource(R.drawable.xfsm_twitter_follow_btn);
			}
		    
			holder1.followButton.setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View v) {
					// By the time onClick runs, the ToggleButton has already flipped, so isChecked
					// gives the new state. Checking starts a follow and adds the item to the
					// controller's followed list. Unchecking starts an unfollow and removes the
					// item only if searchFollowedAccounts finds it.
					List<Account> followedAccounts = controller.getFollowedListAccounts();
					controller.accountsMaxId = -1L;
	                if (((ToggleButton) v).isChecked()) {
	                    // Perform action on clicks, depending on whether it's now checked
	                			FollowAccount follow = new FollowAccount();
	                			follow.execute(item.getScreenName());
	                			followedAccounts.add(item);
								itemState[position] = true;
								item.setFollowing(true);
								holder1.followButton.setBackgroundResource(R.drawable.xfsm_twitter_unfollow_btn);
	                } 
	                else 
	                {
	                	itemState[position] = false;
	                	UnfollowAccount unfollow = new UnfollowAccount();
	            		unfollow.execute(item.getScreenName());
	            		holder1.followButton.setBackgroundResource(R.drawable.xfsm_twitter_follow_btn);
	            		item.setFollowing(false);
	            		if (controller.searchFollowedAccounts(item)){
							followedAccounts.remove(item);
						}
				    }
	                // Either way, the tweet tab is reloaded in replace mode, so it reflects the
	                // changed followed list.
	                GetTweetsFromMultipleAccountsFollowed task = new GetTweetsFromMultipleAccountsFollowed("new");
	        		task.execute();
	            }
			});
			
			
			// Image, names and size are set on every bind, because recycled rows keep the previous
			// account's values.
			resManager.setImageForSource(item.getImageUrl(), holder1.image);	
			holder1.accountName.setText(item.getAccountName());
			holder1.screenName.setText("@"+item.getScreenName());
			holder1.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth/4, matchViewWidth/4));
			holder1.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return convertView;
		}
	}

	@Override
	public View createTabContent(String tag) {
		View contentView = null;
		if (tag.equals(TAG_TWEETS)) {
			contentView = tab1;
			// The configuration is loaded only when the tweets tab is built, which is the only
			// place conf is set.
			conf = controller.getTwitterConfiguration();
		} else if (tag.equals(TAG_FOLLOW)) {
			contentView = tab2;
		}
		return contentView;
	}

}
