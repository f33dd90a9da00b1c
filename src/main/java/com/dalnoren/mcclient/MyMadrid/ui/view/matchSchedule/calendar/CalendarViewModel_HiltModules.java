/*
 * Registers CalendarViewModel with Hilt's view-model map in two halves. BindsModule, installed in
 * the view-model component, puts the instance into the ViewModel map under its class key.
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar;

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
    topLevelClass = CalendarViewModel.class
)
public final class CalendarViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes CalendarViewModel as a ViewModel value under its class key. The method is abstract
     * because only the binding is declared.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * provide() returns true in every case, so the entry carries no information beyond its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
