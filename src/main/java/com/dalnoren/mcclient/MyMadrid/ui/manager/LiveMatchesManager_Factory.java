/*
 * Builds the LiveMatchesManager for Dagger by reading one provider per constructor argument and
 * passing the results to newInstance, which just calls the constructor. Six dependencies are
 * fetched at once on each get(), while the emulator configuration provider alone is passed as a
 * Lazy so it is resolved on first use. create only stores the seven providers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.manager;

import androidx.work.WorkManager;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCase;
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager;
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.lorneza.sdk.core.ui.events.EventBus;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata marks LiveMatchesManager as Singleton-scoped and records that an IODispatcher
 * qualifier is used, but this class applies no scope: each get() builds a new manager, so any
 * single-instance rule must come from how the component uses this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class LiveMatchesManager_Factory implements Factory<LiveMatchesManager> {
  public final Provider<GetAllMatchesUseCase> getAllMatchesUseCaseProvider;

  public final Provider<GetLiveMatchesUseCase> getLiveMatchesUseCaseProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Unlike the other six, this provider is not called in get(); it is wrapped by DoubleCheck.lazy,
   * so the manager decides when, if ever, the configuration is created, and later calls to that
   * Lazy return the same object.
   */
  public final Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider;

  public final Provider<RequestManager> requestManagerProvider;

  public final Provider<WorkManager> workManagerProvider;

  public LiveMatchesManager_Factory(Provider<GetAllMatchesUseCase> getAllMatchesUseCaseProvider,
      Provider<GetLiveMatchesUseCase> getLiveMatchesUseCaseProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider,
      Provider<RequestManager> requestManagerProvider, Provider<WorkManager> workManagerProvider) {
    this.getAllMatchesUseCaseProvider = getAllMatchesUseCaseProvider;
    this.getLiveMatchesUseCaseProvider = getLiveMatchesUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.emulatorConfigurationProvider = emulatorConfigurationProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LiveMatchesManager get() {
    // Argument order must match the constructor, and Java reads the providers left to right, so a
    // dependency whose creation fails stops construction before the later providers are asked.
    return newInstance(getAllMatchesUseCaseProvider.get(), getLiveMatchesUseCaseProvider.get(), eventBusProvider.get(), ioDispatcherProvider.get(), DoubleCheck.lazy(emulatorConfigurationProvider), requestManagerProvider.get(), workManagerProvider.get());
  }

  public static LiveMatchesManager_Factory create(
      Provider<GetAllMatchesUseCase> getAllMatchesUseCaseProvider,
      Provider<GetLiveMatchesUseCase> getLiveMatchesUseCaseProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider,
      Provider<RequestManager> requestManagerProvider, Provider<WorkManager> workManagerProvider) {
    return new LiveMatchesManager_Factory(getAllMatchesUseCaseProvider, getLiveMatchesUseCaseProvider, eventBusProvider, ioDispatcherProvider, emulatorConfigurationProvider, requestManagerProvider, workManagerProvider);
  }

  /**
   * Takes ready values, including a Lazy for the emulator configuration, and adds no wiring of its
   * own.
   */
  public static LiveMatchesManager newInstance(GetAllMatchesUseCase getAllMatchesUseCase,
      GetLiveMatchesUseCase getLiveMatchesUseCase, EventBus eventBus,
      CoroutineDispatcher ioDispatcher,
      Lazy<EmulatorConfigurationProvider> emulatorConfigurationProvider,
      RequestManager requestManager, WorkManager workManager) {
    return new LiveMatchesManager(getAllMatchesUseCase, getLiveMatchesUseCase, eventBus, ioDispatcher, emulatorConfigurationProvider, requestManager, workManager);
  }
}
