/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and an Int. The stored arguments are a first value, which is a Modifier in most branches, a
 * second value, the caller's changed bits and its default bits. dispatchIndex picks the target: 0
 * to 11 each select one composable, and any other value selects AppTheme. Every branch casts the
 * stored values to its target's parameter types, sets bit 0 of changed, passes the result through
 * updateChangedFlags and hands defaultBits over unchanged. If a stored value has the wrong type
 * for the chosen branch, invoke throws.
 */
package app.compose.wrap

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.HeaderSquadVenueKt
import com.dalnoren.mcclient.MyMadrid.ui.component.section.SectionsKt
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemHeaderKt
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonContainerKt
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingHeaderKt
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingLegendItemKt
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingChooseSquadsKt
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuGroupKt
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuItemKt
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.component.NotificationItemKt
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationActionItem
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.PenaltiesKt
import com.lorneza.sdk.auth.ui.view.component.AuthAccessViewKt
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.ThemeKt

/** Recomposition lambda that calls one of several composables again, chosen by [dispatchIndex]. */
class ComposeLambdaDispatcher(
    val firstArg: Any?,
    val changed: Int,
    val secondArg: Any?,
    val defaultBits: Int,
    val dispatchIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the second value first and types the first value as Modifier, then reorders both into
     * the primary constructor. An object built this way can only supply null as the Boolean that
     * the else branch expects.
     */
    constructor(
        secondArg: Any?,
        firstArg: Modifier?,
        changed: Int,
        defaultBits: Int,
        dispatchIndex: Int,
    ) : this(firstArg, changed, secondArg, defaultBits, dispatchIndex)

    /**
     * p1 must be the Composer or null, and p2 must be an Int. Each branch checks p2 only through
     * its cast and never reads the value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val changed = changed
        val defaultBits = defaultBits
        val ct = dispatchIndex
        val sec = secondArg
        val firstArg = firstArg
        // Negative indexes and any index above 11 fall through to the else branch rather than
        // failing.
        when (ct) {
            0 -> {
                p2 as Int
                // Setting bit 0 before updateChangedFlags turns a stored changed of 6 into 7, and
                // every branch repeats this step. Here sec must be a non-null Squad. A null
                // firstArg is accepted because every Modifier cast is nullable.
                HeaderSquadVenueKt.HeaderSquad(
                    firstArg as Modifier?,
                    sec as Squad,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            1 -> {
                p2 as Int
                // As in most branches, the non-null cast makes a null secondArg throw before the
                // composable is reached.
                SectionsKt.renderMultiple(
                    firstArg as Modifier?,
                    sec as SectionItemData.Multiple,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            2 -> {
                p2 as Int
                SectionItemHeaderKt.SectionItemTitle(
                    firstArg as Modifier?,
                    sec as UiText,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            3 -> {
                p2 as Int
                // At runtime only the Function2 interface is checked. Its type arguments are
                // erased, so a lambda with different parameter types still passes the cast.
                SkeletonContainerKt.SkeletonContainer(
                    firstArg as Modifier?,
                    sec as Function2<Composer?, Int, Unit?>,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            4 -> {
                p2 as Int
                RankingHeaderKt.StatisticsRow(
                    firstArg as Modifier?,
                    sec as Sport,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            5 -> {
                p2 as Int
                RankingLegendItemKt.RankingLegendItem(
                    firstArg as Modifier?,
                    sec as RankStatus,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            6 -> {
                p2 as Int
                // This target and AuthAccessViewContentRoot take the second stored value before
                // the Modifier, so both pass their arguments in the reverse of the other branches'
                // order.
                OnboardingChooseSquadsKt.OnboardingChooseSquads(
                    sec as OnboardingStep,
                    firstArg as Modifier?,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            7 -> {
                p2 as Int
                MenuGroupKt.MenuGroup(
                    firstArg as Modifier?,
                    sec as SettingsGroup,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            8 -> {
                p2 as Int
                MenuItemKt.MenuItem(
                    firstArg as Modifier?,
                    sec as SettingsItem,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            9 -> {
                p2 as Int
                NotificationItemKt.NotificationItem(
                    firstArg as Modifier?,
                    sec as NotificationActionItem,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            10 -> {
                p2 as Int
                // Unlike the other branches, this one casts the second value to a nullable
                // Boolean, so a null secondArg is passed on instead of throwing.
                PenaltiesKt.penaltyIcon(
                    firstArg as Modifier?,
                    sec as Boolean?,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            11 -> {
                p2 as Int
                // The Function1 cast checks only the interface, so the lambda is passed on as
                // taking Any? whatever type it really accepts.
                AuthAccessViewKt.AuthAccessViewContentRoot(
                    sec as Function1<Any?, Unit>,
                    firstArg as Modifier?,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits
                )
            }

            else -> {
                // In this branch firstArg must be a Boolean or null instead of a Modifier, and sec
                // must be a Function2 of Composer and Int.
                p2 as Int
                val colorScheme: ColorScheme = ThemeKt.darkColorScheme
                ThemeKt.AppTheme(
                    firstArg as Boolean?,
                    sec as Function2<Composer?, Int, Unit?>,
                    p1 as Composer?,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                    defaultBits,
                )
            }
        }
        // Every branch ends here, so invoke returns Unit whichever composable ran.
        return Unit
    }
}
