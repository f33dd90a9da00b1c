/*
 * Fetches a match timeline and maps it into a BasketTimeline. The callback is called on success,
 * on a null mapping and on error, so a caller always gets an answer. The returned request is
 * wrapped as a Cancelable that cancel() uses.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketMatchPeriodMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketTimelineEventMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketTimelineEventTypeMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers.BasketTimelineMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.TimelineTaskParams
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.PlayerInfoMapper
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.match.Timeline
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class BasketMatchTimelineTask(private val context: Context) : ParametrizedTaskWithParams<TimelineTaskParams, BasketTimeline> {

    private var cancelable: Cancelable by autoCancelable()

    /**
     * Built once, on first use. The timeline mapper delegates each event to an event mapper that
     * combines the period, event type and player mappers.
     */
    internal val mapper: BasketTimelineMapper by lazy {
        BasketTimelineMapper(BasketTimelineEventMapper(BasketMatchPeriodMapper(), BasketTimelineEventTypeMapper(), PlayerInfoMapper()))
    }

    override fun execute(input: TimelineTaskParams, callback: (BasketTimeline) -> Unit) {
        // Spanish and Hindi are passed through; any other language falls back to English.
        val language = when (LanguageUtils.getLanguage(context)) {
            "es-es" -> "es-es"
            "hi-hi" -> "hi-hi"
            else -> "en-us"
        }
        val matchTimeline = DigitalPlatformClient.getInstance().matchesHandler.getMatchTimeline(input.idMatch, input.idSeason, input.idCompetition, language, object : ServiceResponseListener<Any> {
            override fun onResponse(response: Any) {
                // If the mapper returns null, the next line falls back to BasketTimeline.EMPTY.
                val timeline = (response as Timeline).let(mapper::map)
                callback(timeline ?: BasketTimeline.EMPTY)
            }

            override fun onError(e: DigitalPlatformClientException) {
                // Errors also produce EMPTY rather than leaving the caller without a callback.
                callback(BasketTimeline.EMPTY)
            }
        })
        // The request handle is stored only after the call returns, and cancel() delegates to this
        // wrapper.
        cancelable = MdpCancelable(matchTimeline)
    }

    override fun cancel() = cancelable.cancel()

}
