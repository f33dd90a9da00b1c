/*
 * Suspending predicate that matches only match events of type GOAL.
 */
package app.live.sync

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceMatchEventType
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewMatchEvent

internal class GoalEventPredicate : suspend (ExperienceViewMatchEvent?) -> Boolean {
    public override suspend fun invoke(event: ExperienceViewMatchEvent?): Boolean {
        // A null event yields null here, which never equals GOAL, so it returns false.
        return event?.type == ExperienceMatchEventType.GOAL
    }
}
