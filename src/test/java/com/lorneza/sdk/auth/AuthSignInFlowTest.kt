package com.lorneza.sdk.auth

import android.app.Application
import com.lorneza.sdk.auth.data.local.AuthStateLocalDataSource
import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource
import com.lorneza.sdk.auth.data.local.DeviceLocalDataSource
import com.lorneza.sdk.auth.data.local.Preferences
import com.lorneza.sdk.auth.data.network.datasource.AccountDataSource
import com.lorneza.sdk.auth.data.network.datasource.LoginDataSource
import com.lorneza.sdk.auth.data.network.datasource.RegisterDataSource
import com.lorneza.sdk.auth.data.network.datasource.SessionDataSource
import com.lorneza.sdk.auth.data.network.datasource.SocialLoginDataSource
import com.lorneza.sdk.auth.data.network.interceptors.AuthorizationInterceptor
import com.lorneza.sdk.auth.data.network.interceptors.QueryInterceptor
import com.lorneza.sdk.auth.data.network.interceptors.SessionInterceptor
import com.lorneza.sdk.auth.data.network.service.SocialLoginService
import com.lorneza.sdk.auth.data.repository.AccountRepositoryImpl
import com.lorneza.sdk.auth.data.repository.AuthRepositoryImpl
import com.lorneza.sdk.auth.data.repository.DeviceRepositoryImpl
import com.lorneza.sdk.auth.data.repository.LoginRepositoryImpl
import com.lorneza.sdk.auth.data.repository.RegisterRepositoryImpl
import com.lorneza.sdk.auth.data.repository.SessionRepositoryImpl
import com.lorneza.sdk.auth.data.repository.SocialLoginRepositoryImpl
import com.lorneza.sdk.auth.di.NetworkModule
import com.lorneza.sdk.auth.di.SocialLoginModule
import com.lorneza.sdk.auth.di.initializers.AuthSdkInitializers
import com.lorneza.sdk.auth.di.initializers.RMAuthSdkConfigurationInitializer
import com.lorneza.sdk.auth.ui.AuthResponseReceiver
import com.lorneza.sdk.auth.ui.AuthResponseReceiver_GeneratedInjector
import com.lorneza.sdk.auth.ui.AuthResponseReceiver_MembersInjector
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.usecase.account.*
import com.lorneza.sdk.auth.domain.usecase.auth.GetAuthStateUseCase
import com.lorneza.sdk.auth.domain.usecase.auth.RefreshTokenUseCase
import com.lorneza.sdk.auth.domain.usecase.auth.SaveAuthStateUseCase
import com.lorneza.sdk.auth.domain.usecase.device.GetDeviceIdUseCase
import com.lorneza.sdk.auth.domain.usecase.device.SetDeviceIdUseCase
import com.lorneza.sdk.auth.domain.usecase.login.*
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUserFromSocialUseCase
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUsernamePasswordUseCase
import com.lorneza.sdk.auth.domain.usecase.session.CreateSessionUseCase
import com.lorneza.sdk.auth.domain.usecase.session.GetSessionUseCase
import com.lorneza.sdk.auth.domain.usecase.session.ReplaceSessionUseCase
import com.lorneza.sdk.auth.domain.usecase.social.SocialLogOutFromGoogleUseCase
import com.lorneza.sdk.auth.domain.usecase.social.SocialLoginWithGoogleUseCase
import com.lorneza.sdk.core.RMCoreSdkConfiguration
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager
import com.lorneza.sdk.core.SdkEnvironment
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.interceptors.CommonHeadersInterceptor
import com.lorneza.sdk.core.data.network.interceptors.InternetAvailableInterceptor
import com.lorneza.sdk.core.data.network.interceptors.RetryInterceptor
import com.lorneza.sdk.core.domain.NetworkFailure
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.ExperimentalOkHttpApi
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalServer

/**
 * Sign-in through the SDK's entry point: RMAuthSDK.init builds AuthSDK, which reaches AuthManager
 * through its Hilt entry point. The account, auth and session services answer from a local server
 * named by the one base-URL setting; it knows one user and one password.
 */
@OptIn(ExperimentalOkHttpApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthSignInFlowTest.SdkHost::class)
class AuthSignInFlowTest {

    private val server = MockWebServer()
    private val accounts = AccountServer()

    @Before
    fun startServer() {
        server.dispatcher = accounts
        server.start()
        System.setProperty(LocalServer.PROPERTY, server.url("/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty(LocalServer.PROPERTY)
    }

    @Test
    fun signInSeeAndUpdateAccountLogOutThenGuest() = runBlocking(Dispatchers.IO) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        RMAuthSDK.init(app, "host.AuthActivity", clientConfig)
        val sdk = RMAuthSDK.instance

        val wrong = sdk.executeLoginUsernamePassword(USER, "wrong-password")
        assertTrue(wrong.toString(), (wrong as Either.Left<*>).value is NetworkFailure.Unauthorized)
        assertTrue(sdk.authState.isUnauthenticated)

        assertTrue(sdk.executeLoginUsernamePassword(USER, PASSWORD).isRight)
        assertTrue(sdk.authState.isAuthenticated)

        val account = (sdk.getCurrentUserAccountData() as Either.Right<Account>).value.data!!.first()
        assertEquals("Ana", account.name)
        val updated = sdk.updateUserAccountData(account, account.copy(name = "Ana Maria"))
        assertTrue(updated.toString(), updated.isRight)
        assertTrue(accounts.patches.single().contains("Ana Maria"))

        sdk.executeLogout()
        assertTrue(sdk.authState.isUnauthenticated)
        sdk.executeLoginAsGuest()
        assertTrue(sdk.authStateChanges.value.isAuthenticatedAsGuest)
    }

    @Test
    fun signedInAccountRequestCarriesTheBearerToken() = runBlocking(Dispatchers.IO) {
        RMAuthSDK.init(org.robolectric.RuntimeEnvironment.getApplication(), "host.AuthActivity", clientConfig)
        val sdk = RMAuthSDK.instance
        assertTrue(sdk.executeLoginUsernamePassword(USER, PASSWORD).isRight)
        assertTrue(sdk.getCurrentUserAccountData().isRight)

        val account = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.method == "GET" && it.requestUrl!!.encodedPath.endsWith("/accounts/me") }
        assertEquals("Bearer it", account.headers["Authorization"])
    }

    /** The account, auth and session endpoints, with the session kept as last written. */
    class AccountServer : Dispatcher() {
        private var session: String? = null
        val patches = mutableListOf<String>()
        val paths = mutableListOf<String>()

        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.requestUrl!!.encodedPath
            val body = request.body.readUtf8()
            paths += path
            return when {
                path.endsWith("/b2b-tokens") -> json(TOKEN)
                path.endsWith("/b2c-tokens") ->
                    if (URLDecoder.decode(body, "UTF-8").contains("password=$PASSWORD")) json(TOKEN)
                    else MockResponse.Builder().code(401).body("{\"message\":\"bad credentials\"}").build()
                path.endsWith("/accounts-mappings/$USER") -> json(
                    "{\"data\":[{\"id\":\"m1\",\"accountId\":\"$USER\",\"fanType\":\"registered\"," +
                        "\"state\":\"enabled_with_password\"}]}"
                )
                path.endsWith("/sessions/me") && request.method == "GET" ->
                    session?.let { json(it) } ?: MockResponse.Builder().code(404).build()
                path.endsWith("/sessions") || path.endsWith("/sessions/me") -> {
                    session = body
                    json(body)
                }
                path.endsWith("/accounts/me") && request.method == "GET" -> json(
                    "{\"data\":[{\"id\":\"a1\",\"name\":\"Ana\",\"fanType\":\"registered\"}]}"
                )
                path.endsWith("/accounts/me") -> {
                    patches += body
                    MockResponse.Builder().code(204).build()
                }
                else -> MockResponse.Builder().code(404).build()
            }
        }

        private fun json(body: String) = MockResponse.Builder().code(200)
            .setHeader("Content-Type", "application/json").body(body).build()
    }

    /**
     * The application stands in for the app's Hilt component: its entry point hands AuthSDK the
     * SDK's own classes, joined as the generated component joins them.
     */
    class SdkHost : Application(), GeneratedComponentManager<Any> {
        private val config = RMAuthSdkConfiguration()
        private val component: AuthSDK.RMAuthSDKHilt by lazy {
            object : AuthSDK.RMAuthSDKHilt, AuthResponseReceiver_GeneratedInjector by receiverInjector, GeneratedComponent {
                private val manager by lazy { authManager(this@SdkHost, config) }
                override fun getAuthManager() = manager
                override fun getAuthSdkInitializers() =
                    AuthSdkInitializers(setOf(RMAuthSdkConfigurationInitializer(config)))
            }
        }

        override fun generatedComponent(): Any = component

        /** The receiver's injection, as the generated component does it. */
        private val receiverInjector = object : AuthResponseReceiver_GeneratedInjector {
            override fun injectAuthResponseReceiver(authResponseReceiver: AuthResponseReceiver) {
                AuthResponseReceiver_MembersInjector.injectAuthManagerProvider(authResponseReceiver) { component.getAuthManager() }
                AuthResponseReceiver_MembersInjector.injectAuthSdkProvider(authResponseReceiver) { RMAuthSDK.instance }
            }
        }
    }

    companion object {
        const val USER = "ana@mail.example"
        const val PASSWORD = "right-password"
        const val TOKEN = "{\"accessToken\":\"at\",\"tokenType\":\"Bearer\",\"idToken\":\"it\"," +
            "\"refreshToken\":\"rt\",\"expiresIn\":\"3600\"}"

        val clientConfig = RMAuthSdkClientConfiguration(
            false, SdkEnvironment.PRD, "client", "secret", "", "", "google-client", "", "", "key",
            "https://login.example/", "https://login.example/create/"
        )

        fun authManager(app: Application, config: RMAuthSdkConfiguration): AuthManager {
            val preferencesManager = RMCoreSdkPreferencesManager().apply { init(app) }
            val preferences = Preferences(preferencesManager)
            val authLocal = AuthenticationLocalDataSource(preferences, AuthStateLocalDataSource(preferencesManager))
            lateinit var manager: AuthManager
            val device = DeviceRepositoryImpl(DeviceLocalDataSource(preferences))
            val core = RMCoreSdkConfiguration().apply { apiSubscriptionKey = "key" }
            val pass = Interceptor { it.proceed(it.request()) }
            val client = NetworkModule.provideHttpClient(
                config, pass, InternetAvailableInterceptor(), CommonHeadersInterceptor(core),
                AuthorizationInterceptor(authLocal) { manager },
                SessionInterceptor({ manager }, { GetDeviceIdUseCase(device) }),
                QueryInterceptor(authLocal), RetryInterceptor()
            )
            val login = LoginRepositoryImpl(LoginDataSource(NetworkModule.provideLoginService(NetworkModule.provideRetrofitForAuth(config, client)), config))
            val account = AccountRepositoryImpl(AccountDataSource(NetworkModule.provideAccountService(NetworkModule.provideRetrofitForAccount(config, client))))
            val session = SessionRepositoryImpl(SessionDataSource(NetworkModule.provideSessionService(NetworkModule.provideRetrofitForSession(config, client))))
            val register = RegisterRepositoryImpl(RegisterDataSource(NetworkModule.provideRegisterService(NetworkModule.provideRetrofitForAuth(config, client)), config))
            val social = SocialLoginRepositoryImpl(SocialLoginDataSource(SocialLoginService(SocialLoginModule.provideGoogleSignInClient(app, config))))
            val auth = AuthRepositoryImpl(authLocal)
            manager = AuthManager(
                LoginB2BUseCase(login), LoginClientIdPasswordUseCase(login), LoginB2CUseCase(login),
                LoginB2CAuthorizationUseCase(login), GetAccountTypeUseCase(account),
                RegisterUsernamePasswordUseCase(register), UpdateAccountUseCase(account),
                SocialLoginWithGoogleUseCase(social), SocialLogOutFromGoogleUseCase(social),
                RefreshTokenUseCase(login), ActivateAccountUseCase(account),
                AddSocialDetailsToExistingAccountUseCase(account), RegisterUserFromSocialUseCase(register),
                GetCurrentUserAccountDetailsUseCase(account), GetAuthStateUseCase(auth), SaveAuthStateUseCase(auth),
                RemindPasswordUseCase(account), SendActivationEmailAgainUseCase(account),
                ChangeAccountPasswordUseCase(account), DeleteAccountUseCase(account),
                CreateSessionUseCase(session), GetSessionUseCase(session), ReplaceSessionUseCase(session),
                SetDeviceIdUseCase(device), GetDeviceIdUseCase(device)
            )
            return manager
        }
    }
}
