// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.media;

import android.app.Activity;
import android.view.SurfaceView;

import com.cisco.svm.app.SVMStatus;

/**
 * Stand-in for the stadium video SDK (no Maven artifact): the activity that plays a video
 * channel on a surface. Away from the venue's network there is no stream: play, pause and seeking
 * fail,
 * and the player reports the service as down when it resumes.
 */
public class SVMVideoPlayerActivity extends Activity {

	private SurfaceView videoSurfaceView;

	private boolean shutDown = false;

	public void setVideoSurfaceView(SurfaceView surfaceView) {
		this.videoSurfaceView = surfaceView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!shutDown) {
			onServiceDown();
		}
	}

	public SVMStatus play() {
		return new SVMStatus(false, "No stadium video service");
	}

	public SVMStatus pause() {
		return new SVMStatus(false, "No stadium video service");
	}

	public SVMStatus seekRelative(int milliseconds) {
		return new SVMStatus(false, "No stadium video service");
	}

	public SVMStatus seekAbsolute(int milliseconds) {
		return new SVMStatus(false, "No stadium video service");
	}

	public void shutdown() {
		if (!shutDown) {
			shutDown = true;
			onVideoPlayerShutdown();
		}
	}

	protected void onServiceUp() {
	}

	protected void onServiceDown() {
	}

	protected void onCurrentChannelInvalid() {
	}

	public void onVideoPlayerStarted() {
	}

	public void onVideoPlayerShutdown() {
	}

	public void onBufferingActive() {
	}

	public void onBufferingInactive() {
	}
}
