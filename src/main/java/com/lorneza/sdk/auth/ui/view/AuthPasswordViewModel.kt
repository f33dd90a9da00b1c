package com.lorneza.sdk.auth.ui.view

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.auth.callbacks.LoginUsernamePasswordTask
import app.auth.callbacks.PasswordIntentAction
import app.auth.callbacks.RemindPasswordTask
import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.core.shared.util.doWhen
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.model.form.FormFieldErrorBehavior
import com.lorneza.sdk.core.ui.model.form.FormFieldValidator
import com.lorneza.sdk.core.ui.model.form.FormState
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class AuthPasswordViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val authManager: AuthManager,
    internal val savedStateHandle: SavedStateHandle
) :
    AppViewModel<AuthPasswordViewModelState, AuthPasswordViewUiState, AuthPasswordViewUiEvent, AuthPasswordViewModelIntent>() {

    /**
     * The state is kept in savedStateHandle under this key. Renaming the key loses any state saved
     * under the old one.
     */
    private val stateFlow =
        savedStateHandle.saveableFlow("auth_password_view_model_state") { AuthPasswordViewModelState() }

    override val viewModelState: SaveableMutableSaveStateFlow<AuthPasswordViewModelState>
        get() = stateFlow

    companion object {
        const val FORM_PASSWORD_FIELD_NAME = "passwordFieldName"
    }

    /**
     * Field values live in savedStateHandle too. The validator rejects empty and whitespace-only
     * passwords, so "   " is invalid.
     */
    val formState = FormState(savedStateHandle, setOf(
        TextFormFieldState(name = FORM_PASSWORD_FIELD_NAME,
            errorBehavior = FormFieldErrorBehavior.ONLY_FOR_VALIDATION,
            validators = listOf(FormFieldValidator.Custom { password -> password.isNotBlank() }),
            onValidation = ::onValidation)))

    /**
     * Runs for each validation result. For example, "abc" (valid) sets loading to true, while "  "
     * (invalid) clears it.
     */
    internal fun onValidation(password: String, isValid: Boolean): Job = launchOnIO {
        // Loading stays on only while a valid, non-empty password is being submitted
        viewModelState.update { it.copy(loading = isValid && password.isNotEmpty()) }
        LoginUsernamePasswordTask(isValid && password.isNotEmpty(), this@AuthPasswordViewModel, password)()
    }

    // The screen's callbacks, each sending its intent.
    fun sendAuthFormSubmitEvent() {
        PasswordIntentAction(this, 1).invoke()
    }

    fun backToLogin() {
        PasswordIntentAction(this, 0).invoke()
    }

    fun returnToLoginAfterReset() {
        PasswordIntentAction(this, 2).invoke()
    }

    fun sendAuthShowMailChangePass(userName: String?) {
        PasswordIntentAction(this, 4).invoke()
    }

    /**
     * Forgets the password typed in this attempt.
     */
    fun clearAttemptsData() {
        formState.reset()
    }

    override suspend fun intentHandler(intent: AuthPasswordViewModelIntent) {
        when (intent) {
            is AuthPasswordViewModelIntent.Login -> {
                viewModelState.update { it.copy(loading = true) }
            }

            is AuthPasswordViewModelIntent.SendChangePasswordEmail -> {
                launchOnIO {
                    viewModelState.update { it.copy(loading = true) }
                    RemindPasswordTask(this@AuthPasswordViewModel)()
                }
            }

            is AuthPasswordViewModelIntent.GoBack -> {
                navigateUp()
            }

            is AuthPasswordViewModelIntent.OpenMailApp -> {
                // Resolve first, because startActivity throws ActivityNotFoundException when no
                // app handles the email category.
                doWhen(
                    {
                        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                            .resolveActivity(context.packageManager) != null
                    },
                    {
                        // NEW_TASK is required because context is the application context, not an
                        // Activity.
                        context.startActivity(
                            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                )
            }
        }
    }
}
