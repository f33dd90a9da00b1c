/*
 * Acts as the swipe-progress filter used by AnimatedToastContent.
 */
package app.toast

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress

@OptIn(ExperimentalMaterialApi::class)
internal class IsDismissedEffect(private val value: DismissValue) {
    /**
     * The result depends only on the constructed value, so for one target value every progress
     * emission passes or none does.
     */
    suspend operator fun invoke(progress: SwipeProgress<DismissValue>): Boolean {
        //region True for either dismissed direction
        return value == DismissValue.DismissedToEnd || value == DismissValue.DismissedToStart
    }
}
