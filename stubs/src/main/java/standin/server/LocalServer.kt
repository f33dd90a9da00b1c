/*
 * Stand-in for the app's remote hosts (competition, match, content, blob, news, experience, live
 * video and auth services), which cannot be reached from here. The one setting: the system property
 * "mm.server.url" (default http://localhost:8080/) names the server on this machine that every
 * base URL is pointed at; the original path is kept, only scheme, host and port are replaced.
 * StandInServer starts such a server and sets the property.
 */
package standin.server

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object LocalServer {

    const val PROPERTY = "mm.server.url"
    private const val DEFAULT_URL = "http://localhost:8080/"

    val serverUrl: HttpUrl get() = System.getProperty(PROPERTY, DEFAULT_URL).toHttpUrl()

    /** [original] with its scheme, host and port replaced by the local server's. */
    @JvmStatic
    fun url(original: String): HttpUrl = url(original.toHttpUrl())

    @JvmStatic
    fun url(original: HttpUrl): HttpUrl = serverUrl.let { server ->
        original.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }
}
