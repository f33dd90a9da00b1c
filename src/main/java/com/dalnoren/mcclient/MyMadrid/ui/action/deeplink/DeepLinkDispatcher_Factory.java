/*
 * Creates DeepLinkDispatcher instances from a NavController and a SiteListConfigurationProvider. A
 * component obtains the factory through create with two providers. Each get call asks both
 * providers for a value and passes them, navController first, to newInstance, which calls the
 * constructor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.deeplink;

import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation is only recorded here; get caches nothing and builds a new dispatcher on
 * every call, so keeping a single instance is up to whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeepLinkDispatcher_Factory implements Factory<DeepLinkDispatcher> {
  public final Provider<NavController> navControllerProvider;

  public final Provider<SiteListConfigurationProvider> siteListConfigurationProviderProvider;

  public DeepLinkDispatcher_Factory(Provider<NavController> navControllerProvider,
      Provider<SiteListConfigurationProvider> siteListConfigurationProviderProvider) {
    this.navControllerProvider = navControllerProvider;
    this.siteListConfigurationProviderProvider = siteListConfigurationProviderProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    return newInstance(navControllerProvider.get(), siteListConfigurationProviderProvider.get());
  }

  public static DeepLinkDispatcher_Factory create(
      Provider<NavController> navControllerProvider,
      Provider<SiteListConfigurationProvider> siteListConfigurationProviderProvider) {
    return new DeepLinkDispatcher_Factory(navControllerProvider, siteListConfigurationProviderProvider);
  }

  // A component that already holds both values can call this directly and skip the providers, as
  // provideRadioAnalyticTracker does with its own factory.
  public static DeepLinkDispatcher newInstance(NavController navController,
      SiteListConfigurationProvider siteListConfigurationProvider) {
    return new DeepLinkDispatcher(navController, siteListConfigurationProvider);
  }
}
