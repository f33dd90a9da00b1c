/*
 * Supplies the pre-handle step for browser actions. The action's URL is decoded, and its
 * placeholders are filled from AuthDataStore and the context's language values. The other fields
 * are carried over by copy().
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.ActionDispatcher
import com.dalnoren.mcclient.MyMadrid.utils.extensions.baseLanguage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.urlDecode

open class BrowserDispatcher(private val context: Context) : ActionDispatcher<BrowserAction>() {

    override fun onPreHandle(action: BrowserAction): BrowserAction {
        val processedUrl = action.url.replaceUrl(context)
        // Returns a new action instead of changing the given one; headers, pushInStack and
        // openMode are kept.
        return action.copy(url = processedUrl)
    }

    // Decodes the URL and fills in the user id and language placeholders; blank values leave the placeholder as is
    private fun String.replaceUrl(context: Context): String {
        val idUser = AuthDataStore.getUserId(context).takeUnless { it.isNullOrBlank() } ?: "{IDUSER}"
        val language = context.language.takeUnless { it.isBlank() } ?: "{LANGUAGE}"
        val baseLanguage = context.baseLanguage.takeUnless { it.isBlank() } ?: "(SHORTLANGUAGE)"
        // Decoding runs before substitution, so inserted values are not decoded. For example, with
        // user id 42 and language es, a?u={IDUSER}&l={LANGUAGE} becomes a?u=42&l=es.
        return urlDecode()
            .replace("{IDUSER}", idUser)
            .replace("{LANGUAGE}", language)
            .replace("(SHORTLANGUAGE)", baseLanguage)
    }
}
