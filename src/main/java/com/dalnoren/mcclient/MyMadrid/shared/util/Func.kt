/*
 * Helpers that turn raw match data into display values: a score shown or hidden by match status,
 * merged and sorted scorer lists, a status and time pair for emulated matches, a year-scoped match
 * key, and terms elements for the current language. Each function stands alone and shares no
 * state.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerGoalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.ScoresItemApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.extension.toTermsFileName
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.effective
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPreMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.toScorerGoalType
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.extension.addMinutes
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import timber.log.Timber

/**
 * Result: null when blank; an en dash when not an integer, e.g. "1-0"; null for "0" while the
 * status is pre-match or next match; otherwise the string unchanged, so "0" after kickoff stays
 * "0".
 */
internal fun getActualTotalScore(score: String?, status: MatchStatus?) =
    when {
        score.isNullOrBlank() -> null
        score.toIntOrNull() == null -> "–"
        score.toInt() == 0 && (status?.isPreMatch() == true || status?.isNextMatch() == true) -> null
        else -> score
    }

/**
 * Entries of any other type become null and drop out, and T only names the type in the log line.
 * Kept entries are grouped by name with their goals joined in list order, then sorted by
 * first-goal minute with apostrophes removed. A minute that is not a plain integer, such as
 * "90+2'", sorts as null, which sortedBy puts first.
 */
internal inline fun <reified T : Any> getEffectiveScorers(
    scorers: List<T>?
): List<ScorerEntity>? =
    scorers?.mapNotNull { goal ->
        try {
            when (goal) {
                is String -> {
                    // Expects "name, minute[, type]"; without a comma parts[1] throws, and the
                    // catch below logs and drops the entry. For API items, a lengthTime of "45:30"
                    // gives "45'".
                    val parts = goal.split(",")
                    ScorerEntity(
                        name = parts[0].trim(),
                        goals = listOf(
                            ScorerGoalEntity(
                                minute = parts[1].trim(),
                                type = parts.getOrNull(2)?.trim()?.toScorerGoalType()
                            )
                        )
                    )
                }
                is ScoresItemApiEntityResponse ->
                    ScorerEntity(
                        name = goal.playerName ?: "",
                        goals = listOf(
                            ScorerGoalEntity(
                                minute = goal.lengthTime?.split(":")?.getOrNull(0)
                                    ?.let { "${it}'" } ?: "",
                                type = goal.type?.toScorerGoalType()
                            )
                        )
                    )
                else -> null
            }
        } catch (e: Exception) {
            Timber.e("getScorerEntity (${T::class.simpleName} type): $goal value cannot be mapped correctly, wrong format.")
            null
        }
    }
        ?.groupBy { it.name }
        ?.mapNotNull { (name, data) ->
            data.reduceOrNull { acc, scorerEntity ->
                ScorerEntity(
                    name = name,
                    goals = acc.goals + scorerEntity.goals
                )
            }
        }
        ?.sortedBy { it.goals.firstOrNull()?.minute?.replace("'", "")?.toIntOrNull() }

/**
 * Scorers already read from the response: entries with the same name are merged into one scorer,
 * then sorted by the minute of the first goal, as getEffectiveScorers does for raw entries.
 */
@JvmName("getEffectiveScorerEntities")
internal fun List<ScorerEntity>.getEffectiveScorers(): List<ScorerEntity> =
    groupBy { it.name }
        .mapNotNull { (name, data) ->
            data.reduceOrNull { acc, scorerEntity -> ScorerEntity(name = name, goals = acc.goals + scorerEntity.goals) }
        }
        .sortedBy { it.goals.firstOrNull()?.minute?.replace("'", "")?.toIntOrNull() }

internal fun getMatchStatusDateTime(
    emulated: Boolean,
    dateTime: Instant,
    status: MatchStatus
): Pair<MatchStatus, Instant> {
    // A finished match in emulation comes back as PreMatch set one minute from now; any other case
    // keeps dateTime and takes its status from effective.
    return if (emulated && status.isFinished())
        MatchStatus.PreMatch to Clock.System.now().addMinutes(1)
    else
        status.effective(dateTime, emulated) to dateTime
}

/**
 * The year is read in the device time zone, so an instant near New Year can give different keys in
 * different zones.
 */
internal fun getMatchUniqueId(date: Instant, competitionId: String, matchId: String) =
    "${date.toSystemLocalDateTime().year}-$competitionId-$matchId"

internal fun getTermsFromFile(appFiles: Files.App): ArrayList<Element> {
    val language = localConfigurationStateStatic.language
    val termsJson = appFiles
        .getContent<String>(fileName = language.toTermsFileName())
    // No content gives an empty list; otherwise Jsoup parses the text as HTML, and allElements
    // holds every element, the document root included.
    return termsJson?.let { Jsoup.parse(it).allElements } ?: ArrayList()
}
