package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionRankEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionRankDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionRankDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRankRealmEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CompetitionRankLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionRankApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionRankService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CompetitionRankRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankType
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.ResponseFailure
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

/**
 * A competition's table comes from the server, is typed by its stages and is read back from the store;
 * a table not stored comes as empty.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionRankDataRepositoryTest {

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

    private fun local(): CompetitionRankLocalDataStore {
        val dao = CompetitionRankDbDao(CompetitionRankRealmEntityMapper()).apply {
            ioDispatcher = dagger.Lazy { Dispatchers.IO }
            realmDispatcher = dagger.Lazy { Dispatchers.IO }
        }
        return CompetitionRankLocalDataStore(CompetitionRankLocalSourceImpl(dao, CompetitionRankDbEntityMapper()))
    }

    private fun load() = runBlocking {
        val retrofit = NetworkModule.createRetrofit(OkHttpClient(), LocalServer.url("https://api.example/ms-competition-prd/"))
        val remote = CompetitionRankRemoteDataStore(CompetitionRankRemoteSourceImpl(retrofit.create(CompetitionRankService::class.java), CompetitionRankApiEntityMapper(), Dispatchers.IO))
        val local = local()
        val factory = CompetitionRankDataStoreFactory(DataLocalStoreStrategy.builder().build(), local, remote).apply {
            networkStatus = dagger.Lazy { object : NetworkStatus { override fun hasConnectivity() = true } }
        }
        withTimeout(20_000) {
            CompetitionRankDataRepository(factory, CompetitionRankEntityMapper())
                .getCompetitionsRank(DataRequest.default(), "c1", "2024", "football")
                .first { it !is DataResponse.Loading }
        }
    }

    @Test
    fun aSingleTotalStageIsALeagueTableKeptForTheNextReload() {
        File(folder.root, "ms-competition-prd/api/v1/competitions-rank").apply { parentFile.mkdirs() }.writeText(
            """{"competitionOptaId":"c1","competitionName":"Liga","leagueStage":[
                 {"type":"total","leagueGroups":[{"groupId":"g","squadsRanks":[{"rank":"1","contestantName":"Real Madrid","points":"90"}]}]},
                 {"type":"home","leagueGroups":[]}]}"""
        )

        val first = load()
        assertTrue(first.origin.isRemote)
        assertEquals(RankType.LEAGUE, first.requireData().lastRankType)

        File(folder.root, "ms-competition-prd").deleteRecursively()
        val second = load()
        assertTrue(second.origin.isLocal)
        assertEquals("Liga", second.requireData().name)
        assertEquals(listOf("90"), second.requireData().leagueStages.first().leagueGroups.single().squadsRanks.map { it.points })
        assertEquals(listOf("ms-competition-prd/api/v1/competitions-rank?competitionId=c1&season=2024&sport=football"), server.requests)
    }

    @Test
    fun aTableNotStoredComesAsEmpty() {
        val result = runBlocking { withTimeout(20_000) { local().getCompetitionRank("c1_2024_football", "c1", "2024", "football").first() } }
        assertEquals(Either.Left(ResponseFailure.Empty), result)
    }
}
