/*
 * Replays a composable call when Compose recomposes its scope. Each instance keeps up to five
 * captured arguments, one callback and the caller's changed flags. invoke casts its first argument
 * to a Composer and, by kind, calls TopBarRow, RankFilter or RMTVScheduleColumn on a ColumnScope
 * with those values, returning Unit in every branch. Each slot holds a different type per kind, so
 * the kind and argument order given at construction must match the casts in the chosen branch.
 */
package app.audio.player

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBarInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.TopBarRow
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.RankFilter
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVScheduleColumn
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewUiState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import kotlinx.collections.immutable.ImmutableList

/**
 * Recompose callback shared by the audio player top bar, the rank filter and
 * the RMTV schedule; [kind] picks the composable to call again with the
 * captured arguments.
 */
class ComposeSlotLambda private constructor(
    val kind: Int,
    val onAction: () -> Unit,
    val changedFlags: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val capturedE: Any?,
) : Function2<Any, Any, Any> {

    /**
     * Fixes kind at 1 and stores onRetry as onAction, so RankFilter gets it as its callback; the
     * five states fill capturedA to capturedE in order, ending with the UI state.
     */
    constructor(
        bottomSheetState: BottomSheetState,
        overlayViewExecutor: OverlayExecutor,
        filterHandler: RankFilterHandler,
        filterState: MatchScheduleFilterState,
        uiState: RankViewUiState,
        onRetry: () -> Unit,
        changedFlags: Int,
    ) : this(1, onRetry, changedFlags, bottomSheetState, overlayViewExecutor, filterHandler, filterState, uiState)

    /**
     * With kind 0 the slots must hold a Modifier, PaddingValues, top bar info and player state.
     * Any kind other than 0 or 1 expects a ColumnScope, content state, view UI state and an
     * immutable list. In both cases capturedE is the second callback.
     */
    constructor(
        capturedA: Any?,
        capturedB: Any?,
        capturedC: Any?,
        capturedD: Any?,
        onAction: () -> Unit,
        capturedE: () -> Unit,
        changedFlags: Int,
        kind: Int,
    ) : this(kind, onAction, changedFlags, capturedA, capturedB, capturedC, capturedD, capturedE)

    /**
     * second is never read, and a slot holding the wrong type fails at its cast with a
     * ClassCastException.
     */
    override fun invoke(first: Any, second: Any): Any {
        val composer = first as Composer
        return when (kind) {
            // Audio player top bar
            0 -> {
                // The stored flags are ORed with 1 before updateChangedFlags, so the replayed call
                // runs instead of being skipped.
                TopBarRow(
                    capturedA as Modifier,
                    capturedB as PaddingValues,
                    capturedC as AudioPlayerTopBarInfo,
                    capturedD as AudioPlayerState,
                    onAction,
                    capturedE as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
                Unit
            }
            // Rank filter
            1 -> {
                RankFilter(
                    capturedA as BottomSheetState,
                    capturedB as OverlayExecutor,
                    capturedC as RankFilterHandler,
                    capturedD as MatchScheduleFilterState,
                    capturedE as RankViewUiState,
                    onAction,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
                Unit
            }
            // RMTV schedule column
            else -> {
                (capturedA as ColumnScope).RMTVScheduleColumn(
                    capturedB as ContentState,
                    capturedC as RMTVViewUiState,
                    capturedD as ImmutableList<*>,
                    onAction,
                    capturedE as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
                Unit
            }
        }
    }
}
