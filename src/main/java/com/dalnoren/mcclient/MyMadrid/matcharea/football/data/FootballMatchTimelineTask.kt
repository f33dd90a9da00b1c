/*
 * Fetches a match timeline from the platform SDK and maps the raw Timeline into a FootballTimeline
 * for the callback. The request language is one of three fixed values taken from the device
 * language. The mapper chain turns periods, event types and player info into timeline events. Both
 * an error reply and a null mapping result are reported as FootballTimeline.EMPTY. The handle of
 * the request is kept so that cancel() can stop it.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.TimelineTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.PlayerInfoMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballMatchPeriodMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballTimelineEventMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballTimelineMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballTimelineTextEventTypeMapper
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.match.Timeline
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class FootballMatchTimelineTask(
    private val context: Context
) : ParametrizedTaskWithParams<TimelineTaskParams, FootballTimeline> {

    /**
     * The mapper chain is built on first use, after the first response arrives, and is then reused
     * by later executions of this task.
     */
    private val mapper by lazy {
        FootballTimelineMapper(
            eventMapper = FootballTimelineEventMapper(
                periodMapper = FootballMatchPeriodMapper(),
                timelineEventTypeMapper = FootballTimelineTextEventTypeMapper(),
                playerInfoMapper = PlayerInfoMapper()
            )
        )
    }

    /**
     * Holds the handle of the request started by execute, and cancel() forwards to it.
     */
    private var cancelable: Cancelable by autoCancelable()

    override fun execute(input: TimelineTaskParams, callback: (FootballTimeline) -> Unit) {
        cancelable = MdpCancelable(DigitalPlatformClient.instance.matchesHandler.getMatchTimeline(
            input.idMatch,
            input.idSeason,
            input.idCompetition,
            when {
                // Only Spanish and Hindi pass through unchanged. Any other language, for example
                // "fr-fr", falls back to "en-us". getLanguage is called once for each branch
                // checked.
                LanguageUtils.getLanguage(context) == "es-es" -> "es-es"
                LanguageUtils.getLanguage(context) == "hi-hi" -> "hi-hi"
                else -> "en-us"
            },
            object : ServiceResponseListener<Any> {
                override fun onResponse(response: Any) {
                    // The listener is typed Any, so the response is cast. A response that is not a
                    // Timeline throws here, before the callback runs.
                    val timeline = response as Timeline
                    val mappedTimeline = mapper.map(timeline)
                    // The mapper can return null, and EMPTY keeps the callback argument non-null.
                    callback(mappedTimeline ?: FootballTimeline.EMPTY)
                }

                // The error is not passed on. The caller gets the same EMPTY value as for a
                // timeline that could not be mapped.
                override fun onError(e: DigitalPlatformClientException) {
                    callback(FootballTimeline.EMPTY)
                }
            }
        ))
    }

    override fun cancel() {
        cancelable.cancel()
    }
}
