package app.navigation.restart

/**
 * Slots a tab row subcomposes: the tabs, the divider under them, the selection indicator and the
 * two scroll shadows of a scrollable row.
 */
enum class TabRowSlot {
    Tabs,
    Divider,
    Indicator,
    ShadowLeft,
    ShadowRight,
}
