/*
 * Composables that run an onboarding flow inside a bottom sheet. OnboardingWrapper gets its step
 * list when a parent invokes a callback holder, keeps the list in state, shows the sheet once a
 * non-empty list arrives, and passes pager, scroll and sheet state plus the newest callbacks to a
 * properties factory. OnboardingContent draws one step in a column that scrolls with the parent's
 * scroll state and gives the step visual the height left under the step content.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.content.MeasureContent
import com.dalnoren.mcclient.MyMadrid.ui.util.ChildCallbackValue
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingImage
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.extension.measure
import com.lorneza.sdk.core.ui.extension.pxToDp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

import onboarding.ui.OnboardingSheetPropertiesFactory
import onboarding.ui.OnboardingStepContent

/**
 * The list stays empty until the parent calls callback.invoke, so the pager has zero pages and the
 * sheet is not shown before then.
 */
@Composable
fun OnboardingWrapper(
    overlayViewExecutor: OverlayExecutor,
    callback: ChildCallbackValue<ImmutableList<OnboardingStep>>,
    onStepComplete: (Pair<OnboardingStepType, Any?>) -> Unit,
    onStepChange: (OnboardingStepType) -> Unit,
    onFinish: () -> Unit
) {
    // This one scroll state is handed to both the sheet state and the properties factory, so both
    // read the same scroll position.
    val scrollState = rememberScrollState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val bottomSheetState: BottomSheetState = rememberBottomSheetState(
        tag = "onboarding_screen",
        scrollableState = scrollState
    )
    // The whole list is replaced on each callback, and its value is used as a key below, so an
    // equal list does not restart those effects.
    val onboardingSteps = remember { mutableStateOf<ImmutableList<OnboardingStep>>(persistentListOf()) }
    // The page count lambda reads the current list; three steps give pages 0 to 2.
    val pagerState = rememberPagerState { onboardingSteps.value.size }
    // The factory receives State holders rather than lambdas, so it always calls the caller's
    // latest onStepComplete and onFinish without being rebuilt.
    val onStepCompleteWrapper = rememberUpdatedState(onStepComplete)
    val onFinishWrapper = rememberUpdatedState(onFinish)

    // Runs after every successful composition, so the callback is installed again each time.
    SideEffect {
        // Invoking the callback writes the state, which recomposes this wrapper with the new
        // steps.
        callback.invoke = {
            onboardingSteps.value = it
        }
    }
    // The sheet is shown once per step list that arrives, so a recomposition after the last step
    // (the root's state changes when the onboarding is dismissed) does not show it again.
    LaunchedEffect(onboardingSteps.value) {
        // An empty list, including the initial one, never shows the sheet.
        if (onboardingSteps.value.isNotEmpty())
            bottomSheetState.show()
    }

    BottomSheetWrapper(
        keys = arrayOf(onboardingSteps.value),
        overlayExecutor = overlayViewExecutor,
        bottomSheetState = bottomSheetState,
        onLoadProperties = OnboardingSheetPropertiesFactory(
            pagerState = pagerState,
            steps = onboardingSteps,
            onStepChange = onStepChange,
            scrollState = scrollState,
            overlayState = bottomSheetState,
            coroutineScope = coroutineScope,
            currentOnStepComplete = onStepCompleteWrapper,
            currentOnFinish = onFinishWrapper
        )
    )
}

@Composable
fun OnboardingContent(
    modifier: Modifier = Modifier,
    parentScrollState: ScrollState,
    onboardingStep: OnboardingStep,
    contentPadding: PaddingValues = PaddingValues(horizontal = dimensionResource(id = R.dimen.height_8dp))
) {
    // Both heights start at 0, so the first pass gives a 0dp minimum; the measured sizes, written
    // after layout, recompose with the real values.
    val totalHeightPx = remember { mutableIntStateOf(value = 0) }
    val heightContentPx = remember { mutableIntStateOf(value = 0) }

    // measure comes after padding and before verticalScroll, so it records the padded visible
    // height rather than the scrolled content height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPadding)
            .measure { size -> totalHeightPx.intValue = size.height }
            .verticalScroll(parentScrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a 900px column and 600px of step content, the visual gets a minimum of pxToDp(900)
        // minus pxToDp(600).
        MeasureContent(
            onMeasure = { size -> heightContentPx.intValue = size.height },
            content = { OnboardingStepContent(step = onboardingStep)() }
        )

        // The step visual takes at least the height left below the step content
        val remainingHeight =
            pxToDp(totalHeightPx.intValue) - pxToDp(heightContentPx.intValue)
        // Keying remember on remainingHeight rebuilds the modifier only when the leftover height
        // changes.
        val imageModifier = remember(remainingHeight) {
            Modifier.heightIn(min = remainingHeight)
        }

        // Both step types use the same height-filling modifier for their visual.
        when (onboardingStep.type) {
            OnboardingStepType.RADIO -> {
                OnboardingImage(
                    modifier = imageModifier,
                    resId = R.drawable.onboarding_radio
                )
            }

            OnboardingStepType.CHOOSE_SQUADS -> {
                OnboardingChooseSquads(
                    step = onboardingStep,
                    modifier = imageModifier
                )
            }
        }
    }
}
