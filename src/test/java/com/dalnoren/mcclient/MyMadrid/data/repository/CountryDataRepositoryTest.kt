package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.CountryEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CountryDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CountryDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CountryRealmEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CountryLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CountryApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CountryService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.CountryRemoteSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.device.FilesImpl
import com.lorneza.sdk.core.shared.device.NetworkStatus
import com.lorneza.sdk.core.shared.model.Language
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.LocalServer
import standin.server.StandInServer

/** Countries fetched from the server are saved under their language and served from the store on the next call. */
@RunWith(RobolectricTestRunner::class)
class CountryDataRepositoryTest {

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

    private fun countries(language: Language) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = NetworkModule.createRetrofit(OkHttpClient(), LocalServer.url("https://content.example/content/dam/common/statics/public-content/"))
        val remote = CountryRemoteDataStore(CountryRemoteSourceImpl(retrofit.create(CountryService::class.java), CountryApiEntityMapper(), Dispatchers.IO))
        val dao = CountryDbDao(CountryRealmEntityMapper()).apply {
            ioDispatcher = dagger.Lazy { Dispatchers.IO }
            realmDispatcher = dagger.Lazy { Dispatchers.IO }
        }
        val files = Files.App(FilesImpl(folder.root.path, app.packageName, app.resources, Json))
        val local = CountryLocalDataStore(CountryLocalSourceImpl(dao, files, CountryDbEntityMapper()))
        val factory = CountryDataStoreFactory(DataLocalStoreStrategy.builder().build(), local, remote).apply {
            networkStatus = dagger.Lazy { object : NetworkStatus { override fun hasConnectivity() = true } }
        }
        withTimeout(20_000) {
            (CountryDataRepository(factory, CountryEntityMapper()).getCountries(language).first() as Either.Right<List<com.dalnoren.mcclient.MyMadrid.domain.model.Country>>).value
        }
    }

    @Test
    fun countriesFromTheServerAreStoredForTheLanguageAndReadBackWithoutTheServer() {
        File(folder.root, "contents/blobs").apply { parentFile.mkdirs() }.writeText(
            """[{"id":"ESP","cca2":"ES","name":"Spain","prefix":"+34","suffixes":[""],"flag":"es.png"}]"""
        )
        assertEquals(listOf("Spain"), countries(Language.ENGLISH).map { it.officialName })
        assertEquals(listOf("contents/blobs?filepath=master-data-private/shared/country-en-us.json"), server.requests)

        File(folder.root, "contents").deleteRecursively()
        assertEquals(listOf("ESP"), countries(Language.ENGLISH).map { it.cca3Code })
        assertEquals(1, server.requests.size)
    }
}
