/*
 * Dispatches on caseIndex to one of three composable bodies, casting the untyped state, content
 * and receiver to the types each branch expects. A mismatched pairing fails with a
 * ClassCastException during composition. Case 0 measures content into an int state, and case 1
 * crossfades between back stack items; both return Unit. Any other index starts a performance
 * tracker on lifecycle start and returns the receiver modifier.
 */
package app.ui.settings

import android.view.View

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

import com.dalnoren.mcclient.MyMadrid.ui.component.content.MeasureContent
import com.lorneza.sdk.auth.ui.view.component.`ComposableSingletons$AuthAccessViewKt`
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import com.lorneza.sdk.core.ui.component.overlay.model.BackStackItem
import com.lorneza.sdk.core.ui.util.LifecycleEffect
import onboarding.ui.HeightStateUpdater

// Shared composable body; caseIndex selects which content is emitted.
class SettingsHeaderSwitchContent(
    private val state: Any,
    private val content: Any,
    private val caseIndex: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(receiver: Any): Any {
        return when (caseIndex) {
            0 -> {
                // remember builds the updater once, so a different state passed on a later
                // recomposition is not picked up.
                val onMeasured = remember { HeightStateUpdater(state as MutableIntState, 5) }
                MeasureContent(
                    onMeasured = onMeasured,
                    content = {
                        (content as @Composable () -> Unit)()
                    }
                )
                Unit
            }
            1 -> {
                // animateContentSize on the caller's modifier animates size changes between the
                // crossfaded items.
                val modifier = (state as Modifier).animateContentSize()
                // Reading value here ties the crossfade target to the current back stack item.
                Crossfade(
                    targetState = (content as State<BackStackItem>).value,
                    modifier = modifier,
                    label = "overlayContentCrossfade",
                    content = `ComposableSingletons$AuthAccessViewKt`.`lambda-1`
                )
                Unit
            }
            else -> {
                // Only this branch requires the receiver to be a Modifier; it is returned
                // unchanged.
                val modifier = receiver as Modifier
                val view = LocalView.current
                // rememberUpdatedState lets the onStart lambda see the newest data without
                // recreating the effect.
                val trackableData = rememberUpdatedState(state as PerformanceTrackableData)
                val tracker = content as (View, PerformanceTrackableData) -> Unit
                // On start, the tracker receives the hosting view and the latest trackable data.
                LifecycleEffect(
                    onStart = { tracker(view, trackableData.value) }
                )
                modifier
            }
        }
    }
}
