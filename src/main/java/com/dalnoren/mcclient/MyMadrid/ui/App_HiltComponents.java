/*
 * Declares the application's tree of abstract injection components, whose implementations Dagger
 * supplies. SingletonC is the root, with ServiceC and ActivityRetainedC below it. ActivityC sits
 * under ActivityRetainedC and has FragmentC, ViewC and ViewWithFragmentC beneath it, and
 * ViewModelC also hangs from ActivityRetainedC. A child sees every binding of its ancestors, and
 * parents hand out builders for their children through the entry points they implement. Each view
 * model is registered twice: a BindsModule in ViewModelC supplies the instance and a KeyModule in
 * ActivityRetainedC lists its class for HiltViewModelFactory.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dalnoren.mcclient.MyMadrid.di.AccountModule;
import com.dalnoren.mcclient.MyMadrid.di.AppModule;
import com.dalnoren.mcclient.MyMadrid.di.AuthModule;
import com.dalnoren.mcclient.MyMadrid.di.BannerModule;
import com.dalnoren.mcclient.MyMadrid.di.CompetitionModule;
import com.dalnoren.mcclient.MyMadrid.di.CompetitionRankModule;
import com.dalnoren.mcclient.MyMadrid.di.CountryModule;
import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule;
import com.dalnoren.mcclient.MyMadrid.di.EmulatorConfigurationModule;
import com.dalnoren.mcclient.MyMadrid.di.MatchModule;
import com.dalnoren.mcclient.MyMadrid.di.MediaModule;
import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule;
import com.dalnoren.mcclient.MyMadrid.di.EvratoModule;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule;
import com.dalnoren.mcclient.MyMadrid.di.NewsModule;
import com.dalnoren.mcclient.MyMadrid.di.RMTVModule;
import com.dalnoren.mcclient.MyMadrid.di.RemoteConfigurationModule;
import com.dalnoren.mcclient.MyMadrid.di.SiteListConfigurationModule;
import com.dalnoren.mcclient.MyMadrid.di.UserSharedPreferencesModule;
import com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity_GeneratedInjector;
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity_GeneratedInjector;
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel_HiltModules;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService_GeneratedInjector;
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
import com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker_HiltModule;
import com.lorneza.sdk.auth.HiltWrapper_AuthSDK_RMAuthSDKHilt;
import com.lorneza.sdk.auth.di.HiltWrapper_InterceptorsModule;
import com.lorneza.sdk.auth.di.HiltWrapper_RepositoryModule;
import com.lorneza.sdk.auth.di.SocialLoginModule;
import com.lorneza.sdk.auth.di.initializers.HiltWrapper_InitializableModule;
import com.lorneza.sdk.auth.ui.AuthResponseReceiver_GeneratedInjector;
import com.lorneza.sdk.auth.ui.AuthorizationRedirectUriReceiverActivity_GeneratedInjector;
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel_HiltModules;
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel_HiltModules;
import com.lorneza.sdk.core.HiltWrapper_RMCoreSDK_RMCoreSDKHilt;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Singleton;

// Generated by Hilt
public final class App_HiltComponents {
  @Subcomponent(
    modules = {
        AuthPasswordViewModel_HiltModules.BindsModule.class,
        AuthSignViewModel_HiltModules.BindsModule.class,
        CalendarViewModel_HiltModules.BindsModule.class,
        LockViewModel_HiltModules.BindsModule.class,
        PeltaVioViewModel_HiltModules.BindsModule.class,
        MatchItemViewModelInjectionsProvider_HiltModules.BindsModule.class,
        ExperienceViewModel_HiltModules.BindsModule.class,
        LanguageViewModel_HiltModules.BindsModule.class,
        MatchScheduleViewModel_HiltModules.BindsModule.class,
        NewsViewModel_HiltModules.BindsModule.class,
        NotificationsViewModel_HiltModules.BindsModule.class,
        RMTVViewModel_HiltModules.BindsModule.class,
        RankViewModel_HiltModules.BindsModule.class,
        RootViewModel_HiltModules.BindsModule.class,
        SettingsViewModel_HiltModules.BindsModule.class,
        SplashViewModel_HiltModules.BindsModule.class,
        StoreViewModel_HiltModules.BindsModule.class,
        ThemeViewModel_HiltModules.BindsModule.class,
        TodayViewModel_HiltModules.BindsModule.class,
        TooltipViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
    }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent(
    modules = {
        ActivityBindingsModule.class,
        ActivityProvidesModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AuthorizationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, AuthorizationRedirectUriReceiverActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Gives HiltViewModelFactory a builder for ViewModelC, so each view model it creates gets a
    // fresh ViewModelC as the source of its dependencies.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the class keys contributed by the KeyModule entries installed in ActivityRetainedC.
    // HiltViewModelFactory checks a requested class against these keys: a class found here is
    // built through ViewModelC, and any other class is left to the default factory it wraps.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();
  }

  @Subcomponent(
    modules = {
        FragmentBindingsModule.class
    }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * Counterpart of ViewC for views inside a fragment; being built from FragmentC, such views also
   * see fragment-scoped bindings, and it likewise installs no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  @Subcomponent(
    modules = {
        ActivityRetainedBindingsModule.class,
        ActivityRetainedProvidesModule.class,
        AuthPasswordViewModel_HiltModules.KeyModule.class,
        AuthSignViewModel_HiltModules.KeyModule.class,
        CalendarViewModel_HiltModules.KeyModule.class,
        LockViewModel_HiltModules.KeyModule.class,
        PeltaVioViewModel_HiltModules.KeyModule.class,
        MatchItemViewModelInjectionsProvider_HiltModules.KeyModule.class,
        ExperienceViewModel_HiltModules.KeyModule.class,
        LanguageViewModel_HiltModules.KeyModule.class,
        MatchScheduleViewModel_HiltModules.KeyModule.class,
        NewsViewModel_HiltModules.KeyModule.class,
        NotificationsViewModel_HiltModules.KeyModule.class,
        RMTVViewModel_HiltModules.KeyModule.class,
        RankViewModel_HiltModules.KeyModule.class,
        RootViewModel_HiltModules.KeyModule.class,
        SettingsViewModel_HiltModules.KeyModule.class,
        SplashViewModel_HiltModules.KeyModule.class,
        StoreViewModel_HiltModules.KeyModule.class,
        ThemeViewModel_HiltModules.KeyModule.class,
        TodayViewModel_HiltModules.KeyModule.class,
        TooltipViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class
    }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent(
    modules = {
        MediaServiceModule.class
    }
  )
  @ServiceScoped
  public abstract static class ServiceC implements MediaService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  @Component(
    modules = {
        AccountModule.class,
        AccountModule.BindsModule.class,
        AppModule.class,
        AppModule.BindsModule.class,
        SingletonBindingsModule.class,
        SingletonProvidesModule.class,
        ApplicationContextModule.class,
        AuthModule.class,
        BannerModule.class,
        BannerModule.BindsModule.class,
        CompetitionModule.class,
        CompetitionModule.BindsModule.class,
        CompetitionRankModule.class,
        CompetitionRankModule.BindsModule.class,
        CountryModule.class,
        CountryModule.BindsModule.class,
        DispatcherModule.class,
        EmulatorConfigurationModule.class,
        EmulatorConfigurationModule.BindsModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HiltWrapper_InitializableModule.class,
        com.lorneza.sdk.core.di.initializers.HiltWrapper_InitializableModule.class,
        HiltWrapper_InterceptorsModule.class,
        com.lorneza.sdk.core.di.HiltWrapper_InterceptorsModule.class,
        HiltWrapper_RepositoryModule.class,
        HiltWrapper_WorkerFactoryModule.class,
        MatchModule.class,
        MatchModule.BindsModule.class,
        MediaModule.class,
        EvratoModule.class,
        EvratoModule.BindsModule.class,
        NetworkModule.class,
        com.lorneza.sdk.auth.di.NetworkModule.class,
        com.lorneza.sdk.core.di.NetworkModule.class,
        NewsModule.class,
        NewsModule.BindsModule.class,
        PreMatchToLiveMatchWorker_HiltModule.class,
        RMTVModule.class,
        RMTVModule.BindsModule.class,
        RemoteConfigurationModule.class,
        RemoteConfigurationModule.BindsModule.class,
        SiteListConfigurationModule.class,
        SiteListConfigurationModule.BindsModule.class,
        SocialLoginModule.class,
        UserSharedPreferencesModule.class,
        UserSharedPreferencesModule.BindsModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_AuthSDK_RMAuthSDKHilt,
      AuthResponseReceiver_GeneratedInjector,
      HiltWrapper_RMCoreSDK_RMCoreSDKHilt,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
