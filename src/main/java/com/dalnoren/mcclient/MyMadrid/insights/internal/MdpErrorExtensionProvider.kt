package com.dalnoren.mcclient.MyMadrid.insights.internal

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getCountry
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getLanguage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getSportType

// Madrid specific extension provider
class MdpErrorExtensionProvider(private val context: Context) : ErrorExtensionProvider {
    /**
     * Computed again on each access, so it reports the values current when a crash report is
     * built.
     */
    override val extensions: Map<String, String>
        get() = mapOf(
                "UserId" to AuthDataStore.getUserId(context),
                "Language" to context.getLanguage(),
                "Country" to context.getCountry(),
                "Sport" to if (context.getSportType() == 1) "Football" else "Basket"
        )
}
