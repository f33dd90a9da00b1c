/*
 * Delivers pushed stream data to the connection's push observer; a true result cancels the stream
 * with an RST_STREAM CANCEL frame.
 */
package app.network.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okio.Buffer

class PushDataTask(
    private val connection: Http2Connection,
    private val streamId: Int,
    private val source: Buffer,
    private val byteCount: Int,
    private val endStream: Boolean
) : () -> Unit {
    override fun invoke() {
        try {
            val cancel = connection.pushObserver.onData(streamId, source, byteCount, endStream)
            if (cancel) {
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            }
            // A cancelled or finished stream leaves currentPushRequests under the connection lock;
            // IOExceptions from any step here are dropped.
            if (cancel || endStream) {
                synchronized(connection) {
                    connection.currentPushRequests.remove(streamId)
                }
            }
        } catch (_: IOException) {
        }
    }
}
