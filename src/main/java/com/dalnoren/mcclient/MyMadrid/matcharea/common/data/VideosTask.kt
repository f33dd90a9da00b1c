/*
 * Fetches the videos for one season, competition and match from the platform client and hands them
 * to the callback as MatchAreaVideo. execute() starts the request and stores a Cancelable that
 * wraps its request id; cancel() aborts a request through that stored handle. On error the
 * callback gets an empty list, so a failure and a match without videos look the same to the
 * caller.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.mappers.MatchAreaVideoMapper
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.videos.Video
import com.microsoft.mdp.sdk.service.ServiceHandler
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class VideosTask(private val matchAreaVideoMapper: MatchAreaVideoMapper) :
    ParametrizedTaskWithParams<VideosTaskParams, List<MatchAreaVideo>> {

    /**
     * Replaced on each execute, so cancel() reaches only the latest request.
     */
    private var cancelable: Cancelable by autoCancelable()

    override fun execute(
        input: VideosTaskParams,
        callback: (List<MatchAreaVideo>) -> Unit
    ) {
        val client = DigitalPlatformClient.getInstance()
        val requestId = client.videoHandler.getVideosBySeasonCompetitionAndMatch(
            input.idSeason,
            input.idCompetition,
            input.idMatch,
            object : ServiceResponseListener<List<Video>> {
                override fun onResponse(response: List<Video>) {
                    // Each Video is mapped one by one, keeping the order of the response.
                    callback(response.map { matchAreaVideoMapper.map(it) })
                }

                override fun onError(e: DigitalPlatformClientException) {
                    callback(emptyList())
                }
            }
        )
        cancelable = object : Cancelable { override fun cancel() = ServiceHandler.cancelTask(requestId) }
    }

    override fun cancel() {
        cancelable.cancel()
    }
}
