/*
 * Wraps an onboarding button as a composable lambda object: the constructor captures every
 * argument and invoke passes them unchanged to one of two button composables.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OutlinedOnboardingButton
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.SolidOnboardingButton
import com.lorneza.sdk.core.shared.model.UiText

class OnboardingButtonLambda(
    private val text: UiText,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val variant: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (variant) {
            // Only variant 0 gives the solid button; any other value, such as 1 or -1, gives the
            // outlined one.
            0 -> SolidOnboardingButton(text, modifier, enabled, onClick)
            else -> OutlinedOnboardingButton(text, modifier, enabled, onClick)
        }
    }
}
