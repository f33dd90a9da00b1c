package app.settings2

// Suspend action that does nothing.
class LoginOrRegisterClickHandler : suspend () -> Unit {
    /**
     * Returns at once without suspending or changing any state.
     */
    override suspend fun invoke() {
    }
}
