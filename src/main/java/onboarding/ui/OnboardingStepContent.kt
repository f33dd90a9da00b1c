package onboarding.ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.`ComposableSingletons$OnboardingKt`
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingTopInfo
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType

class OnboardingStepContent(
    val step: OnboardingStep,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags equal 2 under mask 0xb and the composer allows
        // skipping; otherwise the previous output is kept.
        if (changed and 0xb != 2 || !composer.skipping) {
            when (step.type) {
                // Each branch uses its own replaceable group key, so a change of step type
                // replaces the subtree instead of reusing it.
                OnboardingStepType.RADIO -> {
                    composer.startReplaceableGroup(-1090824974)
                    // The description is built before the title is resolved
                    composer.startReplaceableGroup(-1697755063)
                    val description = buildAnnotatedString {
                        // The trailing space keeps the description text from touching the inline
                        // icon.
                        append("${step.description.asString()} ")
                        // This id must match the "radioIcon" key in inlineContent below, or the
                        // placeholder has no content to draw.
                        appendInlineContent("radioIcon")
                    }
                    composer.endReplaceableGroup()
                    // The placeholder is 24sp square and centred on the text line, so the icon
                    // scales with the font size.
                    OnboardingTopInfo(
                        title = step.title.asString(),
                        description = description,
                        inlineContent = mapOf(
                            Pair(
                                first = "radioIcon",
                                second = InlineTextContent(
                                    Placeholder(
                                        24.sp,
                                        24.sp,
                                        PlaceholderVerticalAlign.TextCenter,
                                    ),
                                    `ComposableSingletons$OnboardingKt`.lambda_1,
                                ),
                            )
                        ),
                        composer = composer,
                        changed = 0,
                        mask1 = 0x1,
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(-1089440793)
                    OnboardingTopInfo(
                        title = step.title.asString(),
                        description = step.description.asString(),
                        composer = composer,
                        changed = 0,
                        mask1 = 0x1,
                    )
                    composer.endReplaceableGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
