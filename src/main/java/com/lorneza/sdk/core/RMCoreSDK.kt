package com.lorneza.sdk.core

import android.content.Context
import com.lorneza.sdk.core.di.initializers.CoreSdkInitializers
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point of the core SDK. Creating it runs every core initializer once with sdkConfig.
 */
open class RMCoreSDK(
    applicationContext: Context,
    val sdkConfig: RMCoreSdkClientConfiguration
) {
    private val context = applicationContext.applicationContext ?: applicationContext

    val hiltComponent: Lazy<RMCoreSDKHilt> =
        lazy { EntryPoints.get(context, RMCoreSDKHilt::class.java) }

    val coreSdkInitializers: CoreSdkInitializers by lazy {
        hiltComponent.value.coreSdkInitializers.also { it.init(context, sdkConfig) }
    }

    init {
        coreSdkInitializers
    }

    /**
     * Called when the application ends. The core SDK holds nothing that needs closing.
     */
    open fun onDestroy() {
    }

    /**
     * Gives code outside Hilt injection the singleton-scoped initializers.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface RMCoreSDKHilt {
        val coreSdkInitializers: CoreSdkInitializers
    }

    companion object {
        @JvmStatic
        fun init(applicationContext: Context, clientConfig: RMCoreSdkClientConfiguration): RMCoreSDK =
            RMCoreSDK(applicationContext, clientConfig)
    }
}
