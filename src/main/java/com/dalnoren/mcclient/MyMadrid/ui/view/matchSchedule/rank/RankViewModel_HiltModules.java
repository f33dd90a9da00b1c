/*
 * Registers RankViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * installed in the view-model component, puts the instance into the map of view models keyed by
 * its class. KeyModule, installed in the activity-retained component, adds the same class key to
 * the key set. Both entries use RankViewModel.class as their key, so a change to one must be
 * matched in the other.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank;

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
    topLevelClass = RankViewModel.class
)
public final class RankViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(RankViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(RankViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
