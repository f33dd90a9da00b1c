/*
 * Wraps an AuthMailState as a no-argument function that resets it when invoked.
 */
package preview.auth

import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState

@Suppress("ClassName")
class AuthMailResetReference(private val authMailState: AuthMailState) : () -> Unit {
    override fun invoke() { authMailState.reset() }
}
