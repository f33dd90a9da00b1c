package onboarding.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingContent
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.auth.ui.model.AuthTrackableData
import com.lorneza.sdk.auth.ui.view.AuthSignView
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import kotlinx.collections.immutable.ImmutableList

/**
 * kind 0 renders a step page and any other kind renders AuthSignView. The three Any fields are
 * cast to that branch's types, so arguments of the wrong type throw ClassCastException.
 */
class OnboardingPageContent(
    val kind: Int,
    val configData: Any,
    val scrollOrTrackableData: Any,
    val stateOrOnSubmit: Any,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        scope: Any?,
        argument: Any?,
        composerArgument: Any?,
        changed: Any?,
    ) {
        when (kind) {
            0 -> {
                val page = argument as Int
                val composer = composerArgument as Composer
                // page must be a valid index into steps, or the lookup throws.
                val step = (stateOrOnSubmit as MutableState<ImmutableList<OnboardingStep>>).value[page]
                (configData as (OnboardingStepType) -> Unit).invoke(step.type)
                OnboardingContent(
                    scrollState = scrollOrTrackableData as ScrollState,
                    step = step,
                    composer = composer,
                    changed = 0,
                    mask1 = 0x9,
                )
            }

            else -> {
                val composer = composerArgument as Composer
                AuthSignView(
                    null,
                    configData as AuthConfigData,
                    scrollOrTrackableData as AuthTrackableData,
                    stateOrOnSubmit as Function2<Any?, Any?, Unit>,
                    composer,
                    0,
                    0x1,
                )
            }
        }
    }
}
