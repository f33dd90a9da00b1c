/*
 * Returns the next WorkManager job-scheduler id, kept in the work database under one key. The
 * callable holds that id within minId..maxId.
 */
package app.scheduler

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.IdGeneratorKt
import java.util.concurrent.Callable

class NextJobIdCallable(
    val idGenerator: IdGenerator,
    val minId: Int,
    val maxId: Int,
) : Callable<Int> {
    override fun call(): Int {
        var nextId = IdGeneratorKt.`_access$nextId`(idGenerator.workDatabase, "next_job_scheduler_id")
        // Outside the range: restart the sequence at the lower bound
        if (minId > nextId || nextId > maxId) {
            IdGeneratorKt.`_access$updatePreference`(idGenerator.workDatabase, "next_job_scheduler_id", minId + 1)
            nextId = minId
        }
        return nextId
    }
}
