/*
 * Shows the onboarding screen where the user picks squads, as a centred column of tappable images
 * built from FIRST_SQUADS. While the screen is in composition, it hands the OnboardingStep a
 * behavior delegate that returns the item list, so the step can read which squads were toggled.
 * The delegate is cleared again when the screen leaves composition.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.extension.toClickableImageItem
import com.dalnoren.mcclient.MyMadrid.shared.model.FIRST_SQUADS
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.ClickableImage
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingBehaviorDelegate
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep

/**
 * Tapping an image selects or unselects that squad.
 */
@Composable
fun OnboardingChooseSquads(step: OnboardingStep, modifier: Modifier = Modifier) {
    // remember keeps the same item objects across recompositions, so toggled flags persist and the
    // delegate returns the very instances being clicked.
    val squads = remember { FIRST_SQUADS.map { it.toClickableImageItem() } }
    // The Unit key installs the delegate once per entry into composition. onDispose resets it to
    // null, so the step stops reaching these items after the screen is gone.
    DisposableEffect(Unit) {
        step.behaviorDelegate = object : OnboardingBehaviorDelegate {
            // The list is returned typed as Any, so a caller must cast it.
            override fun getData(): Any = squads
        }
        onDispose {
            step.behaviorDelegate = null
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The index is used only to skip top padding on the first image, which puts spacing
        // between images but not above the first.
        for ((index, squad) in squads.withIndex()) {
            ClickableImage(
                modifier = if (index != 0) Modifier.padding(top = dimensionResource(R.dimen.spacing_5_5)) else Modifier,
                item = squad,
                onClick = { squad.selected = !squad.selected },
            )
        }
    }
}
