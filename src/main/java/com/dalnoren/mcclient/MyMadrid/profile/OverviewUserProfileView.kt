/*
 * Renders the user block of a profile screen: an avatar, an editable nickname and four social
 * connect buttons. Every user action goes to an ActionsListener that the host assigns. The host
 * pushes data in through the two update methods. update(fan) fills the avatar and nickname and
 * keeps nickName in step with edits. update(externalIdentities) sends each provider either to
 * onConnectedWithIdentity, which restyles and disables its button, or to onIdentityNotConnected,
 * which wires the button to a login callback. Tapping the avatar or the change-photo button opens
 * a camera/gallery popup; the choice is tracked and then forwarded to the listener.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.EditProfilePhotoEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.reveal
import com.dalnoren.mcclient.MyMadrid.utils.extensions.tintDrawables
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.DecoratedFanImageView
import com.dalnoren.mcclient.MyMadrid.views.TextInputView
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * created in code or inflated from XML.
 */
class OverviewUserProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), FanUpdatable, ExternalIdentitiesUpdatable {

    companion object {
        /**
         * Item ids for the avatar source popup; avatarSourceMenuListener branches on these values.
         */
        private const val POP_UP_MENU_CAMERA_ID = 0
        private const val POP_UP_MENU_GALLERY_ID = 1
    }

    private val tvUserLabel : TextView by findView(R.id.tvUserLabel)
    private val imgUser : DecoratedFanImageView by findView(R.id.imgUser)
    private val btChangePhoto: Button by findView(R.id.btChangePhoto)

    private val tivNickname: TextInputView by findView(R.id.tivNickname)

    private val btConnectWithTwitter: Button by findView(R.id.btConnectWithTwitter)

    private val btConnectWithFacebook: Button by findView(R.id.btConnectWithFacebook)

    private val btConnectWithGoogle: Button by findView(R.id.btConnectWithGoogle)

    private val btConnectWithMicrosoft: Button by findView(R.id.btConnectWithMicrosoft)

    /**
     * While this is null, taps on photo menu items and on unconnected buttons reach no callback,
     * though the photo menu still sends its analytics.
     */
    var actionsListener: ActionsListener? = null

    /**
     * Readable from outside but written only here: first from the fan's alias in update(fan), then
     * from each text change.
     */
    var nickName : String? = null
        private set

    init {
        // Inflation must come first because every statement below reads views bound through
        // findView.
        View.inflate(context, R.layout.view_overview_user_profile, this)
        tvUserLabel.text = context.getString(R.string.User)
        tivNickname.label = context.getString(R.string.NickName)
        btChangePhoto.text = context.getString(R.string.UpdatePhoto)
        btConnectWithTwitter.text = context.getString(R.string.ConnectWithTwitter)
        btConnectWithFacebook.text = context.getString(R.string.ConnectWithFacebook)
        btConnectWithGoogle.text = context.getString(R.string.ConnectWithGoogle)
        btConnectWithMicrosoft.text = context.getString(R.string.ConnectWithMicrosoft)
        // Only the Twitter and Facebook icons are tinted here; the Google and Microsoft buttons
        // keep the drawables from the layout.
        btConnectWithTwitter.tintDrawables(context.color(R.color.twitterColor))
        btConnectWithFacebook.tintDrawables(context.color(R.color.facebookColor))

        // The avatar and the change-photo button open the same source selector.
        imgUser.setOnClickListener {
            showAvatarSourceSelector()
        }
        btChangePhoto.setOnClickListener {
            showAvatarSourceSelector()
        }

    }

    override fun update(fan: Fan) {
        nickName = fan.alias
        // The current time is passed as lastUpdate on every call.
        imgUser.loadImage(fan.avatarUrl, lastUpdate = System.currentTimeMillis())
        imgUser.setFanType(fan.getFanType())
        tivNickname.editableText = fan.alias
        // Each call assigns a new listener, so nickName follows the latest typed text. For
        // example, typing "Ana" over the alias "Bob" leaves nickName = "Ana".
        tivNickname.onTextChangeListener = {
            nickName = it
        }
    }

    // Identity providers: 0 = Facebook, 1 = Twitter, 2 = Google, 3 = Microsoft
    override fun update(externalIdentities: List<ExternalIdentity>) {
        // Only the first identity per provider is used, and later duplicates are ignored. An empty
        // list sends all four providers to onIdentityNotConnected.
        val twitter = externalIdentities.firstOrNull { it.identityProvider == 1 }
        val facebook = externalIdentities.firstOrNull { it.identityProvider == 0 }

        val google = externalIdentities.firstOrNull { it.identityProvider == 2 }

        val microsoft = externalIdentities.firstOrNull { it.identityProvider == 3 }

        if (twitter == null) {
            onIdentityNotConnected(1)
        } else {
            onConnectedWithIdentity(IdentityInfo.fromExternalIdentity(twitter))
        }

        if (facebook == null) {
            onIdentityNotConnected(0)
        } else {
            onConnectedWithIdentity(IdentityInfo.fromExternalIdentity(facebook))
        }

        if (google == null) {
            onIdentityNotConnected(2)
        } else {
            onConnectedWithIdentity(IdentityInfo.fromExternalIdentity(google))
        }

        if (microsoft == null) {
            onIdentityNotConnected(3)
        } else {
            onConnectedWithIdentity(IdentityInfo.fromExternalIdentity(microsoft))
        }

        // reveal the connect buttons
        post {
            btConnectWithTwitter.reveal()
        }
        // Twitter's reveal is posted to the next UI loop pass and Facebook's runs 150 ms later;
        // the Google and Microsoft buttons are not revealed here.
        postDelayed({
            btConnectWithFacebook.reveal()
        }, 150L)
    }

    /**
     * A false result shows the alias-unavailable error under the nickname field; true clears any
     * error shown before.
     */
    fun onNickNameUpdated(updated: Boolean) {
        tivNickname.error = if (updated) {
            null
        } else {
            context.getString(R.string.ErrorAliasNotAvailable)
        }
    }

    /**
     * Maps the provider code to its button and connected background. Any code outside 0–3 leaves
     * button null, so nothing on screen changes.
     */
    fun onConnectedWithIdentity(identityInfo: IdentityInfo) {
        var button: Button? = null
        var backGroundDrawable: Drawable? = null
        when (identityInfo.provider) {
            1 -> {
                button = btConnectWithTwitter
                backGroundDrawable = context.drawable(R.drawable.bg_twitter_button_connected)
            }
            0 -> {

                button = btConnectWithFacebook
                backGroundDrawable = context.drawable(R.drawable.bg_facebook_button_connected)
            }
            2 -> {
                button = btConnectWithGoogle
                backGroundDrawable = context.drawable(R.drawable.bg_google_button_connected)
            }
            3 -> {
                button = btConnectWithMicrosoft
                backGroundDrawable = context.drawable(R.drawable.bg_microsoft_button_connected)
            }
        }

        if (button != null) {
            // A disabled button does not fire its click listener, so a connected provider cannot
            // start another login from here.
            button.isEnabled = false
            button.background = backGroundDrawable
            button.tintDrawables(button.context.color(R.color.white))
            button.setTextColor(button.context.color(R.color.white))
            // A real username yields the ConnectedAs text, a space, then the name. For example,
            // username "ana" gives "<ConnectedAs> ana".
            if (!identityInfo.username.isNullOrEmpty() &&
                    identityInfo.username != button.context.getString(R.string.EmptyIdentityAlias)) {
                button.text = button.context.getString(R.string.ConnectedAs) + " " + identityInfo.username
            } else {
                button.text = button.context.getString(R.string.ConnectedToGoogle)
            }
        }
    }

    /**
     * Only attaches the login click listener for the provider; the enabled state, background and
     * text are left as they are. Codes outside 0–3 are ignored.
     */
    private fun onIdentityNotConnected(provider: Int) {
        when (provider) {
            1 -> {
                btConnectWithTwitter.setOnClickListener {
                    actionsListener?.onLoginWithTwitter()
                }
            }
            0 -> {
                btConnectWithFacebook.setOnClickListener {
                    actionsListener?.onLoginWithFacebook()
                }

            }
            2 -> {
                btConnectWithGoogle.setOnClickListener {
                    actionsListener?.onLoginWithGoogle()
                }
            }
            3 -> {
                btConnectWithMicrosoft.setOnClickListener {
                    actionsListener?.onLoginWithMicrosoft()
                }
            }
        }
    }

    private fun showAvatarSourceSelector() {
        // A new popup is built on every tap and anchored at the bottom of the avatar. Camera comes
        // first (order 0) and gallery second (order 1).
        val popupMenu = PopupMenu(context, imgUser, Gravity.BOTTOM)
        popupMenu.menu.add(0, POP_UP_MENU_CAMERA_ID, 0, context.getString(R.string.TakePhoto))
        popupMenu.menu.add(0, POP_UP_MENU_GALLERY_ID, 1, context.getString(R.string.PickFromGallery))
        popupMenu.setOnMenuItemClickListener(avatarSourceMenuListener)
        popupMenu.show()
    }

    /**
     * Declared after the init block, but read only when a popup is built on a tap, after
     * construction has finished. The photo-edit analytics event fires for any clicked item before
     * the branch. Returning true marks the click as handled.
     */
    private val avatarSourceMenuListener = PopupMenu.OnMenuItemClickListener {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(EditProfilePhotoEvent(context.language))
        when (it.itemId) {
            POP_UP_MENU_CAMERA_ID -> {
                BITracker.trackBusinessNavigationAtOnceSimple("ChangeAvatarFromCamera", "UserProfile")
                actionsListener?.onTakePhotoFromCamera()
            }
            POP_UP_MENU_GALLERY_ID -> {
                BITracker.trackBusinessNavigationAtOnceSimple("ChangeAvatarFromGallery", "UserProfile")
                actionsListener?.onPickPhotoFromGallery()
            }
        }
        true
    }

    /**
     * Implemented by the host. Each method stands for one tap the view cannot finish itself:
     * choosing a photo source, or logging in with a provider that is not yet connected.
     */
    interface ActionsListener {
        fun onTakePhotoFromCamera()
        fun onPickPhotoFromGallery()
        fun onLoginWithTwitter()
        fun onLoginWithFacebook()
        fun onLoginWithGoogle()
        fun onLoginWithMicrosoft()

    }


}
