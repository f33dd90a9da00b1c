/*
 * Models one poll tied to a connection: its setup (channel, options, timing and vote limits), its
 * later results, and a lazily created group of callbacks. answer passes the chosen options and
 * votes to the ConnectKitAPI connection. reveal, stop and votesBreakdown each store the incoming
 * state on the poll first and then notify every registered Callback, so listeners see the updated
 * fields. Equality and hashing use only pollId.
 */
package co.evrato.sdk.common.models

import android.annotation.SuppressLint
import android.util.Log
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.utils.Misc
import co.evrato.sdk.common.utils.MulticastListener
import java.util.HashMap

@SuppressLint("LogConditional")
class Poll {
    var pollId: String
    var channel: String = ""

    var options: Array<String> = emptyArray()

    var startTime: Long = 0

    var duration: Int = 0

    var stopTime: Long = 0

    var question: String? = null

    var param: String? = null

    var requiresValidatedUser: Boolean = false

    var minVoteOptions: Int = 0

    var maxVoteOptions: Int = 0

    var revealTime: Long = 0

    var correctOption = 0

    var votesBreakdownTime: Long = 0

    /**
     * Stays null until votesBreakdown runs, and the per-source maps below do the same.
     */
    var counters: IntArray? = null

    var countersPerSource: Map<String, IntArray>? = null

    var votersPerSource: Map<String, Int>? = null

    var finalBreakdown = false

    var connection: ConnectKitAPI

    /**
     * Created on the first add and null until then, so the notify methods skip invocation while no
     * listener exists.
     */
    var listeners: MulticastListener<Callback>? = null

    constructor(pollId: String, connection: ConnectKitAPI) {
        this.pollId = pollId
        this.connection = connection
    }

    /**
     * Delegates to the two-argument constructor for pollId and connection, then sets the setup
     * fields, and result fields keep their defaults.
     */
    constructor(channel: String, pollId: String, startTime: Long, duration: Int, question: String?, options: Array<String>, param: String?, requiresValidatedUser: Boolean, minVoteOptions: Int, maxVoteOptions: Int, connection: ConnectKitAPI) : this(pollId, connection) {
        this.channel = channel
        this.startTime = startTime
        this.duration = duration
        this.question = question
        this.options = options
        this.param = param
        this.requiresValidatedUser = requiresValidatedUser
        this.minVoteOptions = minVoteOptions
        this.maxVoteOptions = maxVoteOptions
    }

    fun add(listener: Callback) {
        if (listeners == null) {
            listeners = MulticastListener()
        }
        if (listeners != null) {
            listeners!!.add(listener)
        }
    }

    /**
     * Passes the lists through unchanged; nothing here checks them against minVoteOptions or
     * maxVoteOptions.
     */
    fun answer(options: List<Int>, votes: List<Int>) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId vote options=$options votes=$votes")
        connection.vote(pollId, options, votes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is Poll) {
            return false
        }
        return pollId == other.pollId
    }

    override fun hashCode(): Int {
        // Derived from pollId alone, consistent with equals.
        return pollId.hashCode() * 31
    }

    fun reveal(correctOption: Int, revealTime: Long) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId reveal correctOption=$correctOption")
        this.correctOption = correctOption
        this.revealTime = revealTime
        // Fields are assigned before notifying so onRevealed handlers observe the new
        // correctOption and revealTime.
        if (listeners != null) {
            listeners!!.invoke { it.onRevealed() }
        }
    }

    fun stop(stopTime: Long) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId stop")
        this.stopTime = stopTime
        if (listeners != null) {
            listeners!!.invoke { it.onStopped() }
        }
    }

    /**
     * Each call replaces the previous counters and maps rather than merging them, then fires
     * onVotesBreakdown.
     */
    fun votesBreakdown(counters: IntArray, countersPerSource: HashMap<String, IntArray>, votersPerSource: Map<String, Int>, finalBreakdown: Boolean, votesBreakdownTime: Long) {
        Log.d(ConnectKitAPI.TAG, "poll=" + pollId + " votesBreakdown counters=" + counters.contentToString() + " countersPerSource=" + Misc.getDebugString(countersPerSource) + " votersPerSource=" + votersPerSource.entries.toTypedArray().contentToString())
        this.counters = counters
        this.countersPerSource = countersPerSource
        this.votersPerSource = votersPerSource
        this.finalBreakdown = finalBreakdown
        this.votesBreakdownTime = votesBreakdownTime
        if (listeners != null) {
            listeners!!.invoke { it.onVotesBreakdown() }
        }
    }

    /**
     * Notifications carry no arguments, so implementers read the updated fields from the Poll
     * itself.
     */
    interface Callback {
        fun onRevealed()

        fun onStopped()

        fun onVotesBreakdown()
    }
}
