package com.ixvebex.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Web view for the service's HTML5 pages: scripts, DOM storage and wide view port on, and a
 * layout (getLayout) that holds the page and, while a page shows a video full screen, the video
 * in its place.
 */
public class HTML5WebView extends WebView {

	private final FrameLayout layout;

	private final FrameLayout customViewContainer;

	private View customView;

	private WebChromeClient.CustomViewCallback customViewCallback;

	public HTML5WebView(Context context) {
		super(context);
		layout = new FrameLayout(context);
		customViewContainer = new FrameLayout(context);
		customViewContainer.setVisibility(View.GONE);
		layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		layout.addView(customViewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				if (customView != null) {
					callback.onCustomViewHidden();
					return;
				}
				customView = view;
				customViewCallback = callback;
				customViewContainer.addView(view);
				customViewContainer.setVisibility(View.VISIBLE);
				HTML5WebView.this.setVisibility(View.GONE);
			}

			@Override
			public void onHideCustomView() {
				if (customView == null) {
					return;
				}
				customViewContainer.removeView(customView);
				customViewContainer.setVisibility(View.GONE);
				customView = null;
				customViewCallback.onCustomViewHidden();
				HTML5WebView.this.setVisibility(View.VISIBLE);
			}
		});
	}

	public FrameLayout getLayout() {
		return layout;
	}
}
