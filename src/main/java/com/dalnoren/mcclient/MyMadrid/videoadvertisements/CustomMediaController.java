package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;

/**
 * Media controls with a full-screen button at the top end of the controls; a tap on it is handed
 * to the full-screen listener. While disabled the controls are not shown.
 */
public class CustomMediaController extends MediaController {

	public interface FullScreenListener {
		void onFullScreen();
	}

	private FullScreenListener fullScreenListener;
	private boolean enabled = true;

	public CustomMediaController(Context context) {
		super(context);
	}

	@Override
	public void setAnchorView(View view) {
		super.setAnchorView(view);
		ImageButton fullScreenButton = new ImageButton(getContext());
		fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
		fullScreenButton.setBackground(null);
		fullScreenButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fullScreenListener != null) {
					fullScreenListener.onFullScreen();
				}
			}
		});
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.END | Gravity.TOP;
		addView(fullScreenButton, params);
	}

	public void setFullScreenistener(FullScreenListener listener) {
		this.fullScreenListener = listener;
	}

	@Override
	public void show(int timeout) {
		if (enabled) {
			super.show(timeout);
		}
	}

	public void disableController() {
		enabled = false;
		hide();
	}

	public void enableController() {
		enabled = true;
	}
}
