/*
 * Builds an ExoPlayer from the application Context and the AudioAttributes binding by calling
 * provideExoPlayer on the stored MediaServiceModule. In this document it sits between the
 * AudioAttributes factory, whose type it consumes, and the Player factory, which takes its output.
 * Each get() resolves the context first, then the attributes, and asks the module for a new
 * player. ServiceScoped is recorded, but this class keeps no instance.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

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
public final class MediaServiceModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  public final MediaServiceModule module;

  public final Provider<Context> contextProvider;

  // Carries the same AudioAttributes type that the AudioAttributes factory produces; it is handed
  // to provideExoPlayer unchanged.
  public final Provider<AudioAttributes> attributesProvider;

  public MediaServiceModule_ProvideExoPlayerFactory(MediaServiceModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> attributesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.attributesProvider = attributesProvider;
  }

  @Override
  public ExoPlayer get() {
    // If either provider throws while resolving, provideExoPlayer is never reached.
    return provideExoPlayer(module, contextProvider.get(), attributesProvider.get());
  }

  public static MediaServiceModule_ProvideExoPlayerFactory create(MediaServiceModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> attributesProvider) {
    return new MediaServiceModule_ProvideExoPlayerFactory(module, contextProvider, attributesProvider);
  }

  public static ExoPlayer provideExoPlayer(MediaServiceModule module, Context context,
      AudioAttributes attributes) {
    return Preconditions.checkNotNullFromProvides(module.provideExoPlayer(context, attributes));
  }
}
