/*
 * Hosts the SDK login flow: on first creation it starts the platform login and shows a single
 * authorization fragment in a stack navigator behind it. On success, the login callback records a
 * login timestamp and a logged-in flag in shared preferences, then finishes with RESULT_OK. When
 * the user cancels, it finishes with RESULT_CANCELED. Other errors show a dialog whose dismissal
 * routes through onBackPressed. The started flag is saved in onSaveInstanceState and restored
 * before the login check, so a recreated activity does not launch the login a second time.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.TrackableScreen
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigator
import com.dalnoren.mcclient.MyMadrid.navigation.StackNavigator
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.RootFragment
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.StackNavigationController
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.TransactionOptions
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.extensions.showDialogFragment
import com.dalnoren.mcclient.MyMadrid.utils.extensions.languageUpper
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.auth.AuthException
import com.microsoft.mdp.sdk.auth.AuthResponse

import java.util.Date

@Trackable(name = "Authorization")
class AuthorizationActivity : BaseActivity() {
    /**
     * Set to true once login has been launched. It is kept across recreation in the saved bundle,
     * so the login call in onCreate runs once per flow.
     */
    private var mAuthorizationStarted = false
    private lateinit var navigator: FragmentNavigator
    private var loginOrigin: String? = null
    private var loginOriginParams: String? = null

    companion object {

        private const val KEY_AUTHORIZATION_STARTED = "authStarted"
        private const val STACK_ID = "STACK_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the started check below; otherwise a recreated activity would start the
        // login again.
        savedInstanceState?.let {
            extractState(it)
        }

        setContentView(R.layout.activity_authorization2)

        // Reported as the source view in the LoginOK navigation event.
        loginOrigin = "Authorization"
        navigator = StackNavigator(
            StackNavigationController.newBuilder(null, supportFragmentManager, R.id.container)
                .rootFragment(RootFragment(STACK_ID, getAuthorizationFragment()))
                .transactionOptions(
                    TransactionOptions
                        .Builder()
                        .customAnimations(
                            R.anim.authorization_slide_in_right,
                            R.anim.authorization_slide_out_left,
                            R.anim.authorization_slide_in_left,
                            R.anim.authorization_slide_out_right
                        )
                        .build()
                ).build()
        )

        if (!mAuthorizationStarted) {
            mAuthorizationStarted = true
            // Passes the upper-cased app language and an optional verification URL from the
            // launching intent. The result arrives in handleLoginResponse.
            DigitalPlatformClient.getInstance().authHandler.login(
                this, this.languageUpper,
                intent.extras?.getString("extra:verification_account_url")
            ) { authResponse: AuthResponse?, exception: AuthException? ->
                handleLoginResponse(authResponse, exception)
            }
        }
    }

    private fun getAuthorizationFragment(): AuthorizationFragment {
        return AuthorizationFragment.newInstance()
    }

    /**
     * Pops inner screens first, marking the leaving screen as closed by the user for tracking. At
     * the root it cancels the whole flow through onGuessAccess.
     */
    override fun onBackPressed() {
        if (!navigator.isRoot()) {
            (navigator.getCurrentFragment() as? TrackableScreen)?.setFinishingFromUserInteraction(true)
            navigator.pop()
        } else {
            onGuessAccess()
        }
    }

    fun onGuessAccess() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The response and the exception are handled in separate blocks. When both are null, nothing
     * happens and the activity stays open.
     */
    private fun handleLoginResponse(authResponse: AuthResponse?, authException: AuthException?) {
        authResponse?.let {
            BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                triggeredBy = "LoginOK"
                fromView = loginOrigin
                fromParams = loginOriginParams
                toView = "SplashScreen"
            })

            // Stores the login time as epoch milliseconds and sets the logged-in flag. apply
            // commits to memory at once and writes to disk asynchronously, so this is done before
            // finish.
            val sharedPreferences = getSharedPreferences(
                "preferences:app_RM", Context.MODE_PRIVATE
            )
            val editor = sharedPreferences.edit()
            editor.putLong(
                "prefs_key:user_last_login_date", Date().time
            )
            editor.putBoolean("prefs_key:user_is_logged", true)
            editor.apply()

            setResult(Activity.RESULT_OK)
            finish()
        }
        authException?.let {
            // A missing browser only shows a toast and leaves the activity open, with no result
            // set.
            if (authException == AuthException.REDIRECT_INTENT_NOT_PRESENT) {
                Toast.makeText(
                    this, getString(R.string.BrowserNotFoundErrorMessage), Toast.LENGTH_SHORT
                ).show()
            } else if (authException.message == AuthException.USER_CANCELED_AUTH_FLOW_EXCEPTION.message) {
                // User cancellation is matched by message text rather than by identity. It ends
                // the activity the same way as guest access.
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                InfoDialog.newInstance(
                    getString(R.string.LocalAccountSignInGenericError)
                ).apply {
                    // Dismissing the dialog goes through onBackPressed, which pops a screen or, at
                    // the root, cancels the activity.
                    setListener {
                        onBackPressed()
                    }
                    this@AuthorizationActivity.showDialogFragment(this)
                }

                val message = authException.message
                val stackTrace = authException.stackTrace

                // Only the top stack frame is sent, or null when the trace is empty.
                BITracker.trackLoginErrorEvent(message, stackTrace.firstOrNull())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTHORIZATION_STARTED, mAuthorizationStarted)
    }

    private fun extractState(state: Bundle) {
        // Defaults to false, so a bundle without the key still lets the login start.
        mAuthorizationStarted = state.getBoolean(KEY_AUTHORIZATION_STARTED, false)
    }

}
