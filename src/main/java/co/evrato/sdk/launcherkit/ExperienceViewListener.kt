package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.model.Message

/** Events of an experience view; each does nothing unless overridden. */
interface ExperienceViewListener {
    fun onReady(experienceView: ExperienceView) {}
    fun onUILoaded(experienceView: ExperienceView) {}
    fun onMessage(experienceView: ExperienceView, message: Message) {}
    fun onMoreDataRequested(view: ExperienceView) {}
    fun onIntrinsicSizeChanged(view: ExperienceView, width: Float, height: Float) {}
    fun onStartLoading(experienceView: ExperienceView) {}
    fun onEndLoading(experienceView: ExperienceView) {}
    fun onFailLoading(experienceView: ExperienceView, error: EvratoSdkError) {}
    fun onExperienceError(view: ExperienceView, exception: ExperienceViewException) {}
    fun onDisplayedFullScreenChanged(view: ExperienceView, displayed: Boolean) {}
}
