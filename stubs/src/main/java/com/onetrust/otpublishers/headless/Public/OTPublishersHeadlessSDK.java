/*
 * Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless, not served by any
 * registry). It replaces the SDK and its consent server with a plain local one: startSDK records
 * that the consent data is there (the purpose groups in GROUPS), the banner is a plain dialog with
 * "Accept all" and "Reject all", and the answer is kept in this app's preferences so the banner
 * shows only until it is answered. A run may set the answer ahead with the system property
 * "onetrust.consent" ("accept" or "reject"); the banner then answers itself when shown.
 * Each answered group is broadcast with the group id as the action, as the real SDK does.
 */
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    /** Purpose groups of the consent configuration; the first one is strictly necessary. */
    public static final String[] GROUPS = {"C0001", "C0002", "C0003", "C0004"};

    private static final String PREFS = "com.onetrust.otpublishers.standin";
    private static final String KEY_STARTED = "started";
    private static final String KEY_ANSWERED = "answered";
    private static final String KEY_STATUS = "status_";

    private final Context context;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (domainUrl == null || domainUrl.isEmpty() || domainId == null || domainId.isEmpty()) {
            if (callback != null) callback.onFailure(new OTResponse("OT_ERROR", 400, "Domain URL or domain id missing", null));
            return;
        }
        prefs().edit().putBoolean(KEY_STARTED, true).apply();
        if (callback != null) callback.onSuccess(new OTResponse("OT_SUCCESS", 200, "Consent data ready", getDomainGroupData().toString()));
    }

    public boolean shouldShowBanner() {
        return prefs().getBoolean(KEY_STARTED, false) && !prefs().getBoolean(KEY_ANSWERED, false);
    }

    public void showBannerUI(AppCompatActivity activity) {
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowBanner(new OTUIDisplayReason(101, "Consent not given yet"));
        String preset = System.getProperty("onetrust.consent");
        if ("accept".equals(preset) || "reject".equals(preset)) {
            answer("accept".equals(preset));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("We use cookies and similar technologies.")
                .setCancelable(false)
                .setPositiveButton("Accept all", (d, w) -> answer(true))
                .setNegativeButton("Reject all", (d, w) -> answer(false))
                .show();
    }

    private void answer(boolean acceptAll) {
        SharedPreferences.Editor editor = prefs().edit().putBoolean(KEY_ANSWERED, true);
        for (int i = 0; i < GROUPS.length; i++) {
            editor.putInt(KEY_STATUS + GROUPS[i], acceptAll || i == 0 ? 1 : 0);
        }
        editor.apply();
        for (String group : GROUPS) {
            Intent intent = new Intent(group).putExtra("OT_GROUP_STATUS", getConsentStatusForGroupId(group));
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        for (OTEventListener l : new ArrayList<>(listeners)) {
            if (acceptAll) l.onBannerClickedAcceptAll(); else l.onBannerClickedRejectAll();
            l.onHideBanner();
            l.allSDKViewsDismissed(acceptAll ? "BANNER_ALLOW_ALL" : "BANNER_REJECT_ALL");
        }
    }

    /** 1 given, 0 refused, -1 not answered yet (or unknown group). */
    public int getConsentStatusForGroupId(String groupId) {
        return prefs().getInt(KEY_STATUS + groupId, -1);
    }

    public JSONObject getDomainGroupData() {
        JSONObject data = new JSONObject();
        if (!prefs().getBoolean(KEY_STARTED, false)) return data;
        try {
            JSONArray groups = new JSONArray();
            for (String group : GROUPS) groups.put(new JSONObject().put("CustomGroupId", group));
            data.put("Groups", groups);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    /** Script a web view runs to learn the consent: the group ids with their status. */
    public String getOTConsentJSForWebView() {
        StringBuilder groups = new StringBuilder();
        for (String group : GROUPS) {
            if (groups.length() > 0) groups.append(',');
            groups.append(group).append(':').append(Math.max(getConsentStatusForGroupId(group), 0));
        }
        return "javascript:(function(){window.OTExternalConsent={consentedDate:'" + System.currentTimeMillis()
                + "',groups:'" + groups + "'};})();";
    }
}
