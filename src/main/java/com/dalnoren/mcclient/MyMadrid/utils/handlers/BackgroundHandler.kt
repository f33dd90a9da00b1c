package com.dalnoren.mcclient.MyMadrid.utils.handlers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells whether the app is in the foreground (one of its activities started), from the process
 * lifecycle, and tells the listeners each time that changes.
 */
object BackgroundHandler : DefaultLifecycleObserver {

    interface Listener {
        fun onApplicationVisibilityChanged(isInForeground: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()
    private var observing = false

    @JvmStatic
    fun isInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Must be called on the main thread.
     */
    @JvmStatic
    fun addListener(listener: Listener) {
        if (!observing) {
            observing = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.forEach { it.onApplicationVisibilityChanged(true) }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.forEach { it.onApplicationVisibilityChanged(false) }
    }
}
