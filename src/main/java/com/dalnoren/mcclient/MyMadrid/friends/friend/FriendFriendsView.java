/*
 * Shows up to eight randomly picked friends of one user in a four-column grid and opens a tapped
 * friend's public profile. The constructor inflates the RTL or LTR layout and hides the view-all
 * button. init builds the adapter over mFriends, sets up the grid and starts the friends request
 * with this view as its listener. onResponse shuffles the results, trims them to the cap, appends
 * them to that same list and notifies the adapter.
 */
package com.dalnoren.mcclient.MyMadrid.friends.friend;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.gamification.GamificationPlaceholderFriendsAdapter;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.model.friends.PagedFriends;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendFriendsView extends FriendView implements ServiceResponseListener<PagedFriends> {

    /**
     * Caps the friends shown at eight, two full rows of the four-column grid. For example, 13
     * results are shuffled and only the first 8 are kept.
     */
    private final static int MIN_FRIENDS_SIZE = 8;
    RecyclerView rv;
    ImageView header;
    Button viewAll;
    TextView title;
    FriendExtended mFriend;
    GamificationPlaceholderFriendsAdapter adapter;
    /**
     * The adapter is built over this list, and onResponse only appends to it, so the list is
     * filled in place and never replaced.
     */
    private List<Object> mFriends = new ArrayList<Object>();

    public FriendFriendsView(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.friendview_friends_rtl : R.layout.friendview_friends, this);
        header = (ImageView) findViewById(R.id.header_image);
        title = (TextView) findViewById(R.id.section_title);
        viewAll = (Button) findViewById(R.id.view_all);
        rv = (RecyclerView) findViewById(R.id.rv);
        title.setText(Utils.getResource(getContext(), "Friends"));
        viewAll.setVisibility(GONE);
    }

    public void init(FriendExtended friend) {
        mFriend = friend;
        if (mFriend != null) {
            // Cleared before the new adapter is built, so calling init again drops the previous
            // user's friends.
            mFriends.clear();
            adapter = new GamificationPlaceholderFriendsAdapter(getContext(), mFriends);
            adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // The position indexes mFriends, which only ever receives Friend objects in
                    // onResponse, so the cast holds.
                    Friend friend = (Friend) mFriends.get(position);
                    BITracker.setTriggeredBy("ViewFriendProfile", null, null, friend.getIdUserFriend(), null);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("friend", friend);
                    // Needs the view to be hosted in a FragmentActivity, since the context is cast
                    // to one.
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "publicprofile", bundle);
                }
            });
            rv.setLayoutManager(!Utils.isCurrentLanguageRTL(getContext()) ? new GridLayoutManager(getContext(), 4) : new RtlGridLayoutManager(getContext(), 4));
            rv.setAdapter(adapter);
            // The request id is registered so that cancelRequests can cancel it; the response
            // arrives in onResponse.
            addRequest(DigitalPlatformClient.getInstance().getFanHandler().getUserFriends(getContext(), mFriend
                    .getIdUserFriend(), null, this));
        }
    }

    @Override
    public void onResponse(PagedFriends response) {
        if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
            // The view is made visible only when at least one friend comes back.
            setVisibility(VISIBLE);
            // Shuffles the response list in place, so each load shows a different random subset.
            Collections.shuffle(response.getResults());
            // subList returns a view of the first eight entries, which addAll then copies into
            // mFriends.
            List<Friend> resp = response.getResults().size() > MIN_FRIENDS_SIZE ? response.getResults().subList(0, MIN_FRIENDS_SIZE):response.getResults();
            this.mFriends.addAll(resp);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
    }

}
