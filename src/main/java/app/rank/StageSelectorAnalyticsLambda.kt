/*
 * Suspending callback that reports an OPEN_STAGE_DETAIL click to the stored handler and ignores
 * its Boolean argument.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType

internal class StageSelectorAnalyticsLambda(
    private val onStageSelected: (AnalyticsClickType) -> Unit,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        onStageSelected(AnalyticsClickType.OPEN_STAGE_DETAIL)
    }
}
