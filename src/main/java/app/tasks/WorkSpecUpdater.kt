/*
 * Replaces a stored work spec with an updated one while carrying over run state from the old spec.
 * It then rewrites the spec's tags and, unless shouldMarkScheduled is set, clears its schedule
 * mark and stored progress.
 */
package app.tasks

import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.wrapInConstraintTrackingWorkerIfNeeded

internal class WorkSpecUpdater(
    private val workDatabase: WorkDatabase,
    private val oldWorkSpec: WorkSpec,
    private val newWorkSpec: WorkSpec,
    private val schedulers: List<Scheduler>,
    private val workSpecId: String,
    private val tags: Set<String>,
    private val shouldMarkScheduled: Boolean
) : Runnable {

    override fun run() {
        val workSpecDao = workDatabase.workSpecDao()
        val workTagDao = workDatabase.workTagDao()

        // The fields copied from the old spec keep its run progress, while generation is bumped,
        // e.g. an old generation of 3 gives 4.
        val newWorkSpec = newWorkSpec.copy(
            state = oldWorkSpec.state,
            runAttemptCount = oldWorkSpec.runAttemptCount,
            lastEnqueueTime = oldWorkSpec.lastEnqueueTime,
            generation = oldWorkSpec.generation + 1,
            periodCount = oldWorkSpec.periodCount,
            nextScheduleTimeOverride = oldWorkSpec.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = oldWorkSpec.nextScheduleTimeOverrideGeneration,
        )

        // Take over the new spec's own schedule override only when its override generation is 1.
        if (this.newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
            newWorkSpec.nextScheduleTimeOverride = this.newWorkSpec.nextScheduleTimeOverride
            // The copy's override generation came from the old spec, so e.g. an old value of 5
            // becomes 6 here.
            newWorkSpec.nextScheduleTimeOverrideGeneration += 1
        }
        workSpecDao.updateWorkSpec(wrapInConstraintTrackingWorkerIfNeeded(schedulers, newWorkSpec))

        // Deleting first makes the new tag set replace the old tags rather than merge with them.
        workTagDao.deleteByWorkSpecId(workSpecId)
        workTagDao.insertTags(workSpecId, tags)
        if (!shouldMarkScheduled) {
            workSpecDao.markWorkSpecScheduled(workSpecId, -1L)
            workDatabase.workProgressDao().delete(workSpecId)
        }
    }
}
