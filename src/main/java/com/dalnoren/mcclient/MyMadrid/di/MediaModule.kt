/*
 * Builds the application-wide media controller chain. A SessionToken is aimed at MediaService, a
 * MediaController connects asynchronously through that token, and a MediaServiceHandler receives
 * the pending controller future together with the main dispatcher. Because each is a singleton,
 * the whole app shares one controller connection.
 */
package com.dalnoren.mcclient.MyMadrid.di

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandler
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandlerImpl
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class MediaModule {

    /**
     * The token names MediaService as a component, so the controller connects to the session that
     * service exposes.
     */
    @Provides
    @Singleton
    fun provideSessionToken(@ApplicationContext context: Context) = SessionToken(
        context,
        ComponentName(context, MediaService::class.java)
    )

    @Provides
    @Singleton
    fun provideMediaControllerFuture(
        @ApplicationContext context: Context,
        sessionToken: SessionToken
    ): ListenableFuture<MediaController> {

        // buildAsync starts connecting and returns at once. The future completes when the
        // connection succeeds or fails, so consumers must wait on it rather than expect a ready
        // controller.
        return MediaController.Builder(
            context,
            sessionToken
        ).buildAsync()

    }

    @Provides
    @Singleton
    fun provideServiceHandler(
        @MainDispatcher mainDispatcher: CoroutineDispatcher,
        mediaControllerFuture: ListenableFuture<MediaController>
    ): MediaServiceHandler =
        MediaServiceHandlerImpl(
            mainDispatcher,
            mediaControllerFuture
        )

}
