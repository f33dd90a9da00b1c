/*
 * Turns vertical nested-scroll deltas into changes of the shared MatchHeaderViewState so the match
 * header collapses and expands. Upward drags are taken in onPreScroll before the child scrolls.
 * Downward drags reach the header only in onPostScroll, after the child has used them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

class MatchHeaderNestedScrollConnection(
    private val headerViewState: MatchHeaderViewState
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        headerViewState.contentOffset += consumed.y

        return when {
            available.y < 0 || consumed.y < 0 -> {
                val oldHeightOffset = headerViewState.heightOffset
                headerViewState.heightOffset += consumed.y
                Offset(0f, headerViewState.heightOffset - oldHeightOffset)
            }

            // The child moved nothing although downward scroll remains, so its content is at the
            // top: contentOffset restarts at 0 and the leftover grows the header.
            consumed.y == 0f && available.y > 0 -> {
                headerViewState.contentOffset = 0f
                val oldHeightOffset = headerViewState.heightOffset
                headerViewState.heightOffset += available.y

                Offset(0f, headerViewState.heightOffset - oldHeightOffset)
            }

            available.y > 0f -> {
                val oldHeightOffset = headerViewState.heightOffset
                headerViewState.heightOffset += available.y
                Offset(0f, headerViewState.heightOffset - oldHeightOffset)
            }

            else -> Offset.Zero
        }
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (available.y > 0f) {
            return Offset.Zero
        }

        // A zero offset restarts from heightOffsetMaxLimit: with a limit of 300 and available.y of
        // -40, heightOffset becomes 260.
        if (headerViewState.heightOffset == 0f) {
            headerViewState.heightOffset = headerViewState.heightOffsetMaxLimit
        }

        val prevHeightOffset = headerViewState.heightOffset
        headerViewState.heightOffset += available.y

        // The comparison uses the value read back from the state, and any change claims the whole
        // vertical delta.
        return if (prevHeightOffset == headerViewState.heightOffset) {
            Offset.Zero
        } else {
            available.copy(x = 0f)
        }
    }
}
