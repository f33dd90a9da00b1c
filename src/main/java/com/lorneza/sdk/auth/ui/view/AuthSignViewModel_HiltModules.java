/*
 * Registers AuthSignViewModel with Hilt's view model lookup: BindsModule, in the view model
 * component, maps its class key to the constructed view model under HiltViewModelMap, while
 * KeyModule, in the activity-retained component, adds the same class key to the
 * HiltViewModelMap.KeySet map.
 */
package com.lorneza.sdk.auth.ui.view;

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
    topLevelClass = AuthSignViewModel.class
)
public final class AuthSignViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AuthSignViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthSignViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AuthSignViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true, so entries in the key set differ only by their class key.
      return true;
    }
  }
}
