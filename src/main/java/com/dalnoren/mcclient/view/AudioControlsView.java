package com.dalnoren.mcclient.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.multimedia.MediaPlayerManager;

/**
 * The floating controls of the audio player that stay on screen from activity to activity while
 * audio plays: pause/resume and stop. Stopping removes the controls.
 */
public class AudioControlsView extends LinearLayout {

	private final ImageButton playPause;

	private boolean paused = false;

	public AudioControlsView(CommonAbstractActivity activity) {
		super(activity);
		setOrientation(HORIZONTAL);

		playPause = new ImageButton(activity);
		playPause.setImageResource(android.R.drawable.ic_media_pause);
		playPause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MediaPlayerManager player = MediaPlayerManager.getInstance();
				if (paused) {
					player.resumePlayer();
					playPause.setImageResource(android.R.drawable.ic_media_pause);
				} else {
					player.pausePlayer();
					playPause.setImageResource(android.R.drawable.ic_media_play);
				}
				paused = !paused;
			}
		});
		addView(playPause);

		ImageButton stop = new ImageButton(activity);
		stop.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		stop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MediaPlayerManager.getInstance().stopPlayer();
				if (getParent() instanceof android.view.ViewGroup) {
					((android.view.ViewGroup) getParent()).removeView(AudioControlsView.this);
				}
			}
		});
		addView(stop);
	}
}
