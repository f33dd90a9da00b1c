/*
 * Suspends while it jumps the given scroll state straight back to offset zero, without animating.
 */
package app.dalnelor

import androidx.compose.foundation.ScrollState

class ScrollResetCoroutine(private val scrollState: ScrollState) {

    suspend fun run() {
        scrollState.scrollTo(0)
    }
}
