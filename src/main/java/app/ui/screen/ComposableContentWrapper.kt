/*
 * Defers one of four composables behind a composable invoke. Each of them takes the same modifier,
 * title and subtitle, and kind picks which one is shown.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.MaintenanceViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.TitleAndSubtitle
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingTopInfo
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.EndAndStartMatch

internal class ComposableContentWrapper(
    private val kind: Int,
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    operator fun invoke() {
        // kind 0 shows maintenance content, 1 the title and subtitle, and 2 the onboarding top
        // info. Every other value, negatives included, falls through to EndAndStartMatch.
        when(this.kind) {
            0 -> MaintenanceViewContent(this.modifier, this.title, this.subtitle)
            1 -> TitleAndSubtitle(this.modifier, this.title, this.subtitle)
            2 -> OnboardingTopInfo(this.modifier, this.title, this.subtitle)
            else -> EndAndStartMatch(this.modifier, this.title, this.subtitle)
        }
    }
}
