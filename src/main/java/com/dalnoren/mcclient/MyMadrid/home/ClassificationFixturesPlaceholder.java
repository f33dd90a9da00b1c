/*
 * Home placeholder holding a swipeable tab pager of up to three pages (classification, fixtures,
 * match finder), ordered by the home configuration. update builds the page list, reverses it for
 * right-to-left languages, attaches a new adapter, and wires the tab strip with a selection
 * listener and an analytics listener. The inner adapter creates the pages and tags each with its
 * index, and the selection listener loads a page lazily when it becomes current. Tapping a fixture
 * opens a match detail dialog.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabSimpleListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.views.SlidingTabLayout;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("ViewConstructor")
public class ClassificationFixturesPlaceholder extends HomePlaceholder {
    
	/**
	 * Page identifiers as they appear in the home's view pager elements; a page's index in the
	 * pager can differ from its identifier.
	 */
	public final static int POSITION_CLASSIFICATION = 0;
	public final static int POSITION_FIXTURES = 1;
	public final static int POSITION_MATCH_FINDER = 2;

    ViewPager pager;
    SlidingTabLayout slidingTabLayout;
	ClassificationFixturesMatchPagerAdapter pagerAdapter;
	ArrayList<Integer> pages;
	private boolean isRtl = false;
	boolean cleanCache = false;

    private CalendarAdapter.FixtureClickListener mFixtureClickListener = new CalendarAdapter.FixtureClickListener() {
        @Override
        public void onFixtureClicked(CompetitionMatch match) {
            FixtureMatchDetail matchDetail = FixtureMatchDetail.getInstance(match, home.getOrder());
            // The context is cast to FragmentActivity to show the dialog, so this placeholder has
            // to be hosted by one.
            DialogFragmentStateHandler.getInstance().showDialog((FragmentActivity) getContext(), matchDetail);
        }
    };

	public ClassificationFixturesPlaceholder(Context context, Home home) {
		super(context, home);
		
		inflate(context, R.layout.placeholder_home_clasification_fixtures_match, this);
		isRtl = Utils.isCurrentLanguageRTL(getContext());

        pager = (ViewPager)findViewById(R.id.pager_classification_fixtures);
        pager.setOffscreenPageLimit(2);

        slidingTabLayout = (SlidingTabLayout)findViewById(R.id.sliding_tabs);
	}
	
	public void update(Home home, boolean cleanCache) {
		// Saved so that pages instantiated later and the lazy load in the selection listener use
		// the same cache choice.
		this.cleanCache = cleanCache;
		pagerAdapter = new ClassificationFixturesMatchPagerAdapter();
		pages = home.getViewPagerElements();
		// With no configured pages, a default order of classification, fixtures, match finder is
		// written into the parameters and the list is read again.
		if(pages.size() == 0) {
		    home.setParameters("{\"Order\":\"0,1,2\"}");
		    pages = home.getViewPagerElements();
		}

		// Reversed so the first configured page ends up at the right-hand end for right-to-left
		// layouts; the pager then starts on its last index.
		if(isRtl) {
		    Collections.reverse(pages);
		}

		pager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(pager);
        slidingTabLayout.setOnPageChangeListener(mOnPageSelectedListener);

		if(isRtl) {
		    pager.setCurrentItem(pagerAdapter.getCount() - 1, false);
        }
        else {
		    // In left-to-right mode, selection of the first page is fired by hand so that page
		    // gets loaded.
		    mOnPageSelectedListener.onPageSelected(0);
        }
        slidingTabLayout.setBINavigationListener(mbBiTabSimpleListener);
        slidingTabLayout.stopUpdatingSectionOnSwipe();
	}

	private class ClassificationFixturesMatchPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			String title = "";
			// An identifier outside the three constants gets an empty title.
			switch (pages.get(position)) {
			case POSITION_CLASSIFICATION:
				title = Utils.getResource(getContext(), "Classification");
				break;
			case POSITION_FIXTURES:
				title = Utils.getResource(getContext(), "Fixtures");
				break;
			case POSITION_MATCH_FINDER:
			    title = Utils.getResource(getContext(), "MatchFinder");
				break;
			}
			return title;
		}

        @Override
		public View instantiateItem(ViewGroup container, int i) {
			
			View view = null;
			int viewId = pages.get(i);
			// The default page is the one shown first: the last entry after the right-to-left
			// reversal, and the first entry otherwise. Each page is told whether it is that one.
			int defaultPage = -1;
			if (!pages.isEmpty()) {
				defaultPage = pages.get(isRtl ? pages.size() - 1 : 0);
			}
			
			switch (viewId) {
			
			case POSITION_CLASSIFICATION:
				view = new ClassificationPlaceholderItem(getContext(), cleanCache, defaultPage == viewId, home.getOrder());
				break;
			case POSITION_FIXTURES:
                view = new FixturesPlaceholderItem(getContext(), cleanCache, defaultPage == viewId, home.getOrder(), mFixtureClickListener);
				break;
			
			case POSITION_MATCH_FINDER:
				view = new MatchfinderPlaceholderItem(getContext(), cleanCache, defaultPage == viewId, home.getOrder());
				break;
			default:
				// Unknown identifiers fall back to a classification page.
				view = new ClassificationPlaceholderItem(getContext(), cleanCache, defaultPage == viewId, home.getOrder());
				break;
			}
			
			// The selection listener matches this adapter-index tag to find the page to load.
			view.setTag(R.id.pager_classification_fixtures, i);
			container.addView(view);
			
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public void startUpdate(ViewGroup container) {
			
			super.startUpdate(container);
		}
	}

	private BITabSimpleListener mbBiTabSimpleListener = new BITabSimpleListener() {

		@Override
		public String getToView() {
			return "Home";
		}

		@Override
		public String getToSectionForPosition(int position) {
			String res = null;
			// Maps the page at a pager index to its analytics section name; an unknown identifier
			// yields null.
			switch (pages.get(position)) {

			case POSITION_CLASSIFICATION:
				res = "Classification";
				break;
			case POSITION_FIXTURES:
				res = "Fixtures";
				break;
			case POSITION_MATCH_FINDER:
				res = "MatchFinder";
				break;
			default:
				res = null;
				break;
			}
			return res;
		}

		@Override
		public String getTriggeredBy() {
			return "CLASSIFICATION_AND_FIXTURES_Tab";
		}

		@Override
		public String getFromView() {
			return "Home";
		}

		@Override
		public String getFromSectionForPosition(int position) {
			String res = null;
			switch (pages.get(position)) {

			case POSITION_CLASSIFICATION:
				res = "Classification";
				break;
			case POSITION_FIXTURES:
				res = "Fixtures";
				break;
			case POSITION_MATCH_FINDER:
				res = "MatchFinder";
				break;
			default:
				res = null;
				break;
			}
			return res;
		}

		@Override
		public String getFromPosition() {
			return String.valueOf(home.getOrder());
		}
	};
	
	private ViewPager.OnPageChangeListener mOnPageSelectedListener = new ViewPager.SimpleOnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

			Utils.hideKeyboard((Activity) getContext());

			// Only the child tagged with the selected index is loaded. The tag holds a boxed
			// Integer, so it is compared with equals against a boxed position.
			for (int c = 0; c < pager.getChildCount(); c++) {
				View child = pager.getChildAt(c);
				if (child instanceof LazyView
						&& Integer.valueOf(position).equals(child.getTag(R.id.pager_classification_fixtures))) {
					((LazyView) child).onViewLoaded(cleanCache);
				}
			}

		}
	};
	
}
