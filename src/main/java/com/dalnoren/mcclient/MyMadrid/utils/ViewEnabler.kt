/*
 * Toggles the enabled state of a fixed list of views together; empty() gives an instance that
 * changes nothing.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.view.View

class ViewEnabler(private val views : List<View>){
    fun enableFields(enable: Boolean) = views.forEach { view ->
        view.isEnabled = enable
    }

    companion object{
        fun empty() = ViewEnabler(emptyList())
    }
}
