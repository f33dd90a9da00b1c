/*
 * Runs the single sign-on handshake for a third-party app that opened this screen with a client ID
 * and a temporary hash. loadData starts a paged fetch of allowed-app content, and onResponse
 * gathers the pages, finds the entry whose hash tag matches the client ID and takes its first link
 * as the return deep link. The platform is then asked whether permissions were already granted. If
 * they were, postToken trades the hash for an authorization code; if not, grantPermissionsRequest
 * loads a consent page in the WebView, and that page's script reports back through
 * WebAppInterface. Once a deep link is known, every answer and platform failure goes back through
 * returnToCallerApp, which fills the link's placeholders, opens it if an activity can handle it,
 * and finishes.
 */
package com.dalnoren.mcclient.MyMadrid.sso;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.auth.AuthException;
import com.microsoft.mdp.sdk.auth.AuthResponse;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for the paged allowed-app requests, so every page arrives in
 * onResponse or onError.
 */
public class SingleSignOnFragment extends RealMadridFragment implements ServiceResponseListener<PagedCompactContent> {

    /**
     * Placeholders in the caller's deep link template. returnToCallerApp fills them with the code,
     * the allowed flag and the encoded error text.
     */
    private static final String PLACEHOLDER_ERROR_MESSAGE = "{ERRORMESSAGE}";
    private static final String PLACEHOLDER_ALLOWED = "{ALLOWED}";
    private static final String PLACEHOLDER_AUTHORIZATION_CODE = "{AUTHORIZATIONCODE}";
    private static final String PLATFORM_ERROR = "Platform Error";

    /**
     * Tracking message templates. Their brace tokens are replaced with the REPLACEMENT_ values
     * below before the text goes to BITracker.
     */
    private static final String EVENT_1 = "SingleSignOn - ClientID: {CLIENTID}";
    private static final String EVENT_2 = "Check White List - ClientID: {CLIENTID} Is found: {FOUND}";
    private static final String EVENT_3 = "Permission Granted - ClientID: {CLIENTID} Granted: {GRANTED}";
    private static final String EVENT_4_SUCCESS = "Authorization Response - ClientID: {CLIENTID} Allowed: {ALLOWED}";
    private static final String EVENT_4_FAIL = "Authorization Response - ClientID: {CLIENTID} Allowed: {ALLOWED} Error: {ERROR}";
    private static final String EVENT_5 = "Authorization Code - ClientID: {CLIENTID} PostToken: {TOKEN}";
    private static final String EVENT_6 = "Application Response - ClientID: {CLIENTID} DeepLink: {DEEPLINK}";


    private TextView tvRequest;
    private TextView tvWait;

    /**
     * Keys read from the JSON object that the consent page passes to notifySSO.
     */
    private static final String STATUS = "status";
    private static final String ALLOWED = "allowed";
    private static final String ERROR_MESSAGE = "errorMessage";

    private static final String REPLACEMENT_ALLOWED = "{ALLOWED}";
    private static final String REPLACEMENT_CLIENT_ID = "{CLIENTID}";
    private static final String REPLACEMENT_DEEPLINK = "{DEEPLINK}";
    private static final String REPLACEMENT_GRANTED = "{GRANTED}";
    private static final String REPLACEMENT_FOUND = "{FOUND}";
    private static final String REPLACEMENT_TOKEN = "{TOKEN}";
    private static final String REPLACEMENT_ERROR = "{ERROR}";

    /**
     * Only the first link of the matched content entry is used as the deep link.
     */
    private static final int DEEP_LINK_URL_INDEX = 0;


    /**
     * Web View
     */
    private WebView mWebView;

    /**
     * Third party app client ID
     */
    private String thirdAppClientId;
    /**
     * Hash received from the caller. postToken sends it together with the client ID to get an
     * authorization code.
     */
    private String temporaryHash;

    /**
     * Deep link template. It stays null until a matching entry with at least one link is found,
     * and returnToCallerApp builds the reply from it.
     */
    private String thirdPartyAppDeepLinkUrl = null;

    /**
     * Page number for the next allowed-app request. It starts at 1 and goes up by one for each
     * page that reports more results.
     */
    private int ct = 1;
    /**
     * Results from every page collected so far. They are searched only after the last page
     * arrives.
     */
    private List<CompactContent> mCompactContents = new ArrayList();

    private ImageView imgBg;
    private View loading;

    /**
     * Arguments are attached only when both values are non-null. Otherwise the fields stay null
     * and loadData finishes the screen at once.
     */
    public static Fragment newInstance(String clientId, String temporaryHash) {
        Fragment fragment = new SingleSignOnFragment();
        if (clientId != null && temporaryHash != null) {
            Bundle args = new Bundle();
            args.putString("ClientId", clientId);
            args.putString("TemporaryHash", temporaryHash);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            thirdAppClientId = getArguments().getString("ClientId");
            temporaryHash = getArguments().getString("TemporaryHash");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_singlesignon;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mWebView = view.findViewById(R.id.web_view);

        loading = view.findViewById(R.id.loading);
        imgBg = view.findViewById(R.id.img_loading_bg);
        tvRequest = view.findViewById(R.id.tv_loading);
        tvWait = view.findViewById(R.id.tv_wait);

        imgBg.setImageResource(Utils.isTablet(getContext()) ? R.drawable.sso_tablet_bg : R.drawable.sso_phone_bg);
        tvRequest.setText(getContext().getString(R.string.RequestPermission));
        tvWait.setText(getContext().getString(R.string.WaitAMoment));

        // Hides the loading overlay (background image, both texts and spinner) once a page in the
        // WebView has finished loading.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                imgBg.setVisibility(View.GONE);
                tvRequest.setVisibility(View.GONE);
                tvWait.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        });

        // Handles only key-down of the back key. It steps back through the WebView history first
        // and falls back to the host's back handling when there is no history. Returning true
        // consumes the key in both cases.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        getContext().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });

        // JavaScript must be on for the consent page to call the interface registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        // Page scripts reach WebAppInterface as the global object "Android", for example
        // Android.notifySSO(jsonString).
        mWebView.addJavascriptInterface(new WebAppInterface(), "Android");
    }

    @Override
    protected void loadData() {
        if (thirdAppClientId == null || temporaryHash == null) {
            finish();
        } else {
            BITracker.trackSSOBusinessEvent(EVENT_1.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId));
            loadAllowedApps();
        }
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.SingleSignOn);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    private void loadAllowedApps() {

        // Requests page ct of "SSOAndroid" content in the en-us locale.
        DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType("SSOAndroid", "en-us", ct, this);
    }

    @Override
    public void onResponse(PagedCompactContent data) {

        // A page with null results adds nothing but still counts as a fetched page.
        if (data.getResults() != null) {
            mCompactContents.addAll(data.getResults());
        }

        // A null flag counts as the last page. For example, if pages 1 and 2 report more results
        // and page 3 does not, requests go out with ct 1, 2 and 3, and the search then runs over
        // all three pages' entries.
        if (data.getHasMoreResults() != null && data.getHasMoreResults()) {
            ct = ct + 1;
            loadAllowedApps();
        } else {

            CompactContent app = getAppAllowed(mCompactContents);

            // Records whether the client ID matched any allowed entry.
            BITracker.trackSSOBusinessEvent(EVENT_2.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId).replace(REPLACEMENT_FOUND, String.valueOf(app != null)));
            if (app != null) {
                // A matched entry with no links leaves the deep link null, so the screen finishes
                // below without replying to the caller.
                if (app.getLinks() != null && !app.getLinks().isEmpty()) {
                    thirdPartyAppDeepLinkUrl = app.getLinks().get(DEEP_LINK_URL_INDEX).getUrl();
                }

                if (thirdPartyAppDeepLinkUrl != null) {
                    DigitalPlatformClient.getInstance().getSingleSignOnHandler().checkGrantedPermissions(thirdAppClientId, new ServiceResponseListener<Boolean>() {
                        @Override
                        public void onResponse(Boolean response) {
                            BITracker.trackSSOBusinessEvent(EVENT_3.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId).replace(REPLACEMENT_GRANTED, String.valueOf(response)));
                            // Already granted goes straight to the code exchange; not granted
                            // shows the consent page first.
                            if (response) {
                                postToken();
                            } else {
                                grantPermissionsRequest(thirdAppClientId);
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                            returnToCallerApp(false, PLATFORM_ERROR);
                        }
                    });
                } else {
                    finish();
                }

            } else {
                // No matching entry: a dialog that back presses and outside taps cannot dismiss.
                // Its button finishes this fragment through the method reference.
                SingleSignOnFragment fragment = this;
                DialogFragment dialog = SSOInfoDialog.newInstance(fragment::finish);
                dialog.setCancelable(false);
                DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
            }
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // A failed page request ends the screen without replying, because no deep link is known
        // yet.
        finish();
    }

    /**
     * Returns the first entry whose hash tag equals the client ID, ignoring case. Null entries and
     * null tags are skipped, and an empty list gives null.
     */
    private CompactContent getAppAllowed(List<CompactContent> contents) {

        for (CompactContent content : contents) {
            if (content != null && content.getHashTag() != null
                    && content.getHashTag().equalsIgnoreCase(thirdAppClientId)) {
                return content;
            }
        }

        return null;
    }

    /**
     * Return to the caller app indicating if the user has given/authorized the required permissions
     *
     * @param userHasAuthorizedParam True if the user authorised the provided third party app
     * @param errorMessage           Error message
     */
    private void returnToCallerApp(boolean userHasAuthorizedParam, String errorMessage) {
        returnToCallerApp(null, userHasAuthorizedParam, errorMessage);
    }

    /**
     * Return to the caller app indicating if the user has given/authorized the required permissions
     *
     * @param authorizationCodeParam Authorization code used to exchange access tokens with an external third party App
     * @param userHasAuthorizedParam True if the user authorised the provided third party app
     */
    private void returnToCallerApp(String authorizationCodeParam, boolean userHasAuthorizedParam) {
        returnToCallerApp(authorizationCodeParam, userHasAuthorizedParam, null);
    }

    /**
     * Return to the caller app indicating if the user has given/authorized the required permissions
     *
     * @param authorizationCodeParam Authorization code used to exchange access tokens with an external third party App
     * @param userHasAuthorizedParam True if the user authorised the provided third party app
     * @param errorMessage           Error message
     */
    private void returnToCallerApp(String authorizationCodeParam, boolean userHasAuthorizedParam, String errorMessage) {

        String thirdPartyAppDeepLinkWithResponseStr = thirdPartyAppDeepLinkUrl.replace(PLACEHOLDER_AUTHORIZATION_CODE, (authorizationCodeParam == null ? "" : authorizationCodeParam)).replace(PLACEHOLDER_ALLOWED, String.valueOf(userHasAuthorizedParam)).replace(PLACEHOLDER_ERROR_MESSAGE, (errorMessage != null ? Uri.encode(errorMessage) : ""));

        Uri thirdPartyAppDeepLinkWithResponse = Uri.parse(thirdPartyAppDeepLinkWithResponseStr);
        Intent intent = new Intent(Intent.ACTION_VIEW, thirdPartyAppDeepLinkWithResponse);

        // Flag 0 lists activities that can handle the view intent. If none can, nothing is started
        // but the fragment still finishes, so the caller gets no answer.
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (!list.isEmpty()) {

            // The log records the template link, not the filled one.
            BITracker.trackSSOBusinessEvent(EVENT_6.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId).replace(REPLACEMENT_DEEPLINK, thirdPartyAppDeepLinkUrl));
            startActivity(intent);
        }

        finish();
    }

    /**
     * If permission are not given yet, start the grant permissions process
     *
     * @param clientId Third Party App client id
     */
    private void grantPermissionsRequest(String clientId) {
        // Grant URL comes from configuration, with {CLIENTID} and {LOCALE} filled from the client
        // ID and the current app language.
        String url = AppConfigurationHandler.getInstance().getSingleSignOnGrantPermissionsUrl().replace(REPLACEMENT_CLIENT_ID, clientId).replace("{LOCALE}", LanguageUtils.getLanguage(getContext()));
        DigitalPlatformClient.getInstance().getAuthHandler().getCurrentAuthData(false, new Function2<AuthResponse, AuthException, Unit>() {
            @Override
            public Unit invoke(AuthResponse authResponse, AuthException e) {
                // Without auth data the caller is told it was not authorized because of a platform
                // error. Otherwise the consent page loads with the token as a Bearer header and
                // later replies through notifySSO.
                if (e != null || authResponse == null) {
                    returnToCallerApp(false, PLATFORM_ERROR);
                    return Unit.INSTANCE;
                }
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + authResponse.getTokenResponse());

                mWebView.loadUrl(url, header);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Post the temporary hash to retrieve an authorization code valid for the third party app
     */
    private void postToken() {
        // On success the code goes back with allowed true. A null code is logged as TOKEN false
        // and becomes an empty code in the deep link.
        DigitalPlatformClient.getInstance().getSingleSignOnHandler().postToken(thirdAppClientId, temporaryHash, new ServiceResponseListener<String>() {
            @Override
            public void onResponse(String code) {

                BITracker.trackSSOBusinessEvent(EVENT_5.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId).replace(REPLACEMENT_TOKEN, String.valueOf(code != null)));
                returnToCallerApp(code, true);
            }

            @Override
            public void onError(DigitalPlatformClientException e) {

                returnToCallerApp(false, PLATFORM_ERROR);
            }
        });

    }

    /**
     * JavaScript Interface. Interface to be called by the content opened in the WebView
     */
    public class WebAppInterface {

        /**
         * HTTP response code for success
         */
        private static final int HTTP_STATUS_OK = 200;

        /**
         * Called by the consent page's script with a JSON string. Like any JavascriptInterface
         * method, it runs on a WebView thread rather than the UI thread.
         */
        @JavascriptInterface
        public void notifySSO(String jsonData) {
            try {
                JSONObject jObjData = new JSONObject(jsonData);
                // optInt gives 0 when status is missing or not a number, so such replies take the
                // failure branch. optBoolean gives false when allowed is missing.
                if (jObjData.optInt(STATUS) == HTTP_STATUS_OK) {

                    BITracker.trackSSOBusinessEvent(EVENT_4_SUCCESS.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId).replace(REPLACEMENT_ALLOWED, String.valueOf(jObjData.optBoolean(ALLOWED))));

                    if (jObjData.optBoolean(ALLOWED)) {
                        // Permissions given, let's post token
                        postToken();
                    } else {
                        // User has rejected app
                        returnToCallerApp(jObjData.optBoolean(ALLOWED), null);
                    }
                } else {

                    // The failure is logged with allowed forced to false and the page's
                    // errorMessage, which is empty when absent. The caller then receives the
                    // page's allowed flag and that message.
                    BITracker.trackSSOBusinessEvent(EVENT_4_FAIL.replace(REPLACEMENT_CLIENT_ID, thirdAppClientId).replace(REPLACEMENT_ALLOWED, "false").replace(REPLACEMENT_ERROR, jObjData.optString(ERROR_MESSAGE)));

                    // Permission request has failed, notify the third party app
                    returnToCallerApp(jObjData.optBoolean(ALLOWED), jObjData.optString(ERROR_MESSAGE));
                }
            } catch (JSONException e) {
                // A string that is not valid JSON is answered like a platform error.
                returnToCallerApp(false, PLATFORM_ERROR);
            }
        }
    }
}
