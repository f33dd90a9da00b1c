/*
 * Shows a step's title and description through OnboardingTopInfo. A RADIO step gets its
 * description followed by a space and an inline placeholder that the content map fills with a 24sp
 * square RadioIconContent; every other type gets plain text.
 */
package onboarding.ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingTopInfo
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType

class OnboardingStepContent(
    val step: OnboardingStep,
) {
    @Composable
    operator fun invoke() {
        when (step.type) {
            OnboardingStepType.RADIO -> {
                // The description is built before the title is resolved
                val description = buildAnnotatedString {
                    append("${step.description.asString()} ")
                    // The id must equal the key in descriptionInlineContent below, or the map
                    // supplies nothing for this placeholder.
                    appendInlineContent("radioIcon")
                }
                OnboardingTopInfo(
                    title = step.title.asString(),
                    description = description,
                    descriptionInlineContent = mapOf(
                        Pair(
                            first = "radioIcon",
                            second = InlineTextContent(
                                Placeholder(
                                    24.sp,
                                    24.sp,
                                    PlaceholderVerticalAlign.TextCenter,
                                ),
                            ) { RadioIconContent(it) },
                        )
                    ),
                )
            }

            else -> {
                OnboardingTopInfo(
                    title = step.title.asString(),
                    description = step.description.asString(),
                )
            }
        }
    }
}
