/*
 * Shows a four-column grid of up to eight friends picked at random. update() shows the spinner,
 * empties the shared list and refreshes the adapter, then asks FriendsHandler for friend IDs with
 * this view as the listener. onResponse shuffles the IDs, keeps at most eight and refills the list
 * that the adapter holds by reference. Tapping an avatar opens that user's public profile with the
 * ID as an argument. "View all" opens the social profile view.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendsPlaceholder extends GamificationPlaceholder implements ServiceResponseListener<List<String>> {

    ImageView header;
    RecyclerView rv;
    ProgressBar loading;
    Button viewAll;
    TextView title;

    /**
     * The same list object is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged. Only ID strings are added to it, which the click handler relies on
     * when casting.
     */
    private List<Object> friends = new ArrayList<>();
    /**
     * Acts as the maximum number shown: eight fills two rows of the four-column grid.
     */
    private static final int MIN_FRIENDS_SIZE = 8;

    GamificationPlaceholderFriendsAdapter adapter;
    private ErrorView errorView;

    public FriendsPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Utils.isCurrentLanguageRTL(context)){
            inflate(context, R.layout.placeholder_gamification_friends_rtl, this);
        } else {
            inflate(context, R.layout.placeholder_gamification_friends, this);
        }

        header = (ImageView) findViewById(R.id.header_image);
        errorView = (ErrorView) findViewById(R.id.error);
        title = (TextView) findViewById(R.id.section_title);
        viewAll = (Button) findViewById(R.id.view_all);
        rv = (RecyclerView) findViewById(R.id.rv);
        loading = (ProgressBar) findViewById(R.id.loading);

        title.setText(Utils.getResource(getContext(), "Friends"));

        viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BITracker.setTriggeredBy("FriendsGamification_ViewAll");
                NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "social_profile");
            }
        });

        adapter = new GamificationPlaceholderFriendsAdapter(getContext(), friends);
        adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(View v, int position){
                // The position indexes the shared list, so the entry is the user ID string shown
                // in that cell.
                BITracker.setTriggeredBy("ViewFriendProfile", null, null, (String)friends.get(position), null);
                Bundle args = new Bundle();
                args.putSerializable("IdUser", (String)friends.get(position));
                NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "publicprofile", args);
            }
        });

        // Uses the right-to-left grid manager for RTL languages. Both grids have four columns.
        if(!Utils.isCurrentLanguageRTL(getContext())) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }else{
            rv.setLayoutManager(new RtlGridLayoutManager(getContext(), 4));
        }
        rv.setAdapter(adapter);
    }

    @Override
    public void update() {
        loading.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        // Clearing before the request removes avatars left from an earlier update while the new
        // data loads.
        friends.clear();
        adapter.notifyDataSetChanged();
        FriendsHandler.getInstance().getFriendsIDs(getContext(), true, this);
    }

    @Override
    public void onResponse(List<String> response) {
        loading.setVisibility(GONE);

        // A null response only hides the spinner. The list stays empty from update() and no
        // message is shown.
        if (response != null) {
            // Shuffles the caller's list in place, so the eight kept entries are random.
            Collections.shuffle(response);
            List<String> subResponse = response;

            if (response.size() > MIN_FRIENDS_SIZE) {
                // Example: 12 IDs are cut to the first 8 after the shuffle. subList is a view, and
                // addAll below copies its elements into friends.
                subResponse = response.subList(0, MIN_FRIENDS_SIZE);
            }
            friends.clear();
            friends.addAll(subResponse);
            adapter.notifyDataSetChanged();
            // An empty result shows the no-friends message instead of an empty grid.
            if(subResponse.isEmpty()){
                errorView.setMessageById("YouHaveNoFriendsPlaceholder");
                errorView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // Shows the error view without setting a message, so it displays whatever message it
        // already holds.
        loading.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }
}
