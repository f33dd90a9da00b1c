/*
 * Shows a password-reset dialog with one username field and reports results to a host that
 * implements ForgotPasswordListener. Each text change classifies the input as REGISTERED, MEMBER
 * or PAID_FAN, and the host is notified only when that guess changes. Send, or the keyboard's Done
 * action, validates the input for its guessed type and shows the error through the
 * usernameAssertion observer. On success it tracks the click, passes the username and type to the
 * listener and dismisses the dialog. Views are bound in onDataViewCreated, which has to run before
 * any validation touches tilUsername.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.insights.AuthSessionTracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hideKeyBoard
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidEmail
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import kotlin.properties.Delegates

class ForgotPasswordDialog : RealMadridDialogContainerView() {

    companion object {
        /**
         * Inclusive upper bound for MEMBER numbers in userTypeForInput.
         */
        const val MEMBER_MAX_NUMBER = 148000
        fun newInstance() = ForgotPasswordDialog()
    }

    interface ForgotPasswordListener {
        fun onPasswordResetRequested(username: String, userType: UserType)
        fun onUserTypeGuessed(userType: UserType)
    }

    private var forgotPasswordListener: ForgotPasswordListener? = null

    private lateinit var tvTitle: TextView
    lateinit var tilUsername: TextInputLayout
    private lateinit var etUsername: EditText

    /**
     * Starts as null, so the first text change always reports a guess.
     */
    private var lastGuessedUserType : UserType? = null
    /**
     * Each assignment rewrites the field error: a valid result clears it, and an invalid one shows
     * its reason or the generic message. The initial value does not fire the observer.
     */
    private var usernameAssertion by Delegates.observable(Assertion(false, null)) { _, _, newValue ->
        tilUsername.error = if (newValue.isValid) null else newValue.reason ?: getString(R.string.FieldValidationGenericError)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the listener is null and every callback is
        // skipped.
        forgotPasswordListener = context as? ForgotPasswordListener
    }

    override fun onDataViewCreated(v: View) {

        tvTitle = v.findViewById(R.id.tvTitle)
        tilUsername = v.findViewById(R.id.tilUsername)
        etUsername = v.findViewById(R.id.etUsername)

        // Title
        tvTitle.setText(R.string.PasswordResetLocalAccountTitle)

        // Username
        tilUsername.hint = getString(R.string.PasswordResetLocalAccountHint)
        etUsername.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val username = s.toString()
                val guessedUserType = userTypeForInput(username)
                // Avoids repeated callbacks, so typing "12" and then "123", both MEMBER, notifies
                // the host once.
                if (guessedUserType != lastGuessedUserType) {
                    lastGuessedUserType = guessedUserType
                    forgotPasswordListener?.onUserTypeGuessed(guessedUserType)
                }
            }
        })
        etUsername.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            v.hideKeyBoard()
            doSend()
            true
        }

        // Send button
        setGenericButtons(
            getString(R.string.Send),
            null,
            { doSend() },
            null
        )
    }

    /**
     * Runs on close, recording a cancel in both trackers.
     */
    override fun sendCloseEvent() {
        AuthSessionTracker.trackEvent("Idp.ResetPassword.CancelClick")
        BITracker.trackBusinessNavigationAtOnceSimple("ResetPasswordCancel", "ResetPassword", "LocalAccountSignIn")
    }

    private fun doSend() {
        val username = etUsername.text.toString()
        val userType = userTypeForInput(username)
        // The assignment always updates the field, so a valid input also clears an earlier error.
        usernameAssertion = assertUsernameIsValid(username, userType)
        if (usernameAssertion.isValid) {
            AuthSessionTracker.trackEvent("Idp.ResetPassword.ContinueClick")
            BITracker.trackBusinessNavigationAtOnceSimple("ResetPasswordContinue", "ResetPassword", "LocalAccountSignIn")
            forgotPasswordListener?.onPasswordResetRequested(username, userType)
            // Dismisses only on valid input, so an invalid entry keeps the dialog open with its
            // error shown.
            dismiss()
        }
    }

    private fun userTypeForInput(input: String): UserType {
        // Guess the type of username by non-numbers (emails)
        // and numbers (members and paid fan member number)
        val asLong = input.toLongOrNull()
        // For example, "abc" and "-5" give REGISTERED, "148000" gives MEMBER and "148001" gives
        // PAID_FAN; digits too long for a Long also fail toLongOrNull and count as REGISTERED.
        if (asLong == null || asLong < 0) return UserType.REGISTERED
        return if (asLong > MEMBER_MAX_NUMBER) UserType.PAID_FAN else UserType.MEMBER
    }

    private fun assertUsernameIsValid(username: String, userType: UserType) : Assertion {
        // REGISTERED input must be a valid email, while both numeric types only need to be
        // non-blank.
        return when (userType) {
            UserType.REGISTERED -> {
                val isValidEmail = username.isValidEmail()
                Assertion(isValidEmail, if (!isValidEmail) getString(R.string.PasswordResetErrorEmail) else null)
            }
            UserType.MEMBER -> {
                val isValidMember = !username.isBlank()
                Assertion(isValidMember, if (!isValidMember) getString(R.string.PasswordResetErrorMember) else null)
            }
            UserType.PAID_FAN -> {
                val isValidPaidFan = !username.isBlank()
                Assertion(isValidPaidFan, if (!isValidPaidFan) getString(R.string.PasswordResetErrorPaidFan) else null)
            }
            else -> {
                // Reached only for a UserType value other than the three handled above.
                throw IllegalStateException("Unknown state")
            }
        }
    }

    /**
     * Layout that the base container inflates for this dialog's content.
     */
    override fun getDataContainer(): Int = R.layout.dialog_forgot_password
}
