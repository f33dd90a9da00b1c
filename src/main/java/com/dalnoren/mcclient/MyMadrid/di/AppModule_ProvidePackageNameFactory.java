/*
 * Produces the package-name String from the application Context through
 * AppModule.INSTANCE.providePackageName. As with any String binding, injection points need the
 * matching Named qualifier from the metadata.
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
public final class AppModule_ProvidePackageNameFactory implements Factory<String> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvidePackageNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The context is read from its provider on every call.
    return providePackageName(contextProvider.get());
  }

  public static AppModule_ProvidePackageNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageNameFactory(contextProvider);
  }

  public static String providePackageName(Context context) {
    // A null name from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePackageName(context));
  }
}
