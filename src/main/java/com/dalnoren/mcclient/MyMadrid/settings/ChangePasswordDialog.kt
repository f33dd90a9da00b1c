/*
 * Runs a three-field password change dialog: current password, new password and a confirmation.
 * Each field is checked when it loses focus, and the observable properties below turn each result
 * into an error message on its TextInputLayout. Sending, from the Send button or the keyboard Done
 * action on the confirmation field, runs all three checks again. Only when all three pass does it
 * call the account handler. The outcome goes to the callback supplied through newInstance, which
 * gets null on success or the exception on error, and then the dialog closes.
 */
package com.dalnoren.mcclient.MyMadrid.settings

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hideKeyBoard
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasWhiteSpaces
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.account.ChangePassRequest
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import kotlin.properties.Delegates

class ChangePasswordDialog : RealMadridDialogContainerView() {

    lateinit var tilCurrentPassword: TextInputLayout
    lateinit var tilNewPassword: TextInputLayout
    lateinit var tilConfirmNewPassword: TextInputLayout

    private lateinit var tvTitle: TextView
    private lateinit var etCurrentPassword: EditText
    private lateinit var etNewPassword: EditText
    private lateinit var etConfirmNewPassword: EditText
    private lateinit var tvNewPasswordHint: TextView
    private lateinit var loading: View

    /**
     * Set only through newInstance, because the setter is private; stays null if the dialog is
     * built directly, and then results are silently dropped.
     */
    var callback: ((DigitalPlatformClientException?) -> Unit)? = null
        private set

    /**
     * The observable handler runs after every assignment, even when the value does not change, so
     * re-validating always refreshes the error. It does not run for the initial false, so no error
     * shows before the first check.
     */
    private var isCurrentPasswordValid: Boolean by Delegates.observable(false) { _, _, _ ->
        tilCurrentPassword.error = if (isCurrentPasswordValid) {
            null
        } else {
            getString(R.string.ChangePasswordCurrentPasswordError)
        }
    }

    /**
     * The error text comes from the failed Assertion's reason, so the message matches whichever
     * rule failed.
     */
    private var newPasswordAssertion: Assertion by Delegates.observable(Assertion(false)) { _, _, _ ->
        tilNewPassword.error = if (newPasswordAssertion.isValid) {
            null
        } else {
            newPasswordAssertion.reason
        }
    }

    private var isConfirmNewPasswordValid: Boolean by Delegates.observable(false) { _, _, _ ->
        tilConfirmNewPassword.error = if (isConfirmNewPasswordValid) {
            null
        } else {
            getString(R.string.ChangePasswordConfirmPasswordError)
        }
    }

    /**
     * Holds the pending change request once it is wrapped by toCancelable.
     */
    private var changePasswordRequest: Cancelable by autoCancelable()

    override fun onDataViewCreated(v: View) {
        tvTitle = v.findViewById(R.id.tvTitle)
        tilCurrentPassword = v.findViewById(R.id.tilCurrentPassword)
        tilNewPassword = v.findViewById(R.id.tilNewPassword)
        tilConfirmNewPassword = v.findViewById(R.id.tilConfirmNewPassword)
        etCurrentPassword = v.findViewById(R.id.etCurrentPassword)
        etNewPassword = v.findViewById(R.id.etNewPassword)
        etConfirmNewPassword = v.findViewById(R.id.etConfirmNewPassword)
        tvNewPasswordHint = v.findViewById(R.id.tvNewPasswordHint)
        loading = v.findViewById(R.id.loading)

        tvTitle.text = getString(R.string.ChangePasswordTitle)
        tilCurrentPassword.hint = getString(R.string.ChangePasswordCurrentPasswordHint)
        tilNewPassword.hint = getString(R.string.ChangePasswordNewPasswordHint)
        tilConfirmNewPassword.hint = getString(R.string.ChangePasswordConfirmPasswordHint)
        tvNewPasswordHint.text = getString(R.string.ChangePasswordNewPasswordHelp)

        // Validation runs only on focus loss, so errors appear as the user leaves a field, not
        // while typing.
        etCurrentPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isCurrentPasswordValid = checkCurrentPasswordIsValid()
            }
        }

        etNewPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                newPasswordAssertion = checkNewPasswordCorrect()
            }
        }

        etConfirmNewPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isConfirmNewPasswordValid = checkConfirmNewPasswordCorrect()
            }
        }

        // Done submits just as the Send button does; sendNewPassword re-runs every check, so
        // submitting does not rely on the focus listener firing first.
        etConfirmNewPassword.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.hideKeyBoard()
                view.clearFocus()
                sendNewPassword()
                true
            } else {
                false
            }
        }

        setGenericButtons(
                getString(R.string.Send),
                getString(R.string.Cancel),
                { sendNewPassword() },
                { dismiss() })
    }

    override fun sendCloseEvent() {
    }

    private fun checkCurrentPasswordIsValid() = etCurrentPassword.text.isNotEmpty()

    /**
     * The rules are checked in order, so only the first failure is reported. For example, "ab c"
     * (4 chars) gets the length error, while "abcd efgh" (9 chars) gets the whitespace error.
     */
    private fun checkNewPasswordCorrect(): Assertion = when {
        etNewPassword.text.length < PASSWORD_MIN_LENGTH ->
            Assertion(false, getString(R.string.ChangePasswordNewPasswordError))
        etNewPassword.text.hasWhiteSpaces() ->
            Assertion(false, getString(R.string.SignUpLocalAccountErrorPasswordWithoutSpaces))
        else -> Assertion(true)
    }

    /**
     * Two empty fields count as matching here, but the new-password length rule still rejects that
     * case.
     */
    private fun checkConfirmNewPasswordCorrect() =
            etNewPassword.text.toString() == etConfirmNewPassword.text.toString()

    private fun sendNewPassword() {
        isCurrentPasswordValid = checkCurrentPasswordIsValid()
        newPasswordAssertion = checkNewPasswordCorrect()
        isConfirmNewPasswordValid = checkConfirmNewPasswordCorrect()

        // If any check fails, the observers have already set the errors and nothing is sent.
        if (isCurrentPasswordValid && newPasswordAssertion.isValid && isConfirmNewPasswordValid) {
            loading.visible()
            // The button is not enabled again in this class, because both response paths dismiss
            // the dialog.
            enablePositiveButton(false)

            // The new password is taken from the confirmation field, which at this point equals
            // the new-password field because the match check passed.
            changePasswordRequest = DigitalPlatformClient.getInstance().accountHandler.changePassword(
                    ChangePassRequest(
                            etCurrentPassword.text.toString(),
                            etConfirmNewPassword.text.toString()),
                    object : ServiceResponseListener<EmptyResponse> {

                        // The callback runs before dismiss, so the caller sees the result while
                        // the dialog still exists.
                        override fun onError(e: DigitalPlatformClientException) {
                            callback?.invoke(e)
                            dismiss()
                        }

                        override fun onResponse(response: EmptyResponse) {
                            callback?.invoke(null)
                            dismiss()
                        }
                    }
            ).toCancelable()
        }
    }

    companion object {

        /**
         * A 7-character password fails the length rule and an 8-character one passes it.
         */
        private const val PASSWORD_MIN_LENGTH = 8

        @JvmStatic
        fun newInstance(callback: (DigitalPlatformClientException?) -> Unit) = ChangePasswordDialog().apply {
            this.callback = callback
        }
    }

    /**
     * The views looked up in onDataViewCreated must all exist in this layout, or findViewById
     * returns null for them.
     */
    override fun getDataContainer(): Int = R.layout.dialog_change_password

}
