package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * The app string named by key, or the key itself when no string has that name.
 */
fun Context.loadString(key: String): String {
    val id = getStringResource(key)
    return if (id != 0) getString(id) else key
}

/**
 * Sets the app string named by key as this view's text (the key itself when there is none).
 */
fun TextView.setResource(key: String?) {
    text = key?.let { context.loadString(it) }
}

/**
 * For an RTL language, the "<name>_rtl" variant of the layout when the app has one; otherwise
 * the layout itself.
 */
fun Context.layoutForRtl(layoutRes: Int): Int {
    if (!isRtl) return layoutRes
    val rtlLayout = resources.getIdentifier(resources.getResourceEntryName(layoutRes) + "_rtl", "layout", packageName)
    return if (rtlLayout != 0) rtlLayout else layoutRes
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The typed text without surrounding blanks ("" when empty).
 */
fun EditText.getRealText(): String = text?.toString()?.trim() ?: ""
