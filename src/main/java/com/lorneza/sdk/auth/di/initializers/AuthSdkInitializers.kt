/*
 * Runs every Initializable in the injected set, passing each the same context and client
 * configuration; an empty set makes init do nothing.
 */
package com.lorneza.sdk.auth.di.initializers

import android.content.Context
import com.lorneza.sdk.auth.RMAuthSdkClientConfiguration
import javax.inject.Inject

class AuthSdkInitializers @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards Initializable>
) {
    fun init(context: Context, clientConfig: RMAuthSdkClientConfiguration) {
        initializers.forEach {
            it.init(
                context,
                clientConfig
            )
        }
    }
}
