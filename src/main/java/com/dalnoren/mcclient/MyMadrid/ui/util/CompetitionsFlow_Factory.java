/*
 * Supplies CompetitionsFlow objects built around a GetCompetitionsUseCase taken from a single
 * provider. The ViewModelScoped metadata ties the intended lifetime to a view model component, but
 * get() stores nothing and builds a new CompetitionsFlow on each call. newInstance is the direct
 * route when the use case is already at hand.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class CompetitionsFlow_Factory implements Factory<CompetitionsFlow> {
  public final Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;

  public CompetitionsFlow_Factory(
      Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
    this.getCompetitionsUseCaseProvider = getCompetitionsUseCaseProvider;
  }

  @Override
  public CompetitionsFlow get() {
    return newInstance(getCompetitionsUseCaseProvider.get());
  }

  public static CompetitionsFlow_Factory create(
      Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
    return new CompetitionsFlow_Factory(getCompetitionsUseCaseProvider);
  }

  public static CompetitionsFlow newInstance(GetCompetitionsUseCase getCompetitionsUseCase) {
    return new CompetitionsFlow(getCompetitionsUseCase);
  }
}
