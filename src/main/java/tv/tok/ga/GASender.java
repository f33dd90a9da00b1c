/*
 * Turns a hit into a form-encoded POST. The public send picks a builder by runtime type. Each
 * builder fills a map with shared identity fields, the hit type, its own fields and custom
 * dimensions. request then encodes that map as the body and checks the reply. Any network error or
 * non-200 status propagates to the caller, which GAReceiver uses to decide on a retry.
 */
package tv.tok.ga;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class GASender {

    /**
     * Short keys used as form field names; SCREEN_NAME is "cd" with no index, while custom
     * dimensions use "cd" followed by their index.
     */
    static final String API_VERSION = "v";
    public static final String TRACKING_ID = "tid";
    public static final String SESSION_CONTROL = "sc";
    public static final String HOSTNAME = "dh";
    public static final String PAGE = "dp";
    public static final String TITLE = "dt";
    public static final String REFERRER = "dr";
    public static final String HIT_TYPE = "t";
    public static final String EVENT_CATEGORY = "ec";
    public static final String EVENT_ACTION = "ea";
    public static final String EVENT_LABEL = "el";
    public static final String EVENT_VALUE = "ev";
    public static final String APP_NAME = "an";
    public static final String APP_VERSION = "av";
    public static final String CLIENT_ID = "cid";
    public static final String APP_ID = "aid";
    public static final String LOCATION = "dl";
    public static final String HIT_TYPE_SCREEN_VIEW = "screenview";
    public static final String SCREEN_NAME = "cd";
    public static final String HIT_TYPE_EVENT = "event";

    /**
     * One attempt waits at most 20 s to connect and 30 s per read.
     */
    private static final int READ_TIMEOUT_MILLIS = 30000;
    private static final int CONNECT_TIMEOUT_MILLIS = 20000;

    /**
     * Both checks run independently; a trackable of neither subclass sends nothing and returns
     * without error.
     */
    public static void send(GATrackable gaTrackable, String mEndPoint) throws Exception {
        if (gaTrackable instanceof GAScreenView) {
            send((GAScreenView)gaTrackable, mEndPoint);
        }
        if (gaTrackable instanceof GAEvent) {
            send((GAEvent)gaTrackable, mEndPoint);
        }
    }

    private static void send(GAScreenView gaScreenView, String mEndPoint) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        setCommonParameters(params, gaScreenView);
        params.put(HIT_TYPE, HIT_TYPE_SCREEN_VIEW);
        params.put(SCREEN_NAME, gaScreenView.getScreenName());
        setCustomDimensions(gaScreenView, params);
        request(mEndPoint, params);
    }

    private static void send(GAEvent gaEvent, String mEndPoint) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        setCommonParameters(params, gaEvent);
        params.put(HIT_TYPE, HIT_TYPE_EVENT);
        // Optional event fields are left out when null, and the value is written as decimal text
        // via String.valueOf.
        if (gaEvent.getCategory() != null) {
            params.put(EVENT_CATEGORY, gaEvent.getCategory());
        }
        if (gaEvent.getAction() != null) {
            params.put(EVENT_ACTION, gaEvent.getAction());
        }
        if (gaEvent.getLabel() != null) {
            params.put(EVENT_LABEL, gaEvent.getLabel());
        }
        if (gaEvent.getValue() != null) {
            params.put(EVENT_VALUE, String.valueOf(gaEvent.getValue()));
        }
        setCustomDimensions(gaEvent, params);
        request(mEndPoint, params);
    }

    private static void setCommonParameters(Map<String, String> params, GATrackable gaEvent) {
        // Protocol version is fixed at "1" for every hit.
        params.put(API_VERSION, "1");
        params.put(TRACKING_ID, gaEvent.getTrackingId());
        params.put(CLIENT_ID, gaEvent.getClientId());
        params.put(APP_VERSION, gaEvent.getAppVersion());
        params.put(APP_NAME, gaEvent.getAppName());
        params.put(APP_ID, gaEvent.getAppId());
    }

    private static void setCustomDimensions(GATrackable gatrackable, Map<String, String> params) {
        Map<Integer, String> mCustomDimensions = gatrackable.getCustomDimensions();
        if (mCustomDimensions != null && !mCustomDimensions.isEmpty()) {
            for (Integer i : mCustomDimensions.keySet()) {
                // Index 2 with value "x" becomes the field cd2=x.
                params.put("cd" + i, mCustomDimensions.get(i));
            }
        }
    }

    private static void request(String url, Map<String, String> params) throws InterruptedException, IOException {

        String querystring = null;
        if (params != null && params.size() > 0) {
            StringBuffer aux = new StringBuffer();
            // Pair order follows HashMap iteration and is unspecified. Example: t=event and ea="a
            // b" encode as t=event&ea=a+b, since URLEncoder turns spaces into plus signs.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (aux.length() > 0) {
                    aux.append('&');
                }
                // Every key and value is encoded, so a null value in params makes encode throw
                // NullPointerException, which reaches the caller as a failed send.
                aux.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            querystring = aux.toString();
        }

        // HTTP
        HttpURLConnection.setFollowRedirects(true);
        // The redirect setting just before this is static and applies to every HttpURLConnection
        // in the process, not only this one.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
        connection.setReadTimeout(READ_TIMEOUT_MILLIS);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        String userAgent = System.getProperty("http.agent");
        connection.setRequestProperty("User-Agent",  userAgent);
        connection.setRequestProperty("Cache-Control", "max-age=0");
        // querystring is null only for an empty map; the send paths always add v=1, so they always
        // write a body with the form content type.
        if(querystring != null) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
                writer.write(querystring);
                writer.flush();
            } finally
            {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Throwable ignore) {}
                }

            }
        }

        try {
            // Reading the code sends the request and waits for the reply; any status other than
            // 200, including other 2xx codes, throws IOException so the hit counts as failed.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("response code " + code);
            }
        } finally {
            // Disconnect runs alike on success, on a bad status and on a network exception.
            connection.disconnect();
        }
    }

}
