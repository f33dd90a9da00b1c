package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

/**
 * The older news share event of the classic screens: the network the news went to (rss) and its
 * title.
 */
class ShareNewRssEvent(rss: String?, title: String?) : CustomEvent(CustomEvents.EVENT_SHARE_NEW, mapOf(
    CustomEvents.EVENT_SHARE_NEW_RSS to rss,
    CustomEvents.EVENT_SHARE_NEW_TITLE to title
))
