package com.dalnoren.mcclient.MyMadrid.utils.executors

import java.util.ArrayDeque
import java.util.Queue

/**
 * Class in charge of executing [AsyncRunnable] instances. Only one [AsyncRunnable] can be
 * running at the same time. If an instance is being executed and the [execute] method is executed
 * it will be added to a queue. It allows setting a [capacity] and a [rejectionPolicy]
 */
class AsyncExecutor(
    private val capacity: Int = Int.MAX_VALUE,
    private val rejectionPolicy: AsyncExecutorRejectionPolicy = AsyncExecutorRejectionPolicy.IGNORE) {

    private var currentRunnable: AsyncRunnable? = null
    private var tasks: Queue<AsyncRunnable>

    init {
        tasks = ArrayDeque()
    }

    /**
     * Executes an [AsyncRunnable]. If there is currently one being executed this instance will
     * be added to a queue. Depending on the value of [rejectionPolicy] it can be ignored, throw
     * an exception or replace the last element of the queue
     *
     * @param r element to be executed
     */
    fun execute(r: AsyncRunnable) {
        // Only one runnable is in flight at a time; currentRunnable stays set until that runnable
        // calls onCompleted.
        if (currentRunnable == null) {
            // Run the runnable and remove it after one run
            currentRunnable = r
            // onCompleted clears currentRunnable before polling, so the polled runnable starts
            // through execute instead of being queued again. If a runnable completes
            // synchronously, the next one starts inside this call.
            r.run {
                currentRunnable = null
                tasks.poll()?.let { execute(it) }
            }
        } else {
            // If we cannot execute the operation check the queue capacity
            if (tasks.size == capacity) {
                when (rejectionPolicy) {
                    // Ignore this request
                    AsyncExecutorRejectionPolicy.IGNORE -> {
                        // do nothing...
                    }
                    // Crash the application by throwing an exception
                    AsyncExecutorRejectionPolicy.FAIL -> {
                        // The rejected runnable is not queued, and the exception reaches the
                        // caller of execute.
                        throw IllegalStateException("Full queue")
                    }
                    // Set this [AsyncRunnable] instead of the last one
                    AsyncExecutorRejectionPolicy.REPLACE_LAST -> {
                        // The tail is dropped and r takes its place, so the size stays at
                        // capacity. For example, with capacity 3, [a, b, c] becomes [a, b, r].
                        tasks = removeLast(tasks)
                        tasks.offer(r)
                    }
                }
            } else {
                tasks.offer(r)
            }
        }
    }

    /**
     * Gives a queue with all the elements from the input one except the last one
     */
    private fun <T> removeLast(queue: Queue<T>): Queue<T> {
        // Copies every element but the last in order, and empties the input queue so the dropped
        // tail is not kept.
        val result: Queue<T> = ArrayDeque()
        while (queue.size > 1) {
            result.add(queue.poll())
        }
        queue.clear()
        return result
    }

}
