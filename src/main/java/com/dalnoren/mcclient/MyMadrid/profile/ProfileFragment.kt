/*
 * Shows and edits the signed-in fan's profile, filling two profile views from a fan fetched by
 * FanDataHandler and from the account's external identities. The fan field is shared state:
 * loadData sets it, the save button, avatar handling and FanOwner read it, and saveFan sends it
 * through UpdateFanTask. actualNickname and actualFanLanguage keep earlier values so saveFan can
 * tell what changed. Photos come from ImageProvider and return through onActivityResult for
 * upload. Social logins report to onCompleted, which posts a new identity.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.authorization.CustomTabsManager
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.permissions.Permission
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionRationaleDialog
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler
import com.dalnoren.mcclient.MyMadrid.social.SocialException
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener
import com.dalnoren.mcclient.MyMadrid.social.SocialUser
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFanUpdated
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isNickNameUpdated
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPaidFan
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler
import com.dalnoren.mcclient.MyMadrid.utils.photohelper.ImageProvider
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * The same "UserProfile" string is used as fromView in every navigation event this fragment
 * tracks.
 */
@Trackable(name = "UserProfile")
class ProfileFragment : RealMadridFragment(), OverviewUserProfileView.ActionsListener,
    SocialLoginListener,
    FanOwner {
    /**
     * Null until refreshFan answers, and reset to null when it fails; save and the avatar-field
     * updates do nothing while it is null.
     */
    private var fan: Fan? = null
    private val overviewUserProfileView: OverviewUserProfileView by findView(R.id.basicUserProfileView)
    private val moreInfoFanProfileView: MoreInfoFanProfileView by findView(
        R.id.moreInfoFanProfileView
    )
    private val loadingView: View by findView(R.id.loadingView)
    private val btSave: Button by findView(R.id.btSave)
    private val btLogOut: Button by findView(R.id.btLogOut)
    private val permissionsHandler by lazy { PermissionsHandler() }
    /**
     * These lazy values use context!! or a cast to Activity, so the first access throws if the
     * fragment is not attached to an Activity at that moment.
     */
    private val updateFanTask by lazy { UpdateFanTask(context!!) }
    private val customTabsManager: CustomTabsManager by lazy { CustomTabsManager(context!!) }
    private val actionsListener: MoreInfoProfileViewActionsListener by lazy {
        MoreInfoProfileViewActionsListenerImpl(context, customTabsManager)
    }
    /**
     * The same instance must start the photo request and receive onActivityResult, so it is kept
     * for the fragment's lifetime.
     */
    private val imageProvider: ImageProvider by lazy { ImageProvider(context as Activity) }
    /**
     * Only loadData sets this, to the language of the loaded fan; saveFan compares against it to
     * decide whether the language changed.
     */
    private var actualFanLanguage: String? = null
    /**
     * Set on load and after a save that reports a nickname result; saveFan uses it to skip sending
     * an unchanged nickname.
     */
    private var actualNickname: String? = null
    private var viewTitle: String? = null

    /**
     * Always returns the Profile resource string; the value stored by setViewTitle is not read
     * here.
     */
    override fun getViewTitle(): String {
        return getString(R.string.Profile)
    }

    override fun setViewTitle(title: String?) {
        this.viewTitle = title
    }

    /**
     * moreInfoFanProfileView receives this fragment as its fanOwner, so it reads the current fan
     * through this getter instead of keeping its own copy.
     */
    override fun getFan(): Fan? {
        return this.fan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the observer also creates the lazy CustomTabsManager, so the fragment needs
        // a context by onCreate.
        lifecycle.addObserver(customTabsManager)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_profile
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        overviewUserProfileView.actionsListener = this
        btSave.text = getString(R.string.Save)
        btLogOut.text = getString(R.string.Logout)

        // Paid fans must confirm in a dialog before saving, and others save at once; with no
        // loaded fan nothing happens.
        btSave.setOnClickListener {
            if (fan != null && (fan!!).isPaidFan) {
                val dialog: DecisionDialog = DecisionDialog.newInstance(
                    getString(R.string.DataChangedMadridistaTitle),
                    getString(R.string.DataChangedMadridistaDescription),
                    getString(R.string.SaveMadridistaData), getString(R.string.CancelMadridistaData)
                )
                dialog.setListener(object : DecisionDialog.DecisionCallback {
                    override fun onOk() {
                        fan?.let {
                            this@ProfileFragment.saveFan(it)
                        }
                    }

                    override fun onCancel() { //no-op
                    }
                })
                DialogFragmentStateHandler.getInstance().showDialog(context, dialog)
            } else {
                fan?.let {
                    this@ProfileFragment.saveFan(it)
                }
            }
        }

        btLogOut.setOnClickListener { logout() }
    }

    /**
     * Starts two independent requests whose answers may arrive in either order; both are
     * registered through addCancelable.
     */
    override fun loadData() {
        this.addCancelable(
            FanDataHandler.refreshFan(context, object : ServiceResponseListener<Fan> {
                override fun onResponse(response: Fan) {
                    loadingView.gone()
                    this@ProfileFragment.fan = response
                    // The loaded language and alias become the baseline that saveFan compares
                    // against.
                    actualFanLanguage =
                        if (this@ProfileFragment.fan != null) this@ProfileFragment.fan!!.language else null
                    actualNickname = if (this@ProfileFragment.fan != null) {
                        this@ProfileFragment.fan!!.alias
                    } else {
                        null
                    }
                    // The more-info view is made visible and wired up only once a fan exists.
                    this@ProfileFragment.fan?.let { fan ->
                        moreInfoFanProfileView.visible()
                        moreInfoFanProfileView.fanOwner = this@ProfileFragment
                        moreInfoFanProfileView.actionsListener = actionsListener
                        overviewUserProfileView.update(fan)
                        moreInfoFanProfileView.update(fan)
                    }
                }

                // On failure the fan is cleared, so both baselines become null and the let block
                // below never runs; the views keep whatever they showed before.
                override fun onError(e: DigitalPlatformClientException) {
                    loadingView.gone()
                    this@ProfileFragment.fan = null
                    actualFanLanguage =
                        if (this@ProfileFragment.fan != null) this@ProfileFragment.fan!!.language else null
                    actualNickname = if (this@ProfileFragment.fan != null) {
                        this@ProfileFragment.fan!!.alias
                    } else {
                        null
                    }
                    this@ProfileFragment.fan?.let { fan ->
                        moreInfoFanProfileView.visible()
                        moreInfoFanProfileView.fanOwner = this@ProfileFragment
                        moreInfoFanProfileView.actionsListener = actionsListener
                        overviewUserProfileView.update(fan)
                        moreInfoFanProfileView.update(fan)
                    }
                }
            })
        )

        addCancelable(
            MdpCancelable(DigitalPlatformClient.getInstance().identityHandler.getExternalIdentities(
                object : ServiceResponseListener<List<ExternalIdentity>> {
                    // Fills the connected-identity state of the overview view; a failed request
                    // shows an empty list.
                    override fun onResponse(response: List<ExternalIdentity>) {
                        overviewUserProfileView.update(response)
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        overviewUserProfileView.update(listOf())
                    }
                }))
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a non-null bitmap from imageProvider is acted on; any other result is ignored.
        val bitmap: Bitmap? = imageProvider.onActivityResult(requestCode, resultCode, data)
        bitmap?.let { selectedImage ->
            UriUtils.getBitmapContentUri(context, selectedImage)?.let { uri ->
                fan?.avatarUrl = uri.toString()
                fan?.avatarThumbnailUrl = uri.toString()
                fan?.let { fan ->
                    overviewUserProfileView.update(fan)
                }
                FanDataHandler.updateUserConfiguration(context, fan, false)
            }
            // The upload starts even when no content URI could be made, and the loading view is
            // hidden whether the request succeeds or fails.
            loadingView.visible()
            MdpCancelable(
                DigitalPlatformClient.getInstance().fanHandler.putAvatar(
                    selectedImage,
                    object : ServiceResponseListener<EmptyResponse> {
                        override fun onResponse(response: EmptyResponse) {
                            loadingView.gone()
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            loadingView.gone()
                        }
                    })
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the more-info view's pending work and any update still running.
        moreInfoFanProfileView.cancel()
        updateFanTask.cancel()
    }

    override fun onTakePhotoFromCamera() {
        // The camera needs a runtime permission: if it is already granted the photo is requested
        // at once, otherwise only after every requested result is granted; a refusal shows a
        // rationale dialog instead.
        if (PermissionsHandler.isGranted(context, Permission.CAMERA.getId())) {
            imageProvider.getPhoto(0)
        } else {
            permissionsHandler.requestPermission(
                context as Activity,
                Permission.CAMERA.getId()
            ) { results ->
                if (PermissionsHandler.areAllResultsGranted(results)) {
                    imageProvider.getPhoto(0)
                } else {
                    DialogFragmentStateHandler.getInstance().showDialog(
                        context, PermissionRationaleDialog.newInstance(
                            context, context.getString(R.string.RequestPermission)
                        )
                    )
                }
            }
        }
    }

    override fun onPickPhotoFromGallery() {
        imageProvider.getPhoto(1)
    }

    /**
     * Each login starts a provider flow and passes this fragment as the listener, so every result
     * lands in onCompleted.
     */
    override fun onLoginWithTwitter() {
        SocialHandler.getInstance().twitter.login(context as Activity, this)
    }

    override fun onLoginWithFacebook() {
        SocialHandler.getInstance().facebook.loginWithReadPermissions(context as Activity, this)
    }

    override fun onLoginWithGoogle() {
        SocialHandler.getInstance().google.login(context, this)
    }

    override fun onLoginWithMicrosoft() {
        SocialHandler.getInstance().microsoft.login(context as Activity, this)
    }

    /**
     * A null user ends the call silently, and the exception is not shown.
     */
    override fun onCompleted(provider: Int, user: SocialUser?, exception: SocialException?) {
        if (user != null) {
            val identity = ExternalIdentity()
            identity.identityProvider = provider
            identity.identityId = user.id
            // A null or empty provider name is replaced by a placeholder alias.
            identity.identityAlias =
                if (user.name.isNullOrEmpty()) getString(R.string.EmptyIdentityAlias) else user.name
            // The token fields are filled only when the provider returned an auth token.
            user.authToken?.let {
                identity.identityUserToken = it.accessToken
                identity.identityTokenSecret = it.secretToken
                identity.identityAuthCode = it.identityAuthCode
            }
            ExternalIdentitiesHandler.postIdentity(identity)
            // The overview is marked connected right after posting, without waiting for the post
            // to finish.
            overviewUserProfileView.onConnectedWithIdentity(
                IdentityInfo.fromExternalIdentity(
                    identity
                )
            )
        }
    }

    /**
     * Validation errors go to the more-info view before anything else; any error stops the save
     * and shows a generic message instead.
     */
    fun saveFan(fan: Fan) {
        val errors = moreInfoFanProfileView.fanValidator.validateFan(fan)
        moreInfoFanProfileView.onValidationErrors(errors)
        if (errors.isEmpty()) {
            loadingView.visible()
            // The button stays disabled until the update callback runs, which blocks a second save
            // while one is in flight.
            btSave.isEnabled = false
            var nicknameToSave: String? = overviewUserProfileView.nickName
            // Sends null when there is no nickname or it matches the baseline: with "Pepe" loaded,
            // a field of "Pepe" sends null and "Juan" sends "Juan".
            nicknameToSave =
                if (nicknameToSave == null || actualNickname == nicknameToSave) {
                    null
                } else {
                    nicknameToSave
                }
            // An immutable copy is captured by the callback below so it can become the new
            // baseline.
            val finalNicknameToSave: String? = nicknameToSave

            updateFanTask.execute(UpdateFanModel(finalNicknameToSave, fan))
            { result ->
                loadingView.gone()
                btSave.isEnabled = true
                // A message built from the result is always shown, whether the update succeeded or
                // not.
                val errorMessage = UpdateFanMessageFactory(context).buildMessage(result)
                DialogFragmentStateHandler.getInstance()
                    .showDialog(context, InfoDialog.newInstance(errorMessage))
                // Any non-null answer, true or false, makes the sent nickname the new baseline and
                // is passed on to the overview.
                val isNicknameUpdated = isNickNameUpdated(result)
                if (isNicknameUpdated != null) {
                    actualNickname = finalNicknameToSave
                    overviewUserProfileView.onNickNameUpdated(isNicknameUpdated)
                }

                // Only a successful fan update applies the language and country locally and
                // refreshes the stored configuration.
                if (isFanUpdated(result)) {
                    BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                        triggeredBy = "SaveMoreInfo"
                        fromView = "UserProfile"
                    })
                    val chosenLang = fan.language
                    val country: String? = fan.country
                    LanguageUtils.setLanguage(context, chosenLang)
                    // With no country on the fan, the context's current country is kept.
                    LanguageUtils.setCountry(context, country ?: context.country)
                    // The baseline is not changed here: with "es" loaded, saving "en" counts as a
                    // change, and saving "en" again before a reload counts again.
                    val languageChangedEvent = chosenLang != actualFanLanguage
                    if (languageChangedEvent) {
                        BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                            triggeredBy = "ChangeLanguage"
                            fromView = "UserProfile"
                            fromSection = "MoreInfo"
                            fromParams = actualFanLanguage
                            toView = "System"
                            toParams = fan.language
                        })
                    }
                    // The flag tells the configuration update whether the language differs from
                    // the loaded one.
                    FanDataHandler.updateUserConfiguration(
                        context, fan, languageChangedEvent
                    )
                }
            }
        } else {
            DialogFragmentStateHandler.getInstance()
                .showDialog(context, InfoDialog.newInstance(getString(R.string.SaveFanErrorMessage)))
        }
    }

    /**
     * Logging out asks for confirmation first; on OK the navigation is tracked before Utils.logout
     * runs.
     */
    private fun logout() {
        val dialog: DecisionDialog = DecisionDialog.newInstance(
            getString(R.string.Logout), null, getString(R.string.Yes), getString(R.string.No)
        )
        dialog.setListener(object : DecisionDialog.DecisionCallback {
            override fun onOk() {
                BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                    triggeredBy = "CloseSession"
                    fromView = "UserProfile"
                    fromSubsection = "User"
                    toView = "System"
                })
                Utils.logout(this@ProfileFragment.context)
            }

            override fun onCancel() { //no-op
            }
        })
        DialogFragmentStateHandler.getInstance().showDialog(context, dialog)
    }
}
