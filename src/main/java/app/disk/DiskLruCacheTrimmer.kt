package app.disk

import coil.disk.DiskLruCache
import kotlinx.coroutines.CoroutineScope
import okio.blackholeSink
import okio.buffer
import java.io.IOException

// Under the cache's lock: trims the cache, then rebuilds the journal when required.
// A failed rebuild switches the journal writer to a blackhole sink.
class DiskLruCacheTrimmer(
    val cache: DiskLruCache,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        synchronized(cache) {
            cache.apply {
                // Returns early when n is false or o is true. Nothing is trimmed or rebuilt then.
                if (!n || o) return
                try {
                    g()
                } catch (e: IOException) {
                    // A trim failure is only recorded, so the journal check below still runs.
                    p = true
                }
                try {
                    if (journalRewriteRequired()) {
                        i()
                    }
                } catch (e: IOException) {
                    q = true
                    // After a failed rebuild, later journal writes are discarded.
                    l = blackholeSink().buffer()
                }
            }
        }
    }
}
