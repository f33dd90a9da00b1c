package com.dalnoren.mcclient.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.dalnoren.mcclient.activities.stadiumvision.Camera;
import com.dalnoren.mcclient.activities.stadiumvision.StadiumVisionHandler;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class CameraView extends CheckBox {

	Timer onCameraFileUpdaterTimer;
	Camera cam;
	
	boolean videoReceived = false;
	boolean fileReceived = false;
	String videoUri;
	
	Activity activity;
	
	// Callback invoked once the camera is shown
	public static interface OnCameraShown {
		void onCameraShownCallback(CameraView cameraView);
	}
	
	// Reference to this view for use inside the anonymous callbacks
	CameraView cameraView = this;
	private OnCameraShown onCameraShown;
	
	public CameraView(Context context) {
		super(context);
	}

	public CameraView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * This must run before onFileUpdated, which reads cam and activity.
	 */
	public void init(Camera cam, Activity activity) {
		this.cam = cam;
		this.activity = activity;
		
		int mode = StadiumVisionHandler.getMode();
		if (mode == StadiumVisionHandler.MULTICAST_MODE){
			
		
			// Do a periodic check for the video file
			onCameraFileUpdaterTimer = new Timer();
			// The check runs on the Timer's own thread, immediately and then every 5000 ms, until
			// the file is found or the view is detached.
			onCameraFileUpdaterTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					onFileUpdated();
				}
			},0, 5000);
		}else{
			setVisibility(View.VISIBLE);
		}
	}
	
	public void setOnCameraCallback(OnCameraShown onCameraShown) {
		this.onCameraShown = onCameraShown;
	}

	public Camera getCamera() {
		return cam;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The timer exists only in multicast mode.
		if (onCameraFileUpdaterTimer != null){
			onCameraFileUpdaterTimer.cancel();
		}
	}
	
	/*
	 * Checks whether the camera's video file exists and, if so, shows the camera.
	 * The method can be called any number of times.
	 */
	public void onFileUpdated() {
		if(!isVideoReceived()) {
			String uri=StadiumVisionHandler.getFileName(cam.getVideo());
			if (uri != null){
				File f = new File(uri);
				if (f.exists()) {
					videoUri=f.getAbsolutePath();
					// Let the StadiumVisionHandler know that a camera has been updated
					if (StadiumVisionHandler.onCameraUpdated(cam)) {
						// The timer thread cannot touch views, so visibility and the callback are
						// moved to the UI thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setVisibility(View.VISIBLE);
								videoReceived = true;
								onCameraFileUpdaterTimer.cancel(); // stop the timer after the file has been created
								// setOnCameraCallback must be called before the file appears, or
								// this call has no target.
								onCameraShown.onCameraShownCallback(cameraView);
							}
						});
					}
				}
			}
		}
	}

	public boolean isVideoReceived(){
		return videoReceived;
	}
	
	public String getVideoUriString(){
		return videoUri;
	}

}
