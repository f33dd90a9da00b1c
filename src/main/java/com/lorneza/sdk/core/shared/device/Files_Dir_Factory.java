/*
 * Dagger factory that wraps the FilesImpl from its provider in a new Files.Dir on every get call;
 * whether successive calls share one FilesImpl depends on how that provider is bound, not on this
 * class.
 */
package com.lorneza.sdk.core.shared.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Files_Dir_Factory implements Factory<Files.Dir> {
  public final Provider<FilesImpl> implProvider;

  public Files_Dir_Factory(Provider<FilesImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public Files.Dir get() {
    return newInstance(implProvider.get());
  }

  public static Files_Dir_Factory create(Provider<FilesImpl> implProvider) {
    return new Files_Dir_Factory(implProvider);
  }

  public static Files.Dir newInstance(FilesImpl impl) {
    return new Files.Dir(impl);
  }
}
