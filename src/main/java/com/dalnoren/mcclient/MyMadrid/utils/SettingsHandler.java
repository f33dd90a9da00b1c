/*
 * Stores and reads app settings and user state in the Context's default SharedPreferences, through
 * static getters and setters keyed by the string constants below. Most setters open an editor, put
 * one value and call apply(), so writes are asynchronous and any exception is printed rather than
 * thrown. Pending purchases and the sign-up request are kept as JSON through JsonMapper, while
 * dates are kept either as epoch millis or as formatted strings. Chat read times get one key per
 * chat, made from a prefix plus the chat id. getActionId both reads and updates the
 * consecutive-day counter, so every call changes stored state.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import com.dalnoren.mcclient.MyMadrid.authorization.UserType;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper;
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanRequest;
import com.microsoft.mdp.sdk.model.purchases.Purchase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Holds no instance state: every method is static and fetches the default SharedPreferences again
 * on each call.
 */
public class SettingsHandler {

    /**
     * Holds a dd/MM/yyyy HH:mm:ss string written in UTC by setFanLastUpdate and read back in UTC
     * by getFanLastUpdate.
     */
    private static final String FAN_LAST_UPDATE = "last_time_fan_updated";
    /**
     * Uses the same text pattern as FAN_LAST_UPDATE but is written and parsed in the device's
     * default time zone rather than UTC.
     */
    private static final String FAN_LAST_FETCHED = "last_time_fan_fetched";
    private static final String FAN_TYPE = "fan_type";
    private static final String COUNTRY = "country";
    private static final String LANGUAGE = "language";
    private static final String NOTIFICATIONS = "notifications";
    private static final String SPORT_TYPE = "sportType";
    private static final String CONFIGURATION_HASH = "config_hash";
    private static final String LAST_MEMBER_CARD_DATE = "last_member_card_date";
    private static final String LAST_PAID_FAN_CARD_DATE = "last_paid_fan_card_date";
    private static final String MEMBER_CARD_URLS = "member_card_urls";
    private static final String MADRIDISTA_CARD_URLS = "madridista_card_urls";

    /**
     * Per-provider flags. setIdentityDenied and isIdentityDenied map provider 0 to Facebook, 1 to
     * Twitter and 2 to Google, which is not the order in which these keys are declared.
     */
    private static final String IDENTITY_DENIED_FACEBOOK = "identity:denied:facebook";
    private static final String IDENTITY_DENIED_GOOGLE = "identity:denied:google";
    private static final String IDENTITY_DENIED_TWITTER = "identity:denied:twitter";
    private static final String FIRST_INSTALL = "first:install";
    private static final String CLEAR_PREVIOUS_VERSION = "clear:previous:version";
    private static final String PENDING_PURCHASES = "pending_purchases";
    private static final String MADRIDISTAS_SING_UP_DATA = "madridistas_sing_up_data";
    private static final String USER_LOGGED_WITH_EMAIL = "user_logged_with_email";
    private static final String USER_TYPE = "user_type";
    private static final String USER_ID = "user_id";
    private static final String USER_EMAIL = "user_email";
    /**
     * LAST_ENTRY_DATE (epoch millis) and CONSECUTIVE_DAYS (int) are read and rewritten together by
     * getActionId on every call.
     */
    private static final String LAST_ENTRY_DATE = "LAST_ENTRY_DATE";
    private static final String CONSECUTIVE_DAYS = "CONSECUTIVE_DAYS";
    private static final String LAST_DORSAL_DATE = "last_dorsal_date";
    /**
     * Key prefix only: the full key is this prefix followed by the chat id, e.g. chat "42" is
     * stored under "chat_last_read_42".
     */
    private static final String CHAT_LAST_READ_DATE = "chat_last_read_";
    private static final String LAST_FAVORITE_UPDATE_TIME = "last_favorite_update_time";
    private static final String FAVORITE_CONTENTS = "favorite_contents";
    private static final String FAVORITE_MATCHES = "favorite_matches";
    private static final String FAVORITE_SUBSCRIPTIONS = "favorite_subscriptions";
    private static final String SHOW_MADRIDISTAS_LINK_REQUEST = "show_madridistas_request_link";

    /**
     * Tracks a streak of daily opens and returns an action id when the streak hits a milestone.
     * Example: the last entry was Monday with a count of 3. A Tuesday call raises the count to 4,
     * matches the next day, returns OPEN_OFFICIAL_APP_2_DAYS and stores 4. A Thursday call instead
     * resets the count to 1 and returns "".
     */
    public static String getActionId(Context context) {
        // On the first run no date is stored, so the last entry defaults to now and the "next day"
        // becomes tomorrow. That takes the middle branch and stores a count of 1.
        Calendar today = Calendar.getInstance();
        long lastEntryDate = PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(LAST_ENTRY_DATE, today.getTimeInMillis());

        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(lastEntryDate);
        // add() rolls over month and year, so Dec 31 becomes Jan 1 of the next year and the
        // YEAR/DAY_OF_YEAR comparison below still matches across New Year.
        lastDate.add(Calendar.DAY_OF_MONTH, 1); //Increase one day

        String actionId = "";
        int consecutiveDays = PreferenceManager.getDefaultSharedPreferences(context).getInt(CONSECUTIVE_DAYS, 0);
        // The count is incremented before the date check, so every path except the reset stores
        // the previous value plus one, including the middle branch taken when today is still on or
        // before the next day.
        consecutiveDays ++;

        //Compare next day with today
        if(today.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == lastDate.get(Calendar.DAY_OF_YEAR)){
            // The 5-day rule is checked first, so 10 yields the 5-day id rather than the 2-day id.
            // A count of 4 yields the 2-day id, and 3 yields "".
            if((consecutiveDays % 5) == 0){
                actionId = "OPEN_OFFICIAL_APP_5_DAYS";
            } else if((consecutiveDays % 2) == 0){
                actionId = "OPEN_OFFICIAL_APP_2_DAYS";
            }
        } else if (today.get(Calendar.YEAR) <= lastDate.get(Calendar.YEAR) &&
                (today.get(Calendar.YEAR) != lastDate.get(Calendar.YEAR) ||
                today.get(Calendar.DAY_OF_YEAR) <= lastDate.get(Calendar.DAY_OF_YEAR))) {
            //Today is not after the next day, keep the incremented count
        } else {
            // Reached only when today is after the day following the last entry, meaning at least
            // one whole day was skipped. The streak restarts at 1 and no action id is returned.
            consecutiveDays = 1;
        }

        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(CONSECUTIVE_DAYS, consecutiveDays);
            // Today's time is stored on every path, so the next call measures the gap from this
            // call rather than from the start of the streak.
            editor.putLong(LAST_ENTRY_DATE, today.getTimeInMillis());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-empty only when today is exactly the day after the previous stored entry and the new
        // count is a multiple of 5 or 2.
        return actionId;
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID may come back null, which is mapped to "" so callers never receive null.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Get the current sport type
     *
     * @return sport type
     */
    public static int getSportType(Context context) {
        // Returns 1 when no sport type has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(SPORT_TYPE, 1);
    }

    /**
     * Set the sport type
     *
     * @param sportType new sport type
     */
    public static void setSportType(Context context, int sportType) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(SPORT_TYPE, sportType);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses every value other than 2 to 1, e.g. 0 and 3 both give 1.
     */
    public static int getSportTypeForOpta(Context context) {
        int sportType = getSportType(context);
        if(sportType != 2) {
            sportType = 1;
        }
        return sportType;
    }

    /**
     * Check if notifications are enabled
     * @return is enabled
     */
    public static boolean getNotificationsEnabled(Context context) {
        // Notifications count as enabled until explicitly turned off.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(NOTIFICATIONS, true);
    }

    /**
     * Enable or disable notifications
     * @param enabled is enabled
     */
    public static void setNotificationsEnabled(Context context, boolean enabled) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(NOTIFICATIONS, enabled);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the read throws (e.g. the key holds a non-String value), this returns null rather than
     * defaultValue.
     */
    public static String getLanguage(Context context, String defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(LANGUAGE, defaultValue);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setLanguage(Context context, String language) {
        try {
            // Matching is by prefix, so "es-ES" or "zh-Hant" is stored as given. Any other code,
            // e.g. "it", is replaced by "en-us". A null language throws in startsWith, is caught,
            // and nothing is written.
            String[] languages = {"en", "es", "id", "ar", "ja", "zh", "fr", "pt", "de", "hi"};

            boolean isSupported = false;
            for (int i = 0; i < languages.length; i++) {
                if (language.startsWith(languages[i])) {
                    isSupported = true;
                    break;
                }
            }

            if (isSupported) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString(LANGUAGE, language);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString(LANGUAGE, "en-us");
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCountry(Context context, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(COUNTRY, defaultValue);
    }

    public static void setCountry(Context context, String country) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(COUNTRY, country);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFanLastUpdate(final Context context, final Date date) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // The pattern and the UTC zone must match those in getFanLastUpdate, or the stored
            // string will parse to a shifted or invalid date.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            editor.putString(FAN_LAST_UPDATE, formatter.format(date));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Date getFanLastUpdate(final Context context) {
        try {
            String dateString = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(FAN_LAST_UPDATE, "");
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // When nothing is stored, parsing "" throws ParseException and null is returned. Only
            // ParseException is caught here, so other read failures propagate.
            return formatter.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static void setFanLastFetched(final Context context, final Date date) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // Formats in the default time zone, so the value read by getFanLastFetched only
            // round-trips while the device zone stays the same.
            editor.putString(FAN_LAST_FETCHED, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(date));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Date getFanLastFetched(final Context context) {
        try {
            String dateString = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(FAN_LAST_FETCHED, "");
            return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getFanType(final Context context) {
        // Returns "registered" until a fan type is stored.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(FAN_TYPE, "registered");
    }

    public static void setFanType(Context context, String fanType) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(FAN_TYPE, fanType);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read-modify-write of the whole purchase set. The method is synchronized on the class with
     * the delete and get methods, so these updates do not interleave within the process. Purchases
     * are de-duplicated by receipt. A null receipt on the new purchase throws, is caught, and
     * nothing is stored.
     */
    public static synchronized void addPendingPurchase(Context context, Purchase purchase) {
        try {
            ArrayList<Purchase> purchases = getPendingPurchases(context);
            boolean alreadyPresent = false;
            for(Purchase currentPurchase : purchases) {
                if(purchase.getReceipt().equals(currentPurchase.getReceipt())) {
                    alreadyPresent = true;
                    break;
                }
            }
            // When the receipt is already present, nothing is written at all.
            if(!alreadyPresent) {
                purchases.add(purchase);

                // A fresh set is built and stored each time, so the instance returned by
                // getStringSet is never modified. Entries whose JSON is identical collapse into
                // one.
                Set<String> serializedPurchases = new LinkedHashSet<>();
                for(Purchase currentPurchase : purchases) {
                    serializedPurchases.add(JsonMapper.INSTANCE.toJson(currentPurchase));
                }
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putStringSet(PENDING_PURCHASES, serializedPurchases)
                        .apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every stored purchase whose receipt equals the given one. getPendingPurchases always
     * returns a list, so the set is rewritten even when no receipt matched.
     */
    public static synchronized void deletePendingPurchase(Context context, Purchase purchaseToDelete) {
        try {
            ArrayList<Purchase> purchases = getPendingPurchases(context);
            if(purchases != null) {
                Iterator<Purchase> purchaseIterator = purchases.iterator();
                while (purchaseIterator.hasNext()) {
                    Purchase purchase = purchaseIterator.next();
                    if (purchase.getReceipt().equals(purchaseToDelete.getReceipt())) {
                        purchaseIterator.remove();
                    }
                }

                Set<String> serializedPurchases = new LinkedHashSet<>();
                for(Purchase currentPurchase : purchases) {
                    serializedPurchases.add(JsonMapper.INSTANCE.toJson(currentPurchase));
                }
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putStringSet(PENDING_PURCHASES, serializedPurchases)
                        .apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new, possibly empty, list decoded from the stored JSON strings. Changing that list
     * does not change storage until it goes through add or delete.
     */
    public static synchronized ArrayList<Purchase> getPendingPurchases(Context context) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        Set<String> serializedPurchases = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(PENDING_PURCHASES, null);

        if(serializedPurchases != null) {
            for(String entry : serializedPurchases) {
                purchases.add(JsonMapper.INSTANCE.fromJson(entry, Purchase.class));
            }
        }
        return purchases;
    }

    public static String getConfigurationHash(final Context context) {
        try {
            // Null when no hash has been stored.
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(CONFIGURATION_HASH, null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setConfigurationHash(final Context context, final String configurationHash) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(CONFIGURATION_HASH, configurationHash);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static Date getLastDorsalDate(Context context){
        // Returns the epoch (time 0) when no date has been stored.
        return new Date(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(LAST_DORSAL_DATE, 0));
    }

    public static void setLastDorsalDate(Context context, Date date){
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // A null date throws inside the try, is printed, and nothing is written.
            editor.putLong(LAST_DORSAL_DATE, date.getTime());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLastChatReadDate(Context context, String chatId) {
        // A null chatId is skipped, so nothing is stored under the key "chat_last_read_null".
        if (chatId != null) {
            // Stores the current time, not a caller-supplied one.
            setConfigurationLong(context, String.format("%s%s", CHAT_LAST_READ_DATE, chatId), System.currentTimeMillis());
        }
    }

    public static Date getLastChatReadDate(Context context, String chatId) {
        Date lastChatReadDate = null;
        // A null chatId forms the key prefix plus "null", which the setter never writes, so the
        // result is null.
        Long lastChatReadLongValue = getConfigurationLong(context, String.format("%s%s", CHAT_LAST_READ_DATE, chatId), 0L);
        // Both a missing key (default 0) and a failed read (null) yield a null date.
        if (lastChatReadLongValue != null && lastChatReadLongValue > 0) {
            lastChatReadDate = new Date(lastChatReadLongValue);
        }

        return lastChatReadDate;
    }

    /**
     * When the favourites were last loaded from the platform; the epoch when they never were.
     */
    public static Date getLastFavoriteUpdateTime(Context context) {
        // A null from a failed read is also mapped to the epoch.
        Long value = getConfigurationLong(context, LAST_FAVORITE_UPDATE_TIME, 0L);
        return new Date(value != null ? value : 0L);
    }

    public static void setLastFavoriteUpdateTime(Context context, long timeMillis) {
        setConfigurationLong(context, LAST_FAVORITE_UPDATE_TIME, timeMillis);
    }

    /**
     * The favourite contents, matches and subscriptions are kept as JSON lists; an empty list
     * until something is stored.
     */
    public static String getFavoriteString(Context context) {
        return getConfigurationString(context, FAVORITE_CONTENTS, "[]");
    }

    public static void setFavoriteString(Context context, String favorites) {
        setConfigurationString(context, FAVORITE_CONTENTS, favorites);
    }

    public static String getFavoriteMatchesString(Context context) {
        return getConfigurationString(context, FAVORITE_MATCHES, "[]");
    }

    public static void setFavoriteMatchString(Context context, String favorites) {
        setConfigurationString(context, FAVORITE_MATCHES, favorites);
    }

    public static String getFavoriteSubscriptionsString(Context context) {
        return getConfigurationString(context, FAVORITE_SUBSCRIPTIONS, "[]");
    }

    public static void setSubscriptionsString(Context context, String favorites) {
        setConfigurationString(context, FAVORITE_SUBSCRIPTIONS, favorites);
    }

    public static Date getLastMemberCardDate(Context context) {
        Date lastMemberCardDate = null;
        // When unset, the default 0 yields an epoch Date, not null. Null is returned only when the
        // read throws.
        Long longValue = getConfigurationLong(context, LAST_MEMBER_CARD_DATE, 0L);
        if(longValue != null) {
            lastMemberCardDate = new Date(longValue);
        }

        return lastMemberCardDate;
    }

    public static void setLastMemberCardDate(final Context context, Date date) {
        // date.getTime() runs before the helper's try, so a null date throws to the caller here.
        setConfigurationLong(context, LAST_MEMBER_CARD_DATE, date.getTime());
    }

    public static Date getLastPaidFanCardDate(Context context) {
        Date lastPaidFanCardDate = null;
        Long longValue = getConfigurationLong(context, LAST_PAID_FAN_CARD_DATE, 0L);
        if(longValue != null) {
            lastPaidFanCardDate = new Date(longValue);
        }

        return lastPaidFanCardDate;
    }

    public static void setLastPaidFanCardDate(final Context context, Date date) {
        setConfigurationLong(context, LAST_PAID_FAN_CARD_DATE, date.getTime());
    }

    public static void setMemberCardUrls(final Context context, String value) {
        setConfigurationString(context, MEMBER_CARD_URLS, value);
    }

    public static String getMemberCardUrls(final Context context) {
        // Null until URLs are stored. The paid-fan URLs below behave the same way.
        return getConfigurationString(context, MEMBER_CARD_URLS, null);
    }

    public static void setPaidFanCardUrls(final Context context, String value) {
        setConfigurationString(context, MADRIDISTA_CARD_URLS, value);
    }

    public static String getPaidFanCardUrls(final Context context) {
        return getConfigurationString(context, MADRIDISTA_CARD_URLS, null);
    }

    /**
     * Provider values other than 0, 1 and 2 are ignored without writing anything.
     */
    public static void setIdentityDenied(Context context, int identityProvider) {
        switch(identityProvider) {
            case 0:
                setConfigurationBoolean(context, IDENTITY_DENIED_FACEBOOK, true);
                break;
            case 1:
                setConfigurationBoolean(context, IDENTITY_DENIED_TWITTER, true);
                break;
            case 2:
                setConfigurationBoolean(context, IDENTITY_DENIED_GOOGLE, true);
                break;
        }
    }

    /**
     * Any provider other than 0, 1 or 2, and any unset flag, reports false.
     */
    public static boolean isIdentityDenied(Context context, int identityProvider) {
        boolean isIdentityDenied = false;
        switch(identityProvider) {
            case 0:
                isIdentityDenied = getConfigurationBoolean(context, IDENTITY_DENIED_FACEBOOK);
                break;
            case 1:
                isIdentityDenied = getConfigurationBoolean(context, IDENTITY_DENIED_TWITTER);
                break;
            case 2:
                isIdentityDenied = getConfigurationBoolean(context, IDENTITY_DENIED_GOOGLE);
                break;
        }
        return isIdentityDenied;
    }

    /**
     * Writes false rather than removing the keys, which reads the same as unset in
     * isIdentityDenied.
     */
    public static void clearIdentityDeniedPreferences(Context context) {
        setConfigurationBoolean(context, IDENTITY_DENIED_FACEBOOK, false);
        setConfigurationBoolean(context, IDENTITY_DENIED_GOOGLE, false);
        setConfigurationBoolean(context, IDENTITY_DENIED_TWITTER, false);
    }

    public static boolean isFirstInstall(Context context) {
        // Reports true until setFirstInstall(false) is called.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(FIRST_INSTALL, true);
    }

    public static void setShowMadridistasLinkRequest(Context context, boolean showLinkRequest) {
        setConfigurationBoolean(context, SHOW_MADRIDISTAS_LINK_REQUEST, showLinkRequest);
    }

    public static boolean showMadridistasLinkRequest(Context context) {
        // The link request is shown by default until set otherwise.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(SHOW_MADRIDISTAS_LINK_REQUEST, true);
    }

    public static void setClearPreviousVersion(final Context context, boolean clearPreviousVersion) {
        setConfigurationBoolean(context, CLEAR_PREVIOUS_VERSION, clearPreviousVersion);
    }

    public static void setFirstInstall(final Context context, boolean firstInstall) {
        setConfigurationBoolean(context, FIRST_INSTALL, firstInstall);
    }

    public static void setMadridistasSingUpData(final Context context, RegisterPaidFanRequest singUpRequest) {
        setConfigurationString(context, MADRIDISTAS_SING_UP_DATA, JsonMapper.INSTANCE.toJson(singUpRequest));
    }

    public static RegisterPaidFanRequest getMadridistasSignUpData(final Context context) {
        String serializedRequest = getConfigurationString(context, MADRIDISTAS_SING_UP_DATA, null);
        RegisterPaidFanRequest request = JsonMapper.INSTANCE.fromJson(serializedRequest, RegisterPaidFanRequest.class);
        return request;
    }

    /**
     * defaultValue is unboxed, so a null default throws. That failure, like any read failure,
     * returns false.
     */
    public static boolean isUserLoggedWithEmail(Context context, Boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(USER_LOGGED_WITH_EMAIL, defaultValue);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setIsUserLoggedWithEmail(Context context, Boolean isLoggedWithEmail) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(USER_LOGGED_WITH_EMAIL, isLoggedWithEmail);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the current type of the user logged
     *
     * @return user type
     */
    public static UserType getUserType(Context context, UserType defValue) {
        try {
             // The stored enum name is mapped back with valueOf. An unknown name, a non-String
             // value or a null defValue all end in GUEST.
             return UserType.valueOf(PreferenceManager.getDefaultSharedPreferences(context)
                     .getString(USER_TYPE, defValue.name()));
        } catch (Exception e) {
             return UserType.GUEST;
        }
    }

    /**
     * Set the user type
     *
     * @param type new user type
     */
    public static void setUserType(Context context, UserType type) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // The enum constant's name is what gets stored, so renaming a constant makes
            // previously saved values fall back to GUEST.
            editor.putString(USER_TYPE, type.name());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUserId(Context context, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(USER_ID, defaultValue);
    }

    public static void setUserId(Context context, String userId) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(USER_ID, userId);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUserEmail(Context context, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(USER_EMAIL, defaultValue);
    }

    public static void setUserEmail(Context context, String userEmail) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(USER_EMAIL, userEmail);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These private helpers back most of the single-key accessors. The setters swallow exceptions,
     * and the getters return null or false when a read fails.
     */
    private static void setConfigurationString(final Context context, final String key, final String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Long is unboxed by putLong, so a null value throws, is caught, and nothing is written.
     */
    private static void setConfigurationLong(final Context context, final String key, final Long value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getConfigurationString(final Context context, final String key, final String defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(key, defaultValue);
        } catch (Exception e) {
            // On a failed read this returns null rather than defaultValue.
            return null;
        }
    }

    private static void setConfigurationBoolean(final Context context, final String key, boolean value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean getConfigurationBoolean(final Context context, final String key) {
        try {
            // Flags that were never set read as false.
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(key, Boolean.FALSE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when the read throws or when a null default is unboxed, which is why the Long
     * callers above check for null.
     */
    private static Long getConfigurationLong(final Context context, final String key, Long defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong(key, defaultValue);
        } catch (Exception e) {
            return null;
        }
    }
}
