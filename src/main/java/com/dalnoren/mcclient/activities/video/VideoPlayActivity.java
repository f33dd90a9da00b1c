/*
 * Plays one video full screen in a VideoView and reports RESULT_OK to its caller only when
 * playback completes. The URL comes from the intent or, when absent, is fetched in the background
 * from the video id before playback starts. onResume drives playback: it resumes a paused video or
 * loads it from the start, showing a progress dialog that onPrepared dismisses. Completion and
 * most errors finish the activity. A sponsored splash ad may be launched first, in which case the
 * first onResume skips playback.
 */
package com.dalnoren.mcclient.activities.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.splash.SponsoredSplashAdActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.AdRulesUtils;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class VideoPlayActivity extends AbstractActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

	private static final String LOG_TAG = "VideoPlayActivity";
	
	public final static String VIDEO_ID_PARAM = "id";
	public final static String VIDEO_URL_PARAM = "url";
	public final static String VIDEO_SECTION_NAME_PARAM = "section";
	public final static String VIDEO_CONTROLS_PARAM = "controls";
	
	protected VideoView videoView;
	protected String videoUrl;
	
	private String sectionName = null;

	/**
	 * Set once a splash ad is launched. It stops onResume from playing the video while the splash
	 * is processed, and it keeps processSpecificAdvertisements from launching a second splash.
	 */
	boolean splashAdShown = false;
	
		
	@Override
	protected boolean isFullScreen() {
		return true;
	}

	
	@Override
	protected boolean drawBackground() {
		return false;
	}
	
	@Override
	protected boolean showTitle(){
		return false;
	}	
	
	@Override
	protected String getSectionName() {
		// Example: a section extra of "highlights" gives "|highlights"; with no extra, Java string
		// concatenation yields "|null".
		return "|" + sectionName;
	}
	 
	 @Override
	protected boolean sendNavigationChange() {

		
		// Navigation changes are reported only when the intent carried a section name.
		return sectionName != null;
	}	 
	
	 @Override
	 protected String getNavigationPath(){
		 return sectionName;
	 }
	
	@Override
	protected View generateConcreteContent() {
		
		
		RelativeLayout videoLayout = new RelativeLayout(VideoPlayActivity.this);
		videoLayout.setBackgroundColor(android.graphics.Color.BLACK);
		
		// Read here because sendNavigationChange, getSectionName and getNavigationPath all depend
		// on this field.
		sectionName = getIntent().getStringExtra(VIDEO_SECTION_NAME_PARAM);
		videoView = new VideoView(VideoPlayActivity.this);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		videoView.setLayoutParams(relParams);
		videoView.setOnPreparedListener(this);
		
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);
		
		videoLayout.addView(videoView);
		
		// Default result, so a caller sees a cancel unless onCompletion replaces it with
		// RESULT_OK.
		setResult(RESULT_CANCELED);
		
		// May be null; startVideoFromBeginning then fetches the URL from the video id.
		videoUrl = getIntent().getStringExtra(VIDEO_URL_PARAM);

		return videoLayout;

	}

	@Override
	protected void onResume() {

		// If splash activity started and it was the first time this activity
		// started, do nothing.
		if (justCreated && splashAdShown) {

			Log.i(LOG_TAG, "Video not shown yet: splash is being processed");

		} else {
			// A view that can pause is resumed where it stopped; otherwise the video is loaded
			// again from the beginning.
			if (videoView.canPause()) {
				videoView.start();
			
			} else {
				startVideoFromBeginning();
			}
			bottomAdContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			bottomAdImage.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			
		}
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// Pauses where possible so onResume can continue from the same position; otherwise
		// playback is stopped and the next resume restarts it.
		if (videoView.isPlaying()) {
			if (videoView.canPause()) {
				videoView.pause();
			} else {
				videoView.stopPlayback();
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		videoView.stopPlayback();
		super.onDestroy();
	}

	@Override
	protected void handleDataMessage(Message msg) {
		//this method is only prepared for data messages, this is not the case
		//of this activity
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	protected void startVideoFromBeginning() {
		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}
		// With no URL, the task fetches it and calls setVideoUrl itself when done, so no dialog is
		// shown here. Otherwise the dialog stays up until onPrepared dismisses it.
		if (videoUrl == null) {			
			new RetrieveUrlTask(this).execute();
		} else {
			// 4 is the progress dialog id
			myShowDialog(4, getString(R.string.video_load_progress_title));
			setVideoUrl();
		}
	}

	protected void setVideoUrl(){
		videoView.setVideoURI(Uri.parse(videoUrl));
		
		// Controls are shown unless the intent explicitly passes false.
		boolean showControls = getIntent().getBooleanExtra(VIDEO_CONTROLS_PARAM, true);
		
		if (showControls) {
			MediaController mc = new MediaController(VideoPlayActivity.this);
			videoView.setMediaController(mc);
		}
		
		videoView.start();
		
		
		
	}
	
	// Called when the media file is ready for playback.
	public void onPrepared(MediaPlayer mediaPlayer) {
		try {
			myDismissDialog();
		} catch (IllegalArgumentException e) {
			// Ignore the dismiss dialog exception because it is not dismissed
			// yet
		}

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		
		Log.e(LOG_TAG, "Error in video play (" + what + "," + extra + ")");
		// Every error finishes the activity except MEDIA_ERROR_UNKNOWN with a non-negative extra
		// code, which is only logged. For example, what=MEDIA_ERROR_UNKNOWN with extra=0 keeps the
		// activity open, while extra=-5 closes it.
		boolean showError = false;
		
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			showError = true;
			
		} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
			if (extra < 0) {
				showError = true;
			}
			
		} else if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
			showError = true;
			
		} else {// MediaPlayer.MEDIA_ERROR_IO:
			showError = true;
		}

		if (showError) {
			videoView.stopPlayback();
			Toast.makeText(this, getString(R.string.video_play_error), Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
			finish();
		}

		// Returning true marks the error as handled, so the MediaPlayer does not go on to call
		// onCompletion, which would otherwise set RESULT_OK.
		return true;
	}

	/**
	 * Fetches the URL for the intent's video id on a worker thread, writes it into videoUrl, and
	 * then starts playback once the fetch completes.
	 */
	protected class RetrieveUrlTask extends BaseAsyncTask<Void, Void, Void> {

		public RetrieveUrlTask(AbstractActivity abstractActivity) {
			super(abstractActivity);
		}

		protected int getProgressResource() {
			return R.string.video_load_progress_title;
		}

		protected Void doInBackground2(Void... params) throws Exception {
			Intent intent = VideoPlayActivity.this.getIntent();
			String videoId = intent.getStringExtra(VIDEO_ID_PARAM);

			videoUrl = MultimediaController.getInstance().send_cmd_getMultimediaLink(videoId);
			Log.d(LOG_TAG, "URL for videoId: " + videoId + " is URL: " + videoUrl);
			return null;
		}

		protected void onPostExecute2(Void response) {
			// Start play of video from beginning
			setVideoUrl();
		}

		@Override
		protected void processResponseError(GPResponseException exception) {
			// Closes the player before the base class handles the error.
			VideoPlayActivity.this.finish();

			super.processResponseError(exception);

		}

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.i("VVVVVVVVVV", "CompletedDDDDDDDDDDDDDDDDDDDDd");
		// Only natural completion reports success to the caller.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected List<Integer> getAdDestinations() {
		List<Integer> destinations = super.getAdDestinations();

		// 15 is the splash video ad screen
		destinations.add(15);

		return destinations;
	}

	@Override
	protected void processSpecificAdvertisements() {
		if (!splashAdShown) {

			// Splash with some banner, then navigate to Playvideo
			List<AdServerRule> currentAds = adsController.getScreenAdRules(screenId,
					15);

			// A null or empty rule list launches nothing.
			if (currentAds != null && currentAds.size() != 0) {
				// Get counter for current section, subsection and advertisement
				// data
				int currentCounter = adsController.getScreenTotalAdsCount(screenId,
						15);
				// The screen's running ad count selects which of the available rules comes next.
				AdServerRule adRule = AdRulesUtils.getNextAdServerRule(currentAds, currentCounter);

				// Only add code when an advertisement is found
				if (adRule != null) {
					// Set before starting the splash so that both the onResume check and the guard
					// above see it.
					this.splashAdShown = true;
					Intent intent = new Intent(this, SponsoredSplashAdActivity.class);
					Log.i(LOG_TAG, "Putting ruleeeeeeeeeeeeeeeeeeeeeeeeeeee");
					// The rule reaches the splash activity through the session variables rather
					// than the intent; only the screen id travels as an extra.
					this.getSessionVariables().put("ADrule", adRule);
					intent.putExtra("screenId", screenId);
					startActivity(intent);
				}
			}
		}

	}
	
	@Override
	protected String getSectionNameForHeader() {
		//This should never be called as header is not visible
		return "Section name";
	}
}
