/*
 * Keeps a map of launched coroutines keyed by match id. Applying the operator launches a job in
 * the scope that runs MatchLiveEventJob for the match when no job is stored or the stored one is
 * no longer active. It returns the same map instance.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.function.UnaryOperator

/**
 * Launchs a job in charge of syncing live status if it's not already running.
 */
class LaunchLiveJobOperator(
    private val match: Match,
    private val manager: LiveMatchesManager,
    private val scope: CoroutineScope
) : UnaryOperator<MutableMap<String, Job>> {
    override fun apply(map: MutableMap<String, Job>): MutableMap<String, Job> {
        // A finished or cancelled job, whose isActive is false, is replaced; a running one is left
        // untouched.
        if (!map.containsKey(match.id) || map[match.id]?.isActive == false) {
            val jobMatchId = match.id
            val jobSport = match.sport
            map[match.id] = scope.launch {
                MatchLiveEventJob(
                    matchId = jobMatchId,
                    sport = jobSport,
                    manager = manager
                )
            }
        }
        return map
    }
}
