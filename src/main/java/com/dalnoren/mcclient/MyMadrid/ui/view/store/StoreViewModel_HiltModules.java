/*
 * Registers StoreViewModel with Hilt's view-model map through two modules. KeyModule, installed in
 * the activity-retained component, contributes a true flag keyed by the StoreViewModel class to
 * the key set. BindsModule, installed in the view-model component, maps the same class key to the
 * concrete instance as a ViewModel.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store;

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
    topLevelClass = StoreViewModel.class
)
public final class StoreViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @LazyClassKey(StoreViewModel.class)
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
    @LazyClassKey(StoreViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(StoreViewModel vm);
  }
}
