/*
 * Exposes the ExoPlayer binding under the wider Player type by passing it to providePlayer on the
 * stored MediaServiceModule. In this document the MediaSession factory consumes that Player type.
 * Each get() resolves the ExoPlayer again and asks the module anew.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaServiceModule_ProvidePlayerFactory implements Factory<Player> {
  public final MediaServiceModule module;

  // ExoPlayer is a subtype of Player, so the module can hand this object back under the wider
  // type.
  public final Provider<ExoPlayer> exoPlayerProvider;

  public MediaServiceModule_ProvidePlayerFactory(MediaServiceModule module,
      Provider<ExoPlayer> exoPlayerProvider) {
    this.module = module;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public Player get() {
    return providePlayer(module, exoPlayerProvider.get());
  }

  public static MediaServiceModule_ProvidePlayerFactory create(MediaServiceModule module,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new MediaServiceModule_ProvidePlayerFactory(module, exoPlayerProvider);
  }

  public static Player providePlayer(MediaServiceModule module, ExoPlayer exoPlayer) {
    // A null from the module becomes an exception here instead of reaching MediaSession creation.
    return Preconditions.checkNotNullFromProvides(module.providePlayer(exoPlayer));
  }
}
