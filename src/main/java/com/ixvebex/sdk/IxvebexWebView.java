/*
 * Embeds a web page in a frame with a navigation bar over it, and keeps every attached instance on
 * one URL shared through static fields. updateUrl stores a new target and makes each registered
 * view load it. Each view's client records the last non-command page it finished, so a view
 * created later resumes there. A view registers an Updater when it is built and on attach, and
 * drops it on detach, so detached views no longer follow updates. Page callbacks show or hide the
 * bar by URL prefix, catch the app scheme for login refresh or reload, and send browser links
 * outside.
 */
package com.ixvebex.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvebex.sdk.androidutils.AndroidGraphicTools;

import java.util.ArrayList;

public class IxvebexWebView extends FrameLayout {
	private FrameLayout mMainContent;
	private HTML5WebView mHtml5WebView;
	private ImageView mLoadingCenter;
	private LinearLayout mTopBar;
	private ImageView mLoadingTopBar;
	private ImageButton mBack;
	private ImageButton mForward;
	/**
	 * Shared by all instances and created on the first add, so it can still be null and callers
	 * check for that.
	 */
	private static ArrayList<Updater> sUpdaters;
	private static String sCurrentUrlSet;
	/**
	 * The last non-command URL that any instance finished loading. updateUrl clears it so that an
	 * older page cannot override the new target. While it is null, sCurrentUrlSet is used.
	 */
	private static String sCurrentUrl;
	private Updater mUpdater;
	
	static void updateUrl(final String url) {
		sCurrentUrlSet = url;
		sCurrentUrl = null;
		if (sUpdaters != null) {
			for (Updater u : sUpdaters) {
				u.updateUrl();
			}
		}
	}
	
	/**
	 * Returns zero while the list has never been created.
	 */
	static int updaters() {
		return sUpdaters == null ? 0 : sUpdaters.size();
	}
	
	private static void addUpdater(final Updater updater) {
		if (sUpdaters == null) {
			sUpdaters = new ArrayList<IxvebexWebView.Updater>();
		}
		sUpdaters.add(updater);
	}
	
	private static void removeUpdater(final Updater updater) {
		if (sUpdaters != null) {
			sUpdaters.remove(updater);
		}
	}
	
	public IxvebexWebView(Context context) {
		super(context);
		this.init();
	}
	
	public IxvebexWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps one entry per view. init already added this updater, and
		// ArrayList.remove drops only one occurrence, so reattaching does not add a duplicate.
		removeUpdater(mUpdater);
		addUpdater(mUpdater);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeUpdater(mUpdater);
	}
	
	private void init() {
		mMainContent = new FrameLayout(getContext());
    	FrameLayout.LayoutParams mainlytparams = new FrameLayout.LayoutParams(
    			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	mainlytparams.topMargin = 0;
    	mMainContent.setLayoutParams(mainlytparams);
    	addView(mMainContent);
    	
    	mHtml5WebView = new HTML5WebView(getContext());
    	FrameLayout.LayoutParams mylayoutparams = new FrameLayout.LayoutParams(
    			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	mHtml5WebView.setLayoutParams(mylayoutparams);
    	// The content frame holds what getLayout returns. The loading image is added after it, so
    	// it draws on top of the page.
    	mMainContent.addView(mHtml5WebView.getLayout());
    	
    	mLoadingCenter = new ImageView(getContext());
    	mLoadingCenter.setImageResource(R.drawable.loading);
    	FrameLayout.LayoutParams lytparams = new FrameLayout.LayoutParams(
    			(int) AndroidGraphicTools.dpToPixel(50f, getContext()), 
        		(int) AndroidGraphicTools.dpToPixel(50f, getContext()));
    	lytparams.gravity = Gravity.CENTER;
    	mLoadingCenter.setLayoutParams(lytparams);
    	mMainContent.addView(mLoadingCenter);
    	
    	mTopBar = new LinearLayout(getContext());
    	mTopBar.setVisibility(View.GONE);
    	mTopBar.setBackgroundResource(R.drawable.ixvebex_sdk_topbar_background);
		FrameLayout.LayoutParams bartopparams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mTopBar.setLayoutParams(bartopparams);
		mTopBar.setOrientation(LinearLayout.HORIZONTAL);
		mTopBar.setGravity(Gravity.CENTER_VERTICAL);
		// Added to this frame after the content frame, so the bar draws over the content.
		addView(mTopBar);
		
		mBack = new ImageButton(getContext());
		LinearLayout.LayoutParams backparams = new LinearLayout.LayoutParams(
				(int) AndroidGraphicTools.dpToPixel(39f, getContext()), 
				(int) AndroidGraphicTools.dpToPixel(39f, getContext()));
		mBack.setLayoutParams(backparams);
		mBack.setImageResource(R.drawable.ixvebex_sdk_back_arrow);
		mBack.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mBack.setOnClickListener(new BackClickListener());
		mBack.setEnabled(false);
		mTopBar.addView(mBack);
		
		View space = new View(getContext());
		LinearLayout.LayoutParams spacelytparams = new LinearLayout.LayoutParams(0, 
				(int) AndroidGraphicTools.dpToPixel(39f, getContext()));
		// A width of zero with weight 1 makes this spacer take all the leftover width, which
		// pushes the loading image and the forward button to the right end.
		spacelytparams.weight = 1f;
		space.setLayoutParams(spacelytparams);
		mTopBar.addView(space);
		
		mLoadingTopBar = new ImageView(getContext());
		mLoadingTopBar.setImageResource(R.drawable.loading);
		LinearLayout.LayoutParams loadingparams = new LinearLayout.LayoutParams(
				(int) AndroidGraphicTools.dpToPixel(24f, getContext()), 
        		(int) AndroidGraphicTools.dpToPixel(24f, getContext()));
		mLoadingTopBar.setLayoutParams(loadingparams);
    	mTopBar.addView(mLoadingTopBar);
    	
    	mForward = new ImageButton(getContext());
		LinearLayout.LayoutParams forwardparams = new LinearLayout.LayoutParams(
				(int) AndroidGraphicTools.dpToPixel(39f, getContext()), 
				(int) AndroidGraphicTools.dpToPixel(39f, getContext()));
		mForward.setLayoutParams(forwardparams);
		mForward.setImageResource(R.drawable.ixvebex_sdk_forward_arrow);
		mForward.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mForward.setOnClickListener(new ForwardClickListener());
		mForward.setEnabled(false);
		mTopBar.addView(mForward);
		
        if (sCurrentUrl != null) {
            mHtml5WebView.loadUrl(sCurrentUrl);
        } else {
            mHtml5WebView.loadUrl(sCurrentUrlSet);
        }
        mHtml5WebView.setWebViewClient(new WebsiteWebViewClient());
        
        mUpdater = new Updater();
        addUpdater(mUpdater);
	}
	
	private void showTopBar() {
    	mTopBar.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams mainlytparams = (FrameLayout.LayoutParams) mMainContent.getLayoutParams();
    	// Pushes the content frame down by 36dp, converted to pixels for the device density, so
    	// the shown bar does not cover the page.
    	mainlytparams.topMargin = (int) AndroidGraphicTools.dpToPixel(36, getContext());
		mMainContent.setLayoutParams(mainlytparams);
    }
	    
    private void hideTopBar() {
    	mTopBar.setVisibility(View.GONE);
		FrameLayout.LayoutParams mainlytparams = (FrameLayout.LayoutParams) mMainContent.getLayoutParams();
    	mainlytparams.topMargin = 0;
		mMainContent.setLayoutParams(mainlytparams);
    }
	
	
	private class WebsiteWebViewClient extends WebViewClient {

		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean result = false;
			IxvebexLog.getInstance(getContext()).info("IxvebexWebView url to load: " + url);
			// The app's own scheme carries commands from the page instead of a location
			if (url.startsWith("qustodianapp://")) {
				// Captured now, so a later login refresh returns to the page in view when the
				// command arrived, or to the set target if no page has finished.
				final String currentUrl = sCurrentUrl != null ? sCurrentUrl : sCurrentUrlSet;
				
				// Checked before reload, so a command containing both words takes only the login
				// path. A command containing neither is still consumed.
				if (url.contains("not_authorized")) {
					Ixvebex.getInstance(getContext()).notAuthorizedReceived(
							getContext(), new RefreshLoginListener(currentUrl));
				} else if (url.contains("reload")) {
					mHtml5WebView.reload();
				}
				
				// Returning true stops the WebView from loading the command URL itself.
				result = true;
			} else if (url.contains("navigate=browser")) {
				// Any URL containing navigate=browser anywhere opens in an external app through
				// ACTION_VIEW instead of in this view.
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				getContext().startActivity(intent);
				result = true;
			} else {
				result = super.shouldOverrideUrlLoading(view, url);
			}
			return result;
        }
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			IxvebexLog.getInstance(getContext()).info("IxvebexWebView loading url: " + url);
			// Pages under this prefix show without the bar. Any other page shows the bar and its
			// loading image.
			if (url.startsWith("https://m.iadbox.com/")) {
				hideTopBar();
			} else {
				showTopBar();
				mLoadingTopBar.setVisibility(View.VISIBLE);
			}
			// The history buttons are refreshed at both page start and page finish, because
			// history changes as navigation goes on.
			mBack.setEnabled(mHtml5WebView.canGoBack());
			mForward.setEnabled(mHtml5WebView.canGoForward());
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			IxvebexLog.getInstance(getContext()).info("IxvebexWebView url loaded: " + url);
			// The centered loading image is only ever hidden, so it shows until the first page
			// finishes.
			mLoadingCenter.setVisibility(View.GONE);
			mLoadingTopBar.setVisibility(View.INVISIBLE);
			
			// Command URLs are not stored, so sCurrentUrl only names pages that can be resumed or
			// reloaded.
			if (!url.startsWith("qustodianapp://")) {
            	sCurrentUrl = url;
				if (url.startsWith("https://m.iadbox.com/")) {
					hideTopBar();
				} else {
					showTopBar();
				}
			}
			mBack.setEnabled(mHtml5WebView.canGoBack());
			mForward.setEnabled(mHtml5WebView.canGoForward());
		}
    }
	
	private class Updater {
		public void updateUrl() {
			// Loads the set target rather than sCurrentUrl, which updateUrl has just cleared.
			mHtml5WebView.loadUrl(sCurrentUrlSet);
		}
	}
	
	private class BackClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			mHtml5WebView.goBack();
		}
		
	}
	
	private class ForwardClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			mHtml5WebView.goForward();
		}
		
	}
	
	/**
	 * Holds the URL chosen when the not-authorized command arrived, and reloads it once Ixvebex
	 * signals that the login was refreshed.
	 */
	private class RefreshLoginListener implements Ixvebex.OnRefreshLoginListener {

		private String mUrl;
		
		RefreshLoginListener(final String url) {
			mUrl = url;
		}
		
		@Override
		public void onRefreshLogin() {
			mHtml5WebView.loadUrl(mUrl);
		}
		
	}
	
}
