package com.dalnoren.mcclient.MyMadrid.utils.executors

/**
 * Represents any long running operation (i.e. asynchronous operations). It needs a callback when
 * the operation is finished to advice any other caller
 */
interface AsyncRunnable {

    /**
     * Runs an operation. When it's finished a [onCompleted] callback should be fired
     * @param onCompleted method to trigger when the operation is finished
     */
    fun run(onCompleted: () -> Unit)

}
