/*
 * Builds one complete timeline entry in code from an action and its user: it inflates a layout
 * holding a FeedHeaderView and a FeedContentView, fills both from the same event and user, and
 * sends clicks on the body to the content view.
 */
package com.dalnoren.mcclient.MyMadrid.friends.helper;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;

public class FeedView extends RelativeLayout {

    FeedHeaderView eventHeader;
    FeedContentView feedContentView;
    UserActionHistory event;
    FeedUserInfo user;

    public FeedView(Context context, UserActionHistory event, FeedUserInfo user) {
        super(context);

        this.event = event;
        this.user = user;

        inflate(context, R.layout.item_timeline_feed_view, this);
        
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // These casts need the inflated layout to hold views of exactly these types under these
        // ids.
        eventHeader = (FeedHeaderView) findViewById(R.id.event_header);
        feedContentView = (FeedContentView) findViewById(R.id.event_body);

        // The two-argument init keeps the header's goToUser at false.
        eventHeader.init(event, user);
        feedContentView.init(event, user, R.color.white);

        feedContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                feedContentView.viewClicked();
            }
        });
    }

}
