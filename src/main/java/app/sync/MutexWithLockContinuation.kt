package app.sync

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Izvršava action pod mutexom za danog vlasnika
 */
internal suspend inline fun <T> Mutex.withLockOwner(owner: Any?, action: () -> T): T =
    withLock(owner, action)
