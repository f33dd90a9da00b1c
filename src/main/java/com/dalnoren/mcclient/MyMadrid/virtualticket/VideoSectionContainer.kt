package com.dalnoren.mcclient.MyMadrid.virtualticket

/**
 * sectionName is passed to setResource for header titles, and NO_SECTION passes null.
 */
enum class VideoSectionContainer(val sectionName : String?) {
    NO_SECTION(null),
    POST_MATCH("POSTMATCH")
}
