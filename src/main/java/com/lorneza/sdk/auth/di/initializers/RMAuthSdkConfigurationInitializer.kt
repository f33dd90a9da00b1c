/*
 * Forwards the client configuration to the injected RMAuthSdkConfiguration when
 * AuthSdkInitializers runs the Initializable set; the context argument is ignored.
 */
package com.lorneza.sdk.auth.di.initializers

import android.content.Context
import com.lorneza.sdk.auth.RMAuthSdkClientConfiguration
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import javax.inject.Inject

class RMAuthSdkConfigurationInitializer @Inject constructor(
    private val sdkConfig: RMAuthSdkConfiguration
) : Initializable {
    override fun init(context: Context, clientConfig: RMAuthSdkClientConfiguration) {
        sdkConfig.init(clientConfig)
    }
}
