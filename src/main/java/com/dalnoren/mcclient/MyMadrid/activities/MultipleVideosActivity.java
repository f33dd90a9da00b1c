/*
 * Hosts a video list in a VideosFragment. Its one argument is the content type read from the
 * "ContentTypeString" extra, and the fragment is added only on first creation.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.videos.VideosFragment;

public class MultipleVideosActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "Videos"));

		// Videos are fetched using ContentType
		String contentType = null;
		boolean isPromotion = false;
		// Without extras, contentType stays null and is passed on to the fragment as null.
		if (getIntent().getExtras() != null){
			contentType = getIntent().getExtras().getString("ContentTypeString");
			isPromotion = getIntent().getExtras().getBoolean("IsPromotion", false);
		}
				
		if (savedInstanceState == null) {
			VideosFragment fragment = new VideosFragment();
			Bundle args = new Bundle();
			args.putString(VideosFragment.EXTRA_CONTENT_TYPE, contentType);
			// Arguments are attached before setMainContent, so they are in place when the fragment
			// is created.
			fragment.setArguments(args);
			setMainContent(fragment);
		}
	}

}
