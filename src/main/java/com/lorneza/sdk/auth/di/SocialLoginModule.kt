/*
 * Supplies Google sign-in options and a client built from them; both ask for the account's email
 * and a one-time server auth code for the configured client id. Neither provider is scoped, so
 * each injection builds a new object.
 */
package com.lorneza.sdk.auth.di

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object SocialLoginModule {

    @Provides
    fun provideGoogleSignInClient(
        @ApplicationContext context: Context,
        config: RMAuthSdkConfiguration,
    ): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(config.googleAuthClientId)
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, options)
    }

    /**
     * This repeats the builder in provideGoogleSignInClient rather than sharing it. A change to
     * the requested data or the client id must be made in both places, or the injected options and
     * client will disagree.
     */
    @Provides
    fun provideGoogleSignInOptions(
        config: RMAuthSdkConfiguration,
    ): GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(config.googleAuthClientId)
            .requestEmail()
            .build()
}
