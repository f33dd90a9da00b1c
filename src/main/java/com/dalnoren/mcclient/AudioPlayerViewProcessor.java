package com.dalnoren.mcclient;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FloatingViewsProcessorI;
import com.dalnoren.mcclient.view.AudioControlsView;

/**
 * Keeps a single AudioControlsView in the session variables and moves it into the root view of
 * whichever activity is current, so playback controls survive activity changes.
 */
public class AudioPlayerViewProcessor implements FloatingViewsProcessorI {

	public final static String LOG_TAG = "AudioPlayerViewProcessor";

	public final static String AUDIO_CONTOLLER_VIEW_SESSION_VAR = "AUDIO_CONTOLLER_VIEW_SESSION_VAR";

	public final static String AUDIO_CONTOLLER_VIEW_TAG = "AUDIO_CONTOLLER_VIEW_TAG";

	@Override
	public void addFloatingViews(CommonAbstractActivity activity) {

		boolean addView = true;

		// get audio controller
		AudioControlsView acV = (AudioControlsView) CommonAbstractActivity.getSessionVariables().get(AUDIO_CONTOLLER_VIEW_SESSION_VAR);

		// First use: build the view, pin it to the bottom with the configured margins, and store
		// it in the session so later activities reuse the same instance.
		if (acV == null) {
			acV = new AudioControlsView(activity);

			// apply specific properties: width and margin
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

			// set margins
			lp.leftMargin = activity.getResources().getDimensionPixelSize(
					R.dimen.audio_player_left_margin);
			lp.bottomMargin = activity.getResources().getDimensionPixelSize(
					R.dimen.audio_player_bottom_margin);

			// align to bottom
			lp.gravity = Gravity.BOTTOM;

			acV.setLayoutParams(lp);
			// removeFloatingViews finds the view by this tag, so the tag passed there must match.
			acV.setTag(AUDIO_CONTOLLER_VIEW_TAG);
			activity.getRootViewScreen().addView(acV);
			CommonAbstractActivity.getSessionVariables().put(
					AUDIO_CONTOLLER_VIEW_SESSION_VAR, acV);

		} else {

			
			// There was a audio player in the other activity!!
			
			ViewGroup parent = (ViewGroup) acV
					.getParent();

			if (parent == null) {
				// it's OK. It hasn't parent
				Log.i(LOG_TAG, "OK. The AudioControlsView hasn't parent");

			} else {

				// it has parent. Is necessary to check whether or not it has
				// the rootview as parent or other parent
				if (parent != activity.getRootViewScreen()) {

					// something is wrong. Attach to the new activity and
					// remove from the old parent
					Log.i(LOG_TAG, "Removing the AudioControlsView from the parent");
					// A view can have only one parent, so it is detached from the previous
					// activity's root first; adding a view that still has a parent throws.
					parent.removeView(acV);

				} else {
					// no problem: it has the correct parent
					addView = false;
				}
			}

			// Skipped when the view is already in this root, which would otherwise be a second
			// addView on the same parent.
			if (addView) {
				activity.getRootViewScreen().addView(acV);
			}

		}

	}

	@Override
	public void removeFloatingViews(CommonAbstractActivity activity, String tag) {

		FrameLayout parentView = activity.getRootViewScreen();
		// Only a direct child of the root view is removed; nothing is removed when no view carries
		// the tag.
		parentView.removeView(parentView.findViewWithTag(tag));

	}

}
