/*
 * Holds resume state for a suspending call on an HttpUriFetcher. Resuming stores the result, sets
 * label's sign bit and calls the fetcher's a with this object.
 */
package app.image.fetch

import coil.fetch.HttpUriFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpUriFetcherContinuation(
  private val fetcher: HttpUriFetcher,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return this.fetcher.a(null, this)
  }
}
