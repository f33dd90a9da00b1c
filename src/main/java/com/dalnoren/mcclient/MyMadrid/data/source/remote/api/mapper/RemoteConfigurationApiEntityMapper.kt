/*
 * Converts the remote configuration response from the API into the app's RemoteConfigurationEntity
 * tree, one section at a time. mapFrom builds each top-level section with a null-safe let, so a
 * section missing from the response becomes null in the entity rather than a filled-in default. It
 * then puts all sections into a single RemoteConfigurationEntity. The companion helpers
 * mapEvratoProject and mapRmSquad cover the nested shapes that repeat for each team. Conversion
 * goes one way only, because mapTo throws, and the mapper keeps no state between calls, so one
 * injected instance can serve every caller.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AdobeAnalyticsRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AppCenterRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AuthHelpInfoRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AuthProviderRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AuthProvidersRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.AuthRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.CartoRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.CompetitionsRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.OblazoRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.LavaRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.MaintenanceRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EvratoProjectRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EvratoRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.OneTrustRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.PreseasonSquadRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.ProfileRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.ProfileTierRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RMSquadRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RMSquadShowInRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RMTVRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RmSquadsRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SponsorRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SponsorsRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.StoreRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.ThirdPartyRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.VersionRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.EvratoProjectRemoteConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.RMSquadRemoteConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.RemoteConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.preseasonToSquad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RadioChannelRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RadioRemoteConfigurationEntity
import com.lorneza.sdk.core.shared.extension.toLanguage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton with an empty injected constructor, so every consumer gets the same instance; this is
 * harmless because mapFrom reads nothing but its argument.
 */
@Singleton
class RemoteConfigurationApiEntityMapper @Inject constructor() :
    Mapper<RemoteConfigurationApiEntityResponse, RemoteConfigurationEntity> {

    /**
     * Builds every section into a local value first and combines them in the return at the end. No
     * section depends on another, so their order doesn't matter. The extra args are accepted to
     * match the Mapper signature and are not read here.
     */
    override fun mapFrom(
        type: RemoteConfigurationApiEntityResponse,
        vararg args: Any
    ): RemoteConfigurationEntity {
        // Null configuration gives a null configBasic. When it is present, the scalar fields are
        // copied as they are. Maintenance is wrapped only if the response has it, so a null here
        // means "no maintenance info", not "maintenance disabled".
        val configBasic = type.configuration?.let { configuration ->
            VersionRemoteConfigurationEntity(
                minVersion = configuration.minVersion,
                maintenance = configuration.maintenance?.let { maintenance ->
                    MaintenanceRemoteConfigurationEntity(
                        enabled = maintenance.enabled,
                        reason = maintenance.reason
                    )
                },
                retryDelayTime = configuration.retryDelayTime,
                monthsPagination = configuration.monthsPagination,
                lastCacheDeleteDate = configuration.lastCacheDeleteDate,
                cacheDurationSeconds = configuration.cacheDurationSeconds,
                defaultSplashVideo = configuration.defaultSplashVideo
            )
        }

        // Each third-party service is wrapped separately, so one missing service leaves only that
        // field null and the others still map. Inside evrato, the five team projects go through
        // mapEvratoProject. For example, if women is absent but men is present, men maps to an
        // entity and women stays null.
        val thirdParty = type.thirdParty?.let { thirdParty ->
            ThirdPartyRemoteConfigurationEntity(
                evrato = thirdParty.evrato?.let { evrato ->
                    EvratoRemoteConfigurationEntity(
                        enabled = evrato.enabled,
                        host = evrato.host,
                        men = mapEvratoProject(evrato.men),
                        women = mapEvratoProject(evrato.women),
                        juvenilU19 = mapEvratoProject(evrato.juvenilU19),
                        castilla = mapEvratoProject(evrato.castilla),
                        basket = mapEvratoProject(evrato.basket)
                    )
                },
                sponsors = thirdParty.sponsors?.let { sponsors ->
                    SponsorsRemoteConfigurationEntity(
                        adidas = sponsors.adidas?.let { adidas ->
                            SponsorRemoteConfigurationEntity(
                                enabled = adidas.enabled,
                                url = adidas.url
                            )
                        },
                        emirates = sponsors.emirates?.let { emirates ->
                            SponsorRemoteConfigurationEntity(
                                enabled = emirates.enabled,
                                url = emirates.url
                            )
                        }
                    )
                },
                carto = thirdParty.carto?.let { carto ->
                    CartoRemoteConfigurationEntity(
                        enabled = carto.enabled,
                        url = carto.url
                    )
                },
                adobeAnalytics = thirdParty.adobeAnalytics?.let { adobe ->
                    AdobeAnalyticsRemoteConfigurationEntity(
                        enabled = adobe.enabled,
                        launchId = adobe.launchId
                    )
                },
                oT = thirdParty.oT?.let { ot ->
                    OneTrustRemoteConfigurationEntity(
                        enabled = ot.enabled,
                        host = ot.host,
                        domainId = ot.domainId
                    )
                },
                oblazo = thirdParty.oblazo?.let { oblazo ->
                    OblazoRemoteConfigurationEntity(
                        enabled = oblazo.enabled
                    )
                },
                appCenter = thirdParty.appCenter?.let { appCenter ->
                    AppCenterRemoteConfigurationEntity(
                        enabled = appCenter.enabled
                    )
                },
                store = thirdParty.store?.let { store ->
                    StoreRemoteConfigurationEntity(
                        enabled = store.enabled,
                        url = store.url
                    )
                },
                lava = thirdParty.lava?.let { lava ->
                    LavaRemoteConfigurationEntity(
                        enabled = lava.enabled
                    )
                }
            )
        }

        // Radio channels arrive keyed by raw strings, and those keys are converted with toLanguage
        // before the values are wrapped. Kotlin's mapKeys keeps the later value when two raw keys
        // convert to the same language. A null channels map stays null instead of becoming an
        // empty map.
        val radio = type.radio?.let { radioResponse ->
            RadioRemoteConfigurationEntity(
                enabled = radioResponse.enabled,
                broadcastLoadingSeconds = radioResponse.broadcastLoadingSeconds,
                broadcastStartSeconds = radioResponse.broadcastStartSeconds,
                channels = radioResponse.channels?.mapKeys { (key, _) -> key.toLanguage() }?.mapValues { (_, value) ->
                    RadioChannelRemoteConfigurationEntity(
                        url = value.url,
                        competitions = value.competitions
                    )
                }
            )
        }

        // Only the es and en links are carried over, both copied as they are from rmtvLinks.
        val rmtv = type.rmtvLinks?.let { rmtv ->
            RMTVRemoteConfigurationEntity(
                es = rmtv.es,
                en = rmtv.en
            )
        }

        // Both profile tiers share ProfileTierRemoteConfigurationEntity, and each tier is null
        // when missing from the response. The profile object exists whenever the response has a
        // profile section, even if both tiers are null.
        val profile = type.profile?.let { profile ->
            ProfileRemoteConfigurationEntity(
                member = profile.member?.let { member ->
                    ProfileTierRemoteConfigurationEntity(
                        enabled = member.enabled,
                        url = member.url
                    )
                },
                madridista = profile.madridista?.let { madridista ->
                    ProfileTierRemoteConfigurationEntity(
                        enabled = madridista.enabled,
                        url = madridista.url
                    )
                }
            )
        }

        // Each of the five squads is mapped separately through mapRmSquad, so a missing squad
        // becomes a null field and the rest still map.
        val rmSquads = type.rmSquads?.let { rmSquadsResponse ->
            RmSquadsRemoteConfigurationEntity(
                mensFootballFirst = rmSquadsResponse.mensFootballFirst?.let { mapRmSquad(it) },
                mensFootballCastilla = rmSquadsResponse.mensFootballCastilla?.let { mapRmSquad(it) },
                mensFootballAcademyU19 = rmSquadsResponse.mensFootballAcademyU19?.let { mapRmSquad(it) },
                womensFootball = rmSquadsResponse.womensFootball?.let { mapRmSquad(it) },
                mensBasket = rmSquadsResponse.mensBasket?.let { mapRmSquad(it) }
            )
        }

        // Straight field-by-field copy of the competition values with no conversion. A new
        // competition needs a field in both the response and the entity, plus a line here.
        val competitions = type.competitions?.let { competitionsResponse ->
            CompetitionsRemoteConfigurationEntity(
                mensLiga = competitionsResponse.mensLiga,
                mensChampions = competitionsResponse.mensChampions,
                mensCup = competitionsResponse.mensCup,
                mensSuperCup = competitionsResponse.mensSuperCup,
                mensWorldCup = competitionsResponse.mensWorldCup,
                mensFriendlies = competitionsResponse.mensFriendlies,
                womensLiga = competitionsResponse.womensLiga,
                womensChampions = competitionsResponse.womensChampions,
                womensCup = competitionsResponse.womensCup,
                womensSuperCup = competitionsResponse.womensSuperCup,
                mensAcademyChampions = competitionsResponse.mensAcademyChampions,
                mensBasketLiga = competitionsResponse.mensBasketLiga,
                mensBasketEuro = competitionsResponse.mensBasketEuro
            )
        }

        // Unlike most sections, providers and helpInfo are always built as objects whenever auth
        // is present, even if the response lacks them. In that case their inner fields are just
        // null. Consumers can read auth.providers without a null check but still have to check
        // each provider.
        val auth = type.auth?.let { authResponse ->
            AuthRemoteConfigurationEntity(
                enabled = authResponse.enabled,
                providers = AuthProvidersRemoteConfigurationEntity(
                    emailPassword = authResponse.providers?.emailPassword?.let { emailPassword ->
                        AuthProviderRemoteConfigurationEntity(
                            enabled = emailPassword.enabled
                        )
                    },
                    google = authResponse.providers?.google?.let { google ->
                        AuthProviderRemoteConfigurationEntity(
                            enabled = google.enabled
                        )
                    },
                    apple = authResponse.providers?.apple?.let { apple ->
                        AuthProviderRemoteConfigurationEntity(
                            enabled = apple.enabled
                        )
                    }
                ),
                helpInfo = AuthHelpInfoRemoteConfigurationEntity(
                    membersEmail = authResponse.helpInfo?.membersEmail,
                    membersPhone = authResponse.helpInfo?.membersPhone,
                    paidfansEmail = authResponse.helpInfo?.paidfansEmail,
                    paidfansPhone = authResponse.helpInfo?.paidfansPhone,
                    customersServiceEmail = authResponse.helpInfo?.customersServiceEmail
                )
            )
        }

        // Turns the preseason map into a list with one PreseasonSquadRemoteConfigurationEntity per
        // entry, in the map's iteration order. For example, a map with two entries gives a list of
        // two. The entry key becomes the squad through preseasonToSquad, and a null preseason map
        // gives a null list.
        val versionPreseason = type.preseason?.map { (key, authResponse) ->
            PreseasonSquadRemoteConfigurationEntity(
                squad = key.preseasonToSquad(),
                enabled = authResponse.enabled,
                matchFocusId = authResponse.matchFocusId,
                evratoId = authResponse.evratoId,
                competitionName = authResponse.competitionName.mapKeys { (key, _) -> key.toLanguage() }
            )
        }

        // env, calendarSeasonAmount and rankSeason are passed straight from the response.
        // Everything else comes from the section values built above.
        return RemoteConfigurationEntity(
            env = type.env,
            configuration = configBasic,
            thirdParty = thirdParty,
            calendarSeasonAmount = type.calendarSeasonAmount,
            rankSeason = type.rankSeason,
            radio = radio,
            rmtvLinks = rmtv,
            profile = profile,
            rmSquads = rmSquads,
            competitions = competitions,
            auth = auth,
            preseason = versionPreseason
        )
    }

    /**
     * Mapping from the entity back to the API response is not supported. Any call throws, so
     * callers must only use mapFrom.
     */
    override fun mapTo(
        type: RemoteConfigurationEntity,
        vararg args: Any
    ): RemoteConfigurationApiEntityResponse {
        throw UnsupportedOperationException()
    }

    /**
     * The helpers are in the companion and marked JvmStatic, so they can be called without a
     * mapper instance, including from Java as static methods.
     */
    companion object {
        /**
         * Shared by the five team fields of the Evrato block in mapFrom, so changing how a project
         * maps affects all five at once.
         */
        @JvmStatic
        fun mapEvratoProject(
            response: EvratoProjectRemoteConfigurationApiEntityResponse?
        ): EvratoProjectRemoteConfigurationEntity? {
            // Null in gives null out, so an absent Evrato project stays absent rather than
            // becoming disabled.
            return response?.let {
                EvratoProjectRemoteConfigurationEntity(
                    enabled = it.enabled,
                    projectId = it.projectId
                )
            }
        }

        /**
         * Null in gives null out, as with mapEvratoProject. A present squad copies its ids,
         * matchArea and tickets unchanged.
         */
        @JvmStatic
        fun mapRmSquad(
            response: RMSquadRemoteConfigurationApiEntityResponse?
        ): RMSquadRemoteConfigurationEntity? {
            return response?.let {
                RMSquadRemoteConfigurationEntity(
                    optaId = it.optaId,
                    optaLegacyId = it.optaLegacyId,
                    matchArea = it.matchArea,
                    tickets = it.tickets,
                    showIn = it.showIn?.let { showIn ->
                        RMSquadShowInRemoteConfigurationEntity(
                            home = showIn.home,
                            calendar = showIn.calendar,
                            rank = showIn.rank
                        )
                    }
                )
            }
        }
    }
}
