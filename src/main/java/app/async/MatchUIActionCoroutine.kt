/*
 * Suspending wrapper that runs the action once on the given item.
 */
package app.async

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

class MatchUIActionCoroutine(private val action: (MatchUI) -> Unit) {
    suspend operator fun invoke(item: MatchUI) {
        action(item)
    }
}
