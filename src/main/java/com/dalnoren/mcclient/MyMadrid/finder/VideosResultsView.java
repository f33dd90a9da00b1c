/*
 * Shows the finder's video results in two modes. showStartView fills a scrolling container with
 * five titled carousels, each loaded by its own SDK request and wired to its adapter through a
 * string tag. showFilteredView switches to a grid whose adapter shares the mVideosResults list,
 * and searchVideos fills that grid ten items at a time. The grid's infinite-scroll listener
 * re-runs searchVideos with the criteria saved by showFilteredView, and each request is registered
 * with addCall. Scroll events from both the container and the grid are forwarded to the single
 * listener set through setScrollListener.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.videos.ExtendedSearch;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class VideosResultsView extends ResultsView {

	
	/**
	 * Each tag links a carousel added with addViewWithTag to the adapter set in its request
	 * callback, so the two uses of a tag must match.
	 */
	private static final String TAG_HIGHLIGHTED = "videos_highlighted";
	private static final String TAG_MOST_PLAYED = "videos_mostplayed";
	private static final String TAG_MOST_SEARCHED = "videos_mostsearched";
	private static final String TAG_RECOMMENDED = "videos_recommended";
	private static final String TAG_MOST_VALUED = "videos_mostvalued";
	
	/**
	 * Carousel height in dp, which SizeUtils turns into pixels for each carousel.
	 */
	private static final int VIDEOS_HEIGHT = 200;
	private static final float HEADER_TEXT_SIZE = 15;
	
	private ArrayList<Video> mHighLightedVideos = new ArrayList<>();
	private ArrayList<Video> mRecommendedVideos = new ArrayList<>();
	private ArrayList<Video> mMostPlayedVideos = new ArrayList<>();
	private ArrayList<Video> mMostSearchedVideos = new ArrayList<>();
	private ArrayList<Video> mMostValuedVideos = new ArrayList<>();
	/**
	 * The same list instance is handed to the grid adapter in the constructor, so it is changed in
	 * place with clear and addAll and never reassigned; a new list would leave the adapter showing
	 * the old one.
	 */
	private ArrayList<Video> mVideosResults = new ArrayList<>();
	
	private FinderVideosAdapter adapter;
	
	/**
	 * Last page returned by searchVideos; it is null before the first page of a search, and its
	 * total count tells whether more pages remain.
	 */
	private PagedVideos mCurrentPagedVideos;
	
	private ObservableScrollListener scrollListener;
	
	private FinderVideoClickListenerImpl videoClickListener;

	ErrorView errorView;
	private View loading;
	private TextView tvResults;
	
	ProductsPreviewContainer container;
	
	AutoFitRecyclerView rvResults;
	
	/**
	 * Navigation listener passed to the video click handler; its getFromView answers "Finder".
	 */
	BISimpleNavigationListener listener = new BISimpleNavigationListener() {
		
		@Override
		public String getFromView() {
			return "Finder";
		}
	};

	public VideosResultsView(Context context) {
		super(context);

		inflate(context, R.layout.finder_videos_view, this);
		
		// The context must be a FragmentActivity; any other context makes this cast throw
		// ClassCastException.
		videoClickListener = new FinderVideoClickListenerImpl((FragmentActivity) getContext(), listener);
		
		errorView = (ErrorView) findViewById(R.id.error);
		
		loading = findViewById(R.id.progress);
		
		tvResults = (TextView) findViewById(R.id.tv_results);
		
		container = (ProductsPreviewContainer) findViewById(R.id.container);
		// Scroll events from the carousel container and from the grid below go to the same
		// scrollListener, which is checked for null because it may be set later or never.
		container.setOnVerticalScrollChangedListener(new ObservableScrollListener() {
			
			@Override
			public void onContentScrolled(boolean isScrolledToTop) {
				if (scrollListener != null){
					scrollListener.onContentScrolled(isScrolledToTop);
				}
			}
		});
		
		rvResults = (AutoFitRecyclerView) findViewById(R.id.rv_results);
		rvResults.setListener(new ObservableScrollListener() {
			
			@Override
			public void onContentScrolled(boolean isScrolledToTop) {
				if (scrollListener != null){
					scrollListener.onContentScrolled(isScrolledToTop);
				}
			}
		});
		adapter = new FinderVideosAdapter(getContext(), mVideosResults, R.layout.finder_video_result, videoClickListener);
		rvResults.setAdapter(adapter);
		
		// Infinite scroll ignores the page and count it receives and repeats searchVideos with the
		// saved criteria. The skip comes from the list size, and the guard in searchVideos stops
		// requests once every result is loaded.
		rvResults.addOnScrollListener(new InfiniteRecyclerViewListener(rvResults.getManager()) {
			
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				VideosResultsView.this.searchVideos(mCurrentSearch, mCurrentSeason, mCurrentCompetition, mCurrentPlayers, mCurrentCategories);
			}
		});
		
	}
	
	@Override
	public void setScrollListener(ObservableScrollListener listener){
		this.scrollListener = listener;
	}

	@Override
	public int getPageType() {
		return 2;
	}

	@Override
	public void showStartView() {
		
		// Removes earlier carousels so that repeated calls rebuild the start page instead of
		// stacking more sections.
		container.clearViews();
		errorView.setVisibility(View.GONE);
		rvResults.setVisibility(View.GONE);
		tvResults.setVisibility(View.GONE);
		container.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		
		// The five views are created before the requests start, so each callback can hide its own
		// loading state or show its own error.
		final ProductsPreviewView highLightedVideosView = new ProductsPreviewView(getContext());
		final ProductsPreviewView recommendedVideosView = new ProductsPreviewView(getContext());
		final ProductsPreviewView mostPlayedVideosView = new ProductsPreviewView(getContext());
		final ProductsPreviewView mostSearchedVideosView = new ProductsPreviewView(getContext());
		final ProductsPreviewView mostValuedVideosView = new ProductsPreviewView(getContext());
		
		highLightedVideosView.hideButton();
		highLightedVideosView.setTitleTextSize(HEADER_TEXT_SIZE);
		highLightedVideosView.setTitleTextColor(R.color.results_title_color);
		highLightedVideosView.setTitle(Utils.getResource(getContext(), "Highlighted"));
		highLightedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), VIDEOS_HEIGHT));
		
		recommendedVideosView.hideButton();
		recommendedVideosView.setTitleTextSize(HEADER_TEXT_SIZE);
		recommendedVideosView.setTitleTextColor(R.color.results_title_color);
		recommendedVideosView.setTitle(Utils.getResource(getContext(), "Recomended"));
		recommendedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), VIDEOS_HEIGHT));
		
		mostPlayedVideosView.hideButton();
		mostPlayedVideosView.setTitleTextColor(R.color.results_title_color);
		mostPlayedVideosView.setTitleTextSize(HEADER_TEXT_SIZE);
		mostPlayedVideosView.setTitle(Utils.getResource(getContext(), "MostViewed"));
		mostPlayedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), VIDEOS_HEIGHT));
		
		mostSearchedVideosView.hideButton();
		mostSearchedVideosView.setTitleTextSize(HEADER_TEXT_SIZE);
		mostSearchedVideosView.setTitleTextColor(R.color.results_title_color);
		mostSearchedVideosView.setTitle(Utils.getResource(getContext(), "MostSearched"));
		mostSearchedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), VIDEOS_HEIGHT));;
		
		mostValuedVideosView.hideButton();
		mostValuedVideosView.setTitleTextSize(HEADER_TEXT_SIZE);
		mostValuedVideosView.setTitleTextColor(R.color.results_title_color);
		mostValuedVideosView.setTitle(Utils.getResource(getContext(), "MostValued"));
		mostValuedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), VIDEOS_HEIGHT));
		
		// 1.1 HIGHLIGHTED VIDEOS
		this.addCall(DigitalPlatformClient.getInstance().getVideoHandler()
						.getHighlightedVideos(getContext(), LanguageUtils.getCountry(
								getContext()), AppConfigurationHandler.getInstance().getHighlightedVideoType(), 1, LanguageUtils.getLanguage(getContext()), 
								new ServiceResponseListener<PagedVideos>() {
									
									@Override
									public void onResponse(PagedVideos pagedVideos) {
										// The list is replaced, and a new adapter for this data is
										// set on the view found by its tag.
										mHighLightedVideos = pagedVideos.getItems();
										highLightedVideosView.hideLoading();
										container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mHighLightedVideos, R.layout.finder_video_result_horizontal, videoClickListener), TAG_HIGHLIGHTED);
									}
									
									@Override
									public void onError(DigitalPlatformClientException exception) {
										// A failed request marks only its own carousel as failed;
										// the other four load independently.
										highLightedVideosView.showErrorView();
										highLightedVideosView.hideLoading();
									}
								}));
		
		// 2. RECOMENDED VIDEOS
		this.addCall(DigitalPlatformClient.getInstance().getVideoHandler()
				.getRecommendedVideos(getContext(), 10, 0, "user", 
						new ServiceResponseListener<PagedVideos>() {
							
							@Override
							public void onResponse(PagedVideos pagedVideos) {
								mRecommendedVideos = pagedVideos.getItems();
								recommendedVideosView.hideLoading();
								container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mRecommendedVideos, R.layout.finder_video_result_horizontal, videoClickListener), TAG_RECOMMENDED);
							}
							
							@Override
							public void onError(DigitalPlatformClientException exception) {
								recommendedVideosView.showErrorView();
								recommendedVideosView.hideLoading();
							}
						}));
		
		// 3. Most Played VIDEOS
		this.addCall(DigitalPlatformClient.getInstance().getVideoHandler()
				.getMostPlayedVideos(getContext(), 10, 0, new ServiceResponseListener<PagedVideos>() {
							
							@Override
							public void onResponse(PagedVideos pagedVideos) {
								mMostPlayedVideos = pagedVideos.getItems();
								
								mostPlayedVideosView.hideLoading();
								container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mMostPlayedVideos, R.layout.finder_video_result_horizontal, videoClickListener), TAG_MOST_PLAYED);
							}
							
							@Override
							public void onError(DigitalPlatformClientException exception) {
								mostPlayedVideosView.showErrorView();
								mostPlayedVideosView.hideLoading();
							}
						}));
		
		// 4. Most Searched VIDEOS
		this.addCall(DigitalPlatformClient.getInstance().getVideoHandler()
				.getMostSearchedVideos(getContext(), 10, 0, new ServiceResponseListener<PagedVideos>() {
							
							@Override
							public void onResponse(PagedVideos pagedVideos) {
								mMostSearchedVideos = pagedVideos.getItems();
								mostSearchedVideosView.hideLoading();
								container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mMostSearchedVideos, R.layout.finder_video_result_horizontal, videoClickListener), TAG_MOST_SEARCHED);
							}
							
							@Override
							public void onError(DigitalPlatformClientException exception) {
								mostSearchedVideosView.showErrorView();
								mostSearchedVideosView.hideLoading();
							}
						}));
		
		// 5. Most Valued VIDEOS
		this.addCall(DigitalPlatformClient.getInstance().getVideoHandler()
				.getMostValuedVideos(getContext(), 10, 0, new ServiceResponseListener<PagedVideos>() {
							
							@Override
							public void onResponse(PagedVideos pagedVideos) {
								mMostValuedVideos = pagedVideos.getItems();
								mostValuedVideosView.hideLoading();
								container.setAdapterForViewWithTag(new FinderVideosAdapter(getContext(), mMostValuedVideos, R.layout.finder_video_result_horizontal, videoClickListener), TAG_MOST_VALUED);
							}
							
							@Override
							public void onError(DigitalPlatformClientException exception) {
								mostValuedVideosView.showErrorView();
								mostValuedVideosView.hideLoading();
							}
						}));
		
		// Adds the carousels under the same tags that the callbacks use to find them when setting
		// adapters.
		container.addViewWithTag(highLightedVideosView, TAG_HIGHLIGHTED);
		container.addViewWithTag(recommendedVideosView, TAG_RECOMMENDED);
		container.addViewWithTag(mostPlayedVideosView, TAG_MOST_PLAYED);
		container.addViewWithTag(mostSearchedVideosView, TAG_MOST_SEARCHED);
		container.addViewWithTag(mostValuedVideosView, TAG_MOST_VALUED);
	}
	
	@Override
	public void showFilteredView(final FinderSuggestionSearch search, final FinderHashtag idSeason, final FinderHashtag idCompetition, final List<FinderHashtag> playerIds, final List<FinderHashtag> categoriesIds) {
		
		// Switches from the start carousels to the results grid and hides any earlier error.
		container.setVisibility(View.GONE);
		rvResults.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);

		// The criteria are saved so that infinite scroll can request later pages of this same
		// search.
		mCurrentSearch = search;
		mCurrentSeason = idSeason;
		mCurrentCompetition = idCompetition;
		mCurrentPlayers = playerIds;
		mCurrentCategories = categoriesIds;
		
		// Resetting the page to null and emptying the list makes the next searchVideos pass its
		// guard and start again from skip 0.
		mCurrentPagedVideos = null;
		mVideosResults.clear();
		adapter.notifyDataSetChanged();
		searchVideos(search, idSeason, idCompetition, playerIds, categoriesIds);
	}
	
	private void searchVideos(final FinderSuggestionSearch search, final FinderHashtag idSeason, final FinderHashtag idCompetition, final List<FinderHashtag> playerIds, final List<FinderHashtag> categoriesIds){
		// Requests a page only when none has arrived yet or when more results exist than are held;
		// for example, a total of 23 with 20 loaded fetches one more page, while 23 loaded sends
		// nothing.
		if (mCurrentPagedVideos == null || mCurrentPagedVideos.getTotalCount() > mVideosResults.size()){
			
			loading.setVisibility(View.VISIBLE);
			
			final ExtendedSearch videosSearch = new ExtendedSearch();
			videosSearch.setLanguage(LanguageUtils.getLanguage(getContext()));
			videosSearch.setTop(10);
			// Skip equals the number of items already held, so pages follow on: after two pages of
			// 10, the next request skips 20.
			videosSearch.setSkip(mVideosResults.size());
			
			// Filters that are null or empty are left off the search instead of being sent empty.
			if (idSeason != null){
				videosSearch.setSeason(idSeason.getMetadata());
			}
			
			if (idCompetition != null){
				videosSearch.setCompetition(idCompetition.getMetadata());
			}
			
			if (playerIds != null && !playerIds.isEmpty()){
				
				// Each hashtag contributes its metadata string as the id sent to the search.
				List<String> ids = new ArrayList<String>();
				for (FinderHashtag hashtag: playerIds){
					ids.add(hashtag.getMetadata());
				}
				videosSearch.setMainActors(ids);
			}
			
			if (categoriesIds != null && !categoriesIds.isEmpty()){
				
				List<String> ids = new ArrayList<String>();
				for (FinderHashtag hashtag: categoriesIds){
					ids.add(hashtag.getMetadata());
				}
				videosSearch.setMatchEventTypes(ids);
			}
			
			// Search text is set only when a non-empty term exists.
			if (search != null && search.getTermSearchVideo() != null && !search.getTermSearchVideo().isEmpty()){
				videosSearch.setSearchText(search.getTermSearchVideo());
			}
			
			videosSearch.setSearchModeAll(false);
			
			this.addCall(DigitalPlatformClient.getInstance().getVideoHandler().searchVideosByCriteria(getContext(), videosSearch, new ServiceResponseListener<PagedVideos>() {
				
				@Override
				public void onResponse(PagedVideos videos) {
					loading.setVisibility(View.GONE);
					tvResults.setVisibility(View.VISIBLE);
					
					// The page is stored even when null; a null page leaves the guard open, so the
					// next load repeats from the current list size.
					mCurrentPagedVideos = videos;
					
					if (videos != null && videos.getItems() != null){
						// A total of exactly 1 picks the singular text, and any other total,
						// including 0, picks the plural; {0} is replaced by the total, for example
						// 23.
						tvResults.setText(Utils.getResource(getContext(), videos.getTotalCount() == 1 ? "ItemAvailable" : "ItemAvailablePlural").replace("{0}", videos.getTotalCount().toString()));
						mVideosResults.addAll(videos.getItems());
						adapter.notifyDataSetChanged();
						
						// The list is still empty only when no page of this search has added
						// anything, and then the not-found message is shown.
						if (mVideosResults.isEmpty()){
							errorView.setVisibility(View.VISIBLE);
							errorView.setMessageById("ResultsNotFound");
						}
					}
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
					// Only the spinner and the error view change; the saved page and the list stay
					// as they were, so a later searchVideos asks for the same skip again.
					loading.setVisibility(View.GONE);
					errorView.setVisibility(View.VISIBLE);
				}
			}));
		}
	}
}
