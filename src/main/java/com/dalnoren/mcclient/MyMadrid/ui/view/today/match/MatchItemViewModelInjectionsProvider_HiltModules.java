/*
 * Registers MatchItemViewModelInjectionsProvider with Hilt through two map contributions keyed by
 * its class. KeyModule, in the activity-retained component, adds a key-set marker. BindsModule, in
 * the view-model component, binds the class as a ViewModel so it can be looked up by that key.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match;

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
    topLevelClass = MatchItemViewModelInjectionsProvider.class
)
public final class MatchItemViewModelInjectionsProvider_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MatchItemViewModelInjectionsProvider.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the presence of the class key in the key set is what registers the
      // view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MatchItemViewModelInjectionsProvider.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MatchItemViewModelInjectionsProvider vm);
  }
}
