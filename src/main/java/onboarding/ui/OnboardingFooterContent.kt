package onboarding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingFooter
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class OnboardingFooterContent(
    val pagerState: PagerState,
    val steps: MutableState<ImmutableList<OnboardingStep>>,
    val currentOnStepComplete: State<(Pair<OnboardingStepType, Any?>) -> Unit>,
    val currentOnFinish: State<() -> Unit>,
    val overlayState: BottomSheetState,
    val coroutineScope: CoroutineScope,
) : Function3<ColumnScope, Composer, @ParameterName(name = "\$changed") Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        var mask0 = changed
        // When the caller gives no flags for scope, the composer compares it with the last value
        // and records 4 if it changed or 2 if not.
        if (mask0 and 0xe == 0) {
            mask0 = mask0 or if (composer.changed(scope)) 0x4 else 0x2
        }
        if ((mask0 and 0x5b != 18 || !composer.skipping)) {
            // A new handler is created on each composition. It reads the State wrappers only when
            // invoked, so the latest callbacks always run.
            OnboardingFooter(
                scope,
                steps.value,
                pagerState,
                OnboardingStepCompleteHandler(
                    pagerState,
                    steps,
                    currentOnStepComplete,
                    currentOnFinish,
                    overlayState,
                    coroutineScope,
                ),
                composer,
                mask0 and 0xe,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
