/*
 * String values that identify app shortcuts, plus the key under which a shortcut id is passed.
 */
package com.dalnoren.mcclient.MyMadrid.shortcuts;

public class ShortcutsConstants {
	
	public static final String VALUE_SHORTCUT_MATCH_AREA = "matchArea";
	public static final String VALUE_SHORTCUT_NEWS = "news";
	public static final String VALUE_SHORTCUT_PROFILE = "profile";
	
	public static final String KEY_SHORTCUT_ID = "shortcutId";

}
