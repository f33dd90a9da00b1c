/*
 * Fills in the field-injected dependency of a CalendarFilterHandler that already exists.
 * injectMembers fetches a Preferences value from the held provider and hands it to the base filter
 * handler's injector, which sets it on the instance. This is the same second step that the
 * factory's get() performs after construction.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter;

import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CalendarFilterHandler_MembersInjector implements MembersInjector<CalendarFilterHandler> {
  public final Provider<Preferences> preferencesProvider;

  public CalendarFilterHandler_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CalendarFilterHandler> create(
      Provider<Preferences> preferencesProvider) {
    return new CalendarFilterHandler_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CalendarFilterHandler instance) {
    // The provider is read on each injection, not cached, so injecting the same handler twice asks
    // the provider twice.
    BaseFilterHandler_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
