/*
 * Dagger factory that builds NewsViewModel in two steps. The use case and the SavedStateHandle go
 * through the constructor via newInstance. The event bus, both coroutine dispatchers, the
 * navigation controller and the intent action dispatcher are then set through the base view
 * model's member injector. Every get() call resolves each provider again, and the last two
 * dependencies are wrapped as lazy handles instead of being resolved at once.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.news.GetNewsUseCase;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  public final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * This provider and ioDispatcherProvider share the type CoroutineDispatcher, so only their
   * position in the constructor tells them apart; swapping the two arguments still compiles.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public NewsViewModel_Factory(Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public NewsViewModel get() {
    // Base-class members are injected after construction, so NewsViewModel's constructor cannot
    // use the event bus, dispatchers or navigation.
    NewsViewModel instance = newInstance(getNewsUseCaseProvider.get(), savedStateHandleProvider.get());
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy gives a Lazy that asks the provider on its first get() and caches that
    // value, so NavController is not resolved while the view model is being built.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  /**
   * Arguments must keep the constructor's order; a mix-up between the two dispatcher providers is
   * not caught by the type checker.
   */
  public static NewsViewModel_Factory create(Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new NewsViewModel_Factory(getNewsUseCaseProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Runs only the constructor; the base members stay unset until a member injector runs.
   */
  public static NewsViewModel newInstance(GetNewsUseCase getNewsUseCase,
      SavedStateHandle savedStateHandle) {
    return new NewsViewModel(getNewsUseCase, savedStateHandle);
  }
}
