/*
 * Opens each clicked link URL through the supplied UriHandler.
 */
package app.ui.html

import androidx.compose.ui.platform.UriHandler
import timber.log.Timber

class LinkClickHandler(
    private val uriHandler: UriHandler,
    private val handlerId: Int
) : (String) -> Unit {
    override fun invoke(linkUrl: String) {
        // Every branch opens the URL; handlerId 0 or 1 opens it without logging, while any other
        // value first logs it under the RM_debug tag.
        when (handlerId) {
            0 -> {
                uriHandler.openUri(linkUrl)
            }

            1 -> {
                uriHandler.openUri(linkUrl)
            }

            2 -> {
                Timber.tag("RM_debug").d("linkClicked: $linkUrl")
                uriHandler.openUri(linkUrl)
            }

            else -> {
                Timber.tag("RM_debug").d("linkClicked: $linkUrl")
                uriHandler.openUri(linkUrl)
            }
        }
    }
}
