/*
 * Registers TodayViewModel with Hilt's view-model map through two modules. KeyModule, in the
 * activity-retained component, adds a true flag keyed by the TodayViewModel class to the key set.
 * BindsModule, in the view-model component, maps the same class key to the concrete instance
 * exposed as a ViewModel.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TodayViewModel.class
)
public final class TodayViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @LazyClassKey(TodayViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @LazyClassKey(TodayViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(TodayViewModel vm);
  }
}
