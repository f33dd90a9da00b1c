/*
 * Builds the MediaServiceHandler from the MainDispatcher-qualified coroutine dispatcher and a
 * pending MediaController future by calling provideServiceHandler on the MediaModule instance
 * given at construction. Unlike the Evrato and Network factories, the module here is an object
 * passed in and kept in a field, so create() needs it as an extra argument. Each get() resolves
 * the dispatcher first, then the future, and builds a new handler.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaModule_ProvideServiceHandlerFactory implements Factory<MediaServiceHandler> {
  // Shared by every get(); it must be non-null, because get() calls a method on it.
  public final MediaModule module;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  // The future is passed on as is; nothing here waits for it, so the handler may receive it before
  // the MediaController is ready.
  public final Provider<ListenableFuture<MediaController>> futureProvider;

  public MediaModule_ProvideServiceHandlerFactory(MediaModule module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ListenableFuture<MediaController>> futureProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.futureProvider = futureProvider;
  }

  @Override
  public MediaServiceHandler get() {
    return provideServiceHandler(module, dispatcherProvider.get(), futureProvider.get());
  }

  public static MediaModule_ProvideServiceHandlerFactory create(MediaModule module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ListenableFuture<MediaController>> futureProvider) {
    return new MediaModule_ProvideServiceHandlerFactory(module, dispatcherProvider, futureProvider);
  }

  public static MediaServiceHandler provideServiceHandler(MediaModule module,
      CoroutineDispatcher dispatcher, ListenableFuture<MediaController> future) {
    // If the module returns null, the precondition check throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideServiceHandler(dispatcher, future));
  }
}
