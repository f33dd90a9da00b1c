package com.dalnoren.mcclient.MyMadrid.utils.executors

/**
 * Rejection policy for the [AsyncExecutor] when the capacity is reached. By default it
 * ignores the addition to the queue
 */
enum class AsyncExecutorRejectionPolicy {
    /**
     * These are consulted only when the queue already holds capacity runnables. The executor
     * defaults to IGNORE.
     */
    IGNORE, FAIL, REPLACE_LAST
}
