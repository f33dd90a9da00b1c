/*
 * Shows a sign-up dialog that collects two consent choices, plus an email address when none is
 * stored, and submits them as a social fan sign-up request. The cancelable flag travels through
 * the fragment arguments from newInstance to onCreate. onDataViewCreated then binds the views,
 * sets the texts, wires email validation and the clickable GDPR and sponsor links, and registers
 * sendButtonClicked as the Send action. Sending validates the email, shows a loading state, and
 * posts the data built by createNewUserInfoData. Success dismisses the dialog, while an error
 * shows a message and lets the user retry; link clicks are tracked and forwarded to the listener.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.insights.AuthSessionTracker
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.clientId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidEmail
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toHyperLink
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.dalnoren.mcclient.MyMadrid.views.ExpandableTextView
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.account.SocialFanSignUp
import com.microsoft.mdp.sdk.service.ServiceResponseListener

import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

class SocialSignUpDialog : RealMadridDialogContainerView() {

    companion object {

        private const val ARG_CANCELABLE = "arg:cancelable"

        /**
         * Builds a dialog that cannot be cancelled unless told otherwise. The flag is kept in the
         * arguments bundle so that onCreate can read it after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(cancelable: Boolean = false): SocialSignUpDialog =
            SocialSignUpDialog().apply {
                arguments = bundleOf(ARG_CANCELABLE to cancelable)
            }
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvError: TextView

    private lateinit var cbSendDataToThirds: CheckBox
    private lateinit var tvSendDataToThirds: TextView
    private lateinit var cbSendInfoData: CheckBox

    private lateinit var tilEmail: TextInputLayout
    private lateinit var etEmail: EditText

    private lateinit var loading: View
    private lateinit var btViewMore: Button

    private lateinit var tvGdprDescription: ExpandableTextView

    /**
     * This is evaluated once, when the instance is constructed. An email stored afterwards does
     * not change whether this dialog asks for one.
     */
    private val isEmailRequired = AuthDataStore.userEmails.isEmpty()

    var listener: Listener? = null

    /**
     * Every assignment, even of an unchanged value, rewrites the field error: false shows the
     * invalid-mail message and true clears it. The callback reads tilEmail, so assign only after
     * onDataViewCreated has bound the views, or the lateinit access throws.
     */
    private var isEmailCorrect: Boolean by Delegates.observable(false) { _, _, newValue ->
        tilEmail.error = if (newValue) {
            null
        } else {
            requireContext().getString(R.string.NewUserErrorMail)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to non-cancelable when there are no arguments; getBoolean also returns false
        // for a missing key.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false
    }

    override fun getDataContainer(): Int = R.layout.dialog_social_sign_up

    override fun onDataViewCreated(v: View) {
        tvTitle = v.findViewById(R.id.tvTitle)
        tvError = v.findViewById(R.id.tvError)
        cbSendInfoData = v.findViewById(R.id.cbSendInfoData)
        cbSendDataToThirds = v.findViewById(R.id.cbSendDataToThirds)
        tilEmail = v.findViewById(R.id.tilEmail)
        etEmail = v.findViewById(R.id.etEmail)
        loading = v.findViewById(R.id.loading)
        btViewMore = v.findViewById(R.id.btViewMore)
        tvGdprDescription = v.findViewById(R.id.tvGdprDescription)
        tvSendDataToThirds = v.findViewById(R.id.tvSendDataToThirds)

        cbSendInfoData.typeface = FontProvider.fontForStyle(requireContext())

        tvTitle.text = getString(R.string.SocialSignUpTitle)
        tvError.text = getString(R.string.SocialSignUpError)
        cbSendInfoData.text = getString(R.string.NewUserNoSendInfoData)
        btViewMore.text = getString(R.string.ViewMore)

        // Only when no email is stored does the email field get shown and wired; otherwise the
        // layout's own visibility is left as is.
        if (isEmailRequired) {
            tilEmail.visible()
            tilEmail.hint = getString(R.string.NewUserEmailHint)
            etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Validation runs when the field loses focus, so the error appears only after
                    // the user leaves the field.
                    isEmailCorrect = etEmail.text.toString().isValidEmail()
                }
            }
        }

        // The label follows the state after the toggle: collapsed shows "view more", expanded
        // shows "view less".
        btViewMore.setOnClickListener {
            tvGdprDescription.toggle()
            btViewMore.text =
                    getString(
                            if (tvGdprDescription.isCollapsed)
                                R.string.ViewMore
                            else
                                R.string.ViewLess
                    )
        }

        createGdprTextAndHyperLinks()
        createSendDataToThirdsTextAndHyperLinks()

        // Registers only a positive Send button; the nulls leave out the second label and its
        // handler.
        setGenericButtons(
                getString(R.string.Send),
                null,
                ::sendButtonClicked,
                null
        )
    }

    /**
     * Show the GDPR with some parts as a hyperlinks
     */
    private fun createGdprTextAndHyperLinks() {
        val completeText = getString(R.string.NewUserGDPR)

        val listHyperLinks: List<HyperLink> = listOfNotNull(
                HyperLink(
                        AppConfigurationHandler.getInstance().realMadridContactEmail,
                        getString(R.string.NewUserGDPRSub1)
                ),
                HyperLink(
                        AppConfigurationHandler.getInstance()
                                .getUrlDataProtection(context),
                        getString(R.string.NewUserGDPRSub2)
                )
        )
        // Clicks on any marked part go to navigateFromHyperLink, which tells the links apart by
        // their url.
        tvGdprDescription.toHyperLink(::navigateFromHyperLink, completeText, listHyperLinks)
    }

    /**
     * Show the send-data-to-thirds text with some parts as a hyperlinks
     */
    private fun createSendDataToThirdsTextAndHyperLinks() {
        val completeText = getString(R.string.NewUserNoSendDataToThirds)

        val listHyperLinks: List<HyperLink> = listOfNotNull(
                HyperLink(
                        AppConfigurationHandler.getInstance().realMadridSponsorInfoUrl,
                        getString(R.string.NewUserNoSendDataToThirdsSub1)
                )
        )
        tvSendDataToThirds.toHyperLink(::navigateFromHyperLink, completeText, listHyperLinks)
    }

    /**
     * Callback fired when the user clicks one of the hyper links shown in the GDPR or send-data-to-thirds text
     * */
    private fun navigateFromHyperLink(
            view: View,
            hyperLink: HyperLink,
    ) {
        // The url is compared with the same configuration values that built the links, and the
        // first matching branch wins. A url that matches none of them does nothing.
        when (hyperLink.url) {
            AppConfigurationHandler.getInstance().realMadridContactEmail -> {
                BITracker.trackBusinessNavigationAtOnceSimple(
                        "GdprMailClick",
                        "NewUserInfo",
                        "ExternalApp"
                )
                // With no listener set, the click is only tracked and nothing opens.
                listener?.onSendMailRequested(
                        AppConfigurationHandler.getInstance().realMadridContactEmail
                )
            }

            AppConfigurationHandler.getInstance()
                    .getUrlDataProtection(requireActivity()) -> {
                BITracker.trackBusinessNavigationAtOnceSimple(
                        "PrivacyPolicyClick",
                        "NewUserInfo",
                        "WebView"
                )
                listener?.onHyperLinkClicked(hyperLink)
            }

            AppConfigurationHandler.getInstance().realMadridSponsorInfoUrl -> {
                BITracker.trackBusinessNavigationAtOnceSimple(
                        "SponsorInfoClick",
                        "NewUserInfo",
                        "WebView"
                )
                listener?.onHyperLinkClicked(hyperLink)
            }

        }
    }

    private fun sendButtonClicked(view: View) {
        // Validates again at send time, because the focus listener may not have fired if Send is
        // tapped while the field still has focus. The assignment also refreshes the field error.
        isEmailCorrect = if (isEmailRequired) {
            etEmail.text.toString().isValidEmail()
        } else {
            true
        }
        if (isEmailCorrect) {
            tvError.gone()
            loading.visible()
            // Disabling the button blocks duplicate submissions while the request is in flight.
            // Only onError turns it back on; success dismisses the dialog instead.
            enablePositiveButton(false)
            DigitalPlatformClient.getInstance().accountHandler.socialSignUp(
                    createNewUserInfoData(),
                    object :
                            ServiceResponseListener<EmptyResponse> {
                        override fun onResponse(response: EmptyResponse) {
                            AuthSessionTracker.trackEvent("Idp.SocialAccount.CreateClick")
                            BITracker.trackBusinessNavigationAtOnceSimple(
                                    "SocialModeInfoContinue",
                                    "NewUserInfo",
                                    "SplashScreen"
                            )
                            dismiss()
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            loading.gone()
                            // On failure the loading state is replaced by the error text and the
                            // same data can be sent again.
                            tvError.visible()
                            // Extended cause type 7 means the user already exists
                            val isEmailError = e.extendedCause?.type == 7
                            tvError.text = getString(
                                    if (isEmailError)
                                        R.string.SignUpLocalAccountUserExistsError
                                    else
                                        R.string.ErrorGeneric
                            )
                            enablePositiveButton(true)
                        }
                    })
        }
    }

    /**
     * Called only after isEmailCorrect is true, so the email is sent whenever it is required. For
     * example, with an email already stored, the email is null. The checkboxes record opt-outs, so
     * their values are negated: a checked cbSendDataToThirds gives sendDataToThirds = false.
     */
    private fun createNewUserInfoData(): SocialFanSignUp =
            SocialFanSignUp(
                    email = if (isEmailRequired && isEmailCorrect) {
                        etEmail.text.toString()
                    } else {
                        null
                    },
                    preferredLanguage = requireContext().language,
                    sendDataToThirds = !cbSendDataToThirds.isChecked,
                    sendInformativeInfo = !cbSendInfoData.isChecked,
                    clientId = requireContext().clientId
            )

    /**
     * The host implements this and assigns it to listener to open links and mail requests; the
     * dialog itself only tracks the click and forwards it.
     */
    interface Listener {

        fun onHyperLinkClicked(hyperLink: HyperLink)

        fun onSendMailRequested(mailTo: String)

    }

    /**
     * Overrides the base hook with an empty body, so closing this dialog sends no event from here.
     */
    override fun sendCloseEvent() {
    }
}
