/*
 * Carries resume state for HttpUriFetcher.fetch. On resume it stores the result, sets label's sign
 * bit and calls fetch again with this object, returning its value.
 */
package app.image.fetch

import coil.disk.DiskCache
import coil.fetch.HttpUriFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpUriFetcherFetchContinuation(
  private val owner: HttpUriFetcher,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * These slots are public so that fetch can keep its values across suspension. This class itself
   * writes only result and label.
   */
  var source: Any? = null
  var fetcher: HttpUriFetcher? = null
  var snapshot: DiskCache.Snapshot? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return this.owner.fetch(this)
  }
}
