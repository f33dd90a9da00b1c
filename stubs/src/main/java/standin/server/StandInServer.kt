/*
 * Stand-in for the app's remote hosts: a local web server (okhttp's mockwebserver3) that answers
 * each request with a file of the folder a run supplies. The request path (percent-decoded,
 * without the leading slash) names the file; tried in order: path plus "?query", the path, and
 * the path less its matrix parameters (';'), the last one first, down to none (so a file can
 * answer one season for any squad filter: "competitionsBySeason;alang=en-us;season=2025"). The
 * file's bytes are sent as they are (a stream's audio too); files ending in .xml are served as
 * XML, the rest as JSON. A missing file answers 404. start() points LocalServer (and so the app's
 * base URLs) at the server.
 */
@file:OptIn(ExperimentalOkHttpApi::class)

package standin.server

import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.ExperimentalOkHttpApi
import java.io.File
import java.net.URLDecoder

class StandInServer(private val root: File) {

    private val server = MockWebServer()

    fun start(): StandInServer = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start()
        System.setProperty(LocalServer.PROPERTY, server.url("/").toString())
    }

    fun shutdown() {
        server.shutdown()
        System.clearProperty(LocalServer.PROPERTY)
    }

    /** The paths (with query) of the requests served so far, oldest first. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse.Builder().code(400).build()
        val path = URLDecoder.decode(url.encodedPath, "UTF-8").removePrefix("/")
        requests += path + (url.query?.let { "?$it" } ?: "")
        // The path less its matrix parameters, the last first: a;b;c, a;b, a.
        val paths = generateSequence(path) { it.takeIf { ';' in it }?.substringBeforeLast(';') }
        val file = (listOfNotNull(url.query?.let { "$path?$it" }) + paths)
            .map { File(root, it) }
            .firstOrNull { it.isFile }
            ?: return MockResponse.Builder().code(404).build()
        val type = if (file.name.endsWith(".xml")) "application/xml" else "application/json"
        return MockResponse.Builder()
            .code(200)
            .setHeader("Content-Type", "$type; charset=utf-8")
            .body(okio.Buffer().write(file.readBytes()))
            .build()
    }
}
