package com.dalnoren.mcclient.MyMadrid.resources

import android.content.res.Resources

class ProxyStringResources(private val base: Resources,
                           private val providers: List<StringResourceProvider>
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    override fun getText(id: Int): CharSequence {
        // The first non-null provider result is used. Packaged text is returned when every result is
        // null or there are no providers.
        return providers.asSequence().mapNotNull { it.getString(id) }.firstOrNull() ?: base.getText(id)
    }
}
