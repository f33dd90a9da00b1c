package com.dalnoren.mcclient.MyMadrid.ui.work

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.dalnoren.mcclient.MyMadrid.ui.events.model.PreMatchToLiveMatchEvent
import com.google.common.util.concurrent.Futures
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

/** At kick-off the scheduled work tells the radio which match went live. */
@RunWith(RobolectricTestRunner::class)
class PreMatchToLiveMatchWorkerTest {

    @Test
    fun kickOffWorkAnnouncesTheLiveMatch() {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("matchId" to "match-7"), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) },
            { _, _, _ -> Futures.immediateFuture(null) },
        )
        val eventBus = EventBus()

        runBlocking {
            // The radio listens before kick-off.
            val liveMatchId = async(start = CoroutineStart.UNDISPATCHED) {
                eventBus.onEach(PreMatchToLiveMatchEvent::class).first()
            }
            val result = PreMatchToLiveMatchWorker(RuntimeEnvironment.getApplication(), params, eventBus).doWork()

            assertEquals(ListenableWorker.Result.success(), result)
            assertEquals("match-7", withTimeout(5_000) { liveMatchId.await() })
        }
        executor.shutdown()
    }
}
