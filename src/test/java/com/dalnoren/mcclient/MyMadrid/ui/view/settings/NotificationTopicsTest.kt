package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import androidx.lifecycle.SavedStateHandle
import app.notification.settings.NotificationSectionsLoader
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.ui.events.EventBus
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Topic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification page shows each squad's topics as one switch, on only when every visible
 * topic of the squad is subscribed; turning a switch on subscribes the squad's topics through the
 * push handler and shows the answer.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTopicsTest {
    private val firstNews = "news-${Squad.FIRST.legacyId}"
    private val firstMatches = "matches-${Squad.FIRST.legacyId}"
    private val womanNews = "news-${Squad.WOMAN.legacyId}"

    /** The push service's topics for this device, changed by subscribe calls. */
    private inner class FakeOblazo : OblazoHandler {
        var topics = listOf(
            Topic(firstNews, "News", true, true),
            Topic(firstMatches, "Matches", true, false),
            Topic("hidden-${Squad.FIRST.legacyId}", "Hidden", false, false),
            Topic(womanNews, "News", true, true),
        )
        val subscribed = mutableListOf<String>()
        private val device = Either.Right(Device("d", "t", true, null))
        override suspend fun deviceEnable() = device
        override suspend fun deviceGet() = device
        override suspend fun deviceDisable() = device
        override suspend fun subscribeTopics(topics: List<OblazoTopic>): Either<OblazoFailure, List<Topic>> {
            val codes = topics.map { it.topicCode }
            subscribed += codes
            this.topics = this.topics.map { if (it.code in codes) it.copy(subscribed = true) else it }
            return Either.Right(this.topics)
        }
        override suspend fun unSubscribeTopics(topics: List<OblazoTopic>) = Either.Right(this.topics)
        override suspend fun topics() = Either.Right(topics)
        override suspend fun unSubscribeAllTopics() = Either.Right(topics)
        override suspend fun loginIn(userId: String) = device
        override suspend fun loginOut() = device
        override fun onDeviceInfoRefreshed(device: Device) = Unit
        override suspend fun subscribeToLanguageTopic(oldLan: String, lan: String) = Either.Right(topics)
    }

    @Test
    fun aSquadSwitchFollowsItsTopicsAndSubscribesThem() {
        val oblazo = FakeOblazo()
        val viewModel = NotificationsViewModel(oblazo, SavedStateHandle()).apply {
            eventBus = EventBus()
            ioDispatcher = Dispatchers.Unconfined
            mainDispatcher = Dispatchers.Unconfined
        }
        runBlocking { NotificationSectionsLoader(viewModel).load() }

        val sections = viewModel.viewModelState.value.sections
        assertEquals(listOf(true), sections[0].items.map { it.selected })
        // First team: its matches topic is not subscribed, so the switch is off; women: on.
        assertEquals(listOf(false, true), sections[1].items.map { it.selected })

        sections[1].items[0].action()

        assertEquals(listOf(firstNews, firstMatches), oblazo.subscribed)
        assertEquals(listOf(true, true), viewModel.viewModelState.value.sections[1].items.map { it.selected })
    }
}
