/*
 * Registers ThemeViewModel with Hilt's view model lookup through two modules sharing one class
 * key. BindsModule, in ViewModelComponent, adds the view model to the map of ViewModel bindings;
 * KeyModule, in ActivityRetainedComponent, adds the class to a key set with the value true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme;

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
    topLevelClass = ThemeViewModel.class
)
public final class ThemeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract and never called: the binding only exposes ThemeViewModel as a ViewModel map entry
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ThemeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThemeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ThemeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant, so the entry says nothing beyond the presence of its key.
      return true;
    }
  }
}
