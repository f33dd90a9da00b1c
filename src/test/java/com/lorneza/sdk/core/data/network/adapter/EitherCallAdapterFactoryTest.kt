package com.lorneza.sdk.core.data.network.adapter

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

@OptIn(okhttp3.ExperimentalOkHttpApi::class)
class EitherCallAdapterFactoryTest {
    data class Item(val name: String)

    interface Service {
        @GET("item")
        suspend fun item(): Either<Failure, Item>

        @GET("empty")
        suspend fun empty(): Either<Failure, EmptyResponse>
    }

    private val server = MockWebServer().apply { start() }
    private val service = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addCallAdapterFactory(EitherCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Service::class.java)

    @After
    fun tearDown() = server.close()

    @Test
    fun callsEndAsRightOrLeftInsteadOfThrowing() = runBlocking {
        server.enqueue(MockResponse(code = 200, body = """{"name":"Bernabeu"}"""))
        assertEquals(Either.Right(Item("Bernabeu")), service.item())

        server.enqueue(MockResponse(code = 204))
        assertEquals(Either.Right(EmptyResponse), service.empty())

        server.enqueue(MockResponse(code = 404, body = """{"code":"404","message":"missing"}"""))
        val notFound = service.item()
        assertTrue(notFound is Either.Left && notFound.value is NetworkFailure.NotFound)
        assertEquals("missing", ((notFound as Either.Left).value as NetworkFailure.NotFound).error.message)

        server.close()
        val unreachable = service.item()
        assertTrue(unreachable is Either.Left && unreachable.value is NetworkFailure.ServerUnreachable)
    }
}
