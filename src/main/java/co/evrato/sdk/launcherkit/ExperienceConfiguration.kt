package co.evrato.sdk.launcherkit

import android.view.View

/**
 * How an experience view loads and shows an experience: the experience (event) to open, extra
 * query parameters, whether the page's header and footer are hidden, whether the view follows
 * the page's height, whether it shows loading and error views (and which), and whether links
 * that open a new window go to the browser. useLeanback asks for the page's compact layout and
 * is sent as a query parameter.
 */
class ExperienceConfiguration(
    var experienceId: String? = null,
    var useLeanback: Boolean = false,
    var parameters: Map<String, String>? = null,
    var hidesHeadersAndFooters: Boolean = true,
    var autoresizesHeight: Boolean = true,
    var supportsLoadingState: Boolean = true,
    var launchesURLsWithBlankTargetToChrome: Boolean = true,
    var loadingViewProvider: (() -> View)? = null,
    var errorViewProvider: (() -> View)? = null
) {
    /** The experience the request opens ("e" in the query). */
    val eventId: String? get() = experienceId

    init {
        if (useLeanback) parameters = (parameters ?: emptyMap()) + ("micLeanback" to "1")
    }
}
