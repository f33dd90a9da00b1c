/*
 * Shows a stage's knockout matches inside a bottom sheet. A remembered loader lambda builds
 * BottomSheetProperties, with the stage's title and a lazy list over the matches. That lambda is
 * handed to BottomSheetWrapper together with the sheet state and overlay executor. Matches and
 * click callbacks are held in updated state, so the loader reads their latest values without being
 * rebuilt.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import preview.rank.LazyListContent
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

@Composable
fun KoMatchGroup(
    modifier: Modifier = Modifier,
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    matches: List<MatchUI>,
    stage: RankSubStage?,
    onPeltaVioBtnClick: (MatchUI) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit
) {
    // rememberUpdatedState returns the same State object on each recomposition and only changes
    // its value. Using these objects as remember keys therefore never forces a rebuild, and new
    // matches or callbacks are read through the State.
    val currentMatches = rememberUpdatedState(matches)
    val currentOnPeltaVioBtnClick = rememberUpdatedState(onPeltaVioBtnClick)
    val currentOnCalendarBtnClick = rememberUpdatedState(onCalendarBtnClick)
    val currentOnBuyTicketBtnClick = rememberUpdatedState(onBuyTicketBtnClick)
    // The loader is rebuilt only when stage, modifier or bottomSheetState change. It is also
    // passed as the wrapper's only key.
    val bottomSheetProps = remember(
        stage,
        modifier,
        bottomSheetState,
        currentMatches,
        currentOnPeltaVioBtnClick,
        currentOnCalendarBtnClick,
        currentOnBuyTicketBtnClick
    ) {
        {
            // A null stage is allowed and yields an empty title rather than failing.
            val content = LazyListContent(
                modifier,
                bottomSheetState,
                currentMatches,
                currentOnPeltaVioBtnClick,
                currentOnCalendarBtnClick,
                currentOnBuyTicketBtnClick
            )
            // The list content is created inside the loader, so it exists only when the wrapper
            // invokes the loader. The sheet's padding values are forwarded to it unchanged.
            BottomSheetProperties(
                title = stage?.uiText ?: UiText.empty(),
                content = { paddingValues -> content(paddingValues) },
            )
        }
    }
    BottomSheetWrapper(
        keys = arrayOf(bottomSheetProps),
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayViewExecutor,
        onLoadProperties = bottomSheetProps
    )
}
