/*
 * Shows the user's favorite subscriptions in a list, with a progress bar until data arrives and an
 * error message when a later update finds none. The view owns mSubscriptions and hands that same
 * list instance to FavoriteSubscriptionsAdapter. update refills and sorts it in place and then
 * notifies the adapter, and the adapter's removals change the list that the click handler reads.
 * Tapping a row logs the trigger and opens the pack detail screen for that subscription's id.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.favorite.FavoriteSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class FavoriteSubscriptionView extends FrameLayout{
    private ArrayList<FavoriteSubscription> mSubscriptions = new ArrayList<FavoriteSubscription>();
    private FavoriteSubscriptionsAdapter adapter;
    private ProgressBar loading;
    private ErrorView error;
    /**
     * Stays true until the first update call, which never shows the error, so an empty first
     * result keeps the spinner up instead of reporting no favorites.
     */
    private boolean firstTimeLoaded = true;



    public FavoriteSubscriptionView(Context context){
        this(context, null);
    }

    public FavoriteSubscriptionView(Context context,  AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    public FavoriteSubscriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_favorite_subscriptions, this);

        RecyclerView rv = (AutoFitRecyclerView) findViewById(R.id.rv_subscriptions);
        loading = (ProgressBar) findViewById(R.id.pb_loading);
        error = (ErrorView) findViewById(R.id.error);
        adapter = new FavoriteSubscriptionsAdapter(getContext(), mSubscriptions);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // The position indexes mSubscriptions directly, which works because the adapter
                // renders this same list in the same order.
                BITracker.setTriggeredBy("ViewVideoPackDetail", "Subscriptions",
                        null, mSubscriptions.get(position).getIdSubscription(), null);
                Bundle extras = new Bundle();
                extras.putSerializable("IdSubscription", mSubscriptions.get(position).getIdSubscription());
                // The context is cast to FragmentActivity, so this view must sit inside one; any
                // other context throws ClassCastException here.
                NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VS_PACK_DETAIL", extras);
            }
        });
    }

    public void update(HashMap<String, FavoriteSubscription> favoriteSubscriptions) {
        // Trace: the first call with an empty map leaves the spinner visible and hides the error.
        // A second empty call hides the spinner and shows NoFavoritesFound. Any non-empty call
        // hides both.
        if (!firstTimeLoaded || !favoriteSubscriptions.isEmpty())
            loading.setVisibility(GONE);
        if (!firstTimeLoaded && favoriteSubscriptions.isEmpty()) {
            loading.setVisibility(GONE);
            error.setVisibility(VISIBLE);
            error.setMessageById("NoFavoritesFound");
        } else {
            error.setVisibility(GONE);
        }
        firstTimeLoaded = false;

        if (favoriteSubscriptions != null) {
            mSubscriptions.clear();
            mSubscriptions.addAll(favoriteSubscriptions.values());

            // Sorts newest first, because t1 is compared to the first argument, which reverses
            // natural order. An entry with no creation date sorts after any dated one, and two
            // undated entries tie.
            Collections.sort(mSubscriptions, new Comparator<FavoriteSubscription>() {
                @Override
                public int compare(FavoriteSubscription favoriteSubscription, FavoriteSubscription t1) {

                    if (t1.getCreationDate() != null && favoriteSubscription.getCreationDate() != null)
                        return t1.getCreationDate().compareTo(favoriteSubscription.getCreationDate());
                    if (favoriteSubscription.getCreationDate() == null)
                        return t1.getCreationDate() == null ? 0 : 1;
                    return -1;

                }
            });

            adapter.notifyDataSetChanged();
        }

    }
}
