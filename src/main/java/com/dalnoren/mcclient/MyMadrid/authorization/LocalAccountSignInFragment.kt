/*
 * Shows the sign-in form for a local account and turns the typed username and password into
 * Credentials for the host. The username's form decides the account type: a non-numeric or
 * negative value is treated as an email, and a number is treated as a member or paid-fan ID. The
 * account type sets both the username check and whether the password keyboard is numeric.
 * Validation results go into two observable properties, which show or clear the error on each
 * input layout. onAttach must run first to capture the host as EventListener, and initViews then
 * wires the listeners and fills in any values passed as arguments.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.authorization.insights.AuthSessionTracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hideKeyBoard
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidEmail
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import kotlin.properties.Delegates

@Trackable(name = "LocalAccountSignIn")
class LocalAccountSignInFragment : RealMadridFragment() {

    /**
     * Implemented by the host context and picked up in onAttach; doLogin is only called once both
     * fields pass validation.
     */
    interface EventListener {
        fun doLogin(credentials: Credentials)
        fun onHyperLinkClicked(hyperLink: HyperLink)
    }

    /**
     * Null when the host does not implement EventListener; login then still validates and tracks,
     * but nothing receives the credentials.
     */
    private var eventListener: EventListener? = null
    override fun getLayout(): Int = R.layout.fragment_local_account_sign_in

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val tvDescription: TextView by findView(R.id.tvDescription)
    internal val tilUsername: TextInputLayout by findView(R.id.tilUsername)
    internal val tilPassword: TextInputLayout by findView(R.id.tilPassword)
    private val btForgotPassword: Button by findView(R.id.btForgotPassword)
    private val btLogin: Button by findView(R.id.btLogin)
    private val etUsername: EditText by findView(R.id.etUsername)
    private val etPassword: EditText by findView(R.id.etPassword)
    /**
     * Each assignment runs the observer, which clears the username error or shows the assertion's
     * reason, falling back to a generic message when the reason is null. The initial value does
     * not run the observer, so no error is shown when the form opens.
     */
    private var usernameAssertion: Assertion by Delegates.observable(Assertion(false, null)) { _, _, new: Assertion ->
        tilUsername.error = when {
            new.isValid -> null
            else -> new.reason ?: getString(R.string.FieldValidationGenericError)
        }
    }

    /**
     * As with usernameAssertion, the initial false shows no error; only a later assignment updates
     * the password field's error.
     */
    private var isPasswordValid: Boolean by Delegates.observable(false) { _, _, new: Boolean ->
        tilPassword.error = if (new) null else getString(R.string.SignInLocalAccountErrorPassword)
    }

    /**
     * Read once from the arguments, and null when the entry is absent or has another type.
     */
    private val passwordRequestResponse: PasswordResetResponse? by lazy {
        arguments?.getSerializable(ARG_PASSWORD_REQUEST_RESPONSE) as? PasswordResetResponse
    }

    private val madridistaID: String? by lazy {
        arguments?.get(ARG_MADRIDISTA_ID) as? String
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        tvTitle.setText(R.string.SignInLocalAccountTitle)
        tvDescription.setText(R.string.SignInLocalAccountDescription)
        btForgotPassword.setText(R.string.SignInLocalAccountForgotPassword)
        btLogin.setText(R.string.Send)
        tilUsername.hint = getString(R.string.SignInLocalAccountUsernameHint)
        tilPassword.hint = getString(R.string.SignInLocalAccountPasswordHint)
        btForgotPassword.setOnClickListener {
            BITracker.trackBusinessNavigationAtOnceSimple("ResetPasswordClick", "LocalAccountSignIn", "ResetPassword")
            AuthSessionTracker.trackEvent("Idp.SignInSignUp.ForgotPasswordClick")
            DialogFragmentStateHandler.getInstance().showDialog(activity, ForgotPasswordDialog.newInstance())
        }
        // Checks the username only when focus leaves the field, so the user is not flagged while
        // still typing, and switches the password keyboard to suit the inferred account type.
        etUsername.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val username = etUsername.text.toString()
                val userType = userTypeForInput(username)
                usernameAssertion = assertUsernameIsValid(username, userType)
                setPasswordInputTypeForUserType(userType)
            }
        }
        // The Done key runs the same path as the login button; returning true consumes that
        // action, and any other action is left to the default handling.
        etPassword.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    v.hideKeyBoard()
                    doLogin()
                    true
                }
                else -> false
            }
        }
        btLogin.setOnClickListener {
            doLogin()
        }
        // Setting the text does not fire the focus listener, so the password input type is set
        // here from the response's own type rather than inferred from the text.
        passwordRequestResponse?.let {
            etUsername.setText(it.user)
            setPasswordInputTypeForUserType(it.userType)
        }

        // This runs after the reset prefill, so if both arguments are given, this ID replaces the
        // username text while the password input type stays as the reset response set it.
        madridistaID?.let {
            etUsername.setText(it)
        }
    }

    companion object {
        const val ARG_PASSWORD_REQUEST_RESPONSE = "arg:password_request_response"
        const val ARG_MADRIDISTA_ID = "arg:madridista_id"
        /**
         * Inclusive upper bound for member numbers: 148000 is a MEMBER, and 148001 is a PAID_FAN.
         */
        const val MEMBER_MAX_NUMBER: Int = 148000
        /**
         * Starts with an empty bundle and adds only the non-null values, so the lazy properties
         * read null for any omitted argument.
         */
        fun newInstance(
                passwordResetResponse: PasswordResetResponse? = null,
                madridistaID: String? = null
        ): LocalAccountSignInFragment {
            val fragment = LocalAccountSignInFragment()
            fragment.arguments = bundleOf()
            passwordResetResponse?.let {
                fragment.arguments?.putSerializable(ARG_PASSWORD_REQUEST_RESPONSE, it)
            }

            madridistaID?.let {
                fragment.arguments?.putString(LocalAccountSignInFragment.ARG_MADRIDISTA_ID, it)
            }

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        eventListener = context as? EventListener
    }

    /**
     * Replaces the text only; it neither validates nor changes the password input type.
     */
    fun setUsername(username: String) {
        etUsername.setText(username)
    }

    override fun loadData() {
    }


    private fun setPasswordInputTypeForUserType(userType: UserType) {
        // Member and paid fan accounts use numeric passwords
        etPassword.inputType = when (userType) {
            UserType.MEMBER, UserType.PAID_FAN -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Puts the cursor back at the end of any existing password after the input type changes.
        etPassword.setSelection(etPassword.length())
    }

    /**
     * Validates both fields again on every attempt, whatever the focus checks found earlier, so
     * both error states are refreshed even when login does not go ahead.
     */
    private fun doLogin() {
        val username = etUsername.text.toString()
        val password = etPassword.text.toString()
        val userType = userTypeForInput(username)
        usernameAssertion = assertUsernameIsValid(username, userType)
        // A password made only of whitespace fails, but a valid password is sent untrimmed.
        isPasswordValid = etPassword.text.isNotBlank()
        if (usernameAssertion.isValid && isPasswordValid) {
            AuthSessionTracker.trackEvent("Idp.SignInSignUp.LoginClick")
            BITracker.trackBusinessNavigationAtOnceSimple("LocalAccountSignInLogin", getName())
            eventListener?.doLogin(Credentials(username, password, userType))
        }
    }

    private fun userTypeForInput(input: String): UserType {
        return when (val number = input.toLongOrNull()) {
            null, in Long.MIN_VALUE until 0 -> UserType.REGISTERED
            in 0..MEMBER_MAX_NUMBER -> UserType.MEMBER
            else -> UserType.PAID_FAN
        }
    }

    /**
     * For MEMBER and PAID_FAN, userTypeForInput only picks these types for text that parses as a
     * number, so that text is never blank and the check passes.
     */
    private fun assertUsernameIsValid(username: String, userType: UserType): Assertion {
        return when (userType) {
            UserType.REGISTERED -> {
                val isValidEmail: Boolean = username.isValidEmail()
                Assertion(isValidEmail, if (isValidEmail) null else getString(R.string.SignInLocalAccountErrorEmail))
            }

            UserType.MEMBER -> {
                val isNotBlank = username.isNotBlank()
                Assertion(isNotBlank, if (isNotBlank) null else getString(R.string.SignInLocalAccountErrorMember))
            }

            UserType.PAID_FAN -> {
                val isNotBlank = username.isNotBlank()
                Assertion(isNotBlank, if (isNotBlank) null else getString(R.string.SignInLocalAccountErrorPaidFan))
            }

            // This branch is not reached through userTypeForInput, which never yields GUEST.
            UserType.GUEST -> throw IllegalStateException("Unknown state")
        }
    }
}
