/*
 * Runs a paid-membership sign-up screen in which three form views and a payment summary all read
 * and write one shared MadridistasSignUpData. loadData requests a client token to build a
 * Braintree fragment for PayPal, and loads the fan profile to prefill the forms. The finish button
 * is enabled only when every form reports state 3 and the policy box is checked. Finishing
 * branches on the payment method: PayPal first needs a nonce, credit card goes through an HTML
 * form activity, and free signs up at once. singUp runs SignUpTask and maps its result code to
 * success, a known failure, or up to three retry prompts.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.authorization.CustomTabsManager
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.mailTo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toHyperLink
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.dalnoren.mcclient.MyMadrid.views.ExpandableTextView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanClientTokenRequest
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanClientTokenResponse
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFormRequest
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFormResponse
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.Date

/**
 * Acts as the data owner for its child form views and as a change listener on the shared sign-up
 * data, so fee recalculation happens here rather than in the forms.
 */
class MadridistasSignUpFragment : RealMadridFragment(), MadridistasSignUpDataOwner, DataChangeListener {

    /**
     * Implemented by the host activity. onAttach picks it up by a safe cast, so a host that does
     * not implement it makes every completion callback a silent no-op.
     */
    interface EventListener {
        fun onSignUpCompleted(success: Boolean, name: String?, madridistaID: String?)
    }

    companion object {
        /**
         * Compared against the task result's respuesta field. Zero reports success, the other
         * constant gets a dedicated failure dialog, and any other value or a null result takes the
         * retry path.
         */
        private const val SIGN_UP_RESULT_CODE_OK = 0
        private const val SIGN_UP_RESULT_CODE_ERROR = 48

        /**
         * Retry dialogs appear while the counter is 0, 1 and 2, so three retries are offered. A
         * fourth failure shows the final dialog instead.
         */
        private const val MAX_SIGN_UP_RETRIES = 3
    }

    override fun getLayout() = R.layout.fragment_madridistas_singup

    override fun isTrackingEnabled() = false

    //region Views

    private val btPaypal: Button by findView(R.id.btPaypal)
    private val tvPaypal: TextView by findView(R.id.tvPaypal)

    private val tvGdprDescription: ExpandableTextView by findView(R.id.tvGdprDescription)
    private val btViewMore: TextView by findView(R.id.btViewMore)

    private val cbPolicy: CheckBox by findView(R.id.cbPolicy)
    private val tvPolicy: TextView by findView(R.id.tvPolicy)

    private val btFinish: Button by findView(R.id.btFinish)

    private val loadingView: View by findView(R.id.loadingView)

    //endregion

    //region Data

    private val signUpTask: SignUpTask by lazy {
        // Created lazily with the fragment's context. onDestroy touches it to cancel, so it is
        // created there even if no sign-up ever ran.
        SignUpTask(context)
    }

    /**
     * Stays null until the client-token response carries a non-blank token. Until then
     * requestPayPalAuthorization does nothing.
     */
    private var braintreeFragment: BraintreeFragment? = null

    /**
     * Distinguishes why a PayPal nonce was requested. True means the user pressed finish and
     * payment should continue; false means the PayPal button was pressed only to prefill the
     * forms.
     */
    private var isPayPalPayPending: Boolean = false
    /**
     * Once set, later finish presses and retries reuse it instead of asking PayPal again.
     */
    private var payPalNonce: String? = null

    /**
     * Receives the PayPal nonce after requestPayPalAuthorization. It hides the loading view shown
     * there and stores the nonce before deciding what to do with it.
     */
    private val nonceListener = PaymentMethodNonceCreatedListener { paymentMethodNonce ->
        loadingView.gone()

        payPalNonce = paymentMethodNonce.nonce

        // For example, the user taps finish with PayPal selected and no nonce. The flag becomes
        // true and authorization runs. When the nonce arrives, the flag is cleared first, and
        // proceedWithPayment now sees a non-null nonce and calls singUp instead of requesting
        // authorization again.
        if (isPayPalPayPending) {
            isPayPalPayPending = false
            proceedWithPayment()
        } else if (paymentMethodNonce is PayPalAccountNonce) {
            signUpData.updateWithPayPal(paymentMethodNonce)

            personalDataFormView.update()
            shipmentDataFormView.update()
            paymentDataFormView.update()
        }
    }

    /**
     * Registered as a lifecycle observer in onCreate, which is also where this lazy instance is
     * first created.
     */
    private val customTabsManager: CustomTabsManager by lazy {
        CustomTabsManager(context)
    }

    //endregion

    //region Forms

    private val personalDataFormView: PersonalDataFormView by findView(R.id.viewPersonalDataFormView)
    private val shipmentDataFormView: ShipmentDataFormView by findView(R.id.viewShipmentDataFormView)
    private val paymentDataFormView: PaymentDataFormView by findView(R.id.viewPaymentDataFormView)

    private val paymentResumeView: PaymentResumeView by findView(R.id.viewPaymentResume)

    /**
     * The single source of truth that the forms, the summary view and the fee parameters all read.
     */
    override val signUpData: MadridistasSignUpData = MadridistasSignUpData()

    // Form state 3 means the form is valid
    private val onFormStateChangeListener: (formState: Int) -> Unit = {
        if (it == 3) {
            // One form reaching state 3 does not make the others valid, so the whole condition is
            // recomputed.
            checkValidForm()
        } else {
            // Any form leaving state 3 disables finishing immediately, without checking the other
            // forms.
            btFinish.isEnabled = false
        }
    }

    //endregion

    //region Info

    private val registerPaidFanFeeLiveData = RegisterPaidFanFeeLiveData()

    //endregion

    //region Other

    private var eventListener: EventListener? = null

    /**
     * Counts retry dialogs shown during the life of this fragment instance.
     */
    private var currentSignUpRetries: Int = 0

    //endregion

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Null when the host activity does not implement EventListener.
        eventListener = context as? MadridistasSignUpFragment.EventListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(customTabsManager)
        // Called with true once at creation. Later, each service request in loadData and
        // proceedWithPayment calls it with no argument to get its transaction.
        MadridistasServiceTransactionFactory.generateTransaction(true)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        btPaypal.text = getString(R.string.SingInMadridistasContinueWith)
        tvPaypal.text = getString(R.string.SignInMadridistasPaypalDescription)
        btFinish.text = getString(R.string.SignInMadridistasfinishAndPayUpper)

        btViewMore.text = getString(R.string.ViewMore)


        // This also installs the view-more toggle for the GDPR text, so it must run before the
        // user can tap that button.
        createPolicyTextAndHyperLinks()
        createGdprTextAndHyperLinks()

        btPaypal.setOnClickListener {
            BITracker.trackBusinessNavigationAtOnceSimple("GatherPaypalInfo_Button", "NewMadridistaView", "PaypalInfo")

            // Clearing the flag makes the returned nonce only prefill the forms instead of
            // starting payment.
            isPayPalPayPending = false
            requestPayPalAuthorization()
        }

        btFinish.setOnClickListener {
            BITracker.trackBusinessNavigationAtOnceSimple("MadridistaPayment_Button", "NewMadridistaView")

            proceedWithPayment()
        }

        // The policy box is part of the enable condition, so every toggle re-evaluates the finish
        // button.
        cbPolicy.setOnCheckedChangeListener { buttonView, isChecked ->
            checkValidForm()
        }

        // Both consent flags default to true before any form reads the data.
        signUpData.sendInfoData = true
        signUpData.sendDataToThirds = true

        //region DataOwner

        personalDataFormView.dataOwner = this
        shipmentDataFormView.dataOwner = this
        paymentDataFormView.dataOwner = this

        paymentResumeView.dataOwner = this

        //endregion

        //region DataChangeListener

        signUpData.addDataChangeListener(personalDataFormView)
        signUpData.addDataChangeListener(shipmentDataFormView)
        signUpData.addDataChangeListener(paymentDataFormView)
        signUpData.addDataChangeListener(this)

        //endregion

        //region FormStateChangeListener

        personalDataFormView.setOnFormStateChangeListener(onFormStateChangeListener)
        shipmentDataFormView.setOnFormStateChangeListener(onFormStateChangeListener)
        paymentDataFormView.setOnFormStateChangeListener(onFormStateChangeListener)

        //endregion

        //region Info

        registerPaidFanFeeLiveData.observe(this, paymentDataFormView)
        registerPaidFanFeeLiveData.observe(this, paymentResumeView)

        //endregion
    }

    override fun loadData() {
        // Only shows a warning for languages other than these two. Loading continues either way.
        if (!(context.language == "es-es" || context.language == "en-us")) {
            InfoDialog.newInstance(
                getString(R.string.MadridistasPopUpLanguageWarningTitle),
                getString(R.string.MadridistasPopUpLanguageWarningMessage),
                getString(R.string.MadridistasPopUpLanguageWarningPositiveButton)
            ).also { DialogFragmentStateHandler.getInstance().showDialog(context, it) }
        }

        // The client token is required for PayPal. Without it braintreeFragment stays null.
        DigitalPlatformClient.getInstance().paidFanServiceHandler.getPaidFanClientToken(
            RegisterPaidFanClientTokenRequest(
                MadridistasServiceTransactionFactory.generateTransaction()
            ),
            object : ServiceResponseListener<RegisterPaidFanClientTokenResponse> {
                override fun onResponse(response: RegisterPaidFanClientTokenResponse) {
                    val token = response.token

                    // A null or blank token leaves PayPal unavailable, with no dialog shown.
                    if (!token.isNullOrBlank()) {
                        BraintreeFragment.newInstance(context, token).also {
                            it.addListener(nonceListener)
                            // A Braintree error only hides the spinner and logs; no state is
                            // reset.
                            it.addListener(BraintreeErrorListener { error ->
                                loadingView.gone()

                                error?.printStackTrace()
                            })
                            // A cancel hides the spinner, and isPayPalPayPending stays as it was.
                            it.addListener(BraintreeCancelListener {
                                loadingView.gone()
                            })

                            braintreeFragment = it
                        }
                    }
                }

                // A failed token request shows a generic error, and PayPal stays unavailable.
                override fun onError(e: DigitalPlatformClientException) {
                    InfoDialog.newInstance(
                        getString(R.string.ErrorGeneric)
                    ).also {
                        DialogFragmentStateHandler.getInstance().showDialog(context, it)
                    }
                }
            })

        FanDataHandler.getFan(context,
            object : ServiceResponseListener<com.microsoft.mdp.sdk.model.fan.Fan> {

                override fun onResponse(response: Fan) {
                    // The loading view is hidden when the fan arrives, and also when the request
                    // fails.
                    loadingView.gone()

                    // The fan profile is merged into the shared data, and each form is then
                    // redrawn from it.
                    signUpData.updateWithFan(response)

                    personalDataFormView.update()
                    shipmentDataFormView.update()
                    paymentDataFormView.update()
                }

                override fun onError(e: DigitalPlatformClientException) {
                    loadingView.gone()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 49812 is the request code of the credit card payment screen
        if (requestCode == 49812 && resultCode == Activity.RESULT_OK) {
            // A successful card payment signs up without a nonce.
            singUp(signUpData)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        signUpTask.cancel()
    }

    //endregion

    //region DataChangeListener

    override fun onResidenceCountryChanged(country: String?) {
        // Country, birth date and subscription type are inputs to the fee parameters, so each
        // change rebuilds and re-requests the fee.
        updateRegisterPaidFanFeeLiveData()
    }

    override fun onBirthDateChanged(date: Date?) {
        updateRegisterPaidFanFeeLiveData()
    }

    override fun onSubscriptionTypeChanged(subscriptionType: Int) {
        updateRegisterPaidFanFeeLiveData()
    }

    override fun onPaymentDataChanged(paymentData: PaymentData) {
        // A payment-data change does not change the fee. It only re-renders the summary with the
        // current fee value, which can still be null before the first update.
        paymentResumeView.onChanged(registerPaidFanFeeLiveData.value)
    }

    //endregion

    //region Private

    private fun updateRegisterPaidFanFeeLiveData() {
        // requireContext throws if the fragment is detached when a data change arrives.
        requireContext().also {
            registerPaidFanFeeLiveData.update(
                it,
                RegisterPaidFanFeeLiveDataParams.fromSignUpData(signUpData))
        }
    }

    private fun createPolicyTextAndHyperLinks() {
        // The link target is a sentinel string, not a real URL. navigateFromHyperLink recognises
        // it and picks the national or international policy URL at tap time, using the residence
        // country current then.
        val policyHyperLink: HyperLink? = HyperLink(
            placeholderPolicyLinkString(),
            getString(R.string.SignInMadridistasDataProtectionLink2)
        )

        tvPolicy.toHyperLink(
            this::navigateFromHyperLink,
            getString(R.string.SignInMadridistasDataProtection),
            listOfNotNull(policyHyperLink)
        )

        // After the toggle, the label shows ViewMore while the text is collapsed and ViewLess
        // while it is expanded.
        btViewMore.setOnClickListener {
            tvGdprDescription.toggle()

            btViewMore.text = getString(
                if (tvGdprDescription.isCollapsed) {
                    R.string.ViewMore
                } else {
                    R.string.ViewLess
                }
            )
        }
    }

    private fun createGdprTextAndHyperLinks() {
        val description = getString(R.string.SignInMadridistasGDPR)

        var mailToHyperLink: HyperLink? = null

        // The mail link exists only when a contact email is configured. listOfNotNull then drops a
        // missing link from the text.
        AppConfigurationHandler.getInstance().realMadridContactEmail?.also {
            mailToHyperLink = HyperLink(
                it,
                getString(R.string.SignInMadridistasGDPRSub1)
            )
        }

        var privacyHyperLink: HyperLink? = null

        // The privacy link, likewise, is added only when the configuration returns a URL.
        AppConfigurationHandler.getInstance().getMadridistaSignUpPrivacyUrl(context)?.also {
            privacyHyperLink = HyperLink(
                it,
                getString(R.string.SignInMadridistasGDPRSub2)
            )
        }

        tvGdprDescription.toHyperLink(
            this::navigateFromHyperLink,
            description,
            listOfNotNull(
                mailToHyperLink,
                privacyHyperLink
            )
        )
    }

    /**
     * Dispatches by comparing the tapped URL, in order, with each configured value; the first
     * equal branch wins. A URL that matches nothing does nothing.
     */
    private fun navigateFromHyperLink(view: View, hyperLink: HyperLink) {
        val url = hyperLink.url

        when (url) {
            AppConfigurationHandler.getInstance().realMadridContactEmail ->{
                BITracker.trackBusinessNavigationAtOnceSimple("GdprMailClick", "MadridistasSingUp", "ExternalApp")
                context.mailTo(AppConfigurationHandler.getInstance().realMadridContactEmail)
            }
            AppConfigurationHandler.getInstance().getMadridistaSignUpPrivacyUrl(activity) -> {
                BITracker.trackBusinessNavigationAtOnceSimple("PrivacyPolicyClick", "MadridistasSingUp", "WebView")
                customTabsManager.launchCustomTab(
                    context,
                    Uri.parse(hyperLink.url)
                )
            }
            AppConfigurationHandler.getInstance().getMadridistasTermsOfServiceUrl(activity) -> {
                BITracker.trackBusinessNavigationAtOnceSimple("TermsOfServiceClick", "MadridistasSingUp", "WebView")
                customTabsManager.launchCustomTab(
                    context,
                    Uri.parse(hyperLink.url)
                )
            }
            placeholderPolicyLinkString() -> {
                BITracker.trackBusinessNavigationAtOnceSimple("PrivacyPolicyClick", "MadridistasSingUp", "WebView")
                // Only "ES" selects the national policy, and any other country, including null,
                // gets the international one. A missing URL opens nothing.
                if (signUpData.residenceCountry == "ES") {
                    AppConfigurationHandler.getInstance()
                        .getMadridistaSignUpPolicyNationalUrl(activity)?.also {
                            customTabsManager.launchCustomTab(
                                context,
                                Uri.parse(it)
                            )
                        }
                } else {
                    AppConfigurationHandler.getInstance()
                        .getMadridistaSignUpPolicyInternationalUrl(activity)?.also {
                            customTabsManager.launchCustomTab(
                                context,
                                Uri.parse(it)
                            )
                        }
                }
            }
        }
    }

    /**
     * Must stay identical in both places it is used, since matching in navigateFromHyperLink is by
     * string equality.
     */
    private fun placeholderPolicyLinkString(): String {
        return "PolicyPlaceholderUrlString"
    }

    /**
     * Does nothing while braintreeFragment is null. Otherwise it shows the spinner, which one of
     * the nonce, error or cancel listeners hides later. The locale code is the residence country.
     */
    private fun requestPayPalAuthorization() {
        braintreeFragment?.also {
            loadingView.visible()

            PayPal.requestBillingAgreement(
                it,
                PayPalRequest()
                    .localeCode(signUpData.residenceCountry)
                    .shippingAddressRequired(true)
            )
        }
    }

    /**
     * Requires validity and state 3 on all three forms plus the checked policy box. A single false
     * value disables the button.
     */
    private fun checkValidForm() {
        btFinish.isEnabled = personalDataFormView.isFormValid(false) &&
                shipmentDataFormView.isFormValid(false) &&
                paymentDataFormView.isFormValid(false) &&
                personalDataFormView.currentState == 3 &&
                shipmentDataFormView.currentState == 3 &&
                paymentDataFormView.currentState == 3 &&
                cbPolicy.isChecked
    }

    /**
     * Any payment method other than 0, 1 or 2, including null, makes finishing do nothing.
     */
    private fun proceedWithPayment() {
        when(signUpData.paymentData?.paymentMethod) {
            // PayPal
            0 -> {
                // With no nonce yet, this marks payment as pending so that nonceListener resumes
                // it once authorization succeeds.
                if (payPalNonce == null) {
                    isPayPalPayPending = true
                    requestPayPalAuthorization()
                } else {
                    singUp(signUpData, payPalNonce)
                }
            }
            // Credit card
            1 -> {
                loadingView.visible()

                DigitalPlatformClient.getInstance().paidFanServiceHandler.getPaidFanCreditCardHtmlForm(
                    RegisterPaidFanFormRequest(
                        MadridistasServiceTransactionFactory.generateTransaction()
                    ),
                    object : ServiceResponseListener<RegisterPaidFanFormResponse> {
                        override fun onResponse(response: RegisterPaidFanFormResponse) {
                            loadingView.gone()

                            // A response without HTML is treated as an error. Otherwise the form
                            // opens in CreditCardPaymentActivity, and sign-up is not started here.
                            response.html?.also {
                                CreditCardPaymentActivity.startForResult(context as Activity, it)
                            } ?: InfoDialog.newInstance(
                                getString(R.string.ErrorGeneric)
                            ).also {
                                DialogFragmentStateHandler.getInstance().showDialog(context, it)
                            }
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            loadingView.gone()

                            InfoDialog.newInstance(
                                getString(R.string.ErrorGeneric)
                            ).also {
                                DialogFragmentStateHandler.getInstance().showDialog(context, it)
                            }
                        }
                    }
                )
            }
            // Free
            2 -> {
                singUp(signUpData)
            }
        }
    }

    /**
     * Shows the spinner, runs the task, and on completion stores the returned card number as
     * madridistaID before branching on respuesta.
     */
    private fun singUp(data: MadridistasSignUpData, paypalNonce: String? = null) {
        loadingView.visible()

        signUpTask.execute(data, paypalNonce) {
            loadingView.gone()

            // Set before branching, so it is null on a null result and the listener receives
            // whatever the task returned.
            signUpData.madridistaID = it?.carne

            // A null result has a null respuesta and falls through to the retry branch.
            when (it?.respuesta) {
                SIGN_UP_RESULT_CODE_OK -> {
                    eventListener?.onSignUpCompleted(true, signUpData.name, signUpData.madridistaID)
                }
                SIGN_UP_RESULT_CODE_ERROR -> {
                    BITracker.trackBusinessNavigationAtOnceSimple("MadridistasPaymentError", "NewMadridistaView")
                    InfoDialog.newInstance(
                        getString(R.string.SignInFailedEndedKnownReason)
                    ).also { dialog ->
                        dialog.setOnDismissListener {
                            // The failure is reported only after the user dismisses the dialog.
                            eventListener?.onSignUpCompleted(false, signUpData.name, signUpData.madridistaID)
                        }

                        DialogFragmentStateHandler.getInstance().showDialog(context, dialog)
                    }
                }
                else -> {
                    BITracker.trackBusinessNavigationAtOnceSimple("MadridistasPaymentError", "NewMadridistaView")
                    // For example, three failures in a row raise the counter to 1, 2 and then 3,
                    // each showing a retry dialog. The fourth failure finds 3, which is not below
                    // 3, and shows the final dialog.
                    if (currentSignUpRetries < MAX_SIGN_UP_RETRIES) {
                        currentSignUpRetries++

                        showRetryDialog()
                    }

                    else {
                        // Pressing OK on the final dialog notifies the host only when the payment
                        // method is credit card. For other methods the dialog simply closes.
                        Utils.showDialog(
                            context, getString(R.string.SignInFailedEnded),
                            getString(R.string.OK),
                            DialogInterface.OnClickListener { _, _ ->
                                if (signUpData.paymentData?.paymentMethod == 1) {
                                    eventListener?.onSignUpCompleted(
                                        false,
                                        signUpData.name,
                                        signUpData.madridistaID
                                    )
                                }
                            },
                            null, null, false
                        )
                    }
                }
            }
        }
    }

    /**
     * Retrying resubmits the current signUpData with the stored payPalNonce, without requesting
     * new PayPal authorization or a new card form.
     */
    private fun showRetryDialog() {
        Utils.showDialog(context, getString(R.string.SignInFailedRetry),
            getString(R.string.RetryUpperCase),
            DialogInterface.OnClickListener { _, _ ->
                singUp(signUpData, payPalNonce)
            }, null, null, false)
    }

    //endregion
}
