/*
 * Contract for attaching an input filter to any number of text views.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.widget.TextView

interface TextViewInputFilterI{
    fun addInputFilters(vararg textViews: TextView)

}
