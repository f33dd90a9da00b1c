package app.settings2

// Suspend action that does nothing.
class SettingsItemClickHandler : suspend () -> Unit {
    /**
     * Returns at once, so the contact-us entry using it does nothing.
     */
    override suspend fun invoke() {
    }
}
