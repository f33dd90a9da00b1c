/*
 * Shows an in-app banner that slides in from the top, hides itself after three seconds, and can be
 * tapped or swiped sideways. show() fills the title, the message from the Bundle and the current
 * hour. It then starts the slide-in animation, and when that ends a Timer posts the slide-out back
 * to the UI thread. onTouch on the inner container pauses that timer on press and drags and fades
 * the container while the finger moves. On release it either opens the notifications screen,
 * finishes a dismiss, or snaps the container back and rearms the timer. mTimer, mIsMoving and
 * mExtras are shared by these paths, and show() supplies the mExtras that a tap release reads.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.animation.Animator;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * View that shows a simple custom notification and implements swipe4dismiss gesture.
 */
public class CustomNotification extends RelativeLayout implements View.OnTouchListener
{	
	/**
	 * Opacity lost per pixel of horizontal drag: a 400 px drag gives an alpha of 1 - 0.4 = 0.6.
	 */
	private static final float ALPHA_FACTOR = 0.001f;
	/**
	 * Drag threshold in raw pixels; a horizontal move of 20 or less keeps the gesture a tap.
	 */
	private static final float MOVE_DISTANCE = 20;
	/**
	 * Laid-out X of the container, used as the target when a short swipe snaps back.
	 */
	private float mInitialXPosition = 0;
	private float mLastTouchedXPosition = 0;
	/**
	 * Screen width in pixels, used on release to decide whether a swipe went far enough to
	 * dismiss.
	 */
	private int mWidth = 0;
	/**
	 * Set once a drag passes MOVE_DISTANCE; on release it separates a swipe from a tap.
	 */
	private boolean mIsMoving = false;
	private View mNotification;
	private Animation mOutAnimation;
	private Animation mInAnimation;
	/**
	 * Auto-hide timer; its task runs on the Timer's own thread, so the slide-out is posted to the
	 * UI thread.
	 */
	private Timer mTimer;
	/**
	 * Payload of the current banner, read on tap for the id to cancel and handed on to navigation.
	 */
	private Bundle mExtras;
	
	public CustomNotification(Context context) {
		super(context);
		
		inflate(context, R.layout.notification, this);
		mNotification = findViewById(R.id.notification_container);
		mNotification.setOnTouchListener(this);
		
		// getX() only has a useful value once the container is laid out, so the read is deferred
		// with post.
		mNotification.post(new Runnable() {

			@Override
			public void run()
			{
				mInitialXPosition = mNotification.getX();
				
			}
		});
		
		mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_out_top);
		mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_top);
		mWidth = SizeUtils.getScreenWidth(getContext());
	}

	
	/**
	 * Same setup as the single-argument constructor, for inflation from XML.
	 */
	public CustomNotification(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inflate(context, R.layout.notification, this);
		mNotification = findViewById(R.id.notification_container);
		mNotification.setOnTouchListener(this);
		
		mNotification.post(new Runnable() {

			@Override
			public void run()
			{
				mInitialXPosition = mNotification.getX();
				
			}
		});
		
		mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_out_top);
		mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_top);
		
		mWidth = SizeUtils.getScreenWidth(getContext());
	}

	/**
	 * Calling this while a banner is up cancels the pending auto-hide first, so the old timer
	 * cannot slide out the new content.
	 */
	public void show(Bundle extras) {
		//If notification is being shown cancel timer
		if(mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		
		mExtras = extras;
		mIsMoving = false;
		// Clears the offset and fade left by an earlier swipe; posted so it applies after layout.
		mNotification.post(new Runnable() {

			@Override
			public void run()
			{
				//If last time swipe4dismiss was used left margin is not 0
				mNotification.setX(((LayoutParams)mNotification.getLayoutParams()).leftMargin);
				mNotification.setAlpha(1);
				mNotification.setVisibility(View.VISIBLE);
			}
		});
		
		setAlpha(1);
		

		// Formats the current hour in the app's base language, for example "14:05".
		SimpleDateFormat formater = new SimpleDateFormat("HH:mm", new Locale(LanguageUtils.getBaseLanguage(getContext())));
		String hour = formater.format(new Date()); 
		
		((TextView) findViewById(R.id.notification_title)).setText(getContext().getString(R.string.app_name));
		((TextView) findViewById(R.id.notification_description)).setText(extras.getString("message")+"");
		((TextView) findViewById(R.id.notification_hour)).setText(hour);
		
		setVisibility(View.VISIBLE);
		
		// On each show this listener is set again; when the slide-out ends the whole view is gone.
		mOutAnimation.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation)
			{
				
				
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				setVisibility(View.GONE);
				
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
		});
		
		mInAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Any earlier timer is cancelled so only one auto-hide is pending.
				if(mTimer != null) {
					mTimer.cancel();
				}
				mTimer = new Timer();
				
				// After 3000 ms the slide-out is posted back to the UI thread, because TimerTask
				// runs off it.
				mTimer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						post(new Runnable() {

							@Override
							public void run()
							{
								startAnimation(mOutAnimation);
								
							}
						});
					}
				}, 3000);						
				
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {	}

			@Override
			public void onAnimationStart(Animation animation) {
				
				setVisibility(View.VISIBLE);	
				
			}
		});
		
		
		
		startAnimation(mInAnimation);
		
		
		
	}
	/**
	 * Only events on the container are consumed; returning true there keeps MOVE and UP events
	 * coming.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		
		boolean handled = false;
		
		if(v == mNotification) {
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					//Cancel timer if it exists
					if(mTimer != null) {
						// Auto-hide is paused while the finger is down.
						mTimer.cancel();
						mTimer = null;
					}
					mLastTouchedXPosition = event.getRawX();
					break;
				case MotionEvent.ACTION_MOVE:
					
					// Horizontal distance from the press point, in raw screen pixels.
					float leftSide = Math.abs(mLastTouchedXPosition - event.getRawX());
					//Start swipe4dismiss if movement is greater than MOVE_DISTANCE
					if(leftSide > MOVE_DISTANCE) {
						mIsMoving = true;
						// The container follows the finger by offset: a press at 300 and a move to
						// 450 put it at X 150.
						mNotification.setX(event.getRawX()-mLastTouchedXPosition);
						float alpha = 1.0f - (ALPHA_FACTOR * Math.abs(mLastTouchedXPosition - event.getRawX()));				
						mNotification.setAlpha(alpha);
					}
					
					break;
				case MotionEvent.ACTION_UP:
					//In case it's a click pull up global notifications
					if(!mIsMoving) {
						
						// Tap path: it cancels the system notification with the "notificationId"
						// int from mExtras, hides the banner and opens NOTIFICATIONS with the same
						// extras.
						NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
						
						
						
						int id = mExtras.getInt("notificationId");

						mNotificationManager.cancel(id);					
						
						setVisibility(View.GONE);				
						
						NavigationHandler.navigateTo(getContext(), "NOTIFICATIONS", mExtras);
						
					}
					//In case it's a dismiss, check direction of the dismiss
					else {
						
						//If dismiss direction is correct then finish dismiss
						if((mNotification.getX() > mWidth/2) || (mNotification.getX()+mWidth < mWidth/2)) {	
							// Dismiss when X is above half the width or below minus half of it:
							// with a width of 1080, X above 540 or below -540 dismisses.
							mIsMoving = false;
														
							mNotification.setVisibility(View.GONE);
														
							// The container is already hidden; the outer view fades out over 350
							// ms and is then set to GONE.
							animate().alpha(0).setDuration(350).setListener(new Animator.AnimatorListener() {
		                        @Override
		                        public void onAnimationStart(Animator animation) {                }

		                        @Override
		                        public void onAnimationEnd(Animator animation) {
		                        	setVisibility(View.GONE);
		                        }

		                        @Override
		                        public void onAnimationCancel(Animator animation) {                }

		                        @Override
		                        public void onAnimationRepeat(Animator animation) {                }
		                    });

						}
						//Restore original status of the notification
						else {
							mIsMoving = false;
							
							// A short swipe animates translationX toward mInitialXPosition and
							// opacity back to 1 over 250 ms, then rearms the three-second
							// auto-hide.
							mNotification.animate().translationX(mInitialXPosition).setInterpolator(new DecelerateInterpolator()).alpha(1).setDuration(250);
							
							mTimer = new Timer();
							
							mTimer.schedule(new TimerTask() {
								
								@Override
								public void run() {
									post(new Runnable() {

										@Override
										public void run()
										{
											startAnimation(mOutAnimation);
											
										}
									});
								}
							}, 3000);
							
						}
						
					}
					
					
					break;
				default:
					break;
			}
			
			// Every action on the container counts as handled, even ones the switch ignores.
			handled = true;
		}
		return handled ;
	}	
}
