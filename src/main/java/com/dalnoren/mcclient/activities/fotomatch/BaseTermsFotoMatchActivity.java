package com.dalnoren.mcclient.activities.fotomatch;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.fotomatch.OnSuccessListener;

/**
 * This is the screen that shows the terms of the photo call in a web view
 * 
 * 
 */
public class BaseTermsFotoMatchActivity extends FotoMatchAbstractActivity
		implements OnSuccessListener {

	@Override
	protected View generateFotoMatchConcreteContent() {

		View view = getLayoutInflater().inflate(
				R.layout.fotomatch_welcome_layout, null);

		WebView welcome = (WebView) view.findViewById(R.id.webview);

		// The terms page address comes from the "termsUrl" extra.
		Intent intent = getIntent();

		welcome.getSettings().setLoadsImagesAutomatically(true);
		welcome.getSettings().setUseWideViewPort(true);
		welcome.getSettings().setLoadsImagesAutomatically(true);
		welcome.getSettings().setLoadWithOverviewMode(true);

		welcome.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.equalsIgnoreCase("clientAction://back")) {
					Intent intent = new Intent(BaseTermsFotoMatchActivity.this,
							BaseFotoMatchActivity.class);
					startActivity(intent);
				}

				// The return value decides whether the WebView skips loading the URL itself. It
				// follows adsStopped for every URL, including the back link.
				return adsStopped;
			}
		});
		welcome.loadUrl(intent.getStringExtra("termsUrl"));

		return view;
	}

	@Override
	public void onSuccess(String result) {
	}

	@Override
	protected String getNavigationPath() {
		return "f_fotomatch/s_terms";
	}

	/**
	 * Back only closes this screen, skipping the parent class's back handling.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * This screen has no promotion background, so onResume does not paint one.
	 */
	@Override
	protected boolean mustPaintPromotionBackground() {
		return false;
	}


}
