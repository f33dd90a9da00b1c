/*
 * Shows one web page full-screen in its own activity, taking the start URL, frame color and title
 * from intent extras. The last non-command page loaded is kept in mLastUrl and saved with the
 * instance state, so a recreated activity resumes there instead of at the start URL. Page
 * callbacks show or hide the top bar by URL prefix, catch the app scheme for login refresh or
 * reload, and hand browser links to an external app. Destroying the activity asks Ixvebex to
 * update the message count.
 */
package com.ixvebex.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvebex.sdk.androidutils.AndroidGraphicTools;

public class WebActivity extends Activity {
	private HTML5WebView mHtml5WebView;
	private String mLastUrl;
	
	/**
	 * NewApi is suppressed because setBackground is reached only on API 16 and above, as the
	 * version check below ensures.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features cannot be requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ixvebex_sdk_activity_web);
		
		ImageView ic = (ImageView) findViewById(R.id.app_icon);
		// Shows the host app's launcher icon, taken from its application info.
		ic.setImageResource(getApplicationInfo().icon);
		
		// The saved URL is read before anything loads, so it takes precedence over the intent URL.
		if (savedInstanceState != null) {
			mLastUrl = savedInstanceState.getString("lastUrl");
		}
		
		findViewById(R.id.back_button).setOnClickListener(new BackClickListener());
		
        mHtml5WebView = new HTML5WebView(this);
        FrameLayout frame = (FrameLayout) findViewById(R.id.web_layout);
        frame.addView(mHtml5WebView.getLayout());
        
        final String url = getIntent().getStringExtra("com.ixvebex.sdk.url");
        // Blue is used when the caller sets no color extra, and the title falls back to an empty
        // string.
        final int color = getIntent().getIntExtra("com.ixvebex.sdk.color", Color.BLUE);
        String title = getIntent().getStringExtra("com.ixvebex.sdk.title");
        if (title == null) {
        	title = "";
        }
        
        ((TextView) findViewById(R.id.title)).setText(title);
        // View.setBackground exists from API 16, and older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        	findViewById(R.id.webframe).setBackgroundDrawable(new ColorDrawable(color));
        } else {
        	findViewById(R.id.webframe).setBackground(new ColorDrawable(color));
        }
        // These buttons step through web history, while back_button closes the activity.
        findViewById(R.id.back).setOnClickListener(new BBackClickListener());
        findViewById(R.id.forward).setOnClickListener(new BForwardClickListener());
        
        if (mLastUrl != null) {
        	Log.d("WebActivity", "last url: " + mLastUrl);
        	mHtml5WebView.loadUrl(mLastUrl);
        } else {
        	Log.d("WebActivity", "default url: " + url);
        	mHtml5WebView.loadUrl(url);
        }
        mHtml5WebView.setWebViewClient(new WebsiteWebViewClient());
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a finished non-command page is saved. Until one finishes, a recreated activity
		// loads the intent URL again.
		if (mLastUrl != null) {
			outState.putString("lastUrl", mLastUrl);
		}
	}
	
	private void showTopBar() {
		findViewById(R.id.topbar).setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams mainlytparams = (FrameLayout.LayoutParams) findViewById(R.id.web_layout).getLayoutParams();
    	mainlytparams.topMargin = (int) AndroidGraphicTools.dpToPixel(36, this);
    	findViewById(R.id.web_layout).setLayoutParams(mainlytparams);
	}
	    
	private void hideTopBar() {
		findViewById(R.id.topbar).setVisibility(View.GONE);
		FrameLayout.LayoutParams mainlytparams = (FrameLayout.LayoutParams) findViewById(R.id.web_layout).getLayoutParams();
    	mainlytparams.topMargin = 0;
    	findViewById(R.id.web_layout).setLayoutParams(mainlytparams);
	}
	
	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy and passes the application context, which outlives this
		// activity.
		Ixvebex.getInstance(this).updateMessagesCount(getApplicationContext());
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// The back key walks web history first and leaves the activity only when there is nothing
		// to go back to.
		if (mHtml5WebView.canGoBack()) {
			mHtml5WebView.goBack();
		} else {
			super.onBackPressed();
		}
	}
	
	private class BBackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			mHtml5WebView.goBack();
		}
		
	}
	
	private class BForwardClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			mHtml5WebView.goForward();
		}
		
	}
	
	private class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
		
	}
	
	private class WebsiteWebViewClient extends WebViewClient {

		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean result = false;
			IxvebexLog.getInstance(WebActivity.this).info("Ixvebex WebActivity url to load: " + url);
			// The app's own scheme carries commands from the page instead of a location
			if (url.startsWith("qustodianapp://")) {
				// The page to return to after login: the last finished page, or else the intent
				// URL.
				String currentUrl = mLastUrl != null ? mLastUrl : getIntent().getStringExtra("com.ixvebex.sdk.url");
				// Checked before reload, so a command containing both words takes only the login
				// path.
				if (url.contains("not_authorized")) {
					Ixvebex.getInstance(WebActivity.this).notAuthorizedReceived(
							WebActivity.this, new RefreshLoginListener(currentUrl));
				} else if (url.contains("reload")) {
					mHtml5WebView.reload();
				}
				result = true;
			} else if (url.contains("navigate=browser")) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
				result = true;
			} else {
				result = super.shouldOverrideUrlLoading(view, url);
			}
			return result;
        }
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			IxvebexLog.getInstance(WebActivity.this).info("Ixvebex WebActivity loading url: " + url);
			if (url.startsWith("https://m.iadbox.com/")) {
				hideTopBar();
			} else {
				showTopBar();
				findViewById(R.id.topbar_loading).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.back).setEnabled(mHtml5WebView.canGoBack());
			findViewById(R.id.forward).setEnabled(mHtml5WebView.canGoForward());
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			IxvebexLog.getInstance(WebActivity.this).info("Ixvebex WebActivity url loaded: " + url);
			// The full-size loading view is hidden for good once the first page finishes.
			findViewById(R.id.loading).setVisibility(View.GONE);
			findViewById(R.id.topbar_loading).setVisibility(View.INVISIBLE);
			
			if (!url.startsWith("qustodianapp://")) {
            	// Command URLs are skipped, so mLastUrl, and with it the saved state, only ever
            	// names a page that can be reloaded.
            	mLastUrl = url;
				if (url.startsWith("https://m.iadbox.com/")) {
					hideTopBar();
				} else {
					showTopBar();
				}
			}
			findViewById(R.id.back).setEnabled(mHtml5WebView.canGoBack());
			findViewById(R.id.forward).setEnabled(mHtml5WebView.canGoForward());
		}
    }
	
	private class RefreshLoginListener implements Ixvebex.OnRefreshLoginListener {

		private String mUrl;
		
		RefreshLoginListener(final String url) {
			mUrl = url;
		}
		
		@Override
		public void onRefreshLogin() {
			// Reloads the URL captured when the not-authorized command arrived.
			mHtml5WebView.loadUrl(mUrl);
		}
		
	}

}
