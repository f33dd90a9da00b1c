/*
 * LiveData that runs a parameterless task while it has active observers and cancels it otherwise.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTask

class MatchAreaTaskLiveDataNoParams<O>(private val task: ParametrizedTask<O>): LiveData<O>() {

    override fun onActive() {
        // The task is re-executed each time the LiveData becomes active again.
        task.execute {
            value = it
        }
    }

    override fun onInactive() {
        task.cancel()
    }
}
