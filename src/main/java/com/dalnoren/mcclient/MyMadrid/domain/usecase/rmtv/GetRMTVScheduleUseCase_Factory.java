/*
 * Supplies GetRMTVScheduleUseCase objects for dependency injection: get takes an RMTVRepository
 * from the stored provider and passes it to newInstance, which calls the constructor; create wraps
 * a provider into this factory.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.rmtv;

import com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRMTVScheduleUseCase_Factory implements Factory<GetRMTVScheduleUseCase> {
  public final Provider<RMTVRepository> repositoryProvider;

  public GetRMTVScheduleUseCase_Factory(Provider<RMTVRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRMTVScheduleUseCase get() {
    // Unscoped binding: every call resolves the repository again and constructs a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetRMTVScheduleUseCase_Factory create(Provider<RMTVRepository> repositoryProvider) {
    return new GetRMTVScheduleUseCase_Factory(repositoryProvider);
  }

  public static GetRMTVScheduleUseCase newInstance(RMTVRepository repository) {
    return new GetRMTVScheduleUseCase(repository);
  }
}
