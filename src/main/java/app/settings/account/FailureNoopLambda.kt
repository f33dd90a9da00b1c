/*
 * Suspending failure handler that ignores its failure and does nothing.
 */
package app.settings.account

import com.lorneza.sdk.core.domain.Failure

internal suspend fun onFailureNoop(failure: Failure) {
    // no actions
}
