/*
 * Opens the store listing for an app and picks Huawei AppGallery or Google Play based on how the
 * target package was installed and which stores the device has. shouldHandle accepts only
 * AppStoreEventAction. handle builds a VIEW intent for the chosen URL, passes it to the
 * IntentHandler and returns its result.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.intent.event

import android.content.Intent
import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.ui.action.model.AppStoreEventAction
import com.dalnoren.mcclient.MyMadrid.ui.extension.isAppGalleryInstalled
import com.dalnoren.mcclient.MyMadrid.ui.extension.isAppInstalledViaAppGallery
import com.dalnoren.mcclient.MyMadrid.ui.extension.isAppInstalledViaGooglePlay
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class AppStoreEventHandler(private val intentHandler: IntentHandler) : ActionHandler<IntentAction> {

    override fun shouldHandle(action: IntentAction): Boolean = action is AppStoreEventAction

    override fun handle(action: IntentAction): Boolean {
        if (action is AppStoreEventAction) {
            val packageName = action.packageName
            // The install checks need a context, so without one the action is reported as not
            // handled and nothing starts.
            val context = intentHandler.getContext() ?: return false

            // AppGallery is used when the app came from it, or when it is the only store available
            val appGalleryUrl = action.huaweiId?.let { huaweiId ->
                return@let if (context.isAppInstalledViaAppGallery(packageName) ||
                        (!context.isAppInstalledViaGooglePlay(packageName) && context.isAppGalleryInstalled())) {
                    "${HUAWEI_APP_STORE_APP_URL}$huaweiId"
                } else {
                    null
                }
            }

            // This URL is used whenever appGalleryUrl is null, which includes every action without
            // a huaweiId. For example, package com.example.app opens the Play details page with
            // id=com.example.app.
            val googlePlayUrl = "${GOOGLE_PLAY_STORE_APP_URL}${packageName.orEmpty()}"

            // FLAG_ACTIVITY_NEW_TASK allows the store activity to be launched from a context that
            // is not an Activity.
            return intentHandler.start(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(appGalleryUrl ?: googlePlayUrl)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        return false
    }

    private companion object {
        const val GOOGLE_PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id="
        const val HUAWEI_APP_STORE_APP_URL = "https://appgallery.huawei.com/app/"
    }
}
