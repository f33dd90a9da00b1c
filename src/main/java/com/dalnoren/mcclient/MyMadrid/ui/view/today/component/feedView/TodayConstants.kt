package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView

/**
 * Page positions of the basket feed pager.
 */
object TodayConstants {
    /** The Evrato feed's page; every other page shows the Carto feed. */
    const val FIRST_POSITION = 0
}
