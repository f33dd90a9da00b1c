/*
 * One callback class serves six screen actions. It keeps four untyped captures, and on invoke it
 * casts them and its argument to the types needed by the branch for its kind. Each call site must
 * therefore pass captures in the order that branch reads them, and a wrong type or a null only
 * surfaces as a cast failure when the callback runs. Branches 0 and 1 forward a Boolean to the
 * filter handler, branch 2 takes a String group key, and branch 4 takes a Boolean. Branch 3 and
 * the last branch take a LazyListScope and add rows to it.
 */
package ui.screens

import android.content.pm.ActivityInfo

import app.fullscreen.FullScreenChangeTask
import app.settings.OverlayItemContent
import app.settings.SponsorsItemContent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.extension.setScreenOrientation
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.koMatchesView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuViewItemsDefault1
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuViewItemsDefault3
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuViewItemsDefault4
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback whose behaviour and captured values depend on [kind]:
 * 0 and 1 change a filter group selection, 2 opens a play-off group detail,
 * 3 fills the knockout matches list, 4 toggles full screen and any other kind
 * fills the settings menu.
 */
class SectionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kinds 0 and 1 make the same call with the same fixed string resource. They differ
            // only in whether the second capture is cast to SectionId.Basic or to
            // SectionId.Competition.
            0 -> {
                val handler = first as CalendarFilterHandler
                val competitionSectionId = second as SectionId.Basic
                val squadSectionId = third as SectionId.Squad
                val sportSectionId = fourth as SectionId.Sport
                val selected = arg as Boolean
                handler.onItemInnerGroupSelectionChanged(
                    competitionSectionId, squadSectionId, sportSectionId,
                    UiText.StringResource(2131951718), selected
                )
            }
            1 -> {
                val handler = first as CalendarFilterHandler
                val competitionSectionId = second as SectionId.Competition
                val squadSectionId = third as SectionId.Squad
                val sportSectionId = fourth as SectionId.Sport
                val selected = arg as Boolean
                handler.onItemInnerGroupSelectionChanged(
                    competitionSectionId, squadSectionId, sportSectionId,
                    UiText.StringResource(2131951718), selected
                )
            }
            2 -> {
                val rank = first as CompetitionRankUI
                val koMatchGroupDetailState = second as BottomSheetState
                val onAnalyticsClick = third as (AnalyticsClickType) -> Unit
                val matchesGroupList = fourth as MutableState<List<MatchUI>>
                val key = arg as String
                // A key absent from matchesGroupFiltered gives null, which the next line turns
                // into an empty list. The cast to PlayOffContent throws if rank is any other
                // CompetitionRankUI type.
                val matches = (rank as CompetitionRankUI.PlayOffContent).matchesGroupFiltered[key] as List<MatchUI>?
                matchesGroupList.value = matches ?: emptyList()
                // The list state is set just above, before show(), so the sheet opens on the
                // matches of the chosen group. The analytics event follows.
                koMatchGroupDetailState.show()
                onAnalyticsClick(AnalyticsClickType.OPEN_STAGE_STEP)
            }
            // The captures are State holders whose value is read when the list is built, so each
            // run picks up the list and the three click callbacks they hold at that moment. Every
            // card uses the RANK_SECONDARY type.
            3 -> {
                val matchesCurrent = first as State<*>
                val onPeltaVioBtnClickCurrent = second as State<*>
                val onCalendarBtnClickCurrent = third as State<*>
                val onBuyTicketBtnClickCurrent = fourth as State<*>
                val scope = arg as LazyListScope
                scope.koMatchesView(
                    matchesCurrent.value as List<MatchUI>,
                    matchCardType = MatchCardType.RANK_SECONDARY,
                    onPeltaVioBtnClick = onPeltaVioBtnClickCurrent.value as (MatchUI) -> Unit,
                    onCalendarBtnClick = onCalendarBtnClickCurrent.value as (MatchUI) -> Unit,
                    onBuyTicketBtnClick = onBuyTicketBtnClickCurrent.value as (MatchUI) -> Unit
                )
            }
            4 -> {
                val onFullScreenChange = first as (Boolean) -> Unit
                val activity = second as MainActivity
                val isFullScreenState = third as MutableState<Boolean>
                val coroutineScope = fourth as CoroutineScope
                val isFullScreen = arg as Boolean
                // The effects run in this order: the caller's callback hears the new mode, the
                // state is updated, the FullScreenChangeTask is launched, and the orientation is
                // requested. True gives user landscape and false gives user portrait.
                onFullScreenChange(isFullScreen)
                isFullScreenState.value = isFullScreen
                // launch only starts the task in the captured scope and does not wait for it, so
                // the orientation call below does not depend on the task finishing.
                coroutineScope.launch(
                    block = FullScreenChangeTask(isFullScreen, null) as suspend CoroutineScope.() -> Unit
                )
                activity.setScreenOrientation(
                    if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                    else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                )
            }
            else -> {
                val items = first as ImmutableList<*>
                val sponsors = second as Set<*>
                val onSponsorClick = third as Function1<*, *>
                val overlayExecutor = fourth as OverlayExecutor
                val scope = arg as LazyListScope
                // Adds one menu row per element of items. A null key makes the rows keyed by
                // position, the content type comes from MenuViewItemsDefault3 built on the shared
                // MenuViewItemsDefault1 instance, and the row content comes from
                // MenuViewItemsDefault4.
                val defaultContentType = MenuViewItemsDefault1.INSTANCE
                scope.items(
                    items.size,
                    null,
                    MenuViewItemsDefault3(defaultContentType, items),
                    composableLambdaInstance(-632812321, true, MenuViewItemsDefault4(items))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                // After the menu rows come the sponsors row and then the overlay row, each as a
                // single item. Each composableLambdaInstance call uses its own fixed key.
                scope.item(
                    content = composableLambdaInstance(179301663, true, SponsorsItemContent(sponsors, onSponsorClick))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(-684952056, true, OverlayItemContent(overlayExecutor))
                        as @Composable LazyItemScope.() -> Unit
                )
            }
        }
    }
}
