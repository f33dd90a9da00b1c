package com.dalnoren.mcclient.MyMadrid.ui.component.tab.model

/**
 * How the tab bar marks the selected tab.
 */
enum class TabBarStyle {
    DEFAULT,
    UNDERLINE,
    ROUNDED
}
