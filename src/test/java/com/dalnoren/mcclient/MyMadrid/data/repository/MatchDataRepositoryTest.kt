package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.MatchEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.MatchDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.MatchDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.MatchRealmEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.MatchLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchAemApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchNarmApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchAemService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchNarmService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.MatchRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.lorneza.sdk.core.shared.device.NetworkStatus
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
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
import kotlin.time.Duration.Companion.hours

/**
 * A month of matches comes from the content server and stays stored when a refresh brings an empty month;
 * a pre-match whose kick-off has passed comes as starting; a match not stored comes as an error.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDataRepositoryTest {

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

    private fun repository(): MatchDataRepository {
        val retrofit = NetworkModule.createRetrofit(OkHttpClient(), LocalServer.url("https://content.example/"))
        val remote = MatchRemoteDataStore(MatchRemoteSourceImpl(
            retrofit.create(MatchNarmService::class.java), retrofit.create(MatchAemService::class.java),
            MatchNarmApiEntityMapper(), MatchAemApiEntityMapper(), RequestManager(dagger.Lazy { error("not read") }), Dispatchers.IO
        ))
        val dao = MatchDbDao(MatchRealmEntityMapper()).apply {
            ioDispatcher = dagger.Lazy { Dispatchers.IO }
            realmDispatcher = dagger.Lazy { Dispatchers.IO }
        }
        val local = MatchLocalDataStore(MatchLocalSourceImpl(dao, MatchDbEntityMapper()))
        val factory = MatchDataStoreFactory(DataLocalStoreStrategy.builder().build(), local, remote).apply {
            networkStatus = dagger.Lazy { object : NetworkStatus { override fun hasConnectivity() = true } }
        }
        val emulator = EmulatorConfigurationProvider(Dispatchers.IO, GetEmulatorConfigurationUseCase(object : EmulatorConfigurationRepository {
            override fun getConfiguration() = emptyFlow<DataResponse<Nothing>>()
        }))
        return MatchDataRepository(factory, MatchEntityMapper(emulator))
    }

    private fun load(request: DataRequest = DataRequest.default()) = runBlocking {
        withTimeout(20_000) {
            repository()
                .getAllMatches(request, "2024-05-01", "2024-05-31", Language.ENGLISH, emptyList())
                .first { it !is DataResponse.Loading }
        }
    }

    private fun serve(items: String) =
        File(folder.root, "graphql/execute.json/realmadridmastersite/diary").apply { parentFile.mkdirs() }
            .writeText("""{"data":{"matchList":{"items":[$items]}}}""")

    @Test
    fun anEmptyRefreshKeepsTheStoredMonth() {
        serve("""{"optaId":"m1","competition":{"optaId":"c1","name":"Liga"},"dateTime":"2024-05-11T18:00:00Z",
            "homeTeam":{"optaId":"3kq9cckrnlogidldtdie2fkbl","name":"Real Madrid"},"awayTeam":{"optaId":"r","name":"Rival"}}""")
        assertEquals(listOf("2024-c1-m1"), load().requireData().map { it.id })

        serve("")
        val refreshed = load(DataRequest.fresh())
        assertTrue(refreshed.origin.isRemote)
        assertEquals(listOf("2024-c1-m1"), refreshed.requireData().map { it.id })
        assertEquals(2, server.requests.size)
    }

    @Test
    fun aMatchNotStoredComesAsAnError() {
        val response = runBlocking { withTimeout(20_000) { repository().getMatchById(DataRequest.default(), "m1", Language.ENGLISH).first() } }
        assertTrue(response is DataResponse.Error)
    }

    @Test
    fun aPreMatchPastItsKickOffComesAsStarting() {
        val now = Clock.System.now()
        val teams = """"competition":{"optaId":"c1","name":"Liga"},"status":"pre_match",
            "homeTeam":{"optaId":"3kq9cckrnlogidldtdie2fkbl","name":"Real Madrid"},"awayTeam":{"optaId":"r","name":"Rival"}"""
        serve("""{"optaId":"m1","dateTime":"${now - 1.hours}",$teams},{"optaId":"m2","dateTime":"${now + 2.hours}",$teams}""")

        val statuses = load().requireData().associate { it.optaId to it.status }
        assertEquals(MatchStatus.LiveMatch.Starting, statuses["m1"])
        assertEquals(MatchStatus.PreMatch, statuses["m2"])
    }
}
