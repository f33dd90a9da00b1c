/*
 * Stand-in for the Lava messaging backend (a remote server the Lava SDK calls over HTTP). It
 * replaces that server with a local one on this machine that answers each GET with the file of
 * the run's directory named after the path (GET /v2/messages answers <dir>/v2/messages.json; no
 * file, 404). Every other request (token, device info, read marks, deletions, events) is
 * recorded and answered with its file when the run gives one (POST /v2/token answers
 * <dir>/v2/token.json), else with an empty 200. start() sets the system property "lava.baseUrl" the SDK reads, so the SDK
 * talks to this server.
 */
package com.melrarex.lavasdk.server

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers

@OptIn(okhttp3.ExperimentalOkHttpApi::class)
class LavaServer(private val dir: File) : AutoCloseable {

    class Received(val method: String, val path: String, val body: String)

    private val server = MockWebServer()

    /** Requests other than GET, in the order they came. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath?.trimStart('/') ?: ""
                if (request.method != "GET") {
                    received.add(Received(request.method ?: "", path, request.body.readUtf8()))
                }
                val file = File(dir, "$path.json")
                return when {
                    file.isFile -> MockResponse(200, Headers.headersOf("Content-Type", "application/json"), file.readText())
                    request.method != "GET" -> MockResponse(200)
                    else -> MockResponse(404)
                }
            }
        }
        server.start()
        val url = server.url("/").toString()
        System.setProperty("lava.baseUrl", url)
        return url
    }

    override fun close() {
        System.clearProperty("lava.baseUrl")
        server.shutdown()
    }
}
