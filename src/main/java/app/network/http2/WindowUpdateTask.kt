/*
 * Sends a flow-control window increment for one stream; a write IOException fails the whole
 * connection instead of propagating.
 */
package app.network.http2

import java.io.IOException
import okhttp3.internal.http2.Http2Connection

class WindowUpdateTask(
    private val connection: Http2Connection,
    private val streamId: Int,
    private val windowSizeIncrement: Long
) : () -> Unit {
    override fun invoke() {
        try {
            connection.writer.windowUpdate(streamId, windowSizeIncrement)
        } catch (e: IOException) {
            connection.failConnection(e)
        }
    }
}
