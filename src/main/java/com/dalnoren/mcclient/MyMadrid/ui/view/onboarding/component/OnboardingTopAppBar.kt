/*
 * Adds the onboarding top app bar, whose back action moves the pager one page back with an
 * animation. Back is enabled only past the first page and when there is more than one step.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.TopAppBar
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.lorneza.sdk.core.ui.theme.grayScaleBg
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.OnboardingTopAppBar(
    steps: ImmutableList<OnboardingStep>,
    pagerState: PagerState,
) {

    val coroutineScope = rememberCoroutineScope()
    // For example, page 2 of 3 steps gives true, while page 0 or a single step gives false.
    val disableGoBack = pagerState.currentPage > 0 && steps.size > 1
    TopAppBar(
        enabled = disableGoBack,
        containerColor = grayScaleBg,
        onBack = {
            coroutineScope.launch {
                // The page is checked again at click time because it may have changed since
                // composition, and at page 0 nothing scrolls.
                if (pagerState.currentPage > 0) pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        },
    )
}
