/*
 * Builds RankFilterHandler objects for Dagger. get() makes a bare handler with newInstance(), then
 * sets its Preferences through the base filter handler's member injector, pulling a value from the
 * provider on every call. create() only wraps the provider. The scope metadata marks the binding
 * as ViewModel-scoped, so the generated component decides how long an instance is reused.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter;

import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RankFilterHandler_Factory implements Factory<RankFilterHandler> {
  public final Provider<Preferences> preferencesProvider;

  public RankFilterHandler_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RankFilterHandler get() {
    RankFilterHandler instance = newInstance();
    // Preferences arrive only after the no-argument constructor returns, so the handler's
    // constructor cannot use them.
    BaseFilterHandler_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static RankFilterHandler_Factory create(Provider<Preferences> preferencesProvider) {
    return new RankFilterHandler_Factory(preferencesProvider);
  }

  /**
   * The handler returned here has no Preferences yet; callers that bypass get() must inject it
   * themselves.
   */
  public static RankFilterHandler newInstance() {
    return new RankFilterHandler();
  }
}
