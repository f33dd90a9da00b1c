/*
 * Turns a domain Match into the MatchUI shown on screen; the reverse direction only throws.
 * mapFrom first derives shared values: whether an RM side plays, the last period and the current
 * minute. It then builds an optional radio track from the remote configuration and copies most
 * other fields straight across. The radio step reads the remote configuration's current value on
 * each call, so a later call can pick up a configuration that has arrived since. The emulator
 * configuration is fetched lazily, only when a radio channel matches, and is then kept for the
 * life of the singleton.
 */
package com.dalnoren.mcclient.MyMadrid.ui.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.core.net.toUri

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.model.match.canReallyBuyTicket
import com.dalnoren.mcclient.MyMadrid.domain.model.match.getRMSquad
import com.dalnoren.mcclient.MyMadrid.domain.model.match.isRM
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostMatch
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioTrack
import com.lorneza.sdk.core.shared.extension.capitalize
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The extra args are ignored in both directions; all input comes from the Match itself and the
 * injected providers.
 */
@Singleton
open class MatchUIMapper @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    private val resources: Resources,
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
    private val emulatorConfigurationProvider: EmulatorConfigurationProvider,
) : Mapper<Match, MatchUI> {
    override fun mapFrom(type: Match, vararg args: Any): MatchUI {
        // A match counts as an RM match when either side is RM. This flag is used for both the
        // ticket visibility and hasRmSquad.
        val isRmMatch = type.homeContestant.isRM() || type.awayContestant.isRM()

        // The last entry in periods counts as the current one; it is null when periods is null or
        // empty, and that null goes both to CurrentMinute and to MatchUI.
        val currentPeriod = type.periods?.lastOrNull()
        val currentMinute = CurrentMinute.fromMatchTime(type.matchTime, currentPeriod)

        // All three conditions must hold: an RM side, a next-match status and a scheduled match.
        // This value feeds canAddToCalendar, while canBuyTicket comes separately from
        // canReallyBuyTicket.
        val showTickets =
            isRmMatch && type.status.isNextMatch() && type.isScheduled

        // Built before the radio chain because it becomes the audio track's description; for
        // example, home "A" and away "B" give "A - B".
        val title = "${type.homeContestant.name} - ${type.awayContestant.name}"

        // Any step can end the chain with null. That happens when radio is missing or not enabled
        // (enabled must be exactly true, so null counts as off), or the match is post-match. It
        // also happens when no channel exists for the current language, or the channel's
        // competitions list lacks this competition's optaId. Only when every check passes are an
        // AudioTrack and then a RadioTrack built; otherwise radioTrack stays null.
        val audioTrack = (remoteConfigurationProvider.remoteConfigAsFlow.value
            ?.radio?.takeIf { it.enabled == true && !type.status.isPostMatch() }
            ?.channels?.get(localConfigurationStateStatic.language)
            ?.takeIf { it.competitions?.contains(type.competition.optaId) == true }
            // Emulator builds play a fixed test stream instead of the configured one
            ?.let {
                // This is the only place the lazy value is read, so the emulator provider is first
                // queried when a channel actually matches.
                if (emulatorConfiguration != null) {
                    "https://cdnlive.codev8.net/rtpalive/smil:radio.smil/playlist.m3u8"
                } else {
                    it.url
                }
            }
            ?.let { url ->
                AudioTrack(
                    uri = url.toUri(),
                    title = resources.getString(R.string.my_real),
                    description = title,
                    artworkUri = Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .path(R.drawable.play_radio.toString())
                        .build()
                )
            })?.let {
                // A RadioTrack is built only when an AudioTrack exists. squadOptaId comes from
                // whichever contestant getRMSquad picks.
                RadioTrack(
                    matchId = type.id,
                    competitionOptaId = type.competition.optaId,
                    squadOptaId = listOf(type.homeContestant, type.awayContestant).getRMSquad().id,
                    audioTrack = it
                )
            }

        // sync is false while the match is live and true in every other status. The competition is
        // passed as a copy with a capitalized name, so the domain object itself is not changed.
        return MatchUI(
            id = type.id,
            optaId = type.optaId,
            sport = type.sport,
            thirdPartyIds = ThirdPartyId.generateSetFromMatch(type),
            dateTime = type.dateTime.toSystemLocalDateTime(),
            currentPeriod = currentPeriod,
            isScheduled = type.isScheduled,
            week = type.week,
            subtitle = type.subtitle,
            competition = type.competition.copy(name = type.competition.name.capitalize()),
            homeContestant = type.homeContestant,
            awayContestant = type.awayContestant,
            venue = type.venue,
            status = type.status,
            isLocalSquadMatch = type.isLocalSquadMatch,
            squad = type.squad,
            currentMinute = currentMinute,
            canAddToCalendar = showTickets,
            canBuyTicket = type.canReallyBuyTicket(),
            hasRmSquad = isRmMatch,
            ticketInformation = type.ticketInformation,
            vipTickets = type.vipTickets,
            ticketsLink = type.ticketsLink,
            vipTicketsLink = type.vipTicketsLink,
            radioTrack = audioTrack,
            sync = !type.status.isLive()
        )
    }

    /**
     * Only Match to MatchUI is supported; every call here throws UnsupportedOperationException.
     */
    override fun mapTo(type: MatchUI, vararg args: Any): Match {
        throw UnsupportedOperationException()
    }

    /**
     * A null value means radio uses the configured channel url; any non-null value switches it to
     * the fixed test stream.
     */
    private val emulatorConfiguration by lazy {
        emulatorConfigurationProvider.emulatorConfiguration
    }

}
