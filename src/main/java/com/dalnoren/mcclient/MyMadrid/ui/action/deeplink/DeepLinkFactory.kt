/*
 * Turns an Intent's data, a string or a Uri into a DeepLinkAction; the Intent and string overloads
 * just extract or parse the Uri and forward to the Uri overloads. A link is valid when its scheme
 * equals the manifest value deeplinkScheme and its host is present and not blank. The host becomes
 * the action name and the query parameters become its params.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dalnoren.mcclient.MyMadrid.ui.action.model.DeepLinkAction
import com.dalnoren.mcclient.MyMadrid.ui.extension.getManifestString
import com.lorneza.sdk.core.shared.extension.filterValuesNotNull
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank

object DeepLinkFactory {
    fun create(context: Context, intent: Intent): DeepLinkAction? =
        intent.data?.let { create(context, it) }

    /**
     * An Intent without data counts as invalid and yields false.
     */
    fun isValidDeeplink(context: Context, intent: Intent): Boolean =
        intent.data?.let { isValidDeeplink(context, it) } ?: false

    fun create(context: Context, strUri: String): DeepLinkAction? =
        Uri.parse(strUri).let { create(context, it) }

    fun isValidDeeplink(context: Context, strUri: String): Boolean =
        isValidDeeplink(context, Uri.parse(strUri))

    fun create(context: Context, uri: Uri): DeepLinkAction? {
        val action = uri.host
        return if (isValidDeeplink(context, uri)) {
            // A host of news with query url=a&title=b gives action news with params url=a and
            // title=b; names whose getQueryParameter value is null are dropped.
            val params = uri.queryParameterNames
                .associateWith { uri.getQueryParameter(it) }
                .filterValuesNotNull()
            // Validation checked the host with isNotNullAndNotBlank before this non-null
            // assertion.
            DeepLinkAction(action!!, params)
        } else null
    }

    fun isValidDeeplink(context: Context, uri: Uri): Boolean =
        uri.scheme == context.getManifestString("deeplinkScheme") &&
                uri.host.isNotNullAndNotBlank()
}
