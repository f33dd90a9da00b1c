/*
 * Caches the user's friend data from the digital platform SDK in one shared instance: the list of
 * friend user IDs, and one PagedFriends result for each ct key. Callers ask through getFriendsIDs
 * or getFriends. A cached value is answered at once; otherwise the listener is queued, and unless
 * a fetch is flagged, a request is sent whose callback stores the result and drains the queue.
 * isFriend, deleteFriend and getFriendAmount read or trim these caches in place, and clearCache
 * resets every cache, flag and queue. findFacebookUsers is a separate lookup that matches Facebook
 * names against platform identities and keeps no state.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.base.NoOpCancelable;
import com.dalnoren.mcclient.MyMadrid.social.FacebookFriend;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.model.friends.PagedFriends;
import com.microsoft.mdp.sdk.model.identities.CompactExternalIdentity;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentitySearchParameters;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendsHandler {
    /**
     * Shared instance, replaced by init and created lazily by getInstance; its caches live until
     * init runs again or clearCache empties them.
     */
    private static FriendsHandler mInstance;
    /**
     * Friend pages keyed by ct; a non-null entry makes getFriends answer synchronously without
     * sending a request.
     */
    private Map<String, PagedFriends> pagedFriends;
    /**
     * Per-ct fetching flags; getFriends treats a missing entry as not fetching.
     */
    private Map<String, Boolean> mFriendsFetching;
    /**
     * Listeners waiting for each ct's page; the response or error callback copies and clears this
     * list before notifying them.
     */
    private Map<String, List<ServiceResponseListener<PagedFriends>>> mFriendsListenersByCt;
    /**
     * Cached friend IDs; an empty list counts as no cache, so getFriendsIDs requests again even
     * when the user has no friends.
     */
    private List<String> mFriendsIDs;
    private boolean mFriendsIDsFetching;
    private List<ServiceResponseListener<List<String>>> mFriendsIDsListeners;

    /**
     * Replaces any existing instance, dropping its caches and queued listeners.
     */
    public static void init() {
        mInstance = new FriendsHandler();
    }

    public static FriendsHandler getInstance() {
        if (mInstance == null) {
            mInstance = new FriendsHandler();
        }
        return mInstance;
    }

    /**
     * Builds every collection through clearCache so all of them exist before first use.
     */
    private FriendsHandler() {
        clearCache();

    }

    /**
     * Answers from the cache only when useCache is true and the ID list is non-empty. Otherwise
     * the listener joins the queue, and a request goes out unless mFriendsIDsFetching is set. Only
     * a started request returns an MdpCancelable; cached answers and queue-only calls return a
     * NoOpCancelable.
     */
    public Cancelable getFriendsIDs(Context context, boolean useCache, ServiceResponseListener<List<String>> listener) {
        if (!mFriendsIDs.isEmpty() && useCache) {
            listener.onResponse(mFriendsIDs);
        } else {
            mFriendsIDsListeners.add(listener);
            if (!mFriendsIDsFetching) {
                return new MdpCancelable(DigitalPlatformClient.getInstance().getFriendsServiceHandler().getUserFriendsIdentifiers(new ServiceResponseListener<List<String>>() {
                    @Override
                    public void onResponse(List<String> response) {
                        mFriendsIDs = response;
                        mFriendsIDsFetching = false;
                        // The queue is cleared before notifying so each queued listener is called
                        // exactly once per response; one queued by a callback waits for the next.
                        List<ServiceResponseListener<List<String>>> listeners = new ArrayList<>(mFriendsIDsListeners);
                        mFriendsIDsListeners.clear();
                        for (ServiceResponseListener<List<String>> listener : listeners) {
                            listener.onResponse(response);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        // Clearing the flag lets the next call retry; the queue is drained as on
                        // success, so each waiter gets the error once.
                        mFriendsIDsFetching = false;
                        List<ServiceResponseListener<List<String>>> listeners = new ArrayList<>(mFriendsIDsListeners);
                        mFriendsIDsListeners.clear();
                        for (ServiceResponseListener<List<String>> listener : listeners) {
                            listener.onError(exception);
                        }
                    }
                }));

            }
        }
        return new NoOpCancelable();
    }

    /**
     * Follows the same pattern per ct: a cached page is returned synchronously, otherwise the
     * listener is queued under ct and getFriendsInternal starts a request unless that ct's flag is
     * true.
     */
    public void getFriends(Context context, final String ct, ServiceResponseListener<PagedFriends> listener) {
        if (this.pagedFriends.get(ct) != null) {
            listener.onResponse(this.pagedFriends.get(ct));
        } else {
            if (mFriendsListenersByCt.get(ct) == null) {
                mFriendsListenersByCt.put(ct, new ArrayList<ServiceResponseListener<PagedFriends>>());
            }
            mFriendsListenersByCt.get(ct).add(listener);
            if (mFriendsFetching.get(ct) == null || !mFriendsFetching.get(ct)) {
                getFriendsInternal(context, ct);
            }
        }
    }

    /**
     * Reads only the cached ID list, so it returns false for every user until getFriendsIDs has
     * received a response.
     */
    public boolean isFriend(String userId) {
        return mFriendsIDs.contains(userId);
    }

    private void getFriendsInternal(Context context, final String ct) {
        DigitalPlatformClient.getInstance().getFriendsServiceHandler().getFriends(ct, new ServiceResponseListener<PagedFriends>() {
            @Override
            public void onResponse(PagedFriends response) {
                // The page is stored before listeners run, so a listener that calls getFriends
                // with the same ct gets the cached page synchronously.
                mFriendsFetching.put(ct, false);
                pagedFriends.put(ct, response);
                if (mFriendsListenersByCt.get(ct) != null) {
                    List<ServiceResponseListener<PagedFriends>> listeners = new ArrayList<>(mFriendsListenersByCt.get(ct));
                    mFriendsListenersByCt.get(ct).clear();
                    for (ServiceResponseListener<PagedFriends> listener : listeners) {
                        listener.onResponse(response);
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                mFriendsFetching.put(ct, false);
                if (mFriendsListenersByCt.get(ct) != null) {
                    List<ServiceResponseListener<PagedFriends>> listeners = new ArrayList<>(mFriendsListenersByCt.get(ct));
                    mFriendsListenersByCt.get(ct).clear();
                    for (ServiceResponseListener<PagedFriends> listener : listeners) {
                        listener.onError(exception);
                    }
                }
            }
        });
    }

    /**
     * Swaps in new collections instead of clearing the old ones. Callbacks of requests still in
     * flight read the fields when they fire, so they write into the new caches, while listeners
     * queued before this call are no longer reachable and are not notified.
     */
    public void clearCache() {
        this.pagedFriends = new HashMap<String, PagedFriends>();
        this.mFriendsFetching = new HashMap<String, Boolean>();
        this.mFriendsListenersByCt = new HashMap<String, List<ServiceResponseListener<PagedFriends>>>();

        this.mFriendsIDs = new ArrayList<String>();
        this.mFriendsIDsFetching = false;
        this.mFriendsIDsListeners = new ArrayList<ServiceResponseListener<List<String>>>();

    }

    /**
     * Removes the first matching ID from the ID cache and the first Friend with that idUserFriend
     * from the cached pages. The labelled break stops at the first match across all pages, so a
     * friend listed under two ct keys stays in the second.
     */
    public void deleteFriend(String idFriend) {
        mFriendsIDs.remove(idFriend);
        pg:
        for(PagedFriends pagedFriend:pagedFriends.values()) {
            Iterator<Friend> iterator = pagedFriend.getResults().iterator();
            while(iterator.hasNext()) {
                Friend friend = iterator.next();
                if(friend.getIdUserFriend() != null && friend.getIdUserFriend().equals(idFriend)) {
                    iterator.remove();
                    break pg;
                }
            }
        }
    }

    /**
     * Searches platform identities whose alias matches a Facebook friend's name, then keeps the
     * Facebook friends that were found. For example, names Ana and Bo with a remaining identity
     * aliased Bo for user 7 yield a one-item list holding Bo, whose id is now 7.
     */
    public void findFacebookUsers(Context context, List<String> friendsIds, List<FacebookFriend> friends, ServiceResponseListener<List<FacebookFriend>> listener) {

        List<String> visualNames = new ArrayList<>();

        for (FacebookFriend friend : friends) {
            visualNames.add(friend.getName());
        }

        ExternalIdentitySearchParameters searchParameters = new ExternalIdentitySearchParameters();
        searchParameters.setIdentityAlias(visualNames);
        searchParameters.setIdentityProvider(0);

        DigitalPlatformClient.getInstance().getIdentityHandler().searchExternalIdentities(searchParameters, new ServiceResponseListener<List<CompactExternalIdentity>>() {
            @Override
            public void onResponse(List<CompactExternalIdentity> response) {
                // The predicate is false for an identity whose user ID appears in friendsIds and
                // true otherwise, including when the identity has no user ID; response itself is
                // then passed on to filterUsers.
                FilterUtils.filterSelf(response, identity -> {
                    for(String f:friendsIds) {
                        if(identity.getIdUser() != null && identity.getIdUser().equals(f)) {
                            return false;
                        }
                    }
                    return true;
                });
                listener.onResponse(filterUsers(response, friends));
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                if (listener != null) {
                    listener.onError(exception);
                }
            }
        });
    }

    /**
     * Walks facebookFriends in order and stops at the first identity whose alias equals each
     * friend's name, so each Facebook friend appears at most once and unmatched or nameless ones
     * are left out; setId changes the caller's FacebookFriend objects.
     */
    private List<FacebookFriend> filterUsers(List<CompactExternalIdentity> realUsers, List<FacebookFriend> facebookFriends) {
        List<FacebookFriend> notFriends = new ArrayList<>();
        for (FacebookFriend fbFriend : facebookFriends) {
            for (CompactExternalIdentity identity : realUsers) {
                if (identity.getIdentityAlias() != null && fbFriend.getName() != null && identity.getIdentityAlias().equals(fbFriend.getName())) {
                    fbFriend.setId(identity.getIdUser());
                    notFriends.add(fbFriend);
                    break;
                }
            }
        }
        return notFriends;
    }

    /**
     * Counts friends across every cached ct page, e.g. pages of 20 and 5 results give 25; only
     * pages already loaded are counted.
     */
    public int getFriendAmount() {
        int num = 0;
        for(PagedFriends pagedFriends:pagedFriends.values()) {
            num += pagedFriends.getResults().size();
        }
        return num;
    }

}
