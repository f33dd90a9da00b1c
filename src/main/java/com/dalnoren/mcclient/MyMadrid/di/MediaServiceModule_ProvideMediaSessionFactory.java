/*
 * Creates the MediaSession from the application Context and the Named-qualified Player by calling
 * provideMediaSession on the stored MediaServiceModule. It ends the chain in this document that
 * runs from AudioAttributes to ExoPlayer to Player to MediaSession, where each step takes the
 * previous step's type. Each get() resolves the context, then the player, and asks the module for
 * a new session.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({
  "javax.inject.Named",
  "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaServiceModule_ProvideMediaSessionFactory implements Factory<MediaSession> {
  public final MediaServiceModule module;

  public final Provider<Context> contextProvider;

  // The player is resolved after the context. A failure while building it therefore surfaces as an
  // exception from this factory's get(), before provideMediaSession runs.
  public final Provider<Player> playerProvider;

  public MediaServiceModule_ProvideMediaSessionFactory(MediaServiceModule module,
      Provider<Context> contextProvider, Provider<Player> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaSession get() {
    return provideMediaSession(module, contextProvider.get(), playerProvider.get());
  }

  public static MediaServiceModule_ProvideMediaSessionFactory create(MediaServiceModule module,
      Provider<Context> contextProvider, Provider<Player> playerProvider) {
    return new MediaServiceModule_ProvideMediaSessionFactory(module, contextProvider, playerProvider);
  }

  public static MediaSession provideMediaSession(MediaServiceModule module, Context context,
      Player player) {
    // If the module returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideMediaSession(context, player));
  }
}
