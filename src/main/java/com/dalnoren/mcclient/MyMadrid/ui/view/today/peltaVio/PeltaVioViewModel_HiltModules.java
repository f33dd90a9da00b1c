/*
 * Registers PeltaVioViewModel with Hilt's view model map. BindsModule, installed in the view model
 * component, binds the concrete view model to ViewModel under its class key. KeyModule, installed
 * in the activity-retained component, adds the same class key to the key set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio;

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
    topLevelClass = PeltaVioViewModel.class
)
public final class PeltaVioViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PeltaVioViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PeltaVioViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PeltaVioViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean acts only as a marker; the presence of the class key in the key set is what
      // counts.
      return true;
    }
  }
}
