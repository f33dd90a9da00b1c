/*
 * Each getResources call returns a new proxy whose text lookups try the providers before the
 * packaged resources.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class ProxyStringContextWrapper(base: Context, private val providers: List<StringResourceProvider>) : ContextWrapper(base) {
    override fun getResources(): Resources {
        return ProxyStringResources(super.getResources(), providers)
    }
}
