/*
 * Shows advertisements one at a time in a banner that slides to the next one on a timer or when
 * the user flings horizontally. setAdvertisementTime takes pairs of advertisement id and display
 * seconds, picks a random starting ad, and posts the first view to the UI thread. refreshAd
 * schedules a one-shot Timer that calls rotateAd. When rotateAd's outgoing slide ends, it re-arms
 * the timer while keepRotating is set. getViewForItem builds and caches one ImageView per id and
 * fills it asynchronously from the DigitalPlatformClient advertisement and image services. A tap
 * opens the current ad's tagged URL and stops rotation.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.advertisement.AdImage;
import com.microsoft.mdp.sdk.model.advertisement.Advertisement;
import com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage;
import com.microsoft.mdp.sdk.service.ImageResponseListener;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MultipleAdBanner extends RelativeLayout{

	/**
	 * Each pair holds an advertisement id and the seconds it stays on screen before the next
	 * automatic rotation.
	 */
	private ArrayList<Pair<String,Integer>> advertisements=new ArrayList<Pair<String,Integer>>();

	View actualAdd;
	int advertisementIndex=0;

	/**
	 * When true, the timer is re-armed after each slide; a fling or stopRotate clears it, so
	 * automatic rotation stays off until startRotate or setAdvertisementTime.
	 */
	boolean keepRotating=false;


	View newAdd;
	/**
	 * Gates flings: it is false while a slide is running and stays false when only one ad is set.
	 */
	boolean shouldRotate=true;
	private static final int ANIMATION_TIME=750;

	private static final int MIN_VELOCITY=100;

	private GestureDetectorCompat mDetector; 

	Timer refresh;

	public MultipleAdBanner(Context context,AttributeSet att) {
		super(context,att);

		mDetector = new GestureDetectorCompat(getContext(),new MyGestureListener());

	}

	public MultipleAdBanner(Context context) {
		super(context);

		mDetector = new GestureDetectorCompat(getContext(),new MyGestureListener());
	}

	private HashMap<String,View> cachedElements=new HashMap<String, View>();

	public synchronized void setAdvertisementTime(ArrayList<Pair<String,Integer>> advertisements){
		if(refresh!=null){
			refresh.cancel();
			refresh=null;
		}
		keepRotating=true;
		this.advertisements.clear();
		this.cachedElements.clear();
		this.advertisements=new ArrayList<Pair<String,Integer>>(advertisements);	
		Random randomGenerator = new Random();
		// With 4 ads the first one shown is any of indexes 0 to 3; an empty list keeps 0 and adds
		// no view.
		this.advertisementIndex=this.advertisements.size()>0 ? randomGenerator.nextInt(this.advertisements.size()) : 0;
		// A single ad never rotates, neither by timer nor by fling.
		if(this.advertisements.size()==1){
			keepRotating=false;
			shouldRotate=false;
		}
		if(this.advertisements.size()>0){
			// View changes are posted so they run on the UI thread, whichever thread called this.
			this.post(new Runnable() {

				@Override
				public void run() {
					removeAllViews();
					actualAdd=getViewForItem(MultipleAdBanner.this.advertisements.get(advertisementIndex).first);

					MultipleAdBanner.this.addView(actualAdd);

					if(keepRotating)
						refreshAd();
				}
			});

		}
	}

	protected synchronized void refreshAd() {
		// Only one timer is pending at a time, so a second call before it fires does nothing. The
		// delay adds the slide time: 5 seconds gives 5000 + 750 = 5750 ms.
		if(refresh==null){
			refresh=new Timer();
			refresh.schedule(new TimerTask() {

				@Override
				public void run() {
					// This runs on the Timer's own thread; rotateAd posts all view work back to
					// the UI thread.
					rotateAd(true);

				}
			}, (advertisements.get(advertisementIndex).second.intValue()*1000)+ANIMATION_TIME);

		}

	}

	private synchronized void rotateAd(final boolean right){

		// Cancelling the pending timer keeps a fling and a timer tick from starting two slides at
		// once.
		if(refresh!=null){
			refresh.cancel();
			refresh=null;
		}
		this.post(new Runnable() {

			@Override
			public void run() {
				newAdd=getViewForItem(nextAd(right));
				addView(newAdd);
				TranslateAnimation animIn,animOut;
				// Going right, the new view enters from the right edge and the old one leaves to
				// the left; going left reverses both.
				if(right){
					animIn=new TranslateAnimation(getWidth(), 0, 0, 0);
					animOut=new TranslateAnimation(0,-getWidth(), 0, 0);
				}else{
					animIn=new TranslateAnimation(-getWidth(), 0, 0, 0);
					animOut=new TranslateAnimation(0,getWidth(), 0, 0);
				}
				animIn.setDuration(ANIMATION_TIME);
				animOut.setDuration(ANIMATION_TIME);
				animOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						shouldRotate=false;

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Only when the outgoing slide ends is the old view dropped and the new
						// one made current, so the tap handler and the next rotation use it.
						removeView(actualAdd);
						actualAdd=newAdd;
						updateRefreshAd();
						shouldRotate=true;

					}
				});

				newAdd.startAnimation(animIn);
				actualAdd.startAnimation(animOut);
			}
		});

	}

	private void updateRefreshAd(){
		if(keepRotating)
			refreshAd();
	}

	public synchronized void stopRotate(){
		if(refresh!=null){
			refresh.cancel();
			refresh=null;
		}
		keepRotating=false;
	}

	public void startRotate(){
		// Rotation needs at least two ads.
		if(advertisements.size()>1){
			keepRotating=true;
			refreshAd();
		}
	}

	private String nextAd(boolean right){
		if(right){
			advertisementIndex++;
			if(advertisementIndex>=advertisements.size())
				advertisementIndex=0;
		}else{
			int s=this.advertisements.size();
			// Stepping back wraps with a modulo, for example index 0 of 3 gives (0 + 3 - 1) % 3 =
			// 2.
			advertisementIndex=(advertisementIndex+s-1)%s; 
		}
		return advertisements.get(advertisementIndex).first;

	}


	protected View getViewForItem(String idAdvertisement){
		// A cached view may still sit in this layout from an earlier slide, and a view can have
		// only one parent, so it is detached before reuse.
		if(cachedElements.containsKey(idAdvertisement)){
			ImageView adImage=(ImageView) cachedElements.get(idAdvertisement);
			ViewGroup old=(ViewGroup) adImage.getParent();
			if(old!=null)
				old.removeView(adImage);

			return adImage;
		}else{
			final ImageView adImage=new ImageView(getContext());
			// On response, the language entry whose locale code equals the current language is
			// used; if several match, the last one wins.
			DigitalPlatformClient.getInstance().getAdvertisementHandler().getAdvertisement(getContext(), idAdvertisement, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<Advertisement>() {

				@Override
				public void onResponse(Advertisement response) {
					AdvertisementLanguage localeAdd = null;
					if(response.getLanguages()!=null){
						for(AdvertisementLanguage add : response.getLanguages()){
							if(add.getLocaleCode().equals(LanguageUtils.getLanguage(getContext())))
								localeAdd=add;
						}
					}
					if(localeAdd!=null){
						if(localeAdd.getAdImages()!=null && localeAdd.getAdImages().size()>0){
							// pick the image whose width best fits the banner width
							AdImage preferred=localeAdd.getAdImages().get(0);
							for(int i=1;i<localeAdd.getAdImages().size();i++){
								// With a banner width of 300 and images 200, 400, 350 wide: 200 is
								// too narrow and smaller than 400, so 400 is chosen; 400 is wider
								// than needed and 350 still covers 300, so 350 is chosen.
								if(preferred.getWidth()<getWidth() && preferred.getWidth()<localeAdd.getAdImages().get(i).getWidth())
									preferred=localeAdd.getAdImages().get(i);
								else if(preferred.getWidth()>getWidth() && localeAdd.getAdImages().get(i).getWidth()>=getWidth() && preferred.getWidth()>localeAdd.getAdImages().get(i).getWidth())
									preferred=localeAdd.getAdImages().get(i);
							}

							DigitalPlatformClient.getInstance().getImageLoader().getImage(preferred.getAdImageUrl(), new ImageResponseListener() {

								@Override
								public void onResponse(Bitmap gif) {
									int w=gif.getWidth();
									int h=gif.getHeight();
									// The height keeps the bitmap's aspect ratio at banner width:
									// a 600x150 bitmap in a 300 wide banner gives 75, and the
									// banner itself is resized to match.
									int calu=(getWidth()*h)/w;
									adImage.getLayoutParams().height=calu;
									adImage.getLayoutParams().width=getWidth();
									adImage.setImageBitmap(gif);
									adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
									getLayoutParams().height=calu;

								}

								@Override
								public void onError(DigitalPlatformClientException error) {


								}
							});
							// The tag carries the navigation URL that the single-tap handler
							// reads.
							adImage.setTag(localeAdd.getAdNavigationUrl());
						}
					}

				}

				@Override
				public void onError(DigitalPlatformClientException error) {

				}
			}, true);
			// The view is cached at once, before its loads finish, so later requests for this id
			// reuse the same view and do not fetch the ad again.
			cachedElements.put(idAdvertisement, adImage);

			return adImage;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){ 
		// Returning true consumes every touch event, so the detector receives the whole gesture it
		// needs to spot taps and flings.
		this.mDetector.onTouchEvent(event);
		return true;
	}

	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			final View v=actualAdd;
			if(v==null || !(v.getTag() instanceof String))
				return true;
			stopRotate();
			if(((String)v.getTag()).contains("video:///")){
				String url=((String)v.getTag()).replace("video:///", "");
				Bundle b=new Bundle();
				b.putString("videoUrl", url);
				NavigationHandler.navigateTo(getContext(),"VIDEO_PLAYER",b);
			}else
				BrowserHandler.openBrowser(getContext(), (String) v.getTag());
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if(shouldRotate && !advertisements.isEmpty()){
				// Velocity is in pixels per second. A fling to the right (positive) shows the
				// previous ad and a fling to the left shows the next ad; speeds of 100 or less are
				// ignored.
				if(velocityX>MIN_VELOCITY){
					keepRotating=false;
					rotateAd(false);
					return true;
				}else
					if(velocityX<(-MIN_VELOCITY)){
						keepRotating=false;
						rotateAd(true);
						return true;
					}
			}
			return true;
		}

	}


}
