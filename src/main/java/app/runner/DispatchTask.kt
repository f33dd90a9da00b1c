/*
 * Packs one of three unrelated jobs into a Runnable. The chosen constructor fixes a mode and
 * stores its arguments in payload, secondary and tertiary, and run casts them back for that mode.
 * Mode 0 forwards a session and notification to K_2.d. Mode 1 hands media items to a player, then
 * prepares or plays it. Mode 2 queries event history for each request and reports one combined
 * number to a result handler.
 */
package app.runner

import androidx.media3.common.Player
import androidx.media3.session.K_2
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.S_2
import androidx.media3.session.W_2
import androidx.media3.session.f0
import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.EventHistoryResultHandler
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistoryKt
import com.adobe.marketing.mobile.services.Log

/**
 * The private constructor is reached only through the three public ones, so each mode always gets
 * the argument types its casts expect.
 */
class DispatchTask private constructor(
    private val mode: Int,
    private val enabled: Boolean,
    private val payload: Any?,
    private val secondary: Any?,
    private val tertiary: Any?
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> (payload as K_2).d(
                secondary as MediaSession,
                tertiary as MediaNotification,
                enabled
            )

            1 -> {
                val holder = payload as S_2
                val position = secondary as MediaSession.MediaItemsWithStartPosition
                val info = tertiary as MediaSession.ControllerInfo
                val owner: W_2 = holder.c
                val player = owner.g.s
                f0.f(player, position)

                // An idle player is prepared and an ended one is sent to its default position,
                // each only when the player allows that command.
                val playbackState = player.playbackState
                if (playbackState == Player.STATE_IDLE) {
                    if (player.isCommandAvailable(Player.COMMAND_PREPARE)) {
                        player.prepare()
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    if (player.isCommandAvailable(Player.COMMAND_SEEK_TO_DEFAULT_POSITION)) {
                        player.seekToDefaultPosition()
                    }
                }
                // Playback starts only when the flag is set and play/pause is available.
                if (enabled) {
                    if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
                        player.play()
                    }
                }
                // PLAY_PAUSE is added only when the flag is true, matching whether play was
                // requested above.
                val sessionCommands = Player.Commands.Builder()
                    .addAll(
                        Player.COMMAND_SET_MEDIA_ITEM,
                        Player.COMMAND_PREPARE
                    )
                    .addIf(Player.COMMAND_PLAY_PAUSE, enabled)
                    .build()
                owner.g.w(info, sessionCommands)
            }

            else -> {
                // In mode 2 the flag means enforce order. When it is on, each request's start date
                // is adjusted from the newest timestamp of the last request that matched.
                val actuallyEnforceOrder = enabled
                val requests = payload as Array<EventHistoryRequest>
                val history = secondary as AndroidEventHistory
                val handler = tertiary as EventHistoryResultHandler

                var newestTimestamp: Long? = null
                var counter = 0
                var returnVal = 0
                var hadErr = false
                for (req in requests) {
                    counter++
                    val hash = req.getMaskAsDecimalHash()
                    val adjustedReq = if (actuallyEnforceOrder) {
                        AndroidEventHistoryKt.`_access$adjustedFromDate`(req, newestTimestamp)
                    } else {
                        req.fromDate
                    }
                    val count = history.a.query(
                        hash,
                        adjustedReq,
                        AndroidEventHistoryKt.`_access$getAdjustedToDate`(req)
                    )
                    Log.debug(
                        "MobileCore",
                        "AndroidEventHistory",
                        "EventHistoryRequest[%s] - (%d of %d) for hash(%s) with enforceOrder(%s) returned %d events",
                        requests.hashCode(),
                        counter,
                        requests.size,
                        hash,
                        (if (actuallyEnforceOrder) "true" else "false"),
                        count?.count
                    )
                    // A failed query marks the whole result as an error, but the remaining
                    // requests are still queried and logged.
                    if (count == null) {
                        hadErr = true
                        continue
                    }
                    // With order enforced, a zero count keeps the previous match's timestamp, so
                    // the next request is still measured from there.
                    if (!actuallyEnforceOrder || count.count != 0) {
                        newestTimestamp = count.newestTimeStamp
                        returnVal += count.count
                    }
                }
                // Any failed query gives -1. With order enforced, the result is 1 when the summed
                // counts equal the request count and 0 otherwise: counts 1,1,1 over three requests
                // give 1, while 1,0,1 sum to 2 and give 0. Without enforcement the raw sum is
                // passed on.
                if (hadErr) {
                    returnVal = -1
                } else if (actuallyEnforceOrder && returnVal == requests.size) {
                    // if enforceOrder is true and the total count equals the number of requests, return 1 = TRUE
                    returnVal = 1
                } else if (actuallyEnforceOrder && returnVal != requests.size) {
                    returnVal = 0
                }
                AndroidEventHistory.a(handler, returnVal)
            }
        }
    }

    constructor(c: K_2, d: MediaSession, e: MediaNotification, b: Boolean) :
            this(0, b, c, d, e)

    constructor(c: S_2, d: MediaSession.MediaItemsWithStartPosition, b: Boolean, e: MediaSession.ControllerInfo) :
            this(1, b, c, d, e)

    /**
     * The argument order is requests, flag, history, handler.
     */
    constructor(
        c: Array<EventHistoryRequest>, b: Boolean,
        d: AndroidEventHistory, e: EventHistoryResultHandler
    ) : this(2, b, c, d, e)
}
