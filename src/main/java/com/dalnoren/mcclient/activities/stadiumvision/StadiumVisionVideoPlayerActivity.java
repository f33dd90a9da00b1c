/*
 * Plays a StadiumVision channel full-screen in landscape, with an overlay of controls that fades
 * in and out over the video surface. onCreate reads the channel from the intent, sends a
 * statistics event and a navigation command on background tasks, attaches the surface and overlay,
 * and starts the auto-hide timer. Between onResume and onPause, a timer polls StadiumVisionHandler
 * every 5 seconds. onStateChanged either closes the player or updates the replay and streaming
 * buttons. The overlay callbacks for replay, streaming and camera selection open the next screen
 * and then back out of this one. The timer field is shared by the auto-hide logic, the tap handler
 * and onPause.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cisco.svm.app.SVMStatus;
import com.cisco.svm.app.StadiumVisionMobile;
import com.cisco.svm.channel.SVMChannel;
import com.cisco.svm.media.SVMVideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StadiumVisionVideoPlayerActivity extends SVMVideoPlayerActivity implements StadiumVisionStateListener, StadiumVisionVideoOverlayListener {

	SVMVideoPlayerActivity thisActivity = this;
	
	private StadiumVisionVideoOverlayView overlay;
	
	/**
	 * Delay in milliseconds, because Timer.schedule takes milliseconds, so the controls hide 5
	 * seconds after they are last shown or used.
	 */
	private static final int AUTOHIDE_DELAY = 5000;
	
	/**
	 * The channel name is appended to this prefix for both the statistics event and the server
	 * command, so a channel named "Cam1" gives "f_stadiumVision/s_playChannel/p_Cam1".
	 */
	private static final String CHANNEL_NAV = "f_stadiumVision/s_playChannel/p_";
	
	/**
	 * Holds the pending auto-hide timer, or null when no hide is scheduled.
	 */
	private Timer timer = null;
	
	private ProgressBar bufferingProgressBar = null;
	
	/**
	 * True while playing live and false after a rewind; onRewindClicked flips it on each tap.
	 */
	boolean isLive;
	
	/**
	 * Exists only between onResume and onPause.
	 */
	Timer stateTimer;
	
	SVMChannel channel;

	/** Called when the activity is first created. */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// SCREEN_ORIENTATION_SENSOR_LANDSCAPE needs API 9, hence the version check.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		setContentView(R.layout.activity_stadium_vision_player);

		// The caller must put the channel under "channel"; if it is absent, the getName call below
		// throws a NullPointerException.
		channel = getIntent().getParcelableExtra("channel");	
		
		final String channelName = channel.getName();
		
		// send statistics
		new AsyncTask<Void, Void, Void>() {
			@Override
            protected Void doInBackground(final Void... params) {
				MyClubStatisticsManager statsMgr = MyClubStatisticsManager.getInstance();
				String data = statsMgr.getNavigationData(null, CHANNEL_NAV + channelName);
				statsMgr.sendStatistics(data, 3);
				return null;
            }
		}.execute();
		
		// pass the channel name to the server
		new AsyncTask<Void, Void, Void>() {
			@Override
            protected Void doInBackground(final Void... params) {
				try{
					// A GProtocolException is caught and dropped, so a failed command does not
					// stop playback from starting.
					AppController.getInstance().sendCommand(
							ProtocolInterface.C_CMD_NAVIGATION_SECTION_ENTER, 
							new Object[][] { { CHANNEL_NAV + channelName, null } });
				} catch (GProtocolException e) {}
				
				return null;
            }
		}.execute();

		SurfaceView videoSurfaceView = (SurfaceView) findViewById(R.id.videoSurfaceView);
		setVideoSurfaceView(videoSurfaceView);	
		
		isLive = true;
		overlay = (StadiumVisionVideoOverlayView) findViewById(R.id.overlay);
		overlay.setListener(this);
		
		// set layout as click listener to show the controls
		findViewById(R.id.videoPlayerLayout).setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				// Tapping toggles the controls. Showing them restarts the hide countdown, and
				// hiding them cancels any pending hide so it cannot fire later.
				if(overlay.getVisibility() == View.INVISIBLE){
					showControls();
					startAutoHide();
				} else {
					hideControls();
					if(timer != null){
						timer.cancel();
						timer = null;
					}
				}
            }
		});
		
		startAutoHide();
		overlay.setCameraIcon(R.drawable.svm_camera_btn);
		overlay.setCameras(0, channel, null);	
		bufferingProgressBar = (ProgressBar) findViewById(R.id.bufferingProgressBar);
		bufferingProgressBar.setVisibility(View.INVISIBLE);
	}
	
	public void startAutoHide(){
		
		// Cancelling the previous timer leaves only the newest countdown able to hide the
		// controls.
		if(timer != null){
			timer.cancel();
		}
		
		final Timer hideTimer = new Timer();
		timer = hideTimer;
		hideTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the timer's own thread, and views may only be changed on the
				// UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						hideControls();
						// Cleared on the UI thread once the hide runs, and only if no newer timer
						// has replaced it, so a later tap or pause can still cancel a newer one.
						if (timer == hideTimer) {
							timer = null;
						}
					}
				});
			}
		}, AUTOHIDE_DELAY);
	}
	
	public void showControls(){
		
		Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				// Visibility is set when the fade-in starts so the fade is seen, while
				// hideControls sets INVISIBLE only when the fade-out ends.
				overlay.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {}
		});
		
		overlay.startAnimation(anim);
	}
	
	public void hideControls(){
		
		Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				overlay.setVisibility(View.INVISIBLE);
			}
		});
		
		overlay.startAnimation(anim);
	}

	@Override
	public void onBackPressed() {
		shutdown();
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		StadiumVisionMobile.onResume();
		// The first check runs immediately, then every 5000 ms on the timer thread. The view
		// updates in onStateChanged are posted to the overlay so they run on the UI thread.
		stateTimer = new Timer();
		stateTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				StadiumVisionHandler.checkSVMState(StadiumVisionVideoPlayerActivity.this);
			}
		}, 0, 5000);
		StadiumVisionHandler.addListener(this);
	}

	@Override
	public void onPause() {
		// onPause undoes onResume: it stops listening and polling, cancels any pending hide, and
		// only then pauses the SDK.
		StadiumVisionHandler.removeListener(this);
		if (null != stateTimer) {
			stateTimer.cancel();
			stateTimer = null;
		}
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		StadiumVisionMobile.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onServiceUp() {
		super.onServiceUp();
	}

	@Override
	protected void onServiceDown() {
		super.onServiceDown();
		thisActivity.finish();
	}
	
	@Override
	protected void onCurrentChannelInvalid() {
		super.onCurrentChannelInvalid();
		shutdown();
		Toast.makeText(this, "\nChannel is no longer valid and the video player has been stopped\n", Toast.LENGTH_LONG).show();
		thisActivity.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back and home both shut the player down before the default key handling runs, and
			// the key is still passed to super.
			case KeyEvent.KEYCODE_BACK:
				shutdown();
				break;
			case KeyEvent.KEYCODE_HOME:
				shutdown();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onVideoPlayerStarted() {
		super.onVideoPlayerStarted();
	}
	
	@Override
	public void onVideoPlayerShutdown() {
		super.onVideoPlayerShutdown();
		shutdown();
		finish();
	}
	
	@Override
	public void onBufferingActive() {
		super.onBufferingActive();
		bufferingProgressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onBufferingInactive() {
		super.onBufferingInactive();
		bufferingProgressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public SVMStatus pause() {
		SVMStatus status = super.pause();
		return status;
	}
	
	@Override
	public SVMStatus play() {
		SVMStatus status = super.play();
		return status;
	}

	@Override
	public void onStateChanged(boolean serverUp, boolean videoUp, boolean staticVideoUp, final boolean dataUp, final boolean streamingUp, int streamingState) {

		// If either the server or the video is down, the player is closed. Otherwise, only the
		// buttons are updated.
		if(!serverUp || !videoUp){
			shutdown();
			thisActivity.finish();
		}else{
			overlay.post(new Runnable() {
				public void run() {
					int replayVisibility = View.GONE;
					// If the "EVS.status" preference is "0", replay stays hidden whatever dataUp
					// is. Otherwise replay follows dataUp; for example, status "1" with dataUp
					// false gives GONE.
					if (PreferencesUtils.getStringPreference(StadiumVisionVideoPlayerActivity.this, "EVS.status").equals("0")) {
						replayVisibility = View.GONE;
					} else {
						replayVisibility = dataUp ? View.VISIBLE : View.GONE;
					}
					overlay.setReplayVisibility(replayVisibility);
					overlay.setStreamingVisibility(streamingUp ? View.VISIBLE : View.GONE);
				}
			});
		}
	}

	@Override
	public void onRewindClicked() {
		// Restarting the countdown keeps the controls up for 5 seconds after each rewind tap.
		startAutoHide();
		if (isLive) {
			isLive = false;
			// When playing live, this seeks 30000 ms (30 s) back and switches the button to the
			// back-to-live icon. The else branch calls seekAbsolute(0) and restores the rewind
			// icon.
			thisActivity.seekRelative(-30000);
			overlay.setRewindVisibility(View.VISIBLE, View.GONE, R.drawable.svm_back2live_btn);
		} else {
			isLive = true;
			thisActivity.seekAbsolute(0);
			overlay.setRewindVisibility(View.VISIBLE, View.VISIBLE, R.drawable.svm_rewind_btn);
		}
	}
	
	@Override
	public void onReplayClicked() {
		Intent intent = new Intent(StadiumVisionVideoPlayerActivity.this, StadiumVisionReplayActivity.class);
		intent.putExtra("channel", channel);
		startActivity(intent);
		// onBackPressed shuts this player down and finishes it once the replay screen has been
		// launched.
		onBackPressed();
	}
	
	@Override
	public void onStreamingClicked() {
		Intent intent = new Intent();
		intent.putExtra("type", "streaming");
		intent.putExtra("video", StadiumVisionHandler.getStreamingUrl());
		// The current channel goes along as previousCamera.
		intent.putExtra("previousCamera", channel);
		intent.setClass(this, StadiumVisionVideoActivity.class);
		startActivity(intent);
		onBackPressed();
	}
	
	@Override
	public void onCameraSelected(Object channel, int number) {

		// The channel parameter shadows the field. An SVMChannel relaunches this same activity
		// class with a new-task flag, and the number is passed as channelNumber incremented by
		// one.
		if (channel instanceof SVMChannel) {
			Intent intent = new Intent();
			intent.putExtra("channel", (SVMChannel)channel);
			intent.putExtra("channelNumber", number + 1);
			intent.putExtra("videoScalingMode", StadiumVisionConstants.VIDEO_SCALING_MODE);
			intent.setClass(this, StadiumVisionVideoPlayerActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (channel instanceof StaticCamera) {
			Intent intent = new Intent();
			intent.putExtra("type", "camera");
			intent.putExtra("currentCamera", (StaticCamera) channel);
			intent.setClass(this, StadiumVisionVideoActivity.class);
			startActivity(intent);
		}
		// This runs for any type, so a selection that is neither type opens nothing but still
		// closes this player.
		onBackPressed();
	}
}
