package co.evrato.sdk.launcherkit

import android.content.Context
import co.evrato.sdk.core.Core

/** Builds experience views of a configured project and starts loading them. */
class Launcher private constructor(private val core: Core) {

    fun getExperience(context: Context, configuration: ExperienceConfiguration): ExperienceView =
        ExperienceView(context, core, configuration).also { it.loadRequest() }

    companion object {
        @JvmStatic
        fun from(core: Core): Launcher = Launcher(core)
    }
}
