/*
 * Registers ExperienceViewModel with Hilt under its class as the key. BindsModule puts the view
 * model into the ViewModelComponent's view-model map. KeyModule puts true under the same key into
 * the ActivityRetainedComponent's key set, which marks the class as a Hilt view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ExperienceViewModel.class
)
public final class ExperienceViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ExperienceViewModel.class)
    public abstract ViewModel binds(ExperienceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ExperienceViewModel.class)
    public static boolean provide() {
      // Only the key registers the view model; the value is always true.
      return true;
    }
  }
}
