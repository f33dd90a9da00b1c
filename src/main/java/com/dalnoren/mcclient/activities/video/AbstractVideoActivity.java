package com.dalnoren.mcclient.activities.video;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;

/**
 * Base of the video screens: the multimedia controller they read their branches from, and the
 * duration text of a video.
 */
public abstract class AbstractVideoActivity extends AbstractActivity {

	protected MultimediaController controller = MultimediaController.getInstance();

	/**
	 * A duration in seconds as m:ss, or h:mm:ss from one hour on.
	 */
	protected String formatDuration(int seconds) {
		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;
		int secs = seconds % 60;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, secs);
		}
		return String.format("%d:%02d", minutes, secs);
	}
}
