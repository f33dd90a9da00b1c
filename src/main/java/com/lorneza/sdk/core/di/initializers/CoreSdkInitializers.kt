/*
 * Runs each Initializable in the Dagger-provided set, handing all of them the same context and
 * client configuration.
 */
package com.lorneza.sdk.core.di.initializers

import android.content.Context
import com.lorneza.sdk.core.RMCoreSdkClientConfiguration
import javax.inject.Inject

class CoreSdkInitializers @Inject constructor(private val initializers: Set<@JvmSuppressWildcards Initializable>) {
    // Actually init all initializers
    fun init(context: Context,
             clientConfig: RMCoreSdkClientConfiguration) {
        // An exception thrown by one initializer ends the loop, so the ones not yet reached never
        // run.
        initializers.forEach {
            it.init(context, clientConfig)
        }
    }
}
