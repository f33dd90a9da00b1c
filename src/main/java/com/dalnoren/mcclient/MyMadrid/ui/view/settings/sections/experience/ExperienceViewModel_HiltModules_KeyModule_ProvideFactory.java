/*
 * Factory for KeyModule.provide(): get() boxes that method's true result as a Boolean, and
 * create() returns a shared instance, because the factory has no fields.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience;

import experience.BooleanFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExperienceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same holder INSTANCE is returned on every call, so no new factory is allocated.
    return BooleanFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExperienceViewModel_HiltModules.KeyModule.provide();
  }
}
