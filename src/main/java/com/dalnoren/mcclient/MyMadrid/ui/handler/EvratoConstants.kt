package com.dalnoren.mcclient.MyMadrid.ui.handler

object EvratoConstants {
    /**
     * App id sent to the experience view in emulated mode.
     */
    const val APP_ID_DEBUG_QA = "debug_qa"
}
