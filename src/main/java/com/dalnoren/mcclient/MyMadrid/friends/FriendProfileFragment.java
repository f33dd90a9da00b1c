/*
 * Shows a friend's profile as account, actions, status, friends and timeline sections, each with a
 * banner ad above. onCreate settles the user id, and loadData fetches that user's contact data. On
 * success, showInfo sets the title, configures the ads and initialises every section with the
 * resulting FriendExtended. Resume, pause and destroy are forwarded to the banners, and onDestroy
 * also cancels section requests and clears the timeline cache. The actions and status sections and
 * the profile banner are null-checked, while the rest are used directly.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.friends.friend.FriendAccountView;
import com.dalnoren.mcclient.MyMadrid.friends.friend.FriendActionsView;
import com.dalnoren.mcclient.MyMadrid.friends.friend.FriendFriendsView;
import com.dalnoren.mcclient.MyMadrid.friends.friend.FriendStatusView;
import com.dalnoren.mcclient.MyMadrid.friends.friend.FriendTimelineView;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedsTimelineHelper;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.FanContact;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Arrays;
import java.util.HashMap;

public class FriendProfileFragment extends RealMadridFragment implements FriendAccountView.ClickListener {

    FriendAccountView friendAccount;
    FriendActionsView friendActions;
    FriendStatusView friendStatus;
    FriendFriendsView friendFriendsView;
    FriendTimelineView friendTimeline;

    AdvertisementView bannerProfileTop;
    AdvertisementView bannerStatusTop;
    AdvertisementView bannerFriendsTop;
    AdvertisementView bannerTimelineTop;

    private Friend mFriendInfo;
    private FriendExtended mFriend;
    private String mFriendId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mFriendInfo = (Friend) getArguments().getSerializable("friend");
            mFriendId = getArguments().getString("IdUser", null);
            if (mFriendInfo != null) {
                // The Friend object's id overrides any separate IdUser argument.
                mFriendId = mFriendInfo.getIdUserFriend();
            }
        }
    }

    @Override
    protected int getLayout() {
        // A dedicated layout is used only when the language is right-to-left on a tablet. Every
        // other combination uses the standard layout.
        return Utils.isCurrentLanguageRTL(getContext()) && Utils.isTablet(getContext()) ? R.layout.activity_friend_profile_rtl : R.layout.activity_friend_profile;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        friendAccount = (FriendAccountView) view.findViewById(R.id.account);
        friendActions = (FriendActionsView) view.findViewById(R.id.actions);
        friendStatus = (FriendStatusView) view.findViewById(R.id.status);
        friendFriendsView = (FriendFriendsView) view.findViewById(R.id.friend_friends);
        friendTimeline = (FriendTimelineView) view.findViewById(R.id.timeline);

        bannerProfileTop = (AdvertisementView) view.findViewById(R.id.banner_account_top);
        bannerStatusTop = (AdvertisementView) view.findViewById(R.id.banner_status_top);
        bannerFriendsTop = (AdvertisementView) view.findViewById(R.id.banner_friends_top);
        bannerTimelineTop = (AdvertisementView) view.findViewById(R.id.banner_timeline_top);

        // The friends section starts hidden. showInfo later calls its init but does not change its
        // visibility here.
        friendFriendsView.setVisibility(View.GONE);
    }

    private void loadAds() {
        HashMap<String, String> tagsTop = new HashMap<>();
        tagsTop.put("pos", "banner_top");

        // Each banner requests only the standard banner size.
        AdSize[] adSizes = {AdSize.BANNER};

        // This banner is null-checked. The other three are dereferenced directly, so any layout
        // must contain them.
        if (bannerProfileTop != null) {
            // tagsTop.get("pos") yields "banner_top", which is passed both as the position and
            // inside the tag map. The four banners differ only in their ad unit name.
            bannerProfileTop.setConfig(DfpAdsHandler.createDfpAdConfig(getContext(), "gamification_profile-banner", tagsTop.get("pos"), Arrays.asList(adSizes), tagsTop));
            bannerProfileTop.setPadding(0, 10, 0, 10);
            bannerProfileTop.setBackgroundResource(R.color.rm_light_gray);
        }


        bannerStatusTop.setConfig(DfpAdsHandler.createDfpAdConfig(getContext(), "gamification_status-banner", tagsTop.get("pos"), Arrays.asList(adSizes), tagsTop));
        bannerStatusTop.setPadding(0, 10, 0, 10);
        bannerStatusTop.setBackgroundResource(R.color.rm_light_gray);


        bannerFriendsTop.setConfig(DfpAdsHandler.createDfpAdConfig(getContext(), "gamification_friends-banner", tagsTop.get("pos"), Arrays.asList(adSizes), tagsTop));
        bannerFriendsTop.setPadding(0, 10, 0, 10);
        bannerFriendsTop.setBackgroundResource(R.color.rm_light_gray);


        bannerTimelineTop.setConfig(DfpAdsHandler.createDfpAdConfig(getContext(), "gamification_recentactivity-banner", tagsTop.get("pos"), Arrays.asList(adSizes), tagsTop));
        bannerTimelineTop.setPadding(0, 10, 0, 10);
        bannerTimelineTop.setBackgroundResource(R.color.rm_light_gray);
    }

    @Override
    protected void loadData() {
        if (mFriendId != null) {
            // A successful lookup wraps the contact with the id as a FriendExtended and fills the
            // screen. A null response shows nothing, and an error closes the screen.
            addRequestId(DigitalPlatformClient.getInstance().getFanHandler().getUserById(getContext(), mFriendId, new ServiceResponseListener<FanContact>() {
                @Override
                public void onResponse(FanContact response) {
                    if (response != null) {
                        mFriend = new FriendExtended(response, mFriendId);
                        showInfo();
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    finish();
                }
            }));
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the user lookup completes, so banners may be resumed before
        // loadAds has configured them.
        if (bannerProfileTop != null) {
            bannerProfileTop.onResume(this);
        }
        bannerStatusTop.onResume(this);
        bannerFriendsTop.onResume(this);
        bannerTimelineTop.onResume(this);


    }

    private void showInfo() {
        // The alias becomes the title. Until this point getViewTitle returns an empty string.
        setViewTitle(mFriend.getAlias());

        loadAds();

        friendAccount.init(mFriend, this);
        if (friendActions != null) {
            // The actions section is made visible and initialised only for users who are friends.
            // Otherwise it keeps its layout visibility.
            if (mFriend.isFriend()) {
                friendActions.setVisibility(View.VISIBLE);
                friendActions.init(mFriend);
            }
        }
        if (friendStatus != null) {
            friendStatus.init(mFriend);
        }
        friendFriendsView.init(mFriend);
        friendTimeline.init(mFriend);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerProfileTop != null) {
            bannerProfileTop.onPause(this);
        }

        bannerStatusTop.onPause(this);
        bannerFriendsTop.onPause(this);
        bannerTimelineTop.onPause(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedsTimelineHelper.cleanCache();

        // Outstanding requests of the account, actions, status and timeline sections are
        // cancelled, with the nullable sections checked first.
        friendAccount.cancelRequests();
        if (friendActions != null) {
            friendActions.cancelRequests();
        }
        if (friendStatus != null) {
            friendStatus.cancelRequests();
        }

        friendTimeline.cancelRequests();

        // Each banner receives onDestroy with the same null-check pattern used in onResume and
        // onPause.
        if (bannerProfileTop != null) {
            bannerProfileTop.onDestroy(this);
        }

        bannerStatusTop.onDestroy(this);
        bannerFriendsTop.onDestroy(this);
        bannerTimelineTop.onDestroy(this);

    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated to the context returned by getContext().
        getContext().onBackPressed();
    }

    @Override
    public String getViewTitle() {
        // Empty until the user lookup has produced mFriend.
        return mFriend != null ? mFriend.getAlias() : "";
    }
}
