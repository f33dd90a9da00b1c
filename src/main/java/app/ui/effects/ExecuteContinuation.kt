/*
 * Calls the executor's execute with null and returns whatever it yields.
 */
package app.ui.effects

import com.lorneza.sdk.core.ui.util.MultipleUseCaseExecutor

class ExecuteContinuation(private val executor: MultipleUseCaseExecutor) {
    suspend fun run(): Any? = executor.execute(null)
}
