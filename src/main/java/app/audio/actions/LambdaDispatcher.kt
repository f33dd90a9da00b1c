/*
 * Runs one of many unrelated actions, picked by the selector fixed at construction. Each action
 * uses the two values captured at construction and the single argument passed to invoke, and each
 * branch casts those three values to its own types. A branch either does side effects and returns
 * Unit, or builds and returns a value: a list of schedule entities, a Boolean match result, a
 * flow, a channel send result, or a disposable object built from the captures. Nothing is shared
 * between calls beyond what the captured objects themselves hold, so callers must pair every
 * selector with captures of the matching types.
 */
package app.audio.actions

import app.async.MatchUIActionCoroutine
import app.auth.GoogleSignOutListener
import app.home.screen.ScheduleAndAuthRoutes
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.accompanist.permissions.PermissionState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv.RMTVScheduleApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RMTVScheduleApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RMTVRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.util.Precondition
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.component.content.emptyContentStatusProperty
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipDisposable
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipListener
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.util.TooltipUtils
import com.dalnoren.mcclient.MyMadrid.ui.consent.ConsentAcceptListener
import com.dalnoren.mcclient.MyMadrid.ui.consent.ConsentDisposable
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.BottomSheetNavControllerInterceptor
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.MatchScheduleNavControllerInterceptor
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.util.longPressHaptic
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewDisposable
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleDisposable
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingStepDisposable
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingStepListener
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewDisposable
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewPipDisposable
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationActionItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelIntent
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.util.flow.distinctUntilOnEach
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.model.form.FormField
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.lorneza.sdk.core.shared.model.DataResponse
import com.google.accompanist.permissions.ExperimentalPermissionsApi

/**
 * Single [Function1] that runs one of several callbacks, chosen by [selector],
 * with the two values it was created with.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalPermissionsApi::class)
public class LambdaDispatcher(
    public val firstCapture: Any?,
    public val secondCapture: Any?,
    public val selector: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts firstCapture, secondCapture and argument to the types its selector expects,
     * and a mismatch throws ClassCastException at the cast. Any selector not matched here,
     * including one above 28, falls to the else branch and is not rejected.
     */
    public override fun invoke(argument: Any?): Any? {
        when (selector) {
            0 -> {
                // Selector 0 clears the data stored under the captured key, inside the Realm
                // passed as the argument.
                val dao = firstCapture as BaseDbDao<*, *>
                val key = secondCapture as String
                val realm = argument as Realm
                dao.clearData(key, realm)
                return Unit
            }

            1 -> {
                val source = firstCapture as RMTVRemoteSourceImpl
                val channelId = secondCapture as String
                val schedules = argument as HashMap<String, List<RMTVScheduleApiEntityResponse>>
                // Builds one entity per map entry whose list is non-empty, using only the first
                // response in that list. Entries with empty lists are skipped, so an empty map or
                // all-empty lists return an empty list.
                val result = ArrayList<RMTVScheduleEntity>()
                for ((key, value) in schedules) {
                    val response = value.firstOrNull()
                    if (response != null) {
                        val mapper: RMTVScheduleApiEntityMapper = source.mapper
                        // Each map key must be a string that Instant.parse accepts, or it throws
                        // here. The key is parsed twice, once for the mapper and once for copy,
                        // which also receives the captured channelId.
                        result.add(mapper.mapFrom(response, Instant.parse(key)).copy(Instant.parse(key), channelId))
                    }
                }
                return result
            }

            2 -> {
                val precondition = firstCapture as Precondition<*>
                val result = secondCapture as (Boolean) -> Unit
                val value = argument as Boolean
                // The precondition's check flag is updated before the callback runs, so the
                // callback already sees the new value.
                precondition.check = value
                result(value)
                return Unit
            }

            3 -> {
                val context = firstCapture as Context
                val state = secondCapture as EmptyState
                val semantics = argument as SemanticsPropertyReceiver
                // Falls back to the default empty-state title
                semantics.text = AnnotatedString(context.getString(state.titleId ?: 2131951762))
                // The empty state is also attached as a custom semantics property, next to the
                // text label set above.
                semantics.emptyContentStatusProperty = state
                return Unit
            }

            4 -> {
                val annotatedText = firstCapture as AnnotatedString
                val onLinkLabelClick = secondCapture as () -> Unit
                val offset = argument as Int
                // Looks for annotations tagged "link" whose range covers the tapped offset, and
                // fires the click if at least one exists. A tap at offset 5 on a link spanning 3
                // to 8 triggers it, while a tap outside every link does nothing.
                if (annotatedText.getStringAnnotations("link", offset, offset).firstOrNull() != null) {
                    onLinkLabelClick()
                }
                return Unit
            }

            5 -> {
                val formField = firstCapture as FormField<String>
                val onValueChange = secondCapture as (String) -> Unit
                val text = argument as String
                // trim removes leading and trailing whitespace, so "  abc " becomes "abc". Both
                // the form field and the callback receive the trimmed value, never the raw input.
                val trimmed = text.trim()
                formField.change(trimmed)
                onValueChange(trimmed)
                return Unit
            }

            6 -> {
                val state = firstCapture as TooltipState
                val viewModel = secondCapture as TooltipViewModel
                // The argument is ignored here. The listener is attached to the tooltip state
                // before the disposable wrapping that same state is returned.
                state.listener = TooltipListener(viewModel)
                return TooltipDisposable(state)
            }

            7 -> {
                val state = firstCapture as TooltipState
                val view = secondCapture as View?
                val coordinates = argument as LayoutCoordinates
                // The captured view must be non-null, since a null view throws
                // NullPointerException at the !! before any position is set.
                state.setPosition(TooltipUtils.calculateTooltipPosition(view!!, coordinates))
                return Unit
            }

            8 -> {
                val tooltipState = firstCapture as TooltipState
                val onAnimFinished = secondCapture as () -> Unit
                // The argument is ignored here. The finish callback runs only while the tooltip is
                // visible and is skipped otherwise.
                if (tooltipState.isVisible) {
                    onAnimFinished()
                }
                return Unit
            }

            9 -> {
                val activity = firstCapture as AppCompatActivity?
                val currentOnReady = secondCapture as State<() -> Unit>
                // With a null activity neither branch runs, yet a ConsentDisposable is still
                // returned.
                if (activity != null) {
                    // When the consent manager reports that no banner was needed, the ready
                    // callback read from the State runs at once. Otherwise it is not run here, and
                    // a listener built from the same State is stored on the manager instead.
                    if (!OneTrustManager.instance.showBannerIfNeeded(activity)) {
                        currentOnReady.value()
                    } else {
                        OneTrustManager.instance.oneTrustBannerListener = ConsentAcceptListener(currentOnReady)
                    }
                }
                return ConsentDisposable()
            }

            10 -> {
                val callback = firstCapture as (Either<*, *>) -> Unit
                val handler = secondCapture as OblazoHandlerImpl
                val response = argument as Either<*, *>
                // Only the value handled by fold's second lambda updates the cache. It is cast to
                // a list of topics and stored as a set, so duplicate topics collapse, while the
                // first lambda leaves the cache unchanged. The callback then receives the original
                // response in either case, after any cache update.
                response.fold({ }, { handler.cachedTopics = (it as List<Topic>).toSet() })
                callback(response)
                return Unit
            }

            11 -> {
                val calendarFilterState = firstCapture as MatchScheduleFilterState
                val rankFilterState = secondCapture as MatchScheduleFilterState
                val builder = argument as NavGraphBuilder
                // Registers two routes on the graph being built. The calendar route gets the
                // calendar filter state with index 0, and the rank route gets the rank filter
                // state with index 1.
                builder.composable("home/matchSchedule/calendar") { entry ->
                    ScheduleAndAuthRoutes(calendarFilterState, 0).invoke(this, entry)
                }
                builder.composable("home/matchSchedule/rank") { entry ->
                    ScheduleAndAuthRoutes(rankFilterState, 1).invoke(this, entry)
                }
                return Unit
            }

            12 -> {
                val permissionState = firstCapture as PermissionState
                val currentOnConfirm = secondCapture as State<() -> Unit>
                val onDismiss = argument as () -> Unit
                // The steps run in a fixed order: the permission request is launched first, then
                // the dismiss callback runs, then the confirm callback is read from the State and
                // run.
                permissionState.launchPermissionRequest()
                onDismiss()
                currentOnConfirm.value()
                return Unit
            }

            13 -> {
                val matchesFlow = firstCapture as MatchesFlow
                val onEach = secondCapture as (Any?) -> Any?
                return MatchesFlow.GetMatchByIdFlow(argument as Flow<DataResponse<Match>>, matchesFlow).distinctUntilOnEach { onEach(it) }
            }

            14 -> {
                val parentId = firstCapture as SectionId
                val predicate = secondCapture as (Any?) -> Any?
                val data = argument as SectionItemData
                // The && chain short-circuits, so the predicate is called only for Single items
                // that are not group selectors and whose parentId equals the captured one. Its
                // result must be a Boolean or the cast throws.
                return data is SectionItemData.Single &&
                    !data.isGroupSelector &&
                    data.parentId == parentId &&
                    predicate(data.id) as Boolean
            }

            15 -> {
                val predicate = firstCapture as (Any?) -> Any?
                val kSectionClass = secondCapture as Class<*>
                val data = argument as SectionItemData
                // The predicate runs first. The class check then passes when the runtime class of
                // data.id is the captured class or a subtype of it; for example, a captured
                // interface matches any id implementing it.
                return (predicate(data) as Boolean) && kSectionClass.isAssignableFrom(data.id.javaClass)
            }

            16 -> {
                val appUpdateManager = firstCapture as AppUpdateManager
                val installStateUpdatedListener = secondCapture as InstallStateUpdatedListener
                // The listener is registered before the disposable is created from the same
                // manager and listener.
                appUpdateManager.registerListener(installStateUpdatedListener)
                return LockViewDisposable(appUpdateManager, installStateUpdatedListener)
            }

            17 -> {
                val viewModel = firstCapture as MatchScheduleViewModel
                val navInterceptor = secondCapture as MatchScheduleNavControllerInterceptor
                // The argument is ignored here. The disposable simply receives the view model and
                // the interceptor.
                return MatchScheduleDisposable(viewModel, navInterceptor)
            }

            18 -> {
                val viewModel = firstCapture as CalendarViewModel
                val context = secondCapture as Context
                val match = argument as MatchUI
                // Each call sends one AddToCalendar intent carrying the captured context and the
                // match passed in. Selector 20 does the same for the rank view model.
                viewModel.sendIntent(CalendarViewModelIntent.AddToCalendar(context, match))
                return Unit
            }

            19 -> {
                val onClick = firstCapture as ((MatchUI) -> Unit)?
                val match = secondCapture as MatchUI
                // The argument is ignored here, and a null click handler makes this branch do
                // nothing.
                onClick?.invoke(match)
                return Unit
            }

            20 -> {
                val viewModel = firstCapture as RankViewModel
                val context = secondCapture as Context
                val match = argument as MatchUI
                viewModel.sendIntent(RankViewModelIntent.AddToCalendar(context, match))
                return Unit
            }

            21 -> {
                val koMatchGroupDetailState = firstCapture as BottomSheetState
                val onPeltaVioBtnClick = secondCapture as (MatchUI) -> Unit
                val match = argument as MatchUI
                // The sheet is hidden before onPeltaVioBtnClick runs.
                koMatchGroupDetailState.hide()
                onPeltaVioBtnClick(match)
                return Unit
            }

            22 -> {
                val step = firstCapture as OnboardingStep
                val items = secondCapture as List<*>
                // The argument is ignored here. The delegate is built from the captured items and
                // set before the disposable wrapping the step is returned.
                step.behaviorDelegate = OnboardingStepListener(items)
                return OnboardingStepDisposable(step)
            }

            23 -> {
                val viewModel = firstCapture as RootViewModel
                val bottomSheetInterceptor = secondCapture as BottomSheetNavControllerInterceptor
                return RootViewDisposable(viewModel, bottomSheetInterceptor)
            }

            24 -> {
                val activity = firstCapture as MainActivity
                val viewModel = secondCapture as RootViewModel
                // The argument is ignored here. The listener is set on the activity before the
                // disposable wrapping that activity is returned.
                activity.pipModeListener = GoogleSignOutListener(viewModel, 5)
                return RootViewPipDisposable(activity)
            }

            25 -> {
                val onDone = firstCapture as () -> Unit
                val onResult = secondCapture as (Boolean) -> Unit
                // The argument is ignored here. onDone runs before onResult, and onResult always
                // receives true.
                onDone()
                onResult(true)
                return Unit
            }

            26 -> {
                val squad = firstCapture as Squad
                val channel = secondCapture as ProducerScope<Boolean?>
                val topics = argument as List<Topic>
                // Topics are grouped by the last "-" part of their code, which matches the squad's legacy id
                val topicsBySquad = topics
                    .filter { it.isVisible }
                    .groupBy { it.code?.split("-")?.last() }
                // allSubscribed is null when no visible topic matches the legacy id, true when
                // every matching topic is subscribed, and false otherwise. A null result is sent
                // as it is, since the channel accepts Boolean?.
                val allSubscribed = topicsBySquad[squad.legacyId]?.all { it.subscribed }
                // trySend does not suspend. Its ChannelResult is returned to the caller rather
                // than checked here.
                return channel.trySend(allSubscribed)
            }

            27 -> {
                val section = firstCapture as NotificationSectionActionItem
                val item = secondCapture as NotificationActionItem
                val semantics = argument as SemanticsPropertyReceiver
                // The disabled flag is added only for a disabled section, while selected is always
                // written from the item. So an enabled section still reports its item's selection.
                if (!section.enabled) {
                    semantics.disabled()
                }
                semantics.selected = item.selected
                return Unit
            }

            28 -> {
                val viewModel = firstCapture as NotificationsViewModel
                val result = secondCapture as Ref.BooleanRef
                // The argument is ignored here. The error message is requested first, then the
                // shared BooleanRef is set to false, where whoever holds the same Ref can read it
                // after this call.
                viewModel.showErrorMsg()
                result.element = false
                return Unit
            }

            else -> {
                val view = firstCapture as View
                val viewModel = secondCapture as TodayViewModel
                val wantToLoadMore = argument as Boolean
                // Every selector not listed above lands here, including negative values. The
                // haptic fires only when more loading is wanted, but the intent is sent for both
                // true and false.
                if (wantToLoadMore) {
                    view.longPressHaptic()
                }
                viewModel.sendIntent(TodayViewModelIntent.OnWantToLoadMore(wantToLoadMore))
                return Unit
            }
        }
    }
}
