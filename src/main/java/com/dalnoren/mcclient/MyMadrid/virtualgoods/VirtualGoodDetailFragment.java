/*
 * Shows one virtual good and lets the fan buy it or use it on their avatar. The good is either
 * passed in or fetched by id in getEntityById, then updateView fills in the price, title and image
 * and calls loadFanVirtualGoods. That method disables the action buttons and asks
 * VirtualGoodsHandler for the goods the fan owns, with this fragment as listener. onResponse
 * counts the units owned and, when the virtual tour is enabled, checkAvatarGender fetches the
 * profile avatar to decide whether "use in avatar" shows and whether buying needs a gender
 * warning. A button only reacts once enableView makes this fragment its click listener, and
 * buyVirtualGood reloads the owned goods after a purchase succeeds.
 */
package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.coins.NotEnoughCoinsDialog;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.FanUpdateListener;
import com.dalnoren.mcclient.MyMadrid.views.DeepLinkingView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.Option;
import com.microsoft.mdp.sdk.model.fan.FanVirtualGood;
import com.microsoft.mdp.sdk.model.fan.ProfileAvatar;
import com.microsoft.mdp.sdk.model.fan.ProfileAvatarItem;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;
import java.util.Map;

@Trackable(name = "VGDetail")
public class VirtualGoodDetailFragment extends DeepLinkingView<VirtualGood> implements ServiceResponseListener<Map<String, List<FanVirtualGood>>>, View.OnClickListener, NotEnoughCoinsDialog.ViewListener {

    /**
     * Key under which the virtual good itself is passed in, returned by getEntityExtraKey.
     */
    public static final String EXTRA_VIRTUAL_GOOD = "extra_virtual_good";
    /**
     * Prefixes matched against the start of the good's subtype id (or type id) in canBeUsed.
     */
    private static final String PREFIX_GENDER_MALE = "H";
    private static final String PREFIX_GENDER_FEMALE = "M";
    private static final String PREFIX_GENDER_UNISEX = "U";

    private static final String GENDER_MALE = "Man";
    /**
     * Only GENDER_FEMALE is compared in canBeUsed, so any other non-empty avatar gender takes the
     * male-prefix branch.
     */
    private static final String GENDER_FEMALE = "Woman";

    private Button btGetIt;
    private Button btSendToFriend;
    private Button btUseInMyAvatar;
    private TextView tvDescription;
    private TextView tvChoiceLabel;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvPriceLabel;
    private ErrorView errorView;
    private ImageView imgCoin;
    private ImageView imgVirtualGood;
    private View loading;

    /**
     * Units of this good the fan owns. It is reset to zero on every load and set from the fan
     * goods map, and the use-in-avatar button is shown only when it is above zero.
     */
    private int mVirtualGoodCount = 0;

    /**
     * Set when checkAvatarGender finds the good does not fit the avatar's gender, so that a get-it
     * click asks for confirmation before buying.
     */
    private boolean warnUserWrongGender = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_virtual_good_detail;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        btGetIt = (Button) contentView.findViewById(R.id.bt_get_it);
        tvPriceLabel = (TextView) contentView.findViewById(R.id.tv_price_label);
        btSendToFriend = (Button) contentView.findViewById(R.id.bt_send_friend);
        btUseInMyAvatar = (Button) contentView.findViewById(R.id.bt_use_avatar);
        tvDescription = (TextView) contentView.findViewById(R.id.tv_vg_description);
        tvChoiceLabel = (TextView) contentView.findViewById(R.id.tv_label_choice);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_vg_title);
        tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
        errorView = (ErrorView) contentView.findViewById(R.id.error);
        imgCoin = (ImageView) contentView.findViewById(R.id.img_coin_icon);
        imgVirtualGood = (ImageView) contentView.findViewById(R.id.img_virtual_good);
        loading = contentView.findViewById(R.id.loading);
    }

    @Override
    protected void updateView() {
        tvPriceLabel.setText(getContext().getString(R.string.Price));
        btGetIt.setText(getContext().getString(R.string.GetIt));
        btSendToFriend.setText(getContext().getString(R.string.SendToFriend));
        btUseInMyAvatar.setText(getContext().getString(R.string.UseInMyavatar));
        // The localized price is formatted with no decimals, so 150.0 shows as "150".
        tvPrice.setText(Utils.stringFormat("%.0f", Utils.getLocalePrice(getContext(), mEntity.getPrice())));
        tvTitle.setText(Utils.getLocaleDescription(getContext(), mEntity.getDescription()));

        ImagesHandler.INSTANCE.loadImage(getContext(), mEntity.getPictureUrl(), imgVirtualGood);
        // A good with no price cannot be bought, so its coin icon, price, label and get-it button
        // are hidden. A later enableView call only enables the button and does not make it visible
        // again.
        if (mEntity.getPrice() == null || mEntity.getPrice().isEmpty()) {
            imgCoin.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            btGetIt.setVisibility(View.GONE);
            tvPriceLabel.setVisibility(View.GONE);
        }
        // Every render reloads the goods the fan owns, so the unit count and button states follow
        // the current entity.
        loadFanVirtualGoods();
    }

    @Override
    protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getEntityById() {
        // On success the fetched good becomes mEntity and is rendered; on failure the error view
        // replaces the loading indicator.
        DigitalPlatformClient.getInstance().getVirtualGoodsHandler().getVirtualGoodById(mEntityId, new ServiceResponseListener<VirtualGood>() {
            @Override
            public void onResponse(VirtualGood virtualGood) {
                mEntity = virtualGood;
                updateView();
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                showError();
            }
        });
    }

    @Override
    protected String getEntityExtraKey() {
        return EXTRA_VIRTUAL_GOOD;
    }

    @Override
    protected String getEntityIdExtraKey() {
        return "IdVirtualGood";
    }

    @Override
    protected String getEntityIdForValidEntity() {
        // Null until an entity is present; otherwise the id used for deep-link validation.
        return mEntity != null ? mEntity.getIdVirtualGood() : null;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.VirtualGoodDetailUpper);
    }

    /**
     * Clears the count and disables all three action buttons, listeners included, so nothing can
     * be clicked until the owned goods come back and onResponse or checkAvatarGender enables them
     * again.
     */
    private void loadFanVirtualGoods() {
        mVirtualGoodCount = 0;
        disableView(btSendToFriend);
        disableView(btGetIt);
        disableView(btUseInMyAvatar);
        VirtualGoodsHandler.getInstance().getFanVirtualGoods(getContext(), true, this);
        // The hosting context is told the fan changed right after the request is issued, not after
        // it completes.
        if (getContext() instanceof FanUpdateListener) {
            ((FanUpdateListener) getContext()).onFanUpdated();
        }

    }

    @Override
    public void onResponse(Map<String, List<FanVirtualGood>> fanVirtualGoods) {
        // The map is keyed by virtual good id. A missing key counts as zero units, and a list of
        // three entries gives a count of 3.
        mVirtualGoodCount = fanVirtualGoods.get(mEntity.getIdVirtualGood()) != null ? fanVirtualGoods.get(mEntity.getIdVirtualGood()).size() : 0;

        tvChoiceLabel.setVisibility(View.GONE);
        if (mVirtualGoodCount == 1) {
            tvDescription.setText(getContext().getString(R.string.OneUnitVirtualGoods));
        } else if (mVirtualGoodCount > 1) {
            // For a count of 3 the text reads the YouHave string, then " 3 ", then the
            // XUnitsVirtualGood string.
            tvDescription.setText(getContext().getString(R.string.YouHave).concat(" " + mVirtualGoodCount + " ").concat(getContext().getString(R.string.XUnitsVirtualGood)));
        } else {
            tvDescription.setText(getContext().getString(R.string.ZeroUnitsVirtualGoods));
        }

        // With the virtual tour disabled only get-it is enabled and the avatar button stays
        // disabled.
        if (AppConfigurationHandler.getInstance().getVirtualTourEnabled()) {
            checkAvatarGender();
        } else {
            loading.setVisibility(View.GONE);
            enableView(btGetIt);
        }
    }

    private void checkAvatarGender() {
        // A null or false flag skips the avatar lookup entirely and just allows buying.
        if (mEntity.getCanBeUsedInAvatar() == null || !mEntity.getCanBeUsedInAvatar()){
            loading.setVisibility(View.GONE);
            enableView(btGetIt);
            return;
        }

        DigitalPlatformClient.getInstance().getFanHandler().getProfileAvatar(new ServiceResponseListener<Option<ProfileAvatar>>() {
            @Override
            public void onResponse(Option<ProfileAvatar> profileAvatarOption) {

                // An empty Option means the fan has no avatar, and the get-it button is turned
                // into a create-avatar button.
                if (profileAvatarOption.invoke() != null) {
                    String avatarGender = getAvatarGender(profileAvatarOption.getOrThrow());
                    // A missing or empty gender gives neither the avatar button nor the warning,
                    // but buying is still enabled.
                    if (avatarGender != null && ! avatarGender.isEmpty()) {
                        if (canBeUsed(avatarGender)) {
                            if (mVirtualGoodCount > 0) {
                                enableView(btUseInMyAvatar);
                                btUseInMyAvatar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            warnUserWrongGender = true;
                        }
                    }

                    enableView(btGetIt);
                    loading.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.GONE);
                    // The button is enabled directly and given its own lambda listener in place of
                    // the fragment's, so a click opens the avatar editor instead of buying.
                    btGetIt.setText(getContext().getString(R.string.CreateAvatar));
                    btGetIt.setEnabled(true);

                    btGetIt.setOnClickListener(view -> {
                        String urlEditAvatar = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS ? AppConfigurationHandler.getInstance().getUrlEditAvatar() : AppConfigurationHandler.getInstance().getUrlEditAvatar();
                        // The {IDUSER} placeholder in the configured URL is replaced with the
                        // signed-in user's id.
                        String url = urlEditAvatar.replace("{IDUSER}", AuthDataStore.INSTANCE.getUserId(requireContext()));
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        BITracker.trackBusinessNavigationAtOnce(
                                "EditAvatar",
                                "VGDetail",
                                null,
                                null,
                                null,
                                null,
                                "ExternalApp",
                                null,
                                null,
                                null);

                        // An app that can handle the URL opens it. Otherwise the virtual tour
                        // store URL opens in the browser handler.
                        if (ContextExtensionsKt.canOpenIntent(getContext(), intent)) {
                            getContext().startActivity(intent);
                        } else {
                            BrowserHandler.openBrowser(requireContext(),
                                    AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(requireContext()),
                                    null,
                                    2);
                        }
                    });
                }
            }
            @Override
            public void onError(DigitalPlatformClientException e) {
                // If the avatar lookup fails the gender check is skipped and buying is still
                // allowed.
                loading.setVisibility(View.GONE);
                enableView(btGetIt);
            }
        });

    }

    /**
     * Returns the data of the first physical property whose type is "Gender", ignoring case. It
     * returns null when the properties list is null or has no such entry.
     */
    private String getAvatarGender(ProfileAvatar profileAvatar) {
        if (profileAvatar.getPhysicalProperties() != null) {
            for (ProfileAvatarItem profileAvatarItem : profileAvatar.getPhysicalProperties()) {
                if (profileAvatarItem.getType().equalsIgnoreCase("Gender")) {
                    return profileAvatarItem.getData();
                }
            }
        }

        return null;
    }

    /**
     * Checks whether the virtual good fits the avatar's gender.
     *
     *  Prefix:
     *  - M: These VGs can only be used by woman type of avatar
     *  - H: These VGs can only be used by any other type of avatar
     *  - U: These VGs are Unisex, means that can be used by any type of avatar
     */
    private boolean canBeUsed(String avatarGender) {

        String subTypeId;

        // The subtype id takes precedence, and the type id is used only when there is no subtype.
        if (mEntity.getIdSubType() != null) {
            subTypeId = mEntity.getIdSubType();
        } else {
            subTypeId = mEntity.getIdType();
        }

        // Example: subtype "U…" fits any avatar; "Woman" with "M…" fits; "Man" with "H…" fits;
        // "Woman" with "H…" or "Man" with "M…" returns false.
        if (subTypeId.startsWith(PREFIX_GENDER_UNISEX)) {
            return true;
        } else if (avatarGender.equals(GENDER_FEMALE) && subTypeId.startsWith(PREFIX_GENDER_FEMALE)) {
            return true;
        } else if (!avatarGender.equals(GENDER_FEMALE) && subTypeId.startsWith(PREFIX_GENDER_MALE)) {
            return true;
        }

        return false;
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // If the owned goods fail to load, the error view is shown and the action buttons stay
        // disabled from loadFanVirtualGoods.
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the view name feeds tracking; section, subsection and parameters report null.
     */
    @Override
    public String getSection() {
        return null;
    }

    @Override
    public String getSubsection() {
        return null;
    }


    @Override
    public String getViewName() {
        return "VGDetail";
    }

    @Override
    public String getParameters() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing identity with the button fields. The buttons only
        // arrive here while enableView has set this fragment as their listener.
        if (v == btGetIt) {
            // OK buys and then dismisses the dialog, while No only dismisses it.
            if (warnUserWrongGender) {
                Utils.showDialog(getContext(),
                        getContext().getString(R.string.VGGenderWarning),
                        getContext().getString(R.string.OK),
                        (dialogInterface, i) -> {
                            buyVirtualGood();
                            dialogInterface.dismiss();
                        },
                        getContext().getString(R.string.No),
                        (dialogInterface, i) -> dialogInterface.dismiss(),
                        true);
            } else {
                buyVirtualGood();
            }
        } else if (v == btUseInMyAvatar) {
            String url = AppConfigurationHandler.getInstance().getUrlEditAvatarVirtualGoods();
            // Both the user id and this good's id are put into the avatar-editing URL before it is
            // opened.
            Uri uri = Uri.parse(url
                    .replace("{IDUSER}", AuthDataStore.INSTANCE.getUserId(requireContext()))
                    .replace("{IDVIRTUALGOOD}", mEntity.getIdVirtualGood())
            );
            BITracker.trackBusinessNavigationAtOnce(
                    "EditAvatar",
                    "VGDetail",
                    null,
                    null,
                    null,
                    null,
                    "ExternalApp",
                    null,
                    null,
                    null);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Same fallback as the create-avatar flow: the virtual tour store opens in the browser
            // when no app can handle the URL.
            if (ContextExtensionsKt.canOpenIntent(getContext(), intent)) {
                getContext().startActivity(intent);
            } else {
                BrowserHandler.openBrowser(requireContext(),
                        AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(requireContext()),
                        null,
                        2);
            }
        }
    }

    private void buyVirtualGood() {
        // Get-it is disabled while the purchase is in flight so it cannot be pressed twice.
        loading.setVisibility(View.VISIBLE);
        btGetIt.setEnabled(false);
        VirtualGoodsHandler.getInstance().buyVirtualGoods(getContext(), new ServiceResponseListener<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean) {
                // The local coin balance is debited by the integer part of the price, so 150.0
                // records a transaction of -150.
                Double coins = Utils.getLocalePrice(getContext(), mEntity.getPrice());
                GamificationStatusHandler.getInstance().addCoinsTransaction(-coins.intValue());

                BITracker.trackBusinessNavigationAtOnce(
                        "VGGetIt",
                        "VGDetail",
                        null,
                        null,
                        mEntity.getIdVirtualGood(),
                        null,
                        "VGDetail",
                        null,
                        null,
                        null);

                VirtualGoodDetailDialog dialog = VirtualGoodDetailDialog.newInstance(mEntity);
                DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
                // The good is added to the local cache, then the owned goods are reloaded to
                // refresh the count and the buttons.
                VirtualGoodsHandler.getInstance().addVirtualGood(mEntity.getIdVirtualGood());
                loadFanVirtualGoods();
                loading.setVisibility(View.GONE);
                btGetIt.setEnabled(true);
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                loading.setVisibility(View.GONE);
                // Only a 412 carrying an extended cause gets a specific message; any other failure
                // shows the generic purchase error.
                if (e.getCode() == 412 && e.getExtendedCause() != null) {

                    // Extended cause types: 0 not enough years, 1 forbidden item, 2 not enough coins, 3 item not enabled
                    switch (e.getExtendedCause().getType()) {
                        case 2:
                            // This fragment is passed as the dialog's ViewListener, and an empty
                            // id is used if the entity is null.
                            RealMadridDialogContainerView.showDialog(getContext(), NotEnoughCoinsDialog.newInstance(VirtualGoodDetailFragment.this, mEntity != null ? mEntity.getIdVirtualGood() : "", NotEnoughCoinsDialog.TYPE_VG));
                            break;
                        case 0:
                            Utils.showInfoDialog(getContext(), null, getContext().getString(R.string.NotEnoughYears));
                            break;
                        case 1:
                            Utils.showInfoDialog(getContext(), null, getContext().getString(R.string.NotAgedSpecify));
                            break;
                        case 3:
                            Utils.showInfoDialog(getContext(), null, getContext().getString(R.string.NotenabledItem));
                            break;
                        default:
                            Utils.showInfoDialog(getContext(), null, getContext().getString(R.string.PurchaseErrorGeneric));
                            break;
                    }
                    // Get-it is re-enabled whichever cause was reported, so the fan can try again.
                    btGetIt.setEnabled(true);
                } else {
                    btGetIt.setEnabled(true);
                    Utils.showInfoDialog(getContext(), null, getContext().getString(R.string.PurchaseErrorGeneric));
                }

            }
        }, mEntity.getIdVirtualGood());
    }

    /**
     * Enabling also sets this fragment as the click listener, and disableView removes it, so a
     * disabled button never reaches onClick.
     */
    private void enableView(View view) {
        view.setEnabled(true);
        view.setOnClickListener(this);
    }

    private void disableView(View view) {
        view.setEnabled(false);
        view.setOnClickListener(null);
    }


}
