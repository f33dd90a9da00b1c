package com.dalnoren.mcclient.MyMadrid.ui.util

import android.content.Context
import timber.log.Timber

/**
 * The Huawei Mobile Services hand-off. The analytics user id and the privacy consent only apply to
 * builds distributed in AppGallery; elsewhere they are ignored. The last values given are kept.
 */
object HuaweiServices {
    var userId: String? = null
        private set

    var isUserPrivacyAgreed: Boolean = false
        private set

    fun setUserId(context: Context, id: String?) {
        if (!isDistributedInAppGallery) return
        Timber.d("[HuaweiServices] setUserId for ${context.packageName}")
        userId = id
    }

    fun setUserPrivacyAgreed(agreed: Boolean) {
        if (!isDistributedInAppGallery) return
        isUserPrivacyAgreed = agreed
    }
}
