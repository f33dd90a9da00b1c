package com.dalnoren.mcclient.MyMadrid.gamification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.EditProfileAvatarEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.EditProfileCardEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.EditProfileEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.EditProfilePhotoEvent
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistaCardImageProviderTask
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.partners.MembersAccessDialog
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.noOpListener
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.DecoratedFanImageView
import com.dalnoren.mcclient.MyMadrid.views.PlaceholderView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.Option
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.fan.ProfileAvatar
import com.microsoft.mdp.sdk.model.members.MemberCardInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class GamificationAccountPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PlaceholderView(context, attrs, defStyleAttr) {

    private val imgUser by findView<DecoratedFanImageView>(R.id.imgUser)
    private val imgUserAvatar by findView<ImageView>(R.id.imgUserAvatar)
    private val tvUserName by findView<TextView>(R.id.tvUserName)
    private val btEditProfile by findView<Button>(R.id.btEditProfile)
    private val btEditAvatar by findView<Button>(R.id.btEditAvatar)
    private val tvUserCard by findView<TextView>(R.id.tvUserCard)
    private val imgUserCard by findView<ImageView>(R.id.imgUserCard)
    private val tvAvatarSoon by findView<TextView>(R.id.tvAvatarSoon)

    private var fan: Fan? = null

    private var shouldDelayAvatarRefresh = false
    private var currentAvatarPictureUrl: String? = null
    private var refreshAvatarRequest: Cancelable? = null

    var actionsClickListener: ActionsClickListener? = null

    /**
     * The photo event is tracked for any item click. Unknown ids still return true, so every click
     * counts as handled.
     */
    private val avatarSourceMenuListener = PopupMenu.OnMenuItemClickListener {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfilePhotoEvent(context.language))
        return@OnMenuItemClickListener when (it.itemId) {
            POP_UP_MENU_CAMERA_ID -> {
                BITracker.trackBusinessNavigationAtOnceSimple("ChangeAvatarFromCamera", "PersonalArea")
                // When no listener is set, the choice is only tracked and nothing else happens.
                actionsClickListener?.onTakePhotoFromCamera()
                true
            }
            POP_UP_MENU_GALLERY_ID -> {
                BITracker.trackBusinessNavigationAtOnceSimple("ChangeAvatarFromGallery", "PersonalArea")
                actionsClickListener?.onPickPhotoFromGallery()
                true
            }
            else -> true
        }
    }

    /**
     * The task is created lazily, only when the paid-fan branch first runs.
     */
    private val madridistaCardImageProviderTask by lazy {
        MadridistaCardImageProviderTask()
    }

    init {
        inflate(context, R.layout.view_gamification_account, this)

        btEditProfile.text = context.getString(R.string.EditProfileUpper)
        btEditAvatar.text = context.getString(R.string.EditAvatarUpper)
        tvAvatarSoon.text = context.getString(R.string.SOON)

        btEditAvatar.setOnClickListener(this::onEditAvatarClicked)

        btEditProfile.setOnClickListener(this::onEditProfileClicked)

        imgUser.setOnClickListener(this::onChangePhotoClicked)

        // The edit-avatar button and the "soon" label are shown for opposite values of
        // virtualTourEnabled, so only one is visible.
        btEditAvatar.toggleVisibility(AppConfigurationHandler.getInstance().virtualTourEnabled, false)
        tvAvatarSoon.toggleVisibility(!AppConfigurationHandler.getInstance().virtualTourEnabled)
    }

    override fun onResume(owner: LifecycleOwner) {
        // This arms the single delayed avatar retry in refreshAvatar for this resume.
        shouldDelayAvatarRefresh = true
        FanDataHandler.getFan(context, object : ServiceResponseListener<Fan> {
            override fun onResponse(response: Fan) {
                val responseFan = response as Fan
                fan = responseFan
                tvUserName.text = "${responseFan.name ?: emptyString()} ${responseFan.surname ?: emptyString()}"
                // The lastUpdate value is the current time, so it differs on every resume.
                imgUser.loadImage(responseFan.avatarUrl, lastUpdate = System.currentTimeMillis())
                imgUser.setFanType(responseFan.fanType)
                // The branches are checked in order: paid fan (only when Madridistas is enabled),
                // then member, then the generic card. The flags are nullable, so null counts as
                // false.
                if (AppConfigurationHandler.getInstance().isMadridistasEnabled &&
                        responseFan.isActivePaidFan == true) {
                    // The label is cleared while a card image is shown. The generic branch below
                    // sets it again.
                    tvUserCard.text = null
                    madridistaCardImageProviderTask.execute { cardImageUrl ->
                        imgUserCard.loadImage(cardImageUrl, R.drawable.madridista_card)
                    }

                    imgUserCard.setOnClickListener {
                        onPaidFanCardClicked(responseFan)
                    }
                } else if (responseFan.isActiveMember == true) {
                    tvUserCard.text = null
                    imgUserCard.loadImage(AppConfigurationHandler.getInstance().memberCardImage, R.drawable.member_card)
                    imgUserCard.setOnClickListener {
                        onMemberCardClicked()
                    }
                } else {
                    tvUserCard.text = context.getString(R.string.MemberOrMadridistaCard)
                    imgUserCard.setImageResource(R.drawable.img_user_card_off)
                    imgUserCard.setOnClickListener {
                        onFanCardClicked()
                    }
                }
            }

            // A failed fetch leaves the previously shown name, photo and card untouched.
            override fun onError(e: DigitalPlatformClientException) {
            }
        }).apply {
            // The fetch is registered through addCancelable rather than stored in a field, unlike
            // refreshAvatarRequest.
            addCancelable(this)
        }

        refreshAvatar()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This cancels only the avatar request, not a retry already posted with postDelayed.
        refreshAvatarRequest?.cancel()
    }

    /**
     * Call this method to notify the view about the new user photo
     */
    fun onPhotoChanged(newPhoto: Bitmap) {
        // When no content URI can be made for the bitmap, the local fan data and image are left as
        // they are. The upload below still runs.
        UriUtils.getBitmapContentUri(context, newPhoto)?.let {
            // Both avatar URLs point at the local bitmap, so the new photo shows before the server
            // has it.
            fan?.avatarUrl = it.toString()
            fan?.avatarThumbnailUrl = it.toString()
            imgUser.loadImage(fan?.avatarUrl, R.drawable.my_profile_menu_icon)

            FanDataHandler.updateUserConfiguration(context, fan, false)
        }

        // The upload result is ignored through a no-op listener.
        MdpCancelable(DigitalPlatformClient.getInstance().fanHandler.putAvatar(newPhoto, noOpListener<Any>()))
    }

    private fun onChangePhotoClicked(v: View) {
        showAvatarSourceSelector()
    }

    private fun onEditProfileClicked(v: View) {
        BITracker.setTriggeredBy("EditProfile")
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfileEvent(context.language))
        val navigationHandler: NavigationHandler? = context.findNavigationHandler()
        navigationHandler?.navigate(AppDestinations.Destination.PROFILE)
    }

    private fun onEditAvatarClicked(v: View) {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfileAvatarEvent(context.language))
        // Every "{IDUSER}" in the configured URL is replaced with the signed-in user's id.
        val url: String = AppConfigurationHandler.getInstance().urlEditAvatar.replace("{IDUSER}", AuthDataStore.getUserId(context))
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager = context.packageManager
        val activityList = packageManager.queryIntentActivities(intent, 0)

        // When no installed activity can handle the URL, the store URL for the virtual tour opens
        // in the browser instead.
        if (activityList.isNotEmpty()) {
            BITracker.trackBusinessNavigationAtOnce(
                insightsNavigationTransaction {
                    setTriggeredBy("EditAvatar")
                    setFromView("PersonalArea")
                    setToView("ExternalApp")
                    setToParams(url)
                }
            )
            context.startActivity(intent)
        } else {
            BITracker.trackBusinessNavigationAtOnce(
                insightsNavigationTransaction {
                    setTriggeredBy("EditAvatar")
                    setFromView("PersonalArea")
                    setToView("ExternalApp")
                    setToParams(AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context))
                }
            )
            BrowserHandler.openBrowser(context, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context), null, 2)
        }
    }

    internal fun refreshAvatar() {
        // Any earlier avatar request is cancelled first, so only the newest response updates
        // imgUserAvatar.
        refreshAvatarRequest?.cancel()
        if (AppConfigurationHandler.getInstance().virtualTourEnabled) {
            // When the virtual tour is disabled, no request is made and imgUserAvatar keeps its
            // current content.
            refreshAvatarRequest = MdpCancelable(DigitalPlatformClient.getInstance().fanHandler.getProfileAvatar(object : ServiceResponseListener<Any> {
                override fun onResponse(response: Any) {
                    val any = response as Option<ProfileAvatar>
                    val avatar = any.invoke()
                    avatar?.let {
                        // Only a changed picture URL is remembered. An unchanged URL schedules one
                        // more fetch after AVATAR_REFRESH_DELAY, and only while
                        // shouldDelayAvatarRefresh is still set. The flag is cleared first, so
                        // each resume retries at most once. The first response has a null local
                        // URL to compare against, so it never retries.
                        if (currentAvatarPictureUrl != it.pictureUrl) {
                            currentAvatarPictureUrl = it.pictureUrl
                        } else {
                            // Avatar is the same as the local one, wait a bit before trying again
                            if (shouldDelayAvatarRefresh) {
                                shouldDelayAvatarRefresh = false
                                postDelayed({ refreshAvatar() }, AVATAR_REFRESH_DELAY)
                            }
                        }
                        // The picture is loaded on every response, whether or not the URL changed.
                        imgUserAvatar.loadImage(it.pictureUrl, R.drawable.avatar_default)
                    }
                }

                // A failed request leaves the current avatar in place and schedules no retry.
                override fun onError(e: DigitalPlatformClientException) {
                }
            }))
        }
    }

    internal fun onMemberCardClicked() {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfileCardEvent(context.language))
        // With a stored partner PIN, the PIN dialog is skipped. Cancelling the dialog navigates
        // nowhere.
        if (FanDataHandler.fanPartnerPIN != null) {
            BITracker.setTriggeredBy("Member")
            val navigationHandler: NavigationHandler? = context.findNavigationHandler()
            navigationHandler?.navigate(AppDestinations.Destination.PARTNERS_HOME)
        }
        else {
            val fragment = MembersAccessDialog()
            fragment.setListener(object : MembersAccessDialog.EnterPinListener {
                override fun onAccessed(memberCardInfo: MemberCardInfo?) {
                    BITracker.setTriggeredBy("Member")
                    val navigationHandler: NavigationHandler? = context.findNavigationHandler()
                    navigationHandler?.navigate(AppDestinations.Destination.PARTNERS_HOME)
                }

                override fun onCancel() {
                }
            })
            // This cast requires the view to be hosted in a FragmentActivity, or a
            // ClassCastException is thrown.
            DialogFragmentStateHandler.getInstance().showDialog(context as FragmentActivity, fragment)
        }
    }

    internal fun onPaidFanCardClicked(responseFan: Fan) {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfileCardEvent(context.language))
        BITracker.setTrigger(
            insightsTrigger {
                setTriggeredBy("OpenMadridistas")
                setFromParams(responseFan.fanNumber)
            }
        )
        val navigationHandler: NavigationHandler? = context.findNavigationHandler()
        navigationHandler?.navigate(AppDestinations.Destination.MADRIDISTAS_HOME)
    }

    internal fun onFanCardClicked() {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfileCardEvent(context.language))
        BITracker.setTriggeredBy(
            if (AppConfigurationHandler.getInstance().isMadridistasEnabled) "AddMadridistaOrMember"
            else "LinkingMember"
        )
        val navigationHandler: NavigationHandler? = context.findNavigationHandler()
        // With Madridistas enabled, the user picks a partner type. Otherwise the user goes
        // straight to the partners login.
        navigationHandler?.navigate(
            if (AppConfigurationHandler.getInstance().isMadridistasEnabled) AppDestinations.Destination.SELECT_PARTNER
            else AppDestinations.Destination.PARTNERS_LOGIN
        )
    }

    private fun showAvatarSourceSelector() {
        PopupMenu(context, imgUser, Gravity.BOTTOM).apply {
            menu.add(Menu.NONE, POP_UP_MENU_CAMERA_ID, Menu.NONE, context.getString(R.string.TakePhoto))
            // The gallery item gets order 1, and the camera item gets Menu.NONE, which is 0, so
            // the camera entry is listed first.
            menu.add(Menu.NONE, POP_UP_MENU_GALLERY_ID, 1, context.getString(R.string.PickFromGallery))
            setOnMenuItemClickListener(avatarSourceMenuListener)
            show()
        }
    }

    /**
     * The view only reports which photo source was chosen. The host performs the capture or pick.
     */
    interface ActionsClickListener {
        fun onTakePhotoFromCamera()
        fun onPickPhotoFromGallery()
    }

    companion object {
        /**
         * The value is in milliseconds, so 3000L waits 3 seconds before the second avatar fetch.
         */
        private const val AVATAR_REFRESH_DELAY = 3000L

        private const val POP_UP_MENU_CAMERA_ID = 0
        private const val POP_UP_MENU_GALLERY_ID = 1
    }
}
