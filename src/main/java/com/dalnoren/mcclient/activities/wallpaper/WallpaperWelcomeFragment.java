/*
 * Runs a welcome screen whose background request asks the wallpaper controller for welcome images.
 * When handleDataMessage receives code 1010, it shows the second line of the welcome text, wires
 * the download button and preloads every image URL into the resource cache. After preloading it
 * shows the first image and chains zoom-in and zoom-out animations, each switching to the next
 * image. The 1010 branch uses views found in onCreateView, so it must not run before that method.
 */
package com.dalnoren.mcclient.activities.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class WallpaperWelcomeFragment extends BaseFragment {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = WallpaperWelcomeFragment.class
			.getSimpleName();

	private ResourcesManagerI resManager = ResourcesManagerFactory
			.getResourcesManager();

	private WallpaperController controller = WallpaperController.getInstance();

	/**
	 * Index into imageUrls of the image on screen; only incrementImageCounter changes it, and it
	 * wraps back to 0.
	 */
	private int currentImagShown = 0;

	private ImageView welcomeImage = null;

	private TextView welcomeTextView1 = null;
	private TextView welcomeTextView2 = null;

	private Animation zoomInAnimation;
	private Animation zoomOutAnimation;

	private List<String> imageUrls = null;

	private CommonAbstractActivity activity = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (CommonAbstractActivity) getActivity();
		LinearLayout contentLayout = (LinearLayout) getActivity()
				.getLayoutInflater().inflate(
						R.layout.wallpaper_welcome_screen, null);
		// The layout is inflated without a parent, so fill-parent params are set here explicitly.
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		welcomeTextView2 = (TextView) contentLayout
				.findViewById(R.id.welcomeText2);

		welcomeImage = (ImageView) contentLayout
				.findViewById(R.id.welcomeImage);

		return contentLayout;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The result of this background request is ignored; the screen is only filled when
		// handleDataMessage gets code 1010.
		new BaseAsyncTask<Void, Void, Void>(activity) {

			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				WallpaperController.getInstance()
						.send_getWallpaperWellcomeImages();
				return null;
			}
		}.execute();

	}

	public void handleDataMessage(Message msg) {

		switch (msg.what) {
		// Code 130 opens the gallery only when arg1 is 0; any other result does nothing.
		case 130:
			int result = msg.arg1;
			if (result == 0) {
				startActivity(new Intent(activity,
						WallpaperGalleryActivity.class));
			}
			break;
		case 1010:

			String firstTwoLines = controller.getWelcomeText();
			// Only the second line is shown: "A\nB\nC" sets welcomeTextView2 to "B", while text
			// without a newline leaves the view unchanged.
			String[] lines = firstTwoLines.split("\n");
			if (lines.length > 1) {
				welcomeTextView2.setText(lines[1]);
			}

			// Kept in a field because the preload task and both animation listeners read it later.
			imageUrls = controller.getWelcomeImagesUrls();

			configureDownloadButton();

			displayWelcomeImages();

			break;
		}

	}

	private void configureDownloadButton() {
		Button downloadButton = (Button) getView().findViewById(
				R.id.downloadButton);
		downloadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity,
						WallpaperGalleryActivity.class));
			}
		});
	}

	private void displayWelcomeImages() {
		new BaseAsyncTask<Void, Void, Void>(activity) {

			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				// Each URL not yet in the cache is fetched before any image is shown.
				for (String imageUrl : imageUrls) {
					if (!resManager.existsInCache(imageUrl)) {
						resManager.getImage(imageUrl);
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute2(Void result) {
				// An empty list shows nothing and starts no animation, so incrementImageCounter
				// never runs on an empty list.
				if (imageUrls.size() > 0) {
					resManager.setImageForSource(imageUrls.get(0),
							welcomeImage);
					startWelcomeAnimation();
				}
			}
		}.execute();
	}

	private void startWelcomeAnimation() {

		// The interval is used as seconds: a value of 5 gives each zoom direction a 5000 ms
		// duration.
		int animationTime = controller.getIntervalTime();

		// Scales from 1x to 2x about the view's centre, with both pivots at 0.5 relative to the
		// view itself.
		zoomInAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

		zoomInAnimation.setDuration(animationTime * 1000);
		zoomInAnimation.setStartOffset(0);

		zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The image changes at the end of each half. With three URLs, a zoom-in ends on
				// index 1, the next zoom-out ends on 2, and the one after wraps back to 0.
				incrementImageCounter();
				resManager.setImageForSource(imageUrls.get(currentImagShown),
						welcomeImage);
				welcomeImage.startAnimation(zoomOutAnimation);
			}
		});

		zoomOutAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

		zoomOutAnimation.setDuration(animationTime * 1000);
		zoomOutAnimation.setStartOffset(0);

		zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				incrementImageCounter();
				resManager.setImageForSource(imageUrls.get(currentImagShown),
						welcomeImage);
				welcomeImage.startAnimation(zoomInAnimation);
			}
		});

		// This starts an endless chain, because the end of each animation starts the other one.
		welcomeImage.startAnimation(zoomInAnimation);

	}

	private void incrementImageCounter() {
		currentImagShown++;
		// Wraps to 0 after the last URL; with a single URL the index stays 0, and the same image
		// is set again each half.
		if (currentImagShown == imageUrls.size())
			currentImagShown = 0;
	}

}
