/*
 * Video player that wraps a VideoView with an overlay of play, rewind, forward and fullscreen
 * buttons, a seek bar and two time labels. playWithUri resets the controls, marks the player as
 * initialised and starts playback. onPrepared then either treats the source as a stream, with no
 * positive duration and seeking disabled, or sets the seek bar maximum to the duration in
 * milliseconds. In that second case it starts durationTimer, which posts progress to the UI thread
 * once a second. A tap on the view shows or hides the controller, which also hides itself after a
 * period taken from Constants. Pause, resume, completion, stop and reset each cancel or replace
 * durationTimer.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Custom player to play video
 */
public class CustomVideoView extends RelativeLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener
{

	/**
	 * Lets the host react to errors and to preparation; the boolean returned by its onError is
	 * ignored here.
	 */
	public interface CustomVideoViewStateListener
	{
		boolean onError(MediaPlayer mp, int what, int extra);

		void onPrepared(MediaPlayer mp);
	}

	/**
	 * Listener to notify that changes of fullscreen state.
	 */
	public interface CustomVideoFullScreenListener
	{
		void onFullScreen();
	}

	/**
	 * Notified on each fullscreen button press; this view itself only swaps the button icon.
	 */
	private CustomVideoFullScreenListener fullScreenListener;

	private CustomVideoViewStateListener listener;

	/**
	 * Tracks only which fullscreen icon is shown, flipped on each press.
	 */
	private boolean fullScreen = false;

	/**
	 * True when the prepared media reports no positive duration; play and resume then skip the
	 * progress timer.
	 */
	private boolean isStream = false;

	/**
	 * Makes onPrepared configure the controls only after playWithUri has run.
	 */
	private boolean mIsInitialized = false;

	/**
	 * Auto-hide timer for the controller overlay.
	 */
	private Timer videoControlTimer;

	LinearLayout controller;

	ImageButton playButton;

	ImageButton rewButton;

	ImageButton fwdButton;

	ImageButton fullScreenButton;

	TextView currentTime;

	TextView totalTime;

	SeekBar progressBar;

	VideoView videoView;

	/**
	 * Full-size centred layout params, applied again to the VideoView on each reset.
	 */
	private RelativeLayout.LayoutParams params;

	/**
	 * Repeating progress updater; null when no updates are running.
	 */
	Timer durationTimer;

	/**
	 * Instantiates a new custom video view.
	 * 
	 * @param context
	 *            the context
	 */
	public CustomVideoView(Context context)
	{
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		inflate(context, R.layout.custom_video_view, this);

		controller = (LinearLayout) findViewById(R.id.controller);
		playButton = (ImageButton) controller.findViewById(R.id.play);
		rewButton = (ImageButton) controller.findViewById(R.id.rew);
		fwdButton = (ImageButton) controller.findViewById(R.id.fwd);
		fullScreenButton = (ImageButton) controller.findViewById(R.id.fullscreen);
		currentTime = (TextView) controller.findViewById(R.id.time_current);
		totalTime = (TextView) controller.findViewById(R.id.time);
		progressBar = (SeekBar) controller.findViewById(R.id.mediacontroller_progress);

		// Temporary maximum until onPrepared replaces it with the duration in milliseconds.
		progressBar.setMax(100);

		controller.setVisibility(View.GONE);

		videoView = (VideoView) findViewById(R.id.video);

		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);

		playButton.setOnClickListener(this);
		fullScreenButton.setOnClickListener(this);
		rewButton.setOnClickListener(this);
		fwdButton.setOnClickListener(this);

		progressBar.setOnSeekBarChangeListener(this);

		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		controller.setVisibility(View.GONE);
	}

	/**
	 * Instantiates a new custom video view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public CustomVideoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * Instantiates a new custom video view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public CustomVideoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Sets the custom video listener.
	 * 
	 * @param listener
	 *            the new custom video listener
	 */
	public void setCustomVideoListener(CustomVideoViewStateListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Sets the custom video full screen listener.
	 * 
	 * @param listener
	 *            the new custom video full screen listener
	 */
	public void setCustomVideoFullScreenListener(CustomVideoFullScreenListener listener)
	{
		this.fullScreenListener = listener;
	}

	/**
	 * Play with uri.
	 * 
	 * @param uri
	 *            the uri
	 */
	public void playWithUri(Uri uri)
	{
		// Resets first so timers, labels and enabled controls from a previous video don't carry
		// over.
		resetPlayer();
		mIsInitialized = true;
		videoView.setVideoURI(uri);
		videoView.start();

	}

	/**
	 * Stop playback.
	 */
	public void stopPlayback()
	{
		if (durationTimer != null)
		{
			durationTimer.cancel();
			durationTimer = null;
		}

		videoView.stopPlayback();
	}

	/**
	 * Toggles between pause and play.
	 */
	public void pause()
	{
		doPauseResume();
	}

	/**
	 * Checks if is playing.
	 * 
	 * @return true, if is playing
	 */
	public boolean isPlaying()
	{
		return videoView.isPlaying();
	}

	/**
	 * On touch event show or hide the controller
	 * 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (videoView != null)
		{

			// Each handled touch cancels the pending auto-hide. A touch while the controller is
			// hidden shows it and schedules hiding after
			// VIRTUAL_TICKET_VIDEO_CONTROLS_REFRESH_PERIOD ms. A touch while it is shown hides it
			// at once.
			if (videoControlTimer != null)
				videoControlTimer.cancel();

			if (controller.getVisibility() == View.GONE)
			{
				controller.setVisibility(View.VISIBLE);

				videoControlTimer = new Timer();
				videoControlTimer.schedule(new TimerTask()
				{
					@Override
					public void run()
					{
						// The timer fires off the UI thread, so the visibility change is posted to
						// the controller.
						controller.post(new Runnable()
						{
							@Override
							public void run()
							{
								controller.setVisibility(View.GONE);

							}
						});
					}
				}, Constants.VIRTUAL_TICKET_VIDEO_CONTROLS_REFRESH_PERIOD);
			}

			else
			{
				controller.setVisibility(View.GONE);
			}

		}

		// Returning false does not consume the gesture, so later events of the same touch skip
		// this view and each tap toggles once.
		return false;
	}

	private void doPauseResume()
	{
		// if running, pause, if not running, resume
		if (videoView != null)
		{
			if (videoView.isPlaying())
			{
				// Pausing stops progress ticks; resuming a non-stream starts them again.
				if (durationTimer != null)
				{
					durationTimer.cancel();
					durationTimer = null;
				}
				videoView.pause();
			}
			else
			{
				videoView.start();
				if (!isStream)
				{
					initDurationTimer();
				}
			}
			// The icon follows whatever isPlaying reports after the toggle.
			updatePausePlay();
		}
	}

	/**
	 * Update pause/play button image.
	 */
	public void updatePausePlay()
	{
		if (playButton != null && videoView != null)
		{

			if (videoView.isPlaying())
			{
				playButton.setImageResource(R.drawable.pause);
			}
			else
			{
				playButton.setImageResource(R.drawable.play);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == playButton)
		{
			doPauseResume();
		}

		else if (v == fullScreenButton)
		{
			fullScreenListener.onFullScreen();

			fullScreen = !fullScreen;
			fullScreenButton.setImageResource((fullScreen) ? R.drawable.minimizevideo_icon_light : R.drawable.fullscreenvideo_icon_light);
		}

		else if (v == rewButton)
		{
			if (videoView.isPlaying())
			{
				// Jumps back a fifth of the duration, only while playing: at 60 s into a 100 s
				// clip it seeks to 40 s.
				videoView.seekTo(videoView.getCurrentPosition() - (videoView.getDuration() / 5));
			}
		}

		else if (v == fwdButton)
		{
			if (videoView.isPlaying())
			{
				// Jumps forward a fifth of the duration: at 20 s into a 100 s clip it seeks to 40
				// s.
				videoView.seekTo(videoView.getCurrentPosition() + (videoView.getDuration() / 5));
			}
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{

		if (listener != null)
		{
			listener.onError(mp, what, extra);
		}

		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion for it.
		return true;
	}

	@Override
	public void onPrepared(final MediaPlayer mp)
	{
		if (mIsInitialized)
		{

			if (listener != null)
			{
				listener.onPrepared(mp);
			}

			playButton.setImageResource(R.drawable.pause);

			// A duration of zero or less counts as a stream: the seek bar and skip buttons stay
			// disabled and no progress timer runs.
			isStream = (mp.getDuration() <= 0) ? true : false;

			enableView(playButton);

			if (isStream)
			{
				progressBar.setEnabled(false);
				disableView(rewButton);
				disableView(fwdButton);
			}

			else
			{
				enableView(rewButton);
				enableView(fwdButton);

				progressBar.setEnabled(true);
				// Seek bar units are milliseconds, so setProgress and seekTo values map one to
				// one.
				progressBar.setMax(mp.getDuration());

				currentTime.setText("00:00");
				totalTime.setText(parseTime(mp.getDuration()));

				initDurationTimer();
			}

		}

	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		if (durationTimer != null)
		{
			durationTimer.cancel();
			durationTimer = null;
		}

		updatePausePlay();
	}

	/**
	 * Start again the player.
	 */
	public void resume()
	{
		if (!isPlaying() && videoView != null)
			doPauseResume();
	}

	/**
	 * Inits the timer that updates the playback progress every second.
	 */
	private void initDurationTimer()
	{
		if (durationTimer != null)
		{
			// Cancels the previous timer so two of them never update the bar at the same time.
			durationTimer.cancel();
		}
		durationTimer = new Timer();

		// First tick at 0 ms, then every 1000 ms on the Timer's thread; updateProgress posts the
		// work to the UI.
		durationTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				updateProgress();
			}

		}, 0, 1000);
	}

	/**
	 * Update progress.
	 */
	private void updateProgress()
	{

		progressBar.post(new Runnable()
		{
			@Override
			public void run()
			{
				progressBar.setProgress(videoView.getCurrentPosition());
				currentTime.setText(parseTime(videoView.getCurrentPosition()));
			}
		});
	}

	/**
	 * Parses the time.
	 * 
	 * @param time
	 *            the time in miliseconds
	 * @return the string
	 */
	public String parseTime(int time)
	{
		// Minutes are not folded into hours: 3725000 ms gives "62:05".
		return String.format(Locale.getDefault(), "%02d:%02d", time / 60000, (time / 1000) % 60);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// updateProgress also fires this callback, with fromUser false, so only user drags cause a
		// seek.
		if (fromUser)
			videoView.seekTo(progress);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}

	private void disableView(View v)
	{
		v.setEnabled(false);
		// Half opacity marks the control as inactive.
		v.setAlpha(0.5f);
	}

	private void enableView(View v)
	{
		v.setEnabled(true);
		v.setAlpha(1f);
	}

	/**
	 * Puts the controls back in their pre-preparation state; onPrepared enables them again.
	 */
	private void resetPlayer()
	{
		if (durationTimer != null)
		{
			durationTimer.cancel();
			durationTimer = null;
		}

		mIsInitialized = false;

		controller.setVisibility(View.GONE);

		disableView(rewButton);
		disableView(fwdButton);
		disableView(playButton);

		progressBar.setEnabled(false);

		// Applies the shared centred full-size params again, so every new video starts with the
		// same layout.
		videoView.setLayoutParams(params);

		currentTime.setText("");
		totalTime.setText("");

		progressBar.setProgress(0);

	}

}
