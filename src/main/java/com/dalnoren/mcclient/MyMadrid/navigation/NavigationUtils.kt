/*
 * Fills a fragment's arguments from a menu item, preferring its JSON parameters and otherwise a
 * localized frame URL, and returns the same fragment so the call can be chained.
 */
@file:JvmName("NavigationUtils")

package com.dalnoren.mcclient.MyMadrid.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalnoren.mcclient.MyMadrid.utils.extensions.asJsonToBundle
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.microsoft.mdp.sdk.model.apps.Menu

fun Fragment.addParameters(context: Context, item: Menu): Fragment {
    val parameters = item.parameters
    if (parameters != null) {
        val bundle = parameters.asJsonToBundle()
        if (bundle != null) {
            arguments = bundle
            return this
        }
    }
    // Falls back to the frame URL when there are no usable parameters
    val frameUrl = item.frameUrl
    // If the parameters are missing or unusable and there is no frame URL, any existing arguments
    // are left untouched.
    if (frameUrl != null) {
        arguments = bundleOf("URL" to frameUrl.localizedName(context))
    }
    return this
}
