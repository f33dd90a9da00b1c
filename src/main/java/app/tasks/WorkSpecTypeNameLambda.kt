package app.tasks

import androidx.work.impl.model.WorkSpec

/**
 * Maps a work spec to "Periodic" or "OneTime" by its isPeriodic flag.
 */
internal object WorkSpecTypeNameLambda : (WorkSpec) -> String? {
    override fun invoke(spec: WorkSpec): String {
        return if (spec.isPeriodic) "Periodic" else "OneTime"
    }
}
