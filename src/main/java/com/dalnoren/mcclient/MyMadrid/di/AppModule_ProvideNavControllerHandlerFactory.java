/*
 * Supplies the NavController by passing the auth SDK, the EventBus and an optional NavController
 * to AppModule.INSTANCE.provideNavControllerHandler. get reads all three providers on each call
 * and forwards them to the static method, which rejects a null result. The metadata names an
 * auth-SDK qualifier and a test-nav-controller qualifier. The choice between building a controller
 * and using the optional one is made in the module, not here.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.lorneza.sdk.auth.di.qualifiers.AuthSdk",
    "com.dalnoren.mcclient.MyMadrid.di.qualifiers.TestNavController"
})
@DaggerGenerated
public final class AppModule_ProvideNavControllerHandlerFactory implements Factory<NavController> {
  public final Provider<RMAuthSDK> sdkProvider;

  public final Provider<EventBus> busProvider;

  // The Optional may be empty; an empty value is still a non-null Optional object handed to the
  // module.
  public final Provider<Optional<NavController>> optionalProvider;

  public AppModule_ProvideNavControllerHandlerFactory(Provider<RMAuthSDK> sdkProvider,
      Provider<EventBus> busProvider, Provider<Optional<NavController>> optionalProvider) {
    this.sdkProvider = sdkProvider;
    this.busProvider = busProvider;
    this.optionalProvider = optionalProvider;
  }

  @Override
  public NavController get() {
    return provideNavControllerHandler(sdkProvider.get(), busProvider.get(), optionalProvider.get());
  }

  public static AppModule_ProvideNavControllerHandlerFactory create(Provider<RMAuthSDK> sdkProvider,
      Provider<EventBus> busProvider, Provider<Optional<NavController>> optionalProvider) {
    return new AppModule_ProvideNavControllerHandlerFactory(sdkProvider, busProvider, optionalProvider);
  }

  public static NavController provideNavControllerHandler(RMAuthSDK sdk, EventBus bus,
      Optional<NavController> optional) {
    // Argument order follows the module method's parameters: SDK, bus, then optional.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavControllerHandler(sdk, bus, optional));
  }
}
