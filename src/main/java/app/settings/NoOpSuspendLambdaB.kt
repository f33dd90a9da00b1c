/*
 * Suspending callback that returns at once, doing nothing when invoked.
 */
package app.settings

internal class NoOpSuspendLambdaB : suspend () -> Unit {
    override suspend operator fun invoke() {
        // No-op
    }
}
