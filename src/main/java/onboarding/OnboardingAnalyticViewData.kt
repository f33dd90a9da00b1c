/*
 * Immutable holder of four string values with data-class equality and copy.
 */
package onboarding

data class OnboardingAnalyticViewData(
    val name: String,
    val type: String,
    val title: String,
    val section: String
)
