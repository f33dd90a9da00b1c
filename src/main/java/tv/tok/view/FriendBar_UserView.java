/*
 * Shows one user in the friends bar as a round picture and a short name, with a call-option panel
 * that slides open sideways. The view gets the user's profile data and picture by registering its
 * two handlers with the UserProfileManager singleton, and only while it is attached to a window.
 * setUser, onAttachedToWindow and onDetachedFromWindow keep that registration in step with the
 * current user and the attachment state. Taps are forwarded to a Listener, and expandOptions and
 * collapseOptions toggle the options panel, with animation only while attached.
 */
package tv.tok.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tv.tok.Globals;
import tv.tok.R;
import tv.tok.utils.BitmapUtils;
import tv.tok.view.anim.HorizontalExpandCollapseViewAnimation;
import tv.tok.view.anim.ViewAnimation;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.profile.UserProfile;
import tv.tok.xmpp.profile.UserProfileDataListener;
import tv.tok.xmpp.profile.UserProfileManager;
import tv.tok.xmpp.profile.UserProfilePictureListener;

public class FriendBar_UserView extends FrameLayout
{

    /**
     * Callbacks for taps on the user area and on the call option. The value returned by
     * onUserLongClick is passed back as the long-click consumed flag.
     */
    public static interface Listener
    {
        public void onUserClick();

        public boolean onUserLongClick();

        public void onCallOptionClick();
    }

    /**
     * No-op implementation so callers override only what they need; long clicks are reported as
     * not consumed.
     */
    public static class ListenerAdapter implements Listener
    {

        public void onUserClick()
        {
        }

        public boolean onUserLongClick()
        {
            return false;
        }

        public void onCallOptionClick()
        {
        }
    }

    /**
     * True between onAttachedToWindow and onDetachedFromWindow. It decides whether profile
     * listeners are registered and whether panel changes are animated.
     */
    private boolean mAttached;
    private TokTvUser mUser;
    private UserProfileDataListener mUserProfileDataListener;
    private UserProfilePictureListener mUserProfilePictureListener;
    /**
     * The bitmap currently shown; this view recycles it before replacing it.
     */
    private Bitmap mPictureBitmap;
    private ImageView mPictureView;
    private TextView mNameView;
    private FriendsBar.UserStatus mStatus;
    private Listener mListener;
    /**
     * The target state of the options panel. It is set before any animation finishes, so it can be
     * true while the panel is still opening.
     */
    private boolean mOptionsExpanded;
    /**
     * The running expand or collapse animation, cancelled when either direction starts again.
     */
    private ViewAnimation mOptionsAnimation;

    public FriendBar_UserView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public FriendBar_UserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public FriendBar_UserView(Context context)
    {
        super(context);
        init(context);
    }

    /**
     * Shared by all constructors: inflates the layout into this frame, wires the tap handlers, and
     * resets the name and picture to the empty placeholder state.
     */
    private void init(Context context)
    {
        mAttached = false;
        mOptionsExpanded = false;
        mOptionsAnimation = null;

        LayoutInflater.from(context)
                      .inflate(R.layout.toktv_view_friendsbar_user, this, true);

        mPictureView = (ImageView) findViewById(R.id.toktv_friendsbar_item_picture);
        mNameView = (TextView) findViewById(R.id.toktv_friendsbar_item_name);

        View view = findViewById(R.id.toktv_friendsbas_item_view);
        view.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mListener != null)
                {
                    mListener.onUserClick();
                }
            }
        });
        view.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // With no listener set, the long click is not consumed.
                return mListener != null ? mListener.onUserLongClick() : false;
            }
        });

        // Created once per view so that the same instances can be registered and later
        // unregistered.
        mUserProfileDataListener = new UserProfileDataUpdateHandler();
        mUserProfilePictureListener = new UserProfilePictureUpdateHandler();

        setDisplayName("");
        setPicture(null);
    }

    /**
     * Setting the same user again returns early, without touching listeners or the shown data.
     * Otherwise the old user's listeners are removed if the view is attached, and the name and
     * picture are cleared so the old user's data is not shown for the new one. Listeners for the
     * new user are added only while attached, and a null user leaves nothing registered.
     */
    public void setUser(TokTvUser user)
    {
        UserProfileManager manager = UserProfileManager.getInstance();

        if (mUser != null)
        {
            if (mUser.equals(user))
            {
                return;
            }
            else if (mAttached)
            {
                manager.unregisterListeners(mUser,
                                            mUserProfileDataListener,
                                            mUserProfilePictureListener);
            }

            setDisplayName("");
            setPicture(null);
        }

        mUser = user;
        if (mAttached && mUser != null)
        {
            manager.registerListeners(mUser,
                                      mUserProfileDataListener,
                                      mUserProfilePictureListener);
        }
    }

    public void setListener(Listener listener)
    {
        mListener = listener;
    }

    public TokTvUser getUser()
    {
        return mUser;
    }

    /**
     * Reads back the text view, so this is empty until profile data has arrived.
     */
    public String getDisplayedName()
    {
        return mNameView.getText().toString();
    }

    private void setDisplayName(String displayName)
    {
        mNameView.setText(displayName != null ? displayName : "");
    }

    /**
     * Null or undecodable bytes fall back to the placeholder drawable, tinted with the friend-icon
     * colour by multiply. A real picture clears that tint.
     */
    private void setPicture(byte[] picture)
    {
        if (mPictureBitmap != null)
        {
            mPictureBitmap.recycle();
            mPictureBitmap = null;
        }

        if (picture != null)
        {
            mPictureBitmap = generatePictureBitmap(picture);
        }

        if (mPictureBitmap != null)
        {
            mPictureView.setImageBitmap(mPictureBitmap);
            mPictureView.setColorFilter(null);
        }
        else
        {
            mPictureView.setImageResource(R.drawable.toktv_ic_friendsbar_item_nopicture);
            mPictureView.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_friendicons_fg),
                                                                  PorterDuff.Mode.MULTIPLY));
        }
    }

    /**
     * Only WAITING dims the picture to half opacity; any other status, including null, shows it
     * fully opaque.
     */
    public void setStatus(FriendsBar.UserStatus status)
    {
        mStatus = status;
        if (FriendsBar.UserStatus.WAITING.equals(mStatus))
        {
            mPictureView.setAlpha(0.5f);
        }
        else
        {
            mPictureView.setAlpha(1.0f);
        }
    }

    public FriendsBar.UserStatus getStatus()
    {
        return mStatus;
    }

    public boolean isOptionsExpanded()
    {
        return mOptionsExpanded;
    }

    /**
     * Does nothing if the panel is already expanded. The call option's icon and label depend on
     * whether a call is in progress at the moment of expanding. When attached, the panel width
     * animates from 0 to its measured width, and expandListener receives the current width on each
     * animation step. When detached, the panel is shown at once and the listener is called once
     * with the measured width.
     */
    public void expandOptions(final ExpandListener expandListener)
    {
        if (!mOptionsExpanded)
        {
            mOptionsExpanded = true;

            if (mOptionsAnimation != null)
            {
                mOptionsAnimation.cancel();
                mOptionsAnimation = null;
            }

            final View optionsView = findViewById(R.id.toktv_friendsbar_item_options);

            if (Globals.CALL_CONTROLLER.isInCall())
            {
                ((ImageView) optionsView.findViewById(R.id.toktv_friendsbar_option_call_icon)).setImageResource(R.drawable.toktv_ic_friendsbar_add_to_call);
                ((TextView) optionsView.findViewById(R.id.toktv_friendsbar_option_call_text)).setText(R.string.toktv_friends_add_to_call);
            }
            else
            {
                ((ImageView) optionsView.findViewById(R.id.toktv_friendsbar_option_call_icon)).setImageResource(R.drawable.toktv_ic_friendsbar_call);
                ((TextView) optionsView.findViewById(R.id.toktv_friendsbar_option_call_text)).setText(R.string.toktv_friends_call);
            }
            optionsView.findViewById(R.id.toktv_friendsbar_option_call)
                       .setOnClickListener(new OnClickListener()
                       {
                           @Override
                           public void onClick(View v)
                           {
                               if (mListener != null)
                               {
                                   mListener.onCallOptionClick();
                               }
                           }
                       });

            // measure(0, 0) passes unspecified measure specs, so getMeasuredWidth gives the
            // panel's natural width, which is used as the end width of the animation.
            optionsView.measure(0, 0);
            if (mAttached)
            {
                mOptionsAnimation = HorizontalExpandCollapseViewAnimation.create(optionsView,
                                                                                 0,
                                                                                 optionsView.getMeasuredWidth(),
                                                                                 new ViewAnimation.BeforeCallback()
                                                                                 {
                                                                                     @Override
                                                                                     public void onBeforeAnimation(ViewAnimation animation)
                                                                                     {
                                                                                         optionsView.setVisibility(View.VISIBLE);
                                                                                     }
                                                                                 },
                                                                                 null);
                if (expandListener != null)
                {
                    mOptionsAnimation.addDuringCallback(new ViewAnimation.DuringCallback()
                    {
                        @Override
                        public void onDuringAnimation(ViewAnimation animation, float time)
                        {
                            expandListener.onExpanded(optionsView.getWidth());
                        }
                    });
                }
                mOptionsAnimation.start();
            }
            else
            {
                optionsView.setVisibility(View.VISIBLE);
                if (expandListener != null)
                {
                    expandListener.onExpanded(optionsView.getMeasuredWidth());
                }
            }
        }
    }

    /**
     * Counterpart of expandOptions, and does nothing if the panel is not expanded. When attached,
     * the width animates from its current value down to 0 and the panel is set to GONE when the
     * animation ends. When detached, the panel is hidden at once, and no callback is invoked in
     * either case.
     */
    public void collapseOptions()
    {
        if (mOptionsExpanded)
        {
            mOptionsExpanded = false;

            if (mOptionsAnimation != null)
            {
                mOptionsAnimation.cancel();
                mOptionsAnimation = null;
            }

            final View optionsView = findViewById(R.id.toktv_friendsbar_item_options);
            if (mAttached)
            {
                mOptionsAnimation = HorizontalExpandCollapseViewAnimation.create(optionsView,
                                                                                 optionsView.getWidth(),
                                                                                 0,
                                                                                 null,
                                                                                 new ViewAnimation.AfterCallback()
                                                                                 {
                                                                                     @Override
                                                                                     public void onAfterAnimation(ViewAnimation animation)
                                                                                     {
                                                                                         // The panel is set to GONE only after the animation
                                                                                         // ends, so it stays visible while it shrinks.
                                                                                         optionsView.setVisibility(View.GONE);
                                                                                     }
                                                                                 });
                mOptionsAnimation.start();
            }
            else
            {
                optionsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers the current user's listeners, after which the manager delivers updates to the two
     * handlers.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        mAttached = true;

        if (mUser != null)
        {
            UserProfileManager.getInstance()
                              .registerListeners(mUser,
                                                 mUserProfileDataListener,
                                                 mUserProfilePictureListener);
        }
    }

    /**
     * Unregisters the same handler instances so that profile updates stop while the view is off
     * the window.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        mAttached = false;

        if (mUser != null)
        {
            UserProfileManager.getInstance()
                              .unregisterListeners(mUser,
                                                   mUserProfileDataListener,
                                                   mUserProfilePictureListener);
        }
    }

    /**
     * Decodes the bytes and makes a circle picture sized by the friends-bar picture dimension. The
     * full decoded bitmap is recycled once BitmapUtils.circle has produced the bitmap that is
     * returned. Returns null when decoding fails.
     */
    private Bitmap generatePictureBitmap(byte[] picture)
    {
        Bitmap aux = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        if (aux != null)
        {
            float side_ = getResources().getDimension(R.dimen.toktv_friendsbar_picture_side);
            Bitmap ret = BitmapUtils.circle(aux, side_);
            aux.recycle();
            return ret;
        }
        else
        {
            return null;
        }
    }

    /**
     * Receives the options panel width in pixels while the panel opens.
     */
    public interface ExpandListener
    {
        void onExpanded(int len);
    }

    private class UserProfileDataUpdateHandler implements UserProfileDataListener
    {
        @Override
        public void onUserProfileDataChanged(final TokTvUser user,
                                             final UserProfile profile)
        {
            // Ignores updates for any user other than the one now shown in mUser.
            if (user.equals(mUser))
            {
                FriendBar_UserView.this.setDisplayName(profile.getShortDisplayName());
            }
        }
    }

    private class UserProfilePictureUpdateHandler implements UserProfilePictureListener
    {
        @Override
        public void onUserProfilePictureChanged(final TokTvUser user, byte[] picture)
        {
            // Same user check as the data handler, so only the current user's picture replaces the
            // one shown.
            if (user.equals(mUser))
            {
                FriendBar_UserView.this.setPicture(picture);
            }
        }
    }
}
