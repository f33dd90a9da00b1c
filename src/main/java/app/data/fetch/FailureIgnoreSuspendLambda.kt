package app.data.fetch

import com.lorneza.sdk.core.domain.Failure

/** Suspending failure handler that does nothing with the failure. */
class FailureIgnoreSuspendLambda : suspend (Failure) -> Unit {

    /**
     * The body is empty, so a failure here has no side effect.
     */
    override suspend fun invoke(failure: Failure) {
    }
}
