/*
 * Plays a server-side list of videos one after another, fetching it 10 at a time from either a
 * video playlist or a subscription pack, as chosen by the launching intent. onCreate reads the
 * list id, the list type and optional pack info, then calls loadVideos(0). Each page arrives in
 * addData, which appends it to videos and videoUrls and starts the first new entry. Starting an
 * entry runs a chain of asynchronous steps: playVideoIfPossible asks VideoTokenHandler for a URL,
 * onUrl asks VideoAdsHandler for ads, and onVideoAd hands both to VideoPlayerController. The
 * controller's content callbacks then move to the next entry, fetch another page or close the
 * player.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.RMVideoPlayer;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.SimpleVideoAdCallback;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.SimpleVideoContentCallback;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.VideoAdsHandler;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.VideoPlayerController;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.VideoPlayerI;
import com.dalnoren.mcclient.MyMadrid.videos.VideoTokenHandler;
import com.dalnoren.mcclient.MyMadrid.virtualstore.PagedVideoPackDetailHelper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videoeventhub.VideoEvent;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class LoaderVideoPlayerActivity extends BaseActivity implements VideoTokenHandler.VideoTokenListener, VideoAdsHandler.VideoAdsRequestListener
{

	/**
	 * Values for EXTRA_LIST_TYPE; they select both the service used to fetch pages and the rule
	 * that decides whether more pages exist.
	 */
	public static final int LIST_TYPE_PLAYLIST = 0;
	public static final int LIST_TYPE_PACK = 1;

	public static final String EXTRA_LIST_TYPE = "list_type";
	public static final String EXTRA_LIST_ID = "list_id";
	public static final String EXTRA_PACK_HELPER = "pack_helper";

	/**
	 * addData keeps this list in step with videos, one URL per video, so both lists share indexes;
	 * sendOpenVideoEvent relies on that when it checks only this list's size.
	 */
	private List<String> videoUrls = null;
    private VideoTokenHandler handler;
    
    //Ads
    private VideoAdsHandler videoAdsHandler;
    private FrameLayout mAdsContainer;
    private Video mCurrentVideo;
    private String mCurrentUrl;
    private VideoPlayerController mVideoPlayerController;

    /**
     * Starts true so the first loadVideos call fetches. It turns false once a page shows nothing
     * more, or on a failed response or one without items; after that loadVideos requests nothing.
     */
    private boolean hasMoreVideos = true;
	private String listId;
	private int listType;

	private VideoPlayerI videoView = null;
    private ProgressBar spinningProgressBar;
    private ImageView videoBg;
    /**
     * Index into videos of the entry being played; only playVideoIfPossible moves it, and only
     * after checking that the entry exists.
     */
    private int currentlyPlayingIndex = 0;
	private PagedVideoPackDetailHelper pagedVideoPackDetailHelper;
	private ArrayList<Video> videos;

    /**
     * Offset for pack paging: loadPack adds the requested skip here while the pack helper has no
     * page yet, and subtracts it from later skips.
     */
    private int fromPastSubscriptions = 0;
    
    /**
     * Registered with the controller as its ad callback; on play it hides the spinner and
     * background image that playVideo showed.
     */
    private SimpleVideoAdCallback mSimpleVideoAdCallback = new SimpleVideoAdCallback()
    {
		@Override
		public void onPlay() {
			if (spinningProgressBar != null)
            {
				spinningProgressBar.setVisibility(View.GONE);
				videoBg.setVisibility(View.GONE);
            }
		}
	};
    
    private SimpleVideoContentCallback mSimpleVideoContentCallback = new SimpleVideoContentCallback()
    {
		
		@Override
		public void onPlayContent()
		{
			if (spinningProgressBar != null)
            {
				spinningProgressBar.setVisibility(View.GONE);
				videoBg.setVisibility(View.GONE);
            }
			
			// The BI event is reported only once content plays, not when the URL or the ads were
			// requested.
			sendOpenVideoEvent(currentlyPlayingIndex);
		}

		@Override
		public void onErrorContent() {
            // Playback is stopped before the next entry is tried; unlike onEndedContent, running
            // out of entries here ends in an error dialog rather than leaving.
            videoView.stopPlayback();
			tryNextVideo();
		}

		@Override
		public void onEndedContent()
		{
			// Example: with 10 videos loaded and index 9 finished, there is no next entry, so
			// loadMoreIfNeeded may fetch a page whose arrival starts index 10; if nothing is
			// fetched, the player closes.
			if (currentlyPlayingIndex < videos.size() - 1)
	        {
	            playVideoIfPossible(currentlyPlayingIndex + 1);
	        }
	        else
	        {
	            if (loadMoreIfNeeded() == false)
	            {
	                onBackPressed();
	            }
	        }
		}
	};
	
	private void playVideo(String url, String adXml)
	{
        // The played event is posted before the URL is checked, so it is sent even when the entry
        // turns out unplayable and is skipped.
        DigitalPlatformClient.getInstance().getVideoEventHubHandler().postVideoPlayedInfo(LoaderVideoPlayerActivity.this, VideoEvent.newInstanceFromVideo(videos.get(currentlyPlayingIndex)), null);
		if (url != null && !url.isEmpty())
		{
			// Example: " clip one.m3u8 " becomes "clip%20one.m3u8"; only spaces are encoded.
			String videoUrl = url.trim().replaceAll(" ", "%20");

			spinningProgressBar.setVisibility(View.VISIBLE);
			videoBg.setVisibility(View.VISIBLE);

			// This will take care the you have everything stopped and reset / clean
			mVideoPlayerController.stop();
			mVideoPlayerController.reset(LoaderVideoPlayerActivity.this);
			mVideoPlayerController.setContentUrl(videoUrl);
			// The ad response from VideoAdsHandler goes to the controller, which reports progress
			// back through the callbacks registered in onCreate.
			mVideoPlayerController.requestAds(adXml);
		}
		else
		{
			// An empty or null URL skips straight to the next entry rather than stopping.
			tryNextVideo();
		}
	}
	
	private void tryNextVideo()
	{
		if (currentlyPlayingIndex < videos.size() - 1)
        {
            playVideoIfPossible(currentlyPlayingIndex + 1);
        }
        else
        {
        	if (loadMoreIfNeeded() == false)
        	{
        		showErrorMessage("TheSelectedVideoCouldntBePlayed");
        	}
        }
	}
	
	/**
	 * Decides by list type whether another page should be fetched and, if so, requests it with
	 * skip equal to the number of videos already held; true means a fetch was asked for.
	 */
	private boolean loadMoreIfNeeded()
	{
		boolean loadMore = false;
		
		switch (listType)
		{
		case LIST_TYPE_PLAYLIST:
			loadMore = loadMoreIfNeededNormal();
			break;
		case LIST_TYPE_PACK:
			loadMore = loadMoreIfNeededPacks();
			break;
		}
		
		if (loadMore)
		{
			loadVideos(videos.size());
		}
		
        return loadMore;
    }
	
	private boolean loadMoreIfNeededNormal()
    {
        // True only on the last loaded entry while more are reported, e.g. index 9 of 10 videos
        // with hasMoreVideos set.
        boolean loadMore = ((currentlyPlayingIndex + 1 == videos.size()) && hasMoreVideos);
        
        return loadMore;
    }
	
	private boolean loadMoreIfNeededPacks()
    {
        // True while the pack helper holds no page yet, or while its total count exceeds the size
        // of the helper's video list; unlike the playlist rule, it ignores the current index and
        // hasMoreVideos.
        boolean loadMore = (pagedVideoPackDetailHelper.getPagedVideos() == null || pagedVideoPackDetailHelper.getPagedVideos().getTotalCount() > pagedVideoPackDetailHelper.getVideos().size());
        
        return loadMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The orientation is left to the system, so the player can rotate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        
        setContentView(R.layout.activity_video_player);
        
        videoBg = (ImageView) findViewById(R.id.video_bg);
        
        videoAdsHandler = new VideoAdsHandler(this, this);
        
        spinningProgressBar = (ProgressBar) findViewById(R.id.progress_spinner);
        videoView = (RMVideoPlayer) findViewById(R.id.videoView);
        
        mAdsContainer = (FrameLayout) findViewById(R.id.ads_container);
        // The controller owns the player view and the ad container; both callbacks are registered
        // before any playVideo call so that play, end and error events reach this activity.
        mVideoPlayerController = new VideoPlayerController(this);
        mVideoPlayerController.setPlayer(videoView, mAdsContainer);
        mVideoPlayerController.addVideoContentCallback(mSimpleVideoContentCallback);
        mVideoPlayerController.addVideoAdCallback(mSimpleVideoAdCallback);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // getExtras() is read without a null check, so the launching intent must carry these
        // extras.
        listId  = this.getIntent().getExtras().getString(EXTRA_LIST_ID);
        listType = this.getIntent().getExtras().getInt(EXTRA_LIST_TYPE);
        SubscriptionConfigurationBasicInfo subscriptionConfInfo = (SubscriptionConfigurationBasicInfo) this.getIntent().getExtras().getSerializable(EXTRA_PACK_HELPER);

		// Pack info is optional; without it, a pack list makes loadPack and playVideoIfPossible
		// leave the activity.
		if (subscriptionConfInfo != null) {
			pagedVideoPackDetailHelper = new PagedVideoPackDetailHelper(subscriptionConfInfo);
		}

        videos = new ArrayList<Video>();
        videoUrls = new ArrayList<String>();

        // Created before loadVideos(0) because the arrival of the first page calls into it through
        // playVideoIfPossible.
        handler = new VideoTokenHandler(this, this);

        loadVideos(0);
    }
    
    private void loadVideos(int skip)
    {
        if (hasMoreVideos)
        {
        	switch (listType)
        	{
        	case LIST_TYPE_PLAYLIST:
        		loadPlaylist(skip);
        		break;
        	case LIST_TYPE_PACK:
        		loadPack(skip);
        		break;
        	}
        }
    }

	private void loadPlaylist(int skip)
	{
		// Pages hold 10 videos and skip is the count already held, e.g. the third page uses skip
		// 20.
		DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().getVideoPlaylistVideos(this, listId, 10, skip, new ServiceResponseListener<PagedVideos>() {
			@Override
			public void onResponse(PagedVideos response) {
				addData(response);
			}

			@Override
			public void onError(DigitalPlatformClientException e) {
				// An error stops paging, and addData then shows a message as no new video arrived.
				addData(null);
			}
		});
	}
	
	private void loadPack(int skip)
	{
		if (pagedVideoPackDetailHelper == null)
		{
			onBackPressed();
			return;
		}
		// Example: if the helper has no page yet when skip is 10, fromPastSubscriptions becomes 10
		// and the request uses skip 0; a later call with skip 20 then sends 10.
		if (pagedVideoPackDetailHelper.getPagedVideos() == null)
		{
			fromPastSubscriptions += skip;
			skip = 0;
		}
		else
		{
			skip = skip - fromPastSubscriptions;
		}
		DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionVideos(this, pagedVideoPackDetailHelper.getCurrentSubscription(), 10, skip, new ServiceResponseListener<PagedVideos>() {
			@Override
			public void onResponse(PagedVideos response) {
				// A null response neither stores a page nor calls addData, so nothing further
				// happens for that request.
				if (response != null)
				{
					pagedVideoPackDetailHelper.setPagedVideos(response);
					
					addData(response);
				}
			}

			@Override
			public void onError(DigitalPlatformClientException e) {
				addData(null);
			}
		});
	}
	
	private void addData(PagedVideos response)
	{
		// The size is recorded before appending. An empty page or a failure leaves videos
		// unchanged, so playVideoIfPossible finds no entry at this index and shows the generic
		// error.
		int firstNewIndex = videos.size();
		if (response != null && response.getItems() != null)
		{
	        for (Video pv : response.getItems())
	        {
	        	videoUrls.add(pv.getUrlHLS());
	        }

	        videos.addAll(response.getItems());
			hasMoreVideos = moreVideosToLoad(response);
		}
		else
		{
			hasMoreVideos = false;
		}
		
		// Playback continues with the first video of the page that just arrived.
		playVideoIfPossible(firstNewIndex);
	}
	
	private boolean moreVideosToLoad(PagedVideos response)
	{
		boolean moreToLoad = false;
		
		switch (listType)
    	{
    	case LIST_TYPE_PLAYLIST:
    		// Example: with a total count of 25, this is true after 10 and after 20 videos; once
    		// 25 are held it is false.
    		if (videos.size() < response.getTotalCount())
    		{
    			moreToLoad = true;
    		}
    		break;
    	case LIST_TYPE_PACK:
    		if (pagedVideoPackDetailHelper.getPagedVideos() == null || pagedVideoPackDetailHelper.getPagedVideos().getTotalCount() > pagedVideoPackDetailHelper.getVideos().size())
		{
			moreToLoad = true;
		}
		break;
    	}
		
		return moreToLoad;
	}

	private void playVideoIfPossible(int index)
    {
    	if (listType == LIST_TYPE_PACK && pagedVideoPackDetailHelper == null)
    	{
    		onBackPressed();
        }
        
		// Sets the current index and video, then waits: the URL arrives later in onUrl.
		if (videos != null && videos.size() > index && videos.get(index) != null)
		{
            currentlyPlayingIndex = index;
            mCurrentVideo = videos.get(index);
			handler.getUrlForVideo(mCurrentVideo);
		}
		else
		{
			showErrorMessage("ErrorGeneric");
		}
    }

	@Override
	public void onUrl(String videoUrl)
	{
		// A null URL means this entry can't be played, so the next one is tried; otherwise the URL
		// is kept until onVideoAd supplies the ad response.
		if(videoUrl!=null){
			mCurrentUrl = videoUrl;
			videoAdsHandler.getAds(mCurrentVideo);
		}else{
			tryNextVideo();
		}
		
	}
	
	@Override
    public void onVideoAd(String vpaidUrl)
    {
        // Joins the URL stored by onUrl with the ad response to start playback.
        playVideo(mCurrentUrl, vpaidUrl);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resume and pause are forwarded to the controller so that ad and content playback follow
        // the activity's lifecycle.
        if (mVideoPlayerController != null)
        {
            mVideoPlayerController.resume();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (mVideoPlayerController != null)
        {
            mVideoPlayerController.pause();
        }
    }
    
    protected void showErrorMessage(String messageID)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String errorMessage = Utils.getResource(this, messageID);
		String errorTitle = Utils.getResource(this, "CommonErrorVideoTitle");
				
		builder.setMessage(errorMessage);
		builder.setTitle(errorTitle);
		builder.setNegativeButton(Utils.getResource(this, "Done"), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialogInterface, int which) {
				onBackPressed();
			
			}
		});
		// The dialog can't be dismissed with the back key; its Done button leaves the player
		// through onBackPressed.
		builder.setCancelable(false);
		
		AlertDialog errorDialog = builder.create();
		errorDialog.show();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		handler.destroy();
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	    // The full-screen flags are applied again each time the window regains focus, since the
	    // system can clear them while the user interacts.
	    if(hasFocus) {
	        View decorView = getWindow().getDecorView();
	        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
	        decorView.setSystemUiVisibility(uiOptions);
	    }
	}
	
	private void sendOpenVideoEvent(int index)
	{

		// The size check on videoUrls also guards videos, since addData grows both together.
		if (videoUrls.size() > index && videos != null)
		{
            Video video = videos.get(index);
            BITracker.trackBusinessVideoSubscription(LoaderVideoPlayerActivity.this, video.getId(), "PlayerVideo", BITracker.getFormattedString(video.getMainActors()), BITracker.getFormattedString(video.getVideoTypes()), video.getCamera(), video.getTitle());

		}
	}
	
}
