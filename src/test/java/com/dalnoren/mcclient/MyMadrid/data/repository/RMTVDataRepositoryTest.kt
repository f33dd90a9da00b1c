package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.RMTVScheduleEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.RMTVDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.RMTVScheduleDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.RMTVScheduleRealmEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RMTVLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RMTVScheduleApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RMTVRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.RMTVService
import com.lorneza.sdk.core.shared.device.NetworkStatus
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.LocalServer
import standin.server.StandInServer

/** The RMTV schedule comes from the server the run supplies, goes into the store and is read back from it. */
@RunWith(RobolectricTestRunner::class)
class RMTVDataRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer(folder.root).start()
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(folder.root.name).build())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): RMTVDataRepository {
        val retrofit = NetworkModule.createRetrofit(OkHttpClient(), LocalServer.url("https://content.example/"))
        val remote = RMTVRemoteDataStore(RMTVRemoteSourceImpl(retrofit.create(RMTVService::class.java), RMTVScheduleApiEntityMapper(), Dispatchers.IO))
        val dao = RMTVDbDao(RMTVScheduleRealmEntityMapper()).apply {
            ioDispatcher = dagger.Lazy { Dispatchers.IO }
            realmDispatcher = dagger.Lazy { Dispatchers.IO }
        }
        val local = RMTVLocalDataStore(RMTVLocalSourceImpl(dao, RMTVScheduleDbEntityMapper()))
        val factory = RMTVDataStoreFactory(DataLocalStoreStrategy.builder().build(), local, remote).apply {
            networkStatus = dagger.Lazy { object : NetworkStatus { override fun hasConnectivity() = true } }
        }
        return RMTVDataRepository(factory, RMTVScheduleEntityMapper())
    }

    private fun load(request: DataRequest = DataRequest.default()) = runBlocking {
        withTimeout(20_000) {
            repository().getSchedule(request, "en", 1).first { it !is DataResponse.Loading }
        }
    }

    private fun serve(program: String) {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        File(folder.root, "content/sling/app-servlets/realmadrid/tv-schedule.json").apply { parentFile.mkdirs() }.writeText(
            """{"$today":[{"contenido":{"manana":{"item":[{"descripcion":"d","hora":"${today}T10:00:00Z","programa":"$program"}]},
               "tarde":{"item":[]},"noche":{"item":[]}}}]}"""
        )
    }

    @Test
    fun scheduleFromTheServerIsStoredAndReadBackAfterAReload() {
        serve("Match (Directo)")

        val first = load()
        assertTrue(first.origin.isRemote)
        assertEquals(listOf("Match (Directo)"), first.requireData().single().items.map { it.program.content })

        File(folder.root, "content").deleteRecursively()
        val second = load()
        assertTrue(second.origin.isLocal)
        assertEquals(listOf("Match (Directo)"), second.requireData().single().items.map { it.program.content })
        assertEquals(listOf("content/sling/app-servlets/realmadrid/tv-schedule.json?lang=en&days=1"), server.requests)
    }

    @Test
    fun aRefreshReadsTheServerAgainAndReplacesTheStoredSchedule() {
        serve("Old")
        load()
        serve("New")

        assertTrue(load(DataRequest.fresh()).origin.isRemote)
        assertEquals(listOf("New"), load().requireData().flatMap { it.items }.map { it.program.content })
    }

    @Test
    fun aFailingServerWithAnEmptyStoreAnswersTheServersError() {
        val response = load()
        assertTrue(response is DataResponse.Error)
        assertTrue(response.origin.isRemote)
    }
}
