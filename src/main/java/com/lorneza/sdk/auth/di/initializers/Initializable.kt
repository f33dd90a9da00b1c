/*
 * Contract for components that set themselves up from a context and client configuration.
 */
package com.lorneza.sdk.auth.di.initializers

import android.content.Context
import com.lorneza.sdk.auth.RMAuthSdkClientConfiguration

interface Initializable {
    fun init(context: Context, clientConfig: RMAuthSdkClientConfiguration)
}
