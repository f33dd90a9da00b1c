package com.dalnoren.mcclient.MyMadrid.utils.executors

/**
 * Utility class to wrap a function implements a operation and turn it into an [AsyncRunnable]
 * @param runnable function which runs the operation
 */
class AsyncRunnableAdapter(val runnable: (() -> Unit) -> Unit): AsyncRunnable {

    /**
     * Runs the wrapped function
     *
     * @param onCompleted operation to be executed when the operation is finished
     */
    override fun run(onCompleted: () -> Unit) = runnable(onCompleted)

}
