/*
 * Static HTTP client for the in-app endpoints. Most methods check the request's context with
 * InAppValidations, build a URL from getApiURL plus an endpoint path, and hand the request and a
 * response handler to BaseClient get or post. The application config is served from a JSON copy
 * cached in preferences while the stored sync time lies in the future, and is fetched from the
 * network otherwise. Campaign lookup skips the validation step, and its URL keeps a "{tag}"
 * placeholder that CampaignInAppRequest maps to the in-app id.
 */
package com.oblazo.android.inapp.api;

import android.content.Context;

import androidx.annotation.Nullable;

import com.oblazo.android.commons.api.BaseClient;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.DateUtils;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils;
import com.oblazo.android.inapp.Utils.InAppValidations;
import com.oblazo.android.inapp.api.request.CampaignInAppRequest;
import com.oblazo.android.inapp.api.request.EventInAppRequest;
import com.oblazo.android.inapp.api.request.InAppApplicationRequest;
import com.oblazo.android.inapp.api.request.InAppDeviceRequest;
import com.oblazo.android.inapp.api.request.InAppFormRequest;
import com.oblazo.android.inapp.api.request.InAppTopicRequest;
import com.oblazo.android.inapp.api.responses.InAppApplicationResponse;
import com.oblazo.android.inapp.api.responses.InAppDeviceResponse;
import com.oblazo.android.inapp.api.responses.InAppResponse;
import com.oblazo.android.inapp.callbacks.InAppApplicationCallback;
import com.oblazo.android.inapp.callbacks.InAppCallback;
import com.oblazo.android.inapp.callbacks.InAppTopicListCallback;
import com.oblazo.android.inapp.models.InAppApplication;

import helpers.ComposeRememberHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link BaseClient} subclass.
 *
 */
public class InAppClient extends BaseClient {

    /**
     * Picks the base URL. Intents use the v1 URL; applications and the rest the in-app one.
     */
    private static String getApiURL(Context context, Boolean isIntents, Boolean isApplication) {
        String resultURL = "";

        if (isIntents) {
            // Every "v2" in the stored URL becomes "v1" and no "/inapp" is added, so a stored
            // ".../v2" yields ".../v1" and postDevice then appends "/device".
            resultURL = InAppPreferenceUtils.INSTANCE.getInAppApiURL(context) != null ? InAppPreferenceUtils.INSTANCE.getInAppApiURL(context).replaceAll("v2","v1") : "https://device-api.oblazo.com/v1";
        } else {
            // "/inapp" is appended to a stored URL, less its trailing "/".
            resultURL = InAppPreferenceUtils.INSTANCE.getInAppApiURL(context) != null ? InAppPreferenceUtils.INSTANCE.getInAppApiURL(context) : "https://device-api.oblazo.com/v2";
            if (resultURL.endsWith("/")) {
                resultURL = "" + ComposeRememberHelper.dropLastChars(resultURL, 1, 0); //delete last "/" char if exists
            }
            resultURL = resultURL + "/inapp";
        }
        return resultURL;
    }

    /**
     * When validation fails the method returns without calling the callback. The cache check reads
     * the context parameter, while validation and the network call use the request's own context.
     */
    public static void getApplicationWithInAppChannel(final Context context, InAppApplicationRequest inAppApplicationRequest, @Nullable final InAppApplicationCallback callback) {
        if (InAppValidations.INSTANCE.isValidFormatRequest(inAppApplicationRequest.getContext())) {
            String syncIndex = CorePreferenceUtils.getConfigV2ServiceSyncTime(context);
            Log log = new Log("[IND]InAppClient.getApplicationWithInAppChannel", context);
            // A sync time after now means the cached config is still fresh, so no request is sent.
            // When no sync time is stored, or it has passed, the else branch fetches from the
            // network.
            if (syncIndex != null && DateUtils.INSTANCE.getDateNow().before(DateUtils.INSTANCE.getDate(syncIndex))) {
                log.d("InApp config cache reload on: " + DateUtils.INSTANCE.getDate(syncIndex)).writeLog();
                try {
                    // If the cached JSON cannot be parsed, the error is only logged and the
                    // callback is never called.
                    JSONObject config = new JSONObject(CorePreferenceUtils.getConfigV2(context));
                    //send callback success with InApp object
                    if (null != callback) {
                        callback.onSuccess(new InAppApplication(context, config, true));
                    }

                } catch (JSONException e) {
                    log.d("Error parsing inapp config v2").writeLog();
                }
            } else {
                if (syncIndex != null) {
                    log.d("InApp config cache reload on: " + DateUtils.INSTANCE.getDate(syncIndex)).writeLog();
                }
                // Fetches from ".../inapp/application"; InAppApplicationResponse receives the
                // callback, which may be null.
                BaseClient.get(getApiURL(inAppApplicationRequest.getContext(), false, true) + "/application", inAppApplicationRequest.getApplicationRequest(), new InAppApplicationResponse(inAppApplicationRequest.getContext(), callback));
            }
        }
    }

    //postPrintRequest
    public static void postEventPrintRequest(EventInAppRequest eventInAppRequest) {
        if (InAppValidations.INSTANCE.isValidFormatRequest(eventInAppRequest.getContext())) {
            // No response handler is passed, so the outcome of the post is not observed. The click
            // post below works the same way.
            BaseClient.post(getApiURL(eventInAppRequest.getContext(), false, false) + "/event/print", eventInAppRequest.eventPostInAppPrintRequest(), null);
        }
    }

    //postClickRequest
    public static void postEventClickRequest(EventInAppRequest eventInAppRequest) {
        if (InAppValidations.INSTANCE.isValidFormatRequest(eventInAppRequest.getContext())) {
            BaseClient.post(getApiURL(eventInAppRequest.getContext(), false, false) + "/event/click", eventInAppRequest.eventPostInAppClickRequest(), null);
        }
    }

    //postFormRequest
    public static void postEventForm(InAppFormRequest formRequest) {
        if (InAppValidations.INSTANCE.isValidFormatRequest(formRequest.getContext())) {
            // The response goes to an InAppResponse with no callback, so nothing reaches the
            // caller.
            BaseClient.post(getApiURL(formRequest.getContext(), false, false) + "/event/form", formRequest.postForm(), new InAppResponse(formRequest.getContext(),null));

        }
    }

    //getTopics
    public static void getTopics(InAppTopicRequest topicRequest, @Nullable final InAppTopicListCallback callback) {
        if (InAppValidations.INSTANCE.isValidFormatRequest(topicRequest.getContext())) {
            // Unlike the other methods, this one reports a failed validation to the callback as an
            // APPKEY_BAD_REQUEST error instead of returning silently.
            BaseClient.get(getApiURL(topicRequest.getContext(), false, false) + "/topic", topicRequest.getTopics(), new InAppResponse(topicRequest.getContext(), callback));
        } else {
            if (callback != null) {
                callback.onFail(ErrorUtils.INSTANCE.showError(ErrorCode.APPKEY_BAD_REQUEST, null));
            }
        }
    }

    //postDevice
    public static void postDevice(InAppDeviceRequest inAppDeviceRequest) {
        if (InAppValidations.INSTANCE.isValidFormatRequest(inAppDeviceRequest.getContext())) {
            BaseClient.post(getApiURL(inAppDeviceRequest.getContext(), true, false) + "/device", inAppDeviceRequest.postDeviceRequest(), new InAppDeviceResponse(inAppDeviceRequest.getContext(),null));
        }
    }

    public static void getInAppCampaign(CampaignInAppRequest campaignInAppRequest, @Nullable final InAppCallback callback) {
        // The call to getCampaignInAppRequest runs first, filling the "{tag}" path entry with the
        // in-app id and setting the query params.
        BaseClient.get(getApiURL(campaignInAppRequest.getContext(), false, false) + "/campaign/{tag}"
                , campaignInAppRequest.getCampaignInAppRequest(), new InAppResponse(campaignInAppRequest.getContext(), callback));
    }
}
