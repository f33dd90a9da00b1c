/*
 * Registers RootViewModel with Hilt's view-model lookup in two matching halves. BindsModule,
 * installed in the ViewModelComponent, binds the concrete instance into a map keyed by the
 * RootViewModel class. KeyModule, installed in the ActivityRetainedComponent, puts a true flag
 * under the same class key into the key set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root;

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
    topLevelClass = RootViewModel.class
)
public final class RootViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This entry supplies the instance, and the KeyModule entry below marks the class as present
     * in the key set. Both key on RootViewModel.class, so they must change together.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RootViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RootViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RootViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Does nothing, only exists to ensure the RootViewModel is part of the keyset.
      return true;
    }
  }
}
