/*
 * Builds the objects a ViewModel-scoped dependency graph hands out: screen ViewModels, plus the
 * flows, filter handlers, analytics trackers and helpers those ViewModels take. One class serves
 * every binding, and the int fixed at construction picks the recipe that get() runs. Each recipe
 * pulls its collaborators from two components. Long-lived bindings come from the application-level
 * SingletonComponentImpl, and per-ViewModel state, such as the SavedStateHandle and the
 * ViewModel-level providers, comes from ViewModelComponentImpl. Most ViewModel recipes first call
 * a factory's newInstance and then push base-class members in with MembersInjector calls, so the
 * constructor runs before those fields are set.
 */
package app.config2;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.banner.GetBannerUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsRankUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchesBySeasonUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.news.GetNewsUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.GetUserSharedPreferencesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.SetUserSharedPreferencesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.rmtv.GetRMTVScheduleUseCase;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.SingletonComponentImpl;
import com.dalnoren.mcclient.MyMadrid.ui.ViewModelComponentImpl;
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow;
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow;
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic.RmtvAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic.RmtvAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RootAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RootAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceFilterHandler;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceFilterHandler_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic.SplashAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic.SplashAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreHelper;
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelInjectionsProvider;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel_Factory;
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel;
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel_Factory;
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel;
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel_Factory;
import com.lorneza.sdk.core.shared.device.Files;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * A single Dagger Provider whose behaviour is chosen by index instead of by subclass. Nothing is
 * cached here, so every get() call assembles a new object, and any reuse must come from whoever
 * wraps this provider. The raw Provider type makes get() return Object, so callers cast the result
 * to the type their index produces.
 */
public final class ScopedViewModelProvider implements Provider {
	/**
	 * Application-wide component. Most constructor arguments are read from its binding and
	 * provider fields, and a few recipes also pass its providers along unresolved.
	 */
	public final SingletonComponentImpl appComponent;

	/**
	 * Per-ViewModel component. It supplies the savedStateHandle, the ViewModel-level dependency
	 * providers and, through its applicationComponent field, the component used for member
	 * injection in most recipes.
	 */
	public final ViewModelComponentImpl retainedComponent;

	/**
	 * Selects the recipe in get(). Valid values are 0 to 29. Any other value is accepted here
	 * without a check and only fails when get() is first called.
	 */
	public final int index;

	/**
	 * Stores the two components and the index exactly as given. No validation or work happens
	 * until get(), so a provider built with a bad index or null component fails later, at the
	 * first get().
	 */
	public ScopedViewModelProvider(SingletonComponentImpl appComponent,
			ViewModelComponentImpl retainedComponent, int index) {
		this.appComponent = appComponent;
		this.retainedComponent = retainedComponent;
		this.index = index;
	}

	/**
	 * Runs the recipe chosen by index and returns the finished object. Exceptions thrown by any
	 * nested provider propagate unchanged, and the half-built object is dropped. Because each call
	 * builds afresh, two calls with the same index return two distinct instances unless a caller
	 * caches them.
	 */
	@Override
	public final Object get() {
		SingletonComponentImpl singletonCImpl = appComponent;
		ViewModelComponentImpl viewModelCImpl = retainedComponent;
		// The field is copied into a local of the same name. The AssertionError at the end of the
		// method reports this value.
		int index = this.index;
		// The cases fall into four shapes. The first is ViewModels with the five base members. The
		// second is settings ViewModels, which get five more members. The third is filter handlers
		// and trackers, which take a single member. The fourth is plain objects returned straight
		// from a constructor.
		switch (index) {
			// Auth password screen. The application Context comes from the Hilt
			// application-context module, and the auth manager and saved state are passed to the
			// factory before members are injected.
			case 0:
				// Constructor arguments come from singletonCImpl, but the injected members below
				// are read from viewModelCImpl.applicationComponent, a separate reference. Keep
				// the two sources in mind when rerouting a binding.
				AuthPasswordViewModel model = AuthPasswordViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (com.lorneza.sdk.auth.AuthManager) singletonCImpl.authManagerProvider.get(), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent = viewModelCImpl.applicationComponent;
				// The event bus and both coroutine dispatchers are resolved immediately. They are
				// set only after newInstance returns, so code that runs during construction would
				// still see them unset.
				BaseViewModel_MembersInjector.injectEventBus(model, (com.lorneza.sdk.core.ui.events.EventBus) appComponent.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model, (kotlinx.coroutines.CoroutineDispatcher) appComponent.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model, (kotlinx.coroutines.CoroutineDispatcher) appComponent.binding3Provider.get());
				// The navigation controller and intent-action dispatcher are wrapped with
				// DoubleCheck.lazy. Their bindings are not touched until the ViewModel first calls
				// get() on the Lazy, and after that the same value is returned.
				BaseViewModel_MembersInjector.injectNavController(model, DoubleCheck.lazy(appComponent.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model, DoubleCheck.lazy(appComponent.binding92Provider));
				return model;

			// Auth sign-in screen. It follows the same pattern as case 0 but also takes the auth
			// SDK configuration and a Files.App wrapper around singletonCImpl.filesImpl().
			case 1:
				// The casts on each provider result are needed because the providers are raw. If a
				// binding yielded the wrong type, the ClassCastException would surface here during
				// get(), not at graph setup.
				AuthSignViewModel model2 = AuthSignViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (com.lorneza.sdk.auth.AuthManager) singletonCImpl.authManagerProvider.get(), (com.lorneza.sdk.auth.RMAuthSdkConfiguration) singletonCImpl.provideAuthSdkConfigurationProvider.get(), new Files.App(singletonCImpl.filesImpl()), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent2 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model2, (com.lorneza.sdk.core.ui.events.EventBus) appComponent2.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model2, (kotlinx.coroutines.CoroutineDispatcher) appComponent2.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model2, (kotlinx.coroutines.CoroutineDispatcher) appComponent2.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model2, DoubleCheck.lazy(appComponent2.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model2, DoubleCheck.lazy(appComponent2.binding92Provider));
				return model2;

			// The calendar ViewModel does not build its MatchesFlow, CompetitionsFlow or filter
			// handler inline. It reads them from the ViewModel component's providers, so their
			// reuse across ViewModels is decided by how those providers are set up.
			case 2:
				// CalendarViewModel
				CalendarViewModel model3 = CalendarViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow) viewModelCImpl.calendarFirstDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow) viewModelCImpl.calendarSecondDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler) viewModelCImpl.calendarThirdDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker) singletonCImpl.binding103Provider.get(), (com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration) singletonCImpl.binding104Provider.get(), viewModelCImpl.savedStateHandle);
				// Every ViewModel recipe repeats this five-call base injection block in the same
				// order: event bus, main dispatcher, IO dispatcher, lazy navigation, then lazy
				// intent dispatcher. A new BaseViewModel member would need a matching call in each
				// of them.
				SingletonComponentImpl appComponent3 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model3, (com.lorneza.sdk.core.ui.events.EventBus) appComponent3.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model3, (kotlinx.coroutines.CoroutineDispatcher) appComponent3.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model3, (kotlinx.coroutines.CoroutineDispatcher) appComponent3.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model3, DoubleCheck.lazy(appComponent3.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model3, DoubleCheck.lazy(appComponent3.binding92Provider));
				return model3;

			// Returns a MatchesFlow with no member injection. Three match use cases are created
			// here, each wrapping a MatchRepository. The first and third read it through
			// viewModelCImpl.applicationComponent, and the second reads it through singletonCImpl.
			// Each get() therefore creates three new use-case objects.
			case 3:
				// MatchesFlow
				return new MatchesFlow((com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager) singletonCImpl.binding71Provider.get(), new GetMatchesBySeasonUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository) viewModelCImpl.applicationComponent.binding72Provider.get()), new GetAllMatchesUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository) singletonCImpl.binding72Provider.get()), new GetMatchUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository) viewModelCImpl.applicationComponent.binding72Provider.get()), (com.dalnoren.mcclient.MyMadrid.ui.mapper.MatchUIMapper) singletonCImpl.binding93Provider.get());

			// Returns a CompetitionsFlow around a new GetCompetitionsUseCase. A separate use-case
			// object is made on every call, but the repository behind it comes from whatever
			// binding94Provider returns.
			case 4:
				// CompetitionsFlow

				return new CompetitionsFlow(new GetCompetitionsUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRepository) viewModelCImpl.applicationComponent.binding94Provider.get()));

			// Filter handlers take their analytics tracker, where they need one, through
			// newInstance. Preferences are always set afterwards by
			// BaseFilterHandler_MembersInjector, so they are not available inside the handler's
			// constructor.
			case 5:
				// CalendarFilterHandler
				CalendarFilterHandler calendarFilterHandler = CalendarFilterHandler_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker) singletonCImpl.binding103Provider.get());
				// Preferences come from binding61Provider on the component reached through
				// viewModelCImpl. The same binding number backs the Preferences arguments in the
				// language, root, splash, theme and today recipes.
				BaseFilterHandler_MembersInjector.injectPreferences(calendarFilterHandler, (com.lorneza.sdk.core.shared.device.Preferences) viewModelCImpl.applicationComponent.binding61Provider.get());
				return calendarFilterHandler;

			// A settings-section ViewModel. After the base block, it also receives the
			// BaseSettingsViewModel members, so it carries ten injected members where a plain
			// ViewModel carries five.
			case 6:
				// ExperienceViewModel
				ExperienceViewModel model4 = ExperienceViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceFilterHandler) viewModelCImpl.experienceFirstDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler) singletonCImpl.binding65Provider.get(), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent4 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model4, (com.lorneza.sdk.core.ui.events.EventBus) appComponent4.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model4, (kotlinx.coroutines.CoroutineDispatcher) appComponent4.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model4, (kotlinx.coroutines.CoroutineDispatcher) appComponent4.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model4, DoubleCheck.lazy(appComponent4.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model4, DoubleCheck.lazy(appComponent4.binding92Provider));
				// Settings members: the auth SDK and the get/update user-account use cases, plus
				// the account utilities, are all lazy. They are resolved on first use rather than
				// when the screen is created.
				BaseSettingsViewModel_MembersInjector.injectAuthSDK(model4, DoubleCheck.lazy(appComponent4.authSdk));
				BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(model4, DoubleCheck.lazy(appComponent4.binding52Provider));
				BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(model4, DoubleCheck.lazy(appComponent4.binding64Provider));
				BaseSettingsViewModel_MembersInjector.injectAccountUtils(model4, DoubleCheck.lazy(appComponent4.binding51Provider));
				// The settings analytics tracker is fetched eagerly from
				// experienceSecondDependencyProvider and cast to SettingsAnalyticTracker. The
				// experience, language, notifications, settings and theme recipes all draw from
				// this one provider.
				BaseSettingsViewModel_MembersInjector.injectAnalytics(model4, (com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker) viewModelCImpl.experienceSecondDependencyProvider.get());
				return model4;

			// The experience filter handler has no constructor arguments. Its only dependency,
			// Preferences, arrives through member injection right after creation.
			case 7:
				// ExperienceFilterHandler
				ExperienceFilterHandler experienceFilterHandler = ExperienceFilterHandler_Factory.newInstance();
				BaseFilterHandler_MembersInjector.injectPreferences(experienceFilterHandler, (com.lorneza.sdk.core.shared.device.Preferences) viewModelCImpl.applicationComponent.binding61Provider.get());
				return experienceFilterHandler;

			// Tracker recipes build the tracker with newInstance and then inject the underlying
			// analytics tracker lazily. Creating a tracker therefore never forces
			// binding66Provider to resolve.
			case 8:
				// SettingsAnalyticTracker
				SettingsAnalyticTracker settingsAnalyticsTracker = SettingsAnalyticTracker_Factory.newInstance();
				// The Lazy wraps viewModelCImpl.applicationComponent.binding66Provider. Each
				// tracker instance gets its own Lazy, so the memoisation is per tracker, not
				// shared.
				BaseTrackable_MembersInjector.injectAnalyticsTracker(settingsAnalyticsTracker, DoubleCheck.lazy(viewModelCImpl.applicationComponent.binding66Provider));
				return settingsAnalyticsTracker;

			// Language settings screen. Along with preferences and the handler from
			// binding65Provider, it takes a radio analytics tracker from the static
			// ViewModelComponentImpl.provideRadioAnalyticTracker helper, which is called with
			// viewModelCImpl on every get().
			case 9:
				// LanguageViewModel
				LanguageViewModel model6 = LanguageViewModel_Factory.newInstance((com.lorneza.sdk.core.shared.device.Preferences) singletonCImpl.binding61Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler) singletonCImpl.binding65Provider.get(), ViewModelComponentImpl.provideRadioAnalyticTracker(viewModelCImpl), viewModelCImpl.savedStateHandle);
				// Same ten-member settings injection as case 6, in the same order, with analytics
				// again drawn from experienceSecondDependencyProvider.
				SingletonComponentImpl appComponent6 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model6, (com.lorneza.sdk.core.ui.events.EventBus) appComponent6.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model6, (kotlinx.coroutines.CoroutineDispatcher) appComponent6.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model6, (kotlinx.coroutines.CoroutineDispatcher) appComponent6.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model6, DoubleCheck.lazy(appComponent6.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model6, DoubleCheck.lazy(appComponent6.binding92Provider));
				BaseSettingsViewModel_MembersInjector.injectAuthSDK(model6, DoubleCheck.lazy(appComponent6.authSdk));
				BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(model6, DoubleCheck.lazy(appComponent6.binding52Provider));
				BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(model6, DoubleCheck.lazy(appComponent6.binding64Provider));
				BaseSettingsViewModel_MembersInjector.injectAccountUtils(model6, DoubleCheck.lazy(appComponent6.binding51Provider));
				BaseSettingsViewModel_MembersInjector.injectAnalytics(model6, (com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker) viewModelCImpl.experienceSecondDependencyProvider.get());
				return model6;

			// Lock screen. The remote configuration is passed as a Lazy built from
			// singletonCImpl.remoteConfigurationProvider, so building this ViewModel does not
			// resolve the configuration.
			case 10:
				// LockViewModel
				LockViewModel model7 = LockViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, DoubleCheck.lazy(singletonCImpl.remoteConfigurationProvider));
				SingletonComponentImpl appComponent7 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model7, (com.lorneza.sdk.core.ui.events.EventBus) appComponent7.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model7, (kotlinx.coroutines.CoroutineDispatcher) appComponent7.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model7, (kotlinx.coroutines.CoroutineDispatcher) appComponent7.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model7, DoubleCheck.lazy(appComponent7.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model7, DoubleCheck.lazy(appComponent7.binding92Provider));
				return model7;

			// This screen shares the MatchesFlow provider used by the calendar, rank, splash and
			// today recipes. It also takes the remote configuration eagerly and a radio analytics
			// tracker from the static helper.
			case 11:
				// PeltaVioViewModel
				PeltaVioViewModel model8 = PeltaVioViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow) viewModelCImpl.calendarFirstDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider) singletonCImpl.remoteConfigurationProvider.get(), viewModelCImpl.savedStateHandle, ViewModelComponentImpl.provideRadioAnalyticTracker(viewModelCImpl));
				SingletonComponentImpl appComponent8 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model8, (com.lorneza.sdk.core.ui.events.EventBus) appComponent8.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model8, (kotlinx.coroutines.CoroutineDispatcher) appComponent8.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model8, (kotlinx.coroutines.CoroutineDispatcher) appComponent8.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model8, DoubleCheck.lazy(appComponent8.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model8, DoubleCheck.lazy(appComponent8.binding92Provider));
				return model8;

			// Not a ViewModel. It bundles twelve dependencies, including the saved state handle,
			// for match items. Unlike the ViewModel recipes, the navigation controller and
			// intent-action dispatcher are resolved eagerly with get(), and no member injection
			// follows.
			case 12:
				// MatchItemViewModelInjectionsProvider
				return new MatchItemViewModelInjectionsProvider((com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager) singletonCImpl.binding71Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandler) singletonCImpl.binding105Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler) singletonCImpl.binding106Provider.get(), (com.lorneza.sdk.core.ui.events.EventBus) singletonCImpl.binding50Provider.get(), viewModelCImpl.savedStateHandle, (com.lorneza.sdk.core.ui.navigation.NavController) singletonCImpl.binding69Provider.get(), (com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher) singletonCImpl.binding92Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker) singletonCImpl.binding107Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker) singletonCImpl.binding103Provider.get(), (com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration) singletonCImpl.binding104Provider.get(), (kotlinx.coroutines.CoroutineDispatcher) singletonCImpl.binding57Provider.get(), (kotlinx.coroutines.CoroutineDispatcher) singletonCImpl.binding3Provider.get());

			// Match schedule container. Its factory receives only the calendar and rank analytics
			// trackers, and no saved state handle, before the usual five-member base injection.
			case 13:
				// MatchScheduleViewModel
				MatchScheduleViewModel model10 = MatchScheduleViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker) singletonCImpl.binding103Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker) singletonCImpl.binding108Provider.get());
				SingletonComponentImpl appComponent10 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model10, (com.lorneza.sdk.core.ui.events.EventBus) appComponent10.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model10, (kotlinx.coroutines.CoroutineDispatcher) appComponent10.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model10, (kotlinx.coroutines.CoroutineDispatcher) appComponent10.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model10, DoubleCheck.lazy(appComponent10.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model10, DoubleCheck.lazy(appComponent10.binding92Provider));
				return model10;

			// News screen. A new GetNewsUseCase is created per call over the NewsRepository from
			// binding109Provider, and the saved state handle is passed alongside it.
			case 14:
				// NewsViewModel
				NewsViewModel model11 = NewsViewModel_Factory.newInstance(new GetNewsUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository) viewModelCImpl.applicationComponent.binding109Provider.get()), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent11 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model11, (com.lorneza.sdk.core.ui.events.EventBus) appComponent11.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model11, (kotlinx.coroutines.CoroutineDispatcher) appComponent11.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model11, (kotlinx.coroutines.CoroutineDispatcher) appComponent11.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model11, DoubleCheck.lazy(appComponent11.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model11, DoubleCheck.lazy(appComponent11.binding92Provider));
				return model11;

			// Notification settings. The factory takes the handler from binding65Provider and the
			// saved state handle, and the full settings injection follows.
			case 15:
				// NotificationsViewModel
				NotificationsViewModel model12 = NotificationsViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler) singletonCImpl.binding65Provider.get(), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent12 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model12, (com.lorneza.sdk.core.ui.events.EventBus) appComponent12.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model12, (kotlinx.coroutines.CoroutineDispatcher) appComponent12.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model12, (kotlinx.coroutines.CoroutineDispatcher) appComponent12.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model12, DoubleCheck.lazy(appComponent12.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model12, DoubleCheck.lazy(appComponent12.binding92Provider));
				BaseSettingsViewModel_MembersInjector.injectAuthSDK(model12, DoubleCheck.lazy(appComponent12.authSdk));
				BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(model12, DoubleCheck.lazy(appComponent12.binding52Provider));
				BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(model12, DoubleCheck.lazy(appComponent12.binding64Provider));
				BaseSettingsViewModel_MembersInjector.injectAccountUtils(model12, DoubleCheck.lazy(appComponent12.binding51Provider));
				BaseSettingsViewModel_MembersInjector.injectAnalytics(model12, (com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker) viewModelCImpl.experienceSecondDependencyProvider.get());
				return model12;

			// Video schedule screen. It builds two use cases, for schedule and banners, from
			// binding119Provider and binding128Provider. It takes its RmtvAnalyticTracker from the
			// ViewModel component's rMTVDependencyProvider rather than constructing one inline.
			case 16:
				// RMTVViewModel
				RMTVViewModel rmtvViewModel = RMTVViewModel_Factory.newInstance(new GetRMTVScheduleUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository) viewModelCImpl.applicationComponent.binding119Provider.get()), new GetBannerUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.BannerRepository) viewModelCImpl.applicationComponent.binding128Provider.get()), (com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic.RmtvAnalyticTracker) viewModelCImpl.rMTVDependencyProvider.get(), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent16 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(rmtvViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent16.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(rmtvViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent16.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(rmtvViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent16.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(rmtvViewModel, DoubleCheck.lazy(appComponent16.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(rmtvViewModel, DoubleCheck.lazy(appComponent16.binding92Provider));
				return rmtvViewModel;

			// Builds an RmtvAnalyticTracker with the lazy analytics injection shared by all
			// tracker recipes. The local variable is named filter, but it holds a tracker.
			case 17:
				// RmtvAnalyticTracker
				RmtvAnalyticTracker filter = RmtvAnalyticTracker_Factory.newInstance();
				BaseTrackable_MembersInjector.injectAnalyticsTracker(filter, DoubleCheck.lazy(viewModelCImpl.applicationComponent.binding66Provider));
				return filter;

			// Rank screen. It mixes ViewModel-component providers (the rank filter handler,
			// MatchesFlow and CompetitionsFlow) with singleton bindings (the rank tracker, rank
			// match mapper and remote configuration). A GetCompetitionsRankUseCase is built over
			// binding133Provider.
			case 18:
				// RankViewModel
				RankViewModel model14 = RankViewModel_Factory.newInstance(viewModelCImpl.savedStateHandle, (com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler) viewModelCImpl.rankDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker) singletonCImpl.binding108Provider.get(), new GetCompetitionsRankUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRankRepository) viewModelCImpl.applicationComponent.binding133Provider.get()), (com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow) viewModelCImpl.calendarFirstDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow) viewModelCImpl.calendarSecondDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper) singletonCImpl.binding143Provider.get(), (com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration) singletonCImpl.binding104Provider.get());
				SingletonComponentImpl appComponent14 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(model14, (com.lorneza.sdk.core.ui.events.EventBus) appComponent14.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(model14, (kotlinx.coroutines.CoroutineDispatcher) appComponent14.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(model14, (kotlinx.coroutines.CoroutineDispatcher) appComponent14.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(model14, DoubleCheck.lazy(appComponent14.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(model14, DoubleCheck.lazy(appComponent14.binding92Provider));
				return model14;

			// The rank filter handler has no constructor arguments. Preferences are set through
			// BaseFilterHandler_MembersInjector, as in cases 5 and 7.
			case 19:
				// RankFilterHandler
				RankFilterHandler rankFilterHandler = RankFilterHandler_Factory.newInstance();
				BaseFilterHandler_MembersInjector.injectPreferences(rankFilterHandler, (com.lorneza.sdk.core.shared.device.Preferences) viewModelCImpl.applicationComponent.binding61Provider.get());
				return rankFilterHandler;

			// Root screen. Most arguments are resolved now, but singletonCImpl.binding89Provider
			// is handed over as the provider itself, and the remote configuration as a Lazy. The
			// ViewModel can pull those values later, and for the raw provider possibly more than
			// once.
			case 20:
				// RootViewModel
				RootViewModel rootViewModel = RootViewModel_Factory.newInstance((com.lorneza.sdk.auth.RMAuthSDK) singletonCImpl.authSdk.get(), (com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager) singletonCImpl.binding88Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RootAnalyticTracker) viewModelCImpl.rootDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic.OnboardingAnalyticTracker) singletonCImpl.binding144Provider.get(), ViewModelComponentImpl.provideRadioAnalyticTracker(viewModelCImpl), (com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler) singletonCImpl.binding65Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler) singletonCImpl.binding106Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandler) singletonCImpl.binding145Provider.get(), (com.lorneza.sdk.core.shared.device.Preferences) singletonCImpl.binding61Provider.get(), singletonCImpl.binding89Provider, DoubleCheck.lazy(singletonCImpl.remoteConfigurationProvider), viewModelCImpl.savedStateHandle);
				// Base injection for the root ViewModel. There is no settings-member step here
				// even though the root screen takes many collaborators.
				SingletonComponentImpl appComponent20 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(rootViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent20.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(rootViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent20.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(rootViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent20.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(rootViewModel, DoubleCheck.lazy(appComponent20.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(rootViewModel, DoubleCheck.lazy(appComponent20.binding92Provider));
				return rootViewModel;

			// The root tracker is built with the navigation controller resolved eagerly and a
			// StoreHelper from rootTransitiveDependencyProvider. The analytics tracker is then
			// injected lazily, as in the other tracker recipes.
			case 21:
				// RootAnalyticTracker
				RootAnalyticTracker rootAnalyticTracker = RootAnalyticTracker_Factory.newInstance((com.lorneza.sdk.core.ui.navigation.NavController) singletonCImpl.binding69Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreHelper) viewModelCImpl.rootTransitiveDependencyProvider.get());
				BaseTrackable_MembersInjector.injectAnalyticsTracker(rootAnalyticTracker, DoubleCheck.lazy(viewModelCImpl.applicationComponent.binding66Provider));
				return rootAnalyticTracker;

			// StoreHelper is built with its public constructor and the auth SDK resolved
			// immediately. It needs no member injection, so no MembersInjector call follows.
			case 22:
				// StoreHelper
				StoreHelper storeHelper = new StoreHelper((com.lorneza.sdk.auth.RMAuthSDK) singletonCImpl.authSdk.get());
				return storeHelper;

			// Top-level settings screen. Its factory takes only a Files.App wrapper and the saved
			// state handle, and its other settings collaborators all arrive through the ten-member
			// injection below.
			case 23:
				// SettingsViewModel
				SettingsViewModel settingsViewModel = SettingsViewModel_Factory.newInstance(new Files.App(singletonCImpl.filesImpl()), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent23 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(settingsViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent23.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(settingsViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent23.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(settingsViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent23.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(settingsViewModel, DoubleCheck.lazy(appComponent23.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(settingsViewModel, DoubleCheck.lazy(appComponent23.binding92Provider));
				BaseSettingsViewModel_MembersInjector.injectAuthSDK(settingsViewModel, DoubleCheck.lazy(appComponent23.authSdk));
				BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(settingsViewModel, DoubleCheck.lazy(appComponent23.binding52Provider));
				BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(settingsViewModel, DoubleCheck.lazy(appComponent23.binding64Provider));
				BaseSettingsViewModel_MembersInjector.injectAccountUtils(settingsViewModel, DoubleCheck.lazy(appComponent23.binding51Provider));
				BaseSettingsViewModel_MembersInjector.injectAnalytics(settingsViewModel, (com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker) viewModelCImpl.experienceSecondDependencyProvider.get());
				return settingsViewModel;

			// Splash screen. Site-list configuration and remote configuration are both passed
			// lazily, while account utilities, preferences, the handler from binding65Provider,
			// the splash tracker and MatchesFlow are resolved now.
			case 24:
				// SplashViewModel
				SplashViewModel splashViewModel = SplashViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils) singletonCImpl.binding51Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler) singletonCImpl.binding65Provider.get(), (com.lorneza.sdk.core.shared.device.Preferences) singletonCImpl.binding61Provider.get(), (com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic.SplashAnalyticTracker) viewModelCImpl.splashDependencyProvider.get(), viewModelCImpl.savedStateHandle, (com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager) singletonCImpl.binding88Provider.get(), DoubleCheck.lazy(singletonCImpl.remoteConfigurationProvider), DoubleCheck.lazy(singletonCImpl.siteListConfigurationProvider), (com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow) viewModelCImpl.calendarFirstDependencyProvider.get());
				SingletonComponentImpl appComponent24 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(splashViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent24.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(splashViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent24.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(splashViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent24.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(splashViewModel, DoubleCheck.lazy(appComponent24.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(splashViewModel, DoubleCheck.lazy(appComponent24.binding92Provider));
				return splashViewModel;

			// The splash tracker needs no constructor arguments, and its analytics dependency is
			// injected lazily from binding66Provider.
			case 25:
				// SplashAnalyticTracker
				SplashAnalyticTracker splashAnalyticTracker = SplashAnalyticTracker_Factory.newInstance();
				BaseTrackable_MembersInjector.injectAnalyticsTracker(splashAnalyticTracker, DoubleCheck.lazy(viewModelCImpl.applicationComponent.binding66Provider));
				return splashAnalyticTracker;

			// Store screen. The StoreHelper comes from rootTransitiveDependencyProvider, the same
			// provider the root tracker uses. It takes no saved state handle.
			case 26:
				// StoreViewModel
				StoreViewModel storeViewModel = StoreViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreHelper) viewModelCImpl.rootTransitiveDependencyProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.analytic.BasicAnalyticTracker) singletonCImpl.binding146Provider.get());
				SingletonComponentImpl appComponent26 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(storeViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent26.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(storeViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent26.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(storeViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent26.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(storeViewModel, DoubleCheck.lazy(appComponent26.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(storeViewModel, DoubleCheck.lazy(appComponent26.binding92Provider));
				return storeViewModel;

			// Theme settings. Only preferences and saved state go to the factory, and the settings
			// injection supplies the auth, account and analytics members.
			case 27:
				// ThemeViewModel
				ThemeViewModel themeViewModel = ThemeViewModel_Factory.newInstance((com.lorneza.sdk.core.shared.device.Preferences) singletonCImpl.binding61Provider.get(), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent27 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(themeViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent27.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(themeViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent27.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(themeViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent27.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(themeViewModel, DoubleCheck.lazy(appComponent27.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(themeViewModel, DoubleCheck.lazy(appComponent27.binding92Provider));
				BaseSettingsViewModel_MembersInjector.injectAuthSDK(themeViewModel, DoubleCheck.lazy(appComponent27.authSdk));
				BaseSettingsViewModel_MembersInjector.injectGetCurrentUserAccountUseCase(themeViewModel, DoubleCheck.lazy(appComponent27.binding52Provider));
				BaseSettingsViewModel_MembersInjector.injectUpdateCurrentUserAccountUseCase(themeViewModel, DoubleCheck.lazy(appComponent27.binding64Provider));
				BaseSettingsViewModel_MembersInjector.injectAccountUtils(themeViewModel, DoubleCheck.lazy(appComponent27.binding51Provider));
				BaseSettingsViewModel_MembersInjector.injectAnalytics(themeViewModel, (com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker) viewModelCImpl.experienceSecondDependencyProvider.get());
				return themeViewModel;

			// Today screen. Eight constructor arguments include the MatchesFlow from the ViewModel
			// component, the radio tracker from the static helper, and the remote and emulator
			// configuration providers resolved eagerly.
			case 28:
				// TodayViewModel
				TodayViewModel todayViewModel = TodayViewModel_Factory.newInstance((com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow) viewModelCImpl.calendarFirstDependencyProvider.get(), (com.lorneza.sdk.core.shared.device.Preferences) singletonCImpl.binding61Provider.get(), viewModelCImpl.savedStateHandle, (com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker) singletonCImpl.binding107Provider.get(), ViewModelComponentImpl.provideRadioAnalyticTracker(viewModelCImpl), (com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider) singletonCImpl.remoteConfigurationProvider.get(), (com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider) singletonCImpl.emulatorConfigurationProvider.get(), (com.dalnoren.mcclient.MyMadrid.ui.mapper.PreseasonMatchUIMapper) singletonCImpl.binding147Provider.get());
				SingletonComponentImpl appComponent28 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(todayViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent28.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(todayViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent28.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(todayViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent28.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(todayViewModel, DoubleCheck.lazy(appComponent28.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(todayViewModel, DoubleCheck.lazy(appComponent28.binding92Provider));
				return todayViewModel;

			// Tooltip component. Two use cases, one to get and one to set user shared preferences,
			// are built over binding148Provider. That provider's get() is called once for each, so
			// whether they share a repository instance depends on that provider.
			case 29:
				// TooltipViewModel
				TooltipViewModel tooltipViewModel = TooltipViewModel_Factory.newInstance(new GetUserSharedPreferencesUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository) viewModelCImpl.applicationComponent.binding148Provider.get()), new SetUserSharedPreferencesUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository) viewModelCImpl.applicationComponent.binding148Provider.get()), viewModelCImpl.savedStateHandle);
				SingletonComponentImpl appComponent29 = viewModelCImpl.applicationComponent;
				BaseViewModel_MembersInjector.injectEventBus(tooltipViewModel, (com.lorneza.sdk.core.ui.events.EventBus) appComponent29.binding50Provider.get());
				BaseViewModel_MembersInjector.injectMainDispatcher(tooltipViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent29.binding57Provider.get());
				BaseViewModel_MembersInjector.injectIoDispatcher(tooltipViewModel, (kotlinx.coroutines.CoroutineDispatcher) appComponent29.binding3Provider.get());
				BaseViewModel_MembersInjector.injectNavController(tooltipViewModel, DoubleCheck.lazy(appComponent29.binding69Provider));
				BaseViewModel_MembersInjector.injectIntentActionDispatcher(tooltipViewModel, DoubleCheck.lazy(appComponent29.binding92Provider));
				return tooltipViewModel;
			// Indexes outside 0 to 29 match no case and fall through to the throw below. For
			// example, a provider built with index 30 fails with AssertionError(30) on its first
			// get().
			default:
		}
		// The error carries the offending index, so a mismatch between the index a caller assigned
		// and these cases can be traced from the message.
		throw new AssertionError(index);
	}
}
