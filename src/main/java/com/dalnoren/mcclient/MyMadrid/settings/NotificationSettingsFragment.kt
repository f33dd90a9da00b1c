/*
 * Shows and edits push-notification preferences: a global switch, a football-match section switch,
 * a women's-football-match section switch, and one switch per server tag, built at runtime into
 * three lists. For signed-in users, loadData fetches the platform's enabled tags and then the
 * fan's subscribed tag ids. These go into notificationTags and userTagsIds, which every listener
 * later reads and changes. Flipping a tag switch updates userTagsIds, resyncs its section switch
 * and posts or deletes the subscription, while a section switch flips the tag switches in its list
 * that differ from it. The global switch sends the enabled flag, FCM token and device type to the
 * platform and stores the choice locally; guests instead get a login dialog.
 */
package com.dalnoren.mcclient.MyMadrid.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.anonymous.AnonymousLoginRequestDialog
import com.dalnoren.mcclient.MyMadrid.anonymous.DialogCallback
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.fcm.FcmTokenRegistrationTask
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.noOpListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.runSilent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.apps.AppUpdatable
import com.microsoft.mdp.sdk.model.apps.DeviceType
import com.microsoft.mdp.sdk.model.tag.TagInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * Settings screen whose tag switches are created from server data, so most state lives in the two
 * fields below rather than in the layout.
 */
@Trackable(name = "ApplicationNotificationSettings")
class NotificationSettingsFragment : RealMadridFragment() {

    private var viewTitle: String? = null

    // VIEWS
    private val switchNotifications: SwitchCompat by findView(R.id.settingsNotification)
    private val tvGuestNotificationsRationale: TextView by findView(R.id.tvGuestNotificationsRationale)
    private val clSettingsGeneralNotification: ConstraintLayout by findView(R.id.clSettingsGeneralNotification)
    private val llGeneralNotificationTagsList: LinearLayout by findView(R.id.llSettingsGeneralNotificationList)
    private val clSettingsFootballMatchNotification: ConstraintLayout by findView(R.id.clSettingsFootballMatchNotification)
    private val switchFootballMatchNotifications: SwitchCompat by findView(R.id.settingsFootballMatchNotification)
    private val llFootballMatchNotificationTagsList: LinearLayout by findView(R.id.llSettingsFootballMatchNotificationList)
    private val clSettingsWomenFootballMatchNotification: ConstraintLayout by findView(R.id.clSettingsWomenFootballMatchNotification)
    private val switchWomenFootballMatchNotifications: SwitchCompat by findView(R.id.settingsWomenFootballMatchNotification)
    private val llWomenFootballMatchNotificationTagsList: LinearLayout by findView(R.id.llSettingsWomenFootballMatchNotificationList)
    private val viewLoading: View by findView(R.id.viewLoading)
    private val errorView: ErrorView by findView(R.id.errorView)

    /**
     * Enabled tags from the platform, in server order; stays empty when the first request fails,
     * so only the fan's ids are kept.
     */
    private var notificationTags: List<TagInfo> = emptyList()
    /**
     * Ids of the tags the fan is subscribed to, kept as a set so adding an id twice has no effect;
     * changed locally before each server call is made.
     */
    private var userTagsIds: MutableSet<String> = mutableSetOf()

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String = getString(R.string.NotificationSettings)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        switchNotifications.text = getString(R.string.Notifications)
        switchFootballMatchNotifications.text = getString(R.string.FootballMatchNotifications)
        switchWomenFootballMatchNotifications.text =
            getString(R.string.WomenFootballMatchNotifications)
        tvGuestNotificationsRationale.text =
            getString(R.string.ConfigurationNotificationDescriptionGuests)
        // Guests see the rationale text, and their global switch keeps its layout default because
        // no stored preference is restored for them.
        tvGuestNotificationsRationale.toggleVisibility(AuthDataStore.isGuestUser(requireContext()))
        if (!AuthDataStore.isGuestUser(context)) {
            switchNotifications.isChecked = SettingsHandler.getNotificationsEnabled(context)
        }
        // Listeners are attached only after the stored state is restored above, so restoring it
        // doesn't send an update to the platform.
        switchNotifications.setOnCheckedChangeListener(globalNotificationsCheckListener)
        switchFootballMatchNotifications.setOnCheckedChangeListener(sectionNotificationsCheckListener)
        switchWomenFootballMatchNotifications.setOnCheckedChangeListener(
            sectionNotificationsCheckListener
        )
        // Each section is shown only while notifications are on, and the two match sections also
        // need Google Play Services.
        clSettingsGeneralNotification.toggleVisibility(switchNotifications.isChecked)
        clSettingsFootballMatchNotification.toggleVisibility(
            switchNotifications.isChecked && Utils.isGooglePlayServicesAvailable(requireContext())
        )
        clSettingsWomenFootballMatchNotification.toggleVisibility(
            switchNotifications.isChecked && Utils.isGooglePlayServicesAvailable(requireContext())
        )

        switchNotifications.typeface = FontProvider.fontForStyle(context, Typeface.BOLD)
        switchFootballMatchNotifications.typeface =
            FontProvider.fontForStyle(context, Typeface.BOLD)
        switchWomenFootballMatchNotifications.typeface =
            FontProvider.fontForStyle(context, Typeface.BOLD)
    }

    override fun getLayout(): Int = R.layout.fragment_notification_settings

    override fun loadData() {
        // Guests never load tags, so their tag lists stay empty and the loading view isn't hidden
        // here.
        if (!AuthDataStore.isGuestUser(context)) {
            loadNotificationTags()
        }
    }

    /**
     * Two chained requests: available tags first, then the fan's tags. The list is built only
     * after both answer, so each switch can start in its right checked state.
     */
    private fun loadNotificationTags() {
        addCancelable(
            MdpCancelable(DigitalPlatformClient.getInstance().tagsHandler.getTagsAvailableByPlatform(
                context.language,
                object : ServiceResponseListener<Any> {
                    @Suppress("UNCHECKED_CAST")
                    override fun onResponse(response: Any) {
                        val tags = response as List<TagInfo>
                        // Disabled tags are dropped, so they never get a switch.
                        notificationTags = tags.filter { it.isEnabled }
                        addCancelable(
                            MdpCancelable(DigitalPlatformClient.getInstance().tagsHandler.getFanTags(object :
                                ServiceResponseListener<Any> {
                                override fun onResponse(response: Any) {
                                    val userTagsIds = response as List<String>
                                    // The shared set is replaced in place rather than reassigned,
                                    // so the set that listeners read stays the same object.
                                    this@NotificationSettingsFragment.userTagsIds.clear()
                                    this@NotificationSettingsFragment.userTagsIds.addAll(userTagsIds)
                                    buildNotificationTagsList()
                                    viewLoading.gone()
                                }

                                // Only a failure of this second request shows the error view.
                                override fun onError(e: DigitalPlatformClientException) {
                                    viewLoading.gone()
                                    errorView.visible()
                                }
                            }))
                        )
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        // A failed tag catalogue still leads to loading the fan's tags, so the
                        // screen hides the loading view instead of hanging; with no tags, the
                        // build adds no switches.
                        notificationTags = emptyList()
                        addCancelable(
                            MdpCancelable(DigitalPlatformClient.getInstance().tagsHandler.getFanTags(object :
                                ServiceResponseListener<Any> {
                                @Suppress("UNCHECKED_CAST")
                                override fun onResponse(response: Any) {
                                    val userTagsIds = response as List<String>
                                    this@NotificationSettingsFragment.userTagsIds.clear()
                                    this@NotificationSettingsFragment.userTagsIds.addAll(userTagsIds)
                                    buildNotificationTagsList()
                                    viewLoading.gone()
                                }

                                override fun onError(e: DigitalPlatformClientException) {
                                    viewLoading.gone()
                                    errorView.visible()
                                }
                            }))
                        )
                    }
                }
            ))
        )
    }

    private val globalNotificationsCheckListener =
        object : CompoundButton.OnCheckedChangeListener {
            // For guests the switch is forced back off and the login dialog opens. As with the
            // section switches below, the reset runs silently so this listener isn't entered
            // again.
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if (AuthDataStore.isGuestUser(context)) {
                    switchNotifications.runSilent(this) { isChecked = false }
                    showGuestDialog()
                } else {
                    updateNotificationStatus(checked)
                }
            }
        }

    /**
     * Applies the global toggle: local device state, section visibility, a tracking event, then a
     * putApp call that reports the new push state for this device id.
     */
    private fun updateNotificationStatus(checked: Boolean) {
        // If the user enabled the notifications, enable the Oblazo device only when subscribed to the General tag
        if (checked) {
            // Turning on enables the device only if the fan already has the General tag, compared
            // ignoring case. Turning off always disables it.
            if (userTagsIds.any { it.equals("General", ignoreCase = true) }) {
                Utils.enableOblazoDevice(requireContext())
            }
        } else {
            Utils.disableOblazoDevice(requireContext())
        }
        // The general tag list and its container are both toggled, so turning the global switch
        // back on shows the list again.
        llGeneralNotificationTagsList.toggleVisibility(checked)
        clSettingsGeneralNotification.toggleVisibility(checked)
        clSettingsFootballMatchNotification.toggleVisibility(checked && Utils.isGooglePlayServicesAvailable(requireContext()))
        clSettingsWomenFootballMatchNotification.toggleVisibility(checked && Utils.isGooglePlayServicesAvailable(requireContext()))

        // Sends "Global_On" or "Global_Off" under the ApplicationSettings section.
        BITracker.trackBusinessNavigationAtOnce(
            "Notifications",
            "ApplicationSettings",
            null,
            null,
            "Global_${if (checked) "On" else "Off"}",
            null,
            null,
            null,
            null,
            null
        )

        // Register the app in MDP
        val deviceOS: String = Utils.getDeviceOS()
        val app = AppUpdatable()
        // The push handler is the current FCM token, and the type depends on whether the device is
        // a tablet.
        app.enaBlePushNotifications = checked
        app.pushNotificationHandler = FcmTokenRegistrationTask.getCurrentToken()
        app.type = if (context.isTablet) DeviceType.TABLET else DeviceType.PHONE
        app.platformVersion = deviceOS

        addCancelable(
            MdpCancelable(
            DigitalPlatformClient.getInstance().fanHandler.putApp(
                SettingsHandler.getDeviceId(context),
                app,
                object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        val emptyResponse = response as EmptyResponse
                        // The choice is saved locally on both success and error, so the stored
                        // preference always follows the switch and not the server result.
                        SettingsHandler.setNotificationsEnabled(context, checked)
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        SettingsHandler.setNotificationsEnabled(context, checked)
                    }
                }
            )
        ))
    }

    /**
     * Creates one styled SwitchCompat per tag in notificationTags and routes each into the
     * women's, football or general list by tag prefix; the section switches are set first from
     * userTagsIds.
     */
    internal fun buildNotificationTagsList() {
        // One LayoutParams instance is shared by every tag switch: 50dp tall with 20dp start and
        // 16dp end margins.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dip(SWITCH_NOTIFICATION_TAG_HEIGHT)
        )

        params.setMargins(
            dip(SWITCH_NOTIFICATION_TAG_START_MARGIN),
            0,
            dip(SWITCH_NOTIFICATION_TAG_END_MARGIN),
            0
        )

        // Check if the user has a women football match tag
        val hasWomenFootballMatchTag =
            notificationTags.indexOfFirst { isWomenFootballMatchTag(it.tag) && userTagsIds.contains(it.tag) }
        // indexOfFirst returning -1 means no subscribed women's match tag exists. Any single
        // subscribed one turns the section switch on.
        switchWomenFootballMatchNotifications.isChecked = hasWomenFootballMatchTag != -1

        // Check if the user has a football match tag
        val hasFootballMatchTag =
            notificationTags.indexOfFirst { isFootballMatchTag(it.tag) && userTagsIds.contains(it.tag) }
        // These section switches are set with their listener attached. On a first build the lists
        // are still empty, so the section listener finds no switches to change.
        switchFootballMatchNotifications.isChecked = hasFootballMatchTag != -1

        // Build the notification tags list
        notificationTags.forEach { info: TagInfo ->
            val compoundButton = SwitchCompat(context)
            compoundButton.text = info.name.localizedName(compoundButton.context)
            compoundButton.typeface =
                FontProvider.fontForStyle(compoundButton.context)
            compoundButton.setTrackResource(R.drawable.selector_track_switch)
            compoundButton.setThumbResource(R.drawable.white_circle)
            compoundButton.setTextColor(compoundButton.context.color(R.color.text_color))
            compoundButton.isChecked = userTagsIds.contains(info.tag)
            compoundButton.layoutParams = params
            // The tag id is stored as the view tag because sectionNotificationsCheckListener reads
            // it back from each child with a String cast.
            compoundButton.contentDescription = info.tag
            compoundButton.setTag(info.tag)
            // The set is updated first, because the section state recomputed just below depends on
            // it.
            compoundButton.setOnCheckedChangeListener { view, checked ->
                if (checked) {
                    userTagsIds.add(info.tag)
                } else {
                    // Removes the id by equality; removing an id that is already absent has no
                    // effect.
                    userTagsIds.removeIf { element -> element == info.tag }
                }

                // Update women football match switch
                if (isWomenFootballMatchTag(info.tag)) {
                    val hasWomenFootballMatchTag =
                        notificationTags.indexOfFirst { isWomenFootballMatchTag(it.tag) && userTagsIds.contains(it.tag) }
                    // The section switch is updated without firing sectionNotificationsCheckListener,
                    // so the other women's match switches keep their state.
                    switchWomenFootballMatchNotifications.runSilent(sectionNotificationsCheckListener) {
                        isChecked = hasWomenFootballMatchTag != -1
                    }
                } else if (isFootballMatchTag(info.tag)) {
                    // Update football match switch
                    val hasFootballMatchTag =
                        notificationTags.indexOfFirst { isFootballMatchTag(it.tag) && userTagsIds.contains(it.tag) }
                    // As above, the football match section switch is updated silently.
                    switchFootballMatchNotifications.runSilent(sectionNotificationsCheckListener) {
                        isChecked = hasFootballMatchTag != -1
                    }
                }
                // The server call and tracking run after the local state and section switch are
                // updated.
                updateTagStatus(info.tag, checked)
            }

            // Add the tag to the corresponding list
            if (info.tag.startsWith(PREFIX_WOMEN_FOOTBALL_MACTH_NOTIFICATION)) {
                llWomenFootballMatchNotificationTagsList.addView(compoundButton)
            } else if (info.tag.startsWith(PREFIX_FOOTBALL_MACTH_NOTIFICATION)) {
                llFootballMatchNotificationTagsList.addView(compoundButton)
            } else {
                llGeneralNotificationTagsList.addView(compoundButton)
            }
        }
    }

    /**
     * When a section switch flips, only the tag switches in its list whose state differs are
     * collected. For example, turning the football section on with A on and B off collects only B,
     * so A isn't posted again.
     */
    @Suppress("UNCHECKED_CAST")
    private val sectionNotificationsCheckListener =
        CompoundButton.OnCheckedChangeListener { view, isChecked ->
            val tagsSwitchList = mutableListOf<SwitchCompat>()

            // Check if is women football match switch
            if (view?.id == switchWomenFootballMatchNotifications.id) {
                // Get all the switch women football match
                tagsSwitchList.addAll(
                    llWomenFootballMatchNotificationTagsList.children.filterNotNull()
                        .filter {
                            // Each child's view tag is cast to String before the type check, so
                            // the list children must carry String tags, as
                            // buildNotificationTagsList sets.
                            isWomenFootballMatchTag(it.tag as String) && it is SwitchCompat && it.isChecked != isChecked
                        } as List<SwitchCompat>)
            } else if (view?.id == switchFootballMatchNotifications.id) {
                // Get all the switch tags football match
                tagsSwitchList.addAll(
                    llFootballMatchNotificationTagsList.children.filterNotNull()
                        .filter {
                            isFootballMatchTag(it.tag as String) && it is SwitchCompat && it.isChecked != isChecked
                        } as List<SwitchCompat>)
            }

            // Add the tag if the switch is on and delete if is off
            if (isChecked) {
                tagsSwitchList.forEach {
                    // Each collected tag is added, subscribed and tracked, and then its switch is
                    // turned on; setting isChecked also runs that switch's own listener.
                    userTagsIds.add(it.tag as String)
                    updateTagStatus(it.tag as String, true)
                    it.isChecked = true
                }
            } else {
                // On the off path, ids are removed and unsubscribed for all collected switches
                // first, and only then are the switches turned off.
                tagsSwitchList.forEach {
                    userTagsIds.removeIf { element -> element == it.tag }
                    updateTagStatus(it.tag as String, false)
                }
                tagsSwitchList.forEach {
                    it.isChecked = false
                }
            }
        }

    /**
     * Offers the guest a login. Accepting logs out the anonymous session, passing a deep link to
     * this settings destination.
     */
    private fun showGuestDialog() {
        val anonymousLoginRequestDialog =
            AnonymousLoginRequestDialog.newInstance(object : DialogCallback {
                override fun onOk() {
                    val uri = DeepLinkingFactory.toUri(
                        DeepLinking(
                            AppDestinations.Destination.NOTIFICATION_SETTINGS.destinationId,
                            null
                        )
                    )
                    Utils.anonymousLogout(activity, uri, true)
                }
            })
        // The dialog is shown through the shared state handler rather than directly on the
        // fragment manager.
        DialogFragmentStateHandler.getInstance().showDialog(activity, anonymousLoginRequestDialog)
    }

    /**
     * Changes one tag on the server. The caller must already have updated userTagsIds; the
     * response is ignored through a no-op listener.
     */
    private fun updateTagStatus(tag: String, checked: Boolean) {
        // The General tag enables or disables the Oblazo device
        if (tag.equals("General", ignoreCase = true)) {
            if (checked) {
                Utils.enableOblazoDevice(requireContext())
            } else {
                Utils.disableOblazoDevice(requireContext())
            }
        }

        // Tracking BI
        BITracker.trackBusinessNavigationAtOnce(
            "Notifications",
            "ApplicationNotificationSettings",
            null,
            null,
            "${tag}_${if (checked) "On" else "Off"}",
            null,
            null,
            null,
            null,
            null
        )

        // Update Tag Status
        if (checked) {
            addCancelable(
                MdpCancelable(DigitalPlatformClient.getInstance().tagsHandler.postTagSubscriptionByCurrentUser(
                    tag,
                    noOpListener<Any>()
                ))
            )
        } else {
            addCancelable(
                MdpCancelable(DigitalPlatformClient.getInstance().tagsHandler.deleteTagSubscriptionByCurrentUser(
                    tag,
                    noOpListener<Any>()
                ))
            )
        }
    }

    /**
     * Matches by prefix, so any tag starting with "WomenFootballMatch" counts as a women's match
     * tag.
     */
    private fun isWomenFootballMatchTag(tag: String): Boolean =
        tag.startsWith(PREFIX_WOMEN_FOOTBALL_MACTH_NOTIFICATION)

    private fun isFootballMatchTag(tag: String): Boolean =
        tag.startsWith(PREFIX_FOOTBALL_MACTH_NOTIFICATION)

    /**
     * A tag is general when it has neither match prefix.
     */
    private fun isGeneralMatchTag(tag: String): Boolean {
        return !isWomenFootballMatchTag(tag) && !isFootballMatchTag(tag)
    }

    companion object {
        /**
         * Sizes in dp, converted with dip() when the tag switches are laid out.
         */
        private const val SWITCH_NOTIFICATION_TAG_START_MARGIN = 20
        private const val SWITCH_NOTIFICATION_TAG_HEIGHT = 50
        private const val SWITCH_NOTIFICATION_TAG_END_MARGIN = 16
        /**
         * These prefixes both route tags to lists and decide which section switch a tag affects.
         */
        private const val PREFIX_WOMEN_FOOTBALL_MACTH_NOTIFICATION = "WomenFootballMatch"
        private const val PREFIX_FOOTBALL_MACTH_NOTIFICATION = "FootballMatch"
    }
}
