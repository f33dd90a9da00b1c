/*
 * Per-activity Hilt component that fills the injected fields of the app's activities and hands out
 * builders for child components. Every injected value comes from the singleton component's
 * providers, which arrive with the retained component through the builder. Fragment builders also
 * receive this component. View-model builders and the view-model factory receive only the
 * singleton and retained components, so view models sit beside the activity rather than under it.
 * The view-model key map lists the twenty view-model classes that the factory may create.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity;
import com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity;
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelInjectionsProvider_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel_HiltModules;
import com.lorneza.sdk.auth.ui.AuthorizationRedirectUriReceiverActivity;
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel_HiltModules;
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel_HiltModules;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.handler.IntentHandler;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends App_HiltComponents.ActivityC {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Always the same object as this; fragmentComponentBuilder() passes it on as the parent
     * activity component.
     */
    public final ActivityComponentImpl activityComponent = this;
    public final SingletonComponentImpl singletonComponent;

    /**
     * Only stores references; nothing is created until an activity is injected or a builder is
     * requested.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Injects nothing into this activity; the method only satisfies the component interface it
     * overrides.
     */
    @Override
    public final void injectAuthorizationRedirectUriReceiverActivity(AuthorizationRedirectUriReceiverActivity authorizationRedirectUriReceiverActivity) {
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Returns a new builder on every call, and that builder is given no component references.
        return new ViewComponentBuilderImpl();
    }

    /**
     * Uses two styles. A field given DoubleCheck.lazy receives a Lazy whose first get() pulls from
     * the singleton provider and whose later calls return that same value. A field given
     * provider.get() receives its object now, while injection runs. The casts turn each provider's
     * result into the type the injector method takes.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        MainActivity_MembersInjector.injectAnalyticsTracker(mainActivity, DoubleCheck.lazy(this.singletonComponent.binding66Provider));
        MainActivity_MembersInjector.injectNavController(mainActivity, DoubleCheck.lazy(this.singletonComponent.binding69Provider));
        // EventBus, OblazoHandler, IntentHandler, OneTrustManager and the media controller future
        // are resolved eagerly, so any failure while building them surfaces during injection.
        MainActivity_MembersInjector.injectEventBus(mainActivity, (EventBus) this.singletonComponent.binding50Provider.get());
        MainActivity_MembersInjector.injectOblazoHandler(mainActivity, (OblazoHandler) this.singletonComponent.binding65Provider.get());
        MainActivity_MembersInjector.injectIntentHandler(mainActivity, (IntentHandler) this.singletonComponent.binding70Provider.get());
        MainActivity_MembersInjector.injectRemoteConfigurationProvider(mainActivity, DoubleCheck.lazy(this.singletonComponent.remoteConfigurationProvider));
        MainActivity_MembersInjector.injectEmulatorConfigurationProvider(mainActivity, DoubleCheck.lazy(this.singletonComponent.emulatorConfigurationProvider));
        MainActivity_MembersInjector.injectLiveMatchesManager(mainActivity, DoubleCheck.lazy(this.singletonComponent.binding71Provider));
        MainActivity_MembersInjector.injectOneTrustManager(mainActivity, (OneTrustManager) this.singletonComponent.binding88Provider.get());
        MainActivity_MembersInjector.injectDeepLinkDispatcher(mainActivity, DoubleCheck.lazy(this.singletonComponent.binding89Provider));
        // The future itself is injected, not its result, so the activity must wait on it or listen
        // to it to obtain the controller.
        MainActivity_MembersInjector.injectMediaControllerFuture(mainActivity, (ListenableFuture) this.singletonComponent.binding90Provider.get());
    }

    /**
     * Both fields are taken eagerly. The EventBus comes from the same binding50Provider that
     * MainActivity uses, so both activities receive whatever that provider returns.
     */
    @Override
    public final void injectAuthorizationActivity(AuthorizationActivity authorizationActivity) {
        AuthorizationActivity_MembersInjector.injectEventBus(authorizationActivity, (EventBus) this.singletonComponent.binding50Provider.get());
        AuthorizationActivity_MembersInjector.injectAccountUtils(authorizationActivity, (AccountUtils) this.singletonComponent.binding51Provider.get());
    }

    // Keys are the view models' class names, resolved to classes lazily.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Each call builds a fresh map of twenty entries, which matches the size hint, and each
        // value is what that view model's KeyModule.provide() returns. Hilt's view-model factory
        // looks up a requested class in this map to decide whether to create it through the
        // view-model component, so a new Hilt view model needs an entry here.
        return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(20)
                .put("com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel",
                Boolean.valueOf(AuthPasswordViewModel_HiltModules.KeyModule.provide()))
                .put("com.lorneza.sdk.auth.ui.view.AuthSignViewModel",
                Boolean.valueOf(AuthSignViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel",
                Boolean.valueOf(CalendarViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel",
                Boolean.valueOf(ExperienceViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel",
                Boolean.valueOf(LanguageViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel",
                Boolean.valueOf(LockViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel",
                Boolean.valueOf(PeltaVioViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelInjectionsProvider",
                Boolean.valueOf(MatchItemViewModelInjectionsProvider_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel",
                Boolean.valueOf(MatchScheduleViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel",
                Boolean.valueOf(NewsViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel",
                Boolean.valueOf(NotificationsViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel",
                Boolean.valueOf(RMTVViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel",
                Boolean.valueOf(RankViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel",
                Boolean.valueOf(RootViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel",
                Boolean.valueOf(SettingsViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel",
                Boolean.valueOf(SplashViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel",
                Boolean.valueOf(StoreViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel",
                Boolean.valueOf(ThemeViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel",
                Boolean.valueOf(TodayViewModel_HiltModules.KeyModule.provide()))
                .put("com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel",
                Boolean.valueOf(TooltipViewModel_HiltModules.KeyModule.provide())).build());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder wired only to the singleton and retained components. The
        // activity component is not passed, so view-model components cannot reach activity-level
        // bindings.
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Unlike the view-model builder, this builder also gets the activity component, which
        // fragment components use to reach this activity's view-model factory.
        return new FragmentComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys() again, so each factory gets its own newly built key map, paired
        // with a new view-model component builder. Fragment components delegate here, so an
        // activity and its fragments resolve view models against the same twenty keys.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent));
    }
}
