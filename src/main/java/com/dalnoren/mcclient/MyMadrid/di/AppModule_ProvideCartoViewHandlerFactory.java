/*
 * Builds a CartoViewHandler from the RemoteConfiguration by calling
 * AppModule.INSTANCE.provideCartoViewHandler. Callers either use create, which wraps a
 * configuration provider, or call the static provideCartoViewHandler directly with a configuration
 * they already hold.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;
import com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCartoViewHandlerFactory implements Factory<CartoViewHandler> {
  public final Provider<RemoteConfiguration> configurationProvider;

  public AppModule_ProvideCartoViewHandlerFactory(Provider<RemoteConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CartoViewHandler get() {
    // Each call reads the configuration from its provider and builds through the module; no
    // handler is held between calls.
    return provideCartoViewHandler(configurationProvider.get());
  }

  public static AppModule_ProvideCartoViewHandlerFactory create(
      Provider<RemoteConfiguration> configurationProvider) {
    return new AppModule_ProvideCartoViewHandlerFactory(configurationProvider);
  }

  public static CartoViewHandler provideCartoViewHandler(RemoteConfiguration configuration) {
    // A null handler from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCartoViewHandler(configuration));
  }
}
