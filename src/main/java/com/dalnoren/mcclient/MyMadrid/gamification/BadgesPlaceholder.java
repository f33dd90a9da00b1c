/*
 * Shows up to four badges in four fixed tiles, chosen from the prioritized blocks that
 * BadgesSearchAlgorithm returns. update() hides the error and the tiles, shows the spinner, ends
 * any earlier run of the shared search instance, and starts a new search. The response callback
 * gathers badges block by block, shuffles them and fills as many tiles as there are badges. Owned
 * badges are drawn fully opaque and the others at half alpha. A "view all" button records a BI
 * trigger and navigates to the medals view.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.content.pm.ActivityInfo;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesSearchAlgorithm;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesSearchAlgorithm.BadgePriorityBlock;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesSearchAlgorithm.ExtendedBadge;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BadgesPlaceholder extends GamificationPlaceholder implements View.OnClickListener {

    /**
     * One instance is reused for every update(), which is why finish() is called on it before each
     * new search.
     */
    BadgesSearchAlgorithm searchAlgorithm = new BadgesSearchAlgorithm();

    BadgeItem badgeItem1;
    BadgeItem badgeItem2;
    BadgeItem badgeItem3;
    BadgeItem badgeItem4;
    ArrayList<BadgeItem> badgesShowing = new ArrayList<>();
    View loading;
    ErrorView error;

    Button viewAll;

    // Temporary list to save the found badges
    List<ExtendedBadge> tempBadges = new ArrayList<>();

    /**
     * Measured in dp and converted to pixels per tile, only on phones whose activity requests
     * sensor landscape.
     */
    private static final int BADGE_WIDTH = 80;

    public BadgesPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Chooses the mirrored layout for right-to-left languages.
        if (Utils.isCurrentLanguageRTL(getContext())){
            inflate(context, R.layout.placeholder_gamification_badges_rtl, this);
        } else {
            inflate(context, R.layout.placeholder_gamification_badges, this);
        }

        TextView title = (TextView) findViewById(R.id.section_title);
        title.setText(Utils.getResource(getContext(), "BadgesUpperCase"));

        badgeItem1 = (BadgeItem) findViewById(R.id.badge1);
        badgeItem2 = (BadgeItem) findViewById(R.id.badge2);
        badgeItem3 = (BadgeItem) findViewById(R.id.badge3);
        badgeItem4 = (BadgeItem) findViewById(R.id.badge4);

        // Zeroing the weight stops LinearLayout from sharing the extra width among the tiles, so
        // each tile keeps the fixed width instead of stretching across a landscape screen. The
        // cast requires the context to be a BaseActivity.
        if (!Utils.isTablet(getContext())){
            if(((BaseActivity)getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE){
                ((LinearLayout.LayoutParams)badgeItem1.getLayoutParams()).weight = 0;
                badgeItem1.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), BADGE_WIDTH);
                ((LinearLayout.LayoutParams)badgeItem2.getLayoutParams()).weight = 0;
                badgeItem2.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), BADGE_WIDTH);
                ((LinearLayout.LayoutParams)badgeItem3.getLayoutParams()).weight = 0;
                badgeItem3.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), BADGE_WIDTH);
                ((LinearLayout.LayoutParams)badgeItem4.getLayoutParams()).weight = 0;
                badgeItem4.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), BADGE_WIDTH);
            }
        }

        loading = findViewById(R.id.loading);
        error = (ErrorView) findViewById(R.id.error);
        viewAll = (Button) findViewById(R.id.view_all);

        viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
        viewAll.setOnClickListener(this);
    }

    @Override
    public void update() {
        error.setVisibility(GONE);
        loading.setVisibility(VISIBLE);

        // INVISIBLE rather than GONE keeps each tile's space reserved, so the row does not
        // collapse while loading. Tiles that receive no badge stay invisible.
        badgeItem1.setVisibility(View.INVISIBLE);
        badgeItem2.setVisibility(View.INVISIBLE);
        badgeItem3.setVisibility(View.INVISIBLE);
        badgeItem4.setVisibility(View.INVISIBLE);

        searchAlgorithm.finish();
        searchAlgorithm.searchForBadges(getContext(), new ServiceResponseListener<List<BadgePriorityBlock>>() {
                    @Override
                    public void onResponse(List<BadgePriorityBlock> response) {
                        float alpha = 1.0f;
                        loading.setVisibility(GONE);

                        // The list is reused across responses, so it must be emptied before
                        // collecting.
                        tempBadges.clear();
                        // Blocks are taken in response order, and a whole block is added while
                        // fewer than four badges are collected, so the total can pass four.
                        // Example: blocks of sizes 3, 2 and 5 give 3, then 5 (because 3 < 4), and
                        // the third block is skipped.
                        for (BadgePriorityBlock priorityBlock : response) {
                            if (tempBadges.size() < 4) {
                                // Shuffles the block's own list in place, so the response's lists
                                // are reordered as well.
                                Collections.shuffle(priorityBlock.getBadges());
                                tempBadges.addAll(priorityBlock.getBadges());
                            }
                        }

                        // After this final shuffle, only indices 0 to 3 are shown. In the 3 + 2
                        // example, one of the five badges is dropped at random, whichever block it
                        // came from.
                        Collections.shuffle(tempBadges);

                        // Each tile is bound only if a badge exists at its index. Alpha is 1.0
                        // when the badge is owned and 0.5 otherwise.
                        if (tempBadges.size() > 0) {
                            badgeItem1.setAlpha(tempBadges.get(0).isOwned() ? 1.0f : 0.5f);
                            badgeItem1.setBadge(tempBadges.get(0).getBadge());
                            badgeItem1.setVisibility(View.VISIBLE);
                            badgeItem1.setBadgeBackground(tempBadges.get(0).getBadge().getBackgroundImageUrl());
                            badgesShowing.add(badgeItem1);
                        }

                        if (tempBadges.size() > 1) {
                            badgeItem2.setAlpha(tempBadges.get(1).isOwned() ? 1.0f : 0.5f);
                            badgeItem2.setBadge(tempBadges.get(1).getBadge());
                            badgeItem2.setVisibility(View.VISIBLE);
                            badgeItem2.setBadgeBackground(tempBadges.get(1).getBadge().getBackgroundImageUrl());
                            badgesShowing.add(badgeItem2);
                        }

                        if (tempBadges.size() > 2) {
                            badgeItem3.setAlpha(tempBadges.get(2).isOwned() ? 1.0f : 0.5f);
                            badgeItem3.setBadge(tempBadges.get(2).getBadge());
                            badgeItem3.setVisibility(View.VISIBLE);
                            badgeItem3.setBadgeBackground(tempBadges.get(2).getBadge().getBackgroundImageUrl());
                            badgesShowing.add(badgeItem3);
                        }

                        if (tempBadges.size() > 3) {
                            badgeItem4.setAlpha(tempBadges.get(3).isOwned() ? 1.0f : 0.5f);
                            badgeItem4.setBadge(tempBadges.get(3).getBadge());
                            badgeItem4.setVisibility(View.VISIBLE);
                            badgeItem4.setBadgeBackground(tempBadges.get(3).getBadge().getBackgroundImageUrl());
                            badgesShowing.add(badgeItem4);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        error.setMessageById("ErrorGeneric");
                        error.setVisibility(VISIBLE);
                        loading.setVisibility(GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the view-all button registers this listener. The trigger name is recorded before
        // navigating.
        if (v == viewAll) {
            BITracker.setTriggeredBy("Badges_ViewAll");
            NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "MEDALS");
        }
    }
}
