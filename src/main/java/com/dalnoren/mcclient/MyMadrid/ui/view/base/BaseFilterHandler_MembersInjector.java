/*
 * Sets the preferences field on an already-built BaseFilterHandler. The injector keeps a Provider
 * of Preferences, and each injectMembers call asks that provider for a value and passes it to the
 * static injectPreferences, which writes the field directly.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.base;

import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseFilterHandler_MembersInjector implements MembersInjector<BaseFilterHandler> {
  public final Provider<Preferences> preferencesProvider;

  public BaseFilterHandler_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseFilterHandler> create(
      Provider<Preferences> preferencesProvider) {
    return new BaseFilterHandler_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseFilterHandler instance) {
    // Provider.get runs on every injectMembers call, so whether two handlers share one Preferences
    // object depends on how the provider's binding is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler.preferences")
  public static void injectPreferences(BaseFilterHandler instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
