/*
 * Builds the bottom sheet properties for onboarding: an empty title, no top bar, a grayScaleBg
 * background, content matching the parent, the scaffold as body and the footer as action content.
 * Both slots get the same pager state and step list, so the footer's completion handler moves the
 * very pager the body shows. Each call returns a new properties object.
 */
package onboarding.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetContentBehavior
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.theme.grayScaleBg
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * pagerState and steps go to both slots, onStepChange and scrollState only to the body, and the
 * sheet state, scope and the two callback holders only to the footer.
 */
class OnboardingSheetPropertiesFactory(
    val pagerState: PagerState,
    val steps: MutableState<ImmutableList<OnboardingStep>>,
    val onStepChange: (type: OnboardingStepType) -> Unit,
    val scrollState: ScrollState,
    val overlayState: BottomSheetState,
    val coroutineScope: CoroutineScope,
    val currentOnStepComplete: State<(Pair<OnboardingStepType, Any?>) -> Unit>,
    val currentOnFinish: State<() -> Unit>,
) : Function0<BottomSheetProperties> {
    override fun invoke(): BottomSheetProperties {
        // The actionContent lambda hands its receiver to the footer, which takes a ColumnScope, so
        // that slot must be invoked with such a receiver.
        return BottomSheetProperties(
            title = UiText.empty(),
            hasTopBar = false,
            backgroundColor = grayScaleBg,
            contentBehavior = BottomSheetContentBehavior.MATCH_PARENT,
            content = { paddingValues ->
                OnboardingScaffoldContent(
                    pagerState = pagerState,
                    steps = steps,
                    onStepChange = onStepChange,
                    scrollState = scrollState,
                )(paddingValues)
            },
            actionContent = {
                OnboardingFooterContent(
                    pagerState = pagerState,
                    steps = steps,
                    currentOnStepComplete = currentOnStepComplete,
                    currentOnFinish = currentOnFinish,
                    overlayState = overlayState,
                    coroutineScope = coroutineScope,
                )(this)
            },
        )
    }
}
