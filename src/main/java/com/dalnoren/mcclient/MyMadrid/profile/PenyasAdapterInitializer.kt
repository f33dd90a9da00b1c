/*
 * Creates a new PenyasAdapter with the stored context on every call.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context

internal class PenyasAdapterInitializer(private val context: Context) : () -> PenyasAdapter {
    override fun invoke() : PenyasAdapter {
        return PenyasAdapter(context)
    }
}
