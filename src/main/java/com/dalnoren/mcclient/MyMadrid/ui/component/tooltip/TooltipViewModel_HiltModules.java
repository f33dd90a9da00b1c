/*
 * Registers TooltipViewModel with Hilt under its class as the key: KeyModule adds that key to the
 * key set in the activity-retained component, and BindsModule maps the same key to the instance,
 * typed as ViewModel, in the view-model component.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip;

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

@OriginatingElement(topLevelClass = TooltipViewModel.class)
public final class TooltipViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TooltipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only the value of the map entry; its class key is what the key set
      // records.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TooltipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TooltipViewModel viewModel);
  }
}
