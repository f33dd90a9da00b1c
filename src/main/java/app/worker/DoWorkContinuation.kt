/*
 * Keeps the state of a suspended PreMatchToLiveMatchWorker.doWork call. On resume it stores the
 * result, sets the top bit of label and calls doWork again, passing itself.
 */
package app.worker

import com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation для [PreMatchToLiveMatchWorker.doWork]. */
class DoWorkContinuation(
  val worker: PreMatchToLiveMatchWorker,
  continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return worker.doWork(this)
  }
}
