package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.InvalidEntityStateException

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/** Predicate for local retry logic: returns true if the local source should be retried. */
class LocalRetryPredicate : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        return when (val throwable = cause) {
            is InvalidEntityStateException -> {
                // Only InvalidEntityStateException is retried, and only while attempt is below 4.
                attempt < 4
            }
            else -> {
                // Every other cause is logged once and stops retrying.
                Timber.e("[retrieveData]: Retry local source attempt $attempt cause $throwable")
                false
            }
        }
    }
}
