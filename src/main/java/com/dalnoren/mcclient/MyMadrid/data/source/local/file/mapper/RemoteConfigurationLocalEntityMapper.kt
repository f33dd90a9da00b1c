/*
 * Converts a remote configuration between the form kept in the local file store (the LocalEntity
 * classes) and the data-layer entity form, in both directions. mapFrom reads a stored object into
 * the data-layer tree, and mapTo builds the stored tree back from it. Both walk the same sections
 * in the same order and copy each field by name. Every nested section is optional, and a null
 * section on one side gives a null section on the other, except auth providers and help info,
 * which are built whenever auth exists. Only the language-keyed maps and the preseason collection
 * change shape on the way; everything else is a plain field copy.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper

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
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.AdobeAnalyticsRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.AppCenterRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.AuthHelpInfoRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.AuthProviderRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.AuthProvidersRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.AuthRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.CartoRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.CompetitionsRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.OblazoRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.LavaRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.MaintenanceRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.EvratoProjectRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.EvratoRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.OneTrustRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.PreseasonSquadRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.ProfileRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.ProfileTierRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RMSquadRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RMSquadShowInRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RMTVRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RadioChannelRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RadioRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RmSquadsRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.SponsorRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.SponsorsRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.StoreRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.ThirdPartyRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.VersionRemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.preseasonKey
import com.dalnoren.mcclient.MyMadrid.shared.extension.preseasonToSquad
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RadioChannelRemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RadioRemoteConfigurationEntity
import com.lorneza.sdk.core.shared.extension.toLanguage

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provided as one shared instance through javax.inject. The constructor takes no dependencies and
 * the mapper keeps no fields, so each call's result depends only on its argument. It implements
 * both directions of Mapper between the stored configuration type and the data-layer configuration
 * type.
 */
@Singleton
class RemoteConfigurationLocalEntityMapper @Inject constructor() :
    Mapper<RemoteConfigurationLocalEntity, RemoteConfigurationEntity> {

    /**
     * Shared by the five squad slots of the evrato section, so every slot maps the same two
     * fields. toEvratoProjectLocalEntity is the inverse.
     */
    private fun EvratoProjectRemoteConfigurationLocalEntity.toEvratoProjectEntity() =
        EvratoProjectRemoteConfigurationEntity(
            enabled = enabled,
            projectId = projectId
        )

    /**
     * Copies the five squad fields into the data-layer squad entity and is applied to each of the
     * five squad slots in rmSquads. toRMSquadLocalEntity is its inverse, so a field added here
     * must also be added there, or a stored squad will lose that field when it is written back.
     */
    private fun RMSquadRemoteConfigurationLocalEntity.toRMSquadEntity() =
        RMSquadRemoteConfigurationEntity(
            optaId = optaId,
            optaLegacyId = optaLegacyId,
            matchArea = matchArea,
            tickets = tickets,
            showIn = showIn?.let {
                // A missing showIn block stays null rather than becoming an object of empty flags.
                // Inside this lambda, it names the stored showIn, not the squad, and its three
                // flags are copied one to one.
                RMSquadShowInRemoteConfigurationEntity(
                    home = it.home,
                    calendar = it.calendar,
                    rank = it.rank
                )
            }
        )

    /**
     * Inverse of toEvratoProjectEntity. The two must list the same fields for a stored
     * configuration to read back unchanged.
     */
    private fun EvratoProjectRemoteConfigurationEntity.toEvratoProjectLocalEntity() =
        EvratoProjectRemoteConfigurationLocalEntity(
            enabled = enabled,
            projectId = projectId
        )

    /**
     * Inverse of toRMSquadEntity, used by mapTo for each squad slot. showIn is rebuilt with the
     * same null check, so an absent showIn stays absent in both directions.
     */
    private fun RMSquadRemoteConfigurationEntity.toRMSquadLocalEntity() =
        RMSquadRemoteConfigurationLocalEntity(
            optaId = optaId,
            optaLegacyId = optaLegacyId,
            matchArea = matchArea,
            tickets = tickets,
            showIn = showIn?.let {
                // Copies home, calendar and rank as they are. If showIn gains a flag, this block
                // and the matching one in toRMSquadEntity must both carry it.
                RMSquadShowInRemoteConfigurationLocalEntity(
                    home = it.home,
                    calendar = it.calendar,
                    rank = it.rank
                )
            }
        )

    /**
     * Builds the data-layer configuration from the stored one. Each top-level section is converted
     * only when present, through a ?.let whose lambda parameter shadows the outer it, so inside
     * each block it names that section. The extra args are never read. Scalars such as env,
     * calendarSeasonAmount and rankSeason pass through unchanged.
     */
    override fun mapFrom(type: RemoteConfigurationLocalEntity, vararg args: Any) =
        RemoteConfigurationEntity(
            env = type.env,
            configuration = type.configuration?.let {
                // In the version section, minVersion, retryDelayTime, monthsPagination,
                // lastCacheDeleteDate, cacheDurationSeconds and defaultSplashVideo are copied
                // without checks. Only maintenance is a nested object, and it gets its own null
                // check.
                VersionRemoteConfigurationEntity(
                    minVersion = it.minVersion,
                    maintenance = it.maintenance?.let {
                        // Here it is the maintenance block, shadowing the version block. A stored
                        // configuration without maintenance yields maintenance = null while the
                        // version values around it are still copied.
                        MaintenanceRemoteConfigurationEntity(
                            enabled = it.enabled,
                            reason = it.reason
                        )
                    },
                    retryDelayTime = it.retryDelayTime,
                    monthsPagination = it.monthsPagination,
                    lastCacheDeleteDate = it.lastCacheDeleteDate,
                    cacheDurationSeconds = it.cacheDurationSeconds,
                    defaultSplashVideo = it.defaultSplashVideo
                )
            },
            thirdParty = type.thirdParty?.let {
                // Each of the nine third-party services is converted on its own ?.let, so any
                // subset may be absent and the others still map. For example, a stored block with
                // only carto and store gives an entity in which the other seven services are null.
                ThirdPartyRemoteConfigurationEntity(
                    evrato = it.evrato?.let {
                        // The five squad project slots share toEvratoProjectEntity. A slot missing
                        // in storage stays null, while enabled and host of the evrato block are
                        // still copied.
                        EvratoRemoteConfigurationEntity(
                            enabled = it.enabled,
                            host = it.host,
                            men = it.men?.toEvratoProjectEntity(),
                            women = it.women?.toEvratoProjectEntity(),
                            juvenilU19 = it.juvenilU19?.toEvratoProjectEntity(),
                            castilla = it.castilla?.toEvratoProjectEntity(),
                            basket = it.basket?.toEvratoProjectEntity(),
                        )
                    },
                    sponsors = it.sponsors?.let {
                        // The inner lambdas name their parameter sponsor, so it still refers to
                        // the sponsors block. Both sponsors carry enabled and url and are built
                        // the same way, each null on its own.
                        SponsorsRemoteConfigurationEntity(
                            adidas = it.adidas?.let { sponsor ->
                                SponsorRemoteConfigurationEntity(
                                    enabled = sponsor.enabled,
                                    url = sponsor.url
                                )
                            },
                            emirates = it.emirates?.let { sponsor ->
                                SponsorRemoteConfigurationEntity(
                                    enabled = sponsor.enabled,
                                    url = sponsor.url
                                )
                            }
                        )
                    },
                    carto = it.carto?.let {
                        // Copies enabled and url; an absent carto block gives carto = null.
                        CartoRemoteConfigurationEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    },
                    adobeAnalytics = it.adobeAnalytics?.let {
                        // Copies enabled and launchId unchanged.
                        AdobeAnalyticsRemoteConfigurationEntity(
                            enabled = it.enabled,
                            launchId = it.launchId
                        )
                    },
                    oT = it.oT?.let {
                        // The oT block carries host and domainId beside enabled; all three are
                        // copied as they are.
                        OneTrustRemoteConfigurationEntity(
                            enabled = it.enabled,
                            host = it.host,
                            domainId = it.domainId
                        )
                    },
                    oblazo = it.oblazo?.let {
                        // A single-flag section: only enabled is carried over.
                        OblazoRemoteConfigurationEntity(
                            enabled = it.enabled
                        )
                    },
                    appCenter = it.appCenter?.let {
                        // Another single-flag section, mapped like oblazo.
                        AppCenterRemoteConfigurationEntity(
                            enabled = it.enabled
                        )
                    },
                    store = it.store?.let {
                        // store carries a url beside its enabled flag, both copied unchanged.
                        StoreRemoteConfigurationEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    },
                    lava = it.lava?.let {
                        // lava is the last third-party service and, like oblazo and appCenter,
                        // holds only enabled.
                        LavaRemoteConfigurationEntity(
                            enabled = it.enabled
                        )
                    }
                )
            },
            calendarSeasonAmount = type.calendarSeasonAmount,
            rankSeason = type.rankSeason,
            rmtvLinks = type.rmtvLinks?.let {
                // The two link values are copied by property name, es to es and en to en, with no
                // language conversion, unlike the radio channels below.
                RMTVRemoteConfigurationEntity(
                    es = it.es,
                    en = it.en
                )
            },
            radio = type.radio?.let {
                // The radio section copies enabled and the two timing values as they are. Only
                // channels changes its key type.
                RadioRemoteConfigurationEntity(
                    enabled = it.enabled,
                    broadcastLoadingSeconds = it.broadcastLoadingSeconds,
                    broadcastStartSeconds = it.broadcastStartSeconds,
                    channels = it.channels?.mapKeys {
                        // Each stored string key is passed to toLanguage. mapKeys keeps the last
                        // entry when two keys convert to the same value, so two stored keys that
                        // give one language leave one channel, not two. A null channels map stays
                        // null through both ?. calls, and an empty map stays empty.
                        it.key.toLanguage()
                    }?.mapValues {
                        // mapValues runs after mapKeys, so it sees the converted keys and only
                        // rebuilds each value. url and competitions are copied unchanged.
                        RadioChannelRemoteConfigurationEntity(
                            url = it.value.url,
                            competitions = it.value.competitions
                        )
                    }
                )
            },
            profile = type.profile?.let {
                // The member and madridista tiers have the same shape and are mapped the same way,
                // each becoming null on its own when absent.
                ProfileRemoteConfigurationEntity(
                    member = it.member?.let {
                        // Here it is the member tier, shadowing the profile block; enabled and url
                        // are copied.
                        ProfileTierRemoteConfigurationEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    },
                    madridista = it.madridista?.let {
                        // Same conversion as member, applied to the madridista tier.
                        ProfileTierRemoteConfigurationEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    }
                )
            },
            rmSquads = type.rmSquads?.let {
                // Five squad slots, each through toRMSquadEntity. A missing slot stays null
                // without affecting the others.
                RmSquadsRemoteConfigurationEntity(
                    mensFootballFirst = it.mensFootballFirst?.toRMSquadEntity(),
                    mensFootballCastilla = it.mensFootballCastilla?.toRMSquadEntity(),
                    mensFootballAcademyU19 = it.mensFootballAcademyU19?.toRMSquadEntity(),
                    womensFootball = it.womensFootball?.toRMSquadEntity(),
                    mensBasket = it.mensBasket?.toRMSquadEntity()
                )
            },
            competitions = type.competitions?.let {
                // Thirteen competition values are copied one to one by name. This block and its
                // match in mapTo must list the same fields, or the value left out is dropped on
                // the way through.
                CompetitionsRemoteConfigurationEntity(
                    mensLiga = it.mensLiga,
                    mensChampions = it.mensChampions,
                    mensCup = it.mensCup,
                    mensSuperCup = it.mensSuperCup,
                    mensWorldCup = it.mensWorldCup,
                    mensFriendlies = it.mensFriendlies,
                    womensLiga = it.womensLiga,
                    womensChampions = it.womensChampions,
                    womensCup = it.womensCup,
                    womensSuperCup = it.womensSuperCup,
                    mensAcademyChampions = it.mensAcademyChampions,
                    mensBasketLiga = it.mensBasketLiga,
                    mensBasketEuro = it.mensBasketEuro
                )
            },
            auth = type.auth?.let {
                // Unlike the other sections, providers and helpInfo are built whenever auth is
                // present, even if the stored block lacks them. A stored auth with no helpInfo
                // gives a helpInfo whose five fields are all null. After mapFrom and then mapTo,
                // that missing block comes back as a non-null object of nulls.
                AuthRemoteConfigurationEntity(
                    enabled = it.enabled,
                    providers = AuthProvidersRemoteConfigurationEntity(
                        emailPassword = it.providers?.emailPassword?.let {
                            // The double ?. through providers and the provider itself means a
                            // missing providers block leaves all three providers null inside a
                            // non-null providers object.
                            AuthProviderRemoteConfigurationEntity(
                                enabled = it.enabled
                            )
                        },
                        google = it.providers?.google?.let {
                            // Same null handling as emailPassword, for google.
                            AuthProviderRemoteConfigurationEntity(
                                enabled = it.enabled
                            )
                        },
                        apple = it.providers?.apple?.let {
                            // Same null handling again, for apple; each provider carries only
                            // enabled.
                            AuthProviderRemoteConfigurationEntity(
                                enabled = it.enabled
                            )
                        }
                    ),
                    helpInfo = AuthHelpInfoRemoteConfigurationEntity(
                        membersEmail = it.helpInfo?.membersEmail,
                        membersPhone = it.helpInfo?.membersPhone,
                        paidfansEmail = it.helpInfo?.paidfansEmail,
                        paidfansPhone = it.helpInfo?.paidfansPhone,
                        customersServiceEmail = it.helpInfo?.customersServiceEmail
                    ),
                )
            },
            preseason = type.preseason?.map {
                // preseason is stored as a map and becomes a list here. Each entry becomes one
                // element, its key turned into the squad field by preseasonToSquad. The list
                // follows the map's iteration order, and an empty map gives an empty list.
                // competitionName keys go through toLanguage, with the same rule as radio
                // channels: on a collision, the last entry wins.
                PreseasonSquadRemoteConfigurationEntity(
                    squad = it.key.preseasonToSquad(),
                    enabled = it.value.enabled,
                    matchFocusId = it.value.matchFocusId,
                    evratoId = it.value.evratoId,
                    competitionName = it.value.competitionName.mapKeys { key ->
                        key.key.toLanguage()
                    }
                )
            }
        )

    /**
     * Builds the stored configuration from the data-layer one, mirroring mapFrom section by
     * section with the inverse helpers and key conversions. Any field added to one direction must
     * be added to the other. The extra args are not read here either.
     */
    override fun mapTo(type: RemoteConfigurationEntity, vararg args: Any) =
        RemoteConfigurationLocalEntity(
            env = type.env,
            configuration = type.configuration?.let {
                // The version section mirrors mapFrom: all values are copied without range or null
                // checks, apart from the nested maintenance block.
                VersionRemoteConfigurationLocalEntity(
                    minVersion = it.minVersion,
                    maintenance = it.maintenance?.let {
                        // Here it is the maintenance block; null stays null.
                        MaintenanceRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            reason = it.reason
                        )
                    },
                    retryDelayTime = it.retryDelayTime,
                    monthsPagination = it.monthsPagination,
                    lastCacheDeleteDate = it.lastCacheDeleteDate,
                    cacheDurationSeconds = it.cacheDurationSeconds,
                    defaultSplashVideo = it.defaultSplashVideo
                )
            },
            thirdParty = type.thirdParty?.let {
                // The same nine third-party services are converted here, each only when present,
                // so the stored block has exactly the services the data-layer block had.
                ThirdPartyRemoteConfigurationLocalEntity(
                    evrato = it.evrato?.let {
                        // Uses toEvratoProjectLocalEntity, the inverse of the helper used in
                        // mapFrom, for each of the five squad slots.
                        EvratoRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            host = it.host,
                            men = it.men?.toEvratoProjectLocalEntity(),
                            women = it.women?.toEvratoProjectLocalEntity(),
                            juvenilU19 = it.juvenilU19?.toEvratoProjectLocalEntity(),
                            castilla = it.castilla?.toEvratoProjectLocalEntity(),
                            basket = it.basket?.toEvratoProjectLocalEntity(),
                        )
                    },
                    sponsors = it.sponsors?.let {
                        // Sponsors are mapped as in mapFrom, with sponsor naming each sponsor so
                        // that it stays bound to the sponsors block.
                        SponsorsRemoteConfigurationLocalEntity(
                            adidas = it.adidas?.let { sponsor ->
                                SponsorRemoteConfigurationLocalEntity(
                                    enabled = sponsor.enabled,
                                    url = sponsor.url
                                )
                            },
                            emirates = it.emirates?.let { sponsor ->
                                SponsorRemoteConfigurationLocalEntity(
                                    enabled = sponsor.enabled,
                                    url = sponsor.url
                                )
                            }
                        )
                    },
                    carto = it.carto?.let {
                        // Copies enabled and url back unchanged.
                        CartoRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    },
                    adobeAnalytics = it.adobeAnalytics?.let {
                        // Copies enabled and launchId back unchanged.
                        AdobeAnalyticsRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            launchId = it.launchId
                        )
                    },
                    oT = it.oT?.let {
                        // Copies enabled, host and domainId back unchanged.
                        OneTrustRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            host = it.host,
                            domainId = it.domainId
                        )
                    },
                    oblazo = it.oblazo?.let {
                        // Only enabled is carried over.
                        OblazoRemoteConfigurationLocalEntity(
                            enabled = it.enabled
                        )
                    },
                    appCenter = it.appCenter?.let {
                        // Only enabled is carried over, as for oblazo.
                        AppCenterRemoteConfigurationLocalEntity(
                            enabled = it.enabled
                        )
                    },
                    store = it.store?.let {
                        // store carries url as well as enabled.
                        StoreRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    },
                    lava = it.lava?.let {
                        // lava closes the third-party block with its single flag.
                        LavaRemoteConfigurationLocalEntity(
                            enabled = it.enabled
                        )
                    }
                )
            },
            calendarSeasonAmount = type.calendarSeasonAmount,
            rankSeason = type.rankSeason,
            rmtvLinks = type.rmtvLinks?.let {
                // The es and en links are written back by name with no conversion.
                RMTVRemoteConfigurationLocalEntity(
                    es = it.es,
                    en = it.en
                )
            },
            radio = type.radio?.let {
                // The timing values are copied back; channels goes through the reverse key
                // conversion.
                RadioRemoteConfigurationLocalEntity(
                    enabled = it.enabled,
                    broadcastLoadingSeconds = it.broadcastLoadingSeconds,
                    broadcastStartSeconds = it.broadcastStartSeconds,
                    channels = it.channels?.mapKeys {
                        // Keys go back to strings through toLanguageString. Whether a key reads
                        // back equal after mapFrom depends on toLanguage and toLanguageString
                        // being inverses. If two languages give the same string, mapKeys keeps the
                        // last entry.
                        it.key.toLanguageString()
                    }?.mapValues {
                        // Values are rebuilt after the keys are converted; url and competitions
                        // are copied as they are.
                        RadioChannelRemoteConfigurationLocalEntity(
                            url = it.value.url,
                            competitions = it.value.competitions
                        )
                    }
                )
            },
            profile = type.profile?.let {
                // The member and madridista tiers are written back with the same shape and null
                // handling as in mapFrom.
                ProfileRemoteConfigurationLocalEntity(
                    member = it.member?.let {
                        // it is the member tier here; enabled and url are copied.
                        ProfileTierRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    },
                    madridista = it.madridista?.let {
                        // Same conversion for madridista.
                        ProfileTierRemoteConfigurationLocalEntity(
                            enabled = it.enabled,
                            url = it.url
                        )
                    }
                )
            },
            rmSquads = type.rmSquads?.let {
                // Squads go back through toRMSquadLocalEntity, slot for slot; a null slot stays
                // null.
                RmSquadsRemoteConfigurationLocalEntity(
                    mensFootballFirst = it.mensFootballFirst?.toRMSquadLocalEntity(),
                    mensFootballCastilla = it.mensFootballCastilla?.toRMSquadLocalEntity(),
                    mensFootballAcademyU19 = it.mensFootballAcademyU19?.toRMSquadLocalEntity(),
                    womensFootball = it.womensFootball?.toRMSquadLocalEntity(),
                    mensBasket = it.mensBasket?.toRMSquadLocalEntity()
                )
            },
            competitions = type.competitions?.let {
                // The same thirteen competition values as mapFrom, copied by name.
                CompetitionsRemoteConfigurationLocalEntity(
                    mensLiga = it.mensLiga,
                    mensChampions = it.mensChampions,
                    mensCup = it.mensCup,
                    mensSuperCup = it.mensSuperCup,
                    mensWorldCup = it.mensWorldCup,
                    mensFriendlies = it.mensFriendlies,
                    womensLiga = it.womensLiga,
                    womensChampions = it.womensChampions,
                    womensCup = it.womensCup,
                    womensSuperCup = it.womensSuperCup,
                    mensAcademyChampions = it.mensAcademyChampions,
                    mensBasketLiga = it.mensBasketLiga,
                    mensBasketEuro = it.mensBasketEuro
                )
            },
            auth = type.auth?.let {
                // providers and helpInfo are always built here too, so any stored auth written by
                // mapTo holds both blocks, even when their inner fields are all null.
                AuthRemoteConfigurationLocalEntity(
                    enabled = it.enabled,
                    providers = AuthProvidersRemoteConfigurationLocalEntity(
                        emailPassword = it.providers?.emailPassword?.let {
                            // A missing providers block leaves each provider null, as in mapFrom.
                            AuthProviderRemoteConfigurationLocalEntity(
                                enabled = it.enabled
                            )
                        },
                        google = it.providers?.google?.let {
                            // Same handling for google.
                            AuthProviderRemoteConfigurationLocalEntity(
                                enabled = it.enabled
                            )
                        },
                        apple = it.providers?.apple?.let {
                            // Same handling for apple.
                            AuthProviderRemoteConfigurationLocalEntity(
                                enabled = it.enabled
                            )
                        }
                    ),
                    helpInfo = AuthHelpInfoRemoteConfigurationLocalEntity(
                        membersEmail = it.helpInfo?.membersEmail,
                        membersPhone = it.helpInfo?.membersPhone,
                        paidfansEmail = it.helpInfo?.paidfansEmail,
                        paidfansPhone = it.helpInfo?.paidfansPhone,
                        customersServiceEmail = it.helpInfo?.customersServiceEmail
                    ),
                )
            },
            // Entries without a squad have no key and are skipped
            preseason = type.preseason?.mapNotNull {
                // Each kept entry becomes a key-value pair with its key from preseasonKey. toMap
                // keeps the last pair for a repeated key. For example, three entries where one has
                // no squad and two share a squad give a map of one entry, holding the later of the
                // two. An empty list gives an empty map, and a null list stays null because of the
                // ?. before toMap. competitionName keys return to strings through
                // toLanguageString.
                it.squad?.let { squad ->
                    squad.preseasonKey() to PreseasonSquadRemoteConfigurationLocalEntity(
                        enabled = it.enabled,
                        matchFocusId = it.matchFocusId,
                        evratoId = it.evratoId,
                        competitionName = it.competitionName.mapKeys { key ->
                            key.key.toLanguageString()
                        }
                    )
                }
            }?.toMap()
        )
}
