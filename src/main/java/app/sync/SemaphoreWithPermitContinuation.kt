package app.sync

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Izvršava action uz dozvolu semafora
 */
internal suspend inline fun <T> Semaphore.withPermitAction(action: () -> T): T = withPermit(action)
