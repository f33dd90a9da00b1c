/*
 * Initializer that passes the client configuration to the injected RMCoreSdkConfiguration, so the
 * SDK configuration is set up when CoreSdkInitializers runs its set.
 */
package com.lorneza.sdk.core.di.initializers

import android.content.Context
import com.lorneza.sdk.core.RMCoreSdkClientConfiguration
import com.lorneza.sdk.core.RMCoreSdkConfiguration
import javax.inject.Inject

internal class RMCoreSdkConfigurationInitializer @Inject constructor(
    private val sdkConfig: RMCoreSdkConfiguration
) : Initializable {
    override fun init(context: Context,
                      clientConfig: RMCoreSdkClientConfiguration) {
        sdkConfig.init(clientConfig)
    }
}
