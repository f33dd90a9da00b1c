/*
 * Handles a pushed stream reset in one of two ways chosen by kind: kind 0 informs the push
 * observer, any other kind sends the reset frame itself.
 */
package app.network.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

class PushResetTask(
    private val connection: Http2Connection,
    private val streamId: Int,
    private val errorCode: ErrorCode,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                connection.pushObserver.onReset(streamId, errorCode)
                synchronized(connection) {
                    connection.currentPushRequests.remove(streamId)
                }
            }
            else -> {
                try {
                    connection.writeSynReset(streamId, errorCode)
                } catch (e: IOException) {
                    // A failed reset write fails the whole connection rather than being ignored.
                    connection.failConnection(e)
                }
            }
        }
    }
}
