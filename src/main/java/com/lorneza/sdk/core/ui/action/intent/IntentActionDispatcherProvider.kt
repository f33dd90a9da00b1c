/*
 * Hands out the one dispatcher given to the constructor, the same instance on every get() call.
 */
package com.lorneza.sdk.core.ui.action.intent

import javax.inject.Provider

class IntentActionDispatcherProvider(private val intentActionDispatcher: IntentActionDispatcher) :
    Provider<IntentActionDispatcher> {

    override fun get() = intentActionDispatcher
}
