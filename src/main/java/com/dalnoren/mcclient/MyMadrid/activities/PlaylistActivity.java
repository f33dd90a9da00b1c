package com.dalnoren.mcclient.MyMadrid.activities;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightLogger;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.PlayVideoEvent;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.videos.playlists.UserPlaylistProvider;
import com.dalnoren.mcclient.MyMadrid.videos.playlists.VideoPackProvider;
import com.dalnoren.mcclient.MyMadrid.videos.playlists.VideoPlaylistProvider;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.PlatformVideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.VideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.videos.views.PlaylistThumbnailsView;
import com.dalnoren.mcclient.MyMadrid.virtualstore.PagedVideoPackDetailHelper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videoeventhub.VideoEvent;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.rmvideoplayer.AdsVideoPlayer;
import com.microsoft.rmvideoplayer.VideoModel;
import com.microsoft.rmvideoplayer.ads.VideoAdsEventListener;
import com.microsoft.rmvideoplayer.error.PlayerError;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of videos one after another, loaded from a user playlist or a video pack, with a
 * thumbnail overlay for choosing another.
 */
public class PlaylistActivity extends PlayerBaseActivity
        implements VideoAdsEventListener, VideoPlaylistProvider.VideoPlaylistCallback, PlaylistThumbnailsView.ThumbnailClickListener, VideoModelProvider.VideoModelProviderListener {

    public static final String EXTRA_LIST_TYPE = "list_type";
    public static final String EXTRA_LIST_ID = "list_id";
    public static final String EXTRA_PACK_HELPER = "pack_helper";

    public static final int LIST_TYPE_PLAYLIST = 0;
    public static final int LIST_TYPE_PACK = 1;

    private AdsVideoPlayer mPlayer;
    private ImageView videoBg;
    private View loading;

    private ArrayList<Video> mVideos = new ArrayList<>();
    private Video mCurrentVideo;
    /**
     * Index into mVideos; starts at 0, so the first loaded video plays first.
     */
    private int mCurrentlyPlayingIndex = 0;

    private VideoPlaylistProvider mPlaylistProvider;

    private PlaylistThumbnailsView mThumbsOverlay;
    private boolean mPlayingAd = false;
    private VideoModelProvider mVideoModelProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_video_player);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        videoBg = (ImageView) findViewById(R.id.video_bg);
        loading = findViewById(R.id.video_loading);
        mThumbsOverlay = (PlaylistThumbnailsView) findViewById(R.id.view_thumbs_overlay);
        mThumbsOverlay.setThumbnailClickListener(this);
        mPlayer = (AdsVideoPlayer) findViewById(R.id.video_player);
        mPlayer.setListener(this);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // A missing or unknown type leaves the provider null, which shows the generic error below.
        int type = getIntent().getIntExtra(EXTRA_LIST_TYPE, -1);
        switch (type) {
            case LIST_TYPE_PLAYLIST:
                String id = getIntent().getStringExtra(EXTRA_LIST_ID);
                // Without an id no provider is created, and the error dialog appears instead of
                // loading.
                if (id != null) {
                    mPlaylistProvider = new UserPlaylistProvider(this, id);
                }
                break;
            case LIST_TYPE_PACK:
                SubscriptionConfigurationBasicInfo subscriptionConfInfo = (SubscriptionConfigurationBasicInfo) getIntent().getSerializableExtra(EXTRA_PACK_HELPER);
                if (subscriptionConfInfo != null) {
                    mPlaylistProvider = new VideoPackProvider(this, new PagedVideoPackDetailHelper(subscriptionConfInfo));
                }
                break;
            default:
                break;
        }
        if (mPlaylistProvider != null) {
            mPlaylistProvider.load(this);
        } else {
            showErrorMessage("ErrorGeneric");
        }
    }

    private void prepareVideo(int index){
        // Only the upper bound is checked; every caller passes an index of at least 0. Out of
        // range or a null entry shows an error.
        if (mVideos != null && mVideos.size() > index && mVideos.get(index)!=null) {
            mCurrentlyPlayingIndex = index;
            mCurrentVideo = mVideos.get(mCurrentlyPlayingIndex);

            loading.setVisibility(View.VISIBLE);
            // Only one model provider is kept; the previous one is destroyed before it is
            // replaced.
            if (mVideoModelProvider != null) {
                mVideoModelProvider.destroy();
            }
            mVideoModelProvider = new PlatformVideoModelProvider(this, mCurrentVideo);
            mVideoModelProvider.getVideoModel(this);
        } else {
            showErrorMessage("ErrorGeneric");
        }
    }

    private void playVideo(VideoModel videoModel){
        // Reports the play to the platform's video event hub with the user id and current ticks.
        DigitalPlatformClient.getInstance().getVideoEventHubHandler().postVideoPlayedInfo(this,
                VideoEvent.newInstanceFromVideo(mVideos.get(mCurrentlyPlayingIndex), AuthDataStore.INSTANCE.getUserId(this), InsightLogger.getTicks()), null);

        videoBg.setVisibility(View.VISIBLE);
        sendOpenVideoEvent(videoModel != null ? videoModel.getUrl() : null, mCurrentlyPlayingIndex);

        mPlayer.play(videoModel);

        mThumbsOverlay.setVideoSelected(mCurrentVideo);
    }

    private void tryNextVideo(){
        // Failure moves forward without wrapping, so a failing last video ends with a message.
        if (mCurrentlyPlayingIndex < mVideos.size() - 1) {
            prepareVideo(mCurrentlyPlayingIndex + 1);
        } else {
            showErrorMessage("TheSelectedVideoCouldntBePlayed");
        }
    }

    private void sendOpenVideoEvent(String videoUrl, int index) {

        // Nothing is tracked when the index is beyond the list.
        if (mVideos != null && mVideos.size() > index) {
            Video video = mVideos.get(index);

            BITracker.trackBusinessVideoSubscription(video.getId(),"PlayerVideo",
                    BITracker.getFormattedString(video.getMainActors()),
                    BITracker.getFormattedString(video.getVideoTypes()),
                    video.getCamera(),
                    video.getTitle()  );
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(video.getTitle(), "Playlist", videoUrl, null));
        }
    }

    @Override
    public void onPlay(VideoModel videoModel, boolean isAd) {
        mPlayingAd = isAd;
        // While an ad plays the overlay is hidden and, through dispatchTouchEvent, receives no
        // touches.
        if (mPlayingAd) {
            mThumbsOverlay.hide();
        }
        videoBg.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(VideoModel videoModel, PlayerError error) {
        // A failed video is skipped in favour of the next one.
        tryNextVideo();
    }
    @Override
    public void onComplete(VideoModel videoModel) {
    }

    @Override
    public void onPlaylistCompleted() {
        // After the last video the screen is left through onBackPressed.
        if (mCurrentlyPlayingIndex < mVideos.size() - 1) {
            prepareVideo(mCurrentlyPlayingIndex + 1);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onResult(List<Video> list, Exception e) {
        if (e == null && list != null) {
            // Results are appended, then playback starts at the current index, which is 0 on the
            // first load.
            mVideos.addAll(list);
            mThumbsOverlay.addVideos(list);
            prepareVideo(mCurrentlyPlayingIndex);
        } else {
            showErrorMessage("TheSelectedVideoCouldntBePlayed");
        }
    }

    @Override
    public void onThumbnailClicked(final Video video) {
        // Uses Video.equals; videos not in the list are ignored.
        int index = mVideos.indexOf(video);
        if (index >= 0) {
            prepareVideo(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPlayer.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mPlayingAd) {
            mThumbsOverlay.notifyTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Not cancelable, so the user must choose Done, which only dismisses, or Exit, which leaves
     * the screen. It also hides the loading indicator.
     */
    protected void showErrorMessage(String messageID) {
        // show dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String errorMessage = Utils.getResource(this, messageID);
        String errorTitle = Utils.getResource(this, "CommonErrorVideoTitle");

        builder.setMessage(errorMessage);
        builder.setTitle(errorTitle);

        builder.setPositiveButton(Utils.getResource(this, "Done"), null);
        builder.setNegativeButton(Utils.getResource(this, "Exit"), (dialog, which) -> onBackPressed());
        builder.setCancelable(false);

        AlertDialog errorDialog = builder.create();
        errorDialog.show();

        loading.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the provider of the current video.
        if (mVideoModelProvider != null) {
            mVideoModelProvider.destroy();
        }
    }

    @Override
    public void onVideoModel(VideoModel videoModel) {
        // A null model is treated like a playback error and moves to the next video.
        if (videoModel != null) {
            playVideo(videoModel);
        } else {
            tryNextVideo();
        }
    }
}
