package app.sync

import kotlinx.coroutines.sync.MutexImpl

/**
 * Handler that unlocks the mutex for the lock owner
 */
internal class MutexUnlockOnCancel(
    private val mutex: MutexImpl,
    private val lockOwner: AudioTrackBlock,
    private val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // Only a nonzero kind stores the owner on the mutex before unlocking; kind 0 unlocks
        // directly.
        if (kind != 0) {
            // Vlasnik se postavlja prije otključavanja
            MutexImpl.i.set(mutex, lockOwner.owner)
        }
        mutex.unlock(lockOwner.owner)
    }
}
