/*
 * Drives the settings screen: it sets labels and click handlers, loads the available languages
 * into a spinner, and handles language changes, legal pages, contact mail, store rating,
 * pending-purchase mail, notification settings and logout. For signed-in users loadData first
 * refreshes the fan profile and only then loads languages, so the spinner can preselect the fan's
 * stored preference; guests go straight to loading languages and match against the device-stored
 * language. A user pick in the spinner flows to saveNewLanguage, which swaps the push topic
 * subscription and then either restarts through the splash screen (guests) or updates the account
 * and fan records on the server one after the other. Every network request is passed to
 * addCancelable so it can be cancelled along with the fragment.
 */
package com.dalnoren.mcclient.MyMadrid.settings

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity
import com.dalnoren.mcclient.MyMadrid.anonymous.DialogCallback
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoLanguage
import com.dalnoren.mcclient.MyMadrid.oblazo.OblazoTopicsManager
import com.dalnoren.mcclient.MyMadrid.oblazo.UserLanguageTopic
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DeviceInfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.clientId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.mailTo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.virtualstore.PendingPurchasesHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.languages.Language
import com.microsoft.mdp.sdk.service.ServiceResponseListener

import java.net.HttpURLConnection
import java.util.Locale

@Trackable(name = "ApplicationSettings")
class SettingsFragment : RealMadridFragment(), View.OnClickListener {
    /**
     * Filled by loadFan for signed-in users; stays null for guests. It is read by the spinner
     * listener, selectCurrentLanguage and the post-save configuration update.
     */
    var fan: Fan? = null
    private val clSettingsVersion: ConstraintLayout by findView(R.id.clSettingsVersion)
    private val tvVersionLabel: TextView by findView(R.id.tvSettingsVersionLabel)
    private val tvVersion: TextView by findView(R.id.tvSettingsVersion)
    private val languageSpinner: Spinner by findView(R.id.settingsLanguage)
    private val tvLabelNotificationSettings: TextView by findView(R.id.tvLabelNotificationSettings)
    private val btNotificationSettings: Button by findView(R.id.btNotificationSettings)
    private val tvLabelDataProtection: TextView by findView(R.id.tvLabelDataProtection)
    private val btDataProtection: Button by findView(R.id.btDataProtection)
    private val tvLabelLegalWarning: TextView by findView(R.id.tvLabelLegalWarning)
    private val btLegalWarning: Button by findView(R.id.btLegalWarning)
    private val btSendPurchases: Button by findView(R.id.btSendPurchases)
    private val btRateApp: Button by findView(R.id.btRateApp)
    private val btContact: Button by findView(R.id.btContact)
    private val btClose: Button by findView(R.id.btClose)
    internal val viewLoading: View by findView(R.id.viewLoading)
    internal val errorView: ErrorView by findView(R.id.errorView)

    /**
     * Backing list shared with spinnerAdapter, so appending to it and calling notifyDataSetChanged
     * is enough to refresh the spinner.
     */
    private val languages: MutableList<Language> = mutableListOf()
    /**
     * Created lazily because it needs the fragment's context; each row shows the language's name
     * localized for that context rather than its raw code.
     */
    private val spinnerAdapter: SpinnerGenericAdapter<Language> by lazy {
        object : SpinnerGenericAdapter<Language>(context, languages) {
            override fun getDescription(item: Language): String {
                return item.descriptions.localizedName(context)
            }
        }.also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    /**
     * Time of the first click in the current burst on the version row, or 0 before any click.
     * Together with versionLabelClicksCount it detects the five-click gesture in onClick.
     */
    private var startMillis: Long = 0
    private var versionLabelClicksCount = 0

    private var viewTitle: String? = null
    private var logOutDialog: Dialog? = null
    /**
     * True until the spinner reports its first selection. That first event comes from setup (the
     * adapter filling or selectCurrentLanguage), not from the user, so it is swallowed to avoid
     * saving a language that was merely restored.
     */
    var isSpinnerFirstSelection = true

    private val oblazoTopicsManager: OblazoTopicsManager by lazy {
        DiContainer.oblazoTopicsManager
    }

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String = getString(R.string.Settings)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        tvVersion.text = Utils.getAppVersionName(context)
        languageSpinner.adapter = spinnerAdapter

        tvVersionLabel.text = getString(R.string.Version)
        btRateApp.text = getString(R.string.StoreReview)
        btContact.text = getString(R.string.ContactWithUs)
        tvLabelDataProtection.text = getString(R.string.DataProtection)
        btDataProtection.text = getString(R.string.See)
        tvLabelLegalWarning.text = getString(R.string.LegalWarning)
        btLegalWarning.text = getString(R.string.See)
        tvLabelNotificationSettings.text = getString(R.string.Notifications)
        btNotificationSettings.text = getString(R.string.Configure)

        // Guests get a "go to login" action on the close button; signed-in users get logout.
        // onClick checks the guest state again rather than relying on this label.
        val guestUser = AuthDataStore.isGuestUser(context)
        if (guestUser) {
            btClose.text = getString(R.string.GuestSettingsGoToLogin)
        } else {
            btClose.text = getString(R.string.Logout)
        }
        btSendPurchases.text = getString(R.string.PurchasesButton)

        clSettingsVersion.setOnClickListener(this)
        btContact.setOnClickListener(this)
        btRateApp.setOnClickListener(this)
        btDataProtection.setOnClickListener(this)
        btLegalWarning.setOnClickListener(this)
        btClose.setOnClickListener(this)
        btSendPurchases.setOnClickListener(this)
        btNotificationSettings.setOnClickListener(this)

        // The send-purchases button is enabled only when at least one pending purchase is stored;
        // an empty list leaves it disabled.
        val pendingPurchasesList = SettingsHandler.getPendingPurchases(context)
        btSendPurchases.isEnabled = pendingPurchasesList.isNotEmpty()

        languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val item = languageSpinner.getItemAtPosition(i)
                val newLanguage = item as? Language

                // Skips the first callback only. Every later selection, including one set by code,
                // goes through the comparison below.
                if (isSpinnerFirstSelection) {
                    isSpinnerFirstSelection = false
                    return
                }

                // A save happens only when the picked code differs from the current one: the
                // locally stored language for guests, the fan's preference for signed-in users.
                // Re-picking the current language does nothing. If fan is still null, the
                // comparison is against null, so any pick counts as a change.
                newLanguage?.let {
                    val guestUser = AuthDataStore.isGuestUser(context)
                    if (guestUser) {
                        if (it.languageCode != LanguageUtils.getLanguage(context)) {
                            saveNewLanguage(it)
                        }
                    } else {
                        if (newLanguage.languageCode != fan?.preference?.language) {
                            saveNewLanguage(it)
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * The order matters for signed-in users: loadFan calls loadLanguages only after the fan
     * arrives, so selectCurrentLanguage can use fan.preference.language.
     */
    override fun loadData() {
        if (AuthDataStore.isGuestUser(context)) {
            loadLanguages()
        } else {
            loadFan()
        }
    }


    override fun onDestroy() {
        // Dismisses any held logout dialog before the fragment is torn down.
        logOutDialog?.dismiss()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // The five-click gesture is counted from the first click in a window. Example: clicks at
        // 0, 500, 1000, 1500 and 2000 ms give a count of 5 and open the device info dialog. A
        // click at 3500 ms is more than THREE_SECONDS_MILLIS after the start, so it restarts the
        // count at 1. A sixth quick click makes the count 6, which does not reopen the dialog.
        if (v == clSettingsVersion) {
            val currentClickTime = System.currentTimeMillis()
            if (startMillis == 0L || (currentClickTime - startMillis > THREE_SECONDS_MILLIS)) {
                startMillis = currentClickTime
                versionLabelClicksCount = 1
            } else {
                versionLabelClicksCount++
            }
            if (versionLabelClicksCount == 5) {
                showDeviceInfoDialog()
            }
        } else if (v == btContact) {
            BITracker.trackBusinessNavigationAtOnce(
                "SendFeedbackEmail", "ApplicationSettings", null, null, null, null,
                "ExternalApp", "Mail", null, null
            )
            // Builds a plain-text block of device and app details, one "label: value" per line,
            // used as the body of the contact mail.
            var report: String = ""
            report += "Phone model : " + Utils.getDeviceModel()
            report += "\n"
            report += "Phone OS Version: " + Utils.getDeviceOS()
            report += "\n"
            report += "Locale: " + LanguageUtils.getCountry(context)
            report += "\n"
            report += "Language: " + LanguageUtils.getLanguage(context)
            report += "\n"
            report += "App Version Name: " + Utils.getAppVersionName(context)
            report += "\n"
            report += "App Version Code: " + Utils.getAppVersionCode(context)

            context.mailTo(
                AppConfigurationHandler.getInstance().realMadridContactEmail,
                report
            )
        } else if (v == btRateApp) {
            BITracker.trackBusinessNavigationAtOnce(
                "StoreReview", "ApplicationSettings", null, null, null, null,
                "ExternalApp", "Store", null, null
            )

            // Uses the AppGallery market scheme when the app came from AppGallery, or when it did
            // not come from Google Play and AppGallery is present on the device. Every other case
            // uses the Play market scheme.
            if (Utils.isAppInstalledViaAppGallery(context) || (!Utils.isAppInstalledViaGooglePlay(context) && Utils.isAppGalleryInstalled(context))){
                val url = "appmarket://details?id=" + context.packageName

                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                // If no app handles the market URI, ActivityNotFoundException is caught and the
                // store's web page is opened instead.
                try {
                    startActivity(intent)
                }catch (e:ActivityNotFoundException){
                    startActivity(Intent(Intent.ACTION_VIEW, "https://appgallery.cloud.huawei.com/marketshare/app/C102163903".toUri()))
                }

            }else{
                val url = "market://details?id=" + context.packageName

                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                try {
                    startActivity(intent)
                }catch (e:ActivityNotFoundException){
                    startActivity(Intent(Intent.ACTION_VIEW, ("https://play.google.com/store/apps/details?id=" + context.packageName).toUri()))
                }
            }
        } else if (v == btDataProtection) {
            // The URL comes from the app configuration for the current context. The same URL is
            // sent to tracking and opened in the browser.
            val dataProtectionUrl = AppConfigurationHandler.getInstance().getUrlDataProtection(context)
            BITracker.trackBusinessNavigationAtOnce(
                "DataProtection", "ApplicationSettings", null, null, null, null,
                "WebView", null, null, dataProtectionUrl
            )
            BrowserHandler.openBrowser(context, dataProtectionUrl)
        } else if (v == btLegalWarning) {
            val legalWarningUrl = AppConfigurationHandler.getInstance().getUrlLegalWarning(context)
            BITracker.trackBusinessNavigationAtOnce(
                "LegalWarning", "ApplicationSettings", null, null, null, null,
                "WebView", null, null, legalWarningUrl
            )
            BrowserHandler.openBrowser(context, legalWarningUrl)
        } else if (v == btClose) {
            // Guests are sent to the login flow without a prompt. Signed-in users must confirm in
            // a Yes/No dialog, and tracking and logout happen only on Yes.
            if (AuthDataStore.isGuestUser(context)) {
                goToGuestLogin()
            } else {
                val dialog = DecisionDialog.newInstance(getString(R.string.Logout), null, getString(R.string.Yes), getString(R.string.No))
                dialog.setListener(object : DecisionDialog.DecisionCallback {
                    override fun onOk() {
                        BITracker.trackBusinessNavigationAtOnce(
                            "CloseSession", "ApplicationSettings", null, null, null, null,
                            "System", null, null, null
                        )
                        Utils.logout(context)
                    }

                    override fun onCancel() {}
                })
                // Shown through DialogFragmentStateHandler rather than directly; the callbacks
                // above are attached before showing.
                DialogFragmentStateHandler.getInstance().showDialog(context, dialog)
            }
        } else if (v == btSendPurchases) {
            BITracker.trackBusinessNavigationAtOnce(
                "SendPurchaseHistory", "ApplicationSettings", null, null, null, null,
                "ExternalApp", "Mail", null, null
            )
            // Reads pending purchases again at click time, so the mail reflects the current stored
            // list rather than the one seen in initViews.
            PendingPurchasesHandler.sendPendingPurchasesInfoMail(
                context,
                SettingsHandler.getPendingPurchases(context)
            )
        }else if(v == btNotificationSettings){
            // Sets the tracking trigger before navigating, so the next screen's navigation is
            // attributed to this settings screen.
            BITracker.setTriggeredBy("Notifications", "ApplicationSettings", null, null, null, null)
            getNavigationHandler()?.navigate(AppDestinations.Destination.NOTIFICATION_SETTINGS)
        }
    }

    private fun goToGuestLogin() {
        // Delegates the whole guest-to-login transition to Utils.anonymousLogout, passing the host
        // activity.
        Utils.anonymousLogout(activity, null, false)
    }

    private fun loadFan() {
        // Refreshes the fan from the server. On success it stores the fan and chains into
        // loadLanguages; the request is registered with addCancelable below.
        val serviceRequest = FanDataHandler.refreshFan(context, object : ServiceResponseListener<Fan> {
            override fun onResponse(response: Fan) {
                val fanResponse = response as Fan
                fan = fanResponse
                loadLanguages()
            }

            override fun onError(e: DigitalPlatformClientException) {
                // A 401 or 403 starts a relogin whose deep link points back to the settings
                // destination. The error view is shown for every error, including these.
                if (e.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED || e.getCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                    val uri = DeepLinkingFactory.toUri(
                        DeepLinking(
                            AppDestinations.Destination.SETTINGS.destinationId,
                            null
                        )
                    )
                    Utils.relogin(context, uri, true)
                }
                viewLoading.gone()
                errorView.visible()
            }
        })

        addCancelable(serviceRequest)
    }

    /**
     * Precondition: language.languageCode has the form language-region with a '-' separator,
     * because the signed-in branch reads the second part of the split.
     */
    internal fun saveNewLanguage(language: Language) {
        val currentLanguage: String = requireContext().language
        val newLanguage = language.languageCode

        // The old language topic is unsubscribed first, and the new one is subscribed only in the
        // unsubscribe callback, so the device does not end up on both topics at once.
        oblazoTopicsManager.unSubscribeTopics(
            listOf(
                OblazoLanguage(UserLanguageTopic.getLanguageTopic(languageCode = currentLanguage))
            ),
            callback = {
                oblazoTopicsManager.subscribeTopics(
                    listOf(
                        OblazoLanguage(UserLanguageTopic.getLanguageTopic(languageCode = newLanguage))
                    )
                )
            }
        )

        // Guests only have a local setting: it is saved and the app restarts through
        // SplashActivity, with the extra marking that the restart came from the user.
        if (AuthDataStore.isGuestUser(context)) {
            LanguageUtils.setLanguage(context, newLanguage)
            SplashActivity.start(
                context,
                bundleOf("extra:from_user" to true)
            )
        } else {
            viewLoading.visible()

            // Normalizes the region to upper case for the account call. For example "es-es"
            // becomes "es-ES". The fan call further down still receives the original newLanguage.
            val userLanguage = newLanguage.split("-")
            val language = userLanguage[0]
            val regionCode = userLanguage[1].uppercase()
            val lanCode = "$language-$regionCode"

            // Two server updates run in sequence: the account language first, then, only once that
            // succeeds, the fan language. An error at either step hides the loader and shows the
            // error view without changing the local language.
            val updateCancelable =
                DigitalPlatformClient.getInstance()
                    .accountHandler
                    .updateLanguage(lanCode, true, object : ServiceResponseListener<Any> {
                        override fun onResponse(response: Any) {
                            val emptyResponse = response as EmptyResponse
                            val postPreferenceCancelable = DigitalPlatformClient.getInstance()
                                .fanHandler
                                .postFanLanguage(
                                    context.clientId, newLanguage,
                                    object : ServiceResponseListener<Any> {
                                        override fun onResponse(response: Any) {
                                            val emptyResponse = response as EmptyResponse
                                            // The local language is switched only after both
                                            // server updates succeed, and the change is tracked
                                            // with old and new codes.
                                            LanguageUtils.setLanguage(context, newLanguage)
                                            BITracker.trackBusinessNavigationAtOnce(
                                                "ChangeLanguage", "ApplicationSettings", null, null,
                                                currentLanguage, null, "System", null, null, newLanguage
                                            )
                                            // A null result from updateUserConfiguration is
                                            // treated as failure and shows the error view.
                                            // Otherwise the loading view is left as it is here.
                                            val checkupInterface =
                                                FanDataHandler.updateUserConfiguration(
                                                    context,
                                                    fan,
                                                    true
                                                )
                                            if (checkupInterface == null) {
                                                viewLoading.gone()
                                                errorView.visible()
                                            }
                                        }

                                        override fun onError(e: DigitalPlatformClientException) {
                                            viewLoading.gone()
                                            errorView.visible()
                                        }
                                    })
                            // The nested request is registered as soon as it starts, so it can be
                            // cancelled even though the outer one has already finished.
                            addCancelable(MdpCancelable(postPreferenceCancelable))
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            viewLoading.gone()
                            errorView.visible()
                        }
                    })
            addCancelable(MdpCancelable(updateCancelable))
        }
    }

    private fun loadLanguages() {
        // Requests the language list localized for the context's current language.
        val cancelable =
            DigitalPlatformClient.getInstance().languagesHandler.getLanguages(
                context.language,
                object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        // Results are appended to the shared list before the adapter is told to
                        // refresh; selectCurrentLanguage then runs against the updated list.
                        val languagesList = response as List<Language>
                        viewLoading.gone()
                        languages.addAll(languagesList)
                        spinnerAdapter.notifyDataSetChanged()
                        selectCurrentLanguage()
                    }

                    // On failure nothing is added and the spinner is refreshed and selected as
                    // usual; with no match, selectCurrentLanguage leaves the spinner as it is.
                    override fun onError(e: DigitalPlatformClientException) {
                        viewLoading.gone()
                        languages.addAll(listOf())
                        spinnerAdapter.notifyDataSetChanged()
                        selectCurrentLanguage()
                    }
                }
            )
        addCancelable(MdpCancelable(cancelable))
    }

    private fun selectCurrentLanguage() {
        // Guests match against the context language. Signed-in users match against the fan's
        // preference, falling back to the context language when fan or its preference is null.
        val position = if (AuthDataStore.isGuestUser(requireContext())) {
            languages.indexOfFirst {
                // Accepts an exact match or one that differs only in letter case, so "es-ES"
                // matches "es-es".
                it.languageCode == context.language ||
                    it.languageCode.lowercase(Locale.getDefault()) == context.language.lowercase(Locale.getDefault())
            }
        } else {
            val fanLanguage = fan?.preference?.language ?: context.language
            languages.indexOfFirst {
                it.languageCode == fanLanguage ||
                    it.languageCode.lowercase(Locale.getDefault()) == fanLanguage.lowercase(Locale.getDefault())
            }
        }

        // indexOfFirst returns -1 when nothing matches; in that case no selection is forced.
        if (position != -1) {
            languageSpinner.setSelection(position)
        }
    }

    private fun showDeviceInfoDialog() {
        // The dialog's OK callback does nothing; the dialog only displays device information.
        val dialog = DeviceInfoDialog.newInstance(object : DialogCallback {
            override fun onOk() {
            }
        })
        DialogFragmentStateHandler.getInstance().showDialog(activity, dialog)
    }

    override fun getLayout(): Int = R.layout.fragment_settings

    companion object {
        /**
         * Length of the click window for the version-row gesture, measured from the first click of
         * a burst.
         */
        private const val THREE_SECONDS_MILLIS = 3000L
    }
}
