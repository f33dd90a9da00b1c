package app.live.sync

import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import java.util.function.UnaryOperator

/**
 * Copies the map of matches and stores the live match under its match id.
 */
class LiveMatchPutOperator(
    private val liveMatch: SyncMatch
): UnaryOperator<MutableMap<String, SyncMatch>> {
    override fun apply(map: MutableMap<String, SyncMatch>): MutableMap<String, SyncMatch> {
        // The result is a copy, so the input map is never modified. An entry with the same id is
        // overwritten.
        val updatedMap = map.toMutableMap()
        updatedMap[liveMatch.match.id] = liveMatch
        return updatedMap
    }
}
