/*
 * Drives the sign-in screen. A typed user name is validated, looked up as an account mapping and,
 * depending on the account state, sent to the password screen, turned into an activation or
 * reminder event, or answered with an error toast. Social login is a round trip: DoSocialLogin
 * emits a UI event carrying Google options or an Apple authorization request, and the launcher's
 * result returns through onAuthProviderResult as a completion intent that calls
 * executeSocialLogin. Every intent passes through intentHandler. Loading, user name, social flag
 * and parsed terms elements sit in a flow backed by savedStateHandle. Failures from both paths
 * meet in handleLoginFailure.
 */
package com.lorneza.sdk.auth.ui.view

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import android.content.Intent
import app.auth.callbacks.AuthSignInputLambda
import app.auth.callbacks.EmitUserNotFoundCoroutine
import app.auth.callbacks.NavigateToPasswordCoroutine
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.AccountState
import com.lorneza.sdk.auth.domain.model.account.toAccountState
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.auth.ui.navigation.DestinationArgs
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.model.toTermsFileName
import com.lorneza.sdk.core.shared.util.doWhen
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.model.form.FormFieldErrorBehavior
import com.lorneza.sdk.core.ui.model.form.FormFieldValidator
import com.lorneza.sdk.core.ui.model.form.FormFieldValidatorResult
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.model.form.FormState
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import timber.log.Timber

/**
 * savedStateHandle backs both the view-model state and the form, and also carries the REDIRECT_TO
 * destination that is passed on to the password screen; the application context is what
 * executeSendVerificationEmail receives.
 */
@HiltViewModel
class AuthSignViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val authManager: AuthManager,
    private val config: RMAuthSdkConfiguration,
    private val appFiles: Files.App,
    val savedStateHandle: SavedStateHandle
) : AppViewModel<AuthSignViewModelState, AuthSignViewUiState, AuthSignViewUiEvent, AuthSignViewModelIntent>(
) {

    companion object {
        /**
         * FormState registers its only field under this name, so any code that addresses the
         * user-name field must use this same constant.
         */
        const val FORM_USERNAME_FIELD_NAME = "userNameFieldName"
    }

    /**
     * The state is stored in savedStateHandle under this key; the default AuthSignViewModelState
     * is only built when nothing is stored there yet.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<AuthSignViewModelState> =
        savedStateHandle.saveableFlow("auth_sign_view_model_state") { AuthSignViewModelState() }

    /**
     * The field has one custom validator and reports through onValidation. Validation is started
     * only by CheckAccount calling formState.validate(), and that is how the account lookup is
     * reached.
     */
    private val formStateHolder = FormState(
        savedStateHandle = savedStateHandle,
        fields = setOf(
            TextFormFieldState(
                name = FORM_USERNAME_FIELD_NAME,
                errorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT,
                validators = listOf(FormFieldValidator.Custom { AuthSignInputLambda(this, 6)(it) as FormFieldValidatorResult }),
                onValidation = ::onValidation
            )
        )
    )

    /**
     * Built once per view model. requestEmail makes the account carry an email, and
     * requestServerAuthCode with the configured client id makes serverAuthCode available (true
     * forces a code usable for a refresh token). Those two values are what
     * GoogleLoginCompleted.Success forwards to executeSocialLogin.
     */
    private val googleSignInOptions = GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_SIGN_IN
    ).requestEmail().requestServerAuthCode(
        config.googleAuthClientId,
        true
    ).build()

    val formState: FormState get() = formStateHolder

    /**
     * Turns the result of the shared social-login launcher into the completion intent of the
     * provider that was started; a result with no provider recorded is dropped.
     */
    fun onAuthProviderResult(result: ActivityResult, provider: OAuthProvider?) {
        // The provider comes from the caller because one launcher serves both flows; RM, FACEBOOK
        // and null all reach the warning branch.
        when (provider) {
            OAuthProvider.GOOGLE -> try {
                // getResult throws ApiException when the sign-in task failed or was cancelled, and
                // that becomes the Error intent instead of escaping.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                sendIntent(AuthSignViewModelIntent.GoogleLoginCompleted.Success(account))
            } catch (e: ApiException) {
                sendIntent(AuthSignViewModelIntent.GoogleLoginCompleted.Error(e))
            }

            OAuthProvider.APPLE -> {
                // A null data intent, or one that holds no authorization response, gives null and
                // falls to the error branch.
                val response = result.data?.let { AuthorizationResponse.fromIntent(it) }
                if (response != null) {
                    // The email is read from the response's additional parameters and may be null;
                    // the Success handler turns a null code or email into an empty string.
                    sendIntent(AuthSignViewModelIntent.AppleLoginCompleted.Success(response.authorizationCode, response.state, response.additionalParameters["email"]))
                } else {
                    // When the intent carries no exception either, for example after the user
                    // backs out, a user-cancelled error is substituted, so an Error intent is
                    // always sent.
                    val error = result.data?.let { AuthorizationException.fromIntent(it) } ?: AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW
                    sendIntent(AuthSignViewModelIntent.AppleLoginCompleted.Error(error))
                }
            }

            else -> Timber.w("[AuthSignViewModel] Social login result without provider: $provider")
        }
    }

    /**
     * Loads the terms text for the current language from the app files and stores its parsed HTML
     * elements in state for the screen to render.
     */
    override fun onInitialize() {
        super.onInitialize()
        // Parses the text as HTML and returns all elements in document order, the root and every
        // nested element included; a null text gives an empty list.
        fun getAccountListFromString(terms: String?): PersistentList<Element> {
            return terms?.let { text ->
                Jsoup.parse(text).allElements.let { elements ->
                    elements.toPersistentList() ?: persistentListOf()
                }
            } ?: persistentListOf()
        }
        // The file name is derived from the language in localConfigurationStateStatic, so each
        // language reads its own terms file.
        val fileName = localConfigurationStateStatic.language.toTermsFileName()
        val terms = appFiles.getContent<String>(fileName)
        val accountListStyles = getAccountListFromString(terms)
        viewModelState.update {
            it.copy(termsAndConditionsElements = accountListStyles)
        }
    }

    /**
     * Runs on every validation result, but only a valid value reaches the account-mapping lookup.
     * Either way the loading state raised by CheckAccount ends with the job.
     */
    internal fun onValidation(value: String, isValid: Boolean): Job {
        // The lookup runs in a coroutine started by launchOnIO, and its Job is returned to the
        // caller.
        return launchOnIO {
            // A failed lookup is handled as a typed login (socialLogin false) for this exact
            // value, so NotFound starts the not-found flow with the name the user entered.
            if (isValid) authManager.checkAccountMappings(value).fold(
                { failure -> handleLoginFailure(failure, value, false) },
                { mapping ->
                    if (verifyAccountState(mapping, false)) {
                        // The password screen takes the user name and the destination to return to.
                        savedStateHandle.get<NavDestination>(DestinationArgs.REDIRECT_TO)?.let {
                            // Reached only when verifyAccountState returns true, which for a typed
                            // login means ENABLED_WITH_PASSWORD. Without a REDIRECT_TO argument
                            // there is no navigation; only an error is logged.
                            NavigateToPasswordCoroutine(this@AuthSignViewModel, AuthDestination.AuthPassword.args(value, it))(this)
                        } ?: Timber.e("[AuthSignViewModel] onValidation error redirectTo NavDestination is null")
                    }
                }
            )
            // handleLoginFailure starts its NotFound work in a separate coroutine, so loading may
            // already be false while that work is still running.
            viewModelState.update { it.copy(loading = false) }
        }
    }

    /**
     * Only NotFound leads on: the user name is kept and the not-found mail view offers the web
     * registration. Every other failure ends in the generic error toast.
     */
    fun handleLoginFailure(failure: Failure, username: String, socialLogin: Boolean) {
        when (failure) {
            is NetworkFailure.NotFound -> {
                // Email not registered: the user has to sign up first
                launchOnIO {
                    // A new coroutine is used, so handleLoginFailure returns at once. The username
                    // and socialLogin flag tell HandleLoginFailure which name failed and how it
                    // was entered.
                    HandleLoginFailure(this@AuthSignViewModel, username, socialLogin)()
                }
            }
            else -> {
                showErrorToast(
                    tag = "handle_login_error",
                    messageId = AuthResources.string.commons_error_generic
                )
            }
        }
    }

    /**
     * Returns true in exactly two cases: ENABLED_WITH_PASSWORD for a typed login and
     * ENABLED_WITHOUT_PASSWORD for a social login. Every other combination sends a UI event or a
     * toast and returns false. For example, a social login on an ENABLED_WITH_PASSWORD account
     * shows the generic error and yields false.
     */
    fun verifyAccountState(mapping: AccountMapping, isSocialLogin: Boolean): Boolean {
        when (mapping.state.toAccountState()) {
            AccountState.ENABLED_WITH_PASSWORD -> {
                if (!isSocialLogin) return true
                showErrorToast(
                    tag = "login_state_common_error",
                    messageId = AuthResources.string.commons_error_generic
                )
            }
            AccountState.DISABLED_WITH_PASSWORD -> {
                // The name falls back from the mapping's input to the stored user name and then to
                // an empty string, so the event always carries a non-null name.
                val mappingInputToSend = mapping.input ?: viewModelState.value.userName ?: ""
                val userTypeToSend = mapping.userType.toUserType()
                sendUiEvent(
                    AuthSignViewUiEvent.AccountActivation(
                        userName = mappingInputToSend,
                        userType = userTypeToSend
                    )
                )
            }
            AccountState.ENABLED_WITH_WEAK_PASSWORD -> {
                // The reminder leaves as a UI event with the same name fallback; the caller still
                // gets false and does not navigate.
                sendUiEvent(AuthSignViewUiEvent.RemindPassword(mapping.input ?: viewModelState.value.userName ?: ""))
            }
            AccountState.ENABLED_WITHOUT_PASSWORD -> {
                if (isSocialLogin) return true
                showErrorToast(
                    tag = "login_state_common_error",
                    messageId = AuthResources.string.commons_error_generic
                )
            }
            else -> {
                // Any other state: a typed login gets the specific cannot-access message, a social
                // login the generic one.
                if (!isSocialLogin) {
                    showErrorToast(
                        tag = "login_state_not_social_error",
                        messageId = AuthResources.string.you_login_cannot_access_error_account
                    )
                } else {
                    showErrorToast(
                        tag = "login_state_common_error",
                        messageId = AuthResources.string.commons_error_generic
                    )
                }
            }
        }

        return false
    }

    override suspend fun intentHandler(intent: AuthSignViewModelIntent) {
        when (intent) {
            is AuthSignViewModelIntent.CheckAccount -> {
                // Loading is raised before validation starts, and onValidation clears it when its
                // lookup ends, including for invalid input.
                viewModelState.update {
                    it.copy(loading = true)
                }
                formState.validate()
            }

            is AuthSignViewModelIntent.OpenMailApp -> {
                doWhen(
                    { !openApp(Intent.CATEGORY_APP_EMAIL) },
                    { showErrorToast("mail_app_not_found", AuthResources.string.you_error_no_mail_app) }
                )
            }

            is AuthSignViewModelIntent.OpenPhoneDial -> openPhoneDial(intent.phone)

            is AuthSignViewModelIntent.SendEmailVerification -> {
                // The name is read once, before launching, and a missing one becomes an empty
                // string.
                val username = viewModelState.value.userName ?: ""
                launchOnIO {
                    // Both outcomes are only logged; nothing is shown to the user or written to
                    // state.
                    authManager.executeSendVerificationEmail(username, context).fold(
                        {
                            Timber.w("[AuthSignViewModel] Failure to sending verify email: $it")
                        }, {
                            Timber.d("[AuthSignViewModel] Verify email send.")
                        })
                }
            }

            is AuthSignViewModelIntent.OpenWebRegister -> {
                // Name and social flag are taken from the current state and passed to
                // EmitUserNotFoundCoroutine inside an IO coroutine.
                val username = viewModelState.value.userName ?: ""
                val isSocialLogin = viewModelState.value.isSocial
                launchOnIO {
                    EmitUserNotFoundCoroutine(this@AuthSignViewModel, username, isSocialLogin)(this)
                }
            }

            is AuthSignViewModelIntent.SendMailTo -> sendMailTo(intent.email)

            is AuthSignViewModelIntent.DoSocialLogin -> when (intent.provider) {
                // Choosing RM or FACEBOOK throws UnsupportedOperationException from the handler
                // instead of starting a login.
                OAuthProvider.RM -> {
                    throw UnsupportedOperationException("Invalid oauth provider")
                }

                OAuthProvider.FACEBOOK -> {
                    throw UnsupportedOperationException("Invalid oauth provider")
                }

                OAuthProvider.GOOGLE -> {
                    // The options go to the screen, which launches Google sign-in; the result
                    // comes back through onAuthProviderResult with provider GOOGLE.
                    sendUiEvent(event = AuthSignViewUiEvent.LaunchGoogleLogin(googleSignInOptions))
                }

                OAuthProvider.APPLE -> {
                    // A new random UUID string is generated for each request and set as its state
                    // parameter.
                    val randomState = UUID.randomUUID().toString()
                    val serviceConfig = AuthorizationServiceConfiguration(
                        Uri.parse("https://appleid.apple.com/auth/authorize"),
                        Uri.parse("https://appleid.apple.com/auth/token")
                    )
                    // Authorization-code request against Apple's authorize and token endpoints
                    // using the configured Apple client id and redirect URI, with form_post
                    // response mode and the email and name scopes.
                    val authRequest = AuthorizationRequest.Builder(
                        serviceConfig,
                        config.appleAuthClientId,
                        "code",
                        Uri.parse(config.oauth2RedirectUri)
                    ).setResponseType("code").setScopes("email", "name").setResponseMode("form_post").setState(randomState).build()
                    sendUiEvent(event = AuthSignViewUiEvent.LaunchAppleLogin(request = authRequest))
                }
            }

            is AuthSignViewModelIntent.AppleLoginCompleted.Success -> {
                Timber.d("[AuthSignViewModel] Launching social login Apple (state: ${intent.state})")
                val provider = OAuthProvider.APPLE
                val authorizationCode = intent.authorizationCode
                val email = intent.email
                // OAuthSource.AND is sent for both providers. On failure the email is the name
                // passed to handleLoginFailure with socialLogin true; success needs no handling
                // here.
                val source = OAuthSource.AND
                launchOnIO {
                    authManager.executeSocialLogin(provider, source, authorizationCode.orEmpty(), email.orEmpty())
                        .fold({ handleLoginFailure(it, email.orEmpty(), true) }, {})
                }
            }

            is AuthSignViewModelIntent.GoogleLoginCompleted.Success -> {
                // The account may be null, so code and email fall back to empty strings. The call
                // and its failure handling match the Apple branch.
                Timber.d("[AuthSignViewModel] Launching social login Google (email: ${intent.account?.email})")
                val provider = OAuthProvider.GOOGLE
                val authorizationCode = intent.account?.serverAuthCode
                val email = intent.account?.email
                val source = OAuthSource.AND
                launchOnIO {
                    authManager.executeSocialLogin(provider, source, authorizationCode.orEmpty(), email.orEmpty())
                        .fold({ handleLoginFailure(it, email.orEmpty(), true) }, {})
                }
            }

            is AuthSignViewModelIntent.AppleLoginCompleted.Error,
            is AuthSignViewModelIntent.GoogleLoginCompleted.Error -> {
                // Errors from both providers end in the same generic toast; the exception they
                // carry is not inspected.
                showErrorToast(
                    tag = "google_login_error",
                    messageId = AuthResources.string.commons_error_generic
                )
            }

            AuthSignViewModelIntent.GoBack -> navigateUp()
        }
    }

}
