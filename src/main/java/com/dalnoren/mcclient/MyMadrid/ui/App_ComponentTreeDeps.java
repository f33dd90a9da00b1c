package com.dalnoren.mcclient.MyMadrid.ui;

import dagger.hilt.internal.aggregatedroot.codegen._com_dalnoren_mcclient_MyMadrid_ui_App;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import hilt_aggregated_deps._androidx_hilt_work_HiltWrapper_WorkerFactoryModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_AccountModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_AccountModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_AppModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_AppModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_AuthModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_BannerModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_BannerModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_CompetitionModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_CompetitionModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_CompetitionRankModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_CompetitionRankModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_CountryModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_CountryModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_DispatcherModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_EmulatorConfigurationModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_EmulatorConfigurationModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_MatchModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_MatchModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_MediaModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_MediaServiceModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_EvratoModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_EvratoModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_NetworkModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_NewsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_NewsModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_RMTVModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_RMTVModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_RemoteConfigurationModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_RemoteConfigurationModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_SiteListConfigurationModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_SiteListConfigurationModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_UserSharedPreferencesModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_di_UserSharedPreferencesModule_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_App_GeneratedInjector;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_activity_AuthorizationActivity_GeneratedInjector;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_activity_MainActivity_GeneratedInjector;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_component_tooltip_TooltipViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_component_tooltip_TooltipViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_service_media_MediaService_GeneratedInjector;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_maintenance_LockViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_maintenance_LockViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_MatchScheduleViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_MatchScheduleViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_calendar_CalendarViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_calendar_CalendarViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_rank_RankViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_rank_RankViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_news_NewsViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_news_NewsViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_rmtv_RMTVViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_rmtv_RMTVViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_root_RootViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_root_RootViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_SettingsViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_SettingsViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_experience_ExperienceViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_experience_ExperienceViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_language_LanguageViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_language_LanguageViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_notification_NotificationsViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_notification_NotificationsViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_theme_ThemeViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_theme_ThemeViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_splash_SplashViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_splash_SplashViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_store_StoreViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_store_StoreViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_today_TodayViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_today_TodayViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_today_peltaVio_PeltaVioViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_today_peltaVio_PeltaVioViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_today_match_MatchItemViewModelInjectionsProvider_HiltModules_BindsModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_view_today_match_MatchItemViewModelInjectionsProvider_HiltModules_KeyModule;
import hilt_aggregated_deps._com_dalnoren_mcclient_MyMadrid_ui_work_PreMatchToLiveMatchWorker_HiltModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_HiltWrapper_AuthSDK_RMAuthSDKHilt;
import hilt_aggregated_deps._com_lorneza_sdk_auth_di_HiltWrapper_InterceptorsModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_di_HiltWrapper_RepositoryModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_di_NetworkModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_di_SocialLoginModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_di_initializers_HiltWrapper_InitializableModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_ui_AuthResponseReceiver_GeneratedInjector;
import hilt_aggregated_deps._com_lorneza_sdk_auth_ui_AuthorizationRedirectUriReceiverActivity_GeneratedInjector;
import hilt_aggregated_deps._com_lorneza_sdk_auth_ui_view_AuthPasswordViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_ui_view_AuthPasswordViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_ui_view_AuthSignViewModel_HiltModules_BindsModule;
import hilt_aggregated_deps._com_lorneza_sdk_auth_ui_view_AuthSignViewModel_HiltModules_KeyModule;
import hilt_aggregated_deps._com_lorneza_sdk_core_HiltWrapper_RMCoreSDK_RMCoreSDKHilt;
import hilt_aggregated_deps._com_lorneza_sdk_core_di_HiltWrapper_InterceptorsModule;
import hilt_aggregated_deps._com_lorneza_sdk_core_di_NetworkModule;
import hilt_aggregated_deps._com_lorneza_sdk_core_di_initializers_HiltWrapper_InitializableModule;
import hilt_aggregated_deps._dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ViewModelModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_ApplicationContextModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule;

/**
 * Component tree dependencies rooted at the application.
 */
@ComponentTreeDeps(
    rootDeps = _com_dalnoren_mcclient_MyMadrid_ui_App.class,
    defineComponentDeps =                                                                                  {
                                                                                                         _dagger_hilt_android_components_ActivityComponent.class,
                                                                                                         _dagger_hilt_android_components_ActivityRetainedComponent.class,
                                                                                                         _dagger_hilt_android_components_FragmentComponent.class,
                                                                                                         _dagger_hilt_android_components_ServiceComponent.class,
                                                                                                         _dagger_hilt_android_components_ViewComponent.class,
                                                                                                         _dagger_hilt_android_components_ViewModelComponent.class,
                                                                                                         _dagger_hilt_android_components_ViewWithFragmentComponent.class,
                                                                                                         _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
                                                                                                         _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
                                                                                                         _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
                                                                                                         _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
                                                                                                         _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
                                                                                                         _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
                                                                                                         _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
                                                                                                         _dagger_hilt_components_SingletonComponent.class
                                                                                                         },
    aggregatedDeps =                                                                                       {      _androidx_hilt_work_HiltWrapper_WorkerFactoryModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_AccountModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_AccountModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_AppModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_AppModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_AuthModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_BannerModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_BannerModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_CompetitionModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_CompetitionModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_CompetitionRankModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_CompetitionRankModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_CountryModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_CountryModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_DispatcherModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_EmulatorConfigurationModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_EmulatorConfigurationModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_MatchModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_MatchModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_MediaModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_MediaServiceModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_EvratoModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_EvratoModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_NetworkModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_NewsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_NewsModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_RMTVModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_RMTVModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_RemoteConfigurationModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_RemoteConfigurationModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_SiteListConfigurationModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_SiteListConfigurationModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_UserSharedPreferencesModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_di_UserSharedPreferencesModule_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_App_GeneratedInjector.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_activity_AuthorizationActivity_GeneratedInjector.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_activity_MainActivity_GeneratedInjector.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_component_tooltip_TooltipViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_component_tooltip_TooltipViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_service_media_MediaService_GeneratedInjector.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_maintenance_LockViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_maintenance_LockViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_MatchScheduleViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_MatchScheduleViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_calendar_CalendarViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_calendar_CalendarViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_rank_RankViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_rank_RankViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_news_NewsViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_news_NewsViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_rmtv_RMTVViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_rmtv_RMTVViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_root_RootViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_root_RootViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_SettingsViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_SettingsViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_experience_ExperienceViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_experience_ExperienceViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_language_LanguageViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_language_LanguageViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_notification_NotificationsViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_notification_NotificationsViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_theme_ThemeViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_theme_ThemeViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_splash_SplashViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_splash_SplashViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_store_StoreViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_store_StoreViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_today_TodayViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_today_TodayViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_today_peltaVio_PeltaVioViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_today_peltaVio_PeltaVioViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_today_match_MatchItemViewModelInjectionsProvider_HiltModules_BindsModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_view_today_match_MatchItemViewModelInjectionsProvider_HiltModules_KeyModule.class,
                                                                                                                   _com_dalnoren_mcclient_MyMadrid_ui_work_PreMatchToLiveMatchWorker_HiltModule.class,
                                                                                                                   _com_lorneza_sdk_auth_HiltWrapper_AuthSDK_RMAuthSDKHilt.class,
                                                                                                                   _com_lorneza_sdk_auth_di_HiltWrapper_InterceptorsModule.class,
                                                                                                                   _com_lorneza_sdk_auth_di_HiltWrapper_RepositoryModule.class,
                                                                                                                   _com_lorneza_sdk_auth_di_NetworkModule.class,
                                                                                                                   _com_lorneza_sdk_auth_di_SocialLoginModule.class,
                                                                                                                   _com_lorneza_sdk_auth_di_initializers_HiltWrapper_InitializableModule.class,
                                                                                                                   _com_lorneza_sdk_auth_ui_AuthResponseReceiver_GeneratedInjector.class,
                                                                                                                   _com_lorneza_sdk_auth_ui_AuthorizationRedirectUriReceiverActivity_GeneratedInjector.class,
                                                                                                                   _com_lorneza_sdk_auth_ui_view_AuthPasswordViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_lorneza_sdk_auth_ui_view_AuthPasswordViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_lorneza_sdk_auth_ui_view_AuthSignViewModel_HiltModules_BindsModule.class,
                                                                                                                   _com_lorneza_sdk_auth_ui_view_AuthSignViewModel_HiltModules_KeyModule.class,
                                                                                                                   _com_lorneza_sdk_core_HiltWrapper_RMCoreSDK_RMCoreSDKHilt.class,
                                                                                                                   _com_lorneza_sdk_core_di_HiltWrapper_InterceptorsModule.class,
                                                                                                                   _com_lorneza_sdk_core_di_NetworkModule.class,
                                                                                                                   _com_lorneza_sdk_core_di_initializers_HiltWrapper_InitializableModule.class,
                                                                                                                   _dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint.class,
                                                                                                                   _dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                                                                                                                   _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                                                                                                                   _dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                                                                                                                   _dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                                                                                                                   _dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule.class,
                                                                                                                   _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint.class,
                                                                                                                   _dagger_hilt_android_internal_modules_ApplicationContextModule.class,
                                                                                                                   _dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule.class
                                                                                                                   })
public final class App_ComponentTreeDeps {}
