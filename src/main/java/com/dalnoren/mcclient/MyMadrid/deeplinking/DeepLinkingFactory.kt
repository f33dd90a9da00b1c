/*
 * Converts between Uri values and DeepLinking objects for the deep linking scheme set in the app
 * configuration. The Intent and String overloads of create both pass a Uri to the Uri overload.
 * That overload uses the host as the destination and the JSON in the Parameters query value as
 * params. toUri goes the other way and writes params back as JSON under the same key.
 * isDeepLinking checks only the scheme.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import android.content.Intent
import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toJson
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toMap
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toMutableMap
import org.json.JSONException
import org.json.JSONObject

object DeepLinkingFactory {

    private const val rmParameters = "Parameters"

    val deepLinkingProtocol: String
        get() = AppConfigurationHandler.getInstance().deepLinkingProtocol.replace("://", "")

    @JvmStatic
    fun create(intent: Intent, pushInStack: Boolean, isExternal: Boolean): DeepLinking? {
        return intent.data?.run { create(this, pushInStack, isExternal) }
    }

    @JvmStatic
    fun create(uriString: String, pushInStack: Boolean, isExternal: Boolean): DeepLinking? {
        val uri = Uri.parse(uriString)
        return create(uri, pushInStack, isExternal)
    }

    @JvmStatic
    fun create(uri: Uri, pushInStack: Boolean, isExternal: Boolean): DeepLinking? {
        var deepLinking: DeepLinking? = null

        // A scheme mismatch or a missing host returns null without any parsing.
        if (uri.scheme == deepLinkingProtocol && !uri.host.isNullOrEmpty()) {
            try {
                // If there is no Parameters key, params stays null.
                val parameters = uri.getQueryParameter(rmParameters)?.let { param ->
                    JSONObject(param).toMutableMap()
                }
                // The flag is added only when parameters exist.
                parameters?.put("PUSH_IN_STACK", pushInStack)
                deepLinking = DeepLinking(uri.host ?: "", parameters as Map<String, Any>?, isExternal)
            } catch (e : JSONException) {
                // Fall back to reading the raw text after the parameters key
                try {
                    // Parses the raw, undecoded text after "Parameters=" and does not add
                    // PUSH_IN_STACK. If this parse also fails, null is returned.
                    deepLinking = DeepLinking(uri.host ?: "", JSONObject(uri.toString().substringAfter("Parameters=")).toMap() as Map<String, Any>, isExternal)
                } catch (e1 : JSONException) {}
            }

        }

        return deepLinking
    }

    @JvmStatic
    fun isDeepLinking(intent: Intent): Boolean {
        val uri = intent.data
        return uri != null && isDeepLinking(uri)
    }

    @JvmStatic
    fun isDeepLinking(stringUri: String): Boolean {
        val uri = Uri.parse(stringUri)
        return isDeepLinking(uri)
    }

    @JvmStatic
    fun isDeepLinking(uri: Uri): Boolean {
        return uri.scheme == deepLinkingProtocol
    }

    @JvmStatic
    fun toUri(deepLinking: DeepLinking): Uri {
        val builder = Uri.Builder()
            .scheme(deepLinkingProtocol)
            .authority(deepLinking.destination)

        // Null params give a Uri with only the scheme and the destination.
        deepLinking.params?.run { toJson() }?.run { builder.appendQueryParameter(rmParameters, toString()) }

        return builder.build()
    }
}
