/*
 * Draws a full-screen layer over a host Activity. The layer has a floating button that opens and
 * closes a social panel (a carousel of sounds and group photo, plus a friends bar), call controls,
 * and short popups shown on the button. The host must forward onResume, onPause, onBackPressed and
 * onActivityResult_2; the engine listener registered on each resume drives call-status refreshes
 * and popups. Click handlers, the animation watcher and the lifecycle methods share the flags
 * mAnimating, mPanelShown and mActive and the two popup counters. With injected auth, a Facebook
 * token is registered, then used to log in, then a completion step runs; each failed step is
 * retried after 5 s through mPendingRegisterOperation.
 */
package tv.tok;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import tv.tok.friends.FriendsActivity;
import tv.tok.groupphoto.GroupPhotoHelper;
import tv.tok.login.FacebookLoginActivity;
import tv.tok.login.TokTvLoginCallback;
import tv.tok.profile.ProfileActivity;
import tv.tok.sound.Sounds;
import tv.tok.utils.ActivityUtils;
import tv.tok.utils.StringUtils;
import tv.tok.view.Carousel;
import tv.tok.view.FriendsBar;
import tv.tok.view.Notifcation_UserView;
import tv.tok.view.anim.FadeInViewAnimation;
import tv.tok.view.anim.FadeOutViewAnimation;
import tv.tok.view.anim.MoveViewAnimation;
import tv.tok.view.anim.PopInViewAnimation;
import tv.tok.view.anim.PopOutViewAnimation;
import tv.tok.view.anim.SlideDirection;
import tv.tok.view.anim.SlideInViewAnimation;
import tv.tok.view.anim.SlideOutViewAnimation;
import tv.tok.view.anim.ViewAnimation;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.TokTvXmppClient;
import tv.tok.xmpp.XmppRequestCallback;
import tv.tok.xmpp.data.UserDataStorageManager;
import tv.tok.xmpp.profile.UserProfileManager;
import tv.tok.xmpp.providers.FacebookProvider;
import tv.tok.xmpp.requests.XmppRequest;

/**
 * Holds the host Activity for inflating, reading styled attributes, launching screens and reading
 * preferences. The view is attached to the Activity only on the first onResume, not at
 * construction.
 */
class TokTvOverlay extends FrameLayout {
	/**
	 * Request code for the friend picker started in onInviteFriend; onActivityResult_2 claims only
	 * this code and leaves any other result to the host.
	 */
	private static final int REQUEST_CODE_FRIEND_PICKER = 42421;

	private Activity mActivity;
	private TokTvEngine mTokTvEngine;
	private AnimationWatcher mAnimationWatcher;
	/**
	 * Guards addContentView so repeated resumes attach this view only once; adding a view that
	 * already has a parent throws.
	 */
	private boolean mAdded;
	/**
	 * True between onResume and onPause; it gates retry scheduling, the pop animations of the
	 * closed button and the UI refresh after an injected login.
	 */
	private boolean mActive;
	/**
	 * Kept by AnimationWatcher: true while at least one watched animation runs. Click handlers and
	 * back handling ignore input while it is set, so a panel toggle cannot start in the middle of
	 * another.
	 */
	private boolean mAnimating;
	/**
	 * Flipped at the start of show/hide rather than when the animations end, so it holds the
	 * target state while the panel is still moving.
	 */
	private boolean mPanelShown;
	private View mBackground;
	private View mPanel;
	/**
	 * The same button exists three times: the closed copy the user taps, the open copy placed by
	 * the layout for the open panel, and an animating copy that is moved between the two during a
	 * toggle.
	 */
	private RelativeLayout mButton_PanelClosed;
	private RelativeLayout mButton_PanelOpen;
	private RelativeLayout mButton_PanelAnimating;
	private Carousel mCarousel;
	private FriendsBar mFriendsBar;
	private View mCallControlsContainer;
	/**
	 * Mirrors the visibility of the call controls, so visibility and keep-screen-on change only on
	 * a transition into or out of a call.
	 */
	private boolean mCallControlsShown;
	private View mCloseCall;
	private ImageView mMuteMic;
	/**
	 * Each counter is set to 3 when a popup is placed on the three button copies, and each copy's
	 * 5 s rollback decrements it; while either counter is above 0, no new popup of either kind
	 * starts.
	 */
	private int mFriendConnectedPopUpShown;
	private int mGroupPhotoPreviewPopupShown;
	private TokTvProgressDialog mProgressDialog;
	/**
	 * onPause clears it, but doInjectedLogin can store it while inactive, so onResume posts
	 * whatever is left after 5 s.
	 */
	private Runnable mPendingRegisterOperation; // retry scheduled after a failed injected registration or login

	@SuppressWarnings(value={"deprecation"})
	public TokTvOverlay(Activity activity) {
    	super(activity);
		mActivity = activity;
		mAdded = false;
		mActive = false;
		mAnimating = false;
		mPanelShown = false;
		mCallControlsShown = false;
		mFriendConnectedPopUpShown = 0;
		mGroupPhotoPreviewPopupShown = 0;
		mAnimationWatcher = new AnimationWatcher();
		mTokTvEngine = TokTvEngine.getInstance();
	
		// Inflates directly into this layout; every findViewById below depends on the ids in
		// toktv_overlay.
		LayoutInflater.from(mActivity).inflate(R.layout.toktv_overlay, this, true);

		mBackground = (View)findViewById(R.id.toktv_background);
		mBackground.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the dimmed background closes the panel only when no toggle animation is
				// running.
				if (!mAnimating) {
					hideSocialPanel();
				}
			}
		});
		mBackground.setVisibility(View.INVISIBLE);

		mPanel = (View)findViewById(R.id.toktv_panel);
		mPanel.setVisibility(View.INVISIBLE);

		mButton_PanelClosed = (RelativeLayout)findViewById(R.id.toktv_button_panelclosed);
		mButton_PanelClosed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a stored account, tapping the button starts login instead of opening the
				// panel.
				if (!UserDataStorageManager.getInstance().accountDefined(mActivity)) {
					startLoginProcedure();
				} else if ((!mAnimating) && (!mPanelShown)) {
					showSocialPanel();
				}
			}
		});
		mButton_PanelClosed.setVisibility(View.INVISIBLE);

		mButton_PanelOpen = (RelativeLayout)findViewById(R.id.toktv_button_panelopen);
		mButton_PanelOpen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if ((!mAnimating) && (mPanelShown)) {
					hideSocialPanel();
				}
			}
		});
		mButton_PanelOpen.setVisibility(View.INVISIBLE);

		mButton_PanelAnimating = (RelativeLayout)findViewById(R.id.toktv_button_panelanimating);
		mButton_PanelAnimating.setVisibility(View.INVISIBLE);

		// All three copies get the same look; only the closed copy gets the themed position and
		// margins.
		adaptButtonStyle(mButton_PanelClosed, mButton_PanelOpen, mButton_PanelAnimating);
		adaptButtonStyle_ClosedOne(mButton_PanelClosed);

		mCarousel = (Carousel)findViewById(R.id.toktv_carousel);
		mCarousel.setListener(new Carousel.Listener() {
			@Override
			public void onSoundPlayed(String sound) {
				TokTvOverlay.this.onSoundPlayed(sound);
			}

			@Override
			public void onGroupPhoto() {
				launchSocialPhoto();
			}

			@Override
			public void onTouch() {				
			}
		});


		mFriendsBar = (FriendsBar) findViewById(R.id.toktv_friendsbar);
		mFriendsBar.setListener(new FriendsBarListener());

		mCallControlsContainer = findViewById(R.id.toktv_call_controls);
		// Hidden until updateCallStatusUI sees an active call.
		mCallControlsContainer.setVisibility(View.GONE);

		mCloseCall = mCallControlsContainer.findViewById(R.id.toktv_closecall);
		mCloseCall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mTokTvEngine.endCall();
			}
		});

		mMuteMic = (ImageView) mCallControlsContainer.findViewById(R.id.toktv_mutemic);
		mMuteMic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The icon shows the opposite of the current state: muted shows
				// toktv_ic_unmutemic, unmuted shows toktv_ic_mutemic. updateCallStatusUI uses the
				// same pairing.
				if (Globals.MUMBLE_CONTROLLER.isMuted()) {
					Globals.MUMBLE_CONTROLLER.setMuted(false);
					mMuteMic.setImageResource(R.drawable.toktv_ic_mutemic);
				} else {
					Globals.MUMBLE_CONTROLLER.setMuted(true);
					mMuteMic.setImageResource(R.drawable.toktv_ic_unmutemic);
				}
			}
		});
	}
	
	public void onResume() {
		// A new listener object is handed to the engine on every resume.
		mTokTvEngine.onActivityResume(mActivity, new MyTokTvEngineListener());

		if (!mAdded) {
			mActivity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mAdded = true;
		}

		// Login handling runs only when no account is stored: forced bundled auth opens the login
		// screen right away, and injected auth consumes a token that was parked in preferences.
		if (!UserDataStorageManager.getInstance().accountDefined(mActivity)) {
			if (TokTvAuthType.BUNDLED_AND_FORCED.equals(TokTv.getAuthType())) {
				startLoginProcedure();
			} else if (TokTvAuthType.INJECTED.equals(TokTv.getAuthType())) {
				SharedPreferences prefs = Globals.getEnvironmentPreferences(mActivity);
				if (prefs.getBoolean("toktv.hasPendingFacebookAuthToken", false)) {
					// The flag can be set with no token string, in which case null is passed on
					// and handleInjectedFacebookToken only drops the cached token.
					String fbToken = prefs.getString("toktv.pendingFacebookAuthToken", null);
					onInjectedFacebookAuthTokenChanged(fbToken);
					SharedPreferences.Editor editor = prefs.edit();
					// Both keys are removed after handling, so a parked token is processed once.
					editor.remove("toktv.hasPendingFacebookAuthToken");
					editor.remove("toktv.pendingFacebookAuthToken");
					editor.commit();
				}
			}
		}

		mActive = true;

		if (mPendingRegisterOperation != null) {
			// Reposts a retry left over from a failure that happened while paused, again with a
			// 5000 ms delay.
			postDelayed(mPendingRegisterOperation, 5000);
		}

		// deferred to the UI message queue
		post(new Runnable() {
			@Override
			public void run() {
				updateProfile();
				updateCallStatusUI();
				onButtonVisibilityChanged();
			}
		});
    }

	/**
	 * mActive is cleared first, so callbacks arriving after this point do not schedule new retries
	 * through the mActive checks.
	 */
	public void onPause() {
		mActive = false;
		mTokTvEngine.onActivityPause(mActivity);

		if (mPendingRegisterOperation != null) {
			removeCallbacks(mPendingRegisterOperation);
			mPendingRegisterOperation = null;
		}
	}

    public void onDestroy() {
    }
    
    /**
     * Consumes back only while the panel is open and still. The friends bar gets the first chance
     * to handle it; only if it declines does the panel close. Either way, true is returned.
     */
    public boolean onBackPressed() {
    	boolean handled = false;

    	if ((!mAnimating) && (mPanelShown)) {
			if (!mFriendsBar.onBackPressed()) {
				hideSocialPanel();
			}
    		handled = true;
    	}

    	return handled;
    }

	/**
	 * Returns true for the friend-picker code even when the result is cancelled. On RESULT_OK the
	 * intent must carry a "users" String array of JIDs.
	 */
	public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
		boolean handled = false;

		if (requestCode == REQUEST_CODE_FRIEND_PICKER) {
			handled = true;
			if (resultCode == Activity.RESULT_OK) {
				callFriends(data.getStringArrayExtra("users"));
			}
		}

		return handled;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

    @SuppressWarnings(value={"deprecation"})
	private void adaptButtonStyle(View... buttons) {
		Resources res = mActivity.getResources();
    	int[] attrs = new int[] { R.attr.toktvButtonBackground, R.attr.toktvButtonShadow, R.attr.toktvButtonIcon };
    	TypedArray arr = mActivity.obtainStyledAttributes(R.style.TokTv_Button, attrs);
    	int bgColor = arr.getColor(0, 0xffffffff);
    	boolean shadow = arr.getBoolean(1, true);
    	int iconType = arr.getInteger(2, 1);
    	arr.recycle();

    	// Drawable pre-processing for reuse
    	GradientDrawable bg = (GradientDrawable) res.getDrawable(R.drawable.toktv_button_bg);
    	bg.setColor(bgColor);
    	GradientDrawable shadowDrawable = (GradientDrawable) res.getDrawable(R.drawable.toktv_button_shadow);
    	// The radius is half the rounded shadow side, e.g. a side of 40.6 px rounds to 41, giving
    	// a radius of 20.5.
    	shadowDrawable.setGradientRadius(Math.round(res.getDimension(R.dimen.toktv_button_shadow_side)) / 2.0f);

    	// Drawable apply
    	for (View button : buttons) {
        	ImageView iv_shadow = (ImageView)button.findViewById(R.id.toktv_button_shadow);
        	if (shadow) {
        		iv_shadow.setImageDrawable(shadowDrawable);
        	} else {
        		// With the shadow disabled, the shadow image is removed from layout instead of
        		// being left empty.
        		iv_shadow.setVisibility(View.GONE);
        	}

        	ImageView iv_bg = (ImageView)button.findViewById(R.id.toktv_button_background);
        	iv_bg.setImageDrawable(bg);
        	ImageView iv_icon = (ImageView)button.findViewById(R.id.toktv_button_icon);
        	// Icon style 2 selects the second drawable; any other value falls back to style 1.
        	if (iconType == 2) {
        		iv_icon.setImageResource(R.drawable.toktv_button_style_2);
        	} else {
        		iv_icon.setImageResource(R.drawable.toktv_button_style_1);
        	}
    	}
    }

    /**
     * Position and margin rules are added to the existing RelativeLayout params of the closed
     * button, so they combine with any rules already set by the layout.
     */
    private void adaptButtonStyle_ClosedOne(View button) {
    	int[] attrs = new int[] { R.attr.toktvButtonPosition, R.attr.toktvButtonMargin, R.attr.toktvButtonMarginLeft, R.attr.toktvButtonMarginTop,
    			R.attr.toktvButtonMarginRight, R.attr.toktvButtonMarginBottom };
    	TypedArray arr = mActivity.obtainStyledAttributes(R.style.TokTv_Button, attrs);
    	// low byte: horizontal position, second byte: vertical position (1 = start, 3 = end, otherwise centered)
    	int pos = arr.getInteger(0, 0x0302);
    	int margin = Math.round(arr.getDimension(1, 0));
    	// Each side margin falls back to the general margin, which itself defaults to 0.
    	int marginL = Math.round(arr.getDimension(2, margin));
    	int marginT = Math.round(arr.getDimension(3, margin));
    	int marginR = Math.round(arr.getDimension(4, margin));
    	int marginB = Math.round(arr.getDimension(5, margin));
    	arr.recycle();

    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mButton_PanelClosed.getLayoutParams();

    	// With the default 0x0302, hpos = 0x02 (centered horizontally) and vpos = 0x03 (aligned to
    	// the bottom).
    	int hpos = pos & 0xff;
    	int vpos = (pos & 0xff00) >> 8;

    	switch (hpos) {
    	case 1:
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    		break;
    	case 3:
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		break;
    	default:
    		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    		break;
    	}
    	switch (vpos) {
    	case 1:
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    		break;
    	case 3:
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    		break;
    	default:
    		params.addRule(RelativeLayout.CENTER_VERTICAL);
    		break;
    	}

    	params.setMargins(marginL, marginT, marginR, marginB);
    	button.setLayoutParams(params);
    }

    /**
     * Does nothing if the host has hidden the button or the panel is already open.
     */
    void showSocialPanel() {
    	if (TokTv.getButtonVisibility() == false) {
			return;
    	}

		if (!mPanelShown) {
			mPanelShown = true;

			// Animation is performed on a "panel button", instead of the clicked one, to keep button visible over the rest of the elements.
			// Steps:
			//   1) calculation of translation to be applied to "panel button" in order to be placed exactly over the clicked button,
			//   2) adjustment of "panel button" to make it visible over the clicked button in the right position.

			int[] coords1 = new int[2];
			int[] coords2 = new int[2];
			int[] coords3 = new int[2];

			mButton_PanelClosed.getLocationInWindow(coords1);
			mButton_PanelOpen.getLocationInWindow(coords2);
			mButton_PanelAnimating.getLocationInWindow(coords3);
			// Offset from the closed copy to the open copy in window coordinates, e.g. closed at
			// (1000, 600) and open at (1000, 200) give dx = 0 and dy = -400.
			int dx = coords2[0] - coords1[0];
			int dy = coords2[1] - coords1[1];

			// Moves the animating copy onto the closed copy by adding the window-space difference
			// to its own X/Y, e.g. animating at (20, 30) and closed at (1000, 600) shift it by
			// (980, 570).
			mButton_PanelAnimating.setX(mButton_PanelAnimating.getX() + (coords1[0] - coords3[0]));
			mButton_PanelAnimating.setY(mButton_PanelAnimating.getY() + (coords1[1] - coords3[1]));
			mButton_PanelAnimating.setVisibility(View.VISIBLE);
			mButton_PanelClosed.setVisibility(View.INVISIBLE);

			// Each animation gets the watcher as both before and after callback, so mAnimating
			// stays set until the last of the three finishes.
			FadeInViewAnimation.create(mBackground, mAnimationWatcher, mAnimationWatcher).start();

			int duration_ms = getResources().getInteger(R.integer.toktv_overlay_toggle_duration);
			Interpolator interpolator = new DecelerateInterpolator();
			SlideInViewAnimation.create(mPanel, SlideDirection.BOTTOM, duration_ms, interpolator, mAnimationWatcher, mAnimationWatcher).start();
			MoveViewAnimation.create(mButton_PanelAnimating, dx, dy, duration_ms, interpolator, mAnimationWatcher, mAnimationWatcher).addAfterCallback(
					new ViewAnimation.AfterCallback() {
						@Override
						public void onAfterAnimation(ViewAnimation animation) {
							// The open copy appears only after the move ends, in the spot where
							// the animating copy stopped.
							mButton_PanelAnimating.setVisibility(View.INVISIBLE);
							mButton_PanelOpen.setVisibility(View.VISIBLE);
						}
					}).start();
		}
    }

    /**
     * Mirrors showSocialPanel: the animating copy starts over the open copy and moves by the
     * open-to-closed offset.
     */
    void hideSocialPanel() {
    	if (mPanelShown) {
			mPanelShown = false;

			// Animation is performed on a "panel button", instead of the clicked one, to keep button visible over the rest of the elements.
			// Steps:
			//   1) calculation of translation to be applied to "panel button" in order to be placed exactly over the clicked button,
			//   2) adjustment of "panel button" to make it visible over the clicked button in the right position.

			int[] coords1 = new int[2];
			int[] coords2 = new int[2];
			int[] coords3 = new int[2];

			mButton_PanelClosed.getLocationInWindow(coords1);
			mButton_PanelOpen.getLocationInWindow(coords2);
			mButton_PanelAnimating.getLocationInWindow(coords3);
			int dx = coords1[0] - coords2[0];
			int dy = coords1[1] - coords2[1];

			mButton_PanelAnimating.setX(mButton_PanelAnimating.getX() + (coords2[0] - coords3[0]));
			mButton_PanelAnimating.setY(mButton_PanelAnimating.getY() + (coords2[1] - coords3[1]));
			mButton_PanelAnimating.setVisibility(View.VISIBLE);
			mButton_PanelOpen.setVisibility(View.INVISIBLE);

			FadeOutViewAnimation.create(mBackground, mAnimationWatcher, mAnimationWatcher).start();

			int duration_ms = getResources().getInteger(R.integer.toktv_overlay_toggle_duration);
			Interpolator interpolator = new AccelerateInterpolator();
			SlideOutViewAnimation.create(mPanel, SlideDirection.BOTTOM, duration_ms, interpolator, mAnimationWatcher, mAnimationWatcher).start();
			MoveViewAnimation.create(mButton_PanelAnimating, dx, dy, duration_ms, interpolator, mAnimationWatcher, mAnimationWatcher).addAfterCallback(
					new ViewAnimation.AfterCallback() {
						@Override
						public void onAfterAnimation(ViewAnimation animation) {
							mButton_PanelAnimating.setVisibility(View.INVISIBLE);
							// Visibility is checked again because the host may have hidden the
							// button during the animation.
							if (TokTv.getButtonVisibility()) {
								mButton_PanelClosed.setVisibility(View.VISIBLE);
							}
						}
					}).start();
		}
    }

    void toggleSocialPanel() {
		if (mPanelShown) {
			hideSocialPanel();
		} else {
			showSocialPanel();
		}
    }

	boolean isSocialPanelShown() {
		return mPanelShown;
	}
    
    /**
     * Skips when the button is hidden, when a call is in progress, or while either popup is still
     * counting down.
     */
    private void showFriendConnectedPopUp(TokTvUser user) {
    	if (    TokTv.getButtonVisibility() == false ||
    			(Globals.CALL_CONTROLLER.isInCall() && mFriendConnectedPopUpShown == 0) ||
    			mFriendConnectedPopUpShown > 0 ||
    			mGroupPhotoPreviewPopupShown > 0 ) {
    		return;
    	}

    	UserProfileManager profManager = UserProfileManager.getInstance();

		byte[] jpeg = profManager.loadCachedUserPicture(user);
		// Without a cached picture, no popup is shown and the counter stays at 0.
		if (jpeg == null || jpeg.length == 0) {
			return;
		}

		Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// 3 matches the three calls below; each schedules one decrement after 5000 ms.
		mFriendConnectedPopUpShown = 3;
		showFriendConnectedPopUp(bitmap, mButton_PanelOpen);
		showFriendConnectedPopUp(bitmap, mButton_PanelClosed);
		showFriendConnectedPopUp(bitmap, mButton_PanelAnimating);
		Sounds.playResource(Globals.CONTEXT, 1, R.raw.notify);
    }

    /**
     * Adds the picture centered on one button copy. It fades in only if that copy is visible;
     * hidden copies switch instantly, so whichever copy becomes visible during the 5 s already
     * shows the picture.
     */
    private void showFriendConnectedPopUp(final Bitmap bitmap, final RelativeLayout button) {
		final View buttonHandleView = button.findViewById(R.id.toktv_button_handle);
		final Notifcation_UserView friendPreviewView = new Notifcation_UserView(mActivity);
		final Runnable rollbackRoutine = new Runnable() {
			@Override
			public void run() {
				hideFriendConnectedPopUp(button, friendPreviewView);
				mFriendConnectedPopUpShown--;
			}
		};

		friendPreviewView.setPicture(bitmap);
		friendPreviewView.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		button.addView(friendPreviewView, params);

		if (button.getVisibility() == View.VISIBLE) {
			FadeInViewAnimation.create(friendPreviewView).start();
			FadeOutViewAnimation.create(buttonHandleView).start();
		} else {
			buttonHandleView.setVisibility(View.INVISIBLE);
			friendPreviewView.setVisibility(View.VISIBLE);
		}

		// The rollback is posted on the button itself, which puts the picture back and decrements
		// the shared counter.
		button.postDelayed(rollbackRoutine, 5000);    	
    }

    /**
     * On a visible copy, the picture is removed only after its fade-out completes; on a hidden
     * copy, the handle is restored and the picture removed at once.
     */
    private void hideFriendConnectedPopUp(final RelativeLayout button,
    		final Notifcation_UserView friendPreviewView) {

    	final View buttonHandleView = button.findViewById(R.id.toktv_button_handle);

    	if (button.getVisibility() == View.VISIBLE) {
    		FadeInViewAnimation.create(buttonHandleView).start();
    		FadeOutViewAnimation.create(friendPreviewView, null, new ViewAnimation.AfterCallback() {
				@Override
				public void onAfterAnimation(ViewAnimation animation) {
					button.removeView(friendPreviewView);
				}
			}).start();
    	} else {
    		buttonHandleView.setVisibility(View.VISIBLE);
    		button.removeView(friendPreviewView);
    	}
    }

    private void showGroupPhotoPreviewPopUp() {
    	if (TokTv.getButtonVisibility() == false ||
    			mFriendConnectedPopUpShown > 0 ||
    			mGroupPhotoPreviewPopupShown > 0) {
    		return;
    	}

    	// The background is requested at the preview width in pixels; a null bitmap means no popup
    	// and no shutter sound.
    	Bitmap bitmap = GroupPhotoHelper.getCurrentBackground(mActivity,
    			Math.round(getResources().getDimension(R.dimen.toktv_groupphoto_preview_width)));

    	if (bitmap != null) {
    		mGroupPhotoPreviewPopupShown = 3;
    		showGroupPhotoPreviewPopUp(bitmap, mButton_PanelOpen);
    		showGroupPhotoPreviewPopUp(bitmap, mButton_PanelClosed);
    		showGroupPhotoPreviewPopUp(bitmap, mButton_PanelAnimating);
    		Sounds.playResource(Globals.CONTEXT, 1, R.raw.camera_shutter);
    	}
    }

    /**
     * Unlike the friend popup, this one starts GONE and fades in only after the handle has faded
     * out, so the two never overlap. Tapping it opens the social photo screen through the engine.
     */
    private void showGroupPhotoPreviewPopUp(final Bitmap bitmap, final RelativeLayout button) {
		final View buttonHandleView = button.findViewById(R.id.toktv_button_handle);
		final View popupView = LayoutInflater.from(mActivity).inflate(R.layout.toktv_groupphoto_preview_popup, button, false);
		final Runnable rollbackRoutine = new Runnable() {
			@Override
			public void run() {
				hideGroupPhotoPreviewPopUp(button, popupView);
				mGroupPhotoPreviewPopupShown--;
			}
		};

		((ImageView)popupView.findViewById(R.id.toktv_groupphoto_preview_iv)).setImageBitmap(bitmap);
		popupView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TokTvEngine.getInstance().launchSocialPhoto();
			}
		});
		popupView.setVisibility(View.GONE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		button.addView(popupView, params);
		button.invalidate();

		if (button.getVisibility() == View.VISIBLE) {
			FadeOutViewAnimation.create(buttonHandleView, null, new ViewAnimation.AfterCallback() {
				@Override
				public void onAfterAnimation(ViewAnimation animation) {
					FadeInViewAnimation.create(popupView).start();
				}
			}).start();
		} else {
			buttonHandleView.setVisibility(View.INVISIBLE);
			popupView.setVisibility(View.VISIBLE);
		}

		button.postDelayed(rollbackRoutine, 5000);
	}

	/**
	 * Reverse of the show sequence on a visible copy: the popup fades out and is removed, then the
	 * handle fades back in.
	 */
	private void hideGroupPhotoPreviewPopUp(final RelativeLayout button, final View popupView) {
		final View buttonHandleView = button.findViewById(R.id.toktv_button_handle);

		if (button.getVisibility() == View.VISIBLE) {
			FadeOutViewAnimation.create(popupView, null, new ViewAnimation.AfterCallback() {
				@Override
				public void onAfterAnimation(ViewAnimation animation) {
					button.removeView(popupView);
					FadeInViewAnimation.create(buttonHandleView).start();
				}
			}).start();
		} else {
			buttonHandleView.setVisibility(View.VISIBLE);
			button.removeView(popupView);
		}
	}

    /**
     * A null sound from the carousel is ignored; otherwise it is sent over the audio connection
     * and tracked.
     */
    private void onSoundPlayed(String sound) {
    	if (sound != null) {
        	Globals.MUMBLE_CONTROLLER.sendSound(sound, null);
			TokTvAnalyticsHelper.trackEvent(mActivity, "Social", "Play", sound, null);
    	}
    }

    /**
     * Without an account, the photo action turns into a login request.
     */
    private void launchSocialPhoto() {
		if (UserDataStorageManager.getInstance().accountDefined(mActivity)) {
			TokTvEngine.getInstance().launchSocialPhoto();
			TokTvAnalyticsHelper.trackEvent(mActivity, "Social", "Photo", null, null);
		} else {
			startLoginProcedure();
		}
    }

	/**
	 * The call is ended before the environment preferences are wiped and the XMPP connection is
	 * dropped. Under forced bundled auth, the login screen opens again right away.
	 */
	private void logout() {
		mTokTvEngine.endCall();

		TokTvAnalyticsHelper.trackEvent(mActivity, "User", "Logout", null, null);
		SharedPreferences environmentPrefs = Globals.getEnvironmentPreferences(mActivity);
		// Clearing the environment preferences also erases toktv.injectedFacebookAuthToken, so the
		// next injected token is registered without being compared to the old one.
		environmentPrefs.edit().clear().commit();

		// Unregister the push device token
		String deviceToken = TokTv.getGCMDeviceToken(mActivity);
		// The push token is unregistered only if a valid one exists, and before disconnecting.
		if (StringUtils.validString(deviceToken)) {
			TokTvXmppClient.getInstance().removeDeviceToken(deviceToken, null);
		}
		TokTvXmppClient.getInstance().disconnect();
		mFriendsBar.clearLoggedUser();
		hideSocialPanel();

		if (TokTvAuthType.BUNDLED_AND_FORCED.equals(TokTv.getAuthType())) {
			startLoginProcedure();
		}
    }

	/**
	 * Under injected auth the request goes to the host's handler, and nothing happens if none is
	 * set; any other auth type opens the Facebook login screen sliding in from the bottom.
	 */
	private void startLoginProcedure() {
		if (TokTvAuthType.INJECTED.equals(TokTv.getAuthType())) {
			TokTvInjectedAuthHandler handler = TokTv.getInjectedAuthHandler();
			if (handler != null) {
				handler.onLoginActionRequested();
			}
		} else {
			ActivityUtils.startActivity(mActivity, new Intent(mActivity, FacebookLoginActivity.class));
			mActivity.overridePendingTransition(R.anim.toktv_activity_enter_from_bottom, R.anim.toktv_activity_hold);
		}
	}

	boolean isActive() {
		return mActive;
	}

	/**
	 * While active with the panel closed, the button pops in or out only when its visibility
	 * differs from the requested one. In every other case the closed copy is just hidden, because
	 * the open copy stands in for it while the panel is shown.
	 */
	void onButtonVisibilityChanged() {
		boolean val = TokTv.getButtonVisibility();
		if (mActive && !mPanelShown) {
			int i = mButton_PanelClosed.getVisibility();
			if (val) {
				if (i != View.VISIBLE) {
					PopInViewAnimation.create(mButton_PanelClosed).start();
				}
			} else {
				if (i == View.VISIBLE) {
					PopOutViewAnimation.create(mButton_PanelClosed).start();
				}
			}
		} else {
			mButton_PanelClosed.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Accepts calls from any thread; off the main looper the work is posted, because it touches
	 * views, dialogs and preferences used by the UI.
	 */
	void onInjectedFacebookAuthTokenChanged(final String fbToken) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			handleInjectedFacebookToken(fbToken);
		} else {
			post(new Runnable() {
				@Override
				public void run() {
					handleInjectedFacebookToken(fbToken);
				}
			});
		}
	}

	/**
	 * The token cached after the last successful login decides the path. The same token returns at
	 * once, and a different one logs out first. After that, null only clears the cache, and a
	 * non-null token starts registration. E.g. cached "A" with new "A" returns; cached "A" with
	 * new "B" logs out and then registers "B".
	 */
	private void handleInjectedFacebookToken(final String fbToken) {
		final SharedPreferences prefs = Globals.getEnvironmentPreferences(mActivity);

		String cachedToken = prefs.getString("toktv.injectedFacebookAuthToken", null);
		if (cachedToken != null) {
			if (cachedToken.equals(fbToken)) {
				// previous registration succeded
				return;
			}
			// double check: previous facebook token has changed w.r.t. the previous registration -> logout from ToK.TV
			logout();
		}

		if (fbToken == null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("toktv.injectedFacebookAuthToken");
			editor.commit();
		} else {
			// The completion step stores the token and, if still active, refreshes the profile and
			// call UI, then opens the panel when a handler exists and the button is visible.
			doInjectedFacebookRegistration(fbToken, new Runnable() {
				@Override
				public void run() {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("toktv.injectedFacebookAuthToken", fbToken);
					editor.commit();
					if (mActive) {
						updateProfile();
						updateCallStatusUI();

						if ((TokTv.getInjectedAuthHandler() != null) && (TokTv.getButtonVisibility())) {
							showSocialPanel();
						}
					}
				}
			});
		}
	}

	/**
	 * The progress dialog stays up through registration and the login that follows it.
	 */
	private void doInjectedFacebookRegistration(String fbToken, Runnable doAfter) {
		showProgressDialog();
		TokTvXmppClient.getInstance().facebookRegister(fbToken, null, new InjectedFacebookRegisterCallback(fbToken, doAfter));
	}

	/**
	 * Keeps the token and completion step so a failed registration can be repeated with the same
	 * arguments.
	 */
	private class InjectedFacebookRegisterCallback implements XmppRequestCallback {
		private String token;
		private Runnable doAfter;

		InjectedFacebookRegisterCallback(String fbToken, Runnable doAfter) {
			this.token = fbToken;
			this.doAfter = doAfter;
		}

		@Override
		public void onSuccess(XmppRequest xmppRequest, IQ iqResponse) {
			FacebookProvider.FacebookIQ resp = (FacebookProvider.FacebookIQ) iqResponse;
			String username = resp.username;

			// Process the values
			int posArroba = username.lastIndexOf("@");
			if (posArroba != -1) {
				username = username.substring(0, posArroba).replace("\\40", "@");
			}
			final String lambda_username = username;
			final String lambda_password = resp.password;
			// showProgressDialog inside doInjectedLogin does not open a second dialog, because the
			// registration dialog is still set.
			doInjectedLogin(lambda_username, lambda_password, doAfter);
		}

		@Override
		public void onFailure(String xmppRequest, Exception exception) {
			// Just in case we were in the middle of waiting, dismiss that progress dialog
			dismissProgressDialog();

			exception.printStackTrace();
			if (mActive) {
				mPendingRegisterOperation = new Runnable() {
					@Override
					public void run() {
						mPendingRegisterOperation = null;
						doInjectedFacebookRegistration(token, doAfter);
					}
				};
				postDelayed(mPendingRegisterOperation, 5000);
			}
		}
	}

	/**
	 * Login success only dismisses the dialog; the completion step is run from the data-loaded
	 * callbacks below.
	 */
	private void doInjectedLogin(final String username, final String password, final Runnable doAfter) {
		showProgressDialog();
		TokTvLoginCallback loginCallback = new TokTvLoginCallback(mActivity, username, password, /*allowFullRegistration*/ false) {
			@Override
			public void onSuccess(String xmppRequest) {
				super.onSuccess(xmppRequest);
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String xmppRequest, Exception exception) {
				super.onFailure(xmppRequest, exception);
				dismissProgressDialog();

				// The retry is stored even when inactive, so onResume can post it later; it is
				// posted right away only when active.
				mPendingRegisterOperation = new Runnable() {
					@Override
					public void run() {
						mPendingRegisterOperation = null;
						doInjectedLogin(username, password, doAfter);
					}
				};
				if (mActive) {
					postDelayed(mPendingRegisterOperation, 5000);
				}
			}
		};
		// The completion step is posted after data loading both succeeds and fails, so the token
		// is cached and the UI refreshed either way.
		loginCallback.setDataLoadedCallback(new TokTvLoginCallback.DataLoadedCallback() {
			@Override
			public void onDataLoadingFailure() {
				if (doAfter != null) {
					post(doAfter);
				}
			}

			@Override
			public void onDataLoaded() {
				if (doAfter != null) {
					post(doAfter);
				}
			}
		});
		TokTvXmppClient.getInstance().login(username, password, loginCallback);
	}

	private void updateProfile() {
		if (UserDataStorageManager.getInstance().accountDefined(mActivity)) {
			String email = UserDataStorageManager.getInstance().readEmail(mActivity);
			TokTvUser user = new TokTvUser();
			user.setUser(email.replaceAll("@", "\\\\40") + "@" + Globals.XMPP_SERVER);
			user.setEmail(email);
			mFriendsBar.setLoggedUser(user);
		}
	}

	/**
	 * In a call, it shows the controls and keeps the screen on (once per call), syncs the mute
	 * icon, forces the panel open and fills in call statuses in the friends bar. Outside a call,
	 * it clears the call from the bar and hides the controls.
	 */
	private void updateCallStatusUI() {
		if (Globals.CALL_CONTROLLER.isInCall()) {
			if (!mCallControlsShown) {
				mCallControlsShown = true;
				mCallControlsContainer.setVisibility(View.VISIBLE);
				mCallControlsContainer.setKeepScreenOn(true);
			}

			CallType callType = Globals.CALL_CONTROLLER.getCallType();
			mFriendsBar.setCall(callType);
		   	if (Globals.MUMBLE_CONTROLLER.isMuted()) {
	    		mMuteMic.setImageResource(R.drawable.toktv_ic_unmutemic);
		   	} else {
		   		mMuteMic.setImageResource(R.drawable.toktv_ic_mutemic);
		   	}
	    	if (!mPanelShown) {
	    		showSocialPanel();
	    	}

	    	// The owner lists every invited user, marked CONNECTED only if the same user is in the
	    	// audio user list and WAITING otherwise. An invited participant lists only the audio
	    	// users, all as CONNECTED.
	    	if (CallType.OWNER.equals(callType)) {
				for (TokTvUser friend_in_call : Globals.CALL_CONTROLLER.getInvitedUsers()) {
					FriendsBar.UserStatus status = FriendsBar.UserStatus.WAITING;
					for (TokTvUser audio_friend_in_call : Globals.MUMBLE_CONTROLLER.getUsers()) {
						if (audio_friend_in_call.equals(friend_in_call)) {
							status = FriendsBar.UserStatus.CONNECTED;
							break;
						}
					}
					mFriendsBar.addUserInCall(friend_in_call, status);
					mFriendsBar.setUserInCallStatus(friend_in_call, status);
				}
			} else if (CallType.INVITED.equals(callType)) {
		    	for (TokTvUser friend_in_audio_call: Globals.MUMBLE_CONTROLLER.getUsers()) {
		    		mFriendsBar.addUserInCall(friend_in_audio_call, FriendsBar.UserStatus.CONNECTED);
		    		mFriendsBar.setUserInCallStatus(friend_in_audio_call, FriendsBar.UserStatus.CONNECTED);
				}
			}
		} else {
			mFriendsBar.setCall(null);
			if (mCallControlsShown) {
				mCallControlsShown = false;
				mCallControlsContainer.setVisibility(View.GONE);
				mCallControlsContainer.setKeepScreenOn(false);
			}
		}
	}

	/**
	 * JIDs that do not match a known friend are dropped; if none are left, no call is started.
	 */
	private void callFriends(String[] jidArray) {
		List<TokTvUser> friendList = new ArrayList<TokTvUser>();
		for (String jid : jidArray) {
			TokTvUser friend = TokTvXmppClient.getInstance().getFriendByJid(jid);
			if (friend != null) {
				friendList.add(friend);
			}
		}
		if (friendList.size() > 0) {
			mTokTvEngine.startCall(friendList.toArray(new TokTvUser[friendList.size()]), new TokTvEngine.Callback<Void,Void>() {
				@Override
				public void onSuccess(Void result) {
					updateCallStatusUI();
				}

				@Override
				public void onFailure(Void error) {
					// The failure toast uses the global context rather than the Activity.
					Toast.makeText(Globals.CONTEXT, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Keeps at most one dialog and skips it while the Activity is finishing. If show() throws, the
	 * field stays null, so a later call can try again and dismiss has nothing to close.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null && mActivity != null && !mActivity.isFinishing()) {
			TokTvProgressDialog dialog =  new TokTvProgressDialog(mActivity);
			try {
				dialog.show();
				mProgressDialog = dialog;
			} catch (Throwable e) {
				// the dialog could not be shown
			}
		}
	}

	private void dismissProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}


	///////////////////
	// Listeners
	///////////////////

    private class FriendsBarListener implements FriendsBar.Listener {
		@Override
		public void onLogin() {
			startLoginProcedure();
		}

		@Override
		public void onLogout() {
			logout();
		}

		@Override
		public void onEditProfile() {
			ActivityUtils.startActivity(mActivity, new Intent(mActivity, ProfileActivity.class));
			mActivity.overridePendingTransition(R.anim.toktv_activity_enter_from_bottom, R.anim.toktv_activity_hold);
		}

		/**
		 * The picked users come back only if the host forwards the result to onActivityResult_2.
		 */
		@Override
		public void onInviteFriend() {
			ActivityUtils.startActivityForResult(mActivity, new Intent(mActivity, FriendsActivity.class), REQUEST_CODE_FRIEND_PICKER);
			mActivity.overridePendingTransition(R.anim.toktv_activity_enter_from_bottom, R.anim.toktv_activity_hold);
		}

		@Override
		public void onInviteUserToCall(TokTvUser user) {
			// A single invite reuses callFriends, so a user missing from the client's friend list
			// is silently ignored.
			callFriends(new String[] { user.getUser() });
		}

		@Override
		public void onCancelInviteToCall(TokTvUser user) {
			// The user is removed from the bar right after the cancel request, without waiting for
			// a reply.
			mTokTvEngine.cancelCallInvite(user);
			mFriendsBar.removeUserInCall(user);
		}
	}

    /**
     * Counts running animations: mAnimating turns on at the 0-to-1 step and off at the 1-to-0
     * step. Opening the panel starts three watched animations, so the flag clears only when the
     * last one ends. The count stays correct only if every before callback is paired with an
     * after.
     */
    private class AnimationWatcher implements ViewAnimation.BeforeCallback, ViewAnimation.AfterCallback {
    	private int mRunningAnimations;

		@Override
		public void onBeforeAnimation(ViewAnimation animation) {
			mRunningAnimations++;
			if (mRunningAnimations == 1) {
				mAnimating = true;
			}
		}

		@Override
		public void onAfterAnimation(ViewAnimation animation) {
			mRunningAnimations--;
			if (mRunningAnimations == 0) {
				mAnimating = false;
			}
		}
    }

    private class MyTokTvEngineListener extends TokTvEngine.Listener {

    	@Override
    	public void onFriendsListChanged() {
    		mFriendsBar.onFriendsListChanged();
    	}

		@Override
		public void onCallStarted(boolean started_by_me) {
			updateCallStatusUI();
		}

		@Override
		public void onCallEnded() {
			updateCallStatusUI();
		}

		@Override
		public void onFriendConnected(TokTvUser friend) {
			// The popup is shown only for a friend already visible in the bar whose last-touched
			// value is above 0.
			if (mFriendsBar.isFriendShownInBar(friend) && friend.getLastTouched() > 0) {
				showFriendConnectedPopUp(friend);
			}
		}

		@Override
		public void onUserJoiningCall(TokTvUser userInCall) {
			updateCallStatusUI();
		}

		@Override
		public void onUserLeavingCall(TokTvUser userInCall) {
			updateCallStatusUI();
		}

		@Override
		public void onUserAudioConnectedToCall(TokTvUser userInAudioCall) {
			// An invited participant adds newly connected audio users to the bar. For the owner,
			// invited users are already listed, so only their status changes.
			if (CallType.INVITED.equals(Globals.CALL_CONTROLLER.getCallType())) {
				mFriendsBar.addUserInCall(userInAudioCall, FriendsBar.UserStatus.CONNECTED);
			} else {
				mFriendsBar.setUserInCallStatus(userInAudioCall, FriendsBar.UserStatus.CONNECTED);
			}
		}

		@Override
		public void onUserAudioDisconnectedFromCall(TokTvUser userInAudioCall) {
			// Mirrors the connect case: invited participants drop the user from the bar, while the
			// owner sets them back to WAITING.
			if (CallType.INVITED.equals(Globals.CALL_CONTROLLER.getCallType())) {
				mFriendsBar.removeUserInCall(userInAudioCall);
			} else {
				mFriendsBar.setUserInCallStatus(userInAudioCall, FriendsBar.UserStatus.WAITING);
			}
		}

		@Override
		public void onGroupPhotoBackgroundChanged() {
			// A new group-photo background triggers the preview popup, which the popup counters
			// can suppress.
			showGroupPhotoPreviewPopUp();	
		}

    }
}
