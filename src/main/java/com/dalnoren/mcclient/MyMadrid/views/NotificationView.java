/*
 * A card that slides in from the top with the app name, a message and the time it was shown, then
 * slides out by itself after three seconds. show stores the parent, notification and listener and
 * starts the in-animation. When that ends, mHideRunnable is posted with a delay; it plays the
 * out-animation, whose end reports the card hidden to the listener. A touch cancels that timer and
 * lets the user drag the card sideways while it fades. On release the drag counts as a click,
 * reports the card hidden at once, or snaps it back.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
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
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.SimpleAnimationListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationView extends FrameLayout implements View.OnTouchListener {

    private float mLastTouchedXPosition = 0;
    private float mInitialX = 0;
    private View mParent;
    private PushNotification mPushNotification;
    /**
     * Created on the thread that builds the view, so the delayed hide runs on that thread's
     * looper.
     */
    private Handler mHandler = new Handler();
    private NotificationHubEventListener eventListener;
    /**
     * Locale.US keeps the HH:mm digits the same whatever the device locale. The time is taken when
     * show is called.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final TextView tvDescription;
    private final TextView tvHour;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: width is capped at 320 dp and height fixed at 70 dp, both
        // converted to pixels.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(), VIEW_WIDTH), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(), VIEW_HEIGHT), MeasureSpec.EXACTLY)
        );
    }

    public NotificationView(Context context) {
        this(context, null);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.notification, this);

        mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
        mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);

        mOutAnimation.setAnimationListener(new SimpleAnimationListener(){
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
                // The auto-hide countdown starts only once the card has fully slid in.
                mHandler.postDelayed(mHideRunnable, NOTIFICATION_SHOW_TIME);
            }
        });

        TextView tvTitle = findViewById(R.id.notification_title);
        tvDescription = findViewById(R.id.notification_description);
        tvHour = findViewById(R.id.notification_hour);

        tvTitle.setText(getContext().getString(R.string.app_name));

        setOnTouchListener(this);

        // Stays hidden until show sets the text and makes it visible.
        setVisibility(INVISIBLE);
    }

    /**
     * Call this to show the current push notification onto the parent {@link View} with the {@link NotificationHubEventListener} that will
     * handle events from this {@link View}.
     * @param pushNotification
     * @param parent
     * @param eventListener
     */
    public void show(PushNotification pushNotification, View parent, NotificationHubEventListener eventListener) {
        mParent = parent;
        mPushNotification = pushNotification;
        this.eventListener = eventListener;
        tvDescription.setText(pushNotification.getMessage());
        tvHour.setText(dateFormat.format(new Date()));
        setVisibility(VISIBLE);
        startAnimation(mInAnimation);
        // Posted so it runs after layout, when both widths are known. Integer halves are used: a
        // 1080 px parent and a 960 px card give an x of 540 - 480 = 60, the position that drags
        // start from and snap-backs return to.
        post(() -> {
            setX(mInitialX = mParent.getWidth() / 2 - getWidth() / 2);
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        switch (motion.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching cancels the auto-hide. The snap-back and cancel branches re-arm it.
                mHandler.removeCallbacks(mHideRunnable);
                mLastTouchedXPosition = motion.getRawX();
                animate().scaleX(0.9f).scaleY(0.9f).start();
                break;
            case MotionEvent.ACTION_MOVE:
                // The card follows the finger by the raw horizontal distance since the press,
                // measured from the centred position.
                setX(mInitialX + motion.getRawX() - mLastTouchedXPosition);
                // Alpha is one minus the distance from centre over half the width: a 960 px card
                // dragged 240 px gives 1 - 240 / 480 = 0.5.
                setAlpha(calculateAlphaForPosition(Math.abs(mInitialX + motion.getRawX() - mLastTouchedXPosition)));
                break;
            // On release, less than 15 raw pixels of travel counts as a tap. Otherwise, a distance
            // from centre above half the width, such as 500 px on a 960 px card, reports the card
            // hidden at once without the slide-out, and anything shorter snaps back. Only the
            // snap-back re-arms the hide timer.
            case MotionEvent.ACTION_UP:
                //The view wasnt' moved, notify the click listener
                if (Math.abs(mLastTouchedXPosition - motion.getRawX()) < TRANSLATION_X_TOUCH_OFFSET) {
                    if (eventListener != null) {
                        eventListener.onNotificationClicked(this, mPushNotification);
                    }
                } else if (getXRelativePosition(getX()) > getWidth()/2 ||
                        getXRelativePosition(getX()) + getWidth() < getWidth()/2) {
                    if (eventListener != null) {
                        eventListener.onNotificationHidden(NotificationView.this);
                    }
                } else {
                    animate().scaleX(1f).scaleY(1f).start();
                    animate().translationX(mInitialX).setInterpolator(new OvershootInterpolator(2)).alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    mHandler.postDelayed(mHideRunnable, NOTIFICATION_SHOW_TIME);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away: restore the card and re-arm the auto-hide.
                animate().scaleX(1f).scaleY(1f).start();
                setX(mInitialX);
                setAlpha(1f);
                mHandler.postDelayed(mHideRunnable, NOTIFICATION_SHOW_TIME);
                break;
        }
        // Consuming every event keeps the whole gesture, including MOVE and UP, coming to this
        // view.
        return true;
    }

    private float calculateAlphaForPosition(float x) {
        return 1f - getXRelativePosition(x) / (getWidth()/2);
    }

    private float getXRelativePosition(float x) {
        // Distance in pixels between x and the centred x that show computed.
        return Math.abs(x - (mParent.getWidth() / 2 - getWidth() / 2));
    }

    private Animation mOutAnimation;
    private Animation mInAnimation;

    private static final int VIEW_HEIGHT = 70;
    private static final int VIEW_WIDTH = 320;

    /**
     * Milliseconds the card stays after sliding in or after a snap-back.
     */
    private static final int NOTIFICATION_SHOW_TIME = 3*1000;

    /**
     * Compared against raw screen pixels, not dp.
     */
    private static final int TRANSLATION_X_TOUCH_OFFSET = 15;

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Only starts the slide-out. The hub is told through the out-animation's end callback.
            startAnimation(mOutAnimation);
        }
    };

}
