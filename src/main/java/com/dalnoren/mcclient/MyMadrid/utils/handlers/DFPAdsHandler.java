/*
 * Builds ad unit names from a fixed project path, the two-letter language code and the sport type.
 * It also keeps a process-wide list of ad placeholders, whose order supplies each placeholder's
 * position suffix. Placeholders are held by weak reference, registered once each by identity, and
 * numbered from one in registration order; clearAdServers resets the numbering.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.home.placeholders.AdServerPlaceholder;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds DFP ad unit names and keeps track of the registered ad placeholders.
 */
public class DFPAdsHandler {
    private static final String DFP_PROJECT_ID = "/129749727/app/";

    private static DFPAdsHandler mInstance;
    private static List<WeakReference<AdServerPlaceholder>> adServerPlaceholders = new ArrayList<WeakReference<AdServerPlaceholder>>();

    private DFPAdsHandler() {
    }

    /**
     * Must run before getInstance, which throws otherwise; the static name and placeholder methods
     * do not need it.
     */
    public static void init() {
        mInstance = new DFPAdsHandler();
    }

    public static DFPAdsHandler getInstance() {
        if (mInstance == null)
            throw new java.lang.IllegalArgumentException("AdServerHandler not initialized. Use init() method before use it");
        return mInstance;
    }
    
    public static void clearAdServers() {
		adServerPlaceholders.clear();
	}

    public static String buildAdName(Context context, String adCoreName) {
        return buildAdName(context, adCoreName, null);
    }

    /**
     * Example: language "es-ES", sport type 1, core name "home" and position "pos2" give the
     * project path followed by "es-1_home_pos2"; a null position drops the last segment.
     */
    public static String buildAdName(Context context, String adCoreName, String position) {
        String dfpAdName;
        StringBuilder adName = new StringBuilder();
        adName.append(DFP_PROJECT_ID).append(getAdNamePrefix(context)).append("_").append(adCoreName);
        if (position != null) {
            adName.append("_").append(position);
        }
        dfpAdName = adName.toString();
        return dfpAdName;
    }

    public static String getAdNamePrefix(Context context) {
        String prefix;
        String language = LanguageUtils.getLanguage(context);
        // A null language or one shorter than two characters yields an empty code, so the prefix
        // becomes "-" plus the sport type.
        if (language != null && language.length() >= 2) {
            language = language.substring(0, 2);

        } else {
            language = "";
        }

        prefix = language + "-"
                + SettingsHandler.getSportType(context);

        return prefix;
    }
    
    public static void registerAdServerPlaceholder(
			AdServerPlaceholder adServerPlaceholder) {
		boolean exists = false;
		// Compares by identity and does not stop on a match; a collected reference never matches,
		// so its placeholder could be added again.
		for (WeakReference<AdServerPlaceholder> item : adServerPlaceholders) {
			if(item.get() != null && item.get() == adServerPlaceholder){
				exists = true;
			}
		}
		if(!exists){
			adServerPlaceholders.add(new WeakReference<>(adServerPlaceholder));
		}
	}
    
    public static String getAdServerPositionSuffix(AdServerPlaceholder adServerPlaceholder) {
		String position = "";
		int index = -1;
		// Keeps the last matching index. Collected entries still hold their slots, so the third
		// registered placeholder stays "pos3" even if an earlier one is gone. A placeholder that
		// was never registered gets an empty string.
		for (int i=0; i < adServerPlaceholders.size(); i++) {
			WeakReference<AdServerPlaceholder> item = adServerPlaceholders.get(i);
			if(item.get() != null && item.get().equals(adServerPlaceholder)){
				index = i;
			}
		}
		if(-1 != index){
			position = "pos" + (index+1);
		}
		return position;
	}
}
