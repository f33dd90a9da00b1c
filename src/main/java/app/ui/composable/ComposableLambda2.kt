/*
 * Holds four arguments, two flag integers and a selector so that one of twenty composables can be
 * called again later with the same inputs. The secondary constructors put their arguments into the
 * four slots in the order that the matching branch of invoke reads them back. When invoke is
 * called, it takes a Composer from its first parameter, derives one flags value from changed, and
 * then picks a single composable by id. The fields are read-only after construction. Each id's
 * slots must hold values of the types its branch casts to, or invoke throws a ClassCastException.
 */
package app.ui.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.content.AnimatedEmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.content.FadeContent
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.CompetitionChip
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.HeaderSquadVenue
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketVipInformation
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsContainer
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarGrid
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.NewsCell
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingStepContent
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingTopInfo
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentFeed
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.Minute
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.MatchHeaderContent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.auth.ui.model.AuthTrackableData
import com.lorneza.sdk.auth.ui.view.AuthSignView
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.loading.Loading
import com.lorneza.sdk.core.ui.component.loading.LoadingProperties
import com.lorneza.sdk.core.ui.component.loading.LoadingSize
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlList
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlListKind
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlView
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.terms.TermsAndConditions
import com.lorneza.sdk.core.ui.navigation.Destination

import kotlinx.collections.immutable.ImmutableList

/**
 * Restart lambda that re-invokes one of several composables with its captured arguments.
 * [id] selects the composable; [changed] and [defaults] are the original call's flags.
 */
class ComposableLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Used for id 8, with paddingValues stored in second and scrollState in third. Branch 8 reads
     * first, third, fourth and second, which restores the call order modifier, scrollState, step,
     * paddingValues. Branch 8 casts scrollState and step to non-null types, so neither may be null
     * when invoke runs.
     */
    constructor(
        modifier: Modifier?,
        scrollState: ScrollState?,
        step: OnboardingStep?,
        paddingValues: PaddingValues?,
        changed: Int,
        defaults: Int,
    ) : this(modifier, paddingValues, scrollState, step, changed, defaults, 8)

    /**
     * Used for id 2, with paddingValues stored in second and text in third. Branch 2 reads first,
     * third, second and fourth, which gives modifier, text, paddingValues, shape. Branch 2 casts
     * text to a non-null String, so text must not be null by the time invoke runs.
     */
    constructor(
        modifier: Modifier?,
        text: String?,
        paddingValues: PaddingValues?,
        shape: Shape?,
        changed: Int,
        defaults: Int,
    ) : this(modifier, paddingValues, text, shape, changed, defaults, 2)

    /**
     * Used for id 16, with modifier in first, paddingValues in second and properties in third.
     * Branch 16 passes third first, so the call receives properties, modifier, paddingValues,
     * size. Branch 16 casts properties and paddingValues to non-null types.
     */
    constructor(
        properties: LoadingProperties?,
        modifier: Modifier?,
        paddingValues: PaddingValues?,
        size: LoadingSize?,
        changed: Int,
        defaults: Int,
    ) : this(modifier, paddingValues, properties, size, changed, defaults, 16)

    /**
     * Used for id 1, with modifier in first and targetState in second. Branch 1 passes second
     * first and leaves it uncast, so targetState may be any value, including null. Branch 1 casts
     * content to a non-null function type, so it must not be null.
     */
    constructor(
        targetState: Any?,
        modifier: Modifier?,
        label: String?,
        content: Function4<*, *, *, *, *>?,
        changed: Int,
        defaults: Int,
    ) : this(modifier, targetState, label, content, changed, defaults, 1)

    /**
     * The casts to generic collection and function types cannot be checked at runtime, and this
     * annotation suppresses those warnings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer, or this cast throws. p2 is never read.
        val composer = p1 as Composer
        // Setting the lowest bit before normalising means, for example, that a changed of 6
        // becomes 7 and an odd value stays the same. The resulting flags value goes to whichever
        // branch runs, together with defaults unchanged.
        val flags = updateChangedFlags(changed or 1)
        // For ids that have no reordering constructor here, the primary constructor receives the
        // arguments already in the slot order that their branch casts, which is first to fourth
        // for all of them.
        when (id) {
            // Id 0 accepts null in every slot, so null values reach AnimatedEmptyContent as they
            // are.
            0 -> AnimatedEmptyContent(
                first as Modifier?,
                second as PaddingValues?,
                third as EmptyState?,
                fourth as Function0<Unit>?,
                composer,
                flags,
                defaults,
            )
            // This branch and branch 16 are the only ones that do not pass first as the leading
            // argument.
            1 -> FadeContent(
                second,
                first as Modifier?,
                third as String?,
                fourth as Function4<Any?, Any?, Any?, Any?, Unit>,
                composer,
                flags,
                defaults,
            )
            // The text in third is moved ahead of the padding in second.
            2 -> CompetitionChip(
                first as Modifier?,
                third as String,
                second as PaddingValues?,
                fourth as Shape?,
                composer,
                flags,
                defaults,
            )
            // Second, third and fourth must all be non-null here.
            3 -> HeaderSquadVenue(
                first as Modifier?,
                second as UiText,
                third as Squad,
                fourth as UiText,
                composer,
                flags,
                defaults,
            )
            // This is the only branch whose first slot holds something other than a Modifier, in
            // this case a nullable MatchUI.
            4 -> TicketVipInformation(
                first as MatchUI?,
                second as Destination,
                third as Function4<Any?, Any?, Any?, Any?, Unit>,
                fourth as String?,
                composer,
                flags,
                defaults,
            )
            // The contents of the set and the parameter types of both functions go unchecked at
            // runtime, so a wrong element type only fails later, when it is used.
            5 -> SponsorsContainer(
                first as Modifier?,
                second as Set<Any?>,
                third as Function1<Any?, Unit>,
                fourth as Function2<Any?, Any?, Unit>,
                composer,
                flags,
                defaults,
            )
            // Second and fourth are cast to ImmutableList and Map without checking their element
            // types.
            6 -> CalendarGrid(
                first as Modifier?,
                second as ImmutableList<Any?>,
                third as CalendarMatchState,
                fourth as Map<Any?, Any?>,
                composer,
                flags,
                defaults,
            )
            7 -> NewsCell(
                first as Modifier?,
                second as String,
                third as String?,
                fourth as Function0<Unit>,
                composer,
                flags,
                defaults,
            )
            // Third and fourth are read before second, which undoes the slot order set by the id 8
            // constructor.
            8 -> OnboardingStepContent(
                first as Modifier?,
                third as ScrollState,
                fourth as OnboardingStep,
                second as PaddingValues?,
                composer,
                flags,
                defaults,
            )
            9 -> OnboardingTopInfo(
                first as Modifier?,
                second as String,
                third as AnnotatedString,
                fourth as Map<Any?, Any?>,
                composer,
                flags,
                defaults,
            )
            10 -> SplashViewContent(
                first as Modifier?,
                second as Set<Any?>,
                third as Function1<Any?, Unit>,
                fourth as Function0<Unit>,
                composer,
                flags,
                defaults,
            )
            // Only third is required to be non-null, while second and fourth may be null.
            11 -> CommentFeed(
                first as Modifier?,
                second as String?,
                third as String,
                fourth as String?,
                composer,
                flags,
                defaults,
            )
            // Third is a nullable Int, and a boxed Int or null is accepted here.
            12 -> Minute(
                first as Modifier?,
                second as String,
                third as Int?,
                fourth as Color?,
                composer,
                flags,
                defaults,
            )
            // Second must be a MutableFloatState, so it is shared with the caller rather than
            // copied as a plain Float.
            13 -> MatchHeaderContent(
                first as Modifier?,
                second as MutableFloatState,
                third as MatchUI,
                fourth as Function0<Unit>,
                composer,
                flags,
                defaults,
            )
            14 -> HeaderView(
                first as Modifier?,
                second as ImmutableList<Any?>,
                third as PagerState,
                fourth as MatchHeaderViewState,
                composer,
                flags,
                defaults,
            )
            // Fourth is called as a two-argument function whose parameter types are not checked.
            15 -> AuthSignView(
                first as Modifier?,
                second as AuthConfigData,
                third as AuthTrackableData,
                fourth as Function2<Any?, Any?, Unit>,
                composer,
                flags,
                defaults,
            )
            // Properties come from third and lead the call, following the id 16 constructor's
            // layout.
            16 -> Loading(
                third as LoadingProperties,
                first as Modifier?,
                second as PaddingValues,
                fourth as LoadingSize?,
                composer,
                flags,
                defaults,
            )
            // Every slot may be null in this branch.
            17 -> HtmlList(
                first as Modifier?,
                second as List<Any?>?,
                third as HtmlListKind?,
                fourth as TextStyle?,
                composer,
                flags,
                defaults,
            )
            // As in branch 17, every slot here accepts null.
            18 -> HtmlView(
                first as Modifier?,
                second as LazyListState?,
                third as ImmutableList<Any?>?,
                fourth as TextStyle?,
                composer,
                flags,
                defaults,
            )
            else -> TermsAndConditions(
                first as Modifier?,
                second as BottomSheetState,
                third as OverlayExecutor,
                fourth as ImmutableList<Any?>,
                composer,
                flags,
                defaults,
            )
        }
        // Whichever branch runs, the result is Unit, and nothing the composable produces is
        // returned. Any id outside 0 to 18, such as 19 or -1, falls through to TermsAndConditions
        // above.
        return Unit
    }
}
