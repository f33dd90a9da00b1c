/*
 * Categories used to label match-area videos: summary, full match, goals and interview.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

enum class MatchAreaVideoType {
    SUMMARY, FULL_MATCH, GOALS, INTERVIEW
}
