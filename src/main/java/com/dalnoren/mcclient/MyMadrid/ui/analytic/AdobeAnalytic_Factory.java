/*
 * Supplies the analytic object of this file's type, built from an RMAuthSDK and an AccountUtils.
 * get pulls one value from each provider and passes both to newInstance, which only calls the
 * constructor. The metadata above records a Singleton scope and an AuthSdk qualifier, but this
 * factory caches nothing, so each get call builds a new object.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@DaggerGenerated
public final class AdobeAnalytic_Factory implements Factory<AdobeAnalytic> {
  public final Provider<RMAuthSDK> rmAuthSdkProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public AdobeAnalytic_Factory(Provider<RMAuthSDK> rmAuthSdkProvider,
      Provider<AccountUtils> accountUtilsProvider) {
    this.rmAuthSdkProvider = rmAuthSdkProvider;
    this.accountUtilsProvider = accountUtilsProvider;
  }

  /**
   * Arguments are fetched in constructor order, auth SDK first, so if its provider throws, the
   * account utilities are never requested.
   */
  @Override
  public AdobeAnalytic get() {
    return newInstance(rmAuthSdkProvider.get(), accountUtilsProvider.get());
  }

  public static AdobeAnalytic_Factory create(Provider<RMAuthSDK> rmAuthSdkProvider,
      Provider<AccountUtils> accountUtilsProvider) {
    return new AdobeAnalytic_Factory(rmAuthSdkProvider, accountUtilsProvider);
  }

  public static AdobeAnalytic newInstance(RMAuthSDK rmAuthSdk, AccountUtils accountUtils) {
    return new AdobeAnalytic(rmAuthSdk, accountUtils);
  }
}
