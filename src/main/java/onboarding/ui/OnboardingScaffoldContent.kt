package onboarding.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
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
) : Function3<PaddingValues, Composer, @ParameterName(name = "\$changed") Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var mask0 = changed
        // When the caller gives no flags for paddingValues, the composer compares it with the last
        // value and records 4 if it changed or 2 if not.
        if (changed and 0xe == 0) {
            mask0 = mask0 or if (composer.changed(paddingValues)) 0x4 else 0x2
        }
        // Skipping is allowed only when mask0 equals 18 under 0x5b and the composer allows it.
        if (mask0 and 0x5b != 18 || !composer.skipping) {
            // Background comes before padding, so the colour also fills the padded area.
            Column(modifier = Modifier.background(grayScaleBg).padding(paddingValues)) {
                OnboardingTopAppBar(
                    steps = steps.value,
                    pagerState = pagerState,
                    composer = composer,
                    changed = 6,
                )
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1F),
                    verticalAlignment = Alignment.Top,
                    pageContent = composableLambda(
                        composer,
                        -1511318585,
                        true,
                        OnboardingPageContent(0, onStepChange, scrollState, steps),
                    ),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
