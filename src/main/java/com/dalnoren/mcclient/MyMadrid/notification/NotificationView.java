/*
 * An in-app banner that slides in from the top and shows the message and the current time under
 * the app name. show() stores the parent, extras and listener and starts the slide-in animation.
 * When the slide-in ends, mHideRunnable is scheduled; it plays the slide-out, and the end of that
 * animation reports onNotificationHidden. Touch handling pauses the timer and lets the user drag
 * the banner sideways while it fades. On release the gesture counts as a tap, a dismissal or a
 * spring-back that re-arms the timer. show() must run before any touch, since touch handling reads
 * mParent and mExtras.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.SimpleAnimationListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationView extends FrameLayout implements View.OnTouchListener {

    /**
     * Sizes are in dp and converted to pixels in onMeasure; the width is a cap and the height is
     * fixed.
     */
    private static final int VIEW_WIDTH = 320;
    private static final int VIEW_HEIGHT = 70;

    /**
     * Milliseconds the banner stays after it slides in, or after a release that neither taps nor
     * dismisses.
     */
    private static final int NOTIFICATION_SHOW_TIME = 3000;
    /**
     * Pixels of horizontal travel, in raw screen coordinates, below which a release counts as a
     * tap.
     */
    private static final int TRANSLATION_X_TOUCH_OFFSET = 15;

    /**
     * Raw screen X at ACTION_DOWN; ACTION_MOVE measures the drag offset from this point.
     */
    private float mLastTouchedXPosition = 0;
    /**
     * The X that centers the banner in its parent, set after layout in show(); drags start from it
     * and spring-backs return to it.
     */
    private float mInitialX = 0;

    private View mParent;

    private Bundle mExtras;
    private NotificationHubEventListener eventListener;

    /**
     * Used only to schedule and cancel mHideRunnable.
     */
    private Handler mHandler = new Handler();

    private Animation mOutAnimation;
    private Animation mInAnimation;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private final TextView tvDescription;
    private final TextView tvHour;

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            startAnimation(mOutAnimation);
        }
    };

    public NotificationView(Context context) {
        this(context, null);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this FrameLayout itself, so the findViewById calls below
        // resolve its children.
        inflate(context, R.layout.notification, this);

        mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
        mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        mOutAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (eventListener != null) {
                    eventListener.onNotificationHidden(NotificationView.this);
                }
            }
        });
        mInAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The timer starts only after the slide-in ends, so the banner is fully visible
                // for the whole three seconds.
                mHandler.postDelayed(mHideRunnable, NOTIFICATION_SHOW_TIME);
            }
        });

        TextView tvTitle = findViewById(R.id.notification_title);
        tvDescription = findViewById(R.id.notification_description);
        tvHour = findViewById(R.id.notification_hour);

        tvTitle.setText(getContext().getString(R.string.app_name));

        setOnTouchListener(this);

        // Hidden until show() is called.
        setVisibility(INVISIBLE);
    }

    public void show(Bundle data, View parent, NotificationHubEventListener listener) {

        mParent = parent;
        mExtras = data;
        this.eventListener = listener;

        tvDescription.setText(data.getString("message", ""));
        tvHour.setText(dateFormat.format(new Date()));

        setVisibility(VISIBLE);

        startAnimation(mInAnimation);

        // Center horizontally in the parent once the view has been laid out
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so both widths are known after layout; the arithmetic is integer.
                // Example: a parent of 1080 px and a banner of 840 px give X = 540 - 420 = 120.
                mInitialX = mParent.getWidth() / 2 - getWidth() / 2;
                setX(mInitialX);
            }
        });
    }


    @Override
    public boolean onTouch(View v,  MotionEvent event) {
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels the pending auto-hide so the banner stays while the finger is down.
                mHandler.removeCallbacks(mHideRunnable);
                mLastTouchedXPosition = event.getRawX();
                animate().scaleX(0.9f).scaleY(0.9f).start();
                break;

            case MotionEvent.ACTION_UP:
                // A small horizontal movement counts as a tap
                if (Math.abs(mLastTouchedXPosition - event.getRawX()) < TRANSLATION_X_TOUCH_OFFSET) {
                    // A tap cancels the system notification whose id is stored in the extras and
                    // resets the cached style builder for its type before reporting the click.
                    int id = mExtras.getInt("notificationId");
                    NotificationHandler.getInstance(getContext()).cancelNotification(id);
                    NotificationStyleBuilderFactory.clearStyleBuilderForNotificationType(mExtras.getString("NotificationType",""));

                    if (eventListener != null) {
                        eventListener.onNotificationClicked(this, mExtras);
                    }
                }
                // Swiped far enough sideways: dismiss
                else if (getXRelativePosition(getX()) > getWidth() / 2 ||
                        getXRelativePosition(getX()) + getWidth() < getWidth() / 2) {

                    // A dismissal reports the banner as hidden at once, with no slide-out.
                    // Example: with a width of 840, a release 500 px from the centered X is beyond
                    // 420, so the banner is dismissed.
                    if (eventListener != null) {
                        eventListener.onNotificationHidden(NotificationView.this);
                    }

                } else {
                    // Otherwise the banner springs back: scale returns to 1, it overshoots back
                    // toward mInitialX at full alpha, and the hide timer is re-armed.
                    animate().scaleX(1f).scaleY(1f).start();
                    animate()
                            .translationX(mInitialX)
                            .setInterpolator(new OvershootInterpolator(2))
                            .alpha(1)
                            .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));

                    mHandler.postDelayed(mHideRunnable, NOTIFICATION_SHOW_TIME);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away: restore the banner and re-arm the auto-hide.
                animate().scaleX(1f).scaleY(1f).start();
                setX(mInitialX);
                setAlpha(1);
                mHandler.postDelayed(mHideRunnable, NOTIFICATION_SHOW_TIME);
                break;

            case MotionEvent.ACTION_MOVE:
                // The banner follows the finger by the raw-X change since touch down, and its
                // alpha fades with that distance.
                setX(mInitialX + (event.getRawX() - mLastTouchedXPosition));
                setAlpha(calculateAlphaForPosition(Math.abs(mInitialX + (event.getRawX() - mLastTouchedXPosition))));
                break;
        }

        // Returning true consumes every event, so this view receives the whole gesture.
        return true;
    }

    /**
     * Alpha falls linearly from 1 at the centered position to 0 at half the banner's width away.
     * Example: with a width of 840, a move of 210 px gives 1 - 210/420 = 0.75; farther moves give
     * values below 0.
     */
    private float calculateAlphaForPosition(float posX) {
        return 1 - getXRelativePosition(posX) / (getWidth() / 2);
    }

    /**
     * Returns the distance in pixels from posX to the centered X, recomputed from the current
     * widths instead of read from mInitialX.
     */
    private float getXRelativePosition(float posX) {
        return Math.abs(posX - (mParent.getWidth() / 2 - getWidth() / 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: the width is capped at 320 dp and the height is forced to
        // exactly 70 dp.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(), VIEW_WIDTH), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(), VIEW_HEIGHT), MeasureSpec.EXACTLY)
        );
    }

}
