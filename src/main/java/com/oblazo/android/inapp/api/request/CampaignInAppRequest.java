/*
 * Builds the GET request for a campaign lookup. The constructor copies device id, external id,
 * device type, location and the stored topic list from preferences. getCampaignInAppRequest then
 * maps the "{tag}" path placeholder to the in-app id and sets params to the query string.
 * setInAppId must therefore be called before getCampaignInAppRequest, or the placeholder maps to
 * null.
 */
package com.oblazo.android.inapp.api.request;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class CampaignInAppRequest extends BaseRequest {
    /**
     * Must match the "{tag}" literal in InAppClient's campaign URL for the path entry to apply.
     */
    private final String tag = "{tag}";
    private String inAppId;
    private String deviceId;
    private String externalCode;
    private double latitude;
    private double longitude;
    private JSONArray topics;
    private String[] externalApps;
    private String platform;
    private String deviceType;
    private int resource;

    public CampaignInAppRequest(final Context context) {
        super(context);
        this.deviceId = CorePreferenceUtils.getDeviceId(context);
        this.externalCode = CorePreferenceUtils.getExternalId(context);
        this.platform = "android";
        this.deviceType = Utils.INSTANCE.isTablet(context) ? "tablet" : "mobile";
        this.latitude = CorePreferenceUtils.getLocationLatitude(context);
        this.longitude = CorePreferenceUtils.getLocationLongitude(context);
        try {
            // The stored topic string is parsed as a JSON array; if it is malformed, topics stays
            // null and the error is only printed.
            if (InAppPreferenceUtils.INSTANCE.getInAppTopicList(context) != null && InAppPreferenceUtils.INSTANCE.getInAppTopicList(context).length() > 0) {
                this.topics = new JSONArray(InAppPreferenceUtils.INSTANCE.getInAppTopicList(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String encodeValue(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Example result: "deviceId=d1&deviceType=mobile&platform=android". Device id, external code
     * and topic values are URL-encoded.
     */
    private String createGetCampaignQuery() {
        String query = "";
        if (deviceId != null) {
            query += "deviceId=" + encodeValue(deviceId) + "&";
        }
        if (externalCode != null) {
            query += "externalCode=" + encodeValue(externalCode) + "&";
        }
        query += "deviceType=" + deviceType + "&";
        // A coordinate of exactly 0 counts as unset and is left out of the query.
        if (latitude != 0) {
            query += "latitude=" + latitude + "&";
        }
        if (longitude != 0) {
            query += "longitude=" + longitude + "&";
        }
        if (externalApps != null) {
            // Arrays.toString gives a form like "[a, b]", which is added without URL encoding.
            query += "externalApps=" + Arrays.toString(externalApps) + "&";
        }
        if (topics != null && topics.length() > 0) {
            try {
                String queryTopics = "";
                for (int i = 0; i < topics.length(); i++) {
                    if (topics.get(i) instanceof String) {
                        queryTopics += "topics=" + URLEncoder.encode((String) topics.get(i), "UTF-8") + (i + 1 < topics.length() ? "&" : "");
                    }
                }
                query += queryTopics +"&";

            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The constructor sets platform to "android", so the query normally ends with this pair
        // and has no trailing "&".
        if (platform != null) {
            query += "platform=" + platform;
        }


        return query;
    }

    public BaseRequest getCampaignInAppRequest() {
        // The path map links the placeholder to the in-app id for URL substitution; params must be
        // rebuilt here because the fields may have changed since construction.
        path.put(tag, inAppId);
        params = createGetCampaignQuery();
        return this;
    }

    public void setInAppId(final String inAppId) {
        this.inAppId = inAppId;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

}
