/*
 * Names the fixed live video feeds; each maps to a configured URL.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

enum class StaticLiveVideo(){

    RM_TV, CHANGING_ROOM, MIXED_ZONE, LIVE_MATCH, LIVE_MATCH_STREAMING, LIVE_MATCH_HIGHLIGHTS
}
