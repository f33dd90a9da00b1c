/*
 * Creates a media3 SessionToken from the application Context by calling provideSessionToken on the
 * stored MediaModule instance and checking that the result is non-null. Each get() resolves the
 * context and asks the module again; nothing is cached in this class.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import androidx.media3.session.SessionToken;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaModule_ProvideSessionTokenFactory implements Factory<SessionToken> {
  // This is the same MediaModule instance the caller passes to create(). It is used by every call
  // and must not be null, since get() calls a method on it.
  public final MediaModule module;

  public final Provider<Context> contextProvider;

  public MediaModule_ProvideSessionTokenFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionToken get() {
    return provideSessionToken(module, contextProvider.get());
  }

  public static MediaModule_ProvideSessionTokenFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideSessionTokenFactory(module, contextProvider);
  }

  public static SessionToken provideSessionToken(MediaModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionToken(context));
  }
}
