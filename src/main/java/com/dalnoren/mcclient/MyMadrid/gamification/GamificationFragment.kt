/*
 * Fragment for the personal gamification area, holding an account placeholder, a friends
 * placeholder and up to two top banner ads. initViews registers each of these views as an observer
 * of the fragment's lifecycle and makes the fragment the account placeholder's action listener.
 * loadData then gives each banner an ad config for its own screen. Photo actions go through
 * ImageProvider: the camera needs the CAMERA permission first, but the gallery does not.
 * onActivityResult hands the resulting bitmap back to the account placeholder.
 */
package com.dalnoren.mcclient.MyMadrid.gamification

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdConfig
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.permissions.Permission
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionRationaleDialog
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.photohelper.ImageProvider
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView

import java.util.Collections

@Trackable(name = "PersonalArea")
class GamificationFragment : RealMadridFragment(), GamificationAccountPlaceholder.ActionsClickListener {

    private var viewTitle: String? = null
    private val accountPlaceholderView: GamificationAccountPlaceholder by findView(R.id.accountPlaceholderView)
    private val friendsPlaceholderView: GamificationFriendsPlaceholder by findView(R.id.friendsPlaceholderView)
    /**
     * Nullable and only used through ?.let, so the fragment works whether or not the inflated
     * layout has this banner.
     */
    private val bannerProfileTop: AdvertisementView? by findView(R.id.ad_profile_top)
    private val bannerFriendsTop: AdvertisementView by findView(R.id.ad_friends_top)

    private val permissionsHandler: PermissionsHandler by lazy { PermissionsHandler() }
    /**
     * Lazy, so context is read on first photo action or result, after the fragment is attached,
     * not at construction.
     */
    private val imageProvider: ImageProvider by lazy { ImageProvider(context) }

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String {
        return getString(R.string.GamificationUpper)
    }

    override fun getLayout(): Int {
        return R.layout.activity_gamification
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(accountPlaceholderView)
        lifecycle.addObserver(friendsPlaceholderView)
        bannerProfileTop?.let { lifecycle.addObserver(it) }
        lifecycle.addObserver(bannerFriendsTop)
        // The listener is set here so the placeholder's camera and gallery actions call back into
        // onTakePhotoFromCamera and onPickPhotoFromGallery.
        accountPlaceholderView.actionsClickListener = this
    }

    override fun loadData() {
        bannerProfileTop?.let { it.setConfig(createDfpAdConfig(screen = "gamification/profile")) }
        bannerFriendsTop.setConfig(createDfpAdConfig(screen = "gamification/friends"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null bitmap leaves the current account photo unchanged; only a non-null result is
        // passed on.
        val bitmap = imageProvider.onActivityResult(requestCode, resultCode, data)
        bitmap?.let { accountPlaceholderView.onPhotoChanged(it) }
    }

    // Photo source 0 is the camera, 1 the gallery.
    override fun onTakePhotoFromCamera() {
        // If permission is already granted the camera opens at once. Otherwise it opens only from
        // the request callback, once every result is granted.
        if (PermissionsHandler.isGranted(context, Permission.CAMERA.id)) {
            imageProvider.getPhoto(0)
        } else {
            permissionsHandler.requestPermission(context, Permission.CAMERA.id) {
                if (PermissionsHandler.areAllResultsGranted(it)) {
                    imageProvider.getPhoto(0)
                } else {
                    // Any denied result shows the rationale dialog instead of opening the camera.
                    DialogFragmentStateHandler.getInstance().showDialog(context, PermissionRationaleDialog.newInstance(context, context.getString(R.string.RequestPermission)))
                }
            }
        }
    }

    override fun onPickPhotoFromGallery() {
        // No permission check is made on this path, unlike the camera path.
        imageProvider.getPhoto(1)
    }

    private fun createDfpAdConfig(screen: String): DfpAdConfig {
        // Both banners share the banner_top position and a single BANNER size and differ only by
        // screen. The context!! throws if the fragment is not attached when loadData runs.
        return DfpAdsHandler.createDfpAdConfig(context!!, screen, position = "banner_top", adSizes = Collections.singletonList(AdSize.BANNER))
    }
}
