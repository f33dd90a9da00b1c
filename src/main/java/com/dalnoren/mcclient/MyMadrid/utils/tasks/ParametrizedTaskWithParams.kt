package com.dalnoren.mcclient.MyMadrid.utils.tasks

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

interface ParametrizedTaskWithParams<I, O>: Cancelable {

    /**
     * Like ParametrizedTask, but takes an input value on each run.
     */
    fun execute(input: I, callback: (O) -> Unit)
}
