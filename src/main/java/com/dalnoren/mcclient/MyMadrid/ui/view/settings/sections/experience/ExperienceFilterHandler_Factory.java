/*
 * Builds ExperienceFilterHandler objects. get() calls the no-argument constructor, then sets the
 * inherited preferences field through BaseFilterHandler_MembersInjector with a Preferences object
 * fetched at once. This class caches nothing, so each get() yields a new handler.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience;

import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperienceFilterHandler_Factory implements Factory<ExperienceFilterHandler> {
  public final Provider<Preferences> preferencesProvider;

  public ExperienceFilterHandler_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExperienceFilterHandler get() {
    ExperienceFilterHandler instance = newInstance();
    // Unlike the Lazy fields of the settings view models, Preferences is resolved eagerly, but
    // only after the constructor returns, so the constructor cannot read it.
    BaseFilterHandler_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static ExperienceFilterHandler_Factory create(Provider<Preferences> preferencesProvider) {
    return new ExperienceFilterHandler_Factory(preferencesProvider);
  }

  public static ExperienceFilterHandler newInstance() {
    return new ExperienceFilterHandler();
  }
}
