/*
 * Draws the action button for the current onboarding step as a composable lambda object. The step
 * supplies the button text, type and enabled flag, and a click hands that step back to the
 * callback captured at construction.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingButton
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep

class OnboardingStepContent(
    private val onStepAction: (OnboardingStep) -> Unit,
) : @Composable (OnboardingStep?) -> Unit {

    @Composable
    override fun invoke(step: OnboardingStep?) {
        // A null step emits no button at all.
        step?.let {
            // The button is enabled only while the step's canGoToNextStep is true, and a click
            // passes this step to onStepAction.
            OnboardingButton(
                text = it.buttonText,
                type = it.buttonType,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_large),
                        vertical = dimensionResource(R.dimen.margin_xlarge)
                    ),
                enabled = it.canGoToNextStep,
                onClick = { onStepAction(it) }
            )
        }
    }
}
