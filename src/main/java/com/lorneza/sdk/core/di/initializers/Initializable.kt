/*
 * Contract for one SDK start-up step that receives the app context and the client configuration.
 */
package com.lorneza.sdk.core.di.initializers

import android.content.Context
import com.lorneza.sdk.core.RMCoreSdkClientConfiguration

interface Initializable {
    fun init(context: Context,  clientConfig: RMCoreSdkClientConfiguration)
}
