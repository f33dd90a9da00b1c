/*
 * Sets the preferences field that ExperienceFilterHandler inherits from BaseFilterHandler, on a
 * handler that already exists, exactly as ExperienceFilterHandler_Factory does after construction.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience;

import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperienceFilterHandler_MembersInjector implements MembersInjector<ExperienceFilterHandler> {
  public final Provider<Preferences> preferencesProvider;

  public ExperienceFilterHandler_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ExperienceFilterHandler> create(
      Provider<Preferences> preferencesProvider) {
    return new ExperienceFilterHandler_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ExperienceFilterHandler instance) {
    // The provider is called on every injection, so each handler receives whatever Preferences
    // object that provider returns at the time of the call.
    BaseFilterHandler_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
