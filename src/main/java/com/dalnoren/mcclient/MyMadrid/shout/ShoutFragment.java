/*
 * Hosts a web view into which a Shout integration bridge loads an embedded HTML5 experience, and
 * answers that bridge's partner callbacks. onCreate reads the launch extras (a push payload, or an
 * event and question pair) and, on first load, resolves an email from the fan profile, the saved
 * "EMAIL" preference or a prompt, then hands it to loadShout, which initializes and loads the
 * bridge. When html5EmbeddedReady fires, the loading overlay is hidden and the pending push or
 * question is forwarded to the bridge. If the embedded view is already ready, onCreate forwards
 * them directly. The mEmail and mNickName fields gathered during loading are what
 * getSubscriberInfo reports.
 */
package com.dalnoren.mcclient.MyMadrid.shout;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.ShoutActivity;
import com.dalnoren.mcclient.MyMadrid.gcm.GCMUtils;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.BillingNotSetException;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.PartnerIntegrationBridge;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.Prefs;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.ShoutAction;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.ShoutIntegrationBridge;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.SocialNetworkCallback;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.HashMap;
import java.util.Map;

public class ShoutFragment extends Fragment implements PartnerIntegrationBridge {

    private static final String TAG = "ShoutActivity";
    /**
     * Intent extra key for a raw push JSON payload; ShoutPushHandler puts the payload under this
     * key on the intent its system notification opens.
     */
    public static final String PUSH_PAYLOAD = "push.payload";

    /**
     * Inflated only once and then reused by later onCreateView calls, so the web view and the
     * content it has loaded survive view recreation for as long as this fragment instance lives.
     */
    private View root;

    private ShoutIntegrationBridge mShoutIntegrationBridge;
    private String mEmail;
    private String mNickName;

    /**
     * Launch targets, reset at the start of each onCreate; a push payload takes precedence over
     * the event and question pair whenever they are forwarded.
     */
    private String eventId = null;
    private Integer questionId = null;
    private String pushPayload = null;

    /**
     * Static, so shared by every instance; used only to log how long the embedded content took to
     * become ready.
     */
    private static long loadStartTime;
    private static long loadEndTime;

    /**
     * Set by html5EmbeddedReady; while false, onCreate starts a full load, and once true it
     * forwards the launch target straight to the already loaded bridge.
     */
    private boolean mEmbeddedReady = false;

    public static ShoutFragment newInstance() {
        ShoutFragment f = new ShoutFragment();
        return f;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        pushPayload = null;
        eventId = null;
        questionId = null;

        // getActivity is attached by the time onCreate runs, so the host intent is available here.
        Intent intent = getActivity().getIntent();

        if (intent != null) {
            if (intent.hasExtra(PUSH_PAYLOAD)) {
                // app was opened from the system tray:
                pushPayload = intent.getStringExtra(PUSH_PAYLOAD);

            } else if (intent.hasExtra("shout_event_id")) {
                // app was opened for a specific event question:
                eventId = intent.getStringExtra("shout_event_id");
                // Defaults to 0 when the question extra is absent, so questionId is only null when
                // no event extra was given at all.
                questionId = intent.getIntExtra("shout_question_id", 0);
            }
        }

        if (!mEmbeddedReady){
            // The bridge must be set here before loadShout or any bridge callback in this class
            // touches it.
            mShoutIntegrationBridge = ShoutController.getShoutIntegrationBridge();

            loadStartTime = System.currentTimeMillis();

            // The push token is handed over now and again in html5EmbeddedReady, once the embedded
            // content is up.
            if (GCMUtils.getGCMToken(getActivity()) != null) {
                mShoutIntegrationBridge.setPushToken(GCMUtils.getGCMToken(getActivity()));
            }

            // Try to get fan email or ask user:
            FanDataHandler.getFan(getActivity(), new ServiceResponseListener<Fan>() {

                @Override
                public void onResponse(Fan response) {

                    // A profile without a contact email falls back to the email saved under
                    // "EMAIL", and only prompts the user when none is stored; the alias is kept
                    // either way.
                    if (response.getContactEmail() == null || response.getContactEmail().isEmpty()) {
                        String email = Prefs.getKey(getActivity(), "EMAIL");
                        mNickName = response.getAlias();

                        if (email == null || email.isEmpty()){
                            askEmail();
                        }else{
                            mEmail = email;
                            loadShout(ShoutController.URL, email, "MyMadrid", ShoutController.HOST);
                        }
                    } else {
                        mEmail = response.getContactEmail();
                        mNickName = response.getAlias();
                        // Saving the profile email lets a later launch still load when the fan
                        // lookup fails and onError reads this key.
                        Prefs.addKey(getActivity(), "EMAIL", response.getContactEmail());
                        loadShout(ShoutController.URL, response.getContactEmail(), "MyMadrid", ShoutController.HOST);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    // No alias is available on this path, so getSubscriberInfo later derives the
                    // nickname from the email instead.
                    String email = Prefs.getKey(getActivity(), "EMAIL");
                    if (email == null || email.isEmpty()){
                        askEmail();
                    }else{
                        mEmail = email;
                        loadShout(ShoutController.URL, email, "MyMadrid", ShoutController.HOST);
                    }
                }
            });
        }else{
            // Shout already loaded webview

            if (pushPayload != null) { // received push
                mShoutIntegrationBridge.handlePushNotification(pushPayload, false);
            } else if (eventId != null && questionId != null) {
                showQuestionScreen(eventId, questionId);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overlay and spinner are shown only on first inflation; html5EmbeddedReady hides them
        // once the embedded content reports ready.
        if (root == null){
            root = inflater.inflate(R.layout.fragment_shout, null);
            root.findViewById(R.id.shout_overlay).setVisibility(View.VISIBLE);
            root.findViewById(R.id.shout_spinner).setVisibility(View.VISIBLE);
        }

        // Reports participation in the "SHOUT" challenge on every view creation; the response is
        // ignored and errors are only printed.
        DigitalPlatformClient.getInstance().getExternalChallengeHandler().postExternalChallengeParticipate(getActivity(),"SHOUT",
                new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {}
                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        exception.printStackTrace();
                    }
                });

        return root;
    }
    /**
     * View changes are posted through runOnUiThread so they run on the UI thread whichever thread
     * the bridge calls this from.
     */
    @Override
    public void html5EmbeddedReady() {
        mEmbeddedReady = true;
        getActivity().runOnUiThread((new Runnable() {
            @Override
            public void run() {
                root.findViewById(R.id.shout_overlay).setVisibility(View.GONE);
                root.findViewById(R.id.shout_spinner).setVisibility(View.GONE);

                loadEndTime = System.currentTimeMillis();
                // Elapsed time is end minus start, for example a start of 1000 and an end of 3500
                // logs 2500 ms.
                Log.i(TAG, "*** TIME TO LOAD: " + (loadEndTime - loadStartTime));
            }
        }));

        if (GCMUtils.getGCMToken(getActivity()) != null) {
            mShoutIntegrationBridge.setPushToken(GCMUtils.getGCMToken(getActivity()));
        }

        // Same precedence as in onCreate: a push payload wins over an event and question pair.
        if (pushPayload != null) {
            mShoutIntegrationBridge.handlePushNotification(pushPayload, false);
        } else if (eventId != null && questionId != null) {
            showQuestionScreen(eventId, questionId);
        }
    }

    @Override
    public void hideShout() {
        getActivity().finish();
    }

    @Override
    public Map<String, String> getSubscriberInfo() {

        Map<String, String> map = new HashMap<>();

        // With no email known yet the returned map is empty.
        if (mEmail != null) {

            String possibleName = mEmail.split("@")[0];

            map.put("email", mEmail);
            if (mNickName != null) {
                map.put("nickname", mNickName);
            } else {
                map.put("nickname", possibleName);
            }

            // The base language is lowercased, so "ES" is sent as "es".
            map.put("languageCode", LanguageUtils.getBaseLanguage(getActivity()).toLowerCase());
        }
        return map;
    }

    @Override
    public void subscriberAddedToShout(String partnerSubscriberId, String shoutSubscriberId) {

        // Only the partner subscriber id is kept, under the key "SUSCRIBER"; the Shout subscriber
        // id is not stored.
        Prefs.addKey(getActivity(), "SUSCRIBER", partnerSubscriberId);
    }

    @Override
    public void notifyOfShoutAction(ShoutAction shoutAction) {
        // Each reported action shows a short toast with its type and primary and secondary ids.
        String notificationMessage = "ACTION: " + shoutAction.getType() + ", p: " + shoutAction.getPrimaryId() + ", s: " + shoutAction.getSecondaryId();
        Toast.makeText(getActivity(), notificationMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubscriberExtendedRegistrationInfo() {
        ShoutController.getUpdateSuscriberInfoDialog(getActivity());
    }

    @Override
    public Map<String, String> getNativeClientInfo(){

        Map<String, String> data = new HashMap<>();

        // Stays "unknown" when the package lookup throws.
        String versionName = "unknown";

        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "unable to find versionName in manifest file");
        }

        data.put("version", versionName);
        data.put("name", "SHOUT5");

        return data;
    }

    @Override
    public void getFacebookAccessToken(SocialNetworkCallback callback) {

        // Facebook is always reported as not connected with a null access token.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("connected", false);
        map.put("accessToken", null);

        callback.setAccessToken(map);
    }

    @Override
    public void connectToFacebook(SocialNetworkCallback callback) {
        // Connection attempts are answered with an unknown login status rather than starting a
        // login.
        callback.setConnectionStatus(SocialNetworkCallback.SOCIAL_CONNECT_STATUS.LoginStatusUnknown);
    }

    @Override
    public void getTwitterAccessToken(SocialNetworkCallback callback) {

        // Twitter is always reported as not connected with a null access token.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("connected", false);
        map.put("accessToken", null);

        callback.setAccessToken(map);
    }

    @Override
    public void connectToTwitter(SocialNetworkCallback callback) {
        callback.setConnectionStatus(SocialNetworkCallback.SOCIAL_CONNECT_STATUS.LoginStatusUnknown);

    }

    /**
     * Prompts for an email; OK with non-empty text saves it under "EMAIL" and starts loadShout, OK
     * with empty text just closes the dialog and loads nothing, and CANCEL finishes the host
     * activity. Only emptiness is checked, not the format.
     */
    public void askEmail(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final EditText edit = new EditText(getActivity());
        edit.setHint("Introduce tu email");

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 20 dp converted to pixels, used as the margin on all four sides of the input field.
        int margin = SizeUtils.getDpSizeInPixels(getActivity(),20);
        params.setMargins(margin, margin, margin, margin);

        edit.setLayoutParams(params);

        builder.setTitle("Introduce tu email")
                .setMessage("Para poder inicar tu experiencia necesitamos que introduzcas tu email")
                .setView(edit)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String email = edit.getText().toString();

                        if (!email.isEmpty()){
                            mEmail = email;
                            Prefs.addKey(getActivity(), "EMAIL", email);
                            loadShout(ShoutController.URL, email, "MyMadrid", ShoutController.HOST);
                        }
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                });

        builder.create().show();



    }

    private void setLanguageCode(String languageCode) {
        // Passes the language code straight to the bridge.
        mShoutIntegrationBridge.setLanguageCode(languageCode);
    }

    private void showQuestionScreen(String mEventId, Integer mQuestionId) {
        // A BillingNotSetException is printed and swallowed, so the question screen is simply not
        // shown.
        try {
            mShoutIntegrationBridge.showQuestionScreen(mEventId, false, mQuestionId);
        } catch (BillingNotSetException e) {
            e.printStackTrace();
        }
    }

    private void showEventScreen(String eventId) {
        // A BillingNotSetException is printed and swallowed, so the event screen is simply not
        // shown.
        try {
            mShoutIntegrationBridge.showEventScreen(eventId, false);
        } catch (BillingNotSetException e) {
            e.printStackTrace();
        }
    }

    private void updateSubscriberInfo(String mNewPartnerSubscriberId, String mNewEmail, String mNewNickname) {

        // Sends the bridge a four-key map: partner subscriber id, email, nickname and the
        // lowercased base language.
        Map<String, String> subscriberInfoMap = new HashMap<String, String>();
        subscriberInfoMap.put("partnerSubscriberId", mNewPartnerSubscriberId);
        subscriberInfoMap.put("email", mNewEmail);
        subscriberInfoMap.put("nickname", mNewNickname);
        subscriberInfoMap.put("languageCode", LanguageUtils.getBaseLanguage(getActivity()).toLowerCase());

        mShoutIntegrationBridge.updateSubscriberInfo(subscriberInfoMap);
    }

    private void sendPushNotification() {

        // Shows a dialog whose typed text is passed to the bridge as if it were a received push
        // payload.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        final EditText input = new EditText(getActivity());
        input.setHint("push payload");
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String pushJson = input.getText().toString();

                mShoutIntegrationBridge.handlePushNotification(pushJson, false);
            }
        });

        alert.show();
    }

    public void handlePushNotification(String payload, boolean fromNotification){
        // Public entry point for the host to forward a push, with fromNotification telling the
        // bridge whether it came from a tapped notification.
        mShoutIntegrationBridge.handlePushNotification(payload, fromNotification);
    }

    /**
     * Needs root already inflated, since it looks up the web view; it is reached from the
     * asynchronous fan lookup or from the email dialog. The host activity is cast to
     * ShoutActivity, so any other host throws ClassCastException.
     */
    private void loadShout(String url, String email, String appName, String hostName) {

        this.mEmail = email;

        String billingAppKey = ShoutController.getBillingAppKey(getActivity());

        WebView webview = (WebView) root.findViewById(R.id.webview);

        // The bridge is initialized with this fragment as partner and the web view, then given the
        // activity and billing key, and only then asked to load.
        mShoutIntegrationBridge.init(this, webview, false, appName, hostName);
        mShoutIntegrationBridge.setBridgeActivity((ShoutActivity) getActivity(), billingAppKey);
        mShoutIntegrationBridge.load();
    }

    public void callJavaScript(final String command) {

        final WebView webview = (WebView) root.findViewById(R.id.webview);

        // Posting to the web view queues the script on the UI thread whichever thread calls this.
        webview.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Log.d(TAG, "running javascript: " + command);

                // From KitKat onward the script is evaluated with no result callback; on older
                // releases loadUrl only runs it when the command is written as a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview.evaluateJavascript(command, null);
                } else {
                    webview.loadUrl(command);
                }
            }
        });
    }

    public boolean ismEmbeddedReady(){
        return mEmbeddedReady;
    }
}
