/*
 * Builds StoreHelper objects for injection: the factory keeps a provider for the auth SDK and
 * passes the SDK it yields into the StoreHelper constructor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store;

import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@DaggerGenerated
public final class StoreHelper_Factory implements Factory<StoreHelper> {
  public final Provider<RMAuthSDK> sdkProvider;

  public StoreHelper_Factory(Provider<RMAuthSDK> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public StoreHelper get() {
    // Calls sdkProvider.get() on every request, so whether helpers share one SDK object depends
    // only on how that provider is scoped.
    return newInstance(sdkProvider.get());
  }

  public static StoreHelper_Factory create(Provider<RMAuthSDK> sdkProvider) {
    return new StoreHelper_Factory(sdkProvider);
  }

  public static StoreHelper newInstance(RMAuthSDK sdk) {
    return new StoreHelper(sdk);
  }
}
