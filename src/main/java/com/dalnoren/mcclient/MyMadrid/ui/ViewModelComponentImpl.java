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

import di.SwitchingProvider;

import java.util.Map;

/**
 * Component for one ViewModel request. It keeps the SavedStateHandle for that request and one
 * provider per ViewModel class listed in getHiltViewModelMap.
 */
public final class ViewModelComponentImpl extends App_HiltComponents.ViewModelC {
  public SingletonComponentImpl applicationComponent;

  public SavedStateHandle savedStateHandle;

  /**
   * ViewModel providers are not wrapped in DoubleCheck, so each get() builds a new instance.
   */
  public SwitchingProvider authPasswordViewModelProvider;

  public SwitchingProvider authSignViewModelProvider;

  public SwitchingProvider calendarViewModelProvider;

  public SwitchingProvider experienceViewModelProvider;

  public SwitchingProvider languageViewModelProvider;

  public SwitchingProvider lockViewModelProvider;

  public SwitchingProvider peltaVioViewModelProvider;

  public SwitchingProvider matchItemViewModelProvider;

  public SwitchingProvider matchScheduleViewModelProvider;

  public SwitchingProvider newsViewModelProvider;

  public SwitchingProvider notificationsViewModelProvider;

  public SwitchingProvider rMTVViewModelProvider;

  public SwitchingProvider rankViewModelProvider;

  public SwitchingProvider rootViewModelProvider;

  public SwitchingProvider settingsViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider storeViewModelProvider;

  public SwitchingProvider themeViewModelProvider;

  public SwitchingProvider todayViewModelProvider;

  public SwitchingProvider tooltipViewModelProvider;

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

  /**
   * activityRetainedComponentImpl is accepted but never stored, so nothing here can reach
   * activity-retained bindings through it.
   */
  public ViewModelComponentImpl(SingletonComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
    this.applicationComponent = applicationComponent;
    this.savedStateHandle = savedStateHandleParam;
    initialize(savedStateHandleParam);

  }

  /** Builds a RadioAnalyticTracker and injects its analytics tracker lazily. */
  public static RadioAnalyticTracker radioAnalyticTracker(ViewModelComponentImpl component) {
    SingletonComponentImpl applicationComponent = component.applicationComponent;
    RadioAnalyticTracker tracker = RadioAnalyticTracker_Factory.newInstance((NavController) applicationComponent.navControllerProvider.get());
    // The NavController is fetched right away, but the analytics tracker is resolved on its first
    // use. DoubleCheck.lazy caches that result, so later calls return the same tracker.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(applicationComponent.analyticsTrackerProvider));
    return tracker;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam) {
    this.authPasswordViewModelProvider = new SwitchingProvider(applicationComponent, this, 0);
    this.authSignViewModelProvider = new SwitchingProvider(applicationComponent, this, 1);
    // DoubleCheck builds on the first get() under a lock. Concurrent callers of this component
    // then all receive that one instance.
    this.calendarFirstDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 3));
    this.calendarSecondDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 4));
    this.calendarThirdDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 5));
    // The view model's id (2) is lower than its dependencies' ids (3 to 5), while the dependency
    // fields are assigned first. Id order and assignment order are independent.
    this.calendarViewModelProvider = new SwitchingProvider(applicationComponent, this, 2);
    this.experienceFirstDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 7));
    this.experienceSecondDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 8));
    this.experienceViewModelProvider = new SwitchingProvider(applicationComponent, this, 6);
    this.languageViewModelProvider = new SwitchingProvider(applicationComponent, this, 9);
    this.lockViewModelProvider = new SwitchingProvider(applicationComponent, this, 10);
    this.peltaVioViewModelProvider = new SwitchingProvider(applicationComponent, this, 11);
    this.matchItemViewModelProvider = new SwitchingProvider(applicationComponent, this, 12);
    this.matchScheduleViewModelProvider = new SwitchingProvider(applicationComponent, this, 13);
    this.newsViewModelProvider = new SwitchingProvider(applicationComponent, this, 14);
    this.notificationsViewModelProvider = new SwitchingProvider(applicationComponent, this, 15);
    this.rMTVDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 17));
    this.rMTVViewModelProvider = new SwitchingProvider(applicationComponent, this, 16);
    this.rankDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 19));
    this.rankViewModelProvider = new SwitchingProvider(applicationComponent, this, 18);
    this.rootTransitiveDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 22));
    this.rootDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 21));
    this.rootViewModelProvider = new SwitchingProvider(applicationComponent, this, 20);
    this.settingsViewModelProvider = new SwitchingProvider(applicationComponent, this, 23);
    this.splashDependencyProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, this, 25));
    this.splashViewModelProvider = new SwitchingProvider(applicationComponent, this, 24);
    this.storeViewModelProvider = new SwitchingProvider(applicationComponent, this, 26);
    this.themeViewModelProvider = new SwitchingProvider(applicationComponent, this, 27);
    this.todayViewModelProvider = new SwitchingProvider(applicationComponent, this, 28);
    this.tooltipViewModelProvider = new SwitchingProvider(applicationComponent, this, 29);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // Keys are fully qualified class names held as strings. A key that does not match the
    // ViewModel's class name exactly is never found. The expected size of 20 equals the number of
    // entries, so adding a ViewModel means raising it.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(20).put("com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel", authPasswordViewModelProvider).put("com.lorneza.sdk.auth.ui.view.AuthSignViewModel", authSignViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel", calendarViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel", experienceViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel", languageViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel", lockViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel", peltaVioViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelInjectionsProvider", matchItemViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel", matchScheduleViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel", newsViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel", notificationsViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel", rMTVViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel", rankViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel", rootViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel", settingsViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel", splashViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel", storeViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel", themeViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel", todayViewModelProvider).put("com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel", tooltipViewModelProvider).build());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // No ViewModel here uses assisted injection, so this map is always empty.
    return ImmutableMap.of();
  }
}
