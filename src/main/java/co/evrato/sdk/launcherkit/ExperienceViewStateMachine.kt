package co.evrato.sdk.launcherkit

/**
 * The state of an experience view. A failure counts only for the main page (or the embed URL);
 * a failed sub-resource leaves the state as it is. Each change is told to the listener.
 */
class ExperienceViewStateMachine {

    interface Listener {
        fun onStateChange(previousState: ExperienceViewState, newState: ExperienceViewState)
    }

    var stateMachineListener: Listener? = null

    @Volatile
    var currentState: ExperienceViewState = ExperienceViewState.LOADING
        private set

    /** The url of the page that started loading, if known. */
    var currentUrl: String? = null
        private set

    fun transitionToLoading(url: String? = null) {
        if (url != null) currentUrl = url
        moveTo(ExperienceViewState.LOADING)
    }

    fun transitionToLoaded() = moveTo(ExperienceViewState.LOADED)

    fun transitionToError(isForMainFrame: Boolean, url: String) {
        if (!isForMainFrame) return
        currentUrl = url
        moveTo(ExperienceViewState.ERROR)
    }

    fun transitionToErrorLoadingEmbedUrl() = moveTo(ExperienceViewState.ERROR)

    @Synchronized
    private fun moveTo(newState: ExperienceViewState) {
        val previous = currentState
        currentState = newState
        stateMachineListener?.onStateChange(previous, newState)
    }
}
