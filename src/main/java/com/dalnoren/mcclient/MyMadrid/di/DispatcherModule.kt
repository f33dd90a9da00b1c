/*
 * Supplies the coroutine dispatchers that other classes receive through the @IODispatcher and
 * @MainDispatcher qualifiers, so they need not reference Dispatchers directly.
 */
package com.dalnoren.mcclient.MyMadrid.di

import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    @Provides
    @Singleton
    @IODispatcher
    fun provideIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher {
        // Dispatchers.Main runs work on the Android main thread.
        return Dispatchers.Main
    }

}
