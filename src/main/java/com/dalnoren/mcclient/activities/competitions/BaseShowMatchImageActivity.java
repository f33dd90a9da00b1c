/*
 * Shows one image full screen with no title bar. The URL from the intent's matchImageParam extra
 * is passed to the resources manager, which sets the image on a new ImageView.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;

/**
 * Activity to show fullsize image of live match.
 */
public class BaseShowMatchImageActivity extends CommonAbstractActivity {

	public static final String MATCH_IMAGE_URL_PARAM = "matchImageParam";

	@Override
	protected View generateConcreteContent() {
		
		// we show the image
		String imageUrl = this.getIntent().getStringExtra(MATCH_IMAGE_URL_PARAM);

		ImageView imageView = new ImageView(getApplicationContext());
		
		ResourcesManagerFactory.getResourcesManager().setImageForSource(imageUrl, imageView);

		return imageView;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return "";
	}
	
	@Override
	protected String getNavigationPath() {
		int matchId = getIntent().getIntExtra("LIVE_MATCH_KEY", -1);
		// The id is appended after the literal "?1": id 42 gives
		// "f_liveMatch/s_image_content/p_?142", and a missing extra gives "...p_?1-1".
		return "f_liveMatch/s_image_content/p_?1" + matchId;
	}
	
	@Override
	protected boolean isFullScreen() {
		return true;
	}
	
	@Override
	protected boolean showTitle() {
		return false;
	}
}
