package com.dalnoren.mcclient.activities.splash;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.GetGatewayAdTask;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertisementConstants;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;

/**
 * Builds the full-screen splash ad, fills it from an ad rule (a loaded premium rule or a gateway
 * request), and hides it after maxTime seconds or on the close button, then notifies the delegate.
 */
public class SponsoredSplashAdManager implements AdvertisementConstants, GetGatewayAdTask.GatewayAdReceiver{
	private CommonAbstractActivity activity = null;
	private ImageView splashImage = null;
	private FrameLayout splashAdContainer = null;
	private Button closeSplashAdButton = null;
	private AdvertismentController adsController = AdvertismentController.getInstance();
	boolean manuallyClosed = false;
	private String imageUrl = null;
	String screenId;
	private SponsoredSplashAdListener delegate;
	
    /**
     * A listener for sponsored splash ad manager
     */
	public interface SponsoredSplashAdListener{
		public void onSplashAdGone();
	}

	public SponsoredSplashAdManager(CommonAbstractActivity activity, SponsoredSplashAdListener delegate) {
		this.activity = activity;
		this.delegate = delegate;
	}
	
	/**
	 * Must run before processSplashAd or repaintSplashAd, because it creates the container, image
	 * and close button those methods use.
	 */
	public View getSplashAd(){		
		int screenWidth = activity.getScreenMetrics().widthPixels;
		int screenHeight = activity.getScreenMetrics().heightPixels;
		
		Log.i("DEBUG", "Dimensions screenWidth " + screenWidth + " screenHeight " + screenHeight);
		splashAdContainer = (FrameLayout)View.inflate(activity, R.layout.splash_ad_layout, null);
		splashImage = (ImageView) splashAdContainer
		.findViewById(R.id.splash_ad);
		splashImage.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
		closeSplashAdButton = (Button)splashAdContainer.findViewById(R.id.closeIcon);
		closeSplashAdButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Set so the pending maxTime runnable does not hide the ad and notify the delegate
				// a second time.
				manuallyClosed = true;
				splashAdContainer.setVisibility(View.GONE);
				delegate.onSplashAdGone();
			}
		});
		return splashAdContainer;
	}

	/**
	 * Use to rotate device: resizes the splash image to the current screen and reloads it.
	 */
	public void repaintSplashAd(){
		int screenWidth = activity.getScreenMetrics().widthPixels;
		int screenHeight = activity.getScreenMetrics().heightPixels;	
		Log.i("DEBUG", "repaintSplashAd Dimensions screenWidth " + screenWidth + " screenHeight " + screenHeight);
		splashImage.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
		ResourcesManagerFactory.getResourcesManager().setImageForSource(imageUrl, splashImage, false);
	}
	
	/**
	 * Shows the splash ad for the given AdServerRule.
	 * IMPORTANT : 
	 * - the button to close ad will be displayed after minTime of livetime of this ad, 
	 * and the ad is removed after maxTime or when the close button is clicked.
	 */
	public void processSplashAd(AdServerRule adRule, String screenId){
		// Kept because showSplashAdvertismentRule reads it when counting the impression.
		this.screenId = screenId;
		if(adRule != null){			
			splashAdContainer.setVisibility(View.VISIBLE);				
			//if is gateway and is not paid call ws
			if(adRule.getViewerName().equals("GeneralAd")){			
				//1 search inside loaded ads, in these ads only are included premium ads
				AdServerRule foundRule = AdvertismentController.getInstance().getPremiumAdRule(adRule);				
				//2 if we have found this gateway as a parther ad, showed it
				if(foundRule != null){						
					//(3)In this case gateway ad rule will get LinkUrl from parthner rule
					adRule.setLinkUrl(foundRule.getLinkUrl());
					
					//(4) same thing for imageUrl
					adRule.setImageUrl(foundRule.getImageUrl());
					
					//(5) increment counts of this parther ad rule
					adsController.increamentAdRuleCount(activity, screenId, 15, adRule);
					
					// Count is incremented here with destination 15 and again inside
					// showSplashAdvertismentRule with the rule's own destination id.
					showSplashAdvertismentRule(adRule);
				} else {
					//3 if we could not find this gateway as a parther ad, request with a gateway ad task
					new GetGatewayAdTask(activity, adRule, 15,true, this).execute();
				}
				
			}		
		}
	}
	
	/**
	 * Callback from GetGatewayAdTask; an empty image URL counts as failure, so the container is
	 * hidden and the status code and message are reported.
	 */
	@Override
	public void showReceivedGatewayAd(AdServerRule adRule, int destinationId, int statusCode, String errorMessage) {
		boolean error = false;		
		if(Utils.isStringVoid(adRule.getImageUrl())){
			error = true;
		}
		
		if(error) {
			splashAdContainer.setVisibility(View.GONE);			
			MyClubStatisticsManager.getInstance().sendAdError(activity, adRule, statusCode, errorMessage);
		} else {			
			showSplashAdvertismentRule(adRule);
		}
	}
	
	public void showSplashAdvertismentRule(final AdServerRule ad) {		
		adsController.increamentAdRuleCount(activity, screenId, ad.getDestinationId(), ad);
		
		// Kept so repaintSplashAd can reload the same image after rotation.
		imageUrl = ad.getImageUrl();		
		final Handler dataHandler = activity.getCommonHandler();	
		
		Drawable d = ResourcesManagerFactory.getResourcesManager().getImage(ad.getImageUrl());			
		Log.i("DEBUG", "image width " + d.getIntrinsicWidth() + "image height " + d.getIntrinsicHeight());
		ResourcesManagerFactory.getResourcesManager().setImageForSource(ad.getImageUrl(), splashImage, false);
		
		splashImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {							
				String url = ad.getLinkUrl();		
				if(Utils.isStringVoid(url)){
					//Nothing
				} else {
					activity.launchWebBrowser(url);			
					//increase click
					adsController.increamentAdRuleClicks(activity, ad);
				}
			}
		});
		
		// A maxTime of -1 keeps the ad until the close button is used; no timers are posted then,
		// nor when the handler is null.
		boolean permanence = (ad.getMaxTime() == -1)? true : false;
		
		if(!permanence && dataHandler != null){
			// Times are in seconds, e.g. maxTime 5 hides the ad after 5000 ms.
			dataHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(!manuallyClosed){
						splashAdContainer.setVisibility(View.GONE);
						delegate.onSplashAdGone();
					}
				}
			}, ad.getMaxTime()*1000);
			
			// With minTime 0 or less the close button keeps the visibility set by the layout.
			if (ad.getMinTime() > 0) {
				dataHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						closeSplashAdButton.setVisibility(View.VISIBLE);				
					}
				}, ad.getMinTime()*1000);
			}
		}
	}
}
