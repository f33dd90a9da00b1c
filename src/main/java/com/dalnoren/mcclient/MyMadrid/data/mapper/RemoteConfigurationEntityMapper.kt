/*
 * Turns the remote configuration entity read by the data layer into the domain
 * RemoteConfiguration, one way only. mapFrom builds each section on its own from the entity's
 * nullable parts, so a missing part becomes a null section rather than a default, and then puts
 * all the sections into one RemoteConfiguration. The private helpers cover shapes that repeat:
 * Evrato projects, squads, sponsors and maintenance. Numeric settings that arrive as strings are
 * parsed with toIntOrNull. The mapper keeps no state, so the single injected instance can be
 * reused for every call.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AuthProviderRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.MaintenanceRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EvratoProjectRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RMSquadRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RadioChannelRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RadioRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SponsorRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.AdobeAnalyticsRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.AppCenterRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.AuthHelpInfoRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.AuthProviderRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.AuthProvidersRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.AuthRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.CartoRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.CompetitionsRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.OblazoRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.LavaRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.MaintenanceRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EvratoProjectRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EvratoRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.OneTrustRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.PreseasonSquadRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.ProfileRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.ProfileTierRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RMSquadRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RMSquadShowInRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RMTVRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RmSquadsRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SponsorRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SponsorsRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.StoreRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.ThirdPartyRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.VersionRemoteConfiguration
import com.lorneza.sdk.core.shared.extension.toLanguage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the RemoteConfigurationEntity (data layer model)
 * into a RemoteConfiguration (domain layer model).
 */
@Singleton
class RemoteConfigurationEntityMapper @Inject constructor(): Mapper<RemoteConfigurationEntity, RemoteConfiguration> {

    /**
     * The args passed in are never read. Each section is built with ?.let, so a null part of the
     * entity gives a null section and never an empty object, except inside auth.
     */
    override fun mapFrom(type: RemoteConfigurationEntity, vararg args: Any): RemoteConfiguration {
        // retryDelayTime, monthsPagination and cacheDurationSeconds arrive as strings and are
        // parsed leniently: "30" gives 30, while "30s", "" or a number too large for an Int gives
        // null instead of throwing. minVersion, lastCacheDeleteDate and defaultSplashVideo are
        // passed on without any check.
        val versionRemoteConfiguration = type.configuration?.let { config ->
            VersionRemoteConfiguration(
                minVersion = config.minVersion,
                maintenance = config.maintenance?.let { mapMaintenanceConfiguration(it) },
                retryDelayTime = config.retryDelayTime?.toIntOrNull(),
                monthsPagination = config.monthsPagination?.toIntOrNull(),
                lastCacheDeleteDate = config.lastCacheDeleteDate,
                cacheDurationSeconds = config.cacheDurationSeconds?.toIntOrNull(),
                defaultSplashVideo = config.defaultSplashVideo
            )
        }

        // Only the Evrato enabled flag gets a default, false when it is missing. Every other
        // enabled flag in this block is passed through unchanged.
        val thirdPartyRemoteConfiguration = type.thirdParty?.let { thirdParty ->
            ThirdPartyRemoteConfiguration(
                evrato = thirdParty.evrato?.let { config ->
                    EvratoRemoteConfiguration(
                        enabled = config.enabled ?: false,
                        host = config.host,
                        men = mapEvratoProject(config.men),
                        women = mapEvratoProject(config.women),
                        juvenilU19 = mapEvratoProject(config.juvenilU19),
                        castilla = mapEvratoProject(config.castilla),
                        basket = mapEvratoProject(config.basket)
                    )
                },
                sponsors = thirdParty.sponsors?.let {
                    // Two sponsors are read, adidas and emirates, and each goes through
                    // mapSponsor, so either one can be null on its own while the sponsors object
                    // still exists.
                    SponsorsRemoteConfiguration(
                        adidas = mapSponsor(it.adidas),
                        emirates = mapSponsor(it.emirates),
                    )
                },
                carto = thirdParty.carto?.let { carto ->
                    CartoRemoteConfiguration(carto.enabled, carto.url)
                },
                adobeAnalytics = thirdParty.adobeAnalytics?.let { adobeAnalytics ->
                    AdobeAnalyticsRemoteConfiguration(
                        enabled = adobeAnalytics.enabled,
                        launchId = adobeAnalytics.launchId
                    )
                },
                oT = thirdParty.oT?.let { config ->
                    OneTrustRemoteConfiguration(
                        enabled = config.enabled,
                        host = config.host,
                        domainId = config.domainId
                    )
                },
                oblazo = thirdParty.oblazo?.let { oblazo ->
                    OblazoRemoteConfiguration(
                        enabled = oblazo.enabled
                    )
                },
                appCenter = thirdParty.appCenter?.let { appCenter ->
                    AppCenterRemoteConfiguration(
                        enabled = appCenter.enabled
                    )
                },
                store = thirdParty.store?.let { store ->
                    StoreRemoteConfiguration(
                        enabled = store.enabled,
                        url = store.url
                    )
                },
                lava = thirdParty.lava?.let { lava ->
                    LavaRemoteConfiguration(
                        enabled = lava.enabled,
                    )
                }
            )
        }

        // The es and en links are copied unchanged, with no check that either one is present.
        val rmtvRemoteConfiguration = type.rmtvLinks?.let { links ->
            RMTVRemoteConfiguration(
                es = links.es,
                en = links.en
            )
        }

        // The channels map keeps its keys. Each value is rebuilt by mapValues into a new map, and
        // a null map stays null.
        val radioRemoteConfiguration = type.radio?.let { radio ->
            RadioRemoteConfiguration(
                enabled = radio.enabled,
                broadcastLoadingSeconds = radio.broadcastLoadingSeconds,
                broadcastStartSeconds = radio.broadcastStartSeconds,
                channels = radio.channels?.mapValues { (_, channel) ->
                    RadioChannelRemoteConfiguration(
                        url = channel.url,
                        competitions = channel.competitions
                    )
                }
            )
        }

        // Both tiers use the same ProfileTierRemoteConfiguration type. Each tier is null on its
        // own when the entity leaves it out.
        val profileRemoteConfiguration = type.profile?.let { profile ->
            ProfileRemoteConfiguration(
                member = profile.member?.let { member ->
                    ProfileTierRemoteConfiguration(
                        enabled = member.enabled,
                        url = member.url
                    )
                },
                madridista = profile.madridista?.let { rma ->
                    ProfileTierRemoteConfiguration(
                        enabled = rma.enabled,
                        url = rma.url
                    )
                }
            )
        }

        // All five squads go through mapRmSquad, so any one of them can be null while the others
        // are filled.
        val rmSquadsRemoteConfiguration = type.rmSquads?.let { squads ->
            RmSquadsRemoteConfiguration(
                mensFootballFirst = mapRmSquad(squads.mensFootballFirst),
                mensFootballCastilla = mapRmSquad(squads.mensFootballCastilla),
                mensFootballAcademyU19 = mapRmSquad(squads.mensFootballAcademyU19),
                womensFootball = mapRmSquad(squads.womensFootball),
                mensBasket = mapRmSquad(squads.mensBasket),
            )
        }

        // Every competition field is copied as it is, with no conversion or default.
        val competitionsRemoteConfiguration = type.competitions?.let { competitions ->
            CompetitionsRemoteConfiguration(
                mensLiga = competitions.mensLiga,
                mensChampions = competitions.mensChampions,
                mensCup = competitions.mensCup,
                mensSuperCup = competitions.mensSuperCup,
                mensWorldCup = competitions.mensWorldCup,
                mensFriendlies = competitions.mensFriendlies,
                womensLiga = competitions.womensLiga,
                womensChampions = competitions.womensChampions,
                womensCup = competitions.womensCup,
                womensSuperCup = competitions.womensSuperCup,
                mensAcademyChampions = competitions.mensAcademyChampions,
                mensBasketLiga = competitions.mensBasketLiga,
                mensBasketEuro = competitions.mensBasketEuro,
            )
        }

        // This is a local function, visible only inside mapFrom. A null provider gives null, and
        // only the enabled flag is carried over.
        fun mapAuthProvider(provider: AuthProviderRemoteConfigurationEntity?): AuthProviderRemoteConfiguration? {
            return provider?.let {
                AuthProviderRemoteConfiguration(
                    enabled = it.enabled
                )
            }
        }

        // Once auth is present, the providers and helpInfo objects are always created, even when
        // auth.providers or auth.helpInfo is null. In that case their fields are all null, unlike
        // the other sections, which become null as a whole.
        val authRemoteConfiguration = type.auth?.let { auth ->
            val providers = AuthProvidersRemoteConfiguration(
                emailPassword = mapAuthProvider(auth.providers?.emailPassword),
                google = mapAuthProvider(auth.providers?.google),
                apple = mapAuthProvider(auth.providers?.apple)
            )
            // Every field is read through auth.helpInfo?., so a missing helpInfo gives an object
            // whose five fields are all null.
            val helpInfo = AuthHelpInfoRemoteConfiguration(
                membersEmail = auth.helpInfo?.membersEmail,
                membersPhone = auth.helpInfo?.membersPhone,
                paidfansEmail = auth.helpInfo?.paidfansEmail,
                paidfansPhone = auth.helpInfo?.paidfansPhone,
                customersServiceEmail = auth.helpInfo?.customersServiceEmail
            )
            AuthRemoteConfiguration(
                enabled = auth.enabled,
                providers = providers,
                helpInfo = helpInfo
            )
        }

        // The list is converted element by element and keeps its order. A null list stays null,
        // and an empty list gives an empty list.
        val preseasonRemoteConfiguration = type.preseason?.map {
            PreseasonSquadRemoteConfiguration(
                squad = it.squad,
                enabled = it.enabled,
                matchFocusId = it.matchFocusId,
                evratoId = it.evratoId,
                competitionName = it.competitionName
            )
        }

        // calendarSeasonAmount is parsed the same way as the numeric version fields, so "3" gives
        // 3 and text that is not a number gives null. rankSeason is passed through as it is.
        return RemoteConfiguration(
            env = type.env,
            configuration = versionRemoteConfiguration,
            thirdParty = thirdPartyRemoteConfiguration,
            calendarSeasonAmount = type.calendarSeasonAmount?.toIntOrNull(),
            rankSeason = type.rankSeason,
            rmtvLinks = rmtvRemoteConfiguration,
            radio = radioRemoteConfiguration,
            profile = profileRemoteConfiguration,
            rmSquads = rmSquadsRemoteConfiguration,
            competitions = competitionsRemoteConfiguration,
            auth = authRemoteConfiguration,
            preseason = preseasonRemoteConfiguration
        )
    }

    override fun mapTo(
        type: RemoteConfiguration,
        vararg args: Any
    ): RemoteConfigurationEntity {
        // Every call to mapTo throws, so any caller that tries to turn a RemoteConfiguration back
        // into an entity fails at runtime.
        throw UnsupportedOperationException()
    }

    /**
     * This is only called from inside config.maintenance?.let, so the entity it receives is never
     * null here.
     */
    private fun mapMaintenanceConfiguration(entity: MaintenanceRemoteConfigurationEntity): MaintenanceRemoteConfiguration {
        return MaintenanceRemoteConfiguration(
            enabled = entity.enabled,
            reason = entity.reason
        )
    }

    /**
     * This is shared by all five Evrato projects. A missing project maps to null.
     */
    private fun mapEvratoProject(config: EvratoProjectRemoteConfigurationEntity?) : EvratoProjectRemoteConfiguration? {
        // Only enabled and projectId are copied.
        return config?.let { it ->
            EvratoProjectRemoteConfiguration(
                enabled = it.enabled,
                projectId = it.projectId
            )
        }
    }

    private fun mapRmSquad(squad: RMSquadRemoteConfigurationEntity?): RMSquadRemoteConfiguration? {
        // optaId, optaLegacyId, matchArea and tickets are copied as they are. The nested showIn
        // block becomes null when it is missing, and otherwise carries home, calendar and rank.
        return squad?.let {
            RMSquadRemoteConfiguration(
                optaId = it.optaId,
                optaLegacyId = it.optaLegacyId,
                matchArea = it.matchArea,
                tickets = it.tickets,
                showIn = it.showIn?.let { showIn ->
                    RMSquadShowInRemoteConfiguration(
                        home = showIn.home,
                        calendar = showIn.calendar,
                        rank = showIn.rank
                    )
                }
            )
        }
    }

    /**
     * The values of the url map are kept, and each key is converted with toLanguage. If two keys
     * convert to the same language, mapKeys keeps the value of the later entry in iteration order.
     */
    private fun mapSponsor(sponsor: SponsorRemoteConfigurationEntity?): SponsorRemoteConfiguration? {
        return sponsor?.let {
            SponsorRemoteConfiguration(
                enabled = it.enabled,
                url = it.url.mapKeys { (language, _) -> language.toLanguage() }
            )
        }
    }

}
