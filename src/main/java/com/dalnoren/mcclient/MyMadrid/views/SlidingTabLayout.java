package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabTransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;

import java.util.List;

/**
 * The tabs of a {@link ViewPager}: one tab per page, titled with the adapter's page titles, drawn
 * by a {@link SlidingTabStrip} that follows the pager as it scrolls. Tapping a tab shows its page.
 * With a BI navigation listener set, each page change is tracked with the sections the listener
 * gives for the two positions; after stopUpdatingSectionOnSwipe() only tab taps are tracked.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colours of the selection indicator and of the dividers, per tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    private final SlidingTabStrip mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    private BITabTransactionListener mBINavigationListener;
    private com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITabTransactionListener mAppInsightsNavigationListener;
    private boolean mUpdateSectionOnSwipe = true;
    private boolean mTabClicked;
    private int mSelectedPosition;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Tabs fill the width when they are narrower than it.
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    public void setDividerColors(int... colors) {
        mTabStrip.setDividerColors(colors);
    }

    /**
     * Also told of the pager's page changes, after the tabs have followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setBINavigationListener(BITabTransactionListener listener) {
        mBINavigationListener = listener;
    }

    public void setBINavigationListener(com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITabTransactionListener listener) {
        mAppInsightsNavigationListener = listener;
    }

    /**
     * From now on a page change made by swiping is not tracked; tab taps still are.
     */
    public void stopUpdatingSectionOnSwipe() {
        mUpdateSectionOnSwipe = false;
    }

    public List<Integer> getDisabledTabs() {
        return mTabStrip.getDisabledTabs();
    }

    public void setViewPager(ViewPager viewPager) {
        mTabStrip.clear();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    /**
     * Builds the tabs again from the pager's adapter, e.g. once the page titles are known.
     */
    public void populateTabStrip() {
        mTabStrip.clear();
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count == 1) {
            TextView tabView = createDefaultTabView(getContext());
            tabView.setText(adapter.getPageTitle(0));
            mTabStrip.oneTabStrip(tabView);
        } else {
            for (int i = 0; i < count; i++) {
                TextView tabView = createDefaultTabView(getContext());
                tabView.setText(adapter.getPageTitle(i));
                final int position = i;
                tabView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getDisabledTabs().contains(position)) {
                            mTabClicked = position != mViewPager.getCurrentItem();
                            mViewPager.setCurrentItem(position);
                        }
                    }
                });
                mTabStrip.addTabView(tabView);
            }
        }
        if (count > 0) {
            mSelectedPosition = mViewPager.getCurrentItem();
            mTabStrip.onViewPagerPageChanged(mSelectedPosition, 0f);
            mTabStrip.onPageSelected(mSelectedPosition);
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        View selectedChild = mTabStrip.getTabAt(tabIndex);
        if (selectedChild != null) {
            scrollTo(selectedChild.getLeft() + positionOffset, 0);
        }
    }

    private void trackNavigation(int fromPosition, int toPosition) {
        if (mBINavigationListener != null) {
            BITracker.trackBusinessNavigationAtOnce(
                    mBINavigationListener.getTriggeredBy(),
                    mBINavigationListener.getFromView(),
                    mBINavigationListener.getFromSectionForPosition(fromPosition),
                    mBINavigationListener.getFromSubSectionForPosition(fromPosition),
                    mBINavigationListener.getFromParamsForPosition(fromPosition),
                    mBINavigationListener.getFromPosition(),
                    mBINavigationListener.getToView(),
                    mBINavigationListener.getToSectionForPosition(toPosition),
                    mBINavigationListener.getToSubSectionForPosition(toPosition),
                    mBINavigationListener.getToParamsForPosition(toPosition));
        }
        if (mAppInsightsNavigationListener != null) {
            com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker.trackBusinessNavigationAtOnce(
                    getContext(),
                    mAppInsightsNavigationListener.getTriggeredBy(),
                    mAppInsightsNavigationListener.getFromView(),
                    mAppInsightsNavigationListener.getFromSectionForPosition(fromPosition),
                    mAppInsightsNavigationListener.getFromSubSectionForPosition(fromPosition),
                    mAppInsightsNavigationListener.getFromParamsForPosition(fromPosition),
                    mAppInsightsNavigationListener.getFromPosition(),
                    mAppInsightsNavigationListener.getToView(),
                    mAppInsightsNavigationListener.getToSectionForPosition(toPosition),
                    mAppInsightsNavigationListener.getToSubSectionForPosition(toPosition),
                    mAppInsightsNavigationListener.getToParamsForPosition(toPosition));
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getTabsCount();
            if (tabStripChildCount > 0 && position >= 0 && position < tabStripChildCount) {
                mTabStrip.onViewPagerPageChanged(position, positionOffset);
                View selectedTitle = mTabStrip.getTabAt(position);
                int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
                scrollToTab(position, extraOffset);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (state == ViewPager.SCROLL_STATE_IDLE && mTabStrip.getTabsCount() > 0) {
                mTabStrip.pagerBecameIdle();
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE && position < mTabStrip.getTabsCount()) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            if (position < mTabStrip.getTabsCount()) {
                mTabStrip.onPageSelected(position);
            }
            if (position != mSelectedPosition && (mTabClicked || mUpdateSectionOnSwipe)) {
                trackNavigation(mSelectedPosition, position);
            }
            mTabClicked = false;
            mSelectedPosition = position;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }
}
