/*
 * Opens a web page whose URL is read from resources and closes itself at once; it shows nothing of
 * its own.
 */
package com.dalnoren.mcclient.activities.video;

import android.view.View;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;

public class YouTubeActivity extends AbstractActivity {

	
	@Override
	protected String getSectionNameForHeader() {
		return null;
	}
	
	
	@Override
	protected View generateConcreteContent() {
		// finish() only schedules the close, so the browser still launches, and the empty
		// placeholder view satisfies the base class.
		finish();
		YouTubeActivity.this.launchWebBrowser(YouTubeActivity.this.getResources().getString(R.id.youtubeUrl));
		View generatedView = new View(YouTubeActivity.this);
		return generatedView;
	}

	@Override
	protected String getSectionName() {
		return null;
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		return "f_rmtv/s_youtube";
	}
	

}
