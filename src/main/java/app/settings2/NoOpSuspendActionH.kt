package app.settings2

/** A no-op suspend action used as a placeholder for settings item actions. */
object NoOpSuspendActionH : suspend () -> Unit {

    /**
     * Returns at once without suspending, so repeated calls have no effect.
     */
    override suspend operator fun invoke() {}
}
