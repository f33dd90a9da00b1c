/*
 * Shows one badge category as a title, an unlocked/total count and a horizontal RecyclerView of
 * badges fed by BadgesAdapter. The owner sets the configurations and the fan's earned badges, and
 * the adapter reports clicks back here. A locked badge with a URL opens in the browser, an
 * unlocked one opens the detail dialog, and neither happens unless the context is a
 * FragmentActivity.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BadgesSection extends RelativeLayout implements BadgesAdapter.BadgeClickListener {

    private RecyclerView recyclerView;
    private BadgesAdapter adapter;
    private TextView tvBadgesCount; // unlocked/total, e.g. "12/40"
    private TextView tvSectionName;

    public BadgesSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_badges_section, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvBadgesCount = (TextView)findViewById(R.id.tv_badges_count);
        tvSectionName = (TextView)findViewById(R.id.tv_section_name);
        recyclerView.setHasFixedSize(true);
        // The third argument reverses the layout for right-to-left languages so the row starts
        // from the right.
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, Utils.isCurrentLanguageRTL(context));
        recyclerView.setLayoutManager(llm);
        adapter = new BadgesAdapter(context, this);
        recyclerView.setAdapter(adapter);
    }

    public BadgesSection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgesSection(Context context) {
        this(context, null);
    }

    /**
     * Null becomes an empty list so the adapter never receives null.
     */
    public void setBadges(List<AchievementConfiguration> badges) {
        adapter.setBadges(badges == null ? Collections.<AchievementConfiguration>emptyList() : badges);
    }

    public void setUserBadges(List<Achievement> badges) {
        adapter.setUserBadges(badges == null ? Collections.<Achievement>emptyList() : badges);
    }

    /**
     * Arguments arrive total first but are printed unlocked first; Locale.US keeps ASCII digits
     * whatever the app language.
     */
    public void setBadgesNumber(int total, int unlocked) {
        tvBadgesCount.setText(String.format(Locale.US, "%d/%d", unlocked, total));
    }

    public void setSectionName(String sectionName) {
        tvSectionName.setText(sectionName);
    }

    @Override
    public void onBadgeClicked(final AchievementConfiguration badge, boolean hasUnlocked) {
        // Both actions need an activity context, and the cast in the unlocked branch relies on
        // this check.
        if(getContext() instanceof FragmentActivity) {
            if(!hasUnlocked) {
                if(badge.getUrl() != null) {
                    BrowserHandler.openBrowser(getContext(), badge.getUrl());
                }
            }
            else {
                RealMadridDialogContainerView.showDialog((FragmentActivity)getContext(), BadgeDetailDialog.newInstance(badge));
            }
        }
    }
}
