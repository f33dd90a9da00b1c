package com.dalnoren.mcclient.MyMadrid.browser

/**
 * Holds one URL-open request; BrowserDispatcher replaces its url through copy().
 */
data class BrowserAction(
    val url: String,
    val headers: Map<String, String>? = null,
    val pushInStack: Boolean,
    @OpenMode val openMode: Int
)
