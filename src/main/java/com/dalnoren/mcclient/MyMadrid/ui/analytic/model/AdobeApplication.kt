/*
 * Identifies the app in tracking data; os is huawei when isDistributedInAppGallery holds, else
 * android.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.dalnoren.mcclient.MyMadrid.ui.util.isDistributedInAppGallery

data class AdobeApplication(
    val version: String = "10.1.7",
    val name: String = "realmadrid",
    val os: String = if (isDistributedInAppGallery) "huawei" else "android",
)
