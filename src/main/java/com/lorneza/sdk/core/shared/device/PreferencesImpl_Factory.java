/*
 * Dagger factory that builds a new PreferencesImpl around a SharedPreferences taken from its
 * provider on each get call; create only stores the provider and resolves nothing.
 */
package com.lorneza.sdk.core.shared.device;

import android.content.SharedPreferences;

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
public final class PreferencesImpl_Factory implements Factory<PreferencesImpl> {
  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static PreferencesImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesImpl_Factory(preferencesProvider);
  }

  // Static so a caller that already holds a SharedPreferences can build a PreferencesImpl
  // directly, with no provider involved.
  public static PreferencesImpl newInstance(SharedPreferences preferences) {
    return new PreferencesImpl(preferences);
  }
}
