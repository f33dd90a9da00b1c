/*
 * Packs many small UI, media, calendar, navigation and SDK callbacks into one zero-argument
 * function. Its invoke switches on an integer kind and treats the two captured values as the
 * operands for that case. Each branch casts first and second to the types it needs, performs one
 * action or computation, and returns Unit, a Boolean or a computed value such as a filtered list,
 * an index or a decoded response. The class holds nothing beyond its three constructor values,
 * though several branches write into Compose state or filter objects passed in. Callers must pair
 * each kind with arguments of matching types, because a mismatch fails only at invocation, as a
 * ClassCastException.
 */
package app.onboarding.actions

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.NotificationCompat
import androidx.media3.session.MediaNotification
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.onboarding.PagerScrollToPreviousPage
import app.settings2.SettingsItemActionRunner
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.CompetitionsBySeasonApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.isAnySingleItemsSelected
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.extension.isCurrentMonth
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTabItemList
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService
import com.dalnoren.mcclient.MyMadrid.ui.util.matchToolbarBackgroundId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioTrack
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewUiState
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.RMCoreSDK
import com.lorneza.sdk.core.di.initializers.CoreSdkInitializers
import com.lorneza.sdk.core.ui.component.overlay.model.BackStackItem
import com.lorneza.sdk.core.ui.model.form.FormField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.util.buildBulletList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import java.util.Locale

/**
 * Lambda dispatcher
 *
 * Runs one of several captured lambdas in a single class, selected by [kind].
 *
 * @property first 1st captured argument
 * @property second 2nd captured argument
 * @property kind Selects which lambda body runs
 * @constructor Create a Lambda dispatcher for the given captured arguments and kind
 */
class LambdaDispatcher(val first: Any?, val second: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Casts to generic types such as ImmutableList<Country> check only the outer class at runtime,
     * so a wrong element type fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Decodes the captured JSON element with the decoder's own Json instance, so that
        // instance's configuration applies to this response type.
        0 -> (first as JsonDecoder).json.decodeFromJsonElement(
            CompetitionsBySeasonApiEntityResponse.serializer(),
            second as JsonElement
        )
        1 -> {
            (first as MainActivity).enterPictureInPictureMode((second as PictureInPictureParams.Builder).build())
            Unit
        }
        2 -> {
            val countrySearchField = first as TextFormFieldState
            val countries = second as ImmutableList<Country>
            // A blank query returns the list unchanged; otherwise matching is a case-insensitive
            // substring test. For example, "spa" keeps a country whose official name contains
            // "Spain".
            if (countrySearchField.value.isBlank()) {
                countries
            } else {
                countries.filter {
                    // Locale.ROOT keeps lowercasing independent of the device language.
                    it.officialName.lowercase(Locale.ROOT).contains(countrySearchField.value.lowercase(Locale.ROOT))
                }
            }
        }
        3 -> {
            (first as FormField<*>).clear()
            (second as () -> Unit).invoke()
            Unit
        }
        4 -> {
            (first as TooltipState).changeVisibility((second as TooltipViewUiState).isVisible)
            Unit
        }
        5 -> {
            // A null destination yields false through the safe calls and the final == true.
            val destination = first as NavDestination?
            val item = second as BottomNavItem
            // The hierarchy holds the destination and each of its parents, so a screen nested
            // under a tab's graph still marks that tab as selected.
            destination?.hierarchy?.any { it.route == item.navDest.destination.route } == true
        }
        6 -> {
            val onClick = first as () -> Unit
            val isClicked = second as MutableState<Boolean>
            // The flag is already true by the time onClick executes.
            isClicked.value = true
            onClick()
            Unit
        }
        // Returns the result of startForegroundService rather than Unit.
        7 -> (first as MediaService).startForegroundService(second as Intent)
        8 -> {
            val builder = first as NotificationCompat.Builder
            (second as MediaNotification.Provider.Callback).onNotificationChanged(MediaNotification(200, builder.build()))
            Unit
        }
        9 -> {
            val calendarMonthsList = first as ImmutableList<CalendarMonth>
            val currentDate = second as SimpleDate
            // indexOfFirst gives -1 when no month matches the date; coercing turns that into 0, so
            // the first month is chosen. For example, [May, June] with a date in August gives 0.
            calendarMonthsList.indexOfFirst { it.isCurrentMonth(currentDate) }.coerceAtLeast(0)
        }
        10 -> {
            val calendarMonthsList = first as ImmutableList<CalendarMonth>
            val currentMonthIndex = second as State<Int>
            // Maps the month's grid position to its tab position, falling back to tab 0 when no
            // tab has that grid index.
            calendarMonthsList.toTabItemList()
                .firstOrNull { it.gridIndex == currentMonthIndex.value }
                ?.tabIndex ?: 0
        }
        11 -> {
            (second as State<CalendarFilterHandler>).value.filterState = first as MatchScheduleFilterState
            Unit
        }
        12 -> {
            (first as MatchScheduleFilterState).show = false
            (second as CalendarFilterHandler).applySelected()
            // The filter is hidden before the selection is applied, and the branch returns true.
            true
        }
        13 -> {
            (first as () -> Unit).invoke()
            (second as MatchScheduleFilterState).show = true
            Unit
        }
        14 -> {
            (first as MatchScheduleFilterState).show = true
            (second as (AnalyticsClickType) -> Unit).invoke(AnalyticsClickType.OPEN_FILTERS)
            Unit
        }
        15 -> {
            var news = first as List<Any?>
            val highlightedNews = second as State<List<Any?>>
            // Drop the highlighted item from the regular news list
            if (highlightedNews.value.isNotEmpty() && news.isNotEmpty()) {
                // Works on a copy, so the caller's list is untouched. Only the first element equal
                // to the first highlighted item is removed; if none is equal, the copy keeps every
                // item.
                news = news.toMutableList().apply { remove(highlightedNews.value.firstOrNull()) }
            }
            news
        }
        16 -> {
            (first as (OnboardingStep) -> Unit).invoke(second as OnboardingStep)
            Unit
        }
        17 -> {
            (first as CoroutineScope).launch(block = PagerScrollToPreviousPage(second as PagerState))
            Unit
        }
        18 -> {
            (first as CoroutineScope).launch { with(SettingsItemActionRunner(second as SettingsItem)) { invoke() } }
            Unit
        }
        19 -> {
            val sectionState = first as SectionState
            (second as State<(Boolean) -> Unit>).value.invoke(sectionState.sections.isAnySingleItemsSelected())
            Unit
        }
        20 -> {
            val matches = first as ImmutableList<MatchUI>
            val pagerState = second as PagerState
            // Yields null when the list is empty, when the settled page is beyond its end, or when
            // that match has no competition.
            matches.getOrNull(pagerState.settledPage)?.competition?.let { matchToolbarBackgroundId(it) }
        }
        21 -> {
            (first as (Any?) -> Unit).invoke((second as FeedViewState).thirdPartyId)
            Unit
        }
        22 -> {
            (first as MatchItemViewModel).addMatchToCalendar(second as Context)
            Unit
        }
        23 -> {
            val radioEvent = (first as State<RadioEvent?>).value
            val track = second as RadioTrack?
            radioEvent is RadioEvent.Launch && radioEvent.track.matchId == track?.matchId
        }
        // Returns the view model's result directly.
        24 -> (first as MatchItemViewModel).getCartoUrl(second as ThirdPartyId.Carto)
        25 -> {
            val viewModel = first as PeltaVioViewModel
            viewModel.sendIntent(PeltaVioViewModelIntent.OnRadioBtnClick((second as PeltaVioViewUiState.HasMatch).match))
            Unit
        }
        26 -> {
            val lines = first as ImmutableList<String>
            val type = second as UserType
            // Non-members don't get the second line
            val shownLines = lines.takeIf { type == UserType.MEMBER }
                ?: lines.filterIndexed { index, _ -> index != 1 }
            buildBulletList(shownLines)
        }
        27 -> {
            val items = first as ImmutableList<BackStackItem>
            val itemId = second as MutableState<String>
            // Throws NoSuchElementException when no item carries the current id.
            items.first { it.id == itemId.value }
        }
        28 -> {
            val item = first as State<BackStackItem>
            val itemId = second as MutableState<String>
            // Moves the current id to the item's parent, or to "overlayStackRoot" when there is
            // none, and returns true.
            itemId.value = item.value.parentId ?: "overlayStackRoot"
            true
        }
        else -> {
            // Any kind outside 0 to 28, negative values included, reaches this SDK initialisation
            // branch.
            val sdk = first as RMCoreSDK
            val applicationContext = second as Context
            val coreSdkInitializers: CoreSdkInitializers =
                (sdk.hiltComponent.value as RMCoreSDK.RMCoreSDKHilt).coreSdkInitializers
            coreSdkInitializers.init(applicationContext, sdk.sdkConfig)
            // The initializers are returned after init has been called with the application
            // context and the SDK config.
            coreSdkInitializers
        }
    }
}
