package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance

/**
 * What the lock screen shows: the maintenance notice with its reason, or the forced update.
 */
enum class LockScreenType {
    MAINTENANCE,
    UPDATE,
}
