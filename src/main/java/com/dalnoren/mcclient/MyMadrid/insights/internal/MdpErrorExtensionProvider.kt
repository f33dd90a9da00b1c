/*
 * Supplies the user id, language, country and sport of the current context as crash-report
 * context.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType

// Madrid specific extension provider
class MdpErrorExtensionProvider(private val context: Context) : ErrorExtensionProvider {
    /**
     * Recomputed on every read; sportType 1 maps to "Football" and any other value maps to
     * "Basket".
     */
    override val extensions: Map<String, String>
        get() = mapOf(
                "UserId" to AuthDataStore.getUserId(context),
                "Language" to context.language,
                "Country" to context.country,
                "Sport" to if (context.sportType == 1) "Football" else "Basket"
        )
}
