/*
 * Loads the fan, shows an editable profile view chosen by the fan's membership flags, and sends
 * the edited fan back to the platform. onViewCreated wires the save button and requests the fan.
 * onResponse then builds a member, paid-fan or plain-fan view and adds it to the container. A save
 * click validates that view and copies its fan into the fan field. It then either saves at once or
 * leaves the view to ask first, with the answer returning through saveWarningResponse. A
 * successful save applies the new language and country; a changed language clears cached data and
 * asks for the app to exit.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.profile.moreview.MoreInfoFanView;
import com.dalnoren.mcclient.MyMadrid.profile.moreview.MoreInfoMemberView;
import com.dalnoren.mcclient.MyMadrid.profile.moreview.MoreInfoPaidFanView;
import com.dalnoren.mcclient.MyMadrid.profile.moreview.MoreInfoView;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.zoovel.ZoovelHandler;
import com.dalnoren.mcclient.MyMadrid.zoovel.ZoovelUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.persistence.DBContext;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class MoreInfoProfileFragment extends UserProfileBaseFragment implements ServiceResponseListener<Fan>, MoreInfoEventListener, View.OnClickListener {

    /**
     * Set only in onClick from the view's edited data, and read by save, so save depends on
     * onClick having run first.
     */
    private Fan fan;
    /**
     * Null until onResponse builds it, which is why onClick and onPause check it.
     */
    private MoreInfoView mInfoView;
    private ViewGroup container;
    private View viewLoading;
    private ErrorView error;
    private Button saveButton;

    /**
     * The listener is stored on the base class and notified through userSaveListener after each
     * successful save.
     */
    public static Fragment newInstance(UserSaveListener listener){
        UserProfileBaseFragment f = new MoreInfoProfileFragment();
        f.setUserSaveListener(listener);
        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_more_info_base, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = (ViewGroup) view.findViewById(R.id.layout_container);
        viewLoading = view.findViewById(R.id.viewLoading);
        error = (ErrorView) view.findViewById(R.id.error);
        saveButton = (Button)view.findViewById(R.id.moreinfo_save);
        saveButton.setText(Utils.getResource(getActivity(), "Save"));
        saveButton.setOnClickListener(this);

        if(Utils.isTablet(getActivity())){
            resizeFields();
        }

        // This fragment is the listener, so the result lands in onResponse or onError below.
        FanDataHandler.getFan(getActivity(), MoreInfoProfileFragment.this);
    }

    private void resizeFields() {
        int screenWidth = SizeUtils.getScreenWidth(getActivity());
        // On a tablet the form takes half the screen, e.g. a 1600 px wide screen gives an 800 px
        // container.
        container.getLayoutParams().width = screenWidth / 2;
    }

    @Override
    public void onResponse(Fan response) {
        viewLoading.setVisibility(View.GONE);
        // This runs even when the response is null or the activity is gone; in that case mInfoView
        // stays null and onClick ignores the click.
        enableSave(true);
        if(getActivity() != null && response != null){
            // The flags are Booleans, so null counts as false. A fan flagged as both member and
            // paid fan gets the member view, because that check comes first.
            if(response.getIsActiveMember() != null && response.getIsActiveMember())
                mInfoView = new MoreInfoMemberView(getActivity(), response, this);
            else if(response.getIsActivePaidFan() != null && response.getIsActivePaidFan()){
                mInfoView = new MoreInfoPaidFanView(getActivity(), response, this);
            }else {
                mInfoView = new MoreInfoFanView(getActivity(), response, this);
            }
            // Each MoreInfoView implementation is expected to be a View, since it is cast here to
            // be added to the layout.
            container.addView((View) mInfoView);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // The error view is shown with no retry from this class; the save button keeps its current
        // state.
        error.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
    }

    @Override
    public void enableSave(boolean enable) {
        saveButton.setEnabled(enable);
        // A disabled button is drawn at half opacity so the state is visible.
        saveButton.setAlpha(enable ? 1.0f : 0.5f);
    }

    @Override
    public void onNavigateToLink(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        // The URL is passed under the key "URL" to the "WEBVIEW" destination, and the context is
        // cast to FragmentActivity for the navigation call.
        NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "WEBVIEW", bundle);
    }

    @Override
    public void onSendEmail(String mailTo) {
        // Opens a mail to the given address with no subject or body.
        ContextExtensionsKt.mailTo(getContext(), mailTo, null, null);
    }

    @Override
    public void saveWarningResponse(boolean save) {
        // A false answer leaves the edited fan unsaved and changes nothing.
        if (save) {
            MoreInfoProfileFragment.this.save();
        }
    }

    @Override
    public void onClick(View v) {
        if (mInfoView == null) {
            return;
        }
        // Invalid input only shows the view's errors; the fan field keeps its previous value.
        if(mInfoView.getValidator().isValid()){
            fan = mInfoView.getFan();
            // If showWarning returns true, nothing is saved here; saving then happens only if
            // saveWarningResponse(true) arrives later.
            if(!mInfoView.showWarning(MoreInfoProfileFragment.this)){
                save();
            }
        }else {
            mInfoView.getValidator().showValidationErrors();
        }
    }

    private void save() {
        // A fan without a language is never sent; the user just sees the generic error dialog.
        if(fan.getLanguage() == null){
            Utils.showDialog(getActivity(), Utils.getResource(getActivity(), "ErrorGeneric"),
                    Utils.getResource(getActivity(), "Done"), null);
        }else{
            viewLoading.setVisibility(View.VISIBLE);
            // The button stays disabled while the request is in flight. onError re-enables it, and
            // success re-enables it unless the app is about to exit.
            saveButton.setEnabled(false);
            DigitalPlatformClient.getInstance().getFanHandler().putFan(getActivity(), fan, true, new ServiceResponseListener<String>() {
                @Override
                public void onResponse(String response) {
                    // The reply may come after the fragment has left its activity; then nothing in
                    // this branch runs.
                    if(MoreInfoProfileFragment.this.getActivity() != null){
                        Utils.showDialog(MoreInfoProfileFragment.this.getActivity(), Utils.getResource(MoreInfoProfileFragment.this.getActivity(), "UserDataUpdated"),
                                Utils.getResource(MoreInfoProfileFragment.this.getActivity(), "Done"), null);
                        viewLoading.setVisibility(View.GONE);
                        String selectedLanguage = mInfoView.getFanNewLanguage();
                        String selectedCountry = mInfoView.getFanNewCountry();
                        String actualLanguage = mInfoView.getFanActualLanguage();
                        LanguageUtils.setLanguage(MoreInfoProfileFragment.this.getActivity(), selectedLanguage);
                        // When the view returns no country, the device country is stored instead.
                        LanguageUtils.setCountry(MoreInfoProfileFragment.this.getActivity(), selectedCountry != null ? selectedCountry : LanguageUtils.getDeviceCountry());
                        boolean shouldExitApp = false;
                        // actualLanguage is the language shown before editing. If the saved
                        // language differs, the local database and menu data are cleared and the
                        // exit flag is set. Otherwise only the fan cache is cleared.
                        if(fan.getLanguage() != null && !actualLanguage.equals(fan.getLanguage())){
                            DBContext.clearDb();
                            MenuItemsHandler.getInstance().clearData();
                            shouldExitApp = true;
                            BITracker.trackBusinessNavigationAtOnce("ChangeLanguage", "UserProfile", "MoreInfo", null, actualLanguage, null, "System", null, null, fan.getLanguage());
                        }else{
                            DigitalPlatformClient.getInstance().getFanHandler().clearFanCache();
                        }
                        if(userSaveListener != null){
                            userSaveListener.onUserSaved();
                        }
                        // When the app is about to exit, the button is left disabled to block
                        // another save.
                        saveButton.setEnabled(!shouldExitApp);

                        // The exit flag is passed on so the configuration update can act on the
                        // language change.
                        FanDataHandler.updateUserConfiguration(MoreInfoProfileFragment.this.getActivity(), fan, shouldExitApp);
                        ZoovelHandler.getInstance().updateZoovelUser(ZoovelUtils.createZoovelUserFromFan(fan));
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    if(MoreInfoProfileFragment.this.getActivity() != null){
                        Utils.showDialog(MoreInfoProfileFragment.this.getActivity(), Utils.getResource(MoreInfoProfileFragment.this.getActivity(), "ErrorGeneric"),
                                Utils.getResource(MoreInfoProfileFragment.this.getActivity(), "Done"), null);
                        viewLoading.setVisibility(View.GONE);
                        // Re-enabled so the user can try the save again.
                        saveButton.setEnabled(true);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The view only gets the pause when it has already been built.
        if (mInfoView != null) {
            mInfoView.onPause();
        }
        super.onPause();
    }


}
