/*
 * Argument keys; their braced forms are placeholders in DestinationRoutes templates.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation

object DestinationArgs {
    const val URL = "url"
    const val TITLE = "title"
    const val MATCH_ID = "matchId"
    const val MATCH_OPTA_ID = "matchOptaId"
}
