/*
 * Extends the platform MediaController with a 40dp full-screen ToggleButton, added to the
 * controller each time it is anchored. Toggling the button stores the new mode in fullscreen and
 * passes it to the one registered listener. setFullScreenMode only updates the stored flag, so it
 * must be called before setAnchorView for the button to start checked.
 * addOnCheckedFullScreenListener must be called before the user can toggle, because the change
 * handler calls the listener directly.
 */
package com.dalnoren.mcclient.activities.video;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ToggleButton;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;

public class VideoController extends MediaController {

	// Class and vars 
	Context context;

	/**
	 * Receives every toggle. Registering again replaces the previous listener.
	 */
	OnChangeFullScreenListener mOnChangeFullScreenListener=null;

	/**
	 * Last known full-screen state, read only when the button is created in setAnchorView.
	 */
	boolean fullscreen=false;
	
	CommonAbstractActivity activity;
	/***************************************************************************
	 * Method Name: VideoController 
	 * @param context
	 ***************************************************************************/
	public VideoController (CommonAbstractActivity context) {
		super(context);
		activity=context;
	} // End VideoController ()

	@Override
	public void setAnchorView(View view) {
		super.setAnchorView(view);

		LayoutInflater inflater = activity.getLayoutInflater();

		ToggleButton fullScreenButton = (ToggleButton) inflater.inflate(R.layout.videoplay_togglebutton_fullscreen_mode, null);

		// The checked state is restored before the change listener is attached, so restoring it
		// does not fire onChangeFullScreen.
		if (fullscreen) fullScreenButton.setChecked(fullscreen);

		fullScreenButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				fullscreen = isChecked;						
				mOnChangeFullScreenListener.onChangeFullScreen(isChecked);
			}
		});

		// At densityDpi 320 the button is 80x80px, with a 36px bottom margin and a 4px right
		// margin, placed at the right, centred vertically.
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(dpToPx(40), dpToPx(40));
		frameParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		frameParams.bottomMargin=dpToPx(18);
		frameParams.rightMargin=dpToPx(2);
		addView(fullScreenButton, frameParams);
	} // End setAnchorView ()

	/***************************************************************************
	 * Method Name: dpToPx 
	 * @param dp
	 ***************************************************************************/
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		// Scales by the density bucket dpi against the 160 dpi baseline. With densityDpi 320, 40dp gives
		// 80px.
		int px = Math.round(dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
		return px;
	} // End dpToPx ()

	/***************************************************************************
	 * Method Name: addOnCheckedFullScreenListener 
	 * @param listener
	 ***************************************************************************/
	public void addOnCheckedFullScreenListener (OnChangeFullScreenListener listener) {
		mOnChangeFullScreenListener = listener;
	} // End addOnCheckedFullScreenListener ()

	
	/***************************************************************************
	 * Method Name: setFullScreenMode 
	 * @param fullscreen
	 ***************************************************************************/
	public void setFullScreenMode (boolean fullscreen) {
		this.fullscreen = fullscreen;
	} // End setFullScreenMode ()

}
