/*
 * Runs one of many small one-argument functions, chosen by kind, on a captured object. Each branch
 * casts captured to the object it works on and param to its input, then either maps data or
 * performs a UI or startup side effect. Kinds 0 to 12 convert stored entities or remote responses
 * through the captured repository's or source's mapper. Kind 13 declares a serial descriptor
 * element, and kind 14 starts third-party SDKs from a remote configuration. Kinds from 15 upward
 * serve Compose semantics, state, effect, list and view-model callbacks. captured and kind are
 * fixed at construction, so an instance runs the same branch on every call.
 */
package app.data.fetch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import app.tooltip.SetStateWithPreferencesLambda
import co.evrato.sdk.core.Core
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.edge.consent.Consent
import com.adobe.marketing.mobile.edge.identity.Identity
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.LavaLogLevel
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionRankDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.EvratoDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.NewsDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.RMTVDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.CountryApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner.BannerApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.CompetitionsApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank.CompetitionRankApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.EmulatorConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.RemoteConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.SiteListConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news.NewsDataApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.BannerRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRankRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CountryRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.EmulatorConfigurationRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.NewsRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RemoteConfigurationRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.SiteListConfigurationRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSponsorUrl
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.serialization.CompetitionsBySeasonSerializer
import com.dalnoren.mcclient.MyMadrid.ui.App
import com.dalnoren.mcclient.MyMadrid.ui.ConfigureOneTrustCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.contentStatusProperty
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.sections
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.BottomNavControllerInterceptor
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.DefaultNavControllerInterceptor
import com.dalnoren.mcclient.MyMadrid.ui.util.isDebug
import com.dalnoren.mcclient.MyMadrid.ui.util.isDistributedInAppCenter
import com.dalnoren.mcclient.MyMadrid.ui.util.isStg
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.filterStateProperty
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.checkIconGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewUiState
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.distribute.Distribute
import com.microsoft.appcenter.distribute.UpdateTrack
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.oblazo.android.push.models.Topic
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import timber.log.Timber
import java.util.Locale

/**
 * Holds one captured object and a kind that selects among 29 numbered branches and a final
 * fallback; any kind outside 0 to 28, negative ones included, takes the fallback. captured must
 * have the type the chosen branch casts it to, otherwise invoke throws ClassCastException.
 */
class MultiLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch returns a value. Data kinds return a mapped object or list, kinds 19 and 20
     * return the onDispose result, kind 21 returns a Boolean and kind 22 an Int. The rest return
     * Unit. A cast to List only checks that param is a List; element types are checked when the
     * mapper uses each element.
     */
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val repository = captured as CompetitionDataRepository
                val data = param as List<CompetitionEntity>
                // Maps each stored competition one to one, keeping list order; an empty list gives
                // an empty list.
                val competitions = data.map {
                    repository.competitionEntityMapper.mapFrom(it)
                }
                return competitions
            }
            1 -> {
                val repository = captured as CompetitionRankDataRepository
                // A null entity gives a null result without calling the mapper; only a present
                // entity is mapped.
                val entity = param as CompetitionRankEntity?
                return entity?.let { repository.mapper.mapFrom(entity) }
            }
            2 -> {
                val repository = captured as EvratoDataRepository
                val entity = param as EvratoListingsEntity?
                var listings: Any? = null
                // Follows the same null rule as kind 1: listings stays null unless the entity
                // exists.
                if (entity != null) {
                    listings = repository.listingsMapper.mapFrom(entity)
                }
                return listings
            }
            3 -> {
                val repository = captured as NewsDataRepository
                val entityList = param as List<NewsEntity>
                // Maps each news entity one to one in order; the result has the same size as the
                // input.
                return entityList.map {
                    repository.newsMapper.mapFrom(it)
                }
            }
            4 -> {
                val repository = captured as RMTVDataRepository
                val entities = param as List<RMTVScheduleEntity>
                // Maps each schedule entity one to one, keeping order.
                val schedules = entities.map {
                    repository.scheduleMapper.mapFrom(it)
                }
                return schedules
            }
            5 -> {
                val source = captured as BannerRemoteSourceImpl
                // The response is cast to a non-null type, so a null param fails here before
                // reaching the mapper.
                return source.mapper.mapFrom(param as BannerApiEntityResponse)
            }
            6 -> {
                val source = captured as CompetitionRankRemoteSourceImpl
                return source.mapper.mapFrom(param as CompetitionRankApiEntityResponse)
            }
            7 -> {
                val source = captured as CompetitionRemoteSourceImpl
                val competitionApiEntityResponse = param as CompetitionsApiEntityResponse
                // Flattens every season group into one list, group by group and in order. For
                // example, groups holding 2 and 3 competitions give 5 results, the first group's
                // two coming first. A group whose competitions list is null contributes nothing.
                val accumulationCompetitions = competitionApiEntityResponse.data.flatMap { getCompetitions ->
                    val competitions = getCompetitions.competitions ?: emptyList()
                    // Season start and squad id are read once per group, so every competition in
                    // the same group is mapped with the same two values.
                    val competitionSeason = getCompetitions.seasonStart
                    val getSquadOptaId = getCompetitions.squadOptaId
                    // The two values are passed to mapFrom as varargs, season start first and
                    // squad id second.
                    competitions.map { response ->
                        source.mapper.mapFrom(response, *arrayOf<Any?>(competitionSeason, getSquadOptaId) as Array<Any>)
                    }
                }
                return accumulationCompetitions
            }
            8 -> {
                val source = captured as CountryRemoteSourceImpl
                val competitions = param as List<CountryApiEntityResponse>
                // Maps each country response one to one; the result keeps the input order.
                val competitionsEntity = competitions.map {
                    source.mapper.mapFrom(it)
                }
                return competitionsEntity
            }
            9 -> {
                val source = captured as EmulatorConfigurationRemoteSourceImpl
                return source.mapper.mapFrom(param as EmulatorConfigurationApiEntityResponse)
            }
            10 -> {
                val source = captured as NewsRemoteSourceImpl
                val news = param as NewsDataApiEntityResponse
                // A null news list becomes an empty list, so this branch never returns null.
                val newsEntity = news.news?.map {
                    source.mapper.mapFrom(it)
                } ?: emptyList()
                return newsEntity
            }
            11 -> {
                val source = captured as RemoteConfigurationRemoteSourceImpl
                return source.mapper.mapFrom(param as RemoteConfigurationApiEntityResponse)
            }
            12 -> {
                val source = captured as SiteListConfigurationRemoteSourceImpl
                return source.mapper.mapFrom(param as SiteListConfigurationApiEntityResponse)
            }
            13 -> {
                val serializer = captured as CompetitionsBySeasonSerializer
                val classDesc = param as ClassSerialDescriptorBuilder
                
                // Adds an element named data, described by the captured serializer's list
                // descriptor. The builder numbers elements in the order they are added.
                classDesc.element("data", serializer.listSerializer.descriptor)
                return Unit
            }
            14 -> {
                val app = captured as App
                // siteConfig may be null. Every block below tests its flag with == true, so a null
                // configuration, a missing section or a false flag skips that SDK. The blocks are
                // independent and run in order.
                val siteConfig = param as RemoteConfiguration?
                
                if (siteConfig?.thirdParty?.appCenter?.enabled == true) {
                    // App Center configuration
                    if (isDistributedInAppCenter) {
                        // The update track and the debuggable-build setting are applied before
                        // AppCenter.start, which starts Analytics, Crashes and Distribute together
                        // with the app.
                        Distribute.setUpdateTrack(UpdateTrack.PRIVATE)
                        Distribute.setEnabledForDebuggableBuild(isDebug())
                        AppCenter.start(
                            app, "<APP_CENTER_APP_SECRET>",
                            Analytics::class.java, Crashes::class.java, Distribute::class.java
                        )
                    }
                }

                if (siteConfig?.thirdParty?.evrato?.enabled == true) {
                    if (isDebug()) {
                        // Logging is switched on only in debug builds, and before any configure
                        // call.
                        Core.enableLogging(true)
                    }
                    // Without a host no Evrato project is configured. Each of men, women and
                    // basket is configured under its own name only when its own flag is also set.
                    siteConfig.thirdParty?.evrato?.host?.let { host ->
                        siteConfig.thirdParty?.evrato?.men?.let { evrato ->
                            if (evrato.enabled) {
                                Core.configure(app, host, evrato.projectId, "men")
                            }
                        }
                        siteConfig.thirdParty?.evrato?.women?.let { evrato ->
                            if (evrato.enabled) {
                                Core.configure(app, host, evrato.projectId, "women")
                            }
                        }
                        siteConfig.thirdParty?.evrato?.basket?.let { evrato ->
                            if (evrato.enabled) {
                                Core.configure(app, host, evrato.projectId, "basket")
                            }
                        }

                        // On staging builds, an extra project named emulated is configured
                        // whenever a host exists, whatever the men, women and basket flags say.
                        if (isStg()) {
                            Core.configure(app, host, "<EVRATO_EMULATED_PROJECT_ID>", "emulated")
                        }
                    }
                }

                if (siteConfig?.thirdParty?.adobeAnalytics?.enabled == true) {
                    // Initialize Adobe MobileCore
                    val extensions = listOf(
                        Identity.EXTENSION,
                        com.adobe.marketing.mobile.Identity.EXTENSION,
                        Consent.EXTENSION,
                        Edge.EXTENSION,
                        Lifecycle.EXTENSION,
                        Signal.EXTENSION,
                        UserProfile.EXTENSION
                    )
                    // The application is handed to MobileCore before the listed extensions are
                    // registered.
                    MobileCore.setApplication(app)
                    // Registration done, the Launch app id is set (the AdobeCallback kind 0 of
                    // app.support.AppStartupDispatcher, which is out of the build).
                    MobileCore.registerExtensions(extensions, AdobeCallback<Any?> { MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID") })
                }

                if (siteConfig?.thirdParty?.oT?.enabled == true) {
                    // OneTrust Configuration
                    val otSdk = OTPublishersHeadlessSDK(app)
                    // The UX params are built first because the SDK params below wrap them.
                    val otUxParams = OTUXParams.OTUXParamsBuilder
                        .newInstance()
                        .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
                        .build()
                    val otSdkParams = OTSdkParams.SdkParamsBuilder
                        .newInstance()
                        .setOTUXParams(otUxParams)
                        .build()
                    // The language is read from the device's default locale at the moment this
                    // branch runs. ConfigureOneTrustCallback receives the outcome of the start.
                    otSdk.startSDK(
                        "cdn.cookielaw.org",
                        "<ONETRUST_APP_ID>",
                        Locale.getDefault().language,
                        otSdkParams,
                        ConfigureOneTrustCallback()
                    )
                }

                if (siteConfig?.thirdParty?.lava?.enabled == true) {
                    Lava.init(app, "<LAVA_APP_ID>", "example-backend", "2131755013", LavaLogLevel.VERBOSE, null)
                    // start is called on Lava.instance only after init has been given the app.
                    Lava.instance.start()
                }
                return Unit
            }
            15 -> {
                val state = captured as ContentState
                val receiver = param as SemanticsPropertyReceiver
                
                // The text exposes the state's string form, while contentStatusProperty carries
                // the ContentState object itself.
                receiver.text = AnnotatedString(state.toString())
                receiver.contentStatusProperty = state
                return Unit
            }
            16 -> {
                val arrowPositionX = captured as MutableFloatState
                val it = param as Float
                
                // Each call overwrites the stored position, and composables that read floatValue
                // see the new value.
                arrowPositionX.floatValue = it
                return Unit
            }
            17 -> {
                val viewModel = captured as TooltipViewModel
                val it = param as UserSharedPreferences?
                
                Timber.d("[Tooltip] ${(viewModel.viewModelState.value as TooltipViewModelState).tooltipType} getSessionData(): $it")
                // The new state comes from SetStateWithPreferencesLambda built from the loaded
                // preferences, which may be null.
                viewModel.viewModelState.update(SetStateWithPreferencesLambda(it)::invoke)
                // Runs only after the update above has been applied, so it sees state that already
                // includes the preferences.
                viewModel.onPreferencesLoaded()
                return Unit
            }
            18 -> {
                val handler = captured as OblazoHandlerImpl
                val getAllTopics = param as List<Topic>
                
                // Each topic is logged by its code (the transform of MultiActionLambda kind 13,
                // which is out of the build).
                Timber.d("[OblazoHandler] getAllTopics: Success get all topics ${getAllTopics.joinToString(transform = { it.code.toString() })}")
                // The cache is replaced under the handler's monitor. toSet drops duplicates by
                // equals, while the log above lists every topic. For example, codes A, A, B log as
                // "A, A, B", but the cache holds two topics.
                synchronized(handler) {
                    handler.cachedTopics = getAllTopics.toSet()
                }
                return Unit
            }
            19 -> {
                val interceptor = captured as DefaultNavControllerInterceptor
                val disposableEffectScope = param as DisposableEffectScope
                
                // The disposal function captures only the interceptor, so it removes exactly that
                // instance from the shared NavController.instance.
                val resetRoot = fun () {
                    NavController.instance.removeInterceptor(interceptor)
                }

                // Removing the interceptor when the effect leaves composition keeps the shared
                // NavController.instance from holding one bound to a controller no longer on screen.
                return disposableEffectScope.onDispose(resetRoot)
            }
            20 -> {
                val interceptor = captured as BottomNavControllerInterceptor
                // The onDispose result is returned so the DisposableEffect receives its required
                // disposal result.
                val disposableEffectScope = param as DisposableEffectScope
                
                val resetRoot = fun () {
                    NavController.instance.removeInterceptor(interceptor)
                }

                // Same removal as in kind 19, for the bottom navigation interceptor.
                return disposableEffectScope.onDispose(resetRoot)
            }
            21 -> {
                val kSectionClass = captured as Class<*>
                val it = param as SectionId
                
                // Returns true when the SectionId's runtime class is kSectionClass or a subtype of
                // it. For example, SectionId::class.java as kSectionClass accepts every id.
                return kSectionClass.isAssignableFrom(it.javaClass)
            }
            22 -> {
                val items = captured as ImmutableList<*>
                val it = param as Int
                
                // Maps a position to one of five values: the first two positions keep 0 and 1, the
                // last two get 3 and 4, and all others get 2. With 6 items, positions 0 to 5 give
                // 0, 1, 2, 2, 3, 4. When fewer than four items exist, the first rule wins: with 3
                // items, position 1 gives 1 and position 2 gives 4.
                return when {
                    it < 2 -> it
                    it >= items.size - 2 -> 5 - (items.size - it)
                    else -> 2
                }
            }
            23 -> {
                val calendarMatchState = captured as CalendarMatchState
                val it = param as Float
                
                // Only the animation's end values, exactly 0 or 1, are forwarded; frames in
                // between are ignored.
                if (it == 0f || it == 1f) {
                    calendarMatchState.onMatchesAlphaAnimationFinished(it)
                }
                return Unit
            }
            24 -> {
                val state = captured as MatchScheduleFilterState
                val receiver = param as SemanticsPropertyReceiver
                
                // A fixed test tag, with the current filter state exposed alongside it as a
                // semantics property.
                receiver.testTag = "match_schedule_filter_btn"
                receiver.filterStateProperty = state
                return Unit
            }
            25 -> {
                val viewModel = captured as NewsViewModel
                val news = param as News
                
                // The click is only forwarded as an intent; the view model decides what opening
                // the news means.
                viewModel.sendIntent(NewsViewModelIntent.OnNewsClick(news))
                return Unit
            }
            26 -> {
                val viewModel = captured as SettingsViewModel
                // The language is read from localConfigurationStateStatic when the click happens,
                // not when this function is built, and it is combined with the sponsor into the
                // URL.
                val sponsor = param as Sponsor
                
                // Opens the sponsor in web
                viewModel.sendIntent(
                    SettingsViewModelIntent.OpenBrowser(
                        localConfigurationStateStatic.language.toSponsorUrl(sponsor)
                    )
                )
                return Unit
            }
            27 -> {
                val sectionState = captured as SectionState
                val scope = param as LazyListScope
                
                // Adds the section items for sectionState to the lazy list each time the list
                // content is built, passing false as the second argument.
                scope.sections(sectionState, false)
                return Unit
            }
            28 -> {
                val uiState = captured as LanguageViewUiState
                val scope = param as LazyListScope
                val items = uiState.items
                
                // A null languageSelectedIndex is passed on as -1.
                scope.checkIconGroup(items, uiState.languageSelectedIndex ?: -1)
                return Unit
            }
            else -> {
                // Reached for every kind not matched above, so captured must be a
                // NotificationsViewUiState here.
                val uiState = captured as NotificationsViewUiState
                val scope = param as LazyListScope
                // Each section is emitted with its position, counted from 0, together with the
                // section itself.
                val sections = uiState.sections
                
                // itemsIndexed(sections) without a key, each entry as NotificationsView shows it
                scope.itemsIndexed(sections) { index, item -> NotificationsViewItem(index, item) }
                return Unit
            }
        }
    }

}
