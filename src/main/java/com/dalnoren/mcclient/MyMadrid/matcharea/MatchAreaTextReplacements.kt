/*
 * Holds placeholder tokens in braces for status, player and event type in match-area text.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

object MatchAreaTextReplacements {
    const val REPLACEMENT_STATUS = "{STATUS}"
    const val REPLACEMENT_PLAYER = "{Player}"
    const val REPLACEMENT_EVENT_TYPE = "{EventType}"
}
