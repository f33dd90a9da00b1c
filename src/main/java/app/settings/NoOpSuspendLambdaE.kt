/*
 * Suspending callback that returns at once, doing nothing when invoked.
 */
package app.settings

internal class NoOpSuspendLambdaE : suspend () -> Unit {
    override suspend operator fun invoke() {
        // No-op
    }
}
