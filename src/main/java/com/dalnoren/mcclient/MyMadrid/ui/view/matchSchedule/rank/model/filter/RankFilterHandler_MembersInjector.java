/*
 * Sets the Preferences member of a RankFilterHandler that was built elsewhere, through the same
 * base-class injector call the factory's get() uses. Every injectMembers call asks the provider
 * again, so whether instances share one Preferences object depends on how that provider is bound.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter;

import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RankFilterHandler_MembersInjector implements MembersInjector<RankFilterHandler> {
  public final Provider<Preferences> preferencesProvider;

  public RankFilterHandler_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only wraps the provider; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<RankFilterHandler> create(Provider<Preferences> preferencesProvider) {
    return new RankFilterHandler_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RankFilterHandler instance) {
    BaseFilterHandler_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
