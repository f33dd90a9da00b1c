/*
 * Delivers pushed response headers to the connection's push observer, cancelling the stream with
 * RST_STREAM CANCEL when the observer returns true.
 */
package app.network.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

class PushHeadersTask(
    private val connection: Http2Connection,
    private val streamId: Int,
    private val headers: List<Header>,
    private val inFinished: Boolean
) : () -> Unit {
    override fun invoke() {
        val cancel = connection.pushObserver.onHeaders(streamId, headers, inFinished)
        // Only the reset write and the removal below are inside the try, so an exception from the
        // observer call propagates.
        try {
            if (cancel) {
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            }
            if (cancel || inFinished) {
                synchronized(connection) {
                    connection.currentPushRequests.remove(streamId)
                }
            }
        } catch (_: IOException) {
        }
    }
}
