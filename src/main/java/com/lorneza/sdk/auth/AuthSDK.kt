package com.lorneza.sdk.auth

import android.content.Context

import com.lorneza.sdk.auth.di.initializers.AuthSdkInitializers

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlin.jvm.JvmStatic

class AuthSDK {
    companion object {
        @JvmStatic
        fun init(
            applicationContext: Context,
            authActivity: String,
            clientConfig: RMAuthSdkClientConfiguration
        ): RMAuthSdkImpl {
            // Each call builds a fresh instance; nothing is cached here.
            return RMAuthSdkImpl(
                applicationContext,
                authActivity,
                clientConfig
            )
        }
    }

    /**
     * Gives code outside Hilt injection access to the singleton-scoped AuthManager and
     * initializers.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface RMAuthSDKHilt {
        fun getAuthManager(): AuthManager

        fun getAuthSdkInitializers(): AuthSdkInitializers
    }
}
