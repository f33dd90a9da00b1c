/*
 * Animates the scroll back to the top unless the text is blank or whitespace.
 */
package app.ui.compose2

import androidx.compose.foundation.ScrollState

suspend fun ScrollOnNonBlankEffect(text: String, scrollState: ScrollState) {
    if (text.isNotBlank()) {
        scrollState.animateScrollTo(0)
    }
}
