/*
 * Lays out the onboarding sheet body: a column with the grayScaleBg background, inset by the
 * sheet's padding, holding the top app bar above a horizontal pager. Each page is an
 * OnboardingPageContent in step mode that shares one scroll state and the step list, and only the
 * settled page is handed the real step-change callback.
 */
package onboarding.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingTopAppBar
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.theme.grayScaleBg
import kotlinx.collections.immutable.ImmutableList

class OnboardingScaffoldContent(
    val pagerState: PagerState,
    val steps: MutableState<ImmutableList<OnboardingStep>>,
    val onStepChange: (type: OnboardingStepType) -> Unit,
    val scrollState: ScrollState,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Background comes before padding, so the colour also covers the padded edges.
        Column(modifier = Modifier.background(grayScaleBg).padding(paddingValues)) {
            OnboardingTopAppBar(
                steps = steps.value,
                pagerState = pagerState,
            )
            // weight(1F) gives the pager the height the top bar leaves. When a page becomes
            // settled, its callback changes from noStepChange to onStepChange, a new
            // LaunchedEffect key, so the step is reported at that point.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1F),
                verticalAlignment = Alignment.Top,
            ) { page ->
                // Only the page the pager has settled on gets the step-change callback, so a
                // neighbour composed during a swipe reports nothing.
                OnboardingPageContent(0, if (page == pagerState.settledPage) onStepChange else noStepChange, scrollState, steps)(page)
            }
        }
    }
}

// Stands in for the step-change callback on the pages the pager has not settled on.
private val noStepChange: (OnboardingStepType) -> Unit = {}
