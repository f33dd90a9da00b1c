/*
 * Renders one pager page in one of two forms chosen by kind: kind 0 shows an onboarding step and
 * reports its type, and any other kind shows the auth sign view. The three untyped fields change
 * meaning with kind and are cast where used, so a caller must pass types that match kind or the
 * casts fail during composition.
 */
package onboarding.ui

import androidx.compose.foundation.ScrollState
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingContent
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.auth.ui.model.AuthTrackableData
import com.lorneza.sdk.auth.ui.view.AuthSignView
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import kotlinx.collections.immutable.ImmutableList

/**
 * For kind 0 these hold the step-change callback, the parent ScrollState and the step list state;
 * otherwise they hold the AuthConfigData, the AuthTrackableData and the tracking callback.
 */
class OnboardingPageContent(
    val kind: Int,
    val configData: Any,
    val scrollOrTrackableData: Any,
    val stateOrOnSubmit: Any,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(page: Int) {
        when (kind) {
            0 -> {
                // page must be below the list's size; reading value here subscribes the page to
                // changes of the list.
                val step = (stateOrOnSubmit as MutableState<ImmutableList<OnboardingStep>>).value[page]
                // Reports the step when the page gets or loses the callback, not on each
                // recomposition.
                LaunchedEffect(step.type, configData) { (configData as (OnboardingStepType) -> Unit).invoke(step.type) }
                OnboardingContent(
                    parentScrollState = scrollOrTrackableData as ScrollState,
                    onboardingStep = step,
                )
            }

            else -> {
                AuthSignView(
                    authConfig = configData as AuthConfigData,
                    trackableData = scrollOrTrackableData as AuthTrackableData,
                    onTrack = stateOrOnSubmit as (View, PerformanceTrackableData) -> Unit,
                )
            }
        }
    }
}
