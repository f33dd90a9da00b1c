/*
 * Runs one operation on an untyped target, picked by kind: HTTP/2 ping, quiet WebSocket writer
 * close, WebSocket cancel, or resource file system classpath roots.
 */
package app.network.http2

import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem

class OkHttpTask(
    val target: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // A target of another type throws ClassCastException; only the last branch returns a real
        // value.
        when (kind) {
            0 -> (target as Http2Connection).writePing(false, 2, 0)
            1 -> (target as WebSocketWriter).closeQuietly()
            2 -> (target as RealWebSocket).cancel()
            else -> {
                val fileSystem = target as ResourceFileSystem
                return with(fileSystem) { fileSystem.classLoader.toClasspathRoots() }
            }
        }
        return Unit
    }
}
