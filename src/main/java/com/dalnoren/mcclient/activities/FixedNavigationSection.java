/*
 * Closed set of navigation section names; ordinals follow declaration order.
 */
package com.dalnoren.mcclient.activities;

public enum FixedNavigationSection {

    splash, login, calendar, classification, club, news, shop, video, liveMatch, wallpaper, fotostar
}
