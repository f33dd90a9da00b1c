package com.dalnoren.mcclient.MyMadrid.di

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.RMAuthSdkClientConfiguration
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.SdkEnvironment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * The auth SDK returns from the web login to AuthorizationActivity. The client settings name
     * no credentials: this build signs in against no outside service.
     */
    @Provides
    @Singleton
    @AuthSdk
    fun provideAuthSdk(@ApplicationContext context: Context): RMAuthSDK {
        RMAuthSDK.init(
            context,
            AuthorizationActivity::class.java.name,
            RMAuthSdkClientConfiguration(
                debuggable = false,
                environment = SdkEnvironment.PRD,
                clientId = "",
                clientSecret = "",
                googleAuthClientIdWeb = "",
                appleAuthClientIdWeb = "",
                googleAuthClientId = context.getString(R.string.google_auth_client_id),
                appleAuthClientId = "",
                facebookAuthClientId = "",
                apiSubscriptionKey = "",
                authWebUrl = "http://localhost/login",
                authWebCreatePasswordUrl = "http://localhost/create-password",
            )
        )
        return RMAuthSDK.instance
    }
}
