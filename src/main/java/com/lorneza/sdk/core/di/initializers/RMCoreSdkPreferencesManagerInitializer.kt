/*
 * Initializer that hands the app context to the injected RMCoreSdkPreferencesManager when
 * CoreSdkInitializers runs its set.
 */
package com.lorneza.sdk.core.di.initializers

import android.content.Context
import com.lorneza.sdk.core.RMCoreSdkClientConfiguration
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager
import javax.inject.Inject

internal class RMCoreSdkPreferencesManagerInitializer @Inject constructor(
    private val preferencesManager: RMCoreSdkPreferencesManager
) : Initializable {
    override fun init(context: Context, clientConfig: RMCoreSdkClientConfiguration) {
        preferencesManager.init(context)
    }
}
