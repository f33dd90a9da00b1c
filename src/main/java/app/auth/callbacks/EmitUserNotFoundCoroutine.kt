/*
 * Handles a login attempt that found no account. It logs the redirect, navigates up from the
 * current screen and only then emits a LoginUserNotFound event, carrying the email and the
 * preselectHasNoPassword flag, on the view model's event bus.
 */
package app.auth.callbacks

import com.auth.example.ui.events.LoginUserNotFound
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.auth.ui.view.component.model.LoginUserEventData
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.events.model.AppEvent
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Redirects to the web registration flow when no account exists for the given credentials.
 */
class EmitUserNotFoundCoroutine(
    private val viewModel: AuthSignViewModel,
    private val email: String,
    private val preselectHasNoPassword: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("[AuthSignViewModel] openWebRegister: user not found, redirecting to web register")
        viewModel.navigateUp()
        val event: AppEvent<LoginUserEventData> = LoginUserNotFound(email, preselectHasNoPassword)
        // The event is keyed by its class's simple name and emitted with the replay setting that
        // the event itself carries.
        viewModel.eventBus.events.emit(
            LoginUserNotFound::class.simpleName.orEmpty(),
            event,
            event.replay
        )
    }
}
