/*
 * Holds the dependency graph for view models. The constructor stores the application component and
 * saved state, then initialize creates one ScopedViewModelProvider per view model class and per
 * scoped helper; each gets the application component, this component and its own integer id.
 * getHiltViewModelMap hands out the twenty view model providers by class name, so a view model
 * factory can pick the one for the requested class. provideRadioAnalyticTracker builds a tracker
 * from two application-level bindings.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker_Factory;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import app.config2.ScopedViewModelProvider;

import java.util.Map;

public final class ViewModelComponentImpl extends App_HiltComponents.ViewModelC {
  /**
   * Application-wide bindings; initialize passes it to every provider, and
   * provideRadioAnalyticTracker reads binding69Provider and binding66Provider from it.
   */
  public SingletonComponentImpl applicationComponent;

  public SavedStateHandle savedStateHandle;

  /**
   * View model providers are not wrapped in DoubleCheck, so each get goes straight to
   * ScopedViewModelProvider; they are handed out through getHiltViewModelMap.
   */
  public ScopedViewModelProvider authPasswordViewModelProvider;

  public ScopedViewModelProvider authSignViewModelProvider;

  public ScopedViewModelProvider calendarViewModelProvider;

  public ScopedViewModelProvider experienceViewModelProvider;

  public ScopedViewModelProvider languageViewModelProvider;

  public ScopedViewModelProvider lockViewModelProvider;

  public ScopedViewModelProvider peltaVioViewModelProvider;

  public ScopedViewModelProvider matchItemViewModelProvider;

  public ScopedViewModelProvider matchScheduleViewModelProvider;

  public ScopedViewModelProvider newsViewModelProvider;

  public ScopedViewModelProvider notificationsViewModelProvider;

  public ScopedViewModelProvider rMTVViewModelProvider;

  public ScopedViewModelProvider rankViewModelProvider;

  public ScopedViewModelProvider rootViewModelProvider;

  public ScopedViewModelProvider settingsViewModelProvider;

  public ScopedViewModelProvider splashViewModelProvider;

  public ScopedViewModelProvider storeViewModelProvider;

  public ScopedViewModelProvider themeViewModelProvider;

  public ScopedViewModelProvider todayViewModelProvider;

  public ScopedViewModelProvider tooltipViewModelProvider;

  // Scoped dependencies, each wrapped in DoubleCheck so it is created once per component
  public Provider calendarFirstDependencyProvider;

  public Provider calendarSecondDependencyProvider;

  public Provider calendarThirdDependencyProvider;

  public Provider experienceFirstDependencyProvider;

  public Provider experienceSecondDependencyProvider;

  public Provider rMTVDependencyProvider;

  public Provider rankDependencyProvider;

  public Provider rootTransitiveDependencyProvider;

  public Provider rootDependencyProvider;

  public Provider splashDependencyProvider;

  public ViewModelComponentImpl(SingletonComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
    this.applicationComponent = applicationComponent;
    this.savedStateHandle = savedStateHandleParam;
    // Runs after both fields are set because every provider it builds is given
    // applicationComponent; calling it earlier would pass null to each of them.
    initialize(savedStateHandleParam);

  }

  /** Builds a RadioAnalyticTracker and injects its analytics tracker lazily. */
  public static RadioAnalyticTracker provideRadioAnalyticTracker(ViewModelComponentImpl component) {
    SingletonComponentImpl applicationComponent = component.applicationComponent;
    // The binding69Provider value is cast to NavController, so that binding must yield a
    // NavController or this call throws ClassCastException.
    RadioAnalyticTracker tracker = RadioAnalyticTracker_Factory.newInstance((NavController) applicationComponent.binding69Provider.get());
    // DoubleCheck.lazy holds off binding66Provider.get() until the tracker first calls get on the
    // Lazy, then keeps returning that value; each call of this method makes a new Lazy, so each
    // tracker resolves it separately.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(applicationComponent.binding66Provider));
    return tracker;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam) {
    this.authPasswordViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 0);
    this.authSignViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 1);
    // DoubleCheck.provider calls the wrapped get at most once, under a lock, and returns that
    // instance afterwards; each helper provider is assigned before the view model provider it sits
    // beside.
    this.calendarFirstDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 3));
    this.calendarSecondDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 4));
    this.calendarThirdDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 5));
    this.calendarViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 2);
    this.experienceFirstDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 7));
    this.experienceSecondDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 8));
    this.experienceViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 6);
    this.languageViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 9);
    this.lockViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 10);
    this.peltaVioViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 11);
    this.matchItemViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 12);
    this.matchScheduleViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 13);
    this.newsViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 14);
    this.notificationsViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 15);
    this.rMTVDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 17));
    this.rMTVViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 16);
    this.rankDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 19));
    this.rankViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 18);
    this.rootTransitiveDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 22));
    this.rootDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 21));
    this.rootViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 20);
    this.settingsViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 23);
    this.splashDependencyProvider = DoubleCheck.provider(new ScopedViewModelProvider(applicationComponent, this, 25));
    this.splashViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 24);
    this.storeViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 26);
    this.themeViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 27);
    this.todayViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 28);
    this.tooltipViewModelProvider = new ScopedViewModelProvider(applicationComponent, this, 29);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // The twenty puts match the size hint of 20, which only presizes the builder. Keys are fully
    // qualified class names held as strings; LazyClassKeyMap lets callers look entries up by Class
    // while the keys stay strings. build() throws IllegalArgumentException on a repeated key, so
    // each new view model needs its own name string here and a provider field assigned in
    // initialize.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(20).put("com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel", authPasswordViewModelProvider).put("com.lorneza.sdk.auth.ui.view.AuthSignViewModel", authSignViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel", calendarViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel", experienceViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel", languageViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel", lockViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel", peltaVioViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelInjectionsProvider", matchItemViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel", matchScheduleViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel", newsViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel", notificationsViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel", rMTVViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel", rankViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel", rootViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel", settingsViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel", splashViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel", storeViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel", themeViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel", todayViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel", tooltipViewModelProvider).build());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // No view model here is registered for assisted creation, so this map is empty and any lookup
    // in it finds nothing.
    return ImmutableMap.of();
  }
}
