/*
 * Box that shows either a highlights ad in an ImageView or a ticker page in a WebView; both
 * children are created hidden. setHighLightAdFunctionality shows the image and creates a
 * HighlightsAdManager for a destination, after which processHighlishtAdvertisementsRules runs that
 * manager's rules. setTickerFuncionality shows the web view and loads a URL into it, hiding the
 * whole box on a load error when asked to. Each setter hides the other mode's child.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.HighlightsAdManager;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.util.HTMLEmbeddedServicesUtils;

public class TickerAdView  extends FrameLayout{

	int destinationId = -1;
	
	private ImageView highLightAd ;
	
	private WebView ugcWebView;
	
	private CommonAbstractActivity activity = null;
	
	private HighlightsAdManager highlightsAdMgr = null;
	
	public TickerAdView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		
		init();
	}

	public TickerAdView(Context context, AttributeSet attrs) {

		super(context, attrs);
		
		init();
	}
	
	public TickerAdView(Context context) {
	
		super(context);
		
		init();

		
	}

	private void init() {
		
		// The context must be a CommonAbstractActivity, or this cast throws.
		this.activity = (CommonAbstractActivity) getContext();
		
		this.setBackgroundResource(R.drawable.box_white_bg);
		
		// Insets both children by one pixel on every side of the white background box.
		int padding = 1;
		
		this.setPadding(padding, padding, padding, padding);
		
		ugcWebView = new WebView(getContext());
		
		ugcWebView.setVisibility(View.GONE);
		
		this.addView(ugcWebView);
		
		highLightAd = new ImageView(getContext());
		
		highLightAd.setVisibility(View.GONE);
		
		highLightAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		this.addView(highLightAd);
		
	}
	
	public void setHighLightAdFunctionality(int destinationId, boolean notShownWhenError) {
		
		this.destinationId = destinationId;
		
		ugcWebView.setVisibility(View.GONE);
		
		highLightAd.setVisibility(View.VISIBLE);
		
		// Each call creates a new manager, replacing any earlier one.
		highlightsAdMgr = new HighlightsAdManager(activity, this, destinationId);

		highlightsAdMgr.setHideOnError(notShownWhenError);
		
	}
	
	public void processHighlishtAdvertisementsRules() {
		
		// Does nothing until setHighLightAdFunctionality has created a manager.
		if(highlightsAdMgr != null) {
			highlightsAdMgr.processAdvertisementsRules();
		}
	}
	
	public void setTickerFuncionality(String tickerUrl, final boolean notShownWhenError) {
		
		ugcWebView.setVisibility(View.VISIBLE);
		
		highLightAd.setVisibility(View.GONE);
		
		// The page is sized to the full screen width and the height of a home section dimension.
		int webviewWidth = activity.getScreenMetrics().widthPixels;
		
		int webviewHeight = getResources().getDimensionPixelSize(R.dimen.home_sections_height);
		
		 HTMLEmbeddedServicesUtils.WebViewEventsListener listener = new HTMLEmbeddedServicesUtils.WebViewEventsListener(){

			@Override
			public void onFinishedLoading(int errorCode, String url) {
				
				// Any non-zero code counts as an error. For example, code 5 hides the box only
				// when notShownWhenError is true; otherwise the box is shown.
				if (errorCode != 0 && notShownWhenError) {
					setVisibility(GONE);
				} else {
					setVisibility(VISIBLE);
				}

			}
			
	   };
		
		HTMLEmbeddedServicesUtils utility = new HTMLEmbeddedServicesUtils(activity, ugcWebView);
		utility.showServiceInWebView(tickerUrl, webviewWidth, webviewHeight, 
				BaseHTMLServiceActivity.class, "f_news/s_details/p_", null, "ugcNews", listener);
		

		
	}
	
}
