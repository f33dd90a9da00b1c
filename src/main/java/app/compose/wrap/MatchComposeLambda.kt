/*
 * Replays one composable call when invoked with a Composer and an Int, using three stored values,
 * a Boolean flag and the caller's changed and default bits. dispatchIndex picks the target: 0 to 5
 * each select one composable, and any other value selects PrimaryButtonWrap. The field named
 * modifier holds a Modifier in most branches, but a BoxScope for index 1 and a Function0 for index
 * 3. The lambda-taking constructor fills index 3. Each branch casts the stored values to its
 * target's parameter types, so a mismatch throws when invoke runs.
 */
package app.compose.wrap

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.MatchStatusIndicatorKt
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarKt
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsIconsKt
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarBadgeViewKt
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ChannelDropDownKt
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.VideoStreamingKt
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.ui.component.button.PrimaryButtonKt

/** Recomposition lambda for composables taking three values and a flag, chosen by [dispatchIndex]. */
class MatchComposeLambda(
    val modifier: Any?,
    val secondArg: Any?,
    val flag: Boolean,
    val thirdArg: Any?,
    val changed: Int,
    val defaultBits: Int,
    val dispatchIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Accepts a Modifier-typed first value and takes thirdArg before flag, then reorders them into
     * the primary constructor.
     */
    constructor(
        modifier: Modifier?,
        secondArg: Any?,
        thirdArg: Any?,
        flag: Boolean,
        changed: Int,
        defaultBits: Int,
        dispatchIndex: Int,
    ) : this(modifier, secondArg, flag, thirdArg, changed, defaultBits, dispatchIndex)

    /**
     * Always selects index 3, BadgeAnimation. fn0 goes into modifier, fn1 into secondArg and fn3
     * into thirdArg, so the replay passes flag, fn0, fn1 and fn3 in that order. fn3 must be
     * non-null by the time invoke runs, because that branch casts it to a non-null Function3.
     */
    constructor(
        flag: Boolean,
        fn0: Function0<*>?,
        fn1: Function0<*>?,
        fn3: Function3<*, *, *, *>?,
        changed: Int,
        défaut: Int,
    ) : this(fn0, fn1, flag, fn3, changed, défaut, 3)

    /**
     * p1 must be the Composer or null, and p2 must be an Int. Each branch checks p2 only through a
     * cast and never reads the value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val ct = dispatchIndex
        val changed = changed
        val second = secondArg
        val third = thirdArg
        val first = modifier
        // Indexes below 0 or above 5 all reach PrimaryButtonWrap.
        when (ct) {
            0 -> {
                p2 as Int
                // Bit 0 is set before updateChangedFlags, so a stored changed of 36 becomes 37.
                // Here flag is passed fourth; its position differs in the other targets.
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                MatchStatusIndicatorKt.MatchStatusIndicator(
                    first as Modifier?,
                    second as MatchStatus,
                    third as CurrentMinute,
                    flag,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
            1 -> {
                p2 as Int
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // Here first must be a non-null BoxScope, and the list may be null.
                MatchHeaderBarKt.HeaderShadow(
                    first as BoxScope,
                    second as Alignment,
                    flag,
                    third as List<*>?,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
            2 -> {
                p2 as Int
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // The function is read straight from the thirdArg field, which holds the same
                // value as the local third. Only the Function1 interface is checked at runtime.
                SponsorsIconsKt.SponsorsIcons(
                    first as Modifier?,
                    second as Set<*>,
                    flag,
                    thirdArg as Function1<Any?, Unit>?,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
            3 -> {
                p2 as Int
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // Here flag goes first, matching the argument order of the lambda-taking
                // constructor.
                CalendarBadgeViewKt.BadgeAnimation(
                    flag,
                    first as Function0<Unit>?,
                    second as Function0<Unit>?,
                    third as Function3<Any?, Any?, Any?, Unit>,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
            4 -> {
                p2 as Int
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // Here second must be a non-null Function0, while the channel type may be null.
                ChannelDropDownKt.ChannelDropDown(
                    first as Modifier?,
                    second as Function0<Unit>,
                    third as ChannelType?,
                    flag,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
            5 -> {
                p2 as Int
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                VideoStreamingKt.VideoStreaming(
                    first as Modifier?,
                    second as String,
                    thirdArg as Function1<Any?, Unit>,
                    flag,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
            else -> {
                p2 as Int
                val u = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // Here second must be a non-null String, while the click handler may be null.
                PrimaryButtonKt.PrimaryButtonWrap(
                    first as Modifier?,
                    second as String,
                    flag,
                    third as Function0<Unit>?,
                    p1 as Composer?,
                    u,
                    defaultBits
                )
            }
        }
        // All branches reach this line, so invoke always returns Unit.
        return Unit
    }
}
