/*
 * Opens a URL carried in a DestinationIntent's arguments when the destination is WEBVIEW. An
 * external link goes to another app through an ACTION_VIEW intent, after its placeholders are
 * filled with the stored user id and the context's language values. Any other link goes to
 * BrowserHandler inside the app.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.extensions.baseLanguage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.urlDecode

class BrowserDestinationHandler(private val context: Context) : ActionHandler<DestinationIntent> {

    override fun shouldHandle(action: DestinationIntent) =
        action.destination == AppDestinations.Destination.WEBVIEW

    override fun handle(action: DestinationIntent): Boolean {
        var opened = false
        // With no args or missing keys, External falls back to false and PUSH_IN_STACK to true, so
        // a bare WEBVIEW intent opens in the in-app browser and is pushed on the stack.
        val isExternal = action.args?.getBoolean("External") ?: false
        val url = action.args?.getString("URL")
        val pushInStack = action.args?.getBoolean("PUSH_IN_STACK", true) ?: true

        // With no URL nothing is started and false is returned.
        if (url != null) {
            if (isExternal) {
                ContextCompat.startActivity(context,
                    Intent(Intent.ACTION_VIEW, Uri.parse(replaceExternalURLParameters(url))), null)
                // This is set to true once startActivity returns; only the in-app path reports the
                // callee's own result.
                opened = true
            } else {
                opened = BrowserHandler.openBrowser(context, url, pushInStack = pushInStack)
            }
        }
        return opened
    }

    /**
     * Replaces external url parameters with literal value
     */
    private fun replaceExternalURLParameters(oldUrlString: String): String {
        // A blank value is replaced by the placeholder itself, so that token stays as it is in the
        // URL; for example, a blank user id leaves {IDUSER} in place.
        val login = AuthDataStore.getUserId(context).let { if (it.isBlank()) "{IDUSER}" else it }
        val language = context.language.let { if (it.isBlank()) "{LANGUAGE}" else it }
        val shortLanguage = context.baseLanguage.let { if (it.isBlank()) "(SHORTLANGUAGE)" else it }

        // Decoding runs before substitution, so the values swapped in afterwards are not decoded.
        var newUrlString = oldUrlString.urlDecode()

        //Swapping values
        newUrlString = newUrlString.replace("{IDUSER}", login)
        newUrlString = newUrlString.replace("{LANGUAGE}", language)
        newUrlString = newUrlString.replace("(SHORTLANGUAGE)", shortLanguage)

        return newUrlString
    }
}
