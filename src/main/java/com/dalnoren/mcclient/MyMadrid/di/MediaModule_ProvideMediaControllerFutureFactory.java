/*
 * Provides a Guava ListenableFuture of a media3 MediaController, built by a MediaModule instance
 * from the application Context and a SessionToken. Unlike factories that reach their module
 * through a static INSTANCE, this one needs the module object itself, so create must receive it
 * along with the two providers. get resolves the context and then the session token before
 * delegating to the static provideMediaControllerFuture. The factory caches nothing; Singleton
 * reuse of the future depends on the component that wraps it.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaModule_ProvideMediaControllerFutureFactory implements Factory<ListenableFuture<MediaController>> {
  /**
   * Fixed at construction and reused for every call, while the other two inputs are resolved per
   * call.
   */
  public final MediaModule module;

  /**
   * Bound under the ApplicationContext qualifier recorded in the annotation.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SessionToken> sessionTokenProvider;

  public MediaModule_ProvideMediaControllerFutureFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<SessionToken> sessionTokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionTokenProvider = sessionTokenProvider;
  }

  @Override
  public ListenableFuture<MediaController> get() {
    // Each call asks the module for a new future. Callers that must share one controller rely on
    // the component's scoping, not on this factory.
    return provideMediaControllerFuture(module, contextProvider.get(), sessionTokenProvider.get());
  }

  public static MediaModule_ProvideMediaControllerFutureFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<SessionToken> sessionTokenProvider) {
    return new MediaModule_ProvideMediaControllerFutureFactory(module, contextProvider, sessionTokenProvider);
  }

  public static ListenableFuture<MediaController> provideMediaControllerFuture(MediaModule instance,
      Context context, SessionToken sessionToken) {
    // The module method is called on the passed instance, and a null future throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaControllerFuture(context, sessionToken));
  }
}
