package co.evrato.sdk.launcherkit

/** Where an experience view is: loading a page, showing it, or failed. */
enum class ExperienceViewState {
    LOADING,
    LOADED,
    ERROR
}
