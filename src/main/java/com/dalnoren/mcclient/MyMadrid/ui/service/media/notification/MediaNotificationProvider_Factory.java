/*
 * Builds MediaNotificationProvider objects from a dispatcher qualified as MainDispatcher, the
 * application Context and a dispatcher qualified as IODispatcher, each taken from its own
 * provider. Both dispatchers share the type CoroutineDispatcher and are told apart only by their
 * qualifiers, so swapping their positions here would still compile but would hand each dispatcher
 * to the wrong parameter. The ServiceScoped metadata ties the intended lifetime to a service
 * component, but get() caches nothing and builds a new provider object on each call.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({
    "com.lorneza.sdk.core.di.qualifiers.MainDispatcher",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.lorneza.sdk.core.di.qualifiers.IODispatcher"
})
@DaggerGenerated
public final class MediaNotificationProvider_Factory implements Factory<MediaNotificationProvider> {
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MediaNotificationProvider_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MediaNotificationProvider get() {
    // The arguments go in as main dispatcher, context, then IO dispatcher, matching newInstance
    // and the constructor position for position.
    return newInstance(mainDispatcherProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static MediaNotificationProvider_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MediaNotificationProvider_Factory(mainDispatcherProvider, contextProvider, ioDispatcherProvider);
  }

  public static MediaNotificationProvider newInstance(CoroutineDispatcher mainDispatcher,
      Context context, CoroutineDispatcher ioDispatcher) {
    return new MediaNotificationProvider(mainDispatcher, context, ioDispatcher);
  }
}
