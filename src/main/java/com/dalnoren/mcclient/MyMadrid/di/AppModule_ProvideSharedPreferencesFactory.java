/*
 * Obtains SharedPreferences from the core SDK preferences manager through
 * AppModule.INSTANCE.provideSharedPreferences, so the preferences come from that manager rather
 * than directly from a Context. The metadata lists no qualifier, so this is the unqualified
 * SharedPreferences binding.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.SharedPreferences;

import com.lorneza.sdk.core.RMCoreSdkPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<RMCoreSdkPreferencesManager> managerProvider;

  public AppModule_ProvideSharedPreferencesFactory(
      Provider<RMCoreSdkPreferencesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SharedPreferences get() {
    // The manager is read from its provider on each call and passed to the static method.
    return provideSharedPreferences(managerProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(
      Provider<RMCoreSdkPreferencesManager> managerProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(managerProvider);
  }

  public static SharedPreferences provideSharedPreferences(RMCoreSdkPreferencesManager manager) {
    // A null preferences object from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferences(manager));
  }
}
