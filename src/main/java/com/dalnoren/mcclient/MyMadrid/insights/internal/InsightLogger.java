/*
 * Process-wide event logger. init must be called before getInstance returns anything but null.
 * trackEvent adds standard Mdp.* context entries to the caller's map, such as level, type,
 * reversed ticks, session, a running sequence number, user, client, version, language, sport and
 * UTC time. It then hands the map to the AppCenter-backed InsightLoggerI. renewSession restarts
 * the sequence count.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.microsoft.mdp.sdk.base.MDPCookieFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class InsightLogger {
    /**
     * The .NET tick count at the Unix epoch; getTicks adds it to convert Unix milliseconds into
     * ticks.
     */
    private static final long TICKS_AT_EPOCH = 621355968000000000L;
    private static final long MAX_VALUE_TICKS = 3155378975999999999L;

    public static final String LEVEL_BUSINESS = "Business";
    public static final String LEVEL_ERROR = "Error";
    public static final String LEVEL_INFO = "Information";

    @interface EventLevel {}

    public static final String EVENT_TECHNICAL = "Technical";
    public static final String EVENT_BUSINESS = "Business";

    @interface EventType {}

    /**
     * Set only by init; each further init replaces the instance and so restarts the sequence.
     */
    private static InsightLogger mInstance;
    private InsightLoggerI mLogger;
    /**
     * Counts events since construction or the last renewSession; getEventSequence increments it.
     */
    private int mEventSequence = 0;
    private Context mContext;
    private SimpleDateFormat dateFormat;

    public static void init(Application context) {
        mInstance = new InsightLogger(context);
    }

    public static InsightLogger getInstance() {
        return mInstance;
    }

    private InsightLogger(Application context) {
        mLogger = new AppCenterInsightLogger(context, new MdpErrorExtensionProvider(context));
        this.mContext = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Reverse .NET ticks: MAX_VALUE_TICKS minus the current time in ticks
    public static String getTicks() {
        long ms = System.currentTimeMillis();
        long ticksFromLastEpoch = ms * 10000;
        long ticks = ticksFromLastEpoch + TICKS_AT_EPOCH;
        // Example: at ms = 1000, ticks = 10,000,000 + 621355968000000000 = 621355968010000000, and
        // the result is 2534023007989999999. Later calls therefore yield smaller values.
        return String.valueOf(MAX_VALUE_TICKS - ticks);
    }

    private static String getAppVersion(Context context) {

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A null version makes trackEvent leave out Mdp.AppVersion.
            return null;
        }
    }

    /**
     * Log a simple event with a name.
     *
     * @param name name of the event.
     */
    public void trackEvent(String name, String type, String level, Map<String, String> map) {

        // Writes into the caller's map, which must be non-null and mutable; any caller entries
        // with these keys are overwritten.
        map.put("Mdp.EventLevel", level);
        map.put("Mdp.EventType", type);
        map.put("Mdp.Ticks", getTicks());
        map.put("Mdp.SessionId", MDPCookieFactory.getSessionID());
        // Every call uses up one number, so the first event after renewSession is sent as "1".
        map.put("Mdp.EventSequence", getEventSequence());
        // Mdp.UserId is added only when getUserId returns a non-empty string.
        if (!AuthDataStore.INSTANCE.getUserId(mContext).isEmpty()) {
            map.put("Mdp.UserId", AuthDataStore.INSTANCE.getUserId(mContext));
        }
        map.put("Mdp.ClientId", ContextExtensionsKt.getClientId(mContext));
        String appVersion = getAppVersion(mContext);
        if (appVersion != null) {
            map.put("Mdp.AppVersion", appVersion);
        }
        map.put("Mdp.Language", LanguageUtils.getLanguage(mContext));
        // Sport type 1 maps to "Football"; every other value maps to "Basket".
        map.put("Mdp.CurrentSport", SettingsHandler.getSportType(mContext) == 1 ? "Football" : "Basket");
        // Event time has second precision in UTC, from the formatter built in the constructor.
        map.put("Mdp.EventTime", dateFormat.format(new Date()));

        mLogger.trackEvent(name, map);
    }

    public void renewSession() {
        // Resetting to 0 makes the next event's sequence "1".
        mEventSequence = 0;
    }

    private String getEventSequence() {
        mEventSequence += 1;
        return (String.valueOf(mEventSequence));
    }

}
