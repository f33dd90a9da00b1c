package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRealmEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CompetitionLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.lorneza.sdk.core.shared.device.NetworkStatus
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/** Competitions of a year come from the server, each with its season block's season and squad, and are kept under the request's key. */
@RunWith(RobolectricTestRunner::class)
class CompetitionDataRepositoryTest {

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

    private fun load(request: DataRequest = DataRequest.default()) = runBlocking {
        val retrofit = NetworkModule.createRetrofit(OkHttpClient(), LocalServer.url("https://api.example/ms-competition-prd/"))
        val remote = CompetitionRemoteDataStore(CompetitionRemoteSourceImpl(retrofit.create(CompetitionService::class.java), CompetitionApiEntityMapper(), Dispatchers.IO))
        val dao = CompetitionDbDao(CompetitionRealmEntityMapper()).apply {
            ioDispatcher = dagger.Lazy { Dispatchers.IO }
            realmDispatcher = dagger.Lazy { Dispatchers.IO }
        }
        val local = CompetitionLocalDataStore(CompetitionLocalSourceImpl(dao, CompetitionDbEntityMapper()))
        val factory = CompetitionDataStoreFactory(DataLocalStoreStrategy.builder().build(), local, remote).apply {
            networkStatus = dagger.Lazy { object : NetworkStatus { override fun hasConnectivity() = true } }
        }
        withTimeout(20_000) {
            CompetitionDataRepository(factory, CompetitionEntityMapper())
                .getCompetitionsByYear(request, Language.ENGLISH, 2024, emptyList())
                .first { it !is DataResponse.Loading }
        }
    }

    @Test
    fun competitionsAreMappedPerSeasonBlockAndReadBackFromTheStoreAfterAReload() {
        File(folder.root, "ms-competition-prd/graphql/execute.json/realmadridmastersite/competitionsBySeason").apply { parentFile.mkdirs() }.writeText(
            """{"data":{"seasonList":{"items":[
                 {"id":"2024","optaId":"men","competitions":[{"competitionId":"c1","optaId":"o1","name":"League","competitionOrder":1}]},
                 {"id":"2024/2025","optaId":"women","competitions":[{"optaId":"o2","name":"Cup"}]}]}}}"""
        )

        val first = load()
        assertTrue(first.origin.isRemote)
        val competitions = first.requireData()
        assertEquals(listOf("c1", "o2"), competitions.map { it.id })
        assertEquals(listOf(Season(2024, 2025), Season(2024, 2025)), competitions.map { it.season })
        assertEquals(listOf("men", "women"), competitions.map { it.squadOptaId })

        File(folder.root, "ms-competition-prd").deleteRecursively()
        val second = load()
        assertTrue(second.origin.isLocal)
        assertEquals(listOf("League", "Cup"), second.requireData().map { it.name })
        assertEquals(1, server.requests.size)
    }
}
