/*
 * Match area sections, each of which ChangeMatchAreaSectionEvent maps to an event name.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

enum class MatchAreaSection {
    Highlights,
    Timeline,
    Summary
}
