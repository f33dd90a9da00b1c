/*
 * Maps each second-level screen constant to its string in screen, for example SHIPPING_ADDRESS to
 * shipping_address.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class ScreenLevel2(val screen: String) {
    SETTINGS("settings"),
    PERSONAL_DATA("personal_data"),
    SHIPPING_ADDRESS("shipping_address"),
    LANGUAGE("language"),
    THEME("theme"),
    NOTIFICATIONS("notifications"),
    USE_TERMS("use_terms"),
}
