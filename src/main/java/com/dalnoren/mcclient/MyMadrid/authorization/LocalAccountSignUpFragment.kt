/*
 * Shows a local account sign-up form, checks the email, password and confirmation, and passes a
 * LocalFanSignUp to the hosting context. initViews sets every label and wires the listeners. When
 * a field loses focus, its check runs again, and an observable property then shows or clears the
 * error on the matching TextInputLayout. The sign-up button runs all three checks together and
 * forwards the request only when all pass. The host is captured as EventListener in onAttach, and
 * the GDPR and third-party links are routed by URL through navigateFromHyperLink.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.authorization.insights.AuthSessionTracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasWhiteSpaces
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidEmail
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toHyperLink
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hideKeyBoard
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.dalnoren.mcclient.MyMadrid.views.ExpandableTextView
import com.microsoft.mdp.sdk.model.account.LocalFanSignUp
import kotlin.properties.Delegates

@Trackable(name = "LocalAccountSignUp")
class LocalAccountSignUpFragment : RealMadridFragment() {

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val tvPasswordHint: TextView by findView(R.id.tvPasswordHint)
    private val tilEmail: TextInputLayout by findView(R.id.tilEmail)
    private val tilPassword: TextInputLayout by findView(R.id.tilPassword)
    private val tilConfirmPassword: TextInputLayout by findView(R.id.tilConfirmPassword)
    private val btSignUp: Button by findView(R.id.btSignUp)
    private val btCancel: Button by findView(R.id.btCancel)
    private val etEmail: EditText by findView(R.id.etEmail)
    private val etPassword: EditText by findView(R.id.etPassword)
    private val etConfirmPassword: EditText by findView(R.id.etConfirmPassword)
    private val cbSendInfoData: CheckBox by findView(R.id.cbSendInfoData)
    private val cbSendDataToThirds: CheckBox by findView(R.id.cbSendDataToThirds)
    private val btViewMore: Button by findView(R.id.btViewMore)
    private val tvGdprDescription: ExpandableTextView by findView(R.id.tvGdprDescription)
    private val tvSendDataToThirds: TextView by findView(R.id.tvSendDataToThirds)

    private var eventListener: EventListener? = null

    /**
     * Every assignment runs this callback, even when the value does not change, so assigning false
     * again re-shows the mail error. The initial false does not run it, so no error appears before
     * the first check.
     */
    private var isEmailCorrect: Boolean by Delegates.observable(false) { _, _, newValue ->
        tilEmail.error = if (newValue) null else getString(R.string.SignUpLocalAccountErrorMail)
    }
    /**
     * The error text is the Assertion's own reason, so whichever rule failed in
     * checkPasswordCorrect decides the message.
     */
    private var passwordAssertion: Assertion by Delegates.observable(Assertion(false)) { _, _, newValue ->
        tilPassword.error = if (newValue.isValid) null else newValue.reason
    }
    /**
     * Like the email flag, this shows the confirm error only after an explicit assignment, never
     * from the initial value.
     */
    private var isConfirmPasswordCorrect: Boolean by Delegates.observable(false) { _, _, newValue ->
        tilConfirmPassword.error = if (newValue) null else getString(R.string.SignUpLocalAccountErrorConfirmPassword)
    }

    override fun getLayout(): Int = R.layout.fragment_local_account_sign_up

    /**
     * The form starts empty, so there is nothing to load.
     */
    override fun loadData() {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        tvTitle.text = getString(R.string.SignUpLocalAccountTitle)
        tvPasswordHint.text = getString(R.string.SignUpLocalAccountPasswordHelp)

        tilEmail.hint = getString(R.string.SignUpLocalAccountEmailHint)
        tilPassword.hint = getString(R.string.SignUpLocalAccountPasswordHint)
        tilConfirmPassword.hint = getString(R.string.SignUpLocalAccountConfirmPasswordHint)
        cbSendInfoData.text = getString(R.string.SignUpLocalAccountNoSendInfoData)

        btSignUp.text = getString(R.string.Send)
        btCancel.text = getString(R.string.Cancel)
        btViewMore.text = getString(R.string.ViewMore)

        // Checking only when focus leaves keeps errors from appearing while the user is still
        // typing.
        etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isEmailCorrect = etEmail.text.toString().isValidEmail()
            }
        }
        etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                passwordAssertion = checkPasswordCorrect()
            }
        }
        // The check reads the password's current text. If the password is edited afterwards, this
        // error stays stale until the confirmation loses focus again or sign-up is pressed.
        etConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isConfirmPasswordCorrect = checkConfirmPasswordCorrect()
            }
        }
        // Clearing focus on Done fires the focus listener above, so the confirmation is checked at
        // once. Returning true consumes the action, and other actions fall through to default
        // handling.
        etConfirmPassword.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.hideKeyBoard()
                view.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Logs the cancel event before navigating back.
        btCancel.setOnClickListener {
            AuthSessionTracker.trackEvent("Idp.LocalAccount.CancelClick")
            context.onBackPressed()
        }
        btSignUp.setOnClickListener { doSignUp() }

        btViewMore.setOnClickListener {
            tvGdprDescription.toggle()
            // The label is read after toggle, so it describes the new state: collapsed shows "view
            // more", expanded shows "view less".
            btViewMore.text = getString(if (tvGdprDescription.isCollapsed) R.string.ViewMore else R.string.ViewLess)
        }

        createGdprTextAndHyperLinks()
        createSendDataToThirdsTextAndHyperLinks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement EventListener.
        // Every later ?. call is then skipped without error.
        eventListener = context as? EventListener
    }

    private fun createGdprTextAndHyperLinks() {
        val text = getString(R.string.SignUpLocalAccountGDPR)
        // The visible text and each link's substring come from resources, and the targets come
        // from AppConfigurationHandler. navigateFromHyperLink later matches clicks against these
        // same configured values.
        val hyperLinks = listOfNotNull(
            HyperLink(AppConfigurationHandler.getInstance().realMadridContactEmail, getString(R.string.SignUpLocalAccountGDPRSub1)),
            HyperLink(AppConfigurationHandler.getInstance().getUrlDataProtection(context), getString(R.string.SignUpLocalAccountGDPRSub2))
        )

        tvGdprDescription.toHyperLink(::navigateFromHyperLink, text, hyperLinks)
    }

    private fun createSendDataToThirdsTextAndHyperLinks() {
        val text = getString(R.string.SignUpLocalAccountNoSendDataToThirds)
        val hyperLinks = listOfNotNull(
            HyperLink(AppConfigurationHandler.getInstance().realMadridSponsorInfoUrl, getString(R.string.SignUpLocalAccountNoSendDataToThirdsSub1))
        )

        tvSendDataToThirds.toHyperLink(::navigateFromHyperLink, text, hyperLinks)
    }

    /**
     * The clicked URL is compared with each configured value in turn, and the first match wins. A
     * URL that matches none of them is ignored. The mail link passes only the address to the host,
     * while the two web links pass the whole HyperLink.
     */
    private fun navigateFromHyperLink(view: View, hyperLink: HyperLink) {
        if (hyperLink.url == AppConfigurationHandler.getInstance().realMadridContactEmail) {
            BITracker.trackBusinessNavigationAtOnceSimple("GdprMailClick", "LocalAccountSignUp", "ExternalApp")
            eventListener?.onSendMailRequested(AppConfigurationHandler.getInstance().realMadridContactEmail)
        } else if (hyperLink.url == AppConfigurationHandler.getInstance().getUrlDataProtection(activity)) {
            BITracker.trackBusinessNavigationAtOnceSimple("PrivacyPolicyClick", "LocalAccountSignUp", "WebView")
            eventListener?.onHyperLinkClicked(hyperLink)
        } else if (hyperLink.url == AppConfigurationHandler.getInstance().realMadridSponsorInfoUrl) {
            BITracker.trackBusinessNavigationAtOnceSimple("SponsorInfoClick", "LocalAccountSignUp", "WebView")
            eventListener?.onHyperLinkClicked(hyperLink)
        }
    }

    private fun doSignUp() {
        // All three checks are assigned before the condition rather than inside it. That way every
        // invalid field shows its error at once, including fields that never had focus.
        isEmailCorrect = etEmail.text.toString().isValidEmail()
        passwordAssertion = checkPasswordCorrect()
        isConfirmPasswordCorrect = checkConfirmPasswordCorrect()
        if (isEmailCorrect && passwordAssertion.isValid && isConfirmPasswordCorrect) {
            AuthSessionTracker.trackEvent("Idp.LocalAccount.CreateClick")
            BITracker.trackBusinessNavigationAtOnceSimple("LocalAccountSignUpCreate", getName())
            // Each consent flag is the negation of its checkbox, so a checked box sends false. The
            // third-party flag is passed before the info flag.
            val localFanSignUp = LocalFanSignUp(
                etEmail.text.toString(),
                etPassword.text.toString(),
                context.language,
                !(cbSendDataToThirds.isChecked),
                !(cbSendInfoData.isChecked)
            )
            eventListener?.doSignUp(localFanSignUp)
        }
    }

    private fun checkPasswordCorrect(): Assertion {
        return when {
            // Length is tested before whitespace, so "a b" (length 3) gets the length message.
            // "abcd 123" (length 8) passes length and then fails on the space.
            etPassword.text.length < PASSWORD_MIN_LENGTH -> Assertion(false, getString(R.string.SignUpLocalAccountErrorPassword))
            etPassword.text.hasWhiteSpaces() -> Assertion(false, getString(R.string.SignUpLocalAccountErrorPasswordWithoutSpaces))
            else -> Assertion(true)
        }
    }

    /**
     * Exact string comparison, so two empty fields count as matching. An empty password is still
     * rejected by the length rule.
     */
    private fun checkConfirmPasswordCorrect(): Boolean = etPassword.text.toString() == etConfirmPassword.text.toString()

    companion object {
        fun newInstance(): LocalAccountSignUpFragment = LocalAccountSignUpFragment()

        // A password must have at least 8 characters, and whitespace is checked separately.
        private const val PASSWORD_MIN_LENGTH = 8
    }

    /**
     * Implemented by the host that attaches this fragment. It receives the finished sign-up
     * request, mail requests for the contact address, and web-link clicks.
     */
    interface EventListener {
        fun doSignUp(localFanSignUp: LocalFanSignUp)
        fun onSendMailRequested(mailTo: String)
        fun onHyperLinkClicked(hyperLink: HyperLink)
    }
}
