/*
 * Shows a horizontally paged carousel of the team's matches on the home screen, over a parallax
 * strip of per-match background panels and a lines image. update resets the views, cancels pending
 * requests and asks the calendar handler for matches; the response goes to addData, which counts
 * finished and unfinished matches and builds a background URL list. addData then sorts matches by
 * date, reverses matches and URLs for right-to-left languages, and rebuilds the panels and the
 * adapter. onPageScrolled moves the panels and the lines image as pages scroll, and the inner
 * adapter builds one item view per match.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeSwipeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GamesPlaceholder extends HomePlaceholder implements ViewPager.OnPageChangeListener{

	/** Previous match */
	public static final int PREVIOUS_MATCH = 0;

	/** In game match */
	public static final int IN_GAME_MATCH = 1;

	/** Next match */
	public static final int NEXT_MATCH = 2;
	
	/** Finished period id for football */
	public static final String FINISHED_PERIOD_ID_FOOTBALL = "124";
	
	/** Finished period id for basket */
	public static final String FINISHED_PERIOD_ID_BASKET = "207";
	
	/** Bi transaction listener */
	private HomeBITransactionListener biTransactionListener;
	
	/** Screen width */
	int screenWidth = 0;
	
	/** Is Language Right to left */
	private boolean isRTL = false;
	
	/** The home information */
	Home home;
	
	/** The background images layout */
	LinearLayout parallaxLayout;
	
	/** The background lines images */
	ImageView parallaxLines;
	
	/** The matches pager */
	BIEventTrackerViewPager pager;
	
	/** The circle indicator */
	CirclePageIndicator indicator;
	
	/** The viewpager adapter */
	private PagerAdapter pagerAdapter;
	
	/** The loading view */
	ProgressBar loading;
	
	/** The error view */
	ErrorView error;
	
	/** Horizontal offset of the lines image per page */
	private int parallaxThresholdPixels;
	
	/** Number of matches */
	int numberOfMatches = 1;
	
	/** Number of previous matches to be obtained */
	int numberOfPreviousMatches = 0;
	
	/** Number of next matches to be obtained */
	int numberOfNextMatches = 0;
	
	/** Info for the matches */
	List<CompetitionMatch> matches = new ArrayList<CompetitionMatch>();
	
	/** Backgrounds for the matches*/
	List<String> urls = new ArrayList<String>();
	
	/** Backgrounds for previous matches */
	List<String> urlsPrevious = new ArrayList<String>();
	
	/** If there are next matches**/
	boolean hasNext = false;
	
	/** If there are previous matches **/
	boolean hasLast = false;
	
	/** Number of responses received**/
	int responsesReceived = 0;
	
	/**
	 * Inflates the layout and sizes the pager from the available width, which on tablets is the
	 * left container rather than the full screen. It installs the BI listeners, colors the
	 * indicator by sport type, and attaches an empty adapter until update supplies data.
	 */
	public GamesPlaceholder(Context context, Home h) {
		super(context, h);

		inflate(context, R.layout.placeholder_home_games, this);
		
		isRTL = Utils.isCurrentLanguageRTL(getContext());

		screenWidth = Utils.isTablet(getContext()) ? SizeUtils.getMainScreenLeftContainerWidth(getContext()) : 
											   		 SizeUtils.getScreenWidth(getContext());
		
		parallaxLayout = (LinearLayout) findViewById(R.id.parallax_layout);
		parallaxLines = (ImageView) findViewById(R.id.parallax_lines);
		pager = (BIEventTrackerViewPager) findViewById(R.id.pager_games);
		pager.getLayoutParams().height = SizeUtils.getCarrouselImageHeight(getContext(), screenWidth);
		// Reports the current pager position as the section; it is handed to every item view the
		// adapter creates.
		biTransactionListener = new HomeBITransactionListener(h.getOrder()) {

			@Override
			public String getFromSection() {
				return String.valueOf(pager.getCurrentPosition());
			}
		};
		
		pager.setTransactionListener(new HomeSwipeBITransactionListener(h.getOrder()) {
			@Override
			public String getTriggeredBy() {
				return "NEXT_GAMES_Swipe";
			}

			// Builds "season,competition,match" for the page being left, or null when any of the
			// three ids is missing.
			@Override
			public String getFromParams() {
				CompetitionMatch m = matches.get(pager.getPreviousPosition());
				if(m != null && m.getIdSeason() != null && m.getIdCompetition() != null && m.getIdMatch() != null){
					return m.getIdSeason()+","+m.getIdCompetition()+","+m.getIdMatch();
				}
				return null;
			}

			@Override
			public String getToParams() {
				CompetitionMatch m = matches.get(pager.getCurrentPosition());
				if(m != null && m.getIdSeason() != null&& m.getIdCompetition() != null && m.getIdMatch() != null){
					return m.getIdSeason()+","+m.getIdCompetition()+","+m.getIdMatch();
				}
				return null;
			}
		});
		indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator_games);
		loading = (ProgressBar) findViewById(R.id.loading_games);
		error = (ErrorView) findViewById(R.id.error);
		
		//Set indicator color depending on the sport type
		if(SettingsHandler.getSportType(getContext()) == 1) {
			indicator.setPageColor(0xffabc6df);
			indicator.setFillColor(0xffe33a80);
		} else {
			indicator.setPageColor(0xff000000);
			indicator.setFillColor(getResources().getColor(R.color.rm_basket));
		}
		
		// The indicator forwards the pager's page events here, which is what drives onPageScrolled
		// and the parallax.
		indicator.setOnPageChangeListener(this);
		pagerAdapter = new GamesPagerAdapter();
		pager.setAdapter(pagerAdapter);
		indicator.setViewPager(pager);
	}
	
	@Override
	public void update(Home h, boolean forceUpdate) {
		home = h;
		hasNext = false;
		hasLast = false;
		responsesReceived = 0;
		
		// Clearing and notifying removes stale pages before the new response arrives.
		matches.clear();
		pagerAdapter.notifyDataSetChanged();
		pager.setVisibility(INVISIBLE);
		indicator.setVisibility(INVISIBLE);
		error.setVisibility(GONE);
		
		parallaxLines.setVisibility(INVISIBLE);
		parallaxLayout.setVisibility(INVISIBLE);
		loading.setVisibility(VISIBLE);
		
		// Offsets go back to zero and old panels are removed, because showParallax only appends
		// panels.
		parallaxLines.setX(0);
		parallaxLayout.setX(0);		
		parallaxLayout.removeAllViews();
		
		// These are the requested counts; addData overwrites both with the counts actually found
		// in the response.
		numberOfPreviousMatches = home.getNumberOfPreviousMatches();
		numberOfNextMatches = home.getNumberOfMatches();
		
		// Earlier requests are cancelled before the new one is added, since addData appends to
		// matches rather than replacing them.
		cancelRequests();
		addRequest(DigitalPlatformClient.getInstance().getCalendarHandler().getPreviousAndNextMatches(getContext(), AppConfigurationHandler.getInstance().getTeamId(getContext()), SettingsHandler.getSportType(getContext()), LanguageUtils.getLanguage(getContext()), numberOfPreviousMatches, numberOfNextMatches, LanguageUtils.getCountry(getContext()), new ServiceResponseListener<List<CompetitionMatch>>() {

			@Override
			public void onResponse(List<CompetitionMatch> response) {
				addData(response);
			}

			@Override
			public void onError(DigitalPlatformClientException e) {
				// The pager stays invisible, so only the error view shows.
				loading.setVisibility(GONE);	
				error.setVisibility(VISIBLE);		
			}
		}));	
	}

	public synchronized void addData(List<CompetitionMatch> m){
			// Counts are rebuilt from the response: each match is previous if isMatchFinished says
			// so, otherwise next.
			numberOfPreviousMatches = 0;
			numberOfNextMatches = 0;
			
			if(m != null){
				for(CompetitionMatch match : m){
					matches .add(match);
					if(isMatchFinished(match)) {
						hasLast = true;
						numberOfPreviousMatches++;
					}
					else{
						hasNext = true;
						numberOfNextMatches++;
					}
				}
			}
		// A count of zero takes the error branch, which keeps showParallax from dividing by zero.
		numberOfMatches = matches.size();
			
		if(numberOfMatches > 0){
			urls = hasNext ? new ArrayList<String>(home.getBackgroundImageUrl()) : new ArrayList<String>();
			if(hasNext){
				if(!urls.isEmpty()){
					// Repeats the URL list until it is longer than the match count, then trims it.
					// With 2 URLs and 5 next matches: 2 becomes 4, then 8, then the first 5 are
					// kept. When there are no URLs, the list stays empty and panels get default
					// images.
					while(numberOfNextMatches >= urls.size()){
						urls.addAll(urls);
					}
					urls = urls.subList(0, numberOfNextMatches);
				}
			}
			// Previous URLs are repeated the same way and inserted at the front. If there were no
			// next matches, urls starts empty and ends up holding only previous backgrounds.
			if (hasLast){
				 urlsPrevious.clear();
				 urlsPrevious.addAll(home.getBackgroundPreviousImageUrl());
				 if(urlsPrevious.size() > 0){
					 while(numberOfPreviousMatches >= urlsPrevious.size()){
						 urlsPrevious.addAll(urlsPrevious);
					 }
					 urls.addAll(0, urlsPrevious.subList(0, numberOfPreviousMatches));
				 }
			}

			Collections.sort(matches, new Comparator<CompetitionMatch>() {
				@Override
				public int compare(CompetitionMatch competitionMatch, CompetitionMatch competitionMatch2) {
					// Sorts by ascending date with null dates last; for example null, 10th, 5th
					// becomes 5th, 10th, null.
					return competitionMatch.getDate() == null ? (competitionMatch2.getDate() == null ? 0 : (+1)) : (competitionMatch2.getDate() == null ? (-1) : competitionMatch.getDate().compareTo(competitionMatch2.getDate()));
				}
			});
			
			if(isRTL){
				Collections.reverse(matches);
				Collections.reverse(urls);
			}

			showParallax();
			// A fresh adapter is attached and the indicator is re-bound, so both pick up the new
			// page count.
			pagerAdapter = new GamesPagerAdapter();
			pager.setAdapter(pagerAdapter);
			pagerAdapter.notifyDataSetChanged();
			indicator.setViewPager(pager);

			// Opens on the first unfinished match. With 3 previous and 2 next matches,
			// left-to-right starts at index 3. Right-to-left starts at 5 - (3 + 1) = 1, which is
			// the same match after the reversal.
			if(hasLast && hasNext && matches.size() > 1){
				if(isRTL){
					pager.setCurrentItem(pagerAdapter.getCount() - (numberOfPreviousMatches + 1), false);
				}
				else pager.setCurrentItem(numberOfPreviousMatches, false);
			}
			pager.setVisibility(VISIBLE);
			indicator.setVisibility(VISIBLE);
			loading.setVisibility(GONE);
		}
		else{
			loading.setVisibility(GONE);
			error.setVisibility(VISIBLE);
		}
	}

	private void showParallax() {
		Drawable layerLines = ContextCompat.getDrawable(getContext(),(SettingsHandler.getSportType(getContext()) == 1 ? R.drawable.lines : R.drawable.lines_basket));

		parallaxLines.setImageDrawable(layerLines);
		
		// The lines image travels the difference between its width and the available width, split
		// evenly per page with integer division. For a 1500 px image, 1080 px width and 3 matches,
		// that is 420 / 3 = 140 px per page.
		int diff = Math.abs(layerLines.getIntrinsicWidth() - (Utils.isTablet(getContext()) ? SizeUtils.getMainScreenLeftContainerWidth(getContext()) : SizeUtils.getScreenWidth(getContext())));
		parallaxThresholdPixels = diff / numberOfMatches;
		
		parallaxLines.setVisibility(VISIBLE);
		parallaxLayout.setVisibility(VISIBLE);
		// Each panel is one page wide, so the strip is numberOfMatches × screenWidth wide. The
		// mask is added second so it is drawn above the background.
		for(int i=0;i<numberOfMatches;i++){
			RelativeLayout rl = new RelativeLayout(getContext());
			rl.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, SizeUtils.getCarrouselImageHeight(getContext(), screenWidth)));
			
			ImageView back = new ImageView(getContext());
			back.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			back.setScaleType(ImageView.ScaleType.CENTER_CROP);
			rl.addView(back);
			
			setBackgroundImage(urls, i, back);
			
			ImageView iv = new ImageView(getContext());
			iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			iv.setImageResource(R.drawable.next_match_mask);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			rl.addView(iv);

			parallaxLayout.addView(rl);
		}
	}
	
	/**
	 * A missing index or a null URL falls back to the sport's default drawable; otherwise the URL
	 * is loaded into the view.
	 */
	private void setBackgroundImage(List<String> images, int index, ImageView iv){
		if(images.size() > index){
			if(images.get(index) == null) {
				if(SettingsHandler.getSportType(getContext()) == 1) iv.setImageResource(R.drawable.missedmatchbackground);
				else iv.setImageResource(R.drawable.missedmatchbasketbg);
			} else ImagesHandler.INSTANCE.loadImage(getContext(), images.get(index), iv);
		}else if(SettingsHandler.getSportType(getContext()) == 1) iv.setImageResource(R.drawable.missedmatchbackground);
		else iv.setImageResource(R.drawable.missedmatchbasketbg);	
	}
	
	

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The lines image moves by the threshold per page plus the fraction of the current scroll.
		// At position 1, offset 0.5 and threshold 140, it sits at x = -210. Panels move a full
		// page width per page plus the pixel offset, so they track the pages exactly.
		parallaxLines.setX(-(parallaxThresholdPixels*positionOffset + parallaxThresholdPixels*position));
		parallaxLayout.setX(-(screenWidth*position + (positionOffsetPixels)));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
	}
	
	private class GamesPagerAdapter extends PagerAdapter {
		
		/**
		 * Reads matches live, so the page count changes as soon as matches does.
		 */
		@Override
		public int getCount() {
			return matches.size();
		}
		
		@Override
		public View instantiateItem(ViewGroup container, int position) {			
			Date now = new Date();
			Date nowPlusTwo = new Date();
			// two hours in milliseconds
			nowPlusTwo.setTime(now.getTime()+7200000L);
			
			int state;
			
			CompetitionMatch match = matches.get(position);
			
			// Unfinished matches starting before now plus two hours count as in game, which
			// includes any past start time. A null date, or a later start, is a next match.
			if(isMatchFinished(matches.get(position))) state = PREVIOUS_MATCH;
			else{
	        	if(match.getDate() != null && match.getDate().before(nowPlusTwo)) state = IN_GAME_MATCH;
	        	else state = NEXT_MATCH;
			}
			
			GamesPlaceholderItem item = new GamesPlaceholderItem(getContext(),match, state ,biTransactionListener);
			container.addView(item);
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Page views are their own keys, so removal and isViewFromObject both work on the view
			// itself.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	/**
	 * Check if the match is finished
	 * @param match the match
	 */
	private boolean isMatchFinished(CompetitionMatch match){
		// Without a period, a match counts as finished. A finished period id still counts as not
		// finished when Utils.isSameDay reports the match date as today. Any other period id means
		// not finished.
		boolean finished = true;
		if(match.getPeriod() != null) {
			if(match.getPeriod().getId().equals(FINISHED_PERIOD_ID_FOOTBALL) || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_BASKET)){
				if(Utils.isSameDay(new Date(), match.getDate())) finished = false;
			}else finished = false;
		}
		return finished;
	}
}
