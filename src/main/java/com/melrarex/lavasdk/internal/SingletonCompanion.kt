/*
 * Builds a single T lazily from init on the first getInstance(args) call. It uses double-checked
 * locking, and args passed on later calls are ignored.
 */
package com.melrarex.lavasdk.internal

internal open class SingletonCompanion<T, A>(val init: (A) -> T) {
    @Volatile @get:JvmName("instanceOrNull") var instance: T? = null
        private set

    fun getInstance() = instance

    fun getInstance(args: A): T {
        // The volatile read skips the lock once set; the second null check stops two racing
        // threads both calling init.
        return instance ?: synchronized(this) {
            if (instance == null) {
                instance = init(args)
            }
            instance!!
        }
    }
}
