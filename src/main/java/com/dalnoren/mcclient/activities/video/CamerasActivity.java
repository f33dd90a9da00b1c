package com.dalnoren.mcclient.activities.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalnoren.mcclient.activities.stadiumvision.Camera;
import com.dalnoren.mcclient.activities.stadiumvision.Event;
import com.dalnoren.mcclient.activities.stadiumvision.StadiumVisionHandler;

/**
 * Plays the replay of a stadium event (extra "Event") as one of its cameras filmed it, starting
 * with the camera in extra "Camera"; a row of buttons switches camera. A camera's video is the
 * file the stadium sent for it, or its unicast address when that file has not arrived.
 */
public class CamerasActivity extends Activity {

	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Event event = (Event) getIntent().getSerializableExtra("Event");
		Camera camera = (Camera) getIntent().getSerializableExtra("Camera");

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(this);
		title.setText(event == null ? null : event.getName());
		content.addView(title);

		videoView = new VideoView(this);
		content.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		HorizontalScrollView scroll = new HorizontalScrollView(this);
		LinearLayout cameras = new LinearLayout(this);
		scroll.addView(cameras);
		content.addView(scroll);
		if (event != null) {
			for (final Camera c : event.getCameras()) {
				if (c == null) {
					continue;
				}
				Button button = new Button(this);
				button.setText(c.getName());
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						play(c);
					}
				});
				cameras.addView(button);
			}
		}
		setContentView(content);

		if (camera != null) {
			play(camera);
		}
	}

	private void play(Camera camera) {
		String file = StadiumVisionHandler.getFileName(camera.getVideo());
		String source = file != null ? file : camera.getUnicastVideo();
		if (source == null) {
			return;
		}
		videoView.setVideoURI(file != null ? Uri.fromFile(new java.io.File(file)) : Uri.parse(source));
		videoView.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoView.stopPlayback();
	}
}
