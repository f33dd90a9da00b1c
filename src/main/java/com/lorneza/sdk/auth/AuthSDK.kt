/*
 * Implements the auth SDK by forwarding almost every account and login call to an AuthManager
 * obtained lazily through AuthSdkLazyProvider, which is given this SDK and a distinct index for
 * each lazy value. The init block touches the initializers, so they are resolved during
 * construction, while the AuthManager is resolved only on the first delegated call or auth-state
 * read. executeLoginFromWeb is the one method with its own logic. It builds the web login URL from
 * manifest metadata and the client configuration, then opens it either in a Custom Tab or through
 * a plain VIEW intent, turning any thrown exception into a Left.
 */
package com.lorneza.sdk.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import com.lorneza.sdk.auth.di.initializers.AuthSdkInitializers
import app.auth.coroutines.AuthSdkLazyProvider
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.ui.extension.getMetadataParamString
import com.lorneza.sdk.core.ui.theme.primaryDefault
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.jvm.JvmStatic

public class AuthSDK(
    applicationContext: Context,
    override val authActivity: String,
    internal val clientConfig: RMAuthSdkClientConfiguration
) : RMAuthSDK() {

    /**
     * Every launch that goes through this context adds FLAG_ACTIVITY_NEW_TASK, because an activity
     * can only be started from a non-Activity context with that flag.
     */
    internal val context = applicationContext

    /**
     * This one is internal rather than private, so other code in the module can reach the entry
     * point; the cast throws ClassCastException if the provider returns another type.
     */
    internal val hiltEntryPoint: Lazy<RMAuthSDKHilt> = lazy { AuthSdkLazyProvider(this, 0).invoke() as RMAuthSDKHilt }

    private val sdkInitializers: AuthSdkInitializers by lazy {
        AuthSdkLazyProvider(this, 1).invoke() as AuthSdkInitializers
    }

    private val authManager: AuthManager by lazy { AuthSdkLazyProvider(this, 2).invoke() as AuthManager }

    /**
     * Reading the delegated property runs its lazy initializer, so the SDK initializers are
     * created as soon as the SDK is constructed.
     */
    init {
        sdkInitializers
    }

    // region RMAuthSDK
    override suspend fun executeRegisterUserNamePassword(
        username: String,
        password: String,
        birthDateTime: String,
        userType: UserType,
        tierType: TierType
    ) = authManager.executeRegisterUserNamePassword(username, password, birthDateTime, userType, tierType)

    /**
     * This override and the ones around it add no logic of their own: arguments pass straight to
     * AuthManager, and its results and failures come back unchanged.
     */
    override suspend fun executeRegisterFromSocial(
        userName: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        userType: UserType,
        tierType: TierType
    ) = authManager.executeRegisterFromSocial(userName, birthDateTime, provider, socialId, userType, tierType)

    override suspend fun activateAccount(
        accountId: String,
        activationToken: String
    ) = authManager.activateAccount(accountId, activationToken)

    override suspend fun deleteAccount(
        email: String
    ) = authManager.deleteAccount(email)

    override suspend fun executeChangeAccountPassword(accountId: String, newPassword: String, verificationHash: String) =
        authManager.executeChangeAccountPassword(accountId, newPassword, verificationHash)

    override fun executeLoginFromWeb(
        lan: String,
        authWebLoginProperties: RMAuthWebLoginProperties?,
        transform: (Uri) -> Uri
    ): Either<UnknownFailure, Success> {
        val redirectUrl = context.getMetadataParamString("redirectUrl")
        // A non-social request with a non-blank userName goes to the create-password URL with the
        // name appended directly, as createPasswordUrl + userName. Social requests, a blank name
        // or null properties all fall back to authWebUrl.
        val authWebUrl = authWebLoginProperties?.let { props ->
            props.takeIf { it.userName.isNotNullAndNotBlank() && !it.isSocial }?.let {
                clientConfig.authWebCreatePasswordUrl + it.userName
            } ?: clientConfig.authWebUrl
        } ?: clientConfig.authWebUrl
        // The query parameters are appended in this fixed order, and the caller's transform
        // receives the fully built Uri, so it can rewrite any of them.
        val loginUrl = Uri.parse(authWebUrl).buildUpon()
            .appendQueryParameter("language", lan)
            .appendQueryParameter("workflow", "register-free")
            .appendQueryParameter("origin", "current-app")
            .appendQueryParameter("redirectUrl", redirectUrl)
            .appendQueryParameter("behalfClientId", clientConfig.clientId)
            .also {
                // consentCookie is added only when the properties carry a non-blank value;
                // otherwise the parameter is left out entirely.
                if (authWebLoginProperties?.consentCookies.isNotNullAndNotBlank()) {
                    it.appendQueryParameter(
                        "consentCookie",
                        authWebLoginProperties?.consentCookies
                    )
                }
            }
            .build()
            .let(transform)

        return try {
            // With null properties, or with launchOnChromeTabs set to false, the URL goes to
            // whatever app handles a VIEW intent rather than to a Custom Tab.
            authWebLoginProperties?.let { props ->
                if (props.launchOnChromeTabs) {
                    val defaultColorSchemeParams = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(primaryDefault.toArgb())
                        .build()
                    CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(defaultColorSchemeParams)
                        .setShowTitle(true)
                        .build().also {
                            // A caller-supplied context launches the tab as it is; otherwise the
                            // tab launches from the SDK context, which needs the new-task flag.
                            if (props.context != null) {
                                it.launchUrl(props.context!!, loginUrl)
                            } else {
                                // The assignment replaces every flag already on the tab's intent
                                // instead of adding this one to them.
                                it.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                it.launchUrl(context, loginUrl)
                            }
                        }
                } else {
                    context.startActivity(Intent(Intent.ACTION_VIEW, loginUrl).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                }
            } ?: kotlin.run {
                context.startActivity(Intent(Intent.ACTION_VIEW, loginUrl).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            }
            // Right means only that the tab or intent was started without an exception, not that
            // the user finished logging in.
            Either.Right(Success)
        } catch (ex: Exception) {
            Timber.e("[RMAuthSDK] executeLoginFromWeb: exception ${ex.message}")
            Either.Left(UnknownFailure.Exception(ex))
        }
    }

    override fun executeLoginAsGuest() = authManager.executeLoginAsGuest()

    override suspend fun executeRemindPassword(
        userName: String,
        context: Context
    ) = authManager.executeRemindPassword(userName, context)

    override suspend fun executeLoginB2B() = authManager.executeLoginB2B()

    override fun executeLogin() = authManager.executeLogin()

    override suspend fun executeLoginB2C(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String
    ) = authManager.executeLoginB2C(
        provider,
        source,
        code
    )

    override suspend fun executeLoginB2CAuthorization() = authManager.executeLoginB2CAuthorization()

    override suspend fun executeLogout() {
        authManager.executeLogout()
    }

    override suspend fun executeLoginUsernamePassword(
        username: String,
        password: String
    ) = authManager.executeLoginUsernamePassword(username, password)

    override suspend fun executeSendVerificationEmail(userName: String, context: Context) =
        authManager.executeSendVerificationEmail(userName, context)

    override suspend fun setDataToSession(additionalData: HashMap<String, String>) =
        authManager.setDataToSession(additionalData)

    override suspend fun setDeviceIdToSession(deviceId: String) =
        authManager.setDeviceIdToSession(deviceId)

    override suspend fun getCurrentUserAccountData(): Either<Failure, Account> =
        authManager.getCurrentUserAccountData()

    override suspend fun updateUserAccountData(
        currentAccountData: AccountData,
        accountData: AccountData
    ): Either<Failure, Success> =
        authManager.updateUserAccountData(currentAccountData, accountData)

    override suspend fun checkAccountMapping(
        userName: String,
        provider: OAuthProvider,
        socialToken: String?
    ): Either<Failure, AccountMapping> =
        authManager.checkAccountMappings(userName, provider, socialToken)

    override suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        socialToken: String
    ): Either<Failure, Success> =
        authManager.addSocialDetailsToExistingAccount(accountId, socialToken)

    override suspend fun executeSocialLogin(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String,
        email: String
    ) = authManager.executeSocialLogin(provider, source, code, email)
    // endregion

    /** current state of authentication */
    override val authState: AuthState
        get() {
            // authState is read on each access rather than cached, so it always reflects
            // AuthManager's current value.
            return authManager.getAuthState()
        }

    override val authStateChanges: StateFlow<AuthState>
        get() {
            return authManager.getAuthStateChanges()
        }

    companion object {
        /**
         * init only constructs the SDK and does not store it; RMAuthSDK.init keeps the instance
         * that instance later returns.
         */
        @JvmStatic
        fun init(
            applicationContext: Context,
            authActivity: String,
            clientConfig: RMAuthSdkClientConfiguration
        ): AuthSDK {
            return AuthSDK(
                applicationContext,
                authActivity,
                clientConfig
            )
        }
    }

    /**
     * This Hilt entry point exposes the singleton-scoped AuthManager and SDK initializers to this
     * class, which is created with a plain constructor rather than injected.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface RMAuthSDKHilt {
        fun getAuthManager(): AuthManager

        fun getAuthSdkInitializers(): AuthSdkInitializers
    }
}
