/*
 * Dagger factory that builds a FilesImpl from four providers: two strings, a Resources and a Json
 * instance. Each get call reads every provider once and builds a fresh FilesImpl through
 * newInstance, and the factory itself caches nothing between calls.
 */
package com.lorneza.sdk.core.shared.device;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * The javax.inject.Named qualifier metadata means the two String providers are bound by name, and
 * only their constructor position decides which string becomes name and which becomes dir.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesImpl_Factory implements Factory<FilesImpl> {
  public final Provider<String> nameProvider;

  public final Provider<String> dirProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<Json> jsonProvider;

  public FilesImpl_Factory(Provider<String> nameProvider, Provider<String> dirProvider,
      Provider<Resources> resourcesProvider, Provider<Json> jsonProvider) {
    this.nameProvider = nameProvider;
    this.dirProvider = dirProvider;
    this.resourcesProvider = resourcesProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public FilesImpl get() {
    // Arguments go to newInstance in constructor order, so swapping nameProvider and dirProvider,
    // both Provider<String>, would still compile but pass each string into the wrong slot.
    return newInstance(nameProvider.get(), dirProvider.get(), resourcesProvider.get(), jsonProvider.get());
  }

  public static FilesImpl_Factory create(Provider<String> nameProvider,
      Provider<String> dirProvider, Provider<Resources> resourcesProvider,
      Provider<Json> jsonProvider) {
    return new FilesImpl_Factory(nameProvider, dirProvider, resourcesProvider, jsonProvider);
  }

  public static FilesImpl newInstance(String name, String dir, Resources resources, Json json) {
    return new FilesImpl(name, dir, resources, json);
  }
}
