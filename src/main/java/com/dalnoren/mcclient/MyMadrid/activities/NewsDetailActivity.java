/*
 * Shows one news item. The "contentId" extra becomes the NewsDetailFragment's "IdContent" argument
 * on first creation. Every creation, recreations included, logs an open-news event for that id.
 * Activity results reach the fragment only when this instance built it, and back closes the screen
 * directly.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.news.NewsDetailFragment;
import com.dalnoren.mcclient.MyMadrid.utils.AppInsightsEventTracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class NewsDetailActivity extends RealMadridActivity {

	public static String EXTRA_CONTENT_ID = "contentId";

	NewsDetailFragment content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "News"));
		
		String idContent = getIntent().getStringExtra(
				EXTRA_CONTENT_ID);

		if (savedInstanceState == null) {
			content = new NewsDetailFragment();
			Bundle args = new Bundle();
			args.putString("IdContent", idContent);
			content.setArguments(args);
			setMainContent(content);
		}
		// Outside the savedInstanceState check, so a rotation logs the open event again.
		AppInsightsEventTracker.trackBusinessOpenNews(this, idContent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (content != null)
			content.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back closes the activity at once without first
		// popping any fragment back stack entry.
		finish();
	}
	
}
