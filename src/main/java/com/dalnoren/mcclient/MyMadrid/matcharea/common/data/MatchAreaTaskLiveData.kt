/*
 * Exposes a task's result as LiveData: execute with fixed input on activation, cancel on
 * deactivation.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams

class MatchAreaTaskLiveData<I, O>(private val input: I,
                                  private val task: ParametrizedTaskWithParams<I, O>): LiveData<O>() {

    /**
     * This runs on every activation, so an observer that returns re-executes the task.
     */
    override fun onActive() {
        task.execute(input) {
            // LiveData's value setter must run on the main thread, so the task must deliver its
            // result there.
            value = it
        }
    }

    override fun onInactive() {
        task.cancel()
    }
}
