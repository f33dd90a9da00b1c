/*
 * Account panel of a gamification screen that shows the fan's alias, full name, two avatar
 * pictures, a membership card button and up to four linked social identity icons, and lets the
 * user link a network not yet linked. update() resets the view, asks FanDataHandler for the fan
 * (answered through this class's own onResponse/onError) and fetches external identities into the
 * shared identities list, which showIdentities renders into four slots. Linking a network starts
 * one of the login methods; the resulting callback builds an ExternalIdentity and passes it to
 * postIdentity, which adds it locally and re-renders once the server accepts it. With the
 * virtual-tour flag on, refreshAvatar loads the profile avatar and retries once after a delay if
 * the URL has not changed, and onPause cancels any pending retry.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.live.LiveAuthClient;
import com.microsoft.live.LiveAuthException;
import com.microsoft.live.LiveAuthListener;
import com.microsoft.live.LiveConnectClient;
import com.microsoft.live.LiveConnectSession;
import com.microsoft.live.LiveOperation;
import com.microsoft.live.LiveOperationException;
import com.microsoft.live.LiveOperationListener;
import com.microsoft.live.LiveStatus;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.fan.ProfileAvatar;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * The view is its own click listener, fan-response listener and social-login listener, so onClick,
 * onResponse/onError and onCompleted all receive callbacks for this one object.
 */
public class AccountPlaceholder extends GamificationPlaceholder implements View.OnClickListener, ServiceResponseListener<Fan>, SocialLoginListener {

    /**
     * Delay in milliseconds before the single follow-up avatar request that is made when the
     * server returns the same picture URL as before.
     */
    private static final int AVATAR_REFRESH_TIMER = 3000;
    private ImageView avatar;
    private TextView alias;
    private TextView name;
    private TextView tvEditProfile;
    private TextView tvEditAvatar;
    private TextView madridista;
    private View loading;
    private ErrorView error;
    private ImageView identity1;
    private ImageView identity2;
    private ImageView identity3;
    private ImageView identity4;
    /**
     * Linked identities known locally, in slot order. addIdentity keeps at most one entry per
     * non-null provider number, and showIdentities draws only the first four.
     */
    private ArrayList<ExternalIdentity> identities = new ArrayList<ExternalIdentity>();
    private Handler handler;
    private ImageView imgAvatar;

    private LiveAuthClient mAuthClient;
    private TextView avatarSoon;
    private View dialog;
    private ImageView dialog1;
    private ImageView dialog2;
    private ImageView dialog3;
    private ImageView dialog4;
    /**
     * Last avatar picture URL loaded into imgAvatar, compared with each avatar response. Null
     * means the next response is always loaded; the refresh click sets it to null.
     */
    private String avatarUrl;
    /**
     * Id of the latest avatar request, passed to ServiceHandler.cancelTask before refreshAvatar
     * issues a new one.
     */
    private String avatarRequest;
    private View refreshIcon;
    private View refreshLayout;
    private TextView tvRefresh;
    /**
     * Allows the same-URL retry at most once per update() call. update() sets it back to false,
     * and the retry path sets it to true before scheduling.
     */
    private boolean shouldStopAskingForAvatarUrl = false;
    /**
     * Pending timer for the delayed avatar retry, or null. It is replaced on each retry and
     * cancelled by onPause.
     */
    private Timer avatarRefreshTimer;
    
    public AccountPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout variant depends on whether the current language is right-to-left.
        // showIdentitiesDialog repeats the same check to place the dialog on the left or the right
        // of its anchor.
        inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_gamification_account_rtl : R.layout.placeholder_gamification_account, this);
        // A no-argument Handler binds to the looper of the thread that builds the view. Timer
        // callbacks and delayed identity updates are posted through it so that view changes run on
        // that thread.
        handler = new Handler();

        avatar = (ImageView) findViewById(R.id.avatar);
        avatar.setOnClickListener(this);
        alias = (TextView) findViewById(R.id.alias);
        name = (TextView) findViewById(R.id.name);
        
        tvEditProfile = (TextView) findViewById(R.id.tv_edit_profile);
        tvEditAvatar = (TextView) findViewById(R.id.tv_edit_avatar);
        
        madridista = (TextView) findViewById(R.id.madridista);

        loading = findViewById(R.id.loading);
        error = (ErrorView) findViewById(R.id.error);
        identity1 = (ImageView) findViewById(R.id.identity1);
        identity2 = (ImageView) findViewById(R.id.identity2);
        identity3 = (ImageView) findViewById(R.id.identity3);
        identity4 = (ImageView) findViewById(R.id.identity4);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);

        avatarSoon = (TextView) findViewById(R.id.soon);

        dialog = findViewById(R.id.dialog);
        dialog1 = (ImageView) findViewById(R.id.dialog1);
        dialog2 = (ImageView) findViewById(R.id.dialog2);
        dialog3 = (ImageView) findViewById(R.id.dialog3);
        dialog4 = (ImageView) findViewById(R.id.dialog4);

        madridista.setText(Utils.getResource(getContext(), "MemberOrMadridistaCard"));
        tvEditProfile.setText(Utils.getResource(getContext(), "EditProfileUpper"));
        tvEditProfile.setOnClickListener(this);
        
        tvEditAvatar.setText(Utils.getResource(getContext(), "EditAvatarUpper"));
        // With the virtual-tour flag on, both the edit-avatar text and the avatar image open the
        // avatar editor. With it off, the pencil and edit text are hidden and the "soon" label
        // shows the GroupsSubHeader text instead.
        if (AppConfigurationHandler.getInstance().getVirtualTourEnabled()) {
        	tvEditAvatar.setOnClickListener(this);
        	imgAvatar.setOnClickListener(this);
        } else {
    		// findViewById returns null when the inflated layout has no such view, so the pencil
    		// is hidden only if it exists.
    		View pencilIcon = findViewById(R.id.img_icon_pencil);
    		if (pencilIcon != null) {
    			pencilIcon.setVisibility(View.GONE);
    		}
        	tvEditAvatar.setVisibility(View.GONE);
        	avatarSoon.setVisibility(View.VISIBLE);
        	avatarSoon.setText(Utils.getResource(
					getContext(), "GroupsSubHeader"));
        }

        refreshIcon = findViewById(R.id.ic_refresh);
        refreshLayout = findViewById(R.id.layout_refresh);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        
        // The refresh control follows the same flag: it is clickable when the flag is on, and the
        // whole refresh layout is hidden otherwise.
        if (AppConfigurationHandler.getInstance().getVirtualTourEnabled()) {
            refreshIcon.setOnClickListener(this);
        } else {
        	refreshLayout.setVisibility(View.GONE);
        }
        tvRefresh.setText(Utils.getResource(getContext(), "Update"));
    }

    @Override
    public void update() {
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        avatar.setImageResource(R.drawable.missing_avatar);
        alias.setText("");
        name.setText("");
        // Re-arms the one-time same-URL retry for this refresh cycle before refreshAvatar runs.
        this.shouldStopAskingForAvatarUrl = false;
        refreshAvatar();
        identity1.setVisibility(View.INVISIBLE);
        identity2.setVisibility(View.INVISIBLE);
        identity3.setVisibility(View.INVISIBLE);
        identity4.setVisibility(View.INVISIBLE);
        this.dialog.setVisibility(View.GONE);
        FanDataHandler.getFan(getContext(), this);
        // The request is registered through the parent's addRequest. If it fails, a non-cancelable
        // error is shown, and the loading view is left for the fan callback to hide.
        addRequest(DigitalPlatformClient.getInstance().getIdentityHandler().getExternalIdentities(getContext(), new ServiceResponseListener<List<ExternalIdentity>>() {
            @Override
            public void onResponse(List<ExternalIdentity> response) {
				// Rebuilds the identities list from the server answer and then redraws the four
				// slots from it.
				AccountPlaceholder.this.filterValidSocialNetworks(response);
                AccountPlaceholder.this.showIdentities();
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                error.setCancelable(false);
                error.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Runs only with the virtual-tour flag on. It cancels the previous request, fetches the
     * profile avatar, and loads the picture when its URL differs from avatarUrl. Trace: first
     * call, avatarUrl is null, URL A arrives and A is loaded. A later update() returns A again
     * with the flag false, so the flag becomes true and a retry is scheduled in 3000 ms. If the
     * retry returns A, nothing more happens; if it returns B, B is loaded. Errors are ignored.
     */
    private void refreshAvatar() {
    	if (AppConfigurationHandler.getInstance().getVirtualTourEnabled()) {
	    	if (this.avatarRequest != null)
	    		ServiceHandler.cancelTask(this.avatarRequest);
			
	        this.avatarRequest = DigitalPlatformClient.getInstance().getFanHandler().getProfileAvatar(getContext(), new ServiceResponseListener<ProfileAvatar>() {
	            @Override
	            public void onResponse(ProfileAvatar response) {
	            	if (response != null) {
	            		if (avatarUrl == null || !avatarUrl.equals(response.getPictureUrl()) ) {
	            			avatarUrl = response.getPictureUrl();
	            			ImagesHandler.INSTANCE.loadImage(getContext(), response.getPictureUrl(), imgAvatar);
	            		} else {
	            			// Same picture as before: ask once more after a delay
	            			if (avatarUrl != null && response.getPictureUrl() != null 
	            					&& avatarUrl.equals(response.getPictureUrl())
	            					&& !shouldStopAskingForAvatarUrl) {
	            				shouldStopAskingForAvatarUrl = true;
	            				// Cancels any earlier timer so that only one delayed retry can be
	            				// pending.
	            				if (avatarRefreshTimer != null) {
	            					avatarRefreshTimer.cancel();
	            					avatarRefreshTimer = null;
	            				}
	            				avatarRefreshTimer = new Timer();
	            				avatarRefreshTimer.schedule(new TimerTask() {
									
									@Override
									public void run() {
										// TimerTask.run executes on the Timer's own background
										// thread, so the retry is posted back through handler
										// before touching views or starting a request.
										handler.post(new Runnable() {
											@Override
											public void run() {
												refreshAvatar();
											}
										});
									}
								}, AVATAR_REFRESH_TIMER);
	        	        		
	            			}
	        	        }
	            	}
	            }
	
	            @Override
	            public void onError(DigitalPlatformClientException e) {
	            }
	        });
	        // The avatar request is also registered with the parent, like the other requests.
	        addRequest(this.avatarRequest);
    	}
    }

    /**
     * Clears the list and re-adds each server identity through addIdentity. The first identity for
     * each provider number is kept and later ones with the same number are dropped; identities
     * with a null provider are always added.
     */
    private void filterValidSocialNetworks(List<ExternalIdentity> externalIdentities) {

        identities.clear();

        for (ExternalIdentity externalIdentity : externalIdentities) {
            addIdentity(externalIdentity);
        }
    }
    
    /**
     * Cancels and drops the pending avatar retry timer. It does not reset
     * shouldStopAskingForAvatarUrl or cancel avatarRequest.
     */
    public void onPause() {
    	if (this.avatarRefreshTimer != null)
    		this.avatarRefreshTimer.cancel();
    	
    	this.avatarRefreshTimer = null;
    }
    /**
     * Puts the first identities into slots 1 to 4 and the "more" add button into the first free
     * slot. Example: with two identities, slots 1 and 2 show provider icons, slot 3 shows the add
     * button, and slot 4 stays invisible. With four or more identities there is no add button, and
     * entries past the fourth are not shown. The link dialog is closed on every redraw.
     */
    private void showIdentities() {
        identity1.setVisibility(View.INVISIBLE);
        identity2.setVisibility(View.INVISIBLE);
        identity3.setVisibility(View.INVISIBLE);
        identity4.setVisibility(View.INVISIBLE);
        this.dialog.setVisibility(View.GONE);

        if (identities.size() > 0) {
            showIdentity(identities.get(0), identity1);

            if (identities.size() > 1) {
                showIdentity(identities.get(1), identity2);

                if (identities.size() > 2) {
                    showIdentity(identities.get(2), identity3);

                    if (identities.size() > 3) {
                        showIdentity(identities.get(3), identity4);
                    } else {
                        showAddIdentity(identity4);
                    }
                } else {
                    showAddIdentity(identity3);
                }
            } else {
                showAddIdentity(identity2);
            }
        } else {
            showAddIdentity(identity1);
        }
    }

    // Identity providers: 0 Facebook, 1 Twitter, 2 Google, 3 Microsoft
    private void showIdentity(ExternalIdentity id, ImageView icon) {
        // A null or unknown provider number leaves the icon's current image unchanged but still
        // makes it visible.
        if (id.getIdentityProvider() == null) {
            // No provider, so no provider icon
        } else if (id.getIdentityProvider() == 3) {
            icon.setImageResource(R.drawable.ms_icon);
        } else if (id.getIdentityProvider() == 2) {
            icon.setImageResource(R.drawable.ic_google);
        } else if (id.getIdentityProvider() == 0) {
            icon.setImageResource(R.drawable.ic_facebook);
        } else if (id.getIdentityProvider() == 1) {
            icon.setImageResource(R.drawable.ic_twitter);
        }

        icon.setVisibility(View.VISIBLE);
        // Removes any click listener left from an earlier add-button use of this slot, so a linked
        // icon no longer opens the dialog.
        icon.setOnClickListener(null);
    }

    /**
     * Turns the slot into the add button; a click toggles the link dialog anchored at this same
     * icon.
     */
    private void showAddIdentity(final ImageView icon) {
        icon.setImageResource(R.drawable.more_icon);
        icon.setVisibility(View.VISIBLE);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showIdentitiesDialog(icon);
            }
        });
    }

    /**
     * Toggles the dialog: a visible dialog is hidden; otherwise the unlinked provider numbers are
     * listed in the order 0, 1, 2, 3 and shown. Example: with providers 0 and 2 linked, the array
     * becomes {null, 1, null, 3}, social is [1, 3], the margin is -2dp, dialog1 shows 1, dialog2
     * shows 3, and dialog3 and dialog4 stay gone.
     */
    private void showIdentitiesDialog(ImageView anchor) {
        if (this.dialog.getVisibility() == View.VISIBLE) {
            this.dialog.setVisibility(View.GONE);
        } else {
            Integer[] socialNetworks = new Integer[]{0, 1, 2, 3};

            // Drop the networks that are already linked
            for (ExternalIdentity ei : identities) {
                Integer provider = ei.getIdentityProvider();
                // The bounds check skips null or out-of-range provider numbers, so they never
                // index past the four entries.
                if (provider != null && provider >= 0 && provider < socialNetworks.length) {
                    socialNetworks[provider] = null;
                }
            }

            ArrayList<Integer> social = new ArrayList<Integer>();

            for (Integer socialNetwork : socialNetworks) {
                if (socialNetwork != null) {
                    social.add(socialNetwork);
                }
            }

            int margin;
            // The top margin is -18dp when three or more options are shown and -2dp otherwise.
            if (social.size() > 2) {
            	margin = SizeUtils.getDpSizeInPixels(getContext(), -18);
            } else {
            	margin = SizeUtils.getDpSizeInPixels(getContext(), -2);            	
            }

            dialog1.setVisibility(View.GONE);
            dialog2.setVisibility(View.GONE);
            dialog3.setVisibility(View.GONE);
            dialog4.setVisibility(View.GONE);

            if (social.size() > 0) {
                linkSocialNetwork(dialog1, social.get(0));

                if (social.size() > 1) {
                    linkSocialNetwork(dialog2, social.get(1));

                    if (social.size() > 2) {
                        linkSocialNetwork(dialog3, social.get(2));

                        if (social.size() > 3) {
                            linkSocialNetwork(dialog4, social.get(3));
                        }
                    }
                }
            }

            // Places the dialog beside the anchor icon, to its right in left-to-right layouts and
            // to its left in right-to-left ones. It is top-aligned with the anchor and separated
            // by a 3dp gap on the anchor side.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(Utils.isCurrentLanguageRTL(getContext()) ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF, anchor.getId());
            params.addRule(RelativeLayout.ALIGN_TOP, anchor.getId());
            if (Utils.isCurrentLanguageRTL(getContext())) {
                params.setMargins(0, margin, SizeUtils.getDpSizeInPixels(getContext(), 3), 0);
            } else {
                params.setMargins(SizeUtils.getDpSizeInPixels(getContext(), 3), margin, 0, 0);
            }
            this.dialog.setLayoutParams(params);
            this.dialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the provider icon and a click handler that starts the matching login and logs an
     * AddSocialNetwork event with the network label. Any number other than 0, 1 or 2 takes the
     * Microsoft branch in the click handler.
     */
    private void linkSocialNetwork(ImageView icon, final int socialNetwork) {
        if (socialNetwork == 3) {
            icon.setImageResource(R.drawable.ms_icon);
        } else if (socialNetwork == 2) {
            icon.setImageResource(R.drawable.ic_google);
        } else if (socialNetwork == 0) {
            icon.setImageResource(R.drawable.ic_facebook);
        } else if (socialNetwork == 1) {
            icon.setImageResource(R.drawable.ic_twitter);
        }

        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String social;
                if (socialNetwork == 0) {
                    social = "Facebook";
                    loginFacebook();
                } else if (socialNetwork == 1) {
                    social = "Twitter";
                    loginTwitter();
                } else if (socialNetwork == 2) {
                    social = "Google+";
                    loginGoogle();
                } else {
                    social = "Microsoft";
                    loginMicrosoft();
                }
                BITracker.trackBusinessNavigationAtOnce("AddSocialNetwork", "PersonalArea", null, null, social, null, "PersonalArea", null, null, null);
            }
        });
        
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The avatar image and the edit-profile text both navigate to the PROFILE view.
        if (view == this.avatar || view == this.tvEditProfile) {
            BITracker.setTriggeredBy("EditProfile");
            NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PROFILE");
        } else if (view == this.refreshIcon) {
    		// Clearing avatarUrl makes the next avatar response count as new, so it is always
    		// loaded.
    		this.avatarUrl = null;
    		refreshAvatar();
        } else if (view == this.tvEditAvatar || (view == this.imgAvatar && !Utils.isTablet(getContext()))) {
            String uriString = AppConfigurationHandler.getInstance().getUrlEditAvatar();
            uriString = uriString.replace("{IDUSER}", AuthDataStore.INSTANCE.getUserId(getContext()));
            final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));

            List<ResolveInfo> lri = this.getContext().getPackageManager().queryIntentActivities(i, 0);
            if (!lri.isEmpty()) {
        		BITracker.trackBusinessNavigationAtOnce("EditAvatar", "PersonalArea", null, null, null, null, "ExternalApp", null, null, uriString);
                getContext().startActivity(i);
            } else {
            	BITracker.trackBusinessNavigationAtOnce("EditAvatar", "PersonalArea", null, null, null, null, "ExternalApp", null, null, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(getContext()));
            	Utils.openExternalBrowser(getContext(), AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(getContext()));
            }
        }
    }

    @Override
    public void onResponse(final Fan response) {
        loading.setVisibility(View.GONE);

        if (response.getAlias() != null) {
            alias.setText(response.getAlias());
        }

        String nameText = "";
        String surnameText = "";
        if (response.getName() != null) {
            nameText = response.getName();
        }
        if (response.getSurname() != null) {
            surnameText = response.getSurname();
        }

        name.setText(String.format("%s %s", nameText, surnameText));

        if (response.isHasAvatar() != null && response.isHasAvatar()) {
            ImagesHandler.INSTANCE.loadImage(getContext(), response.getAvatarUrl(), avatar);
        }

        // The card choice goes in priority order: active member card, then paid-fan card when the
        // madridistas feature is enabled, then a text button leading to partner selection or
        // partner login. The Boolean fields are null-checked because they may be absent.
        if (response.getIsActiveMember() != null && response.getIsActiveMember()) {
        	madridista.setText(null);
        	madridista.setAlpha(1f);
        	madridista.setBackgroundResource(R.drawable.member_card);
        	madridista.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    BITracker.setTriggeredBy("Member");
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "MEMBER");
                }
            });
        } else if (AppConfigurationHandler.getInstance().isMadridistasEnabled() && response.getIsActivePaidFan() != null && response.getIsActivePaidFan()) {
        	madridista.setAlpha(1f);
        	madridista.setText(null);
        	madridista.setBackgroundResource(R.drawable.madridista_card);
        	madridista.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    BITracker.setTriggeredBy("OpenMadridistas", null, null, response.getFanNumber(), null);
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "MADRIDISTAS");
                }
            });
        } else {
        	madridista.setAlpha(1f);
        	madridista.setBackgroundResource(R.drawable.member_card_button);
        	madridista.setText(Utils.getResource(getContext(), "MemberOrMadridistaCard"));
        	madridista.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    BITracker.setTriggeredBy(AppConfigurationHandler.getInstance().isMadridistasEnabled() ? "AddMadridistaOrMember" : "LinkingMember");
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), AppConfigurationHandler.getInstance().isMadridistasEnabled() ? "SELECT_PARTNER" : "PARTNERS_LOGIN");
                }
            });
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        error.setCancelable(false);
        error.setVisibility(View.VISIBLE);
    }

    /**
     * Shows loading and hides the dialog before the login starts. The result comes back through
     * onCompleted, because this object is passed as the listener.
     */
    private void loginFacebook() {
        loading.setVisibility(View.VISIBLE);
        this.dialog.setVisibility(View.GONE);
        SocialHandler.getInstance().getFacebook().loginWithReadPermissions(((Activity) getContext()), this);
    }

    private void loginTwitter() {
        loading.setVisibility(View.VISIBLE);
        this.dialog.setVisibility(View.GONE);
        SocialHandler.getInstance().getTwitter().login(((Activity) getContext()), this);
    }

    /**
     * Unlike the other two login paths, this one shows loading but does not hide the dialog.
     */
    private void loginGoogle() {
        loading.setVisibility(View.VISIBLE);
        SocialHandler.getInstance().getGoogle().login(((FragmentActivity) getContext()), this);
    }

    /**
     * Logs in with the Live SDK using the configured scopes. On CONNECTED it reads the "me"
     * resource and builds a provider-3 identity from its id, name and session access token, then
     * posts it. Any other status leaves the view unchanged, and auth or read failures show a
     * cancelable error.
     */
    private void loginMicrosoft() {
        mAuthClient = new LiveAuthClient(getContext(), "YOUR_LIVE_CLIENT_ID");
        mAuthClient.login((FragmentActivity) getContext(), Arrays.asList(Constants.LIVE_SDK_SCOPES), new LiveAuthListener() {
            @Override
            public void onAuthError(LiveAuthException exception, Object userState) {
                error.setCancelable(true);
                error.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onAuthComplete(LiveStatus status, final LiveConnectSession session, Object userState) {
                if (status == LiveStatus.CONNECTED) {
                    LiveConnectClient client = new LiveConnectClient(session);
                    client.getAsync("me", new LiveOperationListener() {
                        @Override
                        public void onError(LiveOperationException exception, LiveOperation operation) {
                            error.setCancelable(true);
                            error.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete(LiveOperation operation) {
                            JSONObject result = operation.getResult();

                            // A result containing an "error" key counts as failure. Otherwise
                            // optString returns an empty string for a missing id or name instead
                            // of throwing.
                            if (result.has("error")) {
                                error.setCancelable(true);
                                error.setVisibility(View.VISIBLE);
                                loading.setVisibility(View.GONE);
                            } else {
                                String id = result.optString("id");
                                String name = result.optString("name");

                                final ExternalIdentity ei = new ExternalIdentity();
                                ei.setIdentityProvider(3);
                                ei.setIdentityId(id);
                                ei.setIdentityUserToken(session != null ? session.getAccessToken() : null);
                                ei.setIdentityAlias(name);

                                postIdentity(ei);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows loading and posts the identity. On success, after a 250 ms delay on the handler, it
     * adds the identity locally and redraws the slots. addIdentity skips a provider that is
     * already present, so relinking the same provider adds no duplicate slot.
     */
    private void postIdentity(final ExternalIdentity ei) {
        loading.setVisibility(View.VISIBLE);
        addRequest(DigitalPlatformClient.getInstance().getIdentityHandler().postExternalIdentities(getContext(), ei, new ServiceResponseListener<String>() {
            @Override
            public void onResponse(final String response) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AccountPlaceholder.this.addIdentity(ei);
                        AccountPlaceholder.this.showIdentities();
                        loading.setVisibility(View.GONE);
                    }
                }, 250);
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                error.setCancelable(true);
                error.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Appends the identity only if no entry with the same non-null provider number exists yet.
     */
    private void addIdentity(ExternalIdentity ei) {
        if (!isIdentityPresent(ei)) {
            identities.add(ei);
        }
    }

    /**
     * Matches on the provider number alone, not on the identity id. An identity with a null
     * provider never matches, so any number of such identities can be added.
     */
    private boolean isIdentityPresent(ExternalIdentity identity) {
        boolean present = false;

        for (ExternalIdentity externalIdentity : identities) {
            if (identity.getIdentityProvider() != null && externalIdentity.getIdentityProvider() != null && identity.getIdentityProvider().intValue() == externalIdentity.getIdentityProvider()) {
                present = true;
            }
        }

        return present;
    }

    @Override
    public void onCompleted(int provider, SocialUser user, SocialException e) {
        if (user != null) {
            final ExternalIdentity ei = new ExternalIdentity();
            ei.setIdentityAlias(user.getName());
            ei.setIdentityId(user.getId());

            if (user.getAuthToken() != null) {
                ei.setIdentityUserToken(user.getAuthToken().getAccessToken());
                ei.setIdentityTokenSecret(user.getAuthToken().getSecretToken());
                ei.setIdentityAuthCode(user.getAuthToken().getIdentityAuthCode());
            }
            ei.setIdentityProvider(provider);

            postIdentity(ei);
        } else if (e != null) {
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }
}
