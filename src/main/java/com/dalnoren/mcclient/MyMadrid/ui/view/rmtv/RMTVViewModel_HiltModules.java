/*
 * Registers RMTVViewModel with Hilt's view-model lookup in two matching halves. BindsModule,
 * installed in the ViewModelComponent, binds the concrete instance into a map keyed by the
 * RMTVViewModel class. KeyModule, installed in the ActivityRetainedComponent, puts a true flag
 * under the same class key into the key set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv;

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
    topLevelClass = RMTVViewModel.class
)
public final class RMTVViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This entry supplies the instance, while the KeyModule entry below marks the class as present
     * in the key set. Both use RMTVViewModel.class as the key, so changing one without the other
     * breaks the pairing.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RMTVViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RMTVViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RMTVViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Does nothing, only exists to ensure the RMTVViewModel is part of the keyset.
      return true;
    }
  }
}
