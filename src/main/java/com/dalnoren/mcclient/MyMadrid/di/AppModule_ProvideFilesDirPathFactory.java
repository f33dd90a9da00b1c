/*
 * Produces a String from the application Context through AppModule.INSTANCE.provideFilesDirPath.
 * Because the bound type is a plain String, injection points need the matching Named qualifier
 * listed in the metadata to receive this value.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideFilesDirPathFactory implements Factory<String> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideFilesDirPathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A new context is read from the provider on each call.
    return provideFilesDirPath(contextProvider.get());
  }

  public static AppModule_ProvideFilesDirPathFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFilesDirPathFactory(contextProvider);
  }

  public static String provideFilesDirPath(Context context) {
    // The module computes the string each time; a null result is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFilesDirPath(context));
  }
}
