package com.lorneza.sdk.core.ui.extension

/**
 * Interface to process multiple clicks.
 *
 * Additional logic can be added to process the [event].
 */
interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)
    /**
     * Empty so that extensions like get() can be called on the interface name.
     */
    companion object
}
