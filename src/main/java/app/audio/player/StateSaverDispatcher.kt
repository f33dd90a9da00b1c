package app.audio.player

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.core.ui.util.ConfigurationState
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Duration.Companion.seconds

/**
 * Shared body of several two-argument lambdas: list savers for UI states,
 * no-op callbacks, list item keys and comparisons. [kind] picks the one to run.
 */
class StateSaverDispatcher(val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        // Each branch casts its arguments to the types it expects, so a kind paired with other
        // types throws ClassCastException.
        return when (kind) {
            0 -> {
                // For the savers, first is not read. The list order is the saved layout, so a
                // reader must take the entries back in this order.
                val state = second as AudioPlayerState
                listOf(
                    state.loading,
                    state.playing
                )
            }
            1 -> {
                val state = second as MatchHeaderBarIconState
                listOf(
                    state.visible,
                    state.animated
                )
            }
            2 -> {
                // The tooltip position is flattened into its offset x and y, alignment and centre,
                // so each entry is a plain value.
                val state = second as TooltipState
                listOf(
                    state.isVisible,
                    state.tooltipType,
                    state.isAnimated,
                    state.tooltipPosition.offset.x,
                    state.tooltipPosition.offset.y,
                    state.tooltipPosition.alignment,
                    state.tooltipPosition.centerPositionX
                )
            }
            // WebView callback, nothing to do
            3 -> Unit
            // Country and flag callback, nothing to do
            4 -> Unit
            // Swipe direction and match callbacks, nothing to do
            5, 6, 7, 8, 9 -> Unit
            10 -> {
                val state = second as CalendarMatchState
                listOf(
                    state.currentMonthIndex,
                    state.currentTabIndex,
                    state.targetMatchId,
                    state.currentMatchesVisible,
                    state.triggerMonthChange,
                    state.triggerDayChange
                )
            }
            11 -> {
                val state = second as MatchScheduleFilterState
                listOf(
                    state.show,
                    state.isActive
                )
            }
            // Groups holding one of the club's squads sort first
            12 -> {
                val group = first as LeagueGroup
                // Only first is read and the result is -1 or 0, so it ranks groups by this one
                // test alone.
                if (group.squadsRanks.any { it.contestantOptaId in Squad.ids }) -1 else 0
            }
            13 -> {
                // Kinds 13 and 14 join the same two fields in opposite order. For example, id 7
                // and rank 2 give "7_2" here and "2_7" below.
                val squadRank = second as SquadRank
                "${squadRank.contestantOptaId}_${squadRank.rank}"
            }
            14 -> {
                val squadRank = second as SquadRank
                "${squadRank.rank}_${squadRank.contestantOptaId}"
            }
            15 -> {
                // The index keeps keys distinct when two statuses share text. For example, text
                // "Up" at index 3 gives "Up_3".
                val index = first as Int
                val status = second as RankStatus
                "${status.text}_$index"
            }
            16 -> {
                val state = second as MatchHeaderViewState
                listOf(
                    state.heightOffsetMinLimit,
                    state.heightOffsetMaxLimit,
                    state.heightOffset,
                    state.contentOffset
                )
            }
            17 -> {
                // userType is stored in its string form rather than as the object.
                val state = second as AuthMailState
                listOf(
                    state.visible,
                    state.type,
                    state.userName,
                    state.userType.toTypeString()
                )
            }
            // True once the new time is more than ten seconds past the old one
            18 -> {
                val oldTime = first as LocalDateTime
                val newTime = second as LocalDateTime
                // The full date-times are compared. With old second 20 in the same minute, new
                // second 31 gives true and 30 gives false.
                newTime.toInstant(TimeZone.UTC) - oldTime.toInstant(TimeZone.UTC) > 10.seconds
            }
            // True while both times share the same minute
            19 -> {
                val oldTime = first as LocalDateTime
                val newTime = second as LocalDateTime
                // Hours and dates are not read, only the minute fields.
                oldTime.minute == newTime.minute
            }
            // Text and flag callback, nothing to do
            20 -> Unit
            // Text rule that matches every decoration
            21 -> true
            else -> {
                // Every kind not listed above lands here, so second must then be a
                // ConfigurationState.
                val state = second as ConfigurationState
                listOf<Enum<*>>(
                    state.theme,
                    state.language
                )
            }
        }
    }
}
