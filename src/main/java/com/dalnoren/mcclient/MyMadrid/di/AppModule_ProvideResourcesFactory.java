/*
 * Obtains Android Resources from the application Context through
 * AppModule.INSTANCE.provideResources, so injected code gets resources without holding a Context
 * itself.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Each get reads the context and asks the module; nothing is kept between calls.
    return provideResources(contextProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // A null Resources object from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResources(context));
  }
}
