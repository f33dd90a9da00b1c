/*
 * Wraps one captured object and an integer kind as a no-argument function, so a single class can
 * serve as many small callbacks and value getters. Each call to invoke casts the captured target
 * to the type that its kind expects. It then either computes a value from it (text, URIs, flags,
 * counts, formatted times) or runs a side effect and returns Unit. The kind is fixed at
 * construction, so an instance always takes the same branch. A target of the wrong type throws
 * ClassCastException on the first call, and any kind outside 0 to 28 falls to the bottom-sheet
 * branch.
 */
package app.lambda2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.OrientationEventListener
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.media3.ui.PlayerView
import com.google.accompanist.permissions.PermissionState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Scorer
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.util.Preconditions
import com.dalnoren.mcclient.MyMadrid.ui.action.destination.DestinationIntent
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendIdentityUrlVariables
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendQueryParameterIfAbsent
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.mapper.MatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.util.isStg
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationActionItem
import com.lorneza.sdk.auth.data.network.interceptors.AuthorizationInterceptor
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.core.RMCoreSDK
import com.lorneza.sdk.core.shared.extension.dayNameShortString
import com.lorneza.sdk.core.shared.extension.format
import com.lorneza.sdk.core.shared.extension.monthNameShortString
import com.lorneza.sdk.core.shared.extension.toSystemLocalTime
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.nativeHtml.toTable
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import dagger.hilt.EntryPoints
import java.text.DecimalFormat
import java.text.Format
import kotlinx.collections.immutable.PersistentList
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlin.jvm.internal.Ref
import org.jsoup.nodes.Element

/**
 * target and kind are set once. kind selects the branch in invoke, and target is the receiver that
 * branch casts and reads. target may be null, but only kind 21 accepts that, since every other
 * branch casts to a non-null type.
 */
class DispatchingFunction0(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { // scorer name followed by the minutes (and goal type) of each goal
                val target = target as Scorer
                return with(target) {
                    // The name and the goal list are joined by a space. A goal with a type becomes
                    // its minute followed by the type's string resource, and a goal without a type
                    // is just its minute.
                    UiText.Multiple(
                        listOf(
                            UiText.StringValue(value = name),
                            UiText.Multiple(
                                goals.map { item ->
                                    item.type?.let { type ->
                                        UiText.Multiple(
                                            listOf(
                                                UiText.StringValue(value = item.minute),
                                                UiText.StringResource(
                                                    resId = type.resId,
                                                    args = emptyArray()
                                                )
                                            ), " "
                                        )
                                    } ?: UiText.StringValue(value = item.minute)
                                }
                            ),
                        ), " "
                    )
                }
            }

            1 -> {

                // Reads the flow's current value at call time, so the caller gets a snapshot and
                // not a stream that updates later.
                return with(target as RequestManager) {
                    remoteConfigurationProvider.get().remoteConfigAsFlow.value
                }
            }

            2 -> { // web url with identity variables and without header and footer

                return with(target as DestinationIntent) {
                    // Each step is null-aware, so a missing args bundle or a missing "url" key
                    // yields null instead of a URI. header and footer are only added when absent,
                    // so a url that already carries header=true keeps it.
                    args?.getString("url")?.let { Uri.parse(it) }
                        ?.buildUpon()
                        ?.appendIdentityUrlVariables()
                        ?.appendQueryParameterIfAbsent("header", "false")
                        ?.appendQueryParameterIfAbsent("footer", "false")
                        ?.build()
                }
            }

            3 -> {

                return with(target as MatchHeaderBarIconState) { visible }
            }

            4 -> {

                // This is true only when every nested item is Single. An empty items list also
                // gives true, because all on an empty collection is true.
                return with(target as SectionItemData.Multiple) { items.all { it is SectionItemData.Single } }
            }

            5 -> {

                return with(target as TooltipViewUiState) { isVisible }
            }

            6 -> {

                with(target as TooltipViewModel) {
                    // Sends a Close intent with automatically set to true and returns nothing the
                    // caller can use.
                    sendIntent(TooltipViewModelIntent.Close(automatically = true))
                }
                return Unit
            }

            7 -> {
                val target = target as Ref.ObjectRef<*>
                // Creates a new Compose state holding whether the shared reference cell is empty
                // at this moment. The check runs once here, so later writes to the cell do not
                // change the state.
                return mutableStateOf(target.element === null)
            }

            8 -> { // "HH:mm" in the system time zone

                return with(target as Instant) {
                    val time = toSystemLocalTime()
                    // The "00" pattern pads to two digits, so hour 7 and minute 5 give "07:05".
                    val format: Format = DecimalFormat("00")
                    format.format(time.hour) + ":" + format.format(time.minute)
                }
            }

            9 -> {

                return with(target as LocalDateTime) {
                    // Dots are stripped from the short day name, and the month name is cut to its
                    // first three characters. substring throws if that name is shorter than three.
                    // For a Tuesday, 14 March at 18:xx, the shape is "Tue, 14 Mar - 18h", with the
                    // exact words coming from those extensions.
                    val day = dayNameShortString().replace(".", "")
                    val hour = format("HH")
                    val dayOfMonth = dayOfMonth
                    val month = monthNameShortString().substring(0, 3)
                    "$day, $dayOfMonth $month - ${hour}h"
                }
            }

            10 -> {

                return with(target as ExperienceViewHandlerImpl) {
                    // The emulation flag counts only when isStg() is true. Otherwise the result is
                    // false and the provider is never asked.
                    if (isStg()) {
                        val emulatorConfiguration = emulatorConfigurationProvider.get().emulatorConfiguration
                        emulatorConfiguration != null && emulatorConfiguration.emulated
                    } else {
                        false
                    }
                }
            }

            11 -> {

                return with(target as MatchUIMapper) {
                    // Returns the configuration itself only when it exists and is marked emulated,
                    // and null otherwise, so callers test a single nullable value.
                    val emulatorConfiguration = emulatorConfigurationProvider.emulatorConfiguration
                    if (emulatorConfiguration != null && emulatorConfiguration.emulated) emulatorConfiguration else null
                }
            }

            12 -> {

                return with(target as PermissionState) { status }
            }

            13 -> {

                return with(target as LockViewModel) {
                    remoteConfigurationProvider.get().remoteConfigAsFlow.value
                }
            }

            14 -> {

                // The count is recomputed from dataAsList on each call.
                return with(target as CalendarPagedMonthData) { dataAsList.size }
            }

            15 -> {

                (target as OrientationEventListener).disable()
                return Unit
            }

            16 -> {

                with(target as PlayerView) {
                    onPause()
                    // Pauses the view and then its player. If player is null, only the view is
                    // paused.
                    player?.pause()
                }
                return Unit
            }

            17 -> {

                return with(target as Configuration) { orientation }
            }

            18 -> {

                return with(target as RootViewUiState) { launched }
            }

            19 -> {

                return with(target as ExperienceViewModel) {
                    // Builds a new Preconditions on every call, with the radio precondition first
                    // and the notification precondition second.
                    Preconditions(
                        radioPrecondition,
                        notificationPrecondition,
                    )
                }
            }

            20 -> {

                with(target as NotificationActionItem) { action() }
                return Unit
            }

            21 -> {

                (target as Activity?)?.finish()
                return Unit
            }

            22 -> {

                // The entry's key must be a String, or the cast throws. The entry's value is
                // ignored.
                return with(target as Map.Entry<*, *>) { SectionId.Squad(str = key as String).squad }
            }

            23 -> {

                return with(target as PersistentList<*>) { size }
            }

            24 -> {

                return with(target as AuthorizationInterceptor) {
                    authManagerProvider.get()
                }
            }

            25 -> {

                return with(target as ActivityResult) {
                    // Reading result directly on the returned task means an unfinished or failed
                    // sign-in task throws here instead of yielding null.
                    GoogleSignIn.getSignedInAccountFromIntent(data).result
                }
            }

            26 -> {

                // Returns the state object unchanged.
                return with(target as AuthMailState) { this }
            }

            27 -> {

                return with(target as Context) {
                    // Looks up the Hilt entry point through this context. It fails if the
                    // context's application component does not provide RMCoreSDKHilt.
                    EntryPoints.get(this, RMCoreSDK.RMCoreSDKHilt::class.java)
                }
            }

            28 -> {

                return with(target as Element) { this.toTable() }
            }

            else -> {
                // Catch-all for every kind not matched above, including negative values. The
                // target must be BottomSheetProperties, and the result is always Unit.
                with(target as BottomSheetProperties) { onWillDiscard() }
                return Unit
            }
        }
    }
}
