/*
 * Schedules a one-shot background job that publishes a pre-match-to-live event for a match on the
 * shared event bus once the match date arrives. launch measures the delay from now until the match
 * date and passes the match id as input data. It enqueues the request as unique work named by that
 * id, so a second call for the same match replaces the pending one. doWork later reads the id back
 * and emits the event, keyed by the event class's simple name and using the event's own replay
 * setting.
 */
package com.dalnoren.mcclient.MyMadrid.ui.work

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.dalnoren.mcclient.MyMadrid.ui.events.model.PreMatchToLiveMatchEvent
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.AppEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

@HiltWorker
class PreMatchToLiveMatchWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val eventBus: EventBus
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // If the input has no matchId, nothing is emitted, yet the work still reports success and
        // is not retried.
        inputData.getString("matchId")?.let { matchId ->
            val event: AppEvent<String> = PreMatchToLiveMatchEvent(matchId)
            // Events are keyed by the simple name of their class
            eventBus.events.emit(
                PreMatchToLiveMatchEvent::class.simpleName ?: "",
                event,
                event.replay
            )
        }
        return Result.success()
    }

    companion object {
        fun launch(
            workManager: WorkManager,
            matchId: String,
            matchDate: Instant,
        ): Operation {
            // The delay is counted in whole seconds from the current clock; a match date 90
            // seconds in the past gives -90 here.
            val delaySeconds =
                matchDate.minus(Clock.System.now()).inWholeSeconds

            return OneTimeWorkRequestBuilder<PreMatchToLiveMatchWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setInputData(
                    workDataOf(
                        "matchId" to matchId,
                    )
                )
                .addTag(TAG)
                .build().let { request ->
                    workManager.enqueueUniqueWork(
                        matchId,
                        ExistingWorkPolicy.REPLACE,
                        request,
                    )
                }
        }

        const val TAG = "PRE_MATCH_TO_LIVE_MATCH_WORKER"
    }
}
