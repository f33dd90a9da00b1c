/*
 * Shows classification standings in two pager tabs, one for the domestic league and one for the
 * European competition of the sport chosen by arguments or settings. onCreate picks the sport, the
 * requested tab and fallback tab titles from string resources. initViews wires the pager to the
 * tab strip and fires two competition lookups whose callbacks swap in the competitions' localized
 * names. Only once both callbacks have returned, whether they succeed or fail, does
 * tabNamesObtained rebuild the strip, select the starting page and attach the analytics listener.
 * In right-to-left languages the page order is reversed, so the adapter, the initial selection and
 * the tracking listener each mirror positions 0 and 1.
 */
package com.dalnoren.mcclient.MyMadrid.classification;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITabSimpleListener;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.SlidingTabLayout;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.Competition;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class ClassificationTabsFragment extends RealMadridFragment {


	public static final int TAB1 = 0;
	public static final int TAB2 = 1;
	
	String idCompetition = null;

	/**
	 * Requested logical tab: 0 is the league and 1 is the European competition. In right-to-left
	 * mode it is mirrored to a page index before selection.
	 */
	int tab = 0;

	ClasificationPagerAdapter pagerAdapter;
	ErrorView error;
	ViewPager pager;
	SlidingTabLayout slidingTabLayout;

	/**
	 * Titles are kept in logical order (league, then European) whatever the text direction;
	 * getPageTitle does the swapping.
	 */
	String tab1,tab2;
	int sportType;
	
	private boolean isRTL = false;
	
	/**
	 * Each flag is set when its competition request finishes, on success or error, and
	 * tabNamesObtained waits until both are true.
	 */
	private boolean leagueTab = false;
	private boolean europeTab = false;
	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The settings sport is the default; a "Sport" argument overrides it only when present.
		sportType = SettingsHandler.getSportType(getContext());
		isRTL = Utils.isCurrentLanguageRTL(getContext());
		
		if (getArguments() != null) {
			sportType = getArguments().getInt("Sport", sportType);
			tab = getArguments().getInt("Tab", 0);
		}
		
	
		// Any sport value other than football falls through to the basketball strings, here and in
		// every sport check below.
		if(sportType == SportType.FOOTBALL.intValue() )	
			tab1 = Utils.getResource(getContext(), "LigaFootball");
		else
			tab1 = Utils.getResource(getContext(), "LigaBasketball");
			
		if(sportType == SportType.FOOTBALL.intValue() )	
			tab2 = Utils.getResource(getContext(), "ChampionsFootball");
		else
			tab2 = Utils.getResource(getContext(), "ChampionsBasketball");
	
		
    	// The child fragment manager makes the page fragments belong to this fragment rather than
    	// to the activity.
    	pagerAdapter = new ClasificationPagerAdapter(getChildFragmentManager());
		
	}
	

	@Override
	protected int getLayout() {
		return R.layout.activity_classification;	
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		
		error = (ErrorView) view.findViewById(R.id.error);

		pager = (ViewPager) view.findViewById(R.id.pager_classifications);
		slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.tabs_classifications);
		
		// The adapter must be set before setViewPager so the strip can read the page count and
		// titles.
		pager.setAdapter(pagerAdapter);
		slidingTabLayout.setViewPager(pager);
		

		String tab1CompetitionId;
		if (sportType == SportType.FOOTBALL.intValue()) {
			tab1CompetitionId = AppConfigurationHandler.getInstance().getLigaBBVAId();
		} else {
			tab1CompetitionId = AppConfigurationHandler.getInstance().getLigaEndesaId();
		}

		// On success the fallback title is replaced by the localized competition name. On error
		// the fallback stays, but the flag is still set so the strip is populated anyway.
		addRequestId(DigitalPlatformClient.getInstance().getCalendarHandler().getCompetition(getContext(), tab1CompetitionId, new ServiceResponseListener<Competition>() {
			@Override
			public void onResponse(Competition response) {
				tab1 = Utils.getLocaleDescription(getContext(), response.getName());
				leagueTab = true;
				tabNamesObtained();
			}

			@Override
			public void onError(DigitalPlatformClientException exception) {
				leagueTab = true;
				tabNamesObtained();
			}
		}, true));


		String tab2CompetitionId;
		if (sportType == SportType.FOOTBALL.intValue()) {
			tab2CompetitionId = AppConfigurationHandler.getInstance().getChampionsLeagueId();
		} else {
			tab2CompetitionId = AppConfigurationHandler.getInstance().getEuroLigaId();
		}

		addRequestId(DigitalPlatformClient.getInstance().getCalendarHandler().getCompetition(getContext(), tab2CompetitionId, new ServiceResponseListener<Competition>() {
			@Override
			public void onResponse(Competition response) {
				tab2 = Utils.getLocaleDescription(getContext(), response.getName());
				europeTab = true;
				tabNamesObtained();
			}

			@Override
			public void onError(DigitalPlatformClientException exception) {
				europeTab = true;
				tabNamesObtained();
			}
		}, true));
	}

	@Override
	protected void loadData() {
		// Nothing to do here.
	}

	/**
	 * Called from all four callbacks, but its body runs only on the call that finds both flags
	 * set, so the strip is built with the final titles. In right-to-left mode the league (tab 0)
	 * sits on page 1, so tab 0 selects page 1 and tab 1 selects page 0. Any other tab value leaves
	 * the pager on its default page.
	 */
	private void tabNamesObtained() {
		if (leagueTab && europeTab) {
			slidingTabLayout.populateTabStrip();

			if(!isRTL) {
				pager.setCurrentItem(tab, false);
			}
			else {
				if(tab == 0)
					pager.setCurrentItem(1, false);
				if(tab == 1)
					pager.setCurrentItem(0, false);
			}

			slidingTabLayout.setBINavigationListener(mbBiTabSimpleListener);
		}
	}
	
	@Override
	public String getViewTitle() {
		return Utils.getResource(getContext(), "Classification");
	}

	/**
	 * Reports the requested tab, not the page currently shown. A value of 1 maps to the European
	 * section and every other value maps to the league.
	 */
	@Override
	public String getSection() {
		String section;
		switch (tab) {
			case 1:
				section = (sportType == SportType.FOOTBALL.intValue())? "ChampionsFootball":"ChampionsBasketball";
				break;
			default:
				section = (sportType == SportType.FOOTBALL.intValue())? "LigaFootball":"LigaBasketball";
				break;
		}
		return section;
	}
	
	/**
	 * Builds exactly two pages, both classification fragments, whose competition ids and titles
	 * are mirrored in right-to-left mode.
	 */
	private class ClasificationPagerAdapter extends FragmentStatePagerAdapter {

		public ClasificationPagerAdapter(FragmentManager fm) {
			
			super(fm);
		}

		@Override
		public int getCount() {
			return 2;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			String title;
			switch (position) {
			case 0:
				title = (isRTL)? tab2 : tab1;
				break;
			case 1:
				title = (isRTL)? tab1 : tab2;
				break;
			default:
				title = "";
				break;
			}
			return title;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;
			switch (position) {
			case 0:
				fragment = ClassificationDataFragment
				.getInstance(sportType,
						(sportType == SportType.FOOTBALL.intValue()) ? (isRTL ? AppConfigurationHandler
								.getInstance()
								.getChampionsLeagueId()
								: AppConfigurationHandler
								.getInstance()
								.getLigaBBVAId()) : (isRTL ? AppConfigurationHandler
								.getInstance()
								.getEuroLigaId()
								: AppConfigurationHandler
								.getInstance()
								.getLigaEndesaId()));
				break;
			case 1:
				fragment = ClassificationDataFragment
				.getInstance(sportType,
						(sportType == SportType.FOOTBALL.intValue()) ? (isRTL ? AppConfigurationHandler
								.getInstance()
								.getLigaBBVAId()
								: AppConfigurationHandler
								.getInstance()
								.getChampionsLeagueId()) : (isRTL ? AppConfigurationHandler
								.getInstance()
								.getLigaEndesaId()
								: AppConfigurationHandler
								.getInstance()
								.getEuroLigaId()));
				break;
			default:
				// Returned only for positions beyond the count of 2.
				fragment = new Fragment();
				break;
			}
			
			return fragment;
		}
		
	}

	/**
	 * Converts pager positions to analytics section names using the same right-to-left mirroring
	 * as the adapter. The from and to methods share one mapping, and both view names are
	 * "Classification" because switching tabs stays on this screen.
	 */
	private BITabSimpleListener mbBiTabSimpleListener = new BITabSimpleListener() {
		@Override
		public String getFromSectionForPosition(int position) {
			String fromSection;
			if (!isRTL) {
				if (position == 0)
					fromSection = (sportType == SportType.FOOTBALL.intValue()) ? "LigaFootball" : "LigaBasketball";
				else
					fromSection = (sportType == SportType.FOOTBALL.intValue()) ? "ChampionsFootball" : "ChampionsBasketball";
			} else {
				if (position == 0)
					fromSection = (sportType == SportType.FOOTBALL.intValue()) ? "ChampionsFootball" : "ChampionsBasketball";
				else
					fromSection = (sportType == SportType.FOOTBALL.intValue()) ? "LigaFootball" : "LigaBasketball";
			}
			return fromSection;
		}
		@Override
		public String getToSectionForPosition(int position) {
			String toSection;
			if (!isRTL) {
				if (position == 0)
					toSection = (sportType == SportType.FOOTBALL.intValue()) ? "LigaFootball" : "LigaBasketball";
				else
					toSection = (sportType == SportType.FOOTBALL.intValue()) ? "ChampionsFootball" : "ChampionsBasketball";
			} else {
				if (position == 0)
					toSection = (sportType == SportType.FOOTBALL.intValue()) ? "ChampionsFootball" : "ChampionsBasketball";
				else
					toSection = (sportType == SportType.FOOTBALL.intValue()) ? "LigaFootball" : "LigaBasketball";
			}
			return toSection;
		}
		@Override
		public String getTriggeredBy() {
			return "Classification_Tab";
		}
		@Override
		public String getToView() {
			return "Classification";
		}
		@Override
		public String getFromView() {
			return "Classification";
		}
	};
}
