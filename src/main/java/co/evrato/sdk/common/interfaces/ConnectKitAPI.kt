package co.evrato.sdk.common.interfaces

/**
 * The live connection polls vote through.
 */
interface ConnectKitAPI {
    fun vote(pollId: String, options: List<Int>, votes: List<Int>)

    companion object {
        const val TAG = "ConnectKit"
    }
}
