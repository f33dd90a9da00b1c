package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.extension.webLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandlerImpl
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Logs the login request from the feed, tagged with the scope's class name, and posts the web login event.
class ExperienceLoginAction(
    val handler: ExperienceViewHandlerImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The non-null assertion throws when the scope is an anonymous class, whose simpleName is
        // null.
        Timber.tag(scope::class.simpleName!!)
            .d("[ExperienceViewHandler] onMessage -> Login requested by user in Evrato feed, here goes the login flow (delegation mode)")
        handler.eventBus.webLoginEvent()
    }
}
