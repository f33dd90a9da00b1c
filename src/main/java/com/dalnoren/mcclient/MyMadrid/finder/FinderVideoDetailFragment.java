/*
 * Shows the detail screen for one video, fetched by the id passed in the arguments. Once the video
 * arrives, a header with its title, rating and thumbnail is added to a scrolling container,
 * followed by a carousel of video packs matching its metadata and a carousel of similar videos.
 * The pack carousel grows as parent packs are fetched recursively, with mSubscriptionsLoaded
 * making sure each id is requested once. Fan subscriptions and the purchase state are fetched
 * separately and pushed into the pack adapter and the header when they arrive. The purchase state
 * decides whether the floating add-to-playlist bar adds the video or shows a must-purchase dialog,
 * and the bar slides with the layout coordinator's collapsible view.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.LayoutCoordinator;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.subscriptions.SubscriptionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreVideosAdapter;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videos.PagedSubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VideoPackSearch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class FinderVideoDetailFragment extends RealMadridFragment implements LayoutCoordinator.LayoutCoordinatorOffsetListener {

    /**
     * Argument key under which callers pass the video id that onCreate reads.
     */
    public static final String ARG_VIDEO_ID = "VideoId";
    /**
     * Carousel heights in dp, converted to pixels in updateView; the pack carousel is 30 dp taller
     * than the related-videos one.
     */
    private static final int CAROUSEL_HEIGHT_PACKS             = 260;
    private static final int CAROUSEL_HEIGHT_DEFAULT           = 230;

    private   List<Video>                               mRelatedVideos = new ArrayList<>();
    /**
     * Ids of every pack already in mSubscriptions or already requested. getParentSubscription
     * checks it so that a parent shared by several packs, or a cycle of parents, is fetched only
     * once.
     */
    private   List<String>                              mSubscriptionsLoaded = new ArrayList<>();
    /**
     * Ids of the fan's own video subscriptions, refilled by getFanSubscriptions and handed both to
     * the pack adapter's constructor and to its setFanSubscriptions.
     */
    private   List<String>                              mFanSubscriptions = new ArrayList<>();
    /**
     * Items shown by the pack adapter: the search results first, then parent packs appended one by
     * one as their responses arrive.
     */
    private   List<SubscriptionConfigurationBasicInfo>  mSubscriptions = new ArrayList<>();


    private   String                                    mVideoId;
    private   Video                                     mVideo;

    private   ErrorView                                 errorView;
    private   View                                      loading;
    private   ProductsPreviewContainer                  container;
    private   TextView                                  tvAddToPlaylist;
    private   View                                      viewAddToPlaylist;
    private   FinderVideoDetailHeaderView               headerView;
    private   ProductsPreviewView                       subscriptionsOwned;
    private   VirtualStoreVideosAdapter                 relatedSubscriptionsAdapter;

    private FinderVideoClickListenerImpl videoClickListener;

    /**
     * Header callbacks. Share does nothing here, while rating records a navigation event and opens
     * the rating dialog for that video id.
     */
    private FinderVideoDetailHeaderView.FinderVideoDetailHeaderActionListener headerActionListener = new FinderVideoDetailHeaderView.FinderVideoDetailHeaderActionListener() {
        @Override
        public void onShare(String videoId) {}

        @Override
        public void onRate(String videoId) {
            BITracker.trackBusinessNavigationAtOnce("VideoRating", "VideoDetailFinder", null, null, videoId, null, null, null, null, null);
            RealMadridDialogContainerView.showDialog(getActivity(), RatingDialog.newInstance(videoId));
        }
    };

    protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener field is an instance initializer, so it is already set when it is passed
        // here.
        videoClickListener = new FinderVideoClickListenerImpl(getContext(), listener);

        // Without arguments mVideoId stays null, and that null is what loadData sends to
        // getVideosById.
        if (getArguments() != null)
            mVideoId = getArguments().getString(ARG_VIDEO_ID);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finder_video_detail;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        viewAddToPlaylist = view.findViewById(R.id.ll_add_to_playlist);
        errorView = (ErrorView)view.findViewById(R.id.error);
        loading = view.findViewById(R.id.progress_loading_view);
        tvAddToPlaylist = (TextView) view.findViewById(R.id.tv_label_add_to_playlist);
        container = (ProductsPreviewContainer) view.findViewById(R.id.container_related_videos);
    }

    @Override
    protected void loadData() {
        // Starts the whole data flow, because every request in updateView reads mVideo. A failure
        // only swaps the spinner for the error view.
        DigitalPlatformClient.getInstance().getVideoHandler().getVideosById(getContext(), mVideoId, new ServiceResponseListener<Video>() {
            @Override
            public void onResponse(Video video) {
                mVideo = video;
                updateView();
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                showError();
            }
        });
    }

    /**
     * Runs after each successful video load. It builds the header and both carousels from mVideo,
     * then fires the related-video, pack-search, purchase and fan-subscription requests whose
     * responses fill them in.
     */
    protected void updateView() {

        loading.setVisibility(View.GONE);
        tvAddToPlaylist.setText(Utils.getResource(getContext(), "AddVideoToPlaylist"));

        headerView = new FinderVideoDetailHeaderView(getContext());
        headerView.setVideo(mVideo, headerActionListener);
        container.addHeader(headerView);
        // The container reports scrolls back to onScrolled, which slides the add-to-playlist bar.
        container.setOnVerticalScrollChangedListener(this);

        // Called after headerView is assigned, so the purchase response can pass its info to the
        // header.
        checkVideoPurchased();

        subscriptionsOwned = new ProductsPreviewView(getContext());
        subscriptionsOwned.hideButton();
        subscriptionsOwned.setTitleTextSize(15);
        subscriptionsOwned.setTitleTextColor(R.color.results_title_color);
        subscriptionsOwned.setTitle(Utils.getResource(getContext(), "BelongsTo"));
        // Converts dp to pixels for the screen density; for example, 260 dp becomes 520 px on a
        // density-2.0 screen.
        subscriptionsOwned.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), CAROUSEL_HEIGHT_PACKS));

        ProductsPreviewView relatedVideosView = new ProductsPreviewView(getContext());
        relatedVideosView.hideButton();
        relatedVideosView.setTitleTextSize(15);
        relatedVideosView.setTitleTextColor(R.color.results_title_color);
        relatedVideosView.setTitle(Utils.getResource(getContext(), "RelatedVideos"));
        relatedVideosView.setCarouselHeight(SizeUtils.getDpSizeInPixels(getContext(), CAROUSEL_HEIGHT_DEFAULT));

        container.addView(subscriptionsOwned);
        container.addView(relatedVideosView);

        // Stays hidden until the pack search returns at least one item.
        subscriptionsOwned.setVisibility(View.GONE);

        //Related videos
        addRequestId(DigitalPlatformClient.getInstance().getVideoHandler().getMoreLikeThis(getContext(), mVideo.getId(), 10, 0, true, new ServiceResponseListener<PagedVideos>() {
            @Override
            public void onResponse(PagedVideos pagedVideos) {

                // Clearing first means the adapter built below holds only this page's videos.
                mRelatedVideos.clear();
                mRelatedVideos.addAll(pagedVideos.getItems());
                relatedVideosView.hideLoading();
                relatedVideosView.setAdapter(new FinderVideosAdapter(getContext(),
                        mRelatedVideos,
                        R.layout.finder_video_result_horizontal,
                        videoClickListener));

                // An empty page still gets its adapter, and a not-found message is then shown over
                // it.
                if (mRelatedVideos.isEmpty()) {
                    relatedVideosView.showErrorView(R.string.ResultsNotFound);
                }

            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                relatedVideosView.hideLoading();
                relatedVideosView.showErrorView();
            }
        }));


        //VideoPack
        VideoPackSearch videoPackSearch = new VideoPackSearch();

        // Requests the first ten packs that exactly match the current video's season, types, event
        // types, competition and main actors, in the app language.
        videoPackSearch.setSkip(0);
        videoPackSearch.setTop(10);
        videoPackSearch.setIsExactVideoMetadata(true);
        videoPackSearch.setLanguage(LanguageUtils.getLanguage(getContext()));
        videoPackSearch.setSeason(mVideo.getSeason());
        videoPackSearch.setVideoTypes(mVideo.getVideoTypes());
        videoPackSearch.setMatchEventTypes (mVideo.getMatchEventTypes());
        videoPackSearch.setCompetitionType (mVideo.getCompetitionType());
        videoPackSearch.setMainActors(mVideo.getMainActors());

        addRequestId(DigitalPlatformClient.getInstance().getVideoHandler().searchVideoPackByMetadata(getContext(), videoPackSearch, new ServiceResponseListener<PagedSubscriptionConfigurationBasicInfo>() {
            @Override
            public void onResponse(PagedSubscriptionConfigurationBasicInfo response) {

                subscriptionsOwned.hideLoading();
                if (response!=null) {

                    // Appends without clearing, so any entries mSubscriptions already held stay
                    // ahead of these results.
                    mSubscriptions.addAll(response.getItems());
                    // The second loop only starts the parent requests. Their responses call
                    // notifyItemInserted on relatedSubscriptionsAdapter, which is assigned right
                    // after these loops.
                    for (SubscriptionConfigurationBasicInfo subscription : mSubscriptions) {
                        // Search results are marked as loaded before any parent is requested, so a
                        // parent that is also a search result is not fetched a second time.
                        mSubscriptionsLoaded.add(subscription.getIdSubscription());
                    }
                    for (SubscriptionConfigurationBasicInfo subscription : mSubscriptions) {
                        if (subscription.getRelatedParentsSubscriptions() != null) {
                            for (String id : subscription.getRelatedParentsSubscriptions()) {
                                getParentSubscription (id);
                            }
                        }
                    }
                    // Receives mSubscriptions, the same list that parent responses append to
                    // before calling notifyItemInserted.
                    relatedSubscriptionsAdapter = new VirtualStoreVideosAdapter(getContext(), true, mSubscriptions, mFanSubscriptions, new BISimpleNavigationListener() {
                        @Override
                        public String getTriggeredBy() {
                            return "FinderVideoPack";
                        }
                    });
                    subscriptionsOwned.setAdapter(relatedSubscriptionsAdapter);

                    // Visibility depends only on the search results, because parents added later
                    // never reveal a hidden carousel.
                    if (!response.getItems().isEmpty()) {
                        subscriptionsOwned.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null response gets the generic error view, as a failed request does.
                    subscriptionsOwned.showErrorView();
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                subscriptionsOwned.hideLoading();
                subscriptionsOwned.showErrorView();
            }
        }));

        // Runs in parallel with the pack search; its response updates the adapter only if the
        // adapter already exists.
        getFanSubscriptions();

    }

    /**
     * Fetches one parent pack and then recurses over that pack's own parents. The id is marked
     * before the request goes out, so concurrent callers skip it. For example, if packs A and B
     * both list parent P, the first call requests P and the second returns at once.
     */
    private void getParentSubscription (final String id) {
    	if (!mSubscriptionsLoaded.contains(id)) {
    		mSubscriptionsLoaded.add(id);
    		this.addRequestId(DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionConfigurationBasicInfo(
                    getContext(),
                    id,
                    LanguageUtils.getLanguage(getContext()),
                    new ServiceResponseListener<SubscriptionConfigurationBasicInfo>() {

                        @Override
                        public void onResponse(SubscriptionConfigurationBasicInfo subscription) {

                            if (subscription != null) {
                                mSubscriptions.add(subscription);
                                // The new item goes at the last index; for example, after three
                                // search results the first parent arrives at index 3.
                                relatedSubscriptionsAdapter.notifyItemInserted(mSubscriptions.size() - 1);
                                if (subscription.getRelatedParentsSubscriptions() != null) {
                                    for (String id : subscription.getRelatedParentsSubscriptions()) {
                                        getParentSubscription (id);
                                    }
                                }
                            }

                        }

                        // A failed request leaves its id marked as loaded, so that parent is not
                        // requested again while this fragment lives.
                        @Override
                        public void onError(DigitalPlatformClientException exception) {}

                    }));
    	}
    }

    /**
     * Asks whether the video is owned, then sets the bar's click action and the header's play
     * behaviour. It runs from updateView and again on each resume with a loaded video, so the
     * state is re-read whenever the screen returns.
     */
    private void checkVideoPurchased() {
        VideoInformationHandler.isVideoPurchased(getContext(), mVideo, new ServiceResponseListener<VideoInformationHandler.VideoInformation>() {
            @Override
            public void onResponse(VideoInformationHandler.VideoInformation info) {
                // Skipped once the fragment has no activity, so no listener is attached after it
                // is detached.
                if (getActivity()!=null && info!=null) {
                    if (!info.isPurchased()) {
                        viewAddToPlaylist.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RealMadridDialogContainerView dialog = InfoDialog.newInstance(Utils.getResource(getContext(), "VideoMustBePurchasedTitle"), Utils.getResource(getContext(), "VideoMustBePurchasedMessage"));
                                DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
                            }
                        });
                    } else {
                        viewAddToPlaylist.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the subscription id from the purchase info along with the
                                // video id.
                                videoClickListener.onAddToPlaylist(mVideo.getId(), info.getSubscriptionId());
                            }
                        });
                    }
                }
                // The header gets the info even when the activity is gone, as long as the header
                // exists.
                if (headerView!=null && info!=null)
                    headerView.setInfo(info);
            }

            // On failure the bar keeps its previous click listener, and on the first load it has
            // none.
            @Override
            public void onError(DigitalPlatformClientException exception) {

            }
        });
    }


    /**
     * Reloads the fan's video subscription ids into mFanSubscriptions, keeping that list instance,
     * and forwards them to the pack adapter when there is one.
     */
    private void getFanSubscriptions() {
        SubscriptionsHandler.getInstance().getFanVideos(getContext(), true, new ServiceResponseListener<List<Subscription>>() {
            @Override
            public void onResponse(List<Subscription> subscriptions) {

                if (getActivity()!=null) {
                    mFanSubscriptions.clear();
                    for (Subscription subscription : subscriptions) {
                        mFanSubscriptions.add(subscription.getIdSubscription());
                    }

                    // If this response comes before the pack search, there is no adapter yet, and
                    // the adapter later receives mFanSubscriptions through its constructor.
                    if (subscriptionsOwned.getAdapter()!=null &&  subscriptionsOwned.getAdapter() instanceof VirtualStoreVideosAdapter) {
                        ((VirtualStoreVideosAdapter)subscriptionsOwned.getAdapter()).setFanSubscriptions(mFanSubscriptions);
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {

            }
        });
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "Videos");
    }

    @Override
    public String getParameters() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is registered only when the coordinator allows scrolling, but onPause
        // removes it whenever a coordinator exists.
        if (getLayoutCoordinator()!=null && getLayoutCoordinator().isScrollEnabled())
            getLayoutCoordinator().addLayoutCoordinatorListener(this);

        // Before the first video load there is nothing to refresh; updateView issues these
        // requests itself.
        if (mVideo!=null) {
            checkVideoPurchased();
            getFanSubscriptions();
        }

        // Places the bar for the coordinator's current state: flush when the dependent view is
        // collapsed, otherwise lifted by that view's height, for example -200 px for a 200 px
        // view.
        if (getLayoutCoordinator()!=null)
            viewAddToPlaylist.animate().translationY(getLayoutCoordinator().isDependentViewCollapsed() ? 0 : -getLayoutCoordinator().getDependentViewHeight()).start();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getLayoutCoordinator()!=null) {
            getLayoutCoordinator().removeLayoutCoordinatorListener(this);
        }
    }

    @Override
    public void onScrolled(boolean isContentScroll) {
        // Content scrolling drops the bar to 0; otherwise it is raised by the dependent view's
        // height, matching onResume.
        viewAddToPlaylist.animate().translationY(isContentScroll ? 0 : -getLayoutCoordinator().getDependentViewHeight()).start();
    }

    /**
     * Supplies the view name for navigation events raised by the video click listener built in
     * onCreate.
     */
    BISimpleNavigationListener listener = new BISimpleNavigationListener() {
        @Override
        public String getFromView() {
            return "VideoDetailFinder";
        }
    };

}
