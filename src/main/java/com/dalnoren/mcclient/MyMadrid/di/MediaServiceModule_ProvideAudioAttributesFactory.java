/*
 * Supplies AudioAttributes from the stored MediaServiceModule with no other inputs, and checks the
 * result for null. In this document that type is what the ExoPlayer factory takes in. The recorded
 * scope is ServiceScoped rather than Singleton, which ties the binding to a service component
 * instead of the application.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MediaServiceModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  public final MediaServiceModule module;

  public MediaServiceModule_ProvideAudioAttributesFactory(MediaServiceModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    // No provider is resolved; the module is the only dependency.
    return provideAudioAttributes(module);
  }

  public static MediaServiceModule_ProvideAudioAttributesFactory create(MediaServiceModule module) {
    return new MediaServiceModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(MediaServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioAttributes());
  }
}
