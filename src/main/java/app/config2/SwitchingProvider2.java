/*
 * Builds one object of the app's singleton dependency graph on demand. Each instance is fixed to
 * an integer id, and get() switches on that id to construct the matching binding from the
 * application context, module functions and other provider fields of the shared
 * SingletonComponentImpl. One get() call can therefore cascade into many others. The switch itself
 * keeps no cache, so where a branch uses new it builds new objects on every call, and any sharing
 * of instances must come from how the component holds its providers. Most data branches repeat one
 * pipeline: local source and remote source, then local and remote data stores, then a data store
 * factory joined by a DataLocalStoreStrategy with network status injected, then a data repository
 * passed to a module's provideRepository.
 */
package app.config2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.media3.session.SessionToken;
import androidx.work.WorkManager;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity;
import com.dalnoren.mcclient.MyMadrid.data.mapper.AccountEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.BannerEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.EmulatorConfigurationEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.MatchEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.NewsEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.RMTVScheduleEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.RemoteConfigurationEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.SiteListConfigurationEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.UserSharedPreferencesEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionRankEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.repository.AccountDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.BannerDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionRankDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.EmulatorConfigurationDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.NewsDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.RMTVDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.RemoteConfigurationDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.SiteListConfigurationDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.repository.UserSharedPreferencesDataRepository;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.AuthAccountDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.AuthAccountDbDao_Factory;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionDbDao_Factory;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionRankDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionRankDbDao_Factory;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.MatchDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.MatchDbDao_Factory;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.NewsDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.NewsDbDao_Factory;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.RMTVDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.RMTVDbDao_Factory;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.AuthAccountDbEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionDbEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionRankDbEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.MatchDbEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.NewsDbEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.RMTVScheduleDbEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.AuthAccountRealmEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRankRealmEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRealmEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.MatchRealmEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.NewsRealmEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.RMTVScheduleRealmEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.EmulatorConfigurationLocalEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.RemoteConfigurationLocalEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.SiteListConfigurationLocalEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.AuthAccountLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CompetitionLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CompetitionRankLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.EmulatorConfigurationLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.GuestAccountLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.MatchLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.NewsLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RMTVLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RemoteConfigurationLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.SiteListConfigurationLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.UserSharedPreferencesLocalSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.AuthAccountLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionRankLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EmulatorConfigurationLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.GuestAccountLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.MatchLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.NewsLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RMTVLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RemoteConfigurationLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.SiteListConfigurationLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.UserSharedPreferencesLocalSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.BannerApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionRankApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EmulatorConfigurationApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.NewsApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RMTVScheduleApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RemoteConfigurationApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.SiteListConfigurationApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchAemApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchNarmApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.BannerService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionRankService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.NewsService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.RMTVService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchAemService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchNarmService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.AuthAccountRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.BannerRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRankRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.EmulatorConfigurationRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.MatchRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.NewsRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RMTVRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RemoteConfigurationRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.SiteListConfigurationRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.UserSharedPreferencesRemoteSourceImpl;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.AuthAccountRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.BannerRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRankRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EmulatorConfigurationRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.MatchRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.NewsRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RMTVRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RemoteConfigurationRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.SiteListConfigurationRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.UserSharedPreferencesRemoteSource;
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.account.guest.GuestAccountDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.account.guest.GuestAccountDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.account.guest.GuestAccountLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.banner.BannerDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.banner.BannerDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.banner.BannerRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator.EmulatorConfigurationDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator.EmulatorConfigurationDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator.EmulatorConfigurationLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator.EmulatorConfigurationRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVDataStoreFactory_Factory;
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVLocalDataStore;
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVRemoteDataStore;
import com.dalnoren.mcclient.MyMadrid.di.AccountModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideCartoViewHandlerFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideCoreSdkFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideDataLocalStoreStrategyFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideDefaultIntentActionDispatcherFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideEventBusFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideFilesDirPathFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideOblazoHandlerFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideNavControllerHandlerFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideOneTrustManagerFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvidePackageNameFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideResourcesFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideSharedPreferencesFactory;
import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideWorkManagerFactory;
import com.dalnoren.mcclient.MyMadrid.di.AuthModule_ProvideAuthSdkFactory;
import com.dalnoren.mcclient.MyMadrid.di.BannerModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.BannerModule_ProvideServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.CompetitionModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.CompetitionModule_ProvideServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.CompetitionRankModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.CompetitionRankModule_ProvideServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule_ProvideIODispatcherFactory;
import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule_ProvideMainDispatcherFactory;
import com.dalnoren.mcclient.MyMadrid.di.EmulatorConfigurationModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.MatchModule_ProvideAdobeServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.MatchModule_ProvideNarmServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.MatchModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaModule_ProvideMediaControllerFutureFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaModule_ProvideServiceHandlerFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaModule_ProvideSessionTokenFactory;
import com.dalnoren.mcclient.MyMadrid.di.EvratoModule_ProvideExperienceViewHandlerFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideAdobeRetrofitFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideBlobsRetrofitFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideCompetitionRetrofitFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideJsonFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideMatchRetrofitFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideNewsRetrofitFactory;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.NewsModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.NewsModule_ProvideServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.RMTVModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.RMTVModule_ProvideServiceFactory;
import com.dalnoren.mcclient.MyMadrid.di.RemoteConfigurationModule_ProvideRemoteConfigurationFactory;
import com.dalnoren.mcclient.MyMadrid.di.RemoteConfigurationModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.SiteListConfigurationModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.di.UserSharedPreferencesModule_ProvideRepositoryFactory;
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.SiteListConfigurationRepository;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetRemoteConfigurationUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetSiteListConfigurationUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase;
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCase;
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager;
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.util.TimberRemoteTree;
import com.dalnoren.mcclient.MyMadrid.ui.action.deeplink.DeepLinkDispatcher;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AdobeAnalytic;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BasicAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BasicAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.PerformanceAnalytic;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;
import com.dalnoren.mcclient.MyMadrid.ui.mapper.MatchUIMapper;
import com.dalnoren.mcclient.MyMadrid.ui.mapper.PreseasonMatchUIMapper;
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper;
import com.dalnoren.mcclient.MyMadrid.ui.SingletonComponentImpl;
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic.OnboardingAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic.OnboardingAnalyticTracker_Factory;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker_Factory;
import com.lorneza.sdk.auth.AuthManager;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.auth.RMAuthSdkConfiguration;
import com.lorneza.sdk.auth.data.local.AuthStateLocalDataSource;
import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource;
import com.lorneza.sdk.auth.data.local.DeviceLocalDataSource;
import com.lorneza.sdk.auth.data.network.datasource.AccountDataSource;
import com.lorneza.sdk.auth.data.network.datasource.LoginDataSource;
import com.lorneza.sdk.auth.data.network.datasource.RegisterDataSource;
import com.lorneza.sdk.auth.data.network.datasource.SessionDataSource;
import com.lorneza.sdk.auth.data.network.datasource.SocialLoginDataSource;
import com.lorneza.sdk.auth.data.network.interceptors.AuthorizationInterceptor;
import com.lorneza.sdk.auth.data.network.interceptors.QueryInterceptor;
import com.lorneza.sdk.auth.data.network.interceptors.SessionInterceptor;
import com.lorneza.sdk.auth.data.network.service.SocialLoginService;
import com.lorneza.sdk.auth.data.repository.AccountRepositoryImpl;
import com.lorneza.sdk.auth.data.repository.AuthRepositoryImpl;
import com.lorneza.sdk.auth.data.repository.DeviceRepositoryImpl;
import com.lorneza.sdk.auth.data.repository.LoginRepositoryImpl;
import com.lorneza.sdk.auth.data.repository.RegisterRepositoryImpl;
import com.lorneza.sdk.auth.data.repository.SessionRepositoryImpl;
import com.lorneza.sdk.auth.data.repository.SocialLoginRepositoryImpl;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideAccountServiceFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideHttpClientFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideLoginServiceFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideRegisterServiceFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideRetrofitForAccountFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideRetrofitForAuthFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideRetrofitForSessionFactory;
import com.lorneza.sdk.auth.di.NetworkModule_ProvideSessionServiceFactory;
import com.lorneza.sdk.auth.di.SocialLoginModule_ProvideGoogleSignInClientFactory;
import com.lorneza.sdk.auth.domain.repository.AccountRepository;
import com.lorneza.sdk.auth.domain.repository.AuthRepository;
import com.lorneza.sdk.auth.domain.repository.DeviceRepository;
import com.lorneza.sdk.auth.domain.repository.LoginRepository;
import com.lorneza.sdk.auth.domain.repository.RegisterRepository;
import com.lorneza.sdk.auth.domain.repository.SessionRepository;
import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository;
import com.lorneza.sdk.auth.domain.usecase.account.ActivateAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.AddSocialDetailsToExistingAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.ChangeAccountPasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.DeleteAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.GetAccountTypeUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.GetCurrentUserAccountDetailsUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.RemindPasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.SendActivationEmailAgainUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.UpdateAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.auth.GetAuthStateUseCase;
import com.lorneza.sdk.auth.domain.usecase.auth.RefreshTokenUseCase;
import com.lorneza.sdk.auth.domain.usecase.auth.SaveAuthStateUseCase;
import com.lorneza.sdk.auth.domain.usecase.device.GetDeviceIdUseCase;
import com.lorneza.sdk.auth.domain.usecase.device.SetDeviceIdUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2BUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CAuthorizationUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginClientIdPasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUserFromSocialUseCase;
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUsernamePasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.session.CreateSessionUseCase;
import com.lorneza.sdk.auth.domain.usecase.session.GetSessionUseCase;
import com.lorneza.sdk.auth.domain.usecase.session.ReplaceSessionUseCase;
import com.lorneza.sdk.auth.domain.usecase.social.SocialLogOutFromGoogleUseCase;
import com.lorneza.sdk.auth.domain.usecase.social.SocialLoginWithGoogleUseCase;
import com.lorneza.sdk.core.RMCoreSdkConfiguration;
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager;
import com.lorneza.sdk.core.data.network.interceptors.CommonHeadersInterceptor;
import com.lorneza.sdk.core.data.network.interceptors.InternetAvailableInterceptor;
import com.lorneza.sdk.core.data.network.interceptors.RetryInterceptor;
import com.lorneza.sdk.core.di.InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory;
import com.lorneza.sdk.core.shared.device.Files;
import com.lorneza.sdk.core.shared.device.NetworkStatusImpl;
import com.lorneza.sdk.core.shared.device.Preferences;
import com.lorneza.sdk.core.shared.device.PreferencesImpl;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.handler.IntentHandler;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Switching provider of the singleton component: builds the binding selected by its id.
public final class SwitchingProvider2 implements Provider {
  /**
   * Owning component that every branch reads its collaborators from: provider fields,
   * applicationContextModule, mediaModule and filesImpl(). A branch that calls get() on a provider
   * field the component has not yet assigned fails with a NullPointerException, so the component's
   * fields must be set before this provider is first used.
   */
  public final SingletonComponentImpl component;
  /**
   * Selects the branch of get() and never changes, so one instance always builds the same kind of
   * object. For example, id 3 always yields the IO dispatcher, while id 152 or -1 always ends in
   * the AssertionError of the default branch.
   */
  public final int id;

  /**
   * Stores the pair without checking it. An id with no matching case is accepted here and fails
   * only when get() is first called on this instance.
   */
  public SwitchingProvider2(SingletonComponentImpl component, int id) {
    this.component = component;
    this.id = id;
  }

  /**
   * Returns the binding as a plain Object, so every caller must cast, as the branches below do
   * with each value they fetch. If a provider field is wired to an id that builds a different
   * type, the mistake shows up as a ClassCastException at run time and not as a compile error.
   */
  @Override
  public final Object get() {
    switch (id) {
      // The core SDK and auth SDK branches are fed only by the application context through module
      // functions, so resolving either one triggers no other provider of the component.
      case 0:
        return AppModule_ProvideCoreSdkFactory.provideCoreSdk(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 1:
        return AuthModule_ProvideAuthSdkFactory.provideAuthSdk(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      // Pairs the IO dispatcher from binding3Provider with a fresh GetRemoteConfigurationUseCase
      // around the repository from binding4Provider. Resolving this provider therefore also
      // resolves that repository and everything its own build needs, down to HTTP clients and
      // files.
      case 2:
        return new RemoteConfigurationProvider((CoroutineDispatcher) component.binding3Provider.get(), new GetRemoteConfigurationUseCase((RemoteConfigurationRepository) component.binding4Provider.get()));

      // binding3Provider is read by many branches below. Remote sources and providers take it
      // directly, and DAOs take it wrapped in DoubleCheck.lazy, so whatever dispatcher this
      // returns is the one they run their IO work with.
      case 3:
        return DispatcherModule_ProvideIODispatcherFactory.provideIODispatcher();

      case 4: {
        // The factory pairs a local store over the file-backed source from binding6Provider with a
        // remote store over binding11Provider. It also takes the strategy from binding5Provider,
        // which every repository pipeline in this switch receives.
        RemoteConfigurationDataStoreFactory factory = RemoteConfigurationDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new RemoteConfigurationLocalDataStore((RemoteConfigurationLocalSource) component.binding6Provider.get()), new RemoteConfigurationRemoteDataStore((RemoteConfigurationRemoteSource) component.binding11Provider.get()));
        // Network status is set by member injection after newInstance, and before the factory is
        // wrapped and returned, so no caller ever receives this factory without it.
        // DoubleCheck.lazy defers the call to binding32Provider until the factory first uses the
        // handle, and then reuses that one value for this factory.
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        // Mapping to domain objects goes through the mapper from binding33Provider. The module
        // function receives the data repository plus an absent Guava Optional as its second
        // argument, and its return value, not the data repository itself, is what this id
        // provides.
        return RemoteConfigurationModule_ProvideRepositoryFactory.provideRepository(new RemoteConfigurationDataRepository(factory, (RemoteConfigurationEntityMapper) component.binding33Provider.get()), Optional.absent());
      }

      case 5:
        // The strategy comes from a no-argument module function, so this branch reads no other
        // binding.
        return AppModule_ProvideDataLocalStoreStrategyFactory.provideDataLocalStoreStrategy();

      case 6:
        // The remote configuration local source gets two file views, Files.App and Files.Dir, each
        // wrapping the result of component.filesImpl(). The emulator and site list local sources
        // (ids 36 and 43) get only Files.App.
        return new RemoteConfigurationLocalSourceImpl(new Files.App(component.filesImpl()), new Files.Dir(component.filesImpl()), (RemoteConfigurationLocalEntityMapper) component.binding10Provider.get());

      case 7:
        // The files dir path, package name (id 8) and resources (id 9) are each derived from the
        // application context by a module function and depend on no other binding.
        return AppModule_ProvideFilesDirPathFactory.provideFilesDirPath(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 8:
        return AppModule_ProvidePackageNameFactory.providePackageName(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 9:
        return AppModule_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 10:
        // This mapper takes no constructor arguments, so the branch triggers no further get()
        // calls. The same holds for every other branch below that is only a bare new of a mapper
        // with no arguments.
        return new RemoteConfigurationLocalEntityMapper();

      case 11:
        // The remote configuration, emulator configuration and site list remote sources (ids 11,
        // 38 and 45) all read the same ConfigurationService from binding12Provider and the IO
        // dispatcher, and they differ only in the API mapper each one receives.
        return new RemoteConfigurationRemoteSourceImpl((ConfigurationService) component.binding12Provider.get(), (RemoteConfigurationApiEntityMapper) component.binding31Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 12:
        // ConfigurationService is created from the Retrofit that binding13Provider returns. All
        // three configuration remote sources share whichever Retrofit that is.
        return NetworkModule_ProvideServiceFactory.provideService((Retrofit) component.binding13Provider.get());

      case 13:
        // The blobs Retrofit is built on the client from binding14Provider. That is the client
        // given the authorization, session and query interceptors, and the match and competition
        // Retrofits (ids 79 and 140) use it as well.
        return NetworkModule_ProvideBlobsRetrofitFactory.provideBlobsRetrofit((OkHttpClient) component.binding14Provider.get());

      case 14:
        // The auth SDK client function receives these interceptors in this order: logging,
        // internet availability, common headers, authorization, session, query, retry.
        // AuthorizationInterceptor and QueryInterceptor read the same
        // AuthenticationLocalDataSource binding. authManagerProvider and binding30Provider are
        // handed over as providers, not values. Resolving authManagerProvider here would require
        // an AuthManager, yet the login, account, register and session repositories behind
        // AuthManager (ids 22, 23, 24 and 27) ask binding14Provider for a client. Passing the
        // provider keeps building this client from depending on a finished AuthManager.
        return NetworkModule_ProvideHttpClientFactory.provideHttpClient((RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get(), InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(), new InternetAvailableInterceptor(), new CommonHeadersInterceptor((RMCoreSdkConfiguration) component.provideCoreSdkConfigurationProvider.get()), new AuthorizationInterceptor((AuthenticationLocalDataSource) component.binding17Provider.get(), component.authManagerProvider), new SessionInterceptor(component.authManagerProvider, component.binding30Provider), new QueryInterceptor((AuthenticationLocalDataSource) component.binding17Provider.get()), new RetryInterceptor());

      case 15:
        // Both SDK configurations are no-argument objects. Case 22 reads
        // provideAuthSdkConfigurationProvider twice, once for its Retrofit and once for its data
        // source, so the two are the same object only if that provider returns one instance on
        // repeated calls.
        return new RMAuthSdkConfiguration();

      case 16:
        return new RMCoreSdkConfiguration();

      case 17:
        // Combines the auth SDK's own Preferences from binding18Provider, named with its full
        // package because it differs from the core Preferences used by ids 51, 60, 61 and 149,
        // with the auth state source from binding20Provider.
        return new AuthenticationLocalDataSource((com.lorneza.sdk.auth.data.local.Preferences) component.binding18Provider.get(), (AuthStateLocalDataSource) component.binding20Provider.get());

      case 18:
        // The auth Preferences, the auth state source (id 20) and the SharedPreferences of id 62
        // all sit on provideCoreSdkPreferencesManagerProvider. Which manager instance they share
        // depends on what that provider returns.
        return new com.lorneza.sdk.auth.data.local.Preferences((RMCoreSdkPreferencesManager) component.provideCoreSdkPreferencesManagerProvider.get());

      case 19:
        return new RMCoreSdkPreferencesManager();

      case 20:
        return new AuthStateLocalDataSource((RMCoreSdkPreferencesManager) component.provideCoreSdkPreferencesManagerProvider.get());

      case 21:
        // Each use case is a new object around a repository taken from a provider. Login use cases
        // and the token refresh share binding22Provider; account use cases share
        // binding23Provider; register use cases binding24Provider; social binding25Provider; auth
        // state binding26Provider; session binding27Provider. SetDeviceIdUseCase is built here
        // over binding28Provider, while the device id getter is taken ready-made from
        // binding30Provider, the same provider SessionInterceptor receives in case 14. Arguments
        // are positional, so their order must match AuthManager's constructor exactly.
        return new AuthManager(new LoginB2BUseCase((LoginRepository) component.binding22Provider.get()), new LoginClientIdPasswordUseCase((LoginRepository) component.binding22Provider.get()), new LoginB2CUseCase((LoginRepository) component.binding22Provider.get()), new LoginB2CAuthorizationUseCase((LoginRepository) component.binding22Provider.get()), new GetAccountTypeUseCase((AccountRepository) component.binding23Provider.get()), new RegisterUsernamePasswordUseCase((RegisterRepository) component.binding24Provider.get()), new UpdateAccountUseCase((AccountRepository) component.binding23Provider.get()), new SocialLoginWithGoogleUseCase((SocialLoginRepository) component.binding25Provider.get()), new SocialLogOutFromGoogleUseCase((SocialLoginRepository) component.binding25Provider.get()), new RefreshTokenUseCase((LoginRepository) component.binding22Provider.get()), new ActivateAccountUseCase((AccountRepository) component.binding23Provider.get()), new AddSocialDetailsToExistingAccountUseCase((AccountRepository) component.binding23Provider.get()), new RegisterUserFromSocialUseCase((RegisterRepository) component.binding24Provider.get()), new GetCurrentUserAccountDetailsUseCase((AccountRepository) component.binding23Provider.get()), new GetAuthStateUseCase((AuthRepository) component.binding26Provider.get()), new SaveAuthStateUseCase((AuthRepository) component.binding26Provider.get()), new RemindPasswordUseCase((AccountRepository) component.binding23Provider.get()), new SendActivationEmailAgainUseCase((AccountRepository) component.binding23Provider.get()), new ChangeAccountPasswordUseCase((AccountRepository) component.binding23Provider.get()), new DeleteAccountUseCase((AccountRepository) component.binding23Provider.get()), new CreateSessionUseCase((SessionRepository) component.binding27Provider.get()), new GetSessionUseCase((SessionRepository) component.binding27Provider.get()), new ReplaceSessionUseCase((SessionRepository) component.binding27Provider.get()), new SetDeviceIdUseCase((DeviceRepository) component.binding28Provider.get()), (GetDeviceIdUseCase) component.binding30Provider.get());

      case 22:
        // The login repository and the register repository (id 24) each make their own
        // provideRetrofitForAuth call with the auth configuration and the client from
        // binding14Provider. Each data source also keeps a reference to the configuration.
        return new LoginRepositoryImpl(new LoginDataSource(NetworkModule_ProvideLoginServiceFactory.provideLoginService(NetworkModule_ProvideRetrofitForAuthFactory.provideRetrofitForAuth((RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get(), (OkHttpClient) component.binding14Provider.get())), (RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get()));

      case 23:
        // The account repository and the session repository (id 27) follow the same shape, but
        // with their own Retrofit functions for account and session, and with data sources that
        // take only the service.
        return new AccountRepositoryImpl(new AccountDataSource(NetworkModule_ProvideAccountServiceFactory.provideAccountService(NetworkModule_ProvideRetrofitForAccountFactory.provideRetrofitForAccount((RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get(), (OkHttpClient) component.binding14Provider.get()))));

      case 24:
        return new RegisterRepositoryImpl(new RegisterDataSource(NetworkModule_ProvideRegisterServiceFactory.provideRegisterService(NetworkModule_ProvideRetrofitForAuthFactory.provideRetrofitForAuth((RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get(), (OkHttpClient) component.binding14Provider.get())), (RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get()));

      case 25:
        // Social login is the only repository in the auth group that needs the application context
        // and no HTTP client. It builds a sign-in client from the context and auth configuration
        // and wraps it in SocialLoginService.
        return new SocialLoginRepositoryImpl(new SocialLoginDataSource(new SocialLoginService(SocialLoginModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get()))));

      case 26:
        // The auth state repository reads the same AuthenticationLocalDataSource binding that the
        // authorization and query interceptors of case 14 use.
        return new AuthRepositoryImpl((AuthenticationLocalDataSource) component.binding17Provider.get());

      case 27:
        return new SessionRepositoryImpl(new SessionDataSource(NetworkModule_ProvideSessionServiceFactory.provideSessionService(NetworkModule_ProvideRetrofitForSessionFactory.provideRetrofitForSession((RMAuthSdkConfiguration) component.provideAuthSdkConfigurationProvider.get(), (OkHttpClient) component.binding14Provider.get()))));

      case 28:
        // The device id path runs from auth Preferences (binding18Provider, via id 29) through
        // DeviceLocalDataSource to this repository. GetDeviceIdUseCase in case 30 and the
        // SetDeviceIdUseCase of case 21 both read binding28Provider.
        return new DeviceRepositoryImpl((DeviceLocalDataSource) component.binding29Provider.get());

      case 29:
        return new DeviceLocalDataSource((com.lorneza.sdk.auth.data.local.Preferences) component.binding18Provider.get());

      case 30:
        return new GetDeviceIdUseCase((DeviceRepository) component.binding28Provider.get());

      case 31:
        return new RemoteConfigurationApiEntityMapper();

      case 32:
        // NetworkStatusImpl needs only the context. Repository factories never read it eagerly,
        // only through their DoubleCheck.lazy handles, so none of them calls this provider until
        // the factory uses network status.
        return new NetworkStatusImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 33:
        return new RemoteConfigurationEntityMapper();

      case 34:
        // Mirrors case 2 for emulator configuration: the IO dispatcher plus a new use case around
        // the repository from binding35Provider. MatchEntityMapper, MatchUIMapper,
        // LiveMatchesManager and the experience view handler all depend on this provider.
        return new EmulatorConfigurationProvider((CoroutineDispatcher) component.binding3Provider.get(), new GetEmulatorConfigurationUseCase((EmulatorConfigurationRepository) component.binding35Provider.get()));

      case 35: {
        // Same pipeline as case 4. Its local source (binding36Provider) is file-backed through
        // Files.App only, and its remote source (binding38Provider) shares ConfigurationService
        // with remote configuration.
        EmulatorConfigurationDataStoreFactory factory = EmulatorConfigurationDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new EmulatorConfigurationLocalDataStore((EmulatorConfigurationLocalSource) component.binding36Provider.get()), new EmulatorConfigurationRemoteDataStore((EmulatorConfigurationRemoteSource) component.binding38Provider.get()));
        // Member injection again follows newInstance and precedes wrapping, so the repository
        // never holds a factory that is missing network status.
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return EmulatorConfigurationModule_ProvideRepositoryFactory.provideRepository(new EmulatorConfigurationDataRepository(factory, (EmulatorConfigurationEntityMapper) component.binding40Provider.get()), Optional.absent());
      }

      case 36:
        // Only Files.App wraps component.filesImpl() here. Unlike case 6, no Files.Dir view is
        // passed.
        return new EmulatorConfigurationLocalSourceImpl(new Files.App(component.filesImpl()), (EmulatorConfigurationLocalEntityMapper) component.binding37Provider.get());

      case 37:
        return new EmulatorConfigurationLocalEntityMapper();

      case 38:
        return new EmulatorConfigurationRemoteSourceImpl((ConfigurationService) component.binding12Provider.get(), (EmulatorConfigurationApiEntityMapper) component.binding39Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 39:
        return new EmulatorConfigurationApiEntityMapper();

      case 40:
        return new EmulatorConfigurationEntityMapper();

      case 41:
        // Mirrors cases 2 and 34 for the site list: the IO dispatcher plus a new use case over the
        // repository from binding42Provider. DeepLinkDispatcher reads the resulting provider.
        return new SiteListConfigurationProvider((CoroutineDispatcher) component.binding3Provider.get(), new GetSiteListConfigurationUseCase((SiteListConfigurationRepository) component.binding42Provider.get()));

      case 42: {
        // Same pipeline as cases 4 and 35, with the site list local source from binding43Provider
        // and the remote source from binding45Provider.
        SiteListConfigurationDataStoreFactory factory = SiteListConfigurationDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new SiteListConfigurationLocalDataStore((SiteListConfigurationLocalSource) component.binding43Provider.get()), new SiteListConfigurationRemoteDataStore((SiteListConfigurationRemoteSource) component.binding45Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return SiteListConfigurationModule_ProvideRepositoryFactory.provideRepository(new SiteListConfigurationDataRepository(factory, (SiteListConfigurationEntityMapper) component.binding47Provider.get()), Optional.absent());
      }

      case 43:
        return new SiteListConfigurationLocalSourceImpl(new Files.App(component.filesImpl()), (SiteListConfigurationLocalEntityMapper) component.binding44Provider.get());

      case 44:
        return new SiteListConfigurationLocalEntityMapper();

      case 45:
        return new SiteListConfigurationRemoteSourceImpl((ConfigurationService) component.binding12Provider.get(), (SiteListConfigurationApiEntityMapper) component.binding46Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 46:
        return new SiteListConfigurationApiEntityMapper();

      case 47:
        return new SiteListConfigurationEntityMapper();

      case 48:
        return new TimberRemoteTree();

      case 49:
        // Instead of building an object from dependencies, this branch hands the same
        // SwitchingProvider2 instance, including its id of 49, to a new DelegatingFactory on every
        // call.
        return new DelegatingFactory(this);

      case 50:
        // The event bus comes from a no-argument module function. AccountUtils, the navigation
        // controller handler, LiveMatchesManager and the experience view handler (ids 51, 69, 71
        // and 106) read it through binding50Provider.
        return AppModule_ProvideEventBusFactory.provideEventBus();

      case 51:
        // Needs the auth SDK, both account use cases, the context, the Oblazo handler, the event
        // bus and core Preferences. Both use cases read binding53Provider, so building
        // AccountUtils resolves the account repository through each of them.
        return new AccountUtils((RMAuthSDK) component.authSdk.get(), (GetCurrentUserAccountUseCase) component.binding52Provider.get(), (UpdateCurrentUserAccountUseCase) component.binding64Provider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (OblazoHandler) component.binding65Provider.get(), (EventBus) component.binding50Provider.get(), (Preferences) component.binding61Provider.get());

      case 52:
        return new GetCurrentUserAccountUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository) component.binding53Provider.get());

      case 53: {
        // The SDK is resolved first and passed to AccountDataRepository alongside both factories,
        // so the repository gets the SDK directly in addition to the remote source that also wraps
        // it (id 59).
        RMAuthSDK sdk = (RMAuthSDK) component.authSdk.get();
        // The auth account factory pairs a Realm-backed local store (binding54Provider) with a
        // remote store over the SDK-backed source from binding59Provider.
        AuthAccountDataStoreFactory factory = AuthAccountDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new AuthAccountLocalDataStore((AuthAccountLocalSource) component.binding54Provider.get()), new AuthAccountRemoteDataStore((AuthAccountRemoteSource) component.binding59Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        // The guest factory gets a local store over the preferences-backed source of
        // binding60Provider and a NoOpRemoteDataStore built in place, so binding60Provider is the
        // only source binding it reads. It still receives network status, injected on the
        // following line.
        GuestAccountDataStoreFactory guestFactory = GuestAccountDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new GuestAccountLocalDataStore((GuestAccountLocalSource) component.binding60Provider.get()), new NoOpRemoteDataStore());
        DataStoreFactory_MembersInjector.injectNetworkStatus(guestFactory, DoubleCheck.lazy(component.binding32Provider));
        // One repository holds both factories and the account mapper from binding63Provider. The
        // module function, not AccountDataRepository, produces the value bound to this id.
        return AccountModule_ProvideRepositoryFactory.provideRepository(new AccountDataRepository(sdk, factory, guestFactory, (AccountEntityMapper) component.binding63Provider.get()), Optional.absent());
      }

      case 54:
        // The auth account local source joins the DAO from binding55Provider with the Db mapper
        // from binding58Provider, while the DAO itself uses the Realm mapper. Two separate mapping
        // layers sit between storage and entity.
        return new AuthAccountLocalSourceImpl((AuthAccountDbDao) component.binding55Provider.get(), (AuthAccountDbEntityMapper) component.binding58Provider.get());

      case 55: {
        // The DAO is created with only its Realm mapper. Its realm and IO dispatchers are set
        // afterwards by member injection as DoubleCheck.lazy handles over binding57Provider and
        // binding3Provider, and both are set before the DAO is returned. The match, competition,
        // news, RMTV and competition rank DAOs repeat these same three steps.
        AuthAccountDbDao dao = AuthAccountDbDao_Factory.newInstance((AuthAccountRealmEntityMapper) component.binding56Provider.get());
        BaseDbDao_MembersInjector.injectRealmDispatcher(dao, DoubleCheck.lazy(component.binding57Provider));
        BaseDbDao_MembersInjector.injectIoDispatcher(dao, DoubleCheck.lazy(component.binding3Provider));
        return dao;
      }

      case 56:
        return new AuthAccountRealmEntityMapper();

      case 57:
        // binding57Provider is this main dispatcher. The DAOs receive it as their realm
        // dispatcher, and the media service handler (id 145) receives it as its dispatcher.
        return DispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher();

      case 58:
        return new AuthAccountDbEntityMapper();

      case 59:
        // This remote source wraps the auth SDK and the IO dispatcher instead of an HTTP service,
        // as the user preferences remote source (id 150) also does.
        return new AuthAccountRemoteSourceImpl((RMAuthSDK) component.authSdk.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 60:
        // The guest account local source, the user preferences local source (id 149) and
        // AccountUtils all read core Preferences from binding61Provider.
        return new GuestAccountLocalSourceImpl((Preferences) component.binding61Provider.get());

      case 61:
        // PreferencesImpl wraps the SharedPreferences of binding62Provider, which case 62 obtains
        // from the core SDK preferences manager.
        return new PreferencesImpl((SharedPreferences) component.binding62Provider.get());

      case 62:
        return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences((RMCoreSdkPreferencesManager) component.provideCoreSdkPreferencesManagerProvider.get());

      case 63:
        return new AccountEntityMapper();

      case 64:
        // Reads the same repository provider as GetCurrentUserAccountUseCase, so reading and
        // updating the current account go through one binding.
        return new UpdateCurrentUserAccountUseCase((com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository) component.binding53Provider.get());

      case 65:
        return AppModule_ProvideOblazoHandlerFactory.provideOblazoHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 66:
        // Combines the analytic of binding67Provider with PerformanceAnalytic. Every analytic
        // tracker below (ids 103, 107, 108, 144 and 146) receives binding66Provider only as a lazy
        // handle.
        return new AnalyticsTrackerHandler((AdobeAnalytic) component.binding67Provider.get(), (PerformanceAnalytic) component.binding68Provider.get());

      case 67:
        // Reads AccountUtils, so resolving the analytics handler also builds the whole account
        // chain rooted at id 51, including the auth SDK, DAOs and preferences.
        return new AdobeAnalytic((RMAuthSDK) component.authSdk.get(), (AccountUtils) component.binding51Provider.get());

      case 68:
        return new PerformanceAnalytic();

      case 69:
        // The navigation controller handler gets the auth SDK, the event bus and an absent Guava
        // Optional. DeepLinkDispatcher in case 89 reads it through binding69Provider.
        return AppModule_ProvideNavControllerHandlerFactory.provideNavControllerHandler((RMAuthSDK) component.authSdk.get(), (EventBus) component.binding50Provider.get(), Optional.absent());

      case 70:
        // IntentHandler has no dependencies. The default intent action dispatcher in case 92 reads
        // it through binding70Provider.
        return new IntentHandler();

      case 71:
        // Both match use cases are new objects over the repository from binding72Provider.
        // Emulator configuration is passed as a DoubleCheck.lazy handle and is resolved only when
        // the manager first uses it. RequestManager and WorkManager are resolved eagerly while the
        // manager is built.
        return new LiveMatchesManager(new GetAllMatchesUseCase((MatchRepository) component.binding72Provider.get()), new GetLiveMatchesUseCase((MatchRepository) component.binding72Provider.get()), (EventBus) component.binding50Provider.get(), (CoroutineDispatcher) component.binding3Provider.get(), DoubleCheck.lazy(component.emulatorConfigurationProvider), (RequestManager) component.binding85Provider.get(), (WorkManager) component.binding87Provider.get());

      case 72: {
        // Same repository pipeline for matches, with a Realm-backed local source
        // (binding73Provider) and a remote source over two services (binding77Provider).
        MatchDataStoreFactory factory = MatchDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new MatchLocalDataStore((MatchLocalSource) component.binding73Provider.get()), new MatchRemoteDataStore((MatchRemoteSource) component.binding77Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        // The match mapper from binding86Provider needs the emulator configuration provider
        // eagerly (case 86), so building the match repository resolves emulator configuration at
        // once, unlike the lazy handle in LiveMatchesManager.
        return MatchModule_ProvideRepositoryFactory.provideRepository(new MatchDataRepository(factory, (MatchEntityMapper) component.binding86Provider.get()), Optional.absent());
      }

      case 73:
        return new MatchLocalSourceImpl((MatchDbDao) component.binding74Provider.get(), (MatchDbEntityMapper) component.binding76Provider.get());

      case 74: {
        // Same create-then-inject sequence as case 55, this time with the match Realm mapper.
        MatchDbDao dao = MatchDbDao_Factory.newInstance((MatchRealmEntityMapper) component.binding75Provider.get());
        BaseDbDao_MembersInjector.injectRealmDispatcher(dao, DoubleCheck.lazy(component.binding57Provider));
        BaseDbDao_MembersInjector.injectIoDispatcher(dao, DoubleCheck.lazy(component.binding3Provider));
        return dao;
      }

      case 75:
        return new MatchRealmEntityMapper();

      case 76:
        return new MatchDbEntityMapper();

      case 77:
        // The only remote source in this switch built on two services: the Narm service over the
        // match Retrofit and the Aem service over binding80Provider, each paired with its own
        // mapper. It also gets the RequestManager that LiveMatchesManager reads and the IO
        // dispatcher.
        return new MatchRemoteSourceImpl((MatchNarmService) component.binding78Provider.get(), (MatchAemService) component.binding80Provider.get(), (MatchNarmApiEntityMapper) component.binding83Provider.get(), (MatchAemApiEntityMapper) component.binding84Provider.get(), (RequestManager) component.binding85Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 78:
        // The Narm service sits on the match Retrofit of case 79, which is built on the auth
        // client from binding14Provider.
        return MatchModule_ProvideNarmServiceFactory.provideNarmService((Retrofit) component.binding79Provider.get());

      case 79:
        return NetworkModule_ProvideMatchRetrofitFactory.provideMatchRetrofit((OkHttpClient) component.binding14Provider.get());

      case 80:
        // The Aem service sits on binding81Provider. That Retrofit also backs the competition,
        // RMTV and banner services (ids 100, 125 and 130).
        return MatchModule_ProvideAdobeServiceFactory.provideAdobeService((Retrofit) component.binding81Provider.get());

      case 81:
        // Unlike the blobs, match and competition Retrofits, this one is built on the core client
        // of binding82Provider and not on the auth client of binding14Provider.
        return NetworkModule_ProvideAdobeRetrofitFactory.provideAdobeRetrofit((OkHttpClient) component.binding82Provider.get());

      case 82:
        // The core SDK client function is given logging, internet availability, common headers and
        // retry interceptors. It is given none of the authorization, session or query interceptors
        // of case 14. The Retrofits of ids 81 and 116 are built on this client.
        return com.lorneza.sdk.core.di.NetworkModule_ProvideHttpClientFactory.provideHttpClient((RMCoreSdkConfiguration) component.provideCoreSdkConfigurationProvider.get(), InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(), new InternetAvailableInterceptor(), new CommonHeadersInterceptor((RMCoreSdkConfiguration) component.provideCoreSdkConfigurationProvider.get()), new RetryInterceptor());

      case 83:
        return new MatchNarmApiEntityMapper();

      case 84:
        return new MatchAemApiEntityMapper();

      case 85:
        // Takes remote configuration only as a DoubleCheck.lazy handle. Building RequestManager,
        // which the match remote source and LiveMatchesManager need, does not by itself build the
        // remote configuration repository; that happens when RequestManager first uses the handle.
        return new RequestManager(DoubleCheck.lazy(component.remoteConfigurationProvider));

      case 86:
        // Unlike LiveMatchesManager and the experience view handler, this mapper takes emulator
        // configuration as a resolved value, so building it triggers that provider immediately.
        return new MatchEntityMapper((EmulatorConfigurationProvider) component.emulatorConfigurationProvider.get());

      case 87:
        // WorkManager and the branch below each derive their object from the application context
        // alone. Case 106 reads the result of the next branch through binding88Provider.
        return AppModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 88:
        return AppModule_ProvideOneTrustManagerFactory.provideOneTrustManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 89:
        // Deep links need the navigation controller of binding69Provider and the site list
        // configuration provider, both resolved eagerly when this dispatcher is built.
        return new DeepLinkDispatcher((NavController) component.binding69Provider.get(), (SiteListConfigurationProvider) component.siteListConfigurationProvider.get());

      case 90:
        // The media controller future needs the session token of binding91Provider, which case 91
        // builds from the same media module and context. The service handler of case 145 receives
        // this future, so resolving that handler resolves the token and the future first.
        return MediaModule_ProvideMediaControllerFutureFactory.provideMediaControllerFuture(component.mediaModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (SessionToken) component.binding91Provider.get());

      case 91:
        return MediaModule_ProvideSessionTokenFactory.provideSessionToken(component.mediaModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 92:
        // Wraps the IntentHandler of binding70Provider through a module function.
        return AppModule_ProvideDefaultIntentActionDispatcherFactory.provideDefaultIntentActionDispatcher((IntentHandler) component.binding70Provider.get());

      case 93:
        // The match UI mapper reads the context, resources, and both the remote and emulator
        // configuration providers eagerly. Building it can therefore trigger both configuration
        // repositories.
        return new MatchUIMapper(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (Resources) component.resourcesProvider.get(), (RemoteConfigurationProvider) component.remoteConfigurationProvider.get(), (EmulatorConfigurationProvider) component.emulatorConfigurationProvider.get());

      case 94: {
        // Same pipeline for competitions, with a Realm-backed local source (binding95Provider) and
        // a remote source (binding99Provider) whose service sits on the Retrofit of
        // binding81Provider.
        CompetitionDataStoreFactory factory = CompetitionDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new CompetitionLocalDataStore((CompetitionLocalSource) component.binding95Provider.get()), new CompetitionRemoteDataStore((CompetitionRemoteSource) component.binding99Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return CompetitionModule_ProvideRepositoryFactory.provideRepository(new CompetitionDataRepository(factory, (CompetitionEntityMapper) component.binding102Provider.get()), Optional.absent());
      }

      case 95:
        return new CompetitionLocalSourceImpl((CompetitionDbDao) component.binding96Provider.get(), (CompetitionDbEntityMapper) component.binding98Provider.get());

      case 96: {
        // Same create-then-inject sequence as case 55, with the competition Realm mapper.
        CompetitionDbDao dao = CompetitionDbDao_Factory.newInstance((CompetitionRealmEntityMapper) component.binding97Provider.get());
        BaseDbDao_MembersInjector.injectRealmDispatcher(dao, DoubleCheck.lazy(component.binding57Provider));
        BaseDbDao_MembersInjector.injectIoDispatcher(dao, DoubleCheck.lazy(component.binding3Provider));
        return dao;
      }

      case 97:
        return new CompetitionRealmEntityMapper();

      case 98:
        return new CompetitionDbEntityMapper();

      case 99:
        return new CompetitionRemoteSourceImpl((CompetitionService) component.binding100Provider.get(), (CompetitionApiEntityMapper) component.binding101Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 100:
        // The competition service uses binding81Provider, the Retrofit on the core client. The
        // competition rank service in case 139 uses a separate competition Retrofit on the auth
        // client.
        return CompetitionModule_ProvideServiceFactory.provideService((Retrofit) component.binding81Provider.get());

      case 101:
        return new CompetitionApiEntityMapper();

      case 102:
        return new CompetitionEntityMapper();

      case 103: {
        // Each tracker is created empty and receives its analytics handler afterwards as a
        // DoubleCheck.lazy handle. The handler, and the account chain behind it, is built only
        // when the tracker first uses it. Ids 107, 108, 144 and 146 repeat this.
        CalendarAnalyticTracker tracker = CalendarAnalyticTracker_Factory.newInstance();
        BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(component.binding66Provider));
        return tracker;
      }

      case 104:
        // Extracts a RemoteConfiguration value from the remote configuration provider at the
        // moment this binding is resolved. The Carto view handler in case 105 reads that value
        // through binding104Provider.
        return RemoteConfigurationModule_ProvideRemoteConfigurationFactory.provideRemoteConfiguration((RemoteConfigurationProvider) component.remoteConfigurationProvider.get());

      case 105:
        return AppModule_ProvideCartoViewHandlerFactory.provideCartoViewHandler((RemoteConfiguration) component.binding104Provider.get());

      case 106:
        // The experience view handler reads the context, the result of binding88Provider, the auth
        // SDK and the event bus eagerly, but emulator configuration only through a lazy handle.
        return EvratoModule_ProvideExperienceViewHandlerFactory.provideExperienceViewHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (OneTrustManager) component.binding88Provider.get(), (RMAuthSDK) component.authSdk.get(), (EventBus) component.binding50Provider.get(), DoubleCheck.lazy(component.emulatorConfigurationProvider));

      case 107: {
        // Same empty-then-inject sequence as case 103, for the today tracker.
        TodayAnalyticTracker tracker = TodayAnalyticTracker_Factory.newInstance();
        BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(component.binding66Provider));
        return tracker;
      }

      case 108: {
        // Same sequence again for the rank tracker.
        RankAnalyticTracker tracker = RankAnalyticTracker_Factory.newInstance();
        BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(component.binding66Provider));
        return tracker;
      }

      case 109: {
        // Same pipeline for news. Its remote source (binding114Provider) uses a service on the
        // news Retrofit, which case 116 builds on the core client of binding82Provider.
        NewsDataStoreFactory factory = NewsDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new NewsLocalDataStore((NewsLocalSource) component.binding110Provider.get()), new NewsRemoteDataStore((NewsRemoteSource) component.binding114Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return NewsModule_ProvideRepositoryFactory.provideRepository(new NewsDataRepository(factory, (NewsEntityMapper) component.binding118Provider.get()), Optional.absent());
      }

      case 110:
        return new NewsLocalSourceImpl((NewsDbDao) component.binding111Provider.get(), (NewsDbEntityMapper) component.binding113Provider.get());

      case 111: {
        // Same create-then-inject DAO sequence, with the news Realm mapper.
        NewsDbDao dao = NewsDbDao_Factory.newInstance((NewsRealmEntityMapper) component.binding112Provider.get());
        BaseDbDao_MembersInjector.injectRealmDispatcher(dao, DoubleCheck.lazy(component.binding57Provider));
        BaseDbDao_MembersInjector.injectIoDispatcher(dao, DoubleCheck.lazy(component.binding3Provider));
        return dao;
      }

      case 112:
        return new NewsRealmEntityMapper();

      case 113:
        return new NewsDbEntityMapper();

      case 114:
        return new NewsRemoteSourceImpl((NewsService) component.binding115Provider.get(), (NewsApiEntityMapper) component.binding117Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 115:
        return NewsModule_ProvideServiceFactory.provideService((Retrofit) component.binding116Provider.get());

      case 116:
        // The news Retrofit, like the one in case 81, is built on the core client and not on the
        // auth client.
        return NetworkModule_ProvideNewsRetrofitFactory.provideNewsRetrofit((OkHttpClient) component.binding82Provider.get());

      case 117:
        return new NewsApiEntityMapper();

      case 118:
        return new NewsEntityMapper();

      case 119: {
        // Same pipeline for the RMTV schedule, with a Realm-backed local source
        // (binding120Provider) and a remote source (binding124Provider).
        RMTVDataStoreFactory factory = RMTVDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new RMTVLocalDataStore((RMTVLocalSource) component.binding120Provider.get()), new RMTVRemoteDataStore((RMTVRemoteSource) component.binding124Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return RMTVModule_ProvideRepositoryFactory.provideRepository(new RMTVDataRepository(factory, (RMTVScheduleEntityMapper) component.binding127Provider.get()), Optional.absent());
      }

      case 120:
        return new RMTVLocalSourceImpl((RMTVDbDao) component.binding121Provider.get(), (RMTVScheduleDbEntityMapper) component.binding123Provider.get());

      case 121: {
        // Same create-then-inject DAO sequence, with the RMTV schedule Realm mapper.
        RMTVDbDao dao = RMTVDbDao_Factory.newInstance((RMTVScheduleRealmEntityMapper) component.binding122Provider.get());
        BaseDbDao_MembersInjector.injectRealmDispatcher(dao, DoubleCheck.lazy(component.binding57Provider));
        BaseDbDao_MembersInjector.injectIoDispatcher(dao, DoubleCheck.lazy(component.binding3Provider));
        return dao;
      }

      case 122:
        return new RMTVScheduleRealmEntityMapper();

      case 123:
        return new RMTVScheduleDbEntityMapper();

      case 124:
        return new RMTVRemoteSourceImpl((RMTVService) component.binding125Provider.get(), (RMTVScheduleApiEntityMapper) component.binding126Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 125:
        // The RMTV service, like the competition and banner services, sits on the Retrofit of
        // binding81Provider.
        return RMTVModule_ProvideServiceFactory.provideService((Retrofit) component.binding81Provider.get());

      case 126:
        return new RMTVScheduleApiEntityMapper();

      case 127:
        return new RMTVScheduleEntityMapper();

      case 128: {
        // Banners have no local source binding. The local side is a NoOpLocalDataStore typed to
        // BannerEntity and built in place, so binding129Provider is the only source binding this
        // pipeline reads. The strategy is still passed and network status still injected, as for
        // every other factory.
        BannerDataStoreFactory factory = BannerDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new NoOpLocalDataStore<BannerEntity>(), new BannerRemoteDataStore((BannerRemoteSource) component.binding129Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return BannerModule_ProvideRepositoryFactory.provideRepository(new BannerDataRepository(factory, (BannerEntityMapper) component.binding132Provider.get()), Optional.absent());
      }

      case 129:
        // The banner remote source reads its service, the API mapper and the IO dispatcher. Case
        // 130 builds that service on the Retrofit of binding81Provider.
        return new BannerRemoteSourceImpl((BannerService) component.binding130Provider.get(), (BannerApiEntityMapper) component.binding131Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 130:
        return BannerModule_ProvideServiceFactory.provideService((Retrofit) component.binding81Provider.get());

      case 131:
        return new BannerApiEntityMapper();

      case 132:
        return new BannerEntityMapper();

      case 133: {
        // Same pipeline for competition ranks, with a Realm-backed local source
        // (binding134Provider) and a remote source (binding138Provider).
        CompetitionRankDataStoreFactory factory = CompetitionRankDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new CompetitionRankLocalDataStore((CompetitionRankLocalSource) component.binding134Provider.get()), new CompetitionRankRemoteDataStore((CompetitionRankRemoteSource) component.binding138Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        return CompetitionRankModule_ProvideRepositoryFactory.provideRepository(new CompetitionRankDataRepository(factory, (CompetitionRankEntityMapper) component.binding142Provider.get()), Optional.absent());
      }

      case 134:
        return new CompetitionRankLocalSourceImpl((CompetitionRankDbDao) component.binding135Provider.get(), (CompetitionRankDbEntityMapper) component.binding137Provider.get());

      case 135: {
        // Same create-then-inject DAO sequence, with the competition rank Realm mapper.
        CompetitionRankDbDao dao = CompetitionRankDbDao_Factory.newInstance((CompetitionRankRealmEntityMapper) component.binding136Provider.get());
        BaseDbDao_MembersInjector.injectRealmDispatcher(dao, DoubleCheck.lazy(component.binding57Provider));
        BaseDbDao_MembersInjector.injectIoDispatcher(dao, DoubleCheck.lazy(component.binding3Provider));
        return dao;
      }

      case 136:
        return new CompetitionRankRealmEntityMapper();

      case 137:
        return new CompetitionRankDbEntityMapper();

      case 138:
        return new CompetitionRankRemoteSourceImpl((CompetitionRankService) component.binding139Provider.get(), (CompetitionRankApiEntityMapper) component.binding141Provider.get(), (CoroutineDispatcher) component.binding3Provider.get());

      case 139:
        // The rank service uses the competition Retrofit of binding140Provider, not the Retrofit
        // of binding81Provider used by the competition service itself.
        return CompetitionRankModule_ProvideServiceFactory.provideService((Retrofit) component.binding140Provider.get());

      case 140:
        // The competition Retrofit is built on the auth client of binding14Provider, like the
        // blobs and match Retrofits.
        return NetworkModule_ProvideCompetitionRetrofitFactory.provideCompetitionRetrofit((OkHttpClient) component.binding14Provider.get());

      case 141:
        return new CompetitionRankApiEntityMapper();

      case 142:
        return new CompetitionRankEntityMapper();

      case 143:
        // RankMatchUIMapper takes no arguments, unlike MatchUIMapper and PreseasonMatchUIMapper,
        // which need resources.
        return new RankMatchUIMapper();

      case 144: {
        // Same empty-then-inject sequence for the onboarding tracker.
        OnboardingAnalyticTracker tracker = OnboardingAnalyticTracker_Factory.newInstance();
        BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(component.binding66Provider));
        return tracker;
      }

      case 145:
        // The service handler gets the main dispatcher of binding57Provider and the media
        // controller future of binding90Provider. The raw ListenableFuture cast accepts any future
        // type, so it is not checked at run time.
        return MediaModule_ProvideServiceHandlerFactory.provideServiceHandler(component.mediaModule, (CoroutineDispatcher) component.binding57Provider.get(), (ListenableFuture) component.binding90Provider.get());

      case 146: {
        // Same empty-then-inject sequence for the basic tracker.
        BasicAnalyticTracker tracker = BasicAnalyticTracker_Factory.newInstance();
        BaseTrackable_MembersInjector.injectAnalyticsTracker(tracker, DoubleCheck.lazy(component.binding66Provider));
        return tracker;
      }

      case 147:
        // The preseason mapper needs only the resources provider, which MatchUIMapper reads as
        // well.
        return new PreseasonMatchUIMapper((Resources) component.resourcesProvider.get());

      case 148: {
        // As in case 53, the auth SDK is resolved first and passed to the data repository beside
        // the factory.
        RMAuthSDK sdk = (RMAuthSDK) component.authSdk.get();
        // The user preferences factory pairs a local store over core Preferences
        // (binding149Provider) with a remote store over the SDK-backed source from
        // binding150Provider.
        UserSharedPreferencesDataStoreFactory factory = UserSharedPreferencesDataStoreFactory_Factory.newInstance((DataLocalStoreStrategy) component.binding5Provider.get(), new UserSharedPreferencesLocalDataStore((UserSharedPreferencesLocalSource) component.binding149Provider.get()), new UserSharedPreferencesRemoteDataStore((UserSharedPreferencesRemoteSource) component.binding150Provider.get()));
        DataStoreFactory_MembersInjector.injectNetworkStatus(factory, DoubleCheck.lazy(component.binding32Provider));
        // The repository receives the SDK, the factory and the mapper of binding151Provider. The
        // module function's result, called with an absent Guava Optional, is the bound value.
        return UserSharedPreferencesModule_ProvideRepositoryFactory.provideRepository(new UserSharedPreferencesDataRepository(sdk, factory, (UserSharedPreferencesEntityMapper) component.binding151Provider.get()), Optional.absent());
      }

      case 149:
        return new UserSharedPreferencesLocalSourceImpl((Preferences) component.binding61Provider.get());

      case 150:
        // Besides the auth SDK and the IO dispatcher, this source gets the result of
        // NetworkModule_ProvideJsonFactory.provideJson(), called directly on each get() rather
        // than through a component provider.
        return new UserSharedPreferencesRemoteSourceImpl((RMAuthSDK) component.authSdk.get(), (CoroutineDispatcher) component.binding3Provider.get(), NetworkModule_ProvideJsonFactory.provideJson());

      case 151:
        return new UserSharedPreferencesEntityMapper();

      default:
        // Any id outside 0 to 151 reaches this branch. AssertionError(int) uses the id as its
        // message, so id 152 fails with the message 152, which points at the bad id passed to the
        // constructor.
        throw new AssertionError(id);
    }
  }
}
