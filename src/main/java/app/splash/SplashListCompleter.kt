/*
 * Builds a callback that completes the deferred for any list and ignores the list's contents.
 */
package app.splash

import kotlinx.coroutines.CompletableDeferred

internal fun splashListCompleter(onPersonalizationLoaded: CompletableDeferred<Unit>): suspend (List<Any?>) -> Unit = {
    onPersonalizationLoaded.complete(Unit)
}
