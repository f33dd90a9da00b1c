package app.settings2

// Suspend action that does nothing.
class SuspendNoOpSecond : suspend () -> Unit {
    /**
     * Returns Unit at once without suspending or touching any state.
     */
    override suspend fun invoke() {
    }
}
