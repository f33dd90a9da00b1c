/*
 * Plays one video taken from the launch intent, which may be a URL string, a platform Video, a
 * CompactContent or a Content. onCreate reads the extras, checkVideoType builds the matching
 * VideoModelProvider, and the provider answers through onVideoModel, which hands the model to the
 * AdsVideoPlayer view. Player callbacks hide the loading views on play, show a blocking error
 * dialog on failure and leave the screen when the playlist ends. Play events go to the analytics
 * and BI trackers by input type, and mParams holds the id or URL returned by getParameters.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.PlayVideoEvent;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.videos.ads.DqnaUtils;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.ContentVideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.PlainUrlVideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.PlatformVideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.VideoModelProvider;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.microsoft.rmvideoplayer.AdsVideoPlayer;
import com.microsoft.rmvideoplayer.VideoEventListener;
import com.microsoft.rmvideoplayer.VideoModel;
import com.microsoft.rmvideoplayer.error.PlayerError;

/**
 * The tracking name matches the screen name that trackVideoEvent(String) and trackVideoContent
 * pass to BITracker.
 */
@Trackable(name = "PlayerVideo")
public class VideoPlayerActivity extends PlayerBaseActivity implements VideoEventListener,
	VideoModelProvider.VideoModelProviderListener {

	/**
	 * Value returned by getParameters: the Video id, the URL string, the CompactContent id, or the
	 * URL taken from Content assets. It stays null when the VideoUrl extra is missing.
	 */
	private String mParams;

	/**
	 * Created in checkVideoType, or later in the CompactContent response callback, and destroyed
	 * in onDestroy. It stays null when no video was given or the CompactContent id is empty.
	 */
	private VideoModelProvider mVideoModelProvider;
	private AdsVideoPlayer mVideoPlayer;
	private ImageView videoBg;
	/**
	 * Raw VideoUrl extra. It is replaced by the fetched Content once a CompactContent resolves, so
	 * the instanceof check in onVideoModel sees the resolved type.
	 */
	private Object video;
	private String videoName = null;
	private String videoMenuId;
	private String videoDqnaOrigin;

	private View loading;

	/**
	 * Only the plain-URL branch reads this flag: when it is true, that branch passes null instead
	 * of a DqnaUtils config.
	 */
	private boolean ignoreAds = false;


	/**
	 * Callers put the keys that onCreate reads into extras: VideoUrl, video_name, video_menu_id,
	 * videoFromView and extra:video_ignore_ads. A null bundle starts the activity with no extras,
	 * which ends in the video-detail error dialog.
	 */
	public static void start(Context context, Bundle extras) {

		Intent intent = new Intent(context, VideoPlayerActivity.class);

		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		setContentView(R.layout.activity_video_player);
		// While this screen is shown, the hardware volume keys adjust the media stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		videoBg = (ImageView) findViewById(R.id.video_bg);
		loading = findViewById(R.id.video_loading);

		videoName = getIntent().getStringExtra("video_name");
		videoMenuId = getIntent().getStringExtra("video_menu_id");
		videoDqnaOrigin=getIntent().getStringExtra("videoFromView");
		//Either a Url, a Video or a content
		video= getIntent().getSerializableExtra("VideoUrl");

		ignoreAds = getIntent().getBooleanExtra("extra:video_ignore_ads", false);

		mVideoPlayer = (AdsVideoPlayer) findViewById(R.id.video_player);
		// The listener is set before any provider is asked for a model, so onPlay and onError from
		// the first play reach this activity.
		mVideoPlayer.setListener(this);

		if(video != null) {
			checkVideoType();
		} else {
			showErrorMessage(R.string.CommonErrorVideoDetail);
		}

	}

	/**
	 * Picks a provider from the runtime type of video. The Video, String and Content branches
	 * build a provider at once. The CompactContent branch first fetches the full Content by id and
	 * builds a ContentVideoModelProvider in the response.
	 */
	private void checkVideoType() {
		if(video instanceof Video) {

			Video platformVideo = (Video) video;
			this.mParams = platformVideo.getId();
			mVideoModelProvider = new PlatformVideoModelProvider(this, platformVideo,
				DqnaUtils.INSTANCE.buildDqnaConfig(this, videoDqnaOrigin));
			mVideoModelProvider.getVideoModel(this);

		} else if(video instanceof String) {

			this.mParams = (String) video;
			mVideoModelProvider = new PlainUrlVideoModelProvider(this, (String) video,
					ignoreAds ? null :
							DqnaUtils.INSTANCE.buildDqnaConfig(this, videoDqnaOrigin));
			mVideoModelProvider.getVideoModel(this);
			// URL playback is tracked when the provider is requested. Platform Video playback is
			// tracked later, in onVideoModel, once the stream URL is known.
			trackVideoEvent((String) video);

		} else if(video instanceof CompactContent) {
			String idContent = ((CompactContent) video).getIdContent();
			this.mParams = idContent;
			// A null or empty id shows the detail error without calling the service.
			if (idContent!= null && !idContent.isEmpty()) {
				DigitalPlatformClient.getInstance().getContentsHandler().getContentItem(idContent, new ServiceResponseListener<Content>() {
					@Override
					public void onResponse(Content content) {
						// Storing the fetched Content in video keeps the later instanceof checks
						// in line with the provider type.
						video = content;

						mVideoModelProvider = new ContentVideoModelProvider(VideoPlayerActivity.this, content,
								DqnaUtils.INSTANCE.buildDqnaConfig(VideoPlayerActivity.this, videoDqnaOrigin));
						mVideoModelProvider.getVideoModel(VideoPlayerActivity.this);
						trackVideoContent(content);
					}

					@Override
					public void onError(DigitalPlatformClientException ex) {
						// A failed lookup shows the generic error rather than the video-detail
						// one.
						showErrorMessage(R.string.ErrorGeneric);
					}
				});
			} else {
				showErrorMessage(R.string.CommonErrorVideoDetail);
			}
		} else if(video instanceof Content) {

			// For Content, the parameter is the URL taken from its assets, not its id.
			this.mParams = Utils.getVideoUrl(((Content) video).getAssets());

			mVideoModelProvider = new ContentVideoModelProvider(this, (Content) video,
					DqnaUtils.INSTANCE.buildDqnaConfig(this, videoDqnaOrigin));
			mVideoModelProvider.getVideoModel(this);
			trackVideoContent((Content) video);
		}
	}

	private void playVideo(VideoModel videoModel) {
		mVideoPlayer.play(videoModel);
	}

	@Override
	public String getParameters() {
		return mParams;
	}

	@Override
	public void onPause() {
		super.onPause();
		mVideoPlayer.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mVideoPlayer.resume();
	}

	/**
	 * Reports one play to two sinks. The third-party tracker gets a URL event with the menu id,
	 * and BI gets the URL and the name from the intent.
	 */
	private void trackVideoEvent(String url) {

		AnalyticsTrackerHandler.getInstance().trackCustomEvent(
				new PlayVideoEvent(videoName, "URL", url, videoMenuId));

		BITracker.trackBusinessVideoURL("PlayerVideo", url, null, null,
				null, null, videoName);
	}

	/**
	 * Tracks a platform video as a Pack play under the VirtualStore origin. The url comes from the
	 * resolved VideoModel.
	 */
	private void trackVideoEvent(Video videoObj, String url) {

		AnalyticsTrackerHandler.getInstance().trackCustomEvent(
				new PlayVideoEvent(videoObj.getTitle(), "Pack", url, null));

		BITracker.trackBusinessVideoSubscription(videoObj.getId(), "VirtualStore",
				BITracker.getFormattedString(videoObj.getMainActors()),
				BITracker.getFormattedString(videoObj.getVideoTypes()),
				videoObj.getCamera(), videoObj.getTitle());

	}

	/**
	 * Utils.getVideoUrl runs once for each tracker on the same assets. A null content type is sent
	 * to BI as null.
	 */
	private void trackVideoContent(Content videoObj) {

		AnalyticsTrackerHandler.getInstance().trackCustomEvent(
				new PlayVideoEvent(videoObj.getTitle(), "Content", Utils.getVideoUrl(videoObj.getAssets()), null));

		BITracker.trackBusinessVideoCompactContent("PlayerVideo", videoObj.getIdContent(),
				Utils.getVideoUrl(videoObj.getAssets()), videoObj.getType() != null ? videoObj.getType().toString() : null, videoObj.getTitle());

	}

	/**
	 * The dialog cannot be cancelled, so the Done button, which calls onBackPressed, is the only
	 * way out of it.
	 */
	protected void showErrorMessage(final int errorRessourceId) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		String message = getString(errorRessourceId);
		String title = getString(R.string.CommonErrorVideoTitle);

		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(getString(R.string.Done), (dialog, id) -> onBackPressed());
		builder.setCancelable(false);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Releases the provider only if one was created; none exists when input was missing or the
	 * CompactContent id was empty.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mVideoModelProvider!=null) {
			mVideoModelProvider.destroy();
		}
	}

	@Override
	public void onPlay(VideoModel vm) {
		videoBg.setVisibility(View.GONE);
		loading.setVisibility(View.GONE);
	}


	@Override
	public void onError(VideoModel vm, PlayerError rmError) {
		showErrorMessage(R.string.TheSelectedVideoCouldntBePlayed);
	}

	@Override
	public void onComplete(VideoModel vm) {

	}

	/**
	 * Leaves the screen after the last item, the same way a Back press does.
	 */
	@Override
	public void onPlaylistCompleted() {
		onBackPressed();
	}


	/**
	 * Provider callback. A null model shows the detail error. Otherwise a platform Video is
	 * tracked with the model's URL before playback starts.
	 */
	@Override
	public void onVideoModel(VideoModel videoModel) {
		if(videoModel==null) {
			showErrorMessage(R.string.CommonErrorVideoDetail);
		} else {
			if(video instanceof Video) {
				trackVideoEvent((Video) video, videoModel.getUrl());
			}
			playVideo(videoModel);
		}
	}



}
