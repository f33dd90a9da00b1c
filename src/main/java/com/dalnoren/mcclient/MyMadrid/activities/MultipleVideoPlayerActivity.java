/*
 * Plays the videos passed in the intent extra "videoUrls" in order, using a VideoView with a
 * MediaController. The list holds either VideoHelper or VideoPlayable items; checkVideoType turns
 * it into a list of URLs plus a typed list used for tracking. The completion and error listeners
 * move through the URLs, leaving the player at the end or showing an error when none is left. The
 * playback position is kept across pause and resume, and the index, position and playing flag are
 * saved with the instance state so that a recreated activity continues where it was.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.VideoPlayable;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.model.VideoHelper;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStorePackDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MultipleVideoPlayerActivity extends BaseActivity
{
	// Extras
	final String EXTRA_CURRENT_POSITION = "CURRENT_POSITION";
	final String EXTRA_IS_PLAYING = "IS_PLAYING";
	final String EXTRA_CURRENT_INDEX = "CURRENT_INDEX";

	private List<String> videoUrls = null;
    private List<VideoPlayable> subscriptionVideos = null;
    private List<VideoHelper> helperVideos = null;
    private VideoView videoView = null;
    private int currentlyPlayingIndex = 0;
    private ArrayList<Object> videos;
    private ProgressBar spinningProgressBar;
	/**
	 * Playback position in milliseconds, taken in onPause and sought to in onResume; it starts at
	 * 0.
	 */
	private int position;
    private ImageView videoBg;
    
    protected MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener()
    {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer)
        {
            
            // If a next URL exists it is started, after pausing the current one when the player
            // still reports playing.
            if (currentlyPlayingIndex < videoUrls.size() -1)
            {
                if (videoView.isPlaying())
                {
                	videoView.pause();
                }
                playVideo(currentlyPlayingIndex + 1);
            }
            else
            {
                //Last video finished, leave the player
                onBackPressed();
            }
        }
    };
	
	protected MediaPlayer.OnErrorListener  onErrorListener = new MediaPlayer.OnErrorListener()
	{
		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra)
		{
			videoView.stopPlayback();
			
			//We have more videos to play, so we are going to play the next one.
            if (currentlyPlayingIndex < videoUrls.size() -1)
            {
                playVideo(currentlyPlayingIndex + 1);
            }
            else
            {
            	//No more videos left to try.
                showErrorMessage("TheSelectedVideoCouldntBePlayed");
            }
            
			return true; //Inform that we already managed the error
		}
	};
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        
        setContentView(R.layout.activity_video_player);
        
        videoBg = (ImageView) findViewById(R.id.video_bg);
        
        // The extra is cast without a check; the element type is decided afterwards by
        // checkVideoType.
        videos = (ArrayList<Object>) getIntent().getSerializableExtra("videoUrls");
        videoUrls = new ArrayList<String>();
        checkVideoType();
        spinningProgressBar = (ProgressBar) findViewById(R.id.progress_spinner);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnErrorListener(onErrorListener);

        // The MediaController is anchored to the video view to give the user play, pause and seek
        // controls.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Preparation is the point at which playback is known to begin, so the spinner is hidden
        // and the open event is tracked here rather than in playVideo.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                //We have initialized, so we stop the progress bar.
                if (spinningProgressBar != null)
                {
                    spinningProgressBar.setVisibility(View.GONE);
                    videoBg.setVisibility(View.GONE);
                }

                sendOpenVideoEvent(currentlyPlayingIndex);
            }
        });

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // After recreation the saved index is played again from its start; onRestoreInstanceState
        // applies the position later.
        playVideo(savedInstanceState != null ? savedInstanceState.getInt(EXTRA_CURRENT_INDEX, 0) : 0);
        
    }

    /**
     * The first element decides the type and every element is then cast to it, so a mixed list
     * throws ClassCastException. A list that is null or empty, or whose first element is null or
     * of neither type, leaves videoUrls empty, and playVideo then shows an error.
     */
    private void checkVideoType() {
        if (videos != null && !videos.isEmpty() && videos.get(0)!= null){

            Object mVideo = videos.get(0);

			if (mVideo instanceof VideoHelper){
                helperVideos = new ArrayList<VideoHelper>();
                for (Object v: videos) {
                    VideoHelper hvideo = (VideoHelper) v;
                    // URLs and typed entries are added in the same loop, so an index refers to the
                    // same video in both lists.
                    videoUrls.add(hvideo.getUrl());
                    helperVideos.add(hvideo);
                }

            }else if (mVideo instanceof VideoPlayable){
                subscriptionVideos = new ArrayList<VideoPlayable>();
                for (Object v: videos){
                    VideoPlayable svideo = (VideoPlayable) v;
                    subscriptionVideos.add(svideo);
                    videoUrls.add(svideo.getUrlHLS());
                }

            }
        }
    }


    // Plays the video at the given index of the url list.

	private void playVideo(int index)
    {
		// An index past the end or a null URL shows a detail error instead of playing; e.g. with
		// three URLs, index 3 fails.
		if (videoUrls != null && videoUrls.size() > index && videoUrls.get(index) != null)
		{
			// Example: " a b.mp4 " becomes "a%20b.mp4" before being set as the path.
			String videoUrl = videoUrls.get(index).trim().replaceAll(" ", "%20");
            currentlyPlayingIndex = index;

			spinningProgressBar.setVisibility(View.VISIBLE);
			videoBg.setVisibility(View.VISIBLE);

			videoView.setVideoPath(videoUrl);
			videoView.start();
		}
		else
		{
			showErrorMessage("CommonErrorVideoDetail");
		}
    }

	private void sendOpenVideoEvent(int index)
	{
		if (videoUrls.size() > index)
		{

            // Subscription items take precedence: they are tracked with the pack detail fragment's
            // navigation tag, while helper items are tracked by URL and name.
            if (subscriptionVideos != null) {
                VideoPlayable video = subscriptionVideos.get(index);
                BITracker.trackBusinessVideoSubscription(MultipleVideoPlayerActivity.this, video.getId(), BITracker.getNavigationTagForClass(VirtualStorePackDetailFragment.class.getSimpleName()), BITracker.getFormattedString(video.getMainActors()), BITracker.getFormattedString(video.getVideoTypes()), video.getCamera(), video.getTitle());
            } else if (helperVideos != null) {
                BITracker.trackBusinessVideoURL(MultipleVideoPlayerActivity.this, "PlayerVideo", videoUrls.get(index), null, null, null, null, helperVideos.get(index).getVideoName());
            }
		}
	}

	
	@Override
	public void onResume()
	{
		super.onResume();
		// Seeks back to the position taken in onPause.
		if (videoView!=null)
			videoView.seekTo(position);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		if (videoView!=null)
			position = videoView.getCurrentPosition();
	}
	
	@Override
	 protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_CURRENT_INDEX, currentlyPlayingIndex);
		// The position is not saved when playback is at position 0.
		if(videoView != null && videoView.getCurrentPosition() != 0)
		{
			
		    outState.putInt(EXTRA_CURRENT_POSITION, videoView.getCurrentPosition());
		    outState.putBoolean(EXTRA_IS_PLAYING, videoView.isPlaying());
		    // The video is paused only after its state is captured.
		    videoView.pause();
		    
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		
		super.onRestoreInstanceState(savedInstanceState);

		// The position is restored and playback restarted only when the saved state says the video
		// was playing; a video saved while paused starts again from the beginning.
		if (videoView != null && savedInstanceState != null && savedInstanceState.getBoolean(EXTRA_IS_PLAYING, false))
		{
			position = savedInstanceState.getInt(EXTRA_CURRENT_POSITION, 0);
			videoView.seekTo(position);
		    videoView.start();
		}
	}
	
	protected void showErrorMessage(String messageID)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String errorMessage = Utils.getResource(this, messageID);
		String errorTitle = Utils.getResource(this, "CommonErrorVideoTitle");
				
		builder.setMessage(errorMessage).setTitle(errorMessage);
		builder.setTitle(errorTitle);
		builder.setNegativeButton(Utils.getResource(this, "Done"), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialogInterface, int which) {
				onBackPressed();
			
			}
		});
		// The dialog can't be dismissed with the back key; Done leaves the player through
		// onBackPressed, and the title shown is CommonErrorVideoTitle.
		builder.setCancelable(false);
		
		AlertDialog errorDialog = builder.create();
		errorDialog.show();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	    // The full-screen flags are applied again whenever the window regains focus.
	    if(hasFocus) {
	        View decorView = getWindow().getDecorView();
	        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
	        decorView.setSystemUiVisibility(uiOptions);
	    }
	}
}
