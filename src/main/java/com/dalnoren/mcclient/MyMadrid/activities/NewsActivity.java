/*
 * Hosts a news list. The "contentId" and "relatedContent" intent extras become the
 * NewsListFragment's "ContentType" and "relatedContent" arguments, and the fragment is added only
 * on first creation. Activity results are forwarded to the fragment when this instance built it.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.news.NewsListFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class NewsActivity extends RealMadridActivity {

	/**
	 * Holds the same "contentId" string as NewsDetailActivity.EXTRA_CONTENT_ID.
	 */
	public static String EXRTA_CONTENT_ID = "contentId";
	public static String EXTRA_IS_RELATED = "relatedContent";

	NewsListFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "News"));

		String idContent = getIntent().getStringExtra(
				EXRTA_CONTENT_ID);

		boolean isRelated = getIntent()
				.getBooleanExtra(EXTRA_IS_RELATED, false);

		if (savedInstanceState == null) {
			fragment = new NewsListFragment();
			Bundle args = new Bundle();
			args.putString("ContentType", idContent);
			args.putBoolean("relatedContent", isRelated);
			fragment.setArguments(args);
			setMainContent(fragment);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null after a recreation, because only the first creation assigns it.
		if (fragment != null)
			fragment.onActivityResult(requestCode, resultCode, data);
	}
}
