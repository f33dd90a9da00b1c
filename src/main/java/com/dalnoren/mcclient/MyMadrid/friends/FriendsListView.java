/*
 * Builds a friends screen that shows the signed-in user's paged friend list, searches either all
 * users or only friends, sends friend requests, removes friends, and shows Facebook-based invite
 * suggestions in a collapsible strip. The constructor wires the views and loads the first page,
 * and later pages arrive through the scroll listener using the continuation token kept in
 * mCurrentFriendsPage. Two maps keyed by friend user id, mLoadedFriends and mSearchedFriends, are
 * shared by all the async callbacks, and mMode decides which of them feeds the adapter. The host
 * calls onResume to refresh the Facebook state, the friend ids, the invitation count and the first
 * page, and calls onNewFriendShip after a friendship is created. The context must be an Activity,
 * and a FragmentActivity for dialogs, because of the casts used for login and dialogs.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookRequestError;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.friends.model.UserContact;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.FacebookFriend;
import com.dalnoren.mcclient.MyMadrid.social.FacebookHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.SearchView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.fan.IndexedFan;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.model.friends.Invitation;
import com.microsoft.mdp.sdk.model.friends.PagedFriends;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.model.useraction.RegisterUserAction;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three listener interfaces, so suggestion invites report back through onFriendInvited,
 * social login through onCompleted, and the options dialog through onFriendDeleted.
 */
public class FriendsListView extends RelativeLayout implements FacebookSuggestionsListAdapter.FacebookSuggestionInvitationListener, SocialLoginListener, FriendOptionsDialog.DeleteFriendListener {

	/**
	 * Declares no members, so it only labels the int fields and parameters that hold one of the
	 * MODE_ constants.
	 */
	@interface PresentationMode {

	}

	/**
	 * Height in dp of the expanded suggestions list
	 */
	private static final int SUGGESTED_LAYOUT_SIZE = 65;

	/**
	 * Used for presentation mode
	 */
	private static final int MODE_FRIENDS = 0;
	/**
	 * Used for presentation mode
	 */
	private static final int MODE_ALL_USERS = 1;
	/**
	 * Used for presentation mode
	 */
	private static final int MODE_ALL_USERS_FILTERED_FRIENDS = 2;

	/**
	 * Column width for the grid mode
	 */
	private static final int GRID_COLUMN_WIDTH = 160;
	/**
	 * Column width for the list mode
	 */
	private static final int LIST_COLUMN_WIDTH = 320;

	/**
	 * The place holder response size for all users
	 */
	private static final int USER_SEARCH_TOP = 50;
	/**
	 * The place holder response size for friends
	 */
	private static final int FRIENDS_SEARCH_TOP = 50;


	/**
	 * List of suggested Facebook users
	 */
	private List<FacebookFriend> mSuggestions = new ArrayList<>();

	/**
	 * Whether the search is filtered to friends only.
	 */
	private boolean mOnlyFriends = false;

	/**
	 * Check to know if we have already expanded the suggestions
	 */
	private boolean mFirstExpanded = false;

	/**
	 * Cancelable request for search
	 */
	private Cancelable searchRequest;

	/**
	 * List of loaded friends
	 */
	private Map<String, Friend> mLoadedFriends = new LinkedHashMap<>();

	/**
	 * List of searched friends
	 */
	private Map<String, Friend> mSearchedFriends = new LinkedHashMap<>();

	/**
	 * The place holder friends/suggestions is expanded.
	 */
	private boolean expandedSuggestions = false;

	/**
	 * Recycler view for friends
	 */
	private AutoFitRecyclerView friendsRecyclerView;

	/**
	 * Recycler view for suggestions
	 */
	private RecyclerView suggestionsRecycler;

	/**
	 * Header for suggestions
	 */
	private final TextView tvSuggestionsLabel;

	/**
	 * View more/view less button for suggestions
	 */
	private Button tvViewMore;

	/**
	 * Button to switch to list mode
	 */
	private View listModeButton;

	/**
	 * Button to switch to grid mode
	 */
	private View gridModeButton;

	/**
	 * The place holder search view.
	 */
	private SearchView mSearchView;

	/**
	 * The Facebook connect button.
	 */
	private Button btFbLogin;

	/**
	 * The place holder currently in searching mode.
	 */
	@PresentationMode
    private int mMode = MODE_FRIENDS;

	/**
	 * The place holder progress indicator.
	 */
	private View loading;

	/**
	 * The place holder error view.
	 */
	private ErrorView error;

	/**
	 * The recycler view listener.
	 */
	private InfiniteRecyclerViewListener recyclerViewListener;

	/**
	 * The place holder paged friends
	 */
	private PagedFriends mCurrentFriendsPage;

	/**
	 * The invitations view.
	 */
	private InvitationView invitationsView;

	/**
	 * Label for the amount of friends
	 */
	private TextView tvFriends;
	/**
	 *	TextView for the amount of friends
	 */
	private TextView tvFriendsCount;

	/**
	 * Label for the filter 'show only friends'
	 */
	private TextView btFilterFriendsLbl;

	/**
	 * Button to filter the show only friends
	 */
	private SwitchCompat btFilterFriends;

	/**
	 * Adapter for friends list.
	 */
	private FriendsAdapter friendsAdapter;

	/**
	 * Adapter for suggestions list
	 */
	private FacebookSuggestionsListAdapter suggestionsListAdapter;

	/**
	 * Constructor.
	 *
	 * @param context The context.
	 */

	public FriendsListView(Context context) {
		super(context);

		// Inflates the layout with this view as parent, and every findViewById lookup below
		// depends on it.
		inflate(context, R.layout.item_placeholder_friends_list, this);

		friendsRecyclerView = findViewById(R.id.recycler_view);
		tvFriends = findViewById(R.id.friends_count_label);
		tvFriendsCount = findViewById(R.id.friends_count);
		suggestionsRecycler = findViewById(R.id.suggestions_recycler_view);
		loading = findViewById(R.id.loading);
		tvSuggestionsLabel = findViewById(R.id.tv_suggestions_label);
		tvViewMore = findViewById(R.id.tv_view_more);
		listModeButton = findViewById(R.id.friends_list);
		gridModeButton = findViewById(R.id.friends_squares);
		mSearchView = findViewById(R.id.search_view);
		btFbLogin = findViewById(R.id.bt_fb_login);
		error = findViewById(R.id.error);
		btFilterFriends = findViewById(R.id.bt_filter_friends);
		btFilterFriendsLbl = findViewById(R.id.bt_filter_friends_lbl);
		// Kept as a local because only its click listener below needs it.
		View shareView = findViewById(R.id.ivShare);

		TextView tvSearchFriendsLabel = findViewById(R.id.tv_search_friends_label);
		// Labels are set from string resources in code rather than in the layout.
		tvSearchFriendsLabel.setText(getContext().getString(R.string.SocialTabFriendsFindUser));
		tvFriends.setText(getContext().getString(R.string.SocialTabFriendsFriendCount));
		btFilterFriendsLbl.setText(getContext().getString(R.string.OnlyFriends));
		tvSuggestionsLabel.setText(getContext().getString(R.string.InviteFriends));
		tvViewMore.setText(getContext().getString(R.string.ViewMore));
		btFbLogin.setText(getContext().getString(R.string.AddFacebookAndInviteFriends));

		friendsAdapter = new FriendsAdapter(getContext());

		friendsRecyclerView.setAdapter(friendsAdapter);
		friendsAdapter.setListener(friendsAdapterClickListener);
		// The listener receives whatever layout manager the recycler already has at this point,
		// since none is set on it in this file.
		recyclerViewListener = new InfiniteRecyclerViewListener(friendsRecyclerView.getLayoutManager()) {
			@Override
			public void onLoadMore(int current_page, int totalItemsCount) {
				// Fetches another page only when the last page said there are more results and
				// supplied a token. The null check on the Boolean prevents an unboxing failure.
				// For example, a page with hasMoreResults false makes further scrolling do
				// nothing.
				if (mCurrentFriendsPage != null
						&& mCurrentFriendsPage.getHasMoreResults() != null
						&& mCurrentFriendsPage.getHasMoreResults()
						&& mCurrentFriendsPage.getContinuationTokenB64() != null) {
					loadFriends(mCurrentFriendsPage.getContinuationTokenB64());
				}
			}
		};
		// performSearch disables this listener in the search modes, so scrolling through search
		// results does not append friend pages.
		friendsRecyclerView.addOnScrollListener(recyclerViewListener);

		suggestionsListAdapter = new FacebookSuggestionsListAdapter(getContext(), mSuggestions, this);
		// Horizontal strip whose layout is reversed when the current language is right-to-left, so
		// suggestions start from the right.
		suggestionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, Utils.isCurrentLanguageRTL(getContext())));
		suggestionsRecycler.setAdapter(suggestionsListAdapter);

		// Position 0 selects the list mode and 1 the grid mode, matching toggleListMode.
		listModeButton.setOnClickListener(view -> toggleListMode(0));
		gridModeButton.setOnClickListener(v -> toggleListMode(1));
		// The switch is only visible in the search modes, so toggling it always picks one of the
		// two all-users modes and reruns the search with the current text. mOnlyFriends is updated
		// first because performSearch reads it to choose the service.
		btFilterFriends.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mOnlyFriends = isChecked;
			mMode = isChecked ? MODE_ALL_USERS_FILTERED_FRIENDS : MODE_ALL_USERS;
			performSearch(mSearchView.getText(), mMode);
		});

		shareView.setOnClickListener(view -> {
			// Records the share event before the native share sheet opens.
			BITracker.trackBusinessNavigationAtOnce("SentSocialFriendInvitationOther", "SocialProfile", "Friends", null, null, null, null, null, null, null);
			SocialHandler.getInstance().getNativeShareHandler().shareApp(getContext());
		});

		mSearchView.setHint(getContext().getString(R.string.SearchFriends));
		mSearchView.setSearchListener(mFriendsSearchListener);
		mSearchView.setThresholdSearch(3);

		// A null token asks for the first page, and onResume requests it again.
		loadFriends(null);
	}

	/**
	 * Listener to react to user search. It will try to execute a search using the input text.
	 */

	private SearchView.SearchListener mFriendsSearchListener = text -> {
		// Track business navigation
		BITracker.trackBusinessNavigationAtOnce("SearchUser", "SocialProfile", "Friends", null, text == null ? "" : text, null, null, null, null, null);
		// Restore mode
		@PresentationMode final int searchMode;
		// Empty or null text returns to the friends mode, which shows the cached friends without
		// any request. Any other text runs a search filtered by the switch. For example, "ana"
		// with the switch off gives MODE_ALL_USERS.
		if(text != null && !text.isEmpty()) {
			searchMode = mOnlyFriends ? MODE_ALL_USERS_FILTERED_FRIENDS : MODE_ALL_USERS;
		} else {
			searchMode = MODE_FRIENDS;
		}
		// Stored before the search starts, so loadFriends and updateFriendsIds responses that
		// arrive later act on the new mode.
		mMode = searchMode;
		// Perform search
		performSearch(text, searchMode);
	};

	/**
	 * Either shows the cached friends or starts a remote search, toggling the count label, the
	 * filter switch and the paging listener to fit the mode.
	 */
	private void performSearch(String text, @PresentationMode int mode) {
		// Cancel previous request
		if (searchRequest != null) {
			// Only the most recent request is held in searchRequest, so it is cancelled before
			// being replaced. The friends mode also cancels it, even though it starts no request
			// of its own.
			searchRequest.cancel();
		}
		// Search
		error.setVisibility(GONE);
		// There is no default branch, so any other value only hides the error view.
		switch (mode) {
			case MODE_FRIENDS:{
				btFilterFriends.setVisibility(GONE);
				btFilterFriendsLbl.setVisibility(GONE);
				tvFriends.setVisibility(VISIBLE);
				tvFriendsCount.setVisibility(VISIBLE);
				loading.setVisibility(GONE);
				// Rebuilt from mLoadedFriends in insertion order without a network call.
				friendsAdapter.setUsers(UserContact.listFromFriend(mLoadedFriends.values()));
				// Paging is re-enabled here because the search branch turned it off.
				recyclerViewListener.setEnabled(true);
				break;
			}
			case MODE_ALL_USERS:
			case MODE_ALL_USERS_FILTERED_FRIENDS:{
				btFilterFriends.setVisibility(VISIBLE);
				btFilterFriendsLbl.setVisibility(VISIBLE);
				tvFriends.setVisibility(GONE);
				tvFriendsCount.setVisibility(GONE);
				recyclerViewListener.setEnabled(false);

				// Clears the old rows so they are not shown while the search is loading.
				friendsAdapter.setUsers(new ArrayList<>());
				loading.setVisibility(VISIBLE);
				// The service is chosen from mOnlyFriends rather than from mode. Both callers
				// derive the mode from that same flag, so the two agree.
				if(!mOnlyFriends) {
					// All users
					ServiceResponseListener<List<IndexedFan>> responseListener = new ServiceResponseListener<List<IndexedFan>>() {
						@Override
						public void onResponse(List<IndexedFan> result) {
							loading.setVisibility(GONE);
							// Remove self
							FilterUtils.filterSelf(result, indexedFan -> indexedFan.getUserId() != null && !indexedFan.getUserId().equals(AuthDataStore.INSTANCE.getUserId(getContext())));
							// Proceed
							List<UserContact> userContacts = UserContact.listFromIndexedFan(result);

							friendsAdapter.setUsers(userContacts);
							// An empty result leaves the list empty and shows the no-users
							// message. A failed request shows the same message.
							if (result.isEmpty()) {
								error.setVisibility(VISIBLE);
								error.setMessageById(R.string.NoUsersFound);
							}
						}

						@Override
						public void onError(DigitalPlatformClientException exception) {
							loading.setVisibility(GONE);
							error.setVisibility(VISIBLE);
							error.setMessageById(R.string.NoUsersFound);
						}
					};
					// Wrapped in MdpCancelable so the next search can cancel it through the
					// Cancelable interface. At most USER_SEARCH_TOP results are requested.
					searchRequest = new MdpCancelable(DigitalPlatformClient.getInstance().getFanHandler().searchUser(text, USER_SEARCH_TOP, responseListener));
				} else {
					// Users that are friends
					ServiceResponseListener<List<Friend>> responseListener = new ServiceResponseListener<List<Friend>>() {
						@Override
						public void onResponse(List<Friend> result) {
							loading.setVisibility(GONE);
							// Remove self
							FilterUtils.filterSelf(result, friend -> friend.getIdUserFriend() != null && !friend.getIdUserFriend().equals(AuthDataStore.INSTANCE.getUserId(getContext())));
							// Store all allocated friends
							mSearchedFriends.clear();
							for(Friend friend : result) {
								// Keyed by friend user id. A repeated id replaces the value but
								// keeps its original position in the LinkedHashMap.
								mLoadedFriends.put(friend.getIdUserFriend(), friend);
								mSearchedFriends.put(friend.getIdUserFriend(), friend);
							}
							//Show results
							friendsAdapter.setUsers(UserContact.listFromFriend(result));
							if (result.isEmpty()) {
								error.setVisibility(VISIBLE);
								error.setMessageById(R.string.NoUsersFound);
							}
						}

						@Override
						public void onError(DigitalPlatformClientException exception) {
							loading.setVisibility(GONE);
							error.setVisibility(VISIBLE);
							error.setMessageById(R.string.NoUsersFound);
						}
					};
					// Same pattern as the all-users branch, but using the friends search service
					// with FRIENDS_SEARCH_TOP.
					searchRequest = new MdpCancelable(DigitalPlatformClient.getInstance().getFriendsServiceHandler().searchFriends(text, FRIENDS_SEARCH_TOP, responseListener));
				}

			}
		}
	}

	/**
	 * Refreshes the data when resuming
	 */
	public void onResume() {
		// Starts four independent async refreshes. Their responses can arrive in any order, and
		// each one reads mMode when it lands.
		updateFacebookSuggestionsStatus();
		updateFriendsIds(true);
		updateInvitationsAmount();
		loadFriends(null);
	}

	/**
	 * Checks if you can re-use your friends without making call again
	 * @param refresh If set to true it will always call the service for the friends ids
	 */
	private void updateFriendsIds(boolean refresh) {
		ServiceResponseListener<List<String>> serviceResponseListener = new ServiceResponseListener<List<String>>() {
			@Override
			public void onResponse(List<String> result) {
				// Both maps are pruned to the current friend ids. The all-users mode matches
				// neither case, so its visible results are left as they are.
				mLoadedFriends = updateFriends(result, mLoadedFriends);
				mSearchedFriends = updateFriends(result, mSearchedFriends);
				// Update list according to update friends list
				switch (mMode) {
					case MODE_FRIENDS:{
						friendsAdapter.setUsers(UserContact.listFromFriend(mLoadedFriends.values()));
						break;
					}
					case MODE_ALL_USERS_FILTERED_FRIENDS:{
						friendsAdapter.setUsers(UserContact.listFromFriend(mSearchedFriends.values()));
						break;
					}
				}
				friendsAdapter.notifyDataSetChanged();
				// The fresh id list also drives the Facebook suggestion lookup, so suggestions are
				// refreshed each time the ids are.
				searchFacebookFriends(result);
			}

			@Override
			public void onError(DigitalPlatformClientException e) {}
		};
		// refresh is true from onResume and false from onNewFriendShip, and FriendsHandler
		// receives it as given. Errors are ignored, so the maps stay unchanged.
		FriendsHandler.getInstance().getFriendsIDs(getContext(), refresh, serviceResponseListener);
	}

	/**
	 * Remove friends from the loaded friends that are not present in the result from the service and updates the loaded ones
	 * @param result The updated result list containing the friendships
	 * @param friends Internal loaded data
	 */
	private Map<String, Friend> updateFriends(List<String> result, Map<String, Friend> friends) {
		// The output follows the order of result and keeps only ids that already have a Friend
		// object. For example, result [a, c] with friends {a, b} gives {a}, and c is dropped until
		// a page or search supplies it.
		Map<String, Friend> results = new LinkedHashMap<>();
		for(String unit : result) {
			if(friends.get(unit) != null) {
				results.put(unit, friends.get(unit));
			}
		}
		return results;
	}

	/**
	 * Update the number of invitations pending for the current user
	 */
	public void updateInvitationsAmount() {
		ServiceResponseListener<List<Invitation>> serviceResponseListener = new ServiceResponseListener<List<Invitation>>() {
			@Override
			public void onResponse(List<Invitation> result) {
				// The invitations view is created lazily on the first successful response and
				// installed as the search view's option view. Later responses only update its
				// count, and errors leave it absent or stale.
				if(invitationsView == null) {
					invitationsView = new InvitationView(getContext());
					invitationsView.setOnClickListener(mRequestClickListener);
					mSearchView.setOptionView(invitationsView);
				}
				invitationsView.setInvitations(result.size());
			}

			@Override
			public void onError(DigitalPlatformClientException e) {

			}
		};
		DigitalPlatformClient.getInstance().getFriendsServiceHandler().getInvitations(serviceResponseListener);
	}

	/**
	 * A click on the invitations view only records the tracking trigger.
	 */
	private View.OnClickListener mRequestClickListener = view -> {

		BITracker.setTriggeredBy("ReviewFriendsRequest", "Friends");
	};

	/**
	 * Check user being logged in with Facebook and show or hide the invitations
	 */
	private void updateFacebookSuggestionsStatus() {
		// Logged in shows the suggestions header and the view-more toggle. Otherwise the connect
		// button starts a Facebook login that reports to onCompleted, and the cast requires an
		// Activity context.
		if (SocialHandler.getInstance().getFacebook().isUserLogged()) {
			tvSuggestionsLabel.setVisibility(VISIBLE);
			tvViewMore.setVisibility(VISIBLE);
			btFbLogin.setVisibility(GONE);

			tvViewMore.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					toggleSuggestions();
				}
			});
		} else {
			tvSuggestionsLabel.setVisibility(GONE);
			tvViewMore.setVisibility(GONE);
			btFbLogin.setVisibility(VISIBLE);

			btFbLogin.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					SocialHandler.getInstance().getFacebook().loginWithReadPermissions((Activity) getContext(), FriendsListView.this);
				}
			});
		}
	}

    /**
	 * Load friends into the list.
	 *
	 * @param page The page/continuation token.
	 */
	private void loadFriends(String page) {

		// Shown for every page request, and hidden again on a non-null response or on an error.
		loading.setVisibility(VISIBLE);

		ServiceResponseListener<PagedFriends> responseListener = new ServiceResponseListener<PagedFriends>() {
			@Override
			public void onResponse(PagedFriends result) {
				// A null page is ignored, so mCurrentFriendsPage and the maps keep their previous
				// state.
				if(result != null) {
					mCurrentFriendsPage = result;
					// Pages merge into mLoadedFriends. Reloading the first page on resume
					// overwrites existing entries instead of duplicating them.
					for (Friend friend : result.getResults()) {
						mLoadedFriends.put(friend.getIdUserFriend(), friend);
					}
					loading.setVisibility(GONE);
					// In the search modes the friends are still stored, but the visible results
					// are not touched.
					if (mMode == MODE_FRIENDS) {
						friendsAdapter.setUsers(UserContact.listFromFriend(mLoadedFriends.values()));
						// The empty message appears only when no friends are loaded at all after
						// the merge.
						if (mLoadedFriends.isEmpty()) {
							error.setVisibility(VISIBLE);
							error.setMessageById(R.string.YouHaveNoFriends);
						}
					}
					// The count comes from FriendsHandler, not from the map size, so it can exceed
					// the number of friends loaded so far.
					updateFriendsAmount(FriendsHandler.getInstance().getFriendAmount());
				}
			}

			@Override
			public void onError(DigitalPlatformClientException exception) {
				loading.setVisibility(GONE);
				// In the search modes a failed page load shows nothing, so the search UI is not
				// covered.
				if (mMode == MODE_FRIENDS) {
					error.setVisibility(VISIBLE);
				}
			}
		};
		FriendsHandler.getInstance().getFriends(getContext(), page, responseListener);
	}

	private void updateFriendsAmount(int friendAmount) {
		tvFriendsCount.setText(String.valueOf(friendAmount));
	}

	/**
	 * Switch from list view (0) to square view (1)
	 */
	private void toggleListMode(int position) {
		// Nothing changes unless the adapter's hasToSwap reports true for this position.
		if(friendsAdapter.hasToSwap(position)) {
			if(position == 0) {
				// The selected mode's button is drawn at full opacity and the other at half.
				gridModeButton.setAlpha(0.5f);
				listModeButton.setAlpha(1.0f);
			} else {
				gridModeButton.setAlpha(1.0f);
				listModeButton.setAlpha(0.5f);
			}
			// The grid uses 160dp columns and the list uses 320dp, converted to pixels before
			// being handed to the recycler.
			friendsRecyclerView.setColumnWidth(SizeUtils.getDpSizeInPixels(getContext(), position == 1 ? GRID_COLUMN_WIDTH : LIST_COLUMN_WIDTH));
			friendsAdapter.swapMode(position);
		}
	}

	/**
	 * Listener for friend item click
	 */
	private FriendsAdapter.RecyclerViewItemClickListener friendsAdapterClickListener = new FriendsAdapter.RecyclerViewItemClickListener() {
		@Override
		public void onItemClicked(UserContact user) {
			// Users from an all-users search are usually absent from mLoadedFriends, so only their
			// id is put in the arguments.
			Friend friend = mLoadedFriends.get(user.getId());

			BITracker.setTriggeredBy("ViewFriendProfile", "SocialProfile", "Friends", null, user.getId(), null);
			Bundle args = new Bundle();
			if(friend != null) {
				args.putSerializable("friend", friend);
			} else {
				args.putString("IdUser", user.getId());
			}
		}

		@Override
		public void onItemOptionsClicked(UserContact user) {
			final UserContact finalUser = user;

			// A known friend opens the options dialog, with the cached Friend when available or
			// just the id otherwise, and a deletion comes back through onFriendDeleted. Anyone
			// else is sent a friend request.
			if(FriendsHandler.getInstance().isFriend(user.getId())) {
				final Friend friend = mLoadedFriends.get(finalUser.getId());
				if(friend != null) {
					RealMadridDialogContainerView.showDialog(((FragmentActivity)getContext()), FriendOptionsDialog.getInstance(friend, FriendsListView.this));
				} else {
					RealMadridDialogContainerView.showDialog(((FragmentActivity)getContext()), FriendOptionsDialog.getInstance(finalUser.getId(), FriendsListView.this));
				}

			} else {

				ServiceResponseListener<EmptyResponse> serviceResponseListener = new ServiceResponseListener<EmptyResponse>() {
					@Override
					public void onResponse(EmptyResponse result) {

						// On success the code tracks the event, registers an ADD_FRIEND user
						// action with a listener that ignores its result, and confirms with a
						// dialog.
						BITracker.trackBusinessNavigationAtOnce("SentFriendInvitation", "SocialProfile", "Friends", null, finalUser.getId(), null, null, null, null, null);
						// Set user action
						RegisterUserAction registerUserAction = new RegisterUserAction();
						registerUserAction.setContextData((finalUser).getId());
						registerUserAction.setActionId("ADD_FRIEND");
						DigitalPlatformClient.getInstance().getUserActionsHandler().postUserAction(registerUserAction, ExtensionsKt.noOpListener());

						RealMadridDialogContainerView.showDialog(((FragmentActivity)getContext()), InfoDialog.newInstance(getContext().getString(R.string.MessageInvitationSendedSuccess)));
					}

					@Override
					public void onError(DigitalPlatformClientException exception) {
						// Any failure of the friend request shows the generic invitation error
						// dialog.
						RealMadridDialogContainerView.showDialog(((FragmentActivity)getContext()), InfoDialog.newInstance(getContext().getString(R.string.MessageErrorSendingInvitation)));
					}
				};
				DigitalPlatformClient.getInstance().getFriendsServiceHandler().postFriend(user.getId(), serviceResponseListener);
			}
		}
	};

	/**
	 * Search among facebook friends for suggestions
	 * @param friendsIds The list of friends IDs
	 */
	private void searchFacebookFriends(final List<String> friendsIds) {
		// Requires a non-empty id list and a Facebook login. A user with no friends on the
		// platform therefore never gets suggestions. The lookup has two steps: Facebook friends
		// who installed the app, then findFacebookUsers matching them against the ids.
		if(friendsIds != null && !friendsIds.isEmpty() && SocialHandler.getInstance().getFacebook().isUserLogged()) {
			SocialHandler.getInstance().getFacebook().getAppInstalledFriends(new FacebookHandler.FacebookHandlerResponseListener<List<FacebookFriend>>() {
				@Override
				public void onResponse(final List<FacebookFriend> result) {
					if(!result.isEmpty()) {
						ServiceResponseListener<List<FacebookFriend>> serviceResponseListener = new ServiceResponseListener<List<FacebookFriend>>() {
							@Override
							public void onResponse(List<FacebookFriend> suggestions) {
								// The list is refilled in place because the suggestions adapter
								// was built on this same list instance.
								mSuggestions.clear();
								mSuggestions.addAll(suggestions);
								suggestionsListAdapter.notifyDataSetChanged();
								// The strip auto-expands only on the first suggestions response,
								// even an empty one. Later refreshes leave it as the user set it.
								if(!mFirstExpanded) {
									mFirstExpanded = true;
									expandSuggestions();
								}
							}

							@Override
							public void onError(DigitalPlatformClientException exception) {

							}
						};
						FriendsHandler.getInstance().findFacebookUsers(getContext(), friendsIds, result, serviceResponseListener);
					}
				}

				@Override
				public void onError(FacebookRequestError error) {

				}
			});
		}
	}

	/**
	 * Shows or hides the list of suggestions
	 */
	private void toggleSuggestions() {
		// expandedSuggestions tracks the state that the last animation moved toward, not the
		// current height.
		if(!expandedSuggestions) {
			expandSuggestions();
		} else {
			collapseSuggestions();
		}
	}

	/**
	 * Collapse the suggestions
	 */
	private void collapseSuggestions() {
		// The flag flips before the animation starts, so a second tap mid-animation starts the
		// opposite animation at once.
		expandedSuggestions = false;
		// Animates from 65dp in pixels down to 0. The anticipate interpolator first nudges the
		// value past the start before it falls.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(SizeUtils.getDpSizeInPixels(getContext(), SUGGESTED_LAYOUT_SIZE), 0);
		valueAnimator.setInterpolator(new AnticipateInterpolator());
		animateSuggestions(valueAnimator);
		tvViewMore.setText(getContext().getString(R.string.ViewMore));
	}

	/**
	 * Expands the suggestions
	 */
	private void expandSuggestions() {
		expandedSuggestions = true;
		// The overshoot interpolator briefly takes the height above the 65dp target before it
		// settles.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, SizeUtils.getDpSizeInPixels(getContext(), SUGGESTED_LAYOUT_SIZE));
		valueAnimator.setInterpolator(new OvershootInterpolator());
		animateSuggestions(valueAnimator);
		tvViewMore.setText(getContext().getString(R.string.ViewLess));
	}

	/**
	 * Animate a layout to a given dimension
	 * @param valueAnimator The {@link ValueAnimator} to transform the layout
	 */
	private void animateSuggestions(ValueAnimator valueAnimator) {
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame writes the animated height straight into the recycler's layout
				// params. requestLayout is needed for the new height to take effect.
				Integer value = (Integer)animation.getAnimatedValue();
				suggestionsRecycler.getLayoutParams().height = value;
				suggestionsRecycler.requestLayout();
			}
		});

		// Uses the platform's medium animation duration.
		valueAnimator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
		valueAnimator.start();
	}

	/**
	 * Check keyboard showing being clicked and closes it
	 * It will only intercept if event is outside the edittext
	 * @param ev {@link MotionEvent}
	 * @return True if it is a motion event outside the edittext
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Acts only on the initial touch-down while the search view has focus, comparing the raw
		// touch point with the search view's global visible rectangle.
		if(mSearchView.isFocused() && ev.getAction() == MotionEvent.ACTION_DOWN) {
			Rect rect = new Rect();
			mSearchView.getGlobalVisibleRect(rect);
			if(!rect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
				// Focus moves to this layout and the keyboard is hidden. Returning true intercepts
				// the touch, so that tap does not reach the child under it.
				requestFocus();
				InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindowToken(), 0);
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Called when the social login finishes; registers the identity and loads suggestions
	 * @param provider The social provider
	 * @param user The logged user, or null if login failed
	 * @param e The login error, if any
	 */
	@Override
	public void onCompleted(int provider, SocialUser user, SocialException e) {
		// A null user, as after a failed login, changes nothing.
		if (user != null) {
			ExternalIdentity externalIdentity = new ExternalIdentity();
			externalIdentity.setIdentityAlias(user.getName());
			externalIdentity.setIdentityId(user.getId());
			// The provider is set to 0 here, and the provider argument is not read.
			externalIdentity.setIdentityProvider(0);
			// Token fields are filled only when the social user carries an auth token.
			if (user.getAuthToken() != null) {
				externalIdentity.setIdentityUserToken(user.getAuthToken().getAccessToken());
				externalIdentity.setIdentityTokenSecret(user.getAuthToken().getSecretToken());
				externalIdentity.setIdentityAuthCode(user.getAuthToken().getIdentityAuthCode());
			}
			// After the identity is posted, the UI switches to the same logged-in state that
			// updateFacebookSuggestionsStatus sets.
			ExternalIdentitiesHandler.postIdentity(externalIdentity);

			tvSuggestionsLabel.setText(getContext().getString(R.string.InviteFriends));
			btFbLogin.setOnClickListener(null);
			btFbLogin.setVisibility(GONE);
			tvViewMore.setVisibility(VISIBLE);
			tvSuggestionsLabel.setVisibility(VISIBLE);
			tvViewMore.setOnClickListener(v -> toggleSuggestions());
			ServiceResponseListener<List<String>> serviceResponseListener = new ServiceResponseListener<List<String>>() {
				@Override
				public void onResponse(List<String> result) {
					searchFacebookFriends(result);
				}

				@Override
				public void onError(DigitalPlatformClientException exception) {

				}
			};
			// Fetches fresh friend ids so that suggestions can be searched right after the login.
			FriendsHandler.getInstance().getFriendsIDs(getContext(), true, serviceResponseListener);
		}
	}

	/**
	 * Called when a friend has been deleted
	 * @param friend Deleted friend
	 */
	@Override
	public void onFriendDeleted(Friend friend) {
		// Removed from both maps before FriendsHandler is updated, so a later rebuild from either
		// map no longer shows the deleted friend.
		mLoadedFriends.remove(friend.getIdUserFriend());
		mSearchedFriends.remove(friend.getIdUserFriend());

		FriendsHandler.getInstance().deleteFriend(friend.getIdUserFriend());
		// In the all-users mode the row is only redrawn. In the friends and filtered modes the
		// adapter removes the row itself.
		if(mMode != MODE_FRIENDS && mMode != MODE_ALL_USERS_FILTERED_FRIENDS) {
			friendsAdapter.notifyDataSetChanged();
		} else {
			friendsAdapter.deleteFriend(friend.getIdUserFriend());
		}
		// Reads the amount again after deleteFriend, so the label reflects the removal.
		updateFriendsAmount(FriendsHandler.getInstance().getFriendAmount());

		BITracker.trackBusinessNavigationAtOnce("RemoveFriend", "SocialProfile", "Friends", null, friend.getIdUser(), null, null, null, null, null);
	}

	/**
	 * Called when a Facebook friend has been invited
	 * @param id Invited friend ID
	 */
	@Override
	public void onFriendInvited(String id) {
		// A null id signals a failed invitation and shows an error. A successful one shows nothing
		// here.
		if(id == null) {
			RealMadridDialogContainerView.showDialog(((FragmentActivity)getContext()), InfoDialog.newInstance(getContext().getString(R.string.MessageErrorSendingInvitation)));
		}
	}

	/**
	 * Notify a new friendship has been generated
	 */
	public void onNewFriendShip() {
		// Passes false, so FriendsHandler is not forced to call the service again for the friend
		// ids.
		updateFriendsIds(false);
	}
}
