/*
 * Resolves the app's language and country through SettingsHandler. Values derived from the device
 * locale are passed as the fallback argument, and the setters write new choices back through it.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {





    public static String getDeviceLanguage() {
        // Builds the language-country text, e.g. a Spain locale gives "es-es" and a French one
        // "fr-fr". Only the country is lower-cased here.
        String locale = java.util.Locale.getDefault().getLanguage() + "-" + java.util.Locale.getDefault().getCountry()
                .toLowerCase();

        // Only Spanish (Spain) is taken from the device; any other locale falls back to the default language.
        // A language chosen in the settings screen takes precedence (see getLanguage)
        if (!locale.equalsIgnoreCase(Constants.SPANISH_LANGUAJE)) {
            locale = Constants.DEFAULT_LANGUAGE;
        }
        return locale;
    }

    public static String getDeviceCountry() {
        return java.util.Locale.getDefault().getCountry();
    }

    public static String getBaseLanguage(Context context) {
        String baseLanguage = "";
        try {
            // Takes the part before the first hyphen, so "en-us" gives "en". A value with no
            // hyphen comes back whole, and any exception while reading or splitting yields an
            // empty string.
            baseLanguage = getLanguage(context).split("-")[0];
        } catch (Exception e) {
            baseLanguage = "";
        }
        return baseLanguage;
    }

    public static String getLanguage(Context context) {
        String language = SettingsHandler.getLanguage(context, getDeviceLanguage());
        // Locale.ROOT keeps the lower-casing independent of the device locale, so "I" does not
        // become a dotless ı under a Turkish default.
        language = language.toLowerCase(Locale.ROOT);
        return language;
    }

    public static String getCountry(Context context) {
        // Unlike getLanguage, the country is returned without a case change. The device fallback
        // keeps the locale's case, usually upper, such as "ES".
        return SettingsHandler.getCountry(context, getDeviceCountry());
    }

    public static void setLanguage(Context context, String language) {
        SettingsHandler.setLanguage(context, language);
    }

    public static void setCountry(Context context, String country) {
        SettingsHandler.setCountry(context, country);
    }

}
