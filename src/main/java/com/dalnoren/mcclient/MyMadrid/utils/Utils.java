/*
 * Static helpers with no shared state of their own; everything else they touch lives in the app's
 * handlers and SDK singletons. Relative-time text is built from computeDiff, which splits a time
 * span into day, hour and minute parts that the "ago" formatters then pick from. Chat-style text
 * goes through three regex passes that wrap hashtags, mentions and links in HTML tags.
 * setTextViewHTML then turns that HTML into spans and swaps every URL span for a click that goes
 * to a SpanClickListener. logout and anonymousLogout clear user identifiers, tokens and cookies,
 * dispose the platform client and restart at SplashActivity. The rest covers dialogs, match
 * timing, install source and device checks, cache deletion and push-device registration.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.oblazo.android.Oblazo;
import com.oblazo.android.push.callbacks.DeviceCallback;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.push.models.Device;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.fcm.FcmTokenRegistrationTask;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BINavigationTransaction;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts.ChatShortcutHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.GlideApp;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.MDPCookieFactory;
import com.microsoft.mdp.sdk.model.calendar.CompactCompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.contents.Asset;
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.contents.ContentLink;
import com.microsoft.mdp.sdk.model.fan.ExternalProviderIdentifier;
import com.microsoft.mdp.sdk.model.favorite.FavoriteMatch;
import com.microsoft.mdp.sdk.model.subscriptions.CoinType;
import com.microsoft.mdp.sdk.model.subscriptions.ProductPrice;
import com.microsoft.mdp.sdk.model.team.LocaleDescription;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Period ids that isMatchFinished treats as finished. They are compared as strings against the
     * id of a match's period.
     */
    private static final String FINISHED_PERIOD_ID_BASKET = "207";
    private static final String FINISHED_PERIOD_ID_FOOTBALL = "124";

    /**
     * Only id 1 maps to football; every other id, including unknown ones, yields "Basketball".
     */
    public static String getSportName(int sportId) {
        return sportId == 1 ? "Football" : "Basketball";
    }

    /**
     * Returns null for null or non-numeric input rather than throwing. Integer.valueOf does not
     * trim, so " 12" also gives null.
     */
    public static Integer getIntegerFromString(String aString) {
        if (aString == null) {
            return null;
        }

        try {
            return Integer.valueOf(aString);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null format or value gives "" instead of "null". Formatting uses the default locale. A
     * format that does not fit the argument type still throws IllegalFormatException.
     */
    public static String stringFormat(String format, Integer value) {
        if (value != null && format != null) {
            return String.format(format, value);
        } else {
            return "";
        }
    }

    public static String stringFormat(String format, Double value) {
        if (value != null && format != null) {
            return String.format(format, value);
        } else {
            return "";
        }
    }

    /**
     * Name of a zero-based month (0 is January) in the app language, short ("Jan") when
     * abbreviated, capitalised.
     */
    public static String getMonthName(Context context, int month, boolean abbreviated) {
        // The locale carries only the app's language code, with no country, so month names follow
        // the language alone.
        Locale locale = new Locale(LanguageUtils.getLanguage(context));
        java.text.DateFormatSymbols symbols = java.text.DateFormatSymbols.getInstance(locale);
        // month must be in 0..12. DateFormatSymbols arrays hold 13 entries, so 13 or above throws
        // ArrayIndexOutOfBoundsException.
        String name = abbreviated ? symbols.getShortMonths()[month] : symbols.getMonths()[month];
        // The emptiness check covers index 12, which DateFormatSymbols fills with an empty string;
        // substring(0, 1) would throw on it.
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * Same as the other overloads, but the caller picks the locale, for example to fix the decimal
     * separator. A null locale also yields "".
     */
    public static String stringFormat(Locale locale, String format, Double value) {
        if (value != null && format != null && locale != null) {
            return String.format(locale, format, value);
        } else {
            return "";
        }
    }

    public static String stringFormat(String format, String value) {
        if (value != null && format != null) {
            return String.format(format, value);
        } else {
            return "";
        }
    }

    /**
     * A null operand counts as zero, so sum(null, null) is 0. Results past the int range wrap
     * around as plain int arithmetic does.
     */
    public static Integer sum(Integer integer1, Integer integer2) {
        return ((integer1 != null) ? integer1 : 0) + ((integer2 != null) ? integer2 : 0);
    }

    public static Integer minus(Integer integer1, Integer integer2) {
        return ((integer1 != null) ? integer1 : 0) - ((integer2 != null) ? integer2 : 0);
    }

    /**
     * Splits date2 minus date1 into whole parts per unit, largest first. For 90,061,000 ms you get
     * 1 day, 1 hour, 1 minute, 1 second and zeros below. Each unit's value is what remains after
     * the larger units were taken out, not the total in that unit. Both dates must be non-null.
     */
    public static Map<TimeUnit, Long> computeDiff(Date date1, Date date2) {
        long diffInMillies = date2.getTime() - date1.getTime();
        List<TimeUnit> units = new ArrayList<TimeUnit>(EnumSet.allOf(TimeUnit.class));
        // TimeUnit declares units from nanoseconds up, so reversing puts DAYS first. That order is
        // what makes each step take only the remainder.
        Collections.reverse(units);
        Map<TimeUnit, Long> result = new LinkedHashMap<TimeUnit, Long>();
        long milliesRest = diffInMillies;
        for (TimeUnit unit : units) {
            // convert truncates toward zero. A negative span (date2 before date1) therefore yields
            // parts that are all zero or negative.
            long diff = unit.convert(milliesRest, TimeUnit.MILLISECONDS);
            long diffInMilliesForUnit = unit.toMillis(diff);
            milliesRest = milliesRest - diffInMilliesForUnit;
            result.put(unit, diff);
        }
        return result;
    }

    /**
     * Null date gives null, a date in the future gives "". Otherwise the largest non-zero unit
     * with a short suffix is used, and minutes may read 0.
     */
    public static String getTimeAgoShorted(Context context, Date date) {
        if (date != null) {
            Map<TimeUnit, Long> result = computeDiff(date, new Date());
            if (date.before(new Date())) {
                if (result.get(TimeUnit.DAYS) > 0) {
                    long days = result.get(TimeUnit.DAYS);
                    if (days < 30) {
                        return result.get(TimeUnit.DAYS) + " " + context.getString(R.string.DaysAbbreviation);
                    } else if (days < 360) {
                        // Months are counted as 30-day blocks, so 45 days gives 1 and 359 days
                        // gives 11.
                        long months = days / 30;
                        return months + " " + context.getString(R.string.MonthAbbreviation);
                    } else {
                        long aux = days / 365;
                        // Days 360 to 364 reach this branch but divide by 365 to 0, so the value
                        // is raised to 1 year.
                        aux = aux == 0 ? 1 : aux;
                        return aux + " " + context.getString(R.string.YearAbbreviation);
                    }
                } else {
                    if (result.get(TimeUnit.HOURS) > 0) {
                        return result.get(TimeUnit.HOURS) + " " + context.getString(R.string.HoursAbbreviation);
                    } else {
                        return result.get(TimeUnit.MINUTES) + " " + context.getString(R.string.MinutesAbbreviation);
                    }
                }
            } else {
                return "";
            }
        } else {
            return null;
        }
    }
    public static String getTimeAgo(Context context, Date date) {
        return getTimeAgo(context, date, new Date());
    }

    /**
     * As above, counted up to the given moment instead of now.
     */
    public static String getTimeAgo(Context context, Date date, Date now) {
        // Picks a singular or plural resource for the largest non-zero unit and fills in the
        // number. For example, 1 day uses DayAgo and 31 days gives MonthAgo with 1. A date after
        // now has no positive day or hour part, so it falls to the minutes branch.
        if (date != null) {
            Map<TimeUnit, Long> result = Utils.computeDiff(date, now);
            Long days = result.get(TimeUnit.DAYS);
            Long hours = result.get(TimeUnit.HOURS);
            Long minutes = result.get(TimeUnit.MINUTES);
            if (days > 0) {
                if (days == 1) {
                    return getStringWithValue(context, R.string.DayAgo, days);
                } else if (days <= 30) {
                    return getStringWithValue(context, R.string.DaysAgo, days);
                } else if (days <= 359) {
                    long months = days / 30;
                    return months == 1 ? getStringWithValue(context, R.string.MonthAgo, months) : getStringWithValue(context, R.string.MonthsAgo, months);
                } else if (days >= 365 && (days / 365) != 1) {
                    return getStringWithValue(context, R.string.YearsAgo, days / 365);
                } else {
                    return getStringWithValue(context, R.string.YearAgo, 1);
                }
            } else if (hours > 0) {
                return hours == 1 ? getStringWithValue(context, R.string.HourAgo, hours) : getStringWithValue(context, R.string.HoursAgo, hours);
            } else {
                // A span under one minute gives minutes 0, which takes the plural resource with 0.
                return minutes == 1 ? getStringWithValue(context, R.string.MinuteAgo, minutes) : getStringWithValue(context, R.string.MinutesAgo, minutes);
            }
        } else {
            return "";
        }
    }

    /**
     * The resource must contain the "{0}" placeholder for the number to appear. A
     * NullPointerException, for example from a null context, is swallowed and the result is "".
     */
    private static String getStringWithValue(Context context, int id, long parameter) {
        String result = "";
        try {
            result = context.getString(id).replace("{0}", String.valueOf(parameter));
        } catch (NullPointerException e) {
            //do nothing
        }
        return result;
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    /**
     * Compares year and day-of-year in the default time zone, so time of day is ignored. Neither
     * date may be null.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = GregorianCalendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = GregorianCalendar.getInstance();
        calendar2.setTime(date2);
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) && (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
    }
    /**
     * Null arguments give false. Only the given unit's part after larger units are removed is
     * compared: 1 day 2 hours checked with HOURS and 3 gives false.
     */
    public static boolean timeElapsedGreaterEqualThan(Date date1, Date date2, TimeUnit timeUnit, Long time) {
        if (time == null || timeUnit == null || date1 == null || date2 == null) {
            return false;
        } else {
            Map<TimeUnit, Long> difference = Utils.computeDiff(date1, date2);
            Long timeElapsed = difference.get(timeUnit);
            return timeElapsed != null && timeElapsed >= time;
        }
    }

    /**
     * Upper-cases the first character with the default locale. Null and "" come back unchanged.
     */
    public static String capitalize(String string){
        return  (!TextUtils.isEmpty(string)) ? string.substring(0, 1).toUpperCase() + string.substring(1) : string;
    }

    /**
     * The points price for the fan's type: the fan type FanDataHandler stores, read as a number the
     * way PaidFanDestinationHandler reads a fan's type. A stored type that is no number (the default
     * "registered") matches no price, so null comes back.
     */
    public static ProductPrice getLocaleProductPrice(Context context, List<ProductPrice> productPriceList) {
        Integer fanType = getIntegerFromString(SettingsHandler.getFanType(context));
        return fanType != null ? getLocaleProductPriceByFanType(fanType, productPriceList) : null;
    }

    /**
     * Returns the first entry whose user type equals fanType and whose coin type is Points, or
     * null. Each entry needs non-null user and coin types, because intValue is called on both.
     */
    private static ProductPrice getLocaleProductPriceByFanType(int fanType, List<ProductPrice> productPrizeList){

        for(ProductPrice productPrice:productPrizeList){
            if(productPrice.getUserType().intValue() == fanType){
                if(productPrice.getCoinType().intValue() == CoinType.Points.intValue()){
                    return productPrice;
                }
            }
        }
        return null;

    }

    /**
     * Returns the description of the first entry whose locale equals the app language, ignoring
     * case. A null or empty list, or no match, gives "".
     */
    public static String getLocaleDescription(Context context, List<LocaleDescription> descriptionList){
        String description = "";
        if(descriptionList != null && descriptionList.size() > 0){
            String language = LanguageUtils.getLanguage(context);

            // The loop stops as soon as a non-empty description is found. A matching entry with an
            // empty description lets the search go on to later entries.
            for(int i=0; description.length() == 0 && i < descriptionList.size();i++){
                if(descriptionList.get(i).getLocale().equalsIgnoreCase(language)){
                    description = descriptionList.get(i).getDescription();
                }
            }
        }
        return description;
    }

    /**
     * Una imagen puede tener varios assets, solo usamos uno, el primero que indique ser Video.
     */
    @Deprecated
    public static String getVideoUrl(List<Asset> assets) {
        String url = null;
        // The loop ends at the first video asset with a non-null URL. A video asset with a null
        // URL does not stop it, so a later one can still be used.
        for (int cont = 0; cont < assets.size() && url == null; cont++) {
            Asset asset = assets.get(cont);
            if (asset.getType() != null && asset.getType().intValue() == AssetType.VIDEO.intValue()) {
                url = asset.getAssetUrl();
            }
        }
        return url;
    }

    /**
     * Same matching rule as getLocaleProductPriceByFanType, but returns the matched price value
     * instead of the whole entry.
     */
    private static Double getLocalePriceByFanType(int fanType, List<ProductPrice> productPrizeList){
        for(ProductPrice productPrice:productPrizeList){
            if(productPrice.getUserType().intValue() == fanType){
                if(productPrice.getCoinType().intValue() == CoinType.Points.intValue()){
                    return productPrice.getPrice();
                }
            }
        }
        return null;
    }


    /**
     * One OK button that dismisses. The null negative text leaves the second button out, and the
     * dialog stays cancelable.
     */
    public static void showInfoDialog(Context context, String title, String message) {
        showDialog(context, title, message, context.getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null, true);
    }

    public static AlertDialog showDialog(Context context, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener) {
        return showDialog(context, null, message, positiveButtonText, positiveListener, null, null, true);
    }

    public static AlertDialog showDialog(Context context, String message, String positiveButtonText,
                                         DialogInterface.OnClickListener positiveListener, String negativeButtonText,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        return showDialog(context, null, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, cancelable);
    }

    /**
     * Builds, shows and returns the dialog in one call, so the context must be able to host a
     * window, such as a running activity. A null button text leaves that button out.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positiveButtonText,
                                         DialogInterface.OnClickListener positiveListener, String negativeButtonText,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // A null listener is replaced by one that just dismisses, so every shown button closes the
        // dialog even without a caller's handler.
        builder.setPositiveButton(positiveButtonText, positiveListener != null ? positiveListener : (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton(negativeButtonText, negativeListener != null ? negativeListener : (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

    /**
     * The listener is a View.OnClickListener set directly on the button. It replaces AlertDialog's
     * own click handling, so a tap no longer dismisses the dialog by itself; the listener has to
     * close it when it is done.
     */
    public static AlertDialog showNonCancelableDialog(Context context, String title, String message,
                                                      String positiveButtonText, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, null)
                .setCancelable(false)
                .create();

        // getButton returns null until the dialog has been shown, so the listener can only be
        // attached from the show callback.
        dialog.setOnShowListener(dialogInterface -> {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(listener);
        });

        dialog.show();

        return dialog;
    }

    /**
     * Great-circle distance by the spherical law of cosines, from coordinates in degrees. By
     * default the result is in statute miles. "K" converts it to kilometres and "N" to nautical
     * miles; any other string leaves miles, and a null unit throws.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // acos gives the central angle, converted back to degrees. Sixty nautical miles per
        // degree, times 1.1515, turns it into statute miles.
        dist = dist * 60 * 1.1515;
        if (unit.equals("K")) {
            dist = dist * 1.609344;
        } else if (unit.equals("N")) {
            dist = dist * 0.8684;
        }

        return dist;
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * The text of the string resource named key; a key with no such resource is returned as it is.
     */
    public static String getResource(Context context, String key) {
        // getIdentifier returns 0 when no string resource has that name, which is the signal to
        // echo the key back.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }


    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceOS() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Falls back to "" if the package manager cannot find this app's own package.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * PackageInfoCompat combines the major and minor version codes into one long on every API
     * level. A lookup failure gives 0.
     */
    public static Long getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static void setMentionsAndLinksAndHashtagHighlights(TextView textView, String message,
                                                               String highlightedColor, SpanClickListener listener) {
        // Hashtags are wrapped before mentions and links. If highlightedColor is written as
        // #rrggbb, a hashtag pass run after the font tags were inserted would match the colour
        // value inside the tag. None of the three patterns admits $ or \, so the matched text can
        // go into appendReplacement without quoting.
        // A link is matched ahead of the mention and hashtag alternatives, so an @ or # inside a
        // URL is left as it is.
        String link = "\\b(?:https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        // Both patterns list the link first, so a URL is consumed whole. Group 1 is null then, and
        // the loops copy the URL back unchanged.
        Pattern mentionPattern = Pattern.compile(link + "|(@[a-z\u00e1-\u00faA-Z0-9_]+)");
        Pattern hashtagPattern = Pattern.compile(link + "|(#[a-z\u00e1-\u00faA-Z0-9_]+)");
        Pattern linkPattern = Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

        if (message != null) {
            StringBuffer hashTagBuffer = new StringBuffer(message.length());
            Matcher matcherHashTag = hashtagPattern.matcher(message);

            while (matcherHashTag.find()) {
                // A non-null group 1 is the hashtag itself, which is wrapped in a font tag with
                // the highlight colour.
                String matchHashtag = matcherHashTag.group(1);
                matcherHashTag.appendReplacement(hashTagBuffer, matchHashtag == null ? matcherHashTag.group() : "<font color="+highlightedColor+">" + matchHashtag + "</font>");
            }
            matcherHashTag.appendTail(hashTagBuffer);

            Matcher matcherMention = mentionPattern.matcher(hashTagBuffer.toString());
            StringBuffer finalBuffer = new StringBuffer(hashTagBuffer.length());

            while (matcherMention.find()) {
                String matchMention = matcherMention.group(1);
                matcherMention.appendReplacement(finalBuffer, matchMention == null ? matcherMention.group() : "<font color="+highlightedColor+">" + matchMention + "</font>");
            }
            matcherMention.appendTail(finalBuffer);

            Matcher matcherLink = linkPattern.matcher(finalBuffer.toString());
            StringBuffer finalBufferWithLink = new StringBuffer(finalBuffer.length());

            while (matcherLink.find()) {
                // The last pass wraps each URL, now free of earlier tags, in underline and font
                // tags. Html.fromHtml later shows these as styled text.
                String matchLink = matcherLink.group();
                matcherLink.appendReplacement(finalBufferWithLink, "<u><font color="+highlightedColor+">" + matchLink + "</font></u>");
            }
            matcherLink.appendTail(finalBufferWithLink);

            // A null message leaves the TextView untouched, since nothing is set.
            setTextViewHTML(textView, finalBufferWithLink.toString(), listener);
        }
    }

    /**
     * Clears analytics, crash and cookie user ids, social sessions, the FCM token and push-service
     * login. It then records the logout time, drops the logged-in flag, disposes the platform
     * client and restarts at the splash screen. Disposing comes near the end, after the steps that
     * may still reach the client.
     */
    public static void logout(FragmentActivity activity) {
        WeakReference<FragmentActivity> activityWeak = new WeakReference<FragmentActivity>(activity);
        MDPCookieFactory.setUserId("");
        AnalyticsTrackerHandler.getInstance().setUserId("");

        FirebaseCrashlytics.getInstance().setUserId("");

        BITracker.resetBI();

        FanDataHandler.setFanPartnerPIN(null);
        // Each social provider is logged out separately. Google needs the activity while the other
        // two do not.
        SocialHandler.getInstance().getFacebook().logOut();
        SocialHandler.getInstance().getTwitter().logOut();
        SocialHandler.getInstance().getGoogle().logOut(activity);

        ChatShortcutHandler.Companion.getInstance(activity).clearData();
        SettingsHandler.clearIdentityDeniedPreferences(activity);
        FcmTokenRegistrationTask.Companion.clearToken(true);
        logOutOblazo(activity);
        SettingsHandler.setShowMadridistasLinkRequest(activity, true);

        // removeAllCookies works asynchronously. The callback only logs, and flush writes the
        // cookie store's current state to disk.
        CookieManager.getInstance().removeAllCookies(aBoolean -> Logger.getInstance().e("Utils", "Cookie Manager remove"));
        CookieManager.getInstance().flush();

        // apply writes asynchronously, but the in-memory preferences change at once, so reads on
        // the next screen already see the user as logged out.
        SharedPreferences.Editor editor = activity.getSharedPreferences("preferences:app_RM", Context.MODE_PRIVATE).edit();
        editor.putLong("prefs_key:user_last_logout_date", new Date().getTime());
        editor.remove("prefs_key:user_is_logged");
        editor.apply();

        DigitalPlatformClient.getInstance().dispose();

        if (activityWeak.get() != null) {
            // SplashActivity receives no extras here, unlike anonymousLogout and relogin.
            SplashActivity.start(activityWeak.get(), null);
        }
    }

    /**
     * A lighter teardown than logout. It keeps social sessions and the push-service login, writes
     * no logout preferences, and clears the FCM token with false instead of true. The splash
     * screen is restarted with the from-login-request flag.
     */
    public static void anonymousLogout(FragmentActivity activity, Uri uri, Boolean withUri ) {
        WeakReference<FragmentActivity> activityWeak = new WeakReference<FragmentActivity>(activity);
        MDPCookieFactory.setUserId("");
        AnalyticsTrackerHandler.getInstance().setUserId("");
        FirebaseCrashlytics.getInstance().setUserId("");
        BITracker.resetBI();
        FanDataHandler.setFanPartnerPIN(null);
        ChatShortcutHandler.Companion.getInstance(activity).clearData();
        SettingsHandler.clearIdentityDeniedPreferences(activity);
        FcmTokenRegistrationTask.Companion.clearToken(false);
        SettingsHandler.setShowMadridistasLinkRequest(activity, true);
        CookieManager.getInstance().removeAllCookies(aBoolean -> Logger.getInstance().e("Utils", "Cookie Manager remove"));
        CookieManager.getInstance().flush();
        DigitalPlatformClient.getInstance().dispose();

        if (activityWeak.get() != null) {
            Bundle extras = new Bundle();
            extras.putBoolean("extra:from_login_request", true);
            // withUri is a Boolean that gets unboxed, so passing null throws. The uri is forwarded
            // only when withUri is true.
            if (withUri) {
                SplashActivity.start(activityWeak.get(), uri,extras);
            } else {
                SplashActivity.start(activityWeak.get(), extras);
            }
        }
    }

    /**
     * Changes no session state. It only restarts the splash screen with the from-login-request
     * flag, forwarding uri when withUri is true.
     */
    public static void relogin(FragmentActivity activity, Uri uri, Boolean withUri ) {
        WeakReference<FragmentActivity> activityWeak = new WeakReference<FragmentActivity>(activity);

        if (activityWeak.get() != null) {
            Bundle extras = new Bundle();
            extras.putBoolean("extra:from_login_request", true);
            if (withUri) {
                SplashActivity.start(activityWeak.get(), uri,extras);
            } else {
                SplashActivity.start(activityWeak.get(), extras);
            }
        }
    }

    /**
     * The view must already be laid out. Bitmap.createBitmap throws on a width or height of zero,
     * as with a view that has not been measured.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Any package the package manager can resolve counts as installed. The GET_ACTIVITIES flag
     * only affects what the ignored result contains.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * The keyboard is hidden through the focused view's window token. With no focused view nothing
     * happens.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The package must be installed and have a launcher activity. getLaunchIntentForPackage
     * returns null otherwise, and that null goes straight to startActivity.
     */
    public static void openLocalApp(Context context, String appPackageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
        context.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler.openBrowser(context, url);
    }

    /** The menu the url came from is not needed to open it. */
    public static void openBrowser(Context context, com.microsoft.mdp.sdk.model.apps.Menu menu, String url) {
        openBrowser(context, url);
    }

    /**
     * Forwards to BrowserHandler with the external open mode and no extra argument.
     */
    public static void openExternalBrowser(Context context, String url) {
        com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler.openBrowser(context, url, null,
                com.dalnoren.mcclient.MyMadrid.browser.OpenModeKt.MODE_EXTERNAL);
    }

    /**
     * Forwards to BrowserHandler with the landscape open mode. The extras bundle is not passed on.
     */
    public static void openBrowserLandscape(Context context, String url, Bundle extras) {
        com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler.openBrowser(context, url, null,
                com.dalnoren.mcclient.MyMadrid.browser.OpenModeKt.MODE_LANDSCAPE);
    }

    /** Each key of the object becomes a string extra. */
    public static Bundle jsonToBundle(org.json.JSONObject json) {
        Bundle bundle = new Bundle();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns every value into text: numbers and booleans become their string
            // form, and nested objects or arrays become JSON text.
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }

    /**
     * Returns -1, 0 or 1, comparing dot-separated parts. Example: "1.2.10" against "1.2.9" stops
     * at index 2 and compares 10 with 9, giving 1.
     */
    public static Integer versionCompare(String version1, String version2) {
        try {
            String[] vals1 = version1.split("\\.");
            String[] vals2 = version2.split("\\.");

            int i = 0;
            // set index to first non-equal ordinal or length of shortest version string
            while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
                i++;
            }

            // compare first non-equal ordinal number
            if (i < vals1.length && i < vals2.length) {
                // Parts are first compared as strings and only parsed here. So "01" and "1" both
                // become 1 and the result is 0.
                Integer val1 = Integer.valueOf(vals1[i]);
                Integer val2 = Integer.valueOf(vals2[i]);
                int diff = val1.compareTo(val2);
                return Integer.signum(diff);
            } else {
                // Equal prefixes make the longer string the larger. For example, "1.2" against
                // "1.2.0" gives -1.
                return Integer.signum(vals1.length - vals2.length); // the strings are equal or one string is a substring of the other
            }
        } catch (Exception e) {
            // A null argument or a non-numeric part is caught here and reported as equal (0).
            return 0;
        }
    }

    /**
     * Direction comes from a string resource that reads "1" for right-to-left languages.
     */
    public static boolean isCurrentLanguageRTL(Context context) {
        return context.getString(R.string.RTL).equals("1");
    }

    /**
     * A match counts as playing on its own calendar day. It also counts the day after, if it
     * started at 22:00 or later the previous day.
     */
    public static boolean isMatchPlaying(Date date) {
        if (Utils.isSameDay(date, new Date())) {
            return true;
        } else {
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            Calendar nowCalendar = Calendar.getInstance();
            // Uses default-time-zone hour and day-of-year. A kick-off at 22:30 is still "playing"
            // on the following day.
            if (dateCalendar.get(Calendar.HOUR_OF_DAY) >= 22 && dateCalendar.get(Calendar.DAY_OF_YEAR) + 1 == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Puts a ClickableSpan over the same range with the same flags, then removes the URLSpan. A
     * tap then reports the URL to the listener instead of opening it; with a null listener the tap
     * does nothing.
     */
    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final SpanClickListener listener) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLinkClicked(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Html.fromHtml turns the inserted tags into style spans. Linkify then adds URL spans, and
     * every URL span is swapped for a listener click.
     */
    private static void setTextViewHTML(TextView text, String html, SpanClickListener listener) {
        CharSequence sequence = (html == null) ? "" : Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        Pattern mentionPattern = Pattern.compile("(#[a-z\u00e1-\u00faA-Z0-9_]+)");
        Linkify.TransformFilter twitterTagFilter = new Linkify.TransformFilter() {
            @Override
            public final String transformUrl(final Matcher match, String url) {
                // Strips the '#' so the scheme prefix gets the bare tag: "#goal" becomes
                // ".../hashtag/goal".
                return match.group().replace("#", "");
            }
        };

        // Linkify.ALL links web addresses, email addresses and phone numbers found in the plain
        // text of the spanned sequence.
        Linkify.addLinks(strBuilder, Linkify.ALL);
        Linkify.addLinks(strBuilder, mentionPattern,
                "https://twitter.com/hashtag/", null, twitterTagFilter);

        // The range spans the whole text, so every URL span is collected: those from Linkify and
        // any an <a> tag in the HTML produced.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, listener);
        }
        text.setText(strBuilder);
    }

    /**
     * Returns the first frame that has both file and method names. Index 0 of getStackTrace is
     * where the exception was created. A null exception or no such frame gives null.
     */
    public static StackTraceElement getRootStackTrace(Exception e) {
        if (e != null) {
            for (StackTraceElement item : e.getStackTrace()) {
                if (item != null && item.getFileName() != null && item.getMethodName() != null) {
                    return item;
                }
            }
        }
        return null;
    }

    public static String bundleToString(Bundle bundle) {
        JSONObject json = new JSONObject();

        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    // A value that JSONObject.put rejects, such as a NaN double, throws
                    // JSONException and that key is skipped. A null bundle gives "{}".
                    json.put(key, bundle.get(key));
                } catch (JSONException e) {
                }
            }
        }

        return json.toString();
    }

    /**
     * A missing flag (null) means tickets cannot be bought.
     */
    public static boolean canBuyTickets(CompetitionMatch match) {
        return match.getShowBuyTickets() != null ? match.getShowBuyTickets() : false;
    }

    public static boolean canBuyTickets(FavoriteMatch favoriteMatch) {
        return favoriteMatch.getShowBuyTickets() != null ? favoriteMatch.getShowBuyTickets() : false;
    }

    public static boolean canBuyTickets(CompactCompetitionMatch match) {
        return match.getShowBuyTickets() != null ? match.getShowBuyTickets() : false;
    }

    /**
     * Joins season, competition and match ids with commas, using "" for a missing id: ids s1, c1
     * and none give "s1,c1,". A null match gives null.
     */
    public static String getFormattedMatch(CompetitionMatch match) {
        return match != null ? (match.getIdSeason() != null ? match.getIdSeason() : "") + "," + (match.getIdCompetition() != null ? match.getIdCompetition() : "") + "," + (match.getIdMatch() != null ? match.getIdMatch() : "") : null;
    }

    public static String getFormattedCompactMatch(CompactCompetitionMatch match) {
        return match != null ? (match.getIdSeason() != null ? match.getIdSeason() : "") + "," + (match.getIdCompetition() != null ? match.getIdCompetition() : "") + "," + (match.getIdMatch() != null ? match.getIdMatch() : "") : null;
    }

    /**
     * Builds one CompetitionMatch per compact match by copying each field listed below. Fields
     * outside this list keep the new object's defaults. A null list throws.
     */
    public static List<CompetitionMatch> compactMatchesToMatches(List<CompactCompetitionMatch> compactMatches) {
        List<CompetitionMatch> matches = new ArrayList<>();

        for (CompactCompetitionMatch match : compactMatches) {
            CompetitionMatch added = new CompetitionMatch();
            added.setAwayTeamBadgeThumbnailUrl(match.getAwayTeamBadgeThumbnailUrl());
            added.setAwayTeamBadgeUrl(match.getAwayTeamBadgeUrl());
            added.setAwayTeamGoals(match.getAwayTeamGoals());
            added.setAwayTeamName(match.getAwayTeamName());
            added.setAwayTeamPenaltyGoals(match.getAwayTeamPenaltyGoals());
            added.setIdAwayTeam(match.getIdAwayTeam());
            added.setCompetitionName(match.getCompetitionName());
            added.setIdCompetition(match.getIdCompetition());
            added.setHomeTeamBadgeThumbnailUrl(match.getHomeTeamBadgeThumbnailUrl());
            added.setHomeTeamBadgeUrl(match.getHomeTeamBadgeUrl());
            added.setHomeTeamGoals(match.getHomeTeamGoals());
            added.setHomeTeamName(match.getHomeTeamName());
            added.setHomeTeamPenaltyGoals(match.getHomeTeamPenaltyGoals());
            added.setIdHomeTeam(match.getIdHomeTeam());
            added.setStage(match.getStage());
            added.setSport(match.getSport());
            added.setDate(match.getDate());
            added.setSeasonName(match.getSeasonName());
            added.setIdSeason(match.getIdSeason());
            added.setPeriod(match.getPeriod());
            added.setLeg(match.getLeg());
            added.setMatchDay(match.getMatchDay());
            added.setIdMatch(match.getIdMatch());
            added.setShowBuyTickets(match.getShowBuyTickets());

            matches.add(added);
        }

        return matches;
    }

    /**
     * Years between the birth year and now, less one when this year's birthday has not come yet.
     */
    public static int getAge(Date birthDate) {
        Calendar today = Calendar.getInstance();
        Calendar birthDateCal = Calendar.getInstance();
        birthDateCal.setTime(birthDate);
        int age = today.get(Calendar.YEAR) - birthDateCal.get(Calendar.YEAR);
        // Example: for a birthday later in the year than today, the month comparison triggers and
        // one year is taken off.
        if (birthDateCal.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthDateCal.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthDateCal.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * A disabled view is shown at half opacity. A null view is ignored.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    /**
     * Returns the SSID of the connected Wi-Fi network without its quotes, or null when Wi-Fi is
     * not connected or no SSID is reported.
     */
    public static String getCurrentSsid(Context context) {
        String ssid = null;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                ssid = connectionInfo.getSSID();
            }
        }

        // WifiInfo reports UTF-8 network names wrapped in double quotes, so they are stripped
        // before any comparison.
        return ssid != null ? ssid.replace("\"","") : ssid;
    }

    /**
     * Saturation 0 draws the view and its children in grey through a hardware layer. Passing false
     * drops the layer and its paint.
     */
    public static void applyGrayscale(View view, boolean applyGrayscale) {
        if (applyGrayscale) {
            ColorMatrix filterColorMatrix = new ColorMatrix();
            filterColorMatrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(filterColorMatrix));

            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public static Double getLocalePrice(Context context, List<ProductPrice> productPriceList) {
        return null;
    }

    /**
     * Unlike getIntegerFromString, bad input gives Integer.MAX_VALUE instead of null. Null input
     * also lands here, since parseInt throws NumberFormatException for it.
     */
    public static Integer stringToInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * True from two hours before the match date onwards, including after the match. A null match
     * or date gives false.
     */
    public static boolean isAtLeastInPreMatch(CompetitionMatch match) {
        if (match != null && match.getDate() != null) {
            Calendar matchDateHoursAgo = Calendar.getInstance();
            matchDateHoursAgo.setTime(match.getDate());
            // The two-hour window matches getPreMatchTime, so both agree on when pre-match starts.
            matchDateHoursAgo.add(Calendar.HOUR, -2);
            Date twoHoursAgo = matchDateHoursAgo.getTime();
            return new Date().after(twoHoursAgo);
        }
        return false;
    }

    /**
     * A match with no period counts as finished, as does a period id equal to either finished id.
     */
    public static boolean isMatchFinished(CompetitionMatch match) {
        return match.getPeriod() == null || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_BASKET) || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_FOOTBALL);
    }

    /**
     * Epoch milliseconds two hours before the match date. Returns 0 when the match or its date is
     * null.
     */
    public static long getPreMatchTime(CompetitionMatch match) {
        if (match != null && match.getDate() != null) {
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(match.getDate());
            calendar.add(Calendar.HOUR, -2);
            return calendar.getTime().getTime();
        }
        return 0;
    }

    /**
     * Compares the unquoted SSID with the one in the app configuration. With no Wi-Fi the SSID is
     * null and the result is false.
     */
    public static boolean isConnectedToConfigWifi(Context context) {
        String ssid = getCurrentSsid(context);
        return ssid != null && ssid.equals(AppConfigurationHandler.getInstance().getSSID());
    }

    /**
     * True only for an intent with the MAIN action and the LAUNCHER category, as used when the app
     * starts from the launcher icon.
     */
    public static boolean isLauncherIntent(Intent intent) {
        return intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN) &&
                intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Deletes the internal cache, external cache and files directories, then Glide's caches. Any
     * exception is printed and the remaining steps are skipped.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }

            dir = context.getExternalCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }

            // deleteDir also removes the directory itself. This wipes all files the app stored in
            // its files directory, not just cached data.
            dir = context.getFilesDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }

            // Clear Glide's disk cache off the main thread and its memory cache here
            new Thread(() -> GlideApp.get(context).clearDiskCache()).start();
            // Glide requires clearDiskCache on a background thread and clearMemory on the main
            // thread, hence the split.
            GlideApp.get(context).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, since File.delete only removes empty directories. It stops at the first
     * failure and returns false, leaving the remaining entries in place.
     */
    public static boolean deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File subDir : files) {
                boolean success = deleteDir(subDir);
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Compares the installer package name with the listed store package. An unknown or missing
     * installer gives false.
     */
    public static boolean isAppInstalledViaAppGallery(Context context) {
        List<String> preloadedInstallers = new ArrayList<>(Collections.singletonList("com.huawei.appmarket"));
        return preloadedInstallers.contains(getInstallerPackageName(context));
    }

    /**
     * True when the installer is one of the two listed package names.
     */
    public static boolean isAppInstalledViaGooglePlay(Context context) {
        List<String> preloadedInstallers = new ArrayList<>(
                Arrays.asList("com.android.vending",
                "com.google.android.feedback")
        );
        return preloadedInstallers.contains(getInstallerPackageName(context));
    }

    public static boolean isAppGalleryInstalled(Context context) {
        return isAppInstalled(context, "com.huawei.appmarket");
    }

    /**
     * Same check as isPackageInstalled, but the lookup failure is also printed.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = false;
        try {
            packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isInstalled;
    }

    /**
     * API 30 and above use getInstallSourceInfo, since getInstallerPackageName is deprecated
     * there. A lookup failure gives "", and either call may give null when no installer is
     * recorded.
     */
    private static String getInstallerPackageName(Context context) {
        String installerPackageName = "";
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            installerPackageName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? packageManager.getInstallSourceInfo(packageName).getInstallingPackageName()
                    : packageManager.getInstallerPackageName(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return installerPackageName;
    }

    /**
     * Only SUCCESS counts. Any other status, such as a pending update, gives false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int resultCode = instance.isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * Enables push for this device. On success it logs the user in to the push service and, for
     * non-guest users, registers the device id with the platform as an external provider id. The
     * registration's result is ignored through a no-op listener.
     */
    public static void enableOblazoDevice(Context context) {
        Oblazo.deviceEnable(context, new DeviceCallback(context) {
            @Override
            public void onSuccess(Device device) {
                Logger.getInstance().e("Utils", "Oblazo device is disabled");
                // The push-service login is attempted only after enabling succeeds, so it never
                // runs for a device the service refused.
                logInOblazo(context);
                if (!AuthDataStore.INSTANCE.isGuestUser(context)) {
                    DigitalPlatformClient.getInstance().getFanHandler().registerExternalProviderId(
                            ContextExtensionsKt.getClientId(context),
                            new ExternalProviderIdentifier(
                                    0, device.getDeviceId()
                            ),
                            ExtensionsKt.noOpListener()
                    );
                }
            }

            @Override
            public void onFail(ErrorModel errorModel) {
                Logger.getInstance().e("Utils", errorModel.getErrorMessage().getErrorMessage());
            }
        });
    }

    /**
     * Disables push for this device. Success and failure are only logged.
     */
    public static void disableOblazoDevice(Context context) {
        Oblazo.deviceDisable(context, new DeviceCallback(context) {
            @Override
            public void onSuccess(Device device) {
                Logger.getInstance().e("Utils", "Oblazo device is disabled");
            }

            @Override
            public void onFail(ErrorModel errorModel) {
                Logger.getInstance().e("Utils", errorModel.getErrorMessage().getErrorMessage());
            }
        });
    }

    /**
     * An empty user id skips the login, so no anonymous identity is sent. The user id must not be
     * null.
     */
    private static void logInOblazo(Context context) {
        String userId = AuthDataStore.INSTANCE.getUserId(context);
        if (!userId.isEmpty()) {
            Oblazo.logIn(context, userId, new DeviceCallback(context) {
                @Override
                public void onSuccess(Device device) {
                    Logger.getInstance().i("Oblazo logIn", device.toString());
                }

                @Override
                public void onFail(ErrorModel errorModel) {
                    Logger.getInstance().e("Oblazo logIn", errorModel.getErrorMessage().getErrorMessage());
                }
            });
        }
    }

    /**
     * Called from logout but not from anonymousLogout. Both outcomes are only logged.
     */
    private static void logOutOblazo(Context context) {
        Oblazo.logOut(context, new DeviceCallback(context) {
            @Override
            public void onSuccess(Device device) {
                Logger.getInstance().i("Oblazo logOut", device.toString());
            }

            @Override
            public void onFail(ErrorModel errorModel) {
                Logger.getInstance().e("Oblazo logOut", errorModel.getErrorMessage().getErrorMessage());
            }
        });
    }

}
